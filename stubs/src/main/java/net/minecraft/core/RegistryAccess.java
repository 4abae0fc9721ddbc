/* Stand-in for the game's RegistryAccess: the server's data-driven registries (enchantments here). */
package net.minecraft.core;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public class RegistryAccess {
    private final Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);

    public RegistryAccess() {
        for (String name : List.of("sharpness", "smite", "bane_of_arthropods", "fire_aspect", "looting", "knockback",
                "sweeping_edge", "mending", "unbreaking", "density", "breach", "wind_burst")) {
            enchantments.register(ResourceLocation.withDefaultNamespace(name), new Enchantment());
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        // Only the enchantment registry exists here, so other registry keys that work in the game
        // throw.
        if (key.equals(Registries.ENCHANTMENT)) return (Registry<T>) enchantments;
        throw new IllegalStateException("Missing registry: " + key.location());
    }
}
