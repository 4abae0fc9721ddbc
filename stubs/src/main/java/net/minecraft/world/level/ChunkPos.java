/* Stand-in for the game's ChunkPos: the chunk coordinate limit. */
package net.minecraft.world.level;

public final class ChunkPos {
    private ChunkPos() {}

    /** The chunk holding the largest block coordinate a packed BlockPos can carry, 2^25 - 1. */
    public static final int MAX_COORDINATE_VALUE = ((1 << 25) - 1) >> 4;
}
