/*
 * Ranks item stacks for combat use by returning numeric scores, where 0 means the stack is not of
 * the kind asked for. Weapon scores start from main-hand attack damage, read from the stack's
 * attribute-modifier component through VexItemAttrs. Mace and shield scores start from fixed
 * baselines instead. Each scorer then walks the stack's enchantments and adds a value looked up by
 * the enchantment's registry path alone, so the namespace plays no part. The matching is* check
 * gates each score* method, and enchantLevel reads a single level by the same path matching.
 */
package tellarix.bot.ai;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import tellarix.compat.VexItemAttrs;

/**
 * Scores items for combat usefulness. Higher = better. Reads main-hand attack
 * damage plus a flat value for notable enchantments.
 */
public final class ItemEvaluator {

    /**
     * Only static helpers live here, so no instances are made.
     */
    private ItemEvaluator() {}

    /** True if the stack represents a sword/axe-class tool with total attack damage > 0. */
    public static boolean isWeapon(ItemStack stack) {
        if (stack.isEmpty()) return false;
        // Mace is tracked separately via isMace.
        if (stack.is(Items.MACE)) return false;
        // Pickaxes/shovels/hoes are not counted as weapons.
        if (stack.is(ItemTags.PICKAXES)
            || stack.is(ItemTags.SHOVELS)
            || stack.is(ItemTags.HOES)) return false;
        // A stack without the attribute-modifier component is never a weapon, even if it is a
        // sword-like item.
        ItemAttributeModifiers mods = stack.get(DataComponents.ATTRIBUTE_MODIFIERS);
        if (mods == null) return false;
        // The starting value passed is 0.0, so only damage from the stack's own main-hand
        // modifiers decides the result.
        double dmg = VexItemAttrs.compute(mods, Attributes.ATTACK_DAMAGE, 0.0, EquipmentSlot.MAINHAND);
        return dmg > 0.0;
    }

    /** Higher score = better weapon. 0 means not a weapon. */
    public static double scoreWeapon(ItemStack stack) {
        // Passing isWeapon proves the component exists, which is why the next read is used without
        // a null check.
        if (!isWeapon(stack)) return 0.0;
        ItemAttributeModifiers mods = stack.get(DataComponents.ATTRIBUTE_MODIFIERS);
        double score = VexItemAttrs.compute(mods, Attributes.ATTACK_DAMAGE, 0.0, EquipmentSlot.MAINHAND);

        // Enchantment values add onto raw damage. For example, a 7-damage item with Sharpness II
        // and Mending scores 7 + 2.5·2 + 5.0 = 17.0.
        ItemEnchantments enchants = stack.get(DataComponents.ENCHANTMENTS);
        if (enchants != null && !enchants.isEmpty()) {
            for (Holder<Enchantment> h : enchants.keySet()) {
                int level = enchants.getLevel(h);
                score += weaponEnchantValue(h, level);
            }
        }
        return score;
    }

    /** True if the stack is a mace. */
    public static boolean isMace(ItemStack stack) {
        return !stack.isEmpty() && stack.is(Items.MACE);
    }

    /** Higher score = better mace. 0 means not a mace. Mace base hit is fixed so we
     *  value the enchantments — Density (fall damage), Breach (armor bypass),
     *  Wind Burst (knockback / mobility), Smite (vs undead), Fire Aspect, etc. */
    public static double scoreMace(ItemStack stack) {
        if (!isMace(stack)) return 0.0;
        // For example, a mace with Density III and Unbreaking II scores 6 + 10·3 + 0.5·2 = 37.0.
        double score = 6.0; // baseline value for being a mace
        ItemEnchantments enchants = stack.get(DataComponents.ENCHANTMENTS);
        if (enchants != null && !enchants.isEmpty()) {
            for (Holder<Enchantment> h : enchants.keySet()) {
                int level = enchants.getLevel(h);
                score += maceEnchantValue(h, level);
            }
        }
        return score;
    }

    private static double maceEnchantValue(Holder<Enchantment> h, int level) {
        // A holder without a registry key maps to an empty path and falls to the default case.
        // Unknown or unkeyed enchantments therefore still add 0.3 per level.
        String path = h.unwrapKey().map(ResourceKey::location)
            .map(ResourceLocation::getPath).orElse("");
        return switch (path) {
            case "density"     -> 10.0 * level; // fall damage
            case "breach"      -> 4.0 * level;  // armor bypass
            case "wind_burst"  -> 6.0 * level;  // extra knockback
            case "smite"       -> 1.0 * level;  // vs undead
            case "fire_aspect" -> 1.5 * level;
            // Mending is flat, so its level is ignored.
            case "mending"     -> 5.0;
            case "unbreaking"  -> 0.5 * level;
            default            -> 0.3 * level;
        };
    }

    /** True if the stack is a shield. */
    public static boolean isShield(ItemStack stack) {
        return !stack.isEmpty() && stack.is(Items.SHIELD);
    }

    /** Score for a shield — small fixed value plus durability/mending bonuses. */
    public static double scoreShield(ItemStack stack) {
        if (!isShield(stack)) return 0.0;
        // For example, a shield with Unbreaking III scores 2.0 + 0.5·3 = 3.5. Any other
        // enchantment adds only 0.1 per level.
        double score = 2.0; // baseline value
        ItemEnchantments enchants = stack.get(DataComponents.ENCHANTMENTS);
        if (enchants != null && !enchants.isEmpty()) {
            for (Holder<Enchantment> h : enchants.keySet()) {
                int level = enchants.getLevel(h);
                score += shieldEnchantValue(h, level);
            }
        }
        return score;
    }

    /** Read a single vanilla enchantment's level on a stack, by short path name
     *  (e.g. "looting", "fortune", "smite"). Returns 0 if absent. */
    public static int enchantLevel(ItemStack stack, String path) {
        // A missing component or an empty enchantment set both give 0. This is the same result as
        // the enchantment not being present.
        ItemEnchantments enchants = stack.get(DataComponents.ENCHANTMENTS);
        if (enchants == null || enchants.isEmpty()) return 0;
        for (Holder<Enchantment> h : enchants.keySet()) {
            String p = h.unwrapKey().map(ResourceKey::location)
                    .map(ResourceLocation::getPath).orElse("");
            // Only the path is compared, so if two namespaces share a path, the first one met in
            // key-set order wins.
            if (p.equals(path)) return enchants.getLevel(h);
        }
        return 0;
    }

    private static double shieldEnchantValue(Holder<Enchantment> h, int level) {
        String path = h.unwrapKey().map(ResourceKey::location)
            .map(ResourceLocation::getPath).orElse("");
        return switch (path) {
            case "mending"    -> 5.0;
            case "unbreaking" -> 0.5 * level;
            default           -> 0.1 * level;
        };
    }

    /**
     * These values sit on the same scale as attack damage. For example, Sharpness V adds 12.5,
     * which can outweigh the damage gap between two weapons.
     */
    private static double weaponEnchantValue(Holder<Enchantment> h, int level) {
        // These flat bonuses nudge the choice toward enchanted weapons over plain ones.
        String path = h.unwrapKey().map(ResourceKey::location)
            .map(ResourceLocation::getPath).orElse("");
        return switch (path) {
            case "sharpness"        -> 2.5 * level;
            case "smite"            -> 1.0 * level;
            case "bane_of_arthropods" -> 0.8 * level;
            case "fire_aspect"      -> 1.5 * level;
            case "looting"          -> 1.0 * level;
            case "knockback"        -> 1.0 * level;
            case "sweeping_edge"    -> 1.0 * level;
            case "mending"          -> 5.0;
            case "unbreaking"       -> 0.5 * level;
            // Enchantments with no case of their own still rank an enchanted weapon slightly above
            // a plain one with equal damage.
            default                 -> 0.3 * level;
        };
    }
}
