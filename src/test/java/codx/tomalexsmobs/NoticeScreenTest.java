/*
 * Checks the notice shown over the first title screen when the mods folder is empty. It offers a
 * download of Alex's Mobs itself, opening the mods folder, and Done. The download button opens a
 * screen naming the download page, and closing that screen returns to the notice.
 */
package codx.tomalexsmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import codx.tomalexsmobs.client.TomAlexsMobsClient;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;

import org.junit.jupiter.api.Test;

class NoticeScreenTest {

    @Test
    void theNoticeOpensOnceOverTheFirstTitleScreenAndDoneGoesBack() throws IOException {
        // The game dir has no jars, so the notice links to the mob mod rather than to any
        // dependency.
        TestGame.create();
        new TomAlexsMobs().onInitialize();
        new TomAlexsMobsClient().onInitializeClient();
        Minecraft client = new Minecraft();
        Screen notice = TestGame.titleScreen(client);
        assertEquals(List.of("Download Alex's Mobs (1.20.1 Forge)", "Open the mods folder", "Done"), TestGame.labels(notice));

        notice.buttons.get(0).press();
        assertTrue(client.gui.screen.title.getString().contains(TomAlexsMobs.DOWNLOAD_PAGE.toString()));
        // Closing the link screen must bring back the same notice object, not a new one.
        client.gui.screen.onClose();
        assertSame(notice, client.gui.screen);

        notice.buttons.get(2).press();
        // Running the queue lets anything queued by the press or by the reopened title screen
        // happen before the check.
        client.runTasks();
        // Done goes back to the title screen, which queues no second notice.
        assertInstanceOf(TitleScreen.class, client.gui.screen);
    }
}
