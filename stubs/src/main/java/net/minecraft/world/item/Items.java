/*
 * Stand-in for the game's Items: the items used here, registered in BuiltInRegistries.ITEM with the
 * components their stacks start with (weapon and tool damage and speed as main-hand modifiers,
 * armour as a modifier in its slot, the goat horn's instrument) and their tags.
 */
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.InstrumentComponent;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public final class Items {
    private Items() {}

    public static final Item AIR = register("air", 64);
    public static final Item BREAD = register("bread", 64);
    /**
     * In the game, swords are also in the swords item tag and the axe is in the axes tag; here
     * only the pickaxe, shovel and hoe get a tag, so checks for other tool tags find none of these
     * items.
     */
    public static final Item IRON_SWORD = weapon("iron_sword", 5.0, -2.4, null);
    public static final Item DIAMOND_SWORD = weapon("diamond_sword", 6.0, -2.4, null);
    public static final Item IRON_AXE = weapon("iron_axe", 8.0, -3.1, null);
    public static final Item DIAMOND_PICKAXE = weapon("diamond_pickaxe", 4.0, -2.8, ItemTags.PICKAXES);
    public static final Item IRON_SHOVEL = weapon("iron_shovel", 3.5, -3.0, ItemTags.SHOVELS);
    public static final Item IRON_HOE = weapon("iron_hoe", 0.0, -1.0, ItemTags.HOES);
    public static final Item MACE = weapon("mace", 5.0, -3.4, null);
    public static final Item SHIELD = register("shield", 1);
    /**
     * The game's diamond chestplate also adds 2 armour toughness, and its armour modifier id is
     * armor.chestplate rather than armor.
     */
    public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", 1, Map.of(DataComponents.ATTRIBUTE_MODIFIERS,
            modifiers(new ItemAttributeModifiers.Entry(Attributes.ARMOR, modifier("armor", 8.0), EquipmentSlot.CHEST))), Set.of());
    public static final Item GOAT_HORN = register("goat_horn", 1, Map.of(DataComponents.INSTRUMENT, new InstrumentComponent(
            new EitherHolder<>(new Holder<>(ResourceKey.create(Registries.INSTRUMENT, ResourceLocation.withDefaultNamespace("ponder_goat_horn")),
                    new Instrument(256f))))), Set.of());
    public static final Item WHITE_STAINED_GLASS_PANE = register("white_stained_glass_pane", 64);
    public static final Item ORANGE_STAINED_GLASS_PANE = register("orange_stained_glass_pane", 64);
    public static final Item MAGENTA_STAINED_GLASS_PANE = register("magenta_stained_glass_pane", 64);
    public static final Item LIGHT_BLUE_STAINED_GLASS_PANE = register("light_blue_stained_glass_pane", 64);
    public static final Item YELLOW_STAINED_GLASS_PANE = register("yellow_stained_glass_pane", 64);
    public static final Item LIME_STAINED_GLASS_PANE = register("lime_stained_glass_pane", 64);
    public static final Item PINK_STAINED_GLASS_PANE = register("pink_stained_glass_pane", 64);
    public static final Item GRAY_STAINED_GLASS_PANE = register("gray_stained_glass_pane", 64);
    public static final Item LIGHT_GRAY_STAINED_GLASS_PANE = register("light_gray_stained_glass_pane", 64);
    public static final Item CYAN_STAINED_GLASS_PANE = register("cyan_stained_glass_pane", 64);
    public static final Item PURPLE_STAINED_GLASS_PANE = register("purple_stained_glass_pane", 64);
    public static final Item BLUE_STAINED_GLASS_PANE = register("blue_stained_glass_pane", 64);
    public static final Item BROWN_STAINED_GLASS_PANE = register("brown_stained_glass_pane", 64);
    public static final Item GREEN_STAINED_GLASS_PANE = register("green_stained_glass_pane", 64);
    public static final Item RED_STAINED_GLASS_PANE = register("red_stained_glass_pane", 64);
    public static final Item BLACK_STAINED_GLASS_PANE = register("black_stained_glass_pane", 64);
    public static final Item WHITE_DYE = register("white_dye", 64);
    public static final Item ORANGE_DYE = register("orange_dye", 64);
    public static final Item MAGENTA_DYE = register("magenta_dye", 64);
    public static final Item LIGHT_BLUE_DYE = register("light_blue_dye", 64);
    public static final Item YELLOW_DYE = register("yellow_dye", 64);
    public static final Item LIME_DYE = register("lime_dye", 64);
    public static final Item PINK_DYE = register("pink_dye", 64);
    public static final Item GRAY_DYE = register("gray_dye", 64);
    public static final Item LIGHT_GRAY_DYE = register("light_gray_dye", 64);
    public static final Item CYAN_DYE = register("cyan_dye", 64);
    public static final Item PURPLE_DYE = register("purple_dye", 64);
    public static final Item BLUE_DYE = register("blue_dye", 64);
    public static final Item BROWN_DYE = register("brown_dye", 64);
    public static final Item GREEN_DYE = register("green_dye", 64);
    public static final Item RED_DYE = register("red_dye", 64);
    public static final Item BLACK_DYE = register("black_dye", 64);
    public static final Item SHULKER_BOX = register("shulker_box", 1);
    public static final Item WHITE_SHULKER_BOX = register("white_shulker_box", 1);
    public static final Item ORANGE_SHULKER_BOX = register("orange_shulker_box", 1);
    public static final Item MAGENTA_SHULKER_BOX = register("magenta_shulker_box", 1);
    public static final Item LIGHT_BLUE_SHULKER_BOX = register("light_blue_shulker_box", 1);
    public static final Item YELLOW_SHULKER_BOX = register("yellow_shulker_box", 1);
    public static final Item LIME_SHULKER_BOX = register("lime_shulker_box", 1);
    public static final Item PINK_SHULKER_BOX = register("pink_shulker_box", 1);
    public static final Item GRAY_SHULKER_BOX = register("gray_shulker_box", 1);
    public static final Item LIGHT_GRAY_SHULKER_BOX = register("light_gray_shulker_box", 1);
    public static final Item CYAN_SHULKER_BOX = register("cyan_shulker_box", 1);
    public static final Item PURPLE_SHULKER_BOX = register("purple_shulker_box", 1);
    public static final Item BLUE_SHULKER_BOX = register("blue_shulker_box", 1);
    public static final Item BROWN_SHULKER_BOX = register("brown_shulker_box", 1);
    public static final Item GREEN_SHULKER_BOX = register("green_shulker_box", 1);
    public static final Item RED_SHULKER_BOX = register("red_shulker_box", 1);
    public static final Item BLACK_SHULKER_BOX = register("black_shulker_box", 1);

    /** Loads this class, so that every item is in the registry. */
    public static void bootstrap() {}

    private static Item register(String id, int maxStackSize) {
        // Items set here carry only a stack size, attribute modifiers or an instrument, unlike the
        // game's items, which also have other default components such as durability on tools,
        // weapons and armour.
        return register(id, maxStackSize, Map.of(), Set.of());
    }

    private static Item register(String id, int maxStackSize, Map<DataComponentType<?>, Object> components, Set<TagKey<Item>> tags) {
        Map<DataComponentType<?>, Object> all = new HashMap<>(components);
        all.put(DataComponents.MAX_STACK_SIZE, maxStackSize);
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(id), new Item(all, tags));
    }

    private static Item weapon(String id, double damage, double speed, TagKey<Item> tag) {
        return register(id, 1, Map.of(DataComponents.ATTRIBUTE_MODIFIERS, modifiers(
                new ItemAttributeModifiers.Entry(Attributes.ATTACK_DAMAGE, modifier("base_attack_damage", damage), EquipmentSlot.MAINHAND),
                new ItemAttributeModifiers.Entry(Attributes.ATTACK_SPEED, modifier("base_attack_speed", speed), EquipmentSlot.MAINHAND))),
                Optional.ofNullable(tag).map(Set::of).orElse(Set.of()));
    }

    private static ItemAttributeModifiers modifiers(ItemAttributeModifiers.Entry... entries) {
        return new ItemAttributeModifiers(List.of(entries));
    }

    private static AttributeModifier modifier(String id, double amount) {
        return new AttributeModifier(ResourceLocation.withDefaultNamespace(id), amount, AttributeModifier.Operation.ADD_VALUE);
    }
}
