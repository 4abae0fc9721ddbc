/*
 * Stand-in for the game's player Inventory: 41 slots (main 0..35, armour 36..39, offhand 40).
 * placeItemBackInInventory tops up matching stacks, then fills empty main slots, and drops the rest.
 */
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    private final Player player;

    public Inventory(Player player) {
        super(41);
        this.player = player;
    }

    public void placeItemBackInInventory(ItemStack stack) {
        // Matching stacks fill from slot 0 upward here, while the game first tries the selected
        // hotbar slot and the offhand.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
                ItemStack in = getItem(i);
                if (pass == 0 ? in.isEmpty() || !ItemStack.isSameItemSameComponents(in, stack) : !in.isEmpty()) continue;
                int moved = Math.min(stack.getMaxStackSize() - in.getCount(), stack.getCount());
                if (moved <= 0) continue;
                if (in.isEmpty()) {
                    in = stack.copy();
                    in.setCount(0);
                    setItem(i, in);
                }
                in.setCount(in.getCount() + moved);
                stack.setCount(stack.getCount() - moved);
            }
        }
        if (!stack.isEmpty()) player.drop(stack, false);
    }
}
