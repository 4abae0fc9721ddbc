/* Stand-in for the game's DamageSource; only passed along here. */
package net.minecraft.world.damagesource;

public class DamageSource {}
