/* Stand-in for the game's ServerLevel: a level of a running server, its players, and particles sent to them. */
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    private static final double PARTICLE_RANGE = 32.0;

    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, int minY, int maxY) {
        super(dimension, minY, maxY);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    public List<ServerPlayer> players() {
        return getEntities().stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
    }

    /** Sends the particles to each player in range; returns how many players got them. */
    public <T extends ParticleOptions> int sendParticles(T options, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) {
        Vec3 at = new Vec3(x, y, z);
        int sent = 0;
        for (ServerPlayer p : players()) {
            if (p.position().distanceTo(at) <= PARTICLE_RANGE) {
                p.particlesSeen += count;
                sent++;
            }
        }
        return sent;
    }
}
