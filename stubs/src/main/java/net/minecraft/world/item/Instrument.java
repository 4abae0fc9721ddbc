/* Stand-in for the game's Instrument: how far a horn's sound carries. */
package net.minecraft.world.item;

public record Instrument(float range) {}
