/* Stand-in for the game's Level: a dimension with its height range and the entities in it. */
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));

    private final ResourceKey<Level> dimension;
    private final int minY;
    private final int maxY;
    private final List<Entity> entities = new ArrayList<>();

    public Level(ResourceKey<Level> dimension, int minY, int maxY) {
        this.dimension = dimension;
        this.minY = minY;
        this.maxY = maxY;
    }

    public ResourceKey<Level> dimension() { return dimension; }

    public int getMinY() { return minY; }

    public int getMaxY() { return maxY; }

    public List<Entity> getEntities() { return entities; }

    public boolean addFreshEntity(Entity entity) {
        // Adds the entity even if it is already listed; the game's server level refuses an entity
        // whose UUID already exists and returns false.
        return entities.add(entity);
    }

    /** Ticks every entity, then forgets the removed ones. */
    public void tick() {
        for (Entity e : List.copyOf(entities)) if (!e.isRemoved()) e.tick();
        entities.removeIf(Entity::isRemoved);
    }
}
