/*
 * Computes one attribute's value from an item's modifiers by copying only that attribute's entries
 * into a new ItemAttributeModifiers, then letting its own compute apply base and slot.
 */
package tellarix.compat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;

/**
 * Computes an attribute value from an {@code ItemAttributeModifiers}, using only the entries for that one
 * attribute.
 */
public final class VexItemAttrs {
    private VexItemAttrs() {}

    public static double compute(net.minecraft.world.item.component.ItemAttributeModifiers mods,
            net.minecraft.core.Holder<Attribute> attribute, double base, EquipmentSlot slot) {
        if (mods == null) return base;
        List<net.minecraft.world.item.component.ItemAttributeModifiers.Entry> only = new ArrayList<>();
        for (net.minecraft.world.item.component.ItemAttributeModifiers.Entry e : mods.modifiers()) {
            if (e.attribute().is(attribute)) only.add(e);
        }
        // When no entry matches, base is returned without building a component.
        if (only.isEmpty()) return base;
        return new net.minecraft.world.item.component.ItemAttributeModifiers(only).compute(base, slot);
    }
}
