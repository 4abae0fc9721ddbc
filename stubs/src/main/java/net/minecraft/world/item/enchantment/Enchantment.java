/* Stand-in for the game's Enchantment: a registry value, told apart by its key. */
package net.minecraft.world.item.enchantment;

public final class Enchantment {}
