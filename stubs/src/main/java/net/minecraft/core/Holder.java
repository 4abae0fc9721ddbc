/* Stand-in for the game's Holder: a registry entry, its key and its value. */
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public record Holder<T>(ResourceKey<T> key, T value) {
    public Optional<ResourceKey<T>> unwrapKey() {
        return Optional.ofNullable(key);
    }

    public boolean is(Holder<T> other) {
        return equals(other);
    }
}
