/* Stand-in for the game's MinecartTNT entity. */
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * There is no fuse or explosion here, unlike the game's TNT minecart.
 */
public class MinecartTNT extends Entity {
    public MinecartTNT(EntityType<? extends MinecartTNT> type, Level level) {
        super(type, level);
    }
}
