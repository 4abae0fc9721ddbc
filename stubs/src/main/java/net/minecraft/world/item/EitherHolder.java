/* Stand-in for the game's EitherHolder: a registry entry named by its holder. */
package net.minecraft.world.item;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public record EitherHolder<T>(Holder<T> holder) {
    public Optional<ResourceKey<T>> key() {
        return holder.unwrapKey();
    }
}
