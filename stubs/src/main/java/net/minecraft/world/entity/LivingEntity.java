/* Stand-in for the game's LivingEntity: health and the arm swing, which runs for six ticks. */
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    /**
     * The game's swing length changes with haste and mining fatigue.
     */
    private static final int SWING_DURATION = 6;

    private float health = 20f;
    public boolean swinging;
    public int swingTime;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0f, Math.min(health, getMaxHealth())); }

    /**
     * The game reads the max-health attribute instead.
     */
    public float getMaxHealth() { return 20f; }

    public boolean isAlive() { return !isRemoved() && health > 0f; }

    public void swing(InteractionHand hand) {
        if (!swinging || swingTime >= SWING_DURATION / 2 || swingTime < 0) {
            swingTime = -1;
            swinging = true;
        }
    }

    @Override
    public void tick() {
        super.tick();
        if (swinging && ++swingTime >= SWING_DURATION) {
            swingTime = 0;
            swinging = false;
        }
    }
}
