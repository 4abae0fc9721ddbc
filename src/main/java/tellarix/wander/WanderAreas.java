/*
 * Keeps one circular wander area per bot name. preview draws the circle as a ring of particles.
 * tick walks each online bot that has an area in its own dimension toward a random point inside
 * the circle, a fixed step per tick, and picks a new point on arrival; a bot starting outside walks
 * in, and a straight path between two points of the circle never leaves it.
 */
package tellarix.wander;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

import tellarix.fakeplayer.bot.BotPlayer;

/** Wander areas by bot name. */
public final class WanderAreas {
    private WanderAreas() {}

    /** Blocks a bot walks per tick, about walking pace. */
    private static final double STEP = 0.2;

    /** A circle of {@code radius} blocks around (x, y, z) in the level with id {@code dimension}. */
    public record Area(String dimension, double x, double y, double z, int radius) {
        public Vec3 centre() { return new Vec3(x, y, z); }

        public BlockPos centreBlock() { return BlockPos.containing(x, y, z); }
    }

    private static final Map<String, Area> areas = new HashMap<>();
    private static final Map<String, Vec3> targets = new HashMap<>();
    private static final Random RANDOM = new Random();

    public static Area get(String name) {
        return areas.get(name);
    }

    public static void set(MinecraftServer server, String name, Area area) {
        areas.put(name, area);
        targets.remove(name);
    }

    /** Remove {@code name}'s area; true when it had one. */
    public static boolean clear(MinecraftServer server, String name) {
        targets.remove(name);
        return areas.remove(name) != null;
    }

    /** Draw the circle as particles, eight per block of radius. */
    public static void preview(ServerLevel level, Vec3 centre, int radius) {
        int points = radius * 8;
        for (int i = 0; i < points; i++) {
            double a = 2 * Math.PI * i / points;
            level.sendParticles(ParticleTypes.HAPPY_VILLAGER, centre.x + radius * Math.cos(a), centre.y + 0.2,
                    centre.z + radius * Math.sin(a), 1, 0, 0, 0, 0);
        }
    }

    /** Move every online bot one step inside its area. Called every server tick. */
    public static void tick(MinecraftServer server) {
        for (Map.Entry<String, Area> e : areas.entrySet()) {
            if (!(server.getPlayerList().getPlayerByName(e.getKey()) instanceof BotPlayer bot)) continue;
            Area a = e.getValue();
            if (!bot.level().dimension().location().toString().equals(a.dimension())) continue;
            Vec3 target = targets.computeIfAbsent(e.getKey(), n -> randomPoint(a));
            double dx = target.x - bot.getX();
            double dz = target.z - bot.getZ();
            double dist = Math.hypot(dx, dz);
            if (dist <= STEP) {
                bot.setPos(target.x, bot.getY(), target.z);
                targets.remove(e.getKey());
            } else {
                bot.setPos(bot.getX() + dx / dist * STEP, bot.getY(), bot.getZ() + dz / dist * STEP);
            }
        }
    }

    private static Vec3 randomPoint(Area a) {
        double angle = RANDOM.nextDouble() * 2 * Math.PI;
        double r = a.radius() * Math.sqrt(RANDOM.nextDouble());
        return new Vec3(a.x() + r * Math.cos(angle), a.y(), a.z() + r * Math.sin(angle));
    }
}
