/*
 * Tracks the bots by name. queueSpawn accepts a valid player name that is neither online nor
 * already queued, in a level the server has; tick spawns the queued bots as BotPlayers with a
 * VexNetHandlerBase connection, and stops tracking bots that have left the game. A queued name
 * counts as tracked from the moment it is queued.
 */
package tellarix.bot;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.CommonListenerCookie;
import net.minecraft.world.entity.Entity;

import tellarix.TellaRix;
import tellarix.compat.VexNetHandlerBase;
import tellarix.fakeplayer.bot.BotPlayer;

/** The bots this mod runs. */
public final class BotManager {

    /** A player name: 3 to 16 letters, digits or underscores. */
    private static final Pattern VALID_NAME = Pattern.compile("\\w{3,16}");

    private record Spawn(ServerLevel level, double x, double y, double z, float yaw, float pitch) {}

    private static final Map<String, BotPlayer> bots = new LinkedHashMap<>();
    private static final Map<String, Spawn> queued = new LinkedHashMap<>();

    private BotManager() {}

    /** The names of the spawned and queued bots. */
    public static Set<String> getBotNames() {
        final Set<String> names = new LinkedHashSet<>(bots.keySet());
        names.addAll(queued.keySet());
        return names;
    }

    /** The spawned bot with this name, or null. */
    public static ServerPlayer trackedBotEntity(final String name) {
        return bots.get(name);
    }

    public static boolean isTrackedBotName(final String name) {
        return bots.containsKey(name) || queued.containsKey(name);
    }

    /** Queue a bot to join on the next tick; false when the name is invalid, taken or queued, or the dimension unknown. */
    public static boolean queueSpawn(final MinecraftServer server, final String name, final double x, final double y,
            final double z, final float yaw, final float pitch, final String dim) {
        if (!VALID_NAME.matcher(name).matches() || queued.containsKey(name)
                || server.getPlayerList().getPlayerByName(name) != null) return false;
        for (final ServerLevel level : server.getAllLevels()) {
            if (level.dimension().location().toString().equals(dim)) {
                queued.put(name, new Spawn(level, x, y, z, yaw, pitch));
                return true;
            }
        }
        return false;
    }

    /** Spawn the queued bots and forget the ones that have left. Called every server tick. */
    public static void tick(final MinecraftServer server) {
        bots.values().removeIf(Entity::isRemoved);
        for (final Map.Entry<String, Spawn> e : queued.entrySet()) {
            final String name = e.getKey();
            final Spawn s = e.getValue();
            if (server.getPlayerList().getPlayerByName(name) != null) {
                TellaRix.LOGGER.warn("[TellaRix] '{}' joined before the bot could; not spawning it.", name);
                continue;
            }
            final BotPlayer bot = new BotPlayer(server, s.level(), name);
            bot.snapTo(s.x(), s.y(), s.z(), s.yaw(), s.pitch());
            final Connection connection = new Connection();
            final CommonListenerCookie cookie = new CommonListenerCookie();
            new VexNetHandlerBase(server, connection, bot, cookie);
            server.getPlayerList().placeNewPlayer(connection, bot, cookie);
            bots.put(name, bot);
        }
        queued.clear();
    }
}
