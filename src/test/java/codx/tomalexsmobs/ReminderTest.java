/*
 * Checks that the chat reminder goes only to a dedicated server that has a player online. That
 * server's ticks are counted to 600, and other servers' ticks do not add to its count. The
 * reminder holds the state's explanation and exactly one click event, which opens the download
 * page. After a reminder is sent, the count starts again.
 */
package codx.tomalexsmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class ReminderTest {

    @Test
    void onlyADedicatedServerWithSomeoneOnlineIsRemindedEvery600Ticks() throws IOException {
        TestGame.create();
        new TomAlexsMobs().onInitialize();
        ServerPlayer host = new ServerPlayer(), player = new ServerPlayer();
        // The false argument makes an integrated server; the empty server is dedicated but has no
        // players.
        MinecraftServer integrated = server(false, host), empty = server(true), dedicated = server(true, player);

        // Neither of these sends, nor counts towards the dedicated server's reminder.
        for (int tick = 0; tick < 600; tick++) {
            integrated.tick();
            empty.tick();
        }
        // Starting at 1 gives 599 ticks, so the tick below is the 600th and the first one that
        // sends.
        for (int tick = 1; tick < 600; tick++) dedicated.tick();
        assertTrue(host.messages.isEmpty());
        assertTrue(player.messages.isEmpty());

        dedicated.tick();
        Component reminder = player.messages.get(0);
        assertTrue(reminder.getString().contains(TomAlexsMobs.explanation().getString()));
        // The click event is found by walking the whole component tree; the list must hold exactly
        // one event.
        assertEquals(List.of(new ClickEvent.OpenUrl(TomAlexsMobs.DOWNLOAD_PAGE)), clicks(reminder).toList());

        for (int tick = 0; tick < 600; tick++) dedicated.tick();
        // Another 600 ticks add exactly one message, so the count restarts after each reminder.
        assertEquals(2, player.messages.size());
    }

    private static MinecraftServer server(boolean dedicated, ServerPlayer... players) {
        MinecraftServer server = new MinecraftServer(dedicated);
        // Players go straight into the list the server returns; the server is never started.
        server.getPlayerList().getPlayers().addAll(List.of(players));
        return server;
    }

    private static Stream<ClickEvent> clicks(Component text) {
        MutableComponent styled = (MutableComponent) text;
        // The walk is depth first: a component's own click event, then each sibling's events in
        // order; every part must be a MutableComponent, or the cast throws.
        return Stream.concat(Stream.ofNullable(styled.getStyle().clickEvent()),
                styled.getSiblings().stream().flatMap(ReminderTest::clicks));
    }
}
