/* Stand-in for the game's Registry: values by id, each with its holder. */
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder<T>> byId = new HashMap<>();
    private final Map<T, ResourceLocation> ids = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public T register(ResourceLocation id, T value) {
        // Duplicate ids overwrite the old entry here, while the game's registries reject them and
        // freeze after loading.
        byId.put(id, new Holder<>(ResourceKey.create(key, id), value));
        ids.put(value, id);
        return value;
    }

    public ResourceLocation getKey(T value) {
        return ids.get(value);
    }

    public Optional<T> getOptional(ResourceLocation id) {
        return get(id).map(Holder::value);
    }

    public Optional<Holder<T>> get(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id));
    }
}
