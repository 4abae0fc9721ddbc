/*
 * Stand-in for the game's MinecraftServer: a server directory, an overworld and a nether, the
 * player list, scoreboard, registries, advancements and commands, and a tick that ticks the levels.
 * As the console command source it prints feedback to standard output without formatting codes.
 */
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;

public class MinecraftServer implements CommandSource {
    private final Path serverDirectory;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Scoreboard scoreboard = new Scoreboard();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final Commands commands = new Commands();

    public MinecraftServer(Path serverDirectory) {
        this.serverDirectory = serverDirectory;
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, -64, 319));
        levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER, 0, 255));
    }

    public Path getServerDirectory() { return serverDirectory; }

    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }

    public PlayerList getPlayerList() { return playerList; }

    public Scoreboard getScoreboard() { return scoreboard; }

    public RegistryAccess registryAccess() { return registryAccess; }

    public ServerAdvancementManager getAdvancements() { return advancements; }

    public Commands getCommands() { return commands; }

    /** The operator console, at the overworld spawn. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, new Vec3(0, 64, 0), overworld(), 4, null);
    }

    @Override
    public void sendSystemMessage(Component message) {
        System.out.println(message.getString().replaceAll("§.", ""));
    }

    public void tick() {
        for (ServerLevel level : levels.values()) level.tick();
    }

    /** Disconnects every player, as the game does last when it stops. */
    public void stopServer() {
        playerList.removeAll();
    }
}
