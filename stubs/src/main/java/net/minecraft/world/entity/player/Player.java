/* Stand-in for the game's Player: a named living entity with an inventory and an ender chest, that drops items into its level. */
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final PlayerEnderChestContainer enderChest = new PlayerEnderChestContainer();

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public String getScoreboardName() { return name; }

    public Inventory getInventory() { return inventory; }

    public PlayerEnderChestContainer getEnderChestInventory() { return enderChest; }

    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        return target.interact(this, hand);
    }

    public ItemEntity drop(ItemStack stack, boolean scatter) {
        return drop(stack, scatter, false);
    }

    /** Drops {@code stack} at eye height; the stand-in has no motion or thrower, so the flags change nothing. */
    public ItemEntity drop(ItemStack stack, boolean scatter, boolean thrown) {
        if (stack.isEmpty()) return null;
        ItemEntity entity = new ItemEntity(level(), getX(), getY() + 1.32, getZ(), stack);
        level().addFreshEntity(entity);
        return entity;
    }
}
