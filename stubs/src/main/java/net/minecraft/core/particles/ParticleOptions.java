/* Stand-in for the game's ParticleOptions: what a particle looks like. */
package net.minecraft.core.particles;

public interface ParticleOptions {}
