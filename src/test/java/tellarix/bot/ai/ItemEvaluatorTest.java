/*
 * Pins down the scores ItemEvaluator gives to weapons, maces and shields, which items count as
 * weapons, and the enchantment-level lookup by path. The expected sums show how much each
 * enchantment level adds on top of an item's base score.
 */
package tellarix.bot.ai;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;

class ItemEvaluatorTest {
    /**
     * The varargs alternate an enchantment path and a level, so ("sharpness", "2", "mending", "1")
     * adds two enchantments. A null path gives a holder with a null key.
     */
    static ItemStack enchanted(Item item, String... pathsAndLevels) {
        ItemStack stack = new ItemStack(item);
        for (int i = 0; i < pathsAndLevels.length; i += 2) {
            ResourceKey<Enchantment> key = pathsAndLevels[i] == null ? null
                    : ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(pathsAndLevels[i]));
            // The holder is built straight from a key and a new Enchantment, so no server registry
            // is needed.
            stack.enchant(new Holder<>(key, new Enchantment()), Integer.parseInt(pathsAndLevels[i + 1]));
        }
        return stack;
    }

    @Test void ranksBetterAndEnchantedWeaponsHigher() {
        double iron = ItemEvaluator.scoreWeapon(new ItemStack(Items.IRON_SWORD));
        assertTrue(ItemEvaluator.scoreWeapon(new ItemStack(Items.DIAMOND_SWORD)) > iron);
        // The expected score is the iron sword's base, plus 2.5 per level of sharpness (2 × 2.5 =
        // 5.0), plus a flat 5.0 for mending.
        assertEquals(iron + 2.5 * 2 + 5.0, ItemEvaluator.scoreWeapon(enchanted(Items.IRON_SWORD, "sharpness", "2", "mending", "1")));
        // An enchantment with no key is expected to add 0.3 per level, so level 2 adds 0.6.
        assertEquals(iron + 0.3 * 2, ItemEvaluator.scoreWeapon(enchanted(Items.IRON_SWORD, null, "2")));
        assertTrue(ItemEvaluator.isWeapon(new ItemStack(Items.IRON_AXE)));
    }

    @Test void toolsMaceArmourAndEmptyAreNotWeapons() {
        // The mace is on this list because scoreMace scores it, not scoreWeapon. AIR makes an
        // empty stack.
        for (Item item : new Item[] {Items.DIAMOND_PICKAXE, Items.IRON_SHOVEL, Items.IRON_HOE, Items.MACE, Items.DIAMOND_CHESTPLATE, Items.BREAD, Items.AIR}) {
            assertEquals(0.0, ItemEvaluator.scoreWeapon(new ItemStack(item)), item.toString());
        }
        assertEquals(0.0, ItemEvaluator.scoreMace(ItemStack.EMPTY));
        assertEquals(0.0, ItemEvaluator.scoreShield(new ItemStack(Items.MACE)));
    }

    @Test void maceAndShieldStartFromBaselines() {
        // The mace's 6.0 baseline, plus 10 per level of density (3 × 10 = 30), plus 0.5 per level
        // of unbreaking (2 × 0.5 = 1.0), gives 37.0.
        assertEquals(6.0 + 10 * 3 + 0.5 * 2, ItemEvaluator.scoreMace(enchanted(Items.MACE, "density", "3", "unbreaking", "2")));
        // The shield's 2.0 baseline, plus 0.5 × 3 for unbreaking, plus a flat 0.1 for another
        // enchantment. The tolerance is needed because 0.1 is not exact in binary.
        assertEquals(2.0 + 0.5 * 3 + 0.1, ItemEvaluator.scoreShield(enchanted(Items.SHIELD, "unbreaking", "3", "sharpness", "1")), 1e-9);
    }

    @Test void enchantLevelMatchesByPath() {
        ItemStack sword = enchanted(Items.IRON_SWORD, "looting", "3");
        // The lookup matches on the path "looting". A path that is not on the stack, or a stack
        // with no enchantments, gives 0.
        assertEquals(3, ItemEvaluator.enchantLevel(sword, "looting"));
        assertEquals(0, ItemEvaluator.enchantLevel(sword, "smite"));
        assertEquals(0, ItemEvaluator.enchantLevel(new ItemStack(Items.IRON_SWORD), "looting"));
    }
}
