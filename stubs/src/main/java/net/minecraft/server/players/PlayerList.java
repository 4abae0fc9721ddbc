/* Stand-in for the game's PlayerList: the players online, found by name regardless of case. */
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.CommonListenerCookie;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> getPlayers() { return List.copyOf(players); }

    public ServerPlayer getPlayerByName(String name) {
        for (ServerPlayer p : players) if (p.getScoreboardName().equalsIgnoreCase(name)) return p;
        return null;
    }

    /** Puts {@code player} in the game and its level, with a plain connection unless it already has one. */
    public void placeNewPlayer(Connection connection, ServerPlayer player, CommonListenerCookie cookie) {
        if (player.connection == null) new ServerGamePacketListenerImpl(server, connection, player, cookie);
        players.add(player);
        player.level().addFreshEntity(player);
    }

    /** Disconnects everyone, as the server does when it stops. */
    public void removeAll() {
        for (ServerPlayer p : players) p.discard();
        players.clear();
    }
}
