/* Stand-in for the game's ServerGamePacketListenerImpl: a player's connection, and whether its client has loaded. */
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    private boolean clientLoaded = true;

    /**
     * The server, connection and cookie are ignored here, though the game's listener uses them to
     * send packets.
     */
    public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player, CommonListenerCookie cookie) {
        this.player = player;
        player.connection = this;
    }

    public boolean hasClientLoaded() {
        return clientLoaded;
    }

    public void markClientUnloadedAfterDeath() {
        clientLoaded = false;
    }
}
