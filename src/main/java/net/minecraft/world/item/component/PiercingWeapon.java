/*
 * Declares a final class that can never be created, because its only constructor is private and
 * throws on every call.
 */
package net.minecraft.world.item.component;

/**
 * Compile-only stub: this version has no piercing-weapon component, so the class
 * only needs to resolve and can never be instantiated.
 */
public final class PiercingWeapon {
    private PiercingWeapon() {
        throw new UnsupportedOperationException("1.21.10 has no piercing-weapon component");
    }
}
