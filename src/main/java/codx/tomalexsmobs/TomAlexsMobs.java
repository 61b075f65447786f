package codx.tomalexsmobs;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Totem's add-on for Alex's Mobs.
 *
 * <p>It asks Totem which Minecraft and which loader the Alex's Mobs jar was made for, and whether it
 * runs, and says so in the log and in a reminder a player can click. If Totem isn't installed at all it
 * says that too.
 */
public final class TomAlexsMobs implements ModInitializer {

    public static final String MOD_ID = "tom-alexsmobs";

    /** Alex's Mobs' own id. */
    public static final String ALEXS_MOBS = "alexsmobs";

    /** The 1.20.1 files of Alex's Mobs on CurseForge. */
    public static final URI DOWNLOAD_PAGE = filesPage("alexs-mobs");

    /** A dependency of Alex's Mobs: its id, its name, and the page for the right build. */
    public record Dependency(String id, String name, URI page) {}

    /** Dependencies with a known name and files page; any other is linked to a search. */
    private static final Map<String, Dependency> KNOWN = Map.of(
            "citadel", new Dependency("citadel", "Citadel", filesPage("citadel")));

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /** The build of Alex's Mobs this add-on wants. */
    private static final String WANTED_VERSION = "1.20.1";
    private static final String WANTED_LOADER = "forge";

    /** How often the reminder is repeated while players are online, in ticks. */
    private static final int REMINDER_TICKS = 600;

    public enum State {
        /** There is no Totem; nothing can be loaded, and this says so. */
        NO_TOTEM,
        /** Totem is there but found no Alex's Mobs jar. */
        MISSING,
        /** Alex's Mobs is there, but its jar is for another Minecraft or loader. */
        WRONG_BUILD,
        /** Alex's Mobs is there, but one or more of its dependencies are missing. */
        NEEDS_ANOTHER_MOD,
        /** Totem read the jar, but could not load it. */
        NOT_RUNNING,
        /** The 1.20.1 Forge build of Alex's Mobs is in the mods folder and is running. */
        READY
    }

    private static State state = State.NO_TOTEM;
    private static Optional<Totem.Mod> mod = Optional.empty();
    private static List<Dependency> missing = List.of();

    @Override
    public void onInitialize() {
        AddonConfig.load();
        look();

        // The version details are appended only when the jar was found.
        LOGGER.info("Alex's Mobs: {}{}", state, mod.map(m -> " (" + m.version() + ", " + m.minecraftVersion() + " " + m.loader() + ")").orElse(""));

        // Only a running Alex's Mobs gets the creeper listeners. Otherwise the server is never
        // recorded in Extras, and a settings save reaches no creeper.
        if (state == State.READY) Extras.listen();
        else remind();
    }

    /**
     * Checks run in order, and the first that fails sets the state and stops. Later fields such as
     * missing keep their earlier values.
     */
    private static void look() {
        if (!Totem.present()) {
            state = State.NO_TOTEM;
            return;
        }

        mod = Totem.find(ALEXS_MOBS);
        if (mod.isEmpty()) {
            state = State.MISSING;
            return;
        }

        Totem.Mod found = mod.get();
        // The Minecraft version must match exactly; the loader ignores case, so "Forge" passes.
        if (!(WANTED_VERSION.equals(found.minecraftVersion()) && WANTED_LOADER.equalsIgnoreCase(found.loader()))) {
            state = State.WRONG_BUILD;
            return;
        }

        // An unknown id is named by itself and linked to a search.
        missing = Totem.missingDependencies(ALEXS_MOBS).stream()
                .map(id -> KNOWN.getOrDefault(id, new Dependency(id, id, searchPage(id))))
                .toList();
        if (!missing.isEmpty()) {
            state = State.NEEDS_ANOTHER_MOD;
            return;
        }

        // Whether it loaded is asked only after the build and the dependencies check out.
        state = found.running() ? State.READY : State.NOT_RUNNING;
    }

    /** The dependencies Alex's Mobs asks for that are not loaded. */
    public static List<Dependency> missingDependencies() {
        return missing;
    }

    private static URI filesPage(String slug) {
        // WANTED_VERSION is a compile-time constant. It already holds when DOWNLOAD_PAGE and KNOWN
        // call this during class setup, though it is declared below them. Keep it a constant.
        return URI.create("https://www.curseforge.com/minecraft/mc-mods/" + slug
                + "/files/all?page=1&pageSize=20&version=" + WANTED_VERSION + "&gameVersionTypeId=1&showAlphaFiles=hide");
    }

    private static URI searchPage(String id) {
        // The id is URL-encoded so spaces or an ampersand can't break the query.
        return URI.create("https://www.curseforge.com/minecraft/search?class=mc-mods&search="
                + URLEncoder.encode(id, StandardCharsets.UTF_8));
    }

    public static State state() {
        return state;
    }

    public static Optional<Totem.Mod> mod() {
        return mod;
    }

    /** Where Alex's Mobs is meant to live: the game's mods folder. */
    public static Path modsFolder() {
        return FabricLoader.getInstance().getGameDir().resolve("mods");
    }

    /** The sentence to show, in every state. */
    public static Component explanation() {
        return switch (state) {
            case NO_TOTEM -> Component.literal("Totem of Mods isn't installed, so Alex's Mobs can't be loaded at all.");
            case MISSING -> Component.literal("Alex's Mobs for 1.20.1 Forge isn't in your mods folder yet.");
            case WRONG_BUILD -> Component.literal("The Alex's Mobs jar in your mods folder is "
                    + mod.map(m -> m.minecraftVersion() + " " + m.loader()).orElse("another build")
                    + ". Totem needs the 1.20.1 Forge one.");
            case NEEDS_ANOTHER_MOD -> Component.literal("Alex's Mobs is there, but it needs "
                    + missing.stream().map(Dependency::name).collect(Collectors.joining(" and "))
                    + ", which " + (missing.size() == 1 ? "isn't" : "aren't") + " in your mods folder. The 1.20.1 Forge build of that too.");
            case NOT_RUNNING -> Component.literal("Totem read Alex's Mobs but couldn't load it. Its report in totem/reports/alexsmobs.txt says why.");
            case READY -> Component.literal("Alex's Mobs " + mod.map(Totem.Mod::version).orElse("") + " is loaded.");
        };
    }

    /** Says once in the log, then again whenever someone is there to hear it. */
    private static void remind() {
        LOGGER.warn("{} Get it from {}, and put the jar in {}", explanation().getString(), DOWNLOAD_PAGE, modsFolder());
        // The log line goes out once, now; chat reminders come later from the tick handler.
        ServerTickEvents.END_SERVER_TICK.register(new ServerReminder());
    }

    private static final class ServerReminder implements ServerTickEvents.EndTick {

        private int ticks = 0;

        @Override
        public void onEndTick(MinecraftServer server) {
            // Integrated servers and empty servers neither send nor count, so the count resumes
            // where it stopped once players return.
            if (!server.isDedicatedServer() || server.getPlayerList().getPlayers().isEmpty()) return;

            // 600 ticks is about 30 seconds at 20 ticks a second. The first message comes after
            // that, not at once.
            if (++ticks < REMINDER_TICKS) return;
            ticks = 0;

            Component link = Component.literal(DOWNLOAD_PAGE.toString())
                    .withStyle(Style.EMPTY.withColor(ChatFormatting.AQUA).withUnderlined(true)
                            .withClickEvent(new ClickEvent.OpenUrl(DOWNLOAD_PAGE)));

            server.getPlayerList().broadcastSystemMessage(Component.literal("[Alex's Mobs] ")
                    .withStyle(ChatFormatting.GOLD)
                    .append(explanation().copy().withStyle(ChatFormatting.WHITE))
                    .append(Component.literal(" ").append(link)), false);
        }
    }
}
