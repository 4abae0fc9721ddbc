/*
 * Tests whether a block position lies inside a level's height range and inside the chunk
 * coordinate range that ChunkPos allows. inBounds checks Y first and then converts X and Z to
 * chunk coordinates for chunkValid.
 */
package tellarix.compat;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * World-bounds checks shared by callers that need the same height and chunk limits.
 */
public final class VexBounds {
    private VexBounds() {}

    /** Whether {@code pos} lies within {@code level}'s height range and the valid chunk range. */
    public static boolean inBounds(Level level, BlockPos pos) {
        int y = pos.getY();
        // Both limits are inclusive, so y equal to getMaxY() passes.
        if (y < level.getMinY() || y > level.getMaxY()) return false;
        // An arithmetic shift by 4 floors toward negative infinity, so x = -1 maps to chunk -1 and
        // x = 15 to chunk 0.
        return chunkValid(pos.getX() >> 4, pos.getZ() >> 4);
    }

    /** Whether the chunk coordinates are within {@code ChunkPos.MAX_COORDINATE_VALUE} either way. */
    public static boolean chunkValid(int chunkX, int chunkZ) {
        return chunkX >= -net.minecraft.world.level.ChunkPos.MAX_COORDINATE_VALUE
                && chunkX <= net.minecraft.world.level.ChunkPos.MAX_COORDINATE_VALUE
                && chunkZ >= -net.minecraft.world.level.ChunkPos.MAX_COORDINATE_VALUE
                && chunkZ <= net.minecraft.world.level.ChunkPos.MAX_COORDINATE_VALUE;
    }
}
