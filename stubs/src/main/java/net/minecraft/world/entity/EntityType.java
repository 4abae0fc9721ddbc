/* Stand-in for the game's EntityType: the entity kinds used here, with their tags. */
package net.minecraft.world.entity;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.MinecartTNT;

public final class EntityType<T extends Entity> {
    /**
     * Every type here has an empty tag set, so is() always gives false, unlike the game, where
     * tags come from data.
     */
    public static final EntityType<Player> PLAYER = new EntityType<>("player", Set.of());
    public static final EntityType<ItemEntity> ITEM = new EntityType<>("item", Set.of());
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>("lightning_bolt", Set.of());
    public static final EntityType<MinecartTNT> TNT_MINECART = new EntityType<>("tnt_minecart", Set.of());

    private final String id;
    private final Set<TagKey<EntityType<?>>> tags;

    public EntityType(String id, Set<TagKey<EntityType<?>>> tags) {
        this.id = id;
        this.tags = tags;
    }

    public boolean is(TagKey<EntityType<?>> tag) {
        return tags.contains(tag);
    }

    @Override
    public String toString() {
        return "minecraft:" + id;
    }
}
