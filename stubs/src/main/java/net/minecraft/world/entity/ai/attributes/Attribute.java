/* Stand-in for the game's Attribute: a named entity statistic with its default value. */
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String descriptionId, double defaultValue) {}
