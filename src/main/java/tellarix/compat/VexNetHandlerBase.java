/*
 * Extends the server game packet listener for bot players. It reports the client as loaded at all
 * times, and turns the after-death unload marking into a no-op, so a bot's loaded state never
 * changes.
 */
package tellarix.compat;

import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.CommonListenerCookie;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

/**
 * Game packet listener base for bots: the client always counts as loaded, and marking it unloaded after
 * death does nothing.
 */
public class VexNetHandlerBase extends ServerGamePacketListenerImpl {
    public VexNetHandlerBase(MinecraftServer server, Connection connection, ServerPlayer player,
            CommonListenerCookie cookie) {
        super(server, connection, player, cookie);
    }

    public boolean hasClientLoaded() {
        return true;
    }

    /**
     * Left empty, so the loaded state reported above cannot change when a bot dies.
     */
    public void markClientUnloadedAfterDeath() {
    }
}
