/* Stand-in for the game's Item: a kind of item, with the components its stacks start with and its tags. */
package net.minecraft.world.item;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;

public class Item {
    private final Map<DataComponentType<?>, Object> components;
    private final Set<TagKey<Item>> tags;

    public Item(Map<DataComponentType<?>, Object> components, Set<TagKey<Item>> tags) {
        this.components = components;
        this.tags = tags;
    }

    public Map<DataComponentType<?>, Object> components() { return components; }

    public boolean is(TagKey<Item> tag) { return tags.contains(tag); }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
    }
}
