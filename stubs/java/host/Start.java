package host;

import alexsmobs.EntitySnowLeopard;
import alexsmobs.EntityTiger;

import codx.tomalexsmobs.AddonSettings;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.Creeper;

/**
 * The start: the hosts' part and no more. As the loader, it calls the entrypoints of every fabric.mod.json
 * on the class path; as the game, it runs a dedicated server with one player and one creeper, and opens
 * the client's title screen; as Totem's settings screen, it calls AddonSettings. It prints what a player
 * or a server owner would see.
 *
 * <p>Arguments: the game dir, then settings, each {@code key=value} (true and false are Booleans) or a
 * bare {@code key} to reset it.
 */
public final class Start {

    public static void main(String[] args) throws ReflectiveOperationException {
        FabricLoader loader = FabricLoader.getInstance();
        loader.setGameDir(Path.of(args[0]));
        for (String kind : List.of("main", "client")) {
            for (JsonObject mod : loader.mods()) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(kind)) continue;
                for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                    Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                    if (kind.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                    else ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }

        MinecraftServer server = new MinecraftServer(true);
        ServerPlayer player = new ServerPlayer();
        server.getPlayerList().getPlayers().add(player);
        server.start();
        Creeper creeper = new Creeper();
        // What the Forge mob mod gives every creeper.
        creeper.getGoalSelector().addGoal(3, new AvoidEntityGoal<>(creeper, EntityTiger.class, 6.0F, 1.0, 1.2));
        creeper.getGoalSelector().addGoal(3, new AvoidEntityGoal<>(creeper, EntitySnowLeopard.class, 6.0F, 1.0, 1.2));
        server.getAllLevels().get(0).addEntity(creeper);
        for (int tick = 0; tick < 600; tick++) server.tick();
        player.messages.forEach(message -> System.out.println("Chat: " + message.getString()));
        System.out.println("The creeper avoids " + avoided(creeper));

        System.out.println("Settings: " + AddonSettings.options());
        for (String setting : Arrays.asList(args).subList(1, args.length)) {
            String[] pair = setting.split("=", 2);
            boolean done = pair.length == 1 ? AddonSettings.reset(setting) : AddonSettings.set(pair[0],
                    pair[1].equals("true") || pair[1].equals("false") ? Boolean.valueOf(pair[1]) : pair[1]);
            System.out.println("Setting " + setting + ": " + (done ? "taken" : "refused"));
        }
        AddonSettings.save();
        server.tick();
        System.out.println("After saving, the creeper avoids " + avoided(creeper));

        Minecraft client = new Minecraft();
        client.gui.setScreen(new TitleScreen());
        client.runTasks();
        Screen shown = client.gui.screen;
        print(shown);
        for (Button button : List.copyOf(shown.buttons)) {
            System.out.println("Press [" + button.label.getString() + "]");
            button.press();
            client.runTasks();
            if (client.gui.screen == shown) continue;
            print(client.gui.screen);
            if (client.gui.screen instanceof ConfirmLinkScreen question) question.onClose();
        }
        server.stop();
    }

    /** The simple names of the mobs the creeper avoids, in goal order. */
    public static List<String> avoided(Creeper creeper) {
        return creeper.getGoalSelector().getAvailableGoals().stream().map(WrappedGoal::getGoal)
                .filter(goal -> goal instanceof AvoidEntityGoal).map(goal -> ((AvoidEntityGoal<?>) goal).avoidClass.getSimpleName())
                .toList();
    }

    private static void print(Screen screen) {
        System.out.println("Screen: " + screen.title.getString());
        GuiGraphicsExtractor drawn = new GuiGraphicsExtractor();
        screen.extractRenderState(drawn, 0, 0, 0);
        drawn.texts.forEach(text -> System.out.printf("  text at %d,%d: %s%n", text.x(), text.y(), text.text()));
        for (Button button : screen.buttons) {
            System.out.printf("  button [%s] at %d,%d, %dx%d%s%n", button.label.getString(), button.x, button.y, button.width,
                    button.height, button.tooltip == null ? "" : ", tooltip: " + button.tooltip.text().getString());
        }
    }
}
