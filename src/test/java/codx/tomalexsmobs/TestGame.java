package codx.tomalexsmobs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;

/** A new game dir for each test, the mod jars of its mods folder, and the client's first screen. */
final class TestGame {

    private TestGame() {}

    /** An empty game dir with a mods folder, where the loader now points. */
    static Path create() throws IOException {
        Path game = Files.createTempDirectory("game");
        Files.createDirectories(game.resolve("mods"));
        FabricLoader.getInstance().setGameDir(game);
        return game;
    }

    /** A mod jar for that Minecraft and loader, needing those mods; it can load only with a class in it. */
    static void jar(Path game, String id, String minecraft, String loader, boolean withClass, String... needs) throws IOException {
        StringBuilder toml = new StringBuilder("[[mods]]\nmodId=\"" + id + "\"\nversion=\"1.0\"\ndisplayName=\"" + id + "\"\n");
        toml.append("[[dependencies.").append(id).append("]]\nmodId=\"minecraft\"\nmandatory=true\nversionRange=\"[").append(minecraft).append(",)\"\n");
        for (String need : needs) toml.append("[[dependencies.").append(id).append("]]\nmodId=\"").append(need).append("\"\nmandatory=true\n");
        try (var jar = new JarOutputStream(Files.newOutputStream(game.resolve("mods/" + id + ".jar")))) {
            jar.putNextEntry(new JarEntry(loader.equals("forge") ? "META-INF/mods.toml" : "META-INF/neoforge.mods.toml"));
            jar.write(toml.toString().getBytes(StandardCharsets.UTF_8));
            if (withClass) jar.putNextEntry(new JarEntry("Main.class"));
        }
    }

    /** Opens the title screen, runs the client's queue, and answers the screen then shown. */
    static Screen titleScreen(Minecraft client) {
        client.gui.setScreen(new TitleScreen());
        client.runTasks();
        return client.gui.screen;
    }

    static List<String> labels(Screen screen) {
        return screen.buttons.stream().map(button -> button.label.getString()).toList();
    }
}
