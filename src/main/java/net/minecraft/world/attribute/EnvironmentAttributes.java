/*
 * Declares a final class that can never be created, because its only constructor is private and
 * throws on every call.
 */
package net.minecraft.world.attribute;

/**
 * Compile-only stub: this version has no environment attributes, so the class
 * only needs to resolve and can never be instantiated.
 */
public final class EnvironmentAttributes {
    private EnvironmentAttributes() {
        throw new UnsupportedOperationException("1.21.10 has no environment attributes");
    }
}
