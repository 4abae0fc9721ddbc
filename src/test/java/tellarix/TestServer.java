/*
 * Runs a server through the mod's hooks in the order the host calls them. start registers the
 * commands before onServerStarted, so the /tellarix tree exists before any command runs. tick runs
 * the server's own tick before the mod's tick hook. stop calls onServerStopping before the server
 * stops. bot and join bring a queued bot or a plain player online, and run executes a command as
 * an operator console that collects the feedback.
 */
package tellarix;

import java.nio.file.Path;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.CommonListenerCookie;
import net.minecraft.world.phys.Vec3;

import tellarix.bot.BotManager;

/** Runs a stand-in server with the mod the way the host does. */
public final class TestServer {
    private TestServer() {}

    public static MinecraftServer start(Path dir) {
        MinecraftServer server = new MinecraftServer(dir);
        TellaRixMod.registerCommands(server.getCommands().getDispatcher());
        TellaRixMod.onServerStarted(server);
        return server;
    }

    public static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // The server ticks first, then the mod hook, where BotManager.tick spawns every queued
            // name, so a bot queued before one call of this method is online when it returns.
            server.tick();
            TellaRixMod.onServerTick(server);
        }
    }

    public static void stop(MinecraftServer server) {
        TellaRixMod.onServerStopping(server);
        server.stopServer();
    }

    /** Spawns a bot in the overworld and returns it once online. */
    public static ServerPlayer bot(MinecraftServer server, String name, double x, double z) {
        BotManager.queueSpawn(server, name, x, 64, z, 0f, 0f, "minecraft:overworld");
        tick(server, 1);
        return server.getPlayerList().getPlayerByName(name);
    }

    public static ServerPlayer join(MinecraftServer server, String name, double x, double z) {
        // A plain ServerPlayer, not a BotPlayer, so WanderAreas.tick never moves it and BotManager
        // never counts its name as a tracked bot.
        ServerPlayer p = new ServerPlayer(server, server.overworld(), name);
        p.setPos(x, 64, z);
        server.getPlayerList().placeNewPlayer(new Connection(), p, new CommonListenerCookie());
        return p;
    }

    /** Runs {@code command} from an operator console whose feedback goes to {@code out}. */
    public static int run(MinecraftServer server, List<String> out, String command) throws CommandSyntaxException {
        // Level 4 is the operator permission level. Each feedback message is turned into its plain
        // string and added to out, so tests can check it with contains.
        CommandSourceStack console = new CommandSourceStack(m -> out.add(m.getString()), new Vec3(0, 64, 0), server.overworld(), 4, null);
        return server.getCommands().getDispatcher().execute(command, console);
    }
}
