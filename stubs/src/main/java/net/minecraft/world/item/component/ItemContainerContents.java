/* Stand-in for the game's ItemContainerContents: the stacks inside a container item such as a shulker box. */
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record ItemContainerContents(List<ItemStack> items) {
    public Iterable<ItemStack> nonEmptyItemsCopy() {
        return items.stream().filter(s -> !s.isEmpty()).map(ItemStack::copy).toList();
    }
}
