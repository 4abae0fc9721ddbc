/* Stand-in for the game's SoundEvent; only named in signatures here. */
package net.minecraft.sounds;

public final class SoundEvent {}
