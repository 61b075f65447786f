package codx.tomalexsmobs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Optional;

import org.jspecify.annotations.Nullable;

/**
 * The one place {@code codx.totem.api.OldMods} is reached, so the rest of this add-on never names a class
 * that might not be there.
 *
 * <p>Everything here degrades on its own: without Totem or its add-on API no mod is found, and without
 * the dependency method no dependencies are reported missing.
 */
public final class Totem {

    private static final String OLD_MODS = "codx.totem.api.OldMods";

    private static boolean looked;
    private static boolean present;
    private static @Nullable Method find;
    private static @Nullable Method missingDependencies;

    private Totem() {}

    /** What Totem says about a mod jar it read. */
    public record Mod(String id, String name, String version, String minecraftVersion, String loader, boolean running) {}

    /** Whether Totem is here and describes mod jars. Looked at once. */
    public static synchronized boolean present() {
        // The lock also makes the fields that look() sets visible to callers that read them after
        // this.
        look();
        return present;
    }

    private static synchronized void look() {
        if (looked) return;
        // Set before trying, so a failed lookup isn't retried and present stays false.
        looked = true;

        try {
            Class<?> oldMods = Class.forName(OLD_MODS);
            find = oldMods.getMethod("find", String.class);
            // Present needs only find; missingDependencies is optional.
            present = true;

            // Optional: a Totem without it cannot say which dependencies a mod is missing.
            try {
                missingDependencies = oldMods.getMethod("missingDependencies", String.class);
            } catch (NoSuchMethodException e) {
                TomAlexsMobs.LOGGER.info("This Totem can't say which dependencies are missing; it is an older build");
            }
        } catch (ReflectiveOperationException | LinkageError e) {
            // LinkageError covers a Totem class that is found but fails to link or initialise.
            TomAlexsMobs.LOGGER.warn("Totem of Mods is missing, or is a build without the add-on API ({})", e.toString());
        }
    }

    /** What Totem read about this mod, or empty when there is nothing or it can't be read. */
    public static Optional<Mod> find(String id) {
        if (!present()) return Optional.empty();

        Object answer = call(find, id);
        // call answers null on failure, which also ends up as empty here.
        if (!(answer instanceof Optional<?> optional) || optional.isEmpty()) return Optional.empty();

        // Read by name, not cast: Totem's own record type isn't on this add-on's classpath.
        Object info = optional.get();
        try {
            Class<?> type = info.getClass();
            // Any accessor that is missing or returns the wrong type rejects the whole record.
            return Optional.of(new Mod(
                    (String) type.getMethod("id").invoke(info),
                    (String) type.getMethod("name").invoke(info),
                    (String) type.getMethod("version").invoke(info),
                    (String) type.getMethod("minecraftVersion").invoke(info),
                    (String) type.getMethod("loader").invoke(info),
                    (Boolean) type.getMethod("running").invoke(info)));
        } catch (ReflectiveOperationException | ClassCastException e) {
            TomAlexsMobs.LOGGER.warn("Totem described {} in a shape this add-on doesn't know", id, e);
            return Optional.empty();
        }
    }

    /**
     * The ids of the dependencies of {@code id} that Totem reports missing, or an empty list when there
     * are none or this Totem doesn't have the method to ask.
     */
    public static List<String> missingDependencies(String id) {
        if (!present()) return List.of();

        Object answer = call(missingDependencies, id);
        // Elements are turned into strings, so a null entry becomes "null"; an answer that isn't a
        // list counts as none missing.
        return answer instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    /** A reflective static call into Totem; a failure is logged and answered with null. */
    private static @Nullable Object call(@Nullable Method method, Object... arguments) {
        // Null when this Totem lacks the method; that is answered as nothing.
        if (method == null) return null;
        try {
            // Null receiver: these are static methods.
            return method.invoke(null, arguments);
        } catch (IllegalAccessException | InvocationTargetException | RuntimeException e) {
            // Anything Totem throws arrives wrapped in InvocationTargetException and is caught
            // here; so is a wrong argument.
            TomAlexsMobs.LOGGER.warn("Totem's {} failed", method.getName(), e);
            return null;
        }
    }
}
