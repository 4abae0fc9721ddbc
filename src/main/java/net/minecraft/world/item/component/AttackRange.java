/*
 * Declares a final class that can never be created, because its only constructor is private and
 * throws on every call.
 */
package net.minecraft.world.item.component;

/**
 * Compile-only stub: this version has no attack-range component, so the class
 * only needs to resolve and can never be instantiated.
 */
public final class AttackRange {
    private AttackRange() {
        throw new UnsupportedOperationException("1.21.10 has no attack-range component");
    }
}
