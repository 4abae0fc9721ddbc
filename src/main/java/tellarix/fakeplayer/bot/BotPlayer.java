/*
 * A bot: a server player with no client behind it. BotManager gives it a VexNetHandlerBase
 * connection before it joins.
 */
package tellarix.fakeplayer.bot;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** A server-side bot player. */
public class BotPlayer extends ServerPlayer {
    public BotPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(server, level, name);
    }
}
