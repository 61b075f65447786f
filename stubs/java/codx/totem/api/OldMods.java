package codx.totem.api;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Stand-in for the Totem host mod's add-on API: what it reads of the Forge and NeoForge mod jars in
 * {@code <game dir>/mods}, from their mods.toml. It loads a mod when it is a 1.20.1 Forge build with its
 * mandatory dependencies there and at least one class in its jar.
 */
public final class OldMods {

    /** What was read of one mod; public, as the add-on reads it by reflection. */
    public record Info(String id, String name, String version, String minecraftVersion, String loader, boolean running) {}

    /** One mod jar: its mods.toml, the loader that file is for, and whether the jar holds any class. */
    private record Jar(Config toml, String loader, boolean classes) {
        List<Config> mods() {
            return toml.getOrElse("mods", List.of());
        }

        List<Config> dependencies(String id) {
            return toml.getOrElse(List.of("dependencies", id), List.of());
        }
    }

    private static final Map<String, String> LOADERS =
            Map.of("forge", "META-INF/mods.toml", "neoforge", "META-INF/neoforge.mods.toml");

    private OldMods() {}

    public static Optional<Info> find(String id) {
        List<Jar> jars = jars();
        for (Jar jar : jars) {
            for (Config mod : jar.mods()) {
                if (!id.equals(mod.get("modId"))) continue;
                // The lower bound of the range: "[1.20.1,1.21)" gives 1.20.1.
                String minecraft = jar.dependencies(id).stream().filter(dependency -> "minecraft".equals(dependency.get("modId")))
                        .map(dependency -> dependency.<String>get("versionRange").replaceAll("^[\\[(]?([^,\\])]*).*$", "$1"))
                        .findFirst().orElse(null);
                boolean running = jar.loader().equals("forge") && "1.20.1".equals(minecraft) && jar.classes()
                        && missing(jars, id).isEmpty();
                return Optional.of(new Info(id, mod.get("displayName"), mod.get("version"), minecraft, jar.loader(), running));
            }
        }
        return Optional.empty();
    }

    /** The mandatory dependencies of {@code id}, other than the game and its loader, that no jar declares. */
    public static List<String> missingDependencies(String id) {
        return missing(jars(), id);
    }

    private static List<String> missing(List<Jar> jars, String id) {
        Set<Object> declared = jars.stream().flatMap(jar -> jar.mods().stream()).map(mod -> mod.get("modId")).collect(Collectors.toSet());
        return jars.stream().flatMap(jar -> jar.dependencies(id).stream())
                .filter(dependency -> Boolean.TRUE.equals(dependency.get("mandatory")))
                .map(dependency -> dependency.<String>get("modId"))
                .filter(dependency -> !List.of("minecraft", "forge").contains(dependency) && !declared.contains(dependency))
                .toList();
    }

    private static List<Jar> jars() {
        List<Jar> jars = new ArrayList<>();
        Path mods = FabricLoader.getInstance().getGameDir().resolve("mods");
        if (!Files.isDirectory(mods)) return jars;
        try (DirectoryStream<Path> files = Files.newDirectoryStream(mods, "*.jar")) {
            for (Path file : files) {
                try (JarFile jar = new JarFile(file.toFile())) {
                    boolean classes = jar.stream().anyMatch(entry -> entry.getName().endsWith(".class"));
                    for (var loader : LOADERS.entrySet()) {
                        JarEntry toml = jar.getJarEntry(loader.getValue());
                        if (toml == null) continue;
                        try (var reader = new InputStreamReader(jar.getInputStream(toml), StandardCharsets.UTF_8)) {
                            jars.add(new Jar(new TomlParser().parse(reader), loader.getKey(), classes));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return jars;
    }
}
