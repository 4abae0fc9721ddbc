/*
 * The mod's start class. The host calls registerCommands with its command dispatcher, and the three
 * server hooks at start, on every tick and when stopping.
 */
package tellarix;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.MinecraftServer;

import tellarix.bot.BotManager;
import tellarix.bot.BotPersistence;
import tellarix.command.WanderCommand;
import tellarix.wander.WanderAreas;

/** Entry points the host calls. */
public final class TellaRixMod {
    private TellaRixMod() {}

    /** Register {@code /tellarix wander ...} and {@code /tellarix team ...}. */
    public static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal(TellaRix.MOD_ID)
                .then(WanderCommand.node())
                .then(WanderCommand.teamNode("team")));
    }

    public static void onServerStarted(MinecraftServer server) {
        TellaRix.SERVER = server;
        BotSettings.load(server);
        BotPersistence.restore(server);
    }

    public static void onServerTick(MinecraftServer server) {
        BotManager.tick(server);
        WanderAreas.tick(server);
        BotPersistence.onServerTick(server);
    }

    public static void onServerStopping(MinecraftServer server) {
        BotPersistence.save(server);
    }
}
