/* Stand-in for the game's Entity: type, level, position, rotation, tags and the flags the mod reads. */
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final Set<String> tags = new HashSet<>();
    private Vec3 position = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private boolean removed;
    private boolean invulnerable;
    public int invulnerableTime;
    public boolean hurtMarked;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    public Vec3 position() { return position; }

    public double getX() { return position.x; }

    public double getY() { return position.y; }

    public double getZ() { return position.z; }

    public float getYRot() { return yRot; }

    public float getXRot() { return xRot; }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Set<String> getTags() { return tags; }

    public boolean isRemoved() { return removed; }

    /**
     * This only sets the flag, while the game's discard also takes the entity out of its level.
     */
    public void discard() { removed = true; }

    public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }

    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public InteractionResult interactAt(Player player, Vec3 hit, InteractionHand hand) { return InteractionResult.PASS; }

    /**
     * This only counts down invulnerableTime, while the game's tick also moves the entity and runs
     * its other per-tick updates.
     */
    public void tick() {
        if (invulnerableTime > 0) invulnerableTime--;
    }
}
