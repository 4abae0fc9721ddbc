/*
 * Stand-in for the game's ServerPlayer: a player on the server, its connection and advancements.
 * What the client would be shown (messages, particles) is kept on the player, as the stand-in has no client.
 */
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class ServerPlayer extends net.minecraft.world.entity.player.Player implements CommandSource {
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    public ServerGamePacketListenerImpl connection;
    public final List<Component> messages = new ArrayList<>();
    public int particlesSeen;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
    }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }

    public PlayerAdvancements getAdvancements() { return advancements; }

    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }

    @Override
    public void sendSystemMessage(Component message) { messages.add(message); }

    /** A source for this player's own commands; plain players are not operators here. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, position(), level(), 0, this);
    }
}
