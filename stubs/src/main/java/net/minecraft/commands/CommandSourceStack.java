/* Stand-in for the game's CommandSourceStack: who runs a command, where, with which permission level. */
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final CommandSource source;
    private final Vec3 position;
    private final ServerLevel level;
    private final int permissionLevel;
    private final Entity entity;

    public CommandSourceStack(CommandSource source, Vec3 position, ServerLevel level, int permissionLevel, Entity entity) {
        this.source = source;
        this.position = position;
        this.level = level;
        this.permissionLevel = permissionLevel;
        this.entity = entity;
    }

    public MinecraftServer getServer() { return level.getServer(); }

    public ServerLevel getLevel() { return level; }

    public Entity getEntity() { return entity; }

    public Vec3 getPosition() { return position; }

    public boolean hasPermission(int level) { return permissionLevel >= level; }

    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        // broadcastToAdmins is ignored here, unlike the game.
        source.sendSystemMessage(message.get());
    }

    /** Sends {@code message} in red. */
    public void sendFailure(Component message) {
        // The red is a § code inside the text, which getString() then returns. The game uses a
        // style instead.
        source.sendSystemMessage(Component.literal(ChatFormatting.RED + message.getString()));
    }
}
