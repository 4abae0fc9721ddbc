/*
 * Exposes a kinetic-weapon API where every member throws UnsupportedOperationException, so code
 * that names these types and methods compiles but fails as soon as any of them runs. The
 * constructor is private and throws, so no instance can be obtained through it. getMotion is the
 * only static method, and it throws as well. No state is held.
 */
package net.minecraft.world.item.component;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Compile-only stub: this version has no kinetic-weapon component, so the class
 * only needs to resolve. Every member throws.
 */
public final class KineticWeapon {
    private KineticWeapon() {
        throw new UnsupportedOperationException("1.21.10 has no kinetic-weapon component");
    }

    /** Placeholder condition type used by the condition getters. */
    public interface KineticWeaponCondition {}

    // The referenced API surface; every method throws.
    public int delayTicks() { throw new UnsupportedOperationException("1.21.10 has no kinetic-weapon component"); }
    public int contactCooldownTicks() { throw new UnsupportedOperationException("1.21.10 has no kinetic-weapon component"); }
    public void damageEntities(final ItemStack stack, final int heldTicks, final LivingEntity attacker, final EquipmentSlot slot) {
        throw new UnsupportedOperationException("1.21.10 has no kinetic-weapon component");
    }
    public int computeDamageUseDuration() { throw new UnsupportedOperationException("1.21.10 has no kinetic-weapon component"); }

    /**
     * Being static, this can be called without an instance, yet it throws for every argument,
     * including null.
     */
    public static Vec3 getMotion(final Entity entity) { throw new UnsupportedOperationException("1.21.10 has no kinetic-weapon component"); }

    // Sound helpers.
    public void makeSound(final Entity entity) { throw new UnsupportedOperationException("1.21.10 has no kinetic-weapon component"); }
    public void makeLocalHitSound(final Entity entity) { throw new UnsupportedOperationException("1.21.10 has no kinetic-weapon component"); }

    // Component getters.
    public Optional<KineticWeaponCondition> dismountConditions() { throw new UnsupportedOperationException("1.21.10 has no kinetic-weapon component"); }
    /**
     * Callers that expect Optional.empty() from these getters get an exception instead of an empty
     * value.
     */
    public Optional<KineticWeaponCondition> knockbackConditions() { throw new UnsupportedOperationException("1.21.10 has no kinetic-weapon component"); }
    public Optional<KineticWeaponCondition> damageConditions() { throw new UnsupportedOperationException("1.21.10 has no kinetic-weapon component"); }
    /**
     * No fallback number such as 0 or 1 is ever returned, so callers cannot treat a result as a
     * default.
     */
    public float forwardMovement() { throw new UnsupportedOperationException("1.21.10 has no kinetic-weapon component"); }
    public float damageMultiplier() { throw new UnsupportedOperationException("1.21.10 has no kinetic-weapon component"); }
    /**
     * Holder<SoundEvent> appears only in the signature, and no sound is ever looked up or played.
     */
    public Optional<Holder<SoundEvent>> sound() { throw new UnsupportedOperationException("1.21.10 has no kinetic-weapon component"); }
    public Optional<Holder<SoundEvent>> hitSound() { throw new UnsupportedOperationException("1.21.10 has no kinetic-weapon component"); }
}
