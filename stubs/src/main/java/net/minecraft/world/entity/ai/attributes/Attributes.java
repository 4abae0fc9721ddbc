/* Stand-in for the game's Attributes: the holders of the attributes used here. */
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Attributes {
    private Attributes() {}

    public static final Holder<Attribute> ARMOR = register("armor", 0.0);
    public static final Holder<Attribute> ATTACK_DAMAGE = register("attack_damage", 2.0);
    public static final Holder<Attribute> ATTACK_SPEED = register("attack_speed", 4.0);

    /**
     * These are built outside any registry and without the game's minimum and maximum limits.
     */
    private static Holder<Attribute> register(String name, double defaultValue) {
        return new Holder<>(ResourceKey.create(Registries.ATTRIBUTE, ResourceLocation.withDefaultNamespace(name)),
                new Attribute("attribute.name." + name, defaultValue));
    }
}
