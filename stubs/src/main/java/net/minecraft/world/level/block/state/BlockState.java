/* Stand-in for the game's BlockState: whether the block stops entities moving through it. */
package net.minecraft.world.level.block.state;

public record BlockState(boolean blocksMotion) {}
