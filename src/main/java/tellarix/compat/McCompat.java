/*
 * Gathers thin static wrappers over Minecraft entity, item, team, particle, advancement and
 * attribute calls, so other code depends on these signatures instead of calling the game directly.
 * Most methods forward a single call or read or write a single field. The colour lookups map each
 * DyeColor to a fixed item. A group of weapon and range accessors return fixed false or null
 * results whatever their arguments. attributeValue folds item attribute modifiers into one number
 * by hand.
 */
package tellarix.compat;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.InstrumentComponent;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

/**
 * Static wrappers around Minecraft calls, so shared code reaches these APIs through one place.
 */
public final class McCompat {
    private McCompat() {}

    /**
     * The Minecraft version this build targets.
     */
    public static final String MC_VERSION = "1.21.10";

    /** The custom tag set on {@code entity}. */
    public static Set<String> tags(Entity entity) {
        return entity.getTags();
    }

    /** The stained-glass pane for {@code colour}. */
    public static Item pane(DyeColor colour) {
        // Every DyeColor constant has a case, so the switch needs no default; a null colour throws
        // NullPointerException here, unlike shulkerBox.
        return switch (colour) {
            case WHITE -> Items.WHITE_STAINED_GLASS_PANE;
            case ORANGE -> Items.ORANGE_STAINED_GLASS_PANE;
            case MAGENTA -> Items.MAGENTA_STAINED_GLASS_PANE;
            case LIGHT_BLUE -> Items.LIGHT_BLUE_STAINED_GLASS_PANE;
            case YELLOW -> Items.YELLOW_STAINED_GLASS_PANE;
            case LIME -> Items.LIME_STAINED_GLASS_PANE;
            case PINK -> Items.PINK_STAINED_GLASS_PANE;
            case GRAY -> Items.GRAY_STAINED_GLASS_PANE;
            case LIGHT_GRAY -> Items.LIGHT_GRAY_STAINED_GLASS_PANE;
            case CYAN -> Items.CYAN_STAINED_GLASS_PANE;
            case PURPLE -> Items.PURPLE_STAINED_GLASS_PANE;
            case BLUE -> Items.BLUE_STAINED_GLASS_PANE;
            case BROWN -> Items.BROWN_STAINED_GLASS_PANE;
            case GREEN -> Items.GREEN_STAINED_GLASS_PANE;
            case RED -> Items.RED_STAINED_GLASS_PANE;
            case BLACK -> Items.BLACK_STAINED_GLASS_PANE;
        };
    }

    /** {@code target.interactAt(who, hit, hand)}. */
    public static InteractionResult interactAt(Entity target, Player who, Vec3 hit, InteractionHand hand) {
        return target.interactAt(who, hit, hand);
    }

    /** {@code who.interactOn(target, hand)}; {@code hit} is not used here. */
    public static InteractionResult interactOn(Player who, Entity target, InteractionHand hand, Vec3 hit) {
        // The player comes first here, the reverse of interactAt, and the hit vector is ignored.
        return who.interactOn(target, hand);
    }

    /** Copies of the non-empty stacks of a container such as a shulker box. */
    public static List<ItemStack> nonEmptyItems(ItemContainerContents box) {
        List<ItemStack> out = new ArrayList<>();
        // Collects the copies into a fresh ArrayList that the caller may modify.
        for (ItemStack stack : box.nonEmptyItemsCopy()) out.add(stack);
        return out;
    }

    /** Set a scoreboard team's chat colour. */
    public static void setTeamColour(PlayerTeam team, ChatFormatting colour) {
        team.setColor(colour);
    }

    /** Whether a scoreboard team is set to {@code colour}. */
    public static boolean teamColourIs(PlayerTeam team, ChatFormatting colour) {
        return team.getColor() == colour;
    }

    /** {@link PlayerTeam#setPlayerPrefix}. */
    public static void setTeamPrefix(PlayerTeam team, Component prefix) {
        team.setPlayerPrefix(prefix);
    }

    /** An {@code ITEM} particle carrying {@code stack}. */
    public static ItemParticleOption itemParticle(ItemStack stack) {
        return new ItemParticleOption(ParticleTypes.ITEM, stack);
    }

    /** {@code type == EntityType.PLAYER}. */
    public static boolean isPlayerType(EntityType<?> type) {
        return type == EntityType.PLAYER;
    }

    /** {@link EntityType#is}. */
    public static boolean entityTypeIs(EntityType<?> type, TagKey<EntityType<?>> tag) {
        return type.is(tag);
    }

    /**
     * Returns the lightning-bolt entity type constant.
     */
    public static EntityType<net.minecraft.world.entity.LightningBolt> lightningBolt() {
        return EntityType.LIGHTNING_BOLT;
    }

    /** The dye item for {@code colour}. */
    public static Item dye(DyeColor colour) {
        return switch (colour) {
            case WHITE -> Items.WHITE_DYE;
            case ORANGE -> Items.ORANGE_DYE;
            case MAGENTA -> Items.MAGENTA_DYE;
            case LIGHT_BLUE -> Items.LIGHT_BLUE_DYE;
            case YELLOW -> Items.YELLOW_DYE;
            case LIME -> Items.LIME_DYE;
            case PINK -> Items.PINK_DYE;
            case GRAY -> Items.GRAY_DYE;
            case LIGHT_GRAY -> Items.LIGHT_GRAY_DYE;
            case CYAN -> Items.CYAN_DYE;
            case PURPLE -> Items.PURPLE_DYE;
            case BLUE -> Items.BLUE_DYE;
            case BROWN -> Items.BROWN_DYE;
            case GREEN -> Items.GREEN_DYE;
            case RED -> Items.RED_DYE;
            case BLACK -> Items.BLACK_DYE;
        };
    }

    /** The shulker-box item in {@code colour} (or the plain box for {@code null}). */
    public static Item shulkerBox(DyeColor colour) {
        // The null check must come before the switch, because switching on null throws
        // NullPointerException.
        if (colour == null) return Items.SHULKER_BOX;
        return switch (colour) {
            case WHITE -> Items.WHITE_SHULKER_BOX;
            case ORANGE -> Items.ORANGE_SHULKER_BOX;
            case MAGENTA -> Items.MAGENTA_SHULKER_BOX;
            case LIGHT_BLUE -> Items.LIGHT_BLUE_SHULKER_BOX;
            case YELLOW -> Items.YELLOW_SHULKER_BOX;
            case LIME -> Items.LIME_SHULKER_BOX;
            case PINK -> Items.PINK_SHULKER_BOX;
            case GRAY -> Items.GRAY_SHULKER_BOX;
            case LIGHT_GRAY -> Items.LIGHT_GRAY_SHULKER_BOX;
            case CYAN -> Items.CYAN_SHULKER_BOX;
            case PURPLE -> Items.PURPLE_SHULKER_BOX;
            case BLUE -> Items.BLUE_SHULKER_BOX;
            case BROWN -> Items.BROWN_SHULKER_BOX;
            case GREEN -> Items.GREEN_SHULKER_BOX;
            case RED -> Items.RED_SHULKER_BOX;
            case BLACK -> Items.BLACK_SHULKER_BOX;
        };
    }

    /** Send {@code text} to the player, in chat or on the action bar. */
    public static void sendMessage(ServerPlayer to, Component text, boolean actionBar) {
        to.displayClientMessage(text, actionBar);
    }

    /** {@code CriteriaTriggers.ENTITY_HURT_PLAYER.trigger(victim, source, original, dealt, blocked)}. */
    public static void triggerEntityHurtPlayer(ServerPlayer victim, DamageSource source,
            float original, float dealt, boolean blocked) {
        net.minecraft.advancements.CriteriaTriggers.ENTITY_HURT_PLAYER
                .trigger(victim, source, original, dealt, blocked);
    }

    /** {@code CriteriaTriggers.PLAYER_HURT_ENTITY.trigger(attacker, target, source, original, dealt, blocked)}. */
    public static void triggerPlayerHurtEntity(ServerPlayer attacker, Entity target, DamageSource source,
            float original, float dealt, boolean blocked) {
        net.minecraft.advancements.CriteriaTriggers.PLAYER_HURT_ENTITY
                .trigger(attacker, target, source, original, dealt, blocked);
    }

    /** The path of a stack's instrument id, or {@code null} when it has none. */
    public static String instrumentId(ItemStack stack) {
        // Returns null for a null or empty stack, for a stack with no instrument component, and
        // when the instrument has no key.
        if (stack == null || stack.isEmpty()) return null;
        InstrumentComponent c = stack.get(DataComponents.INSTRUMENT);
        if (c == null) return null;
        // Only the path of the key is kept and the namespace is dropped; for example,
        // "minecraft:some_horn" yields "some_horn".
        return c.instrument().key()
                .map(k -> k.location().getPath())
                .orElse(null);
    }

    /** Detach {@code p}'s advancement listeners; {@link #resumeAdvancementTriggers} re-attaches them. */
    public static void stopAdvancementTriggers(ServerPlayer p) {
        p.getAdvancements().stopListening();
    }

    /** Reload {@code p}'s advancements from the server, re-attaching their listeners. */
    public static void resumeAdvancementTriggers(ServerPlayer p, MinecraftServer server) {
        // Meant to follow stopAdvancementTriggers. It rebuilds the player's progress from the
        // server's advancement set rather than restoring the detached listeners as they were.
        p.getAdvancements().reload(server.getAdvancements());
    }

    /** Swing {@code e}'s arm. */
    public static void swing(LivingEntity e, InteractionHand hand) {
        e.swing(hand);
    }

    /** Whether {@code e} has just started a swing. */
    public static boolean justSwung(LivingEntity e) {
        // True only while swinging is set and swingTime has not yet counted past 0, that is, at
        // the start of a swing.
        return e.swinging && e.swingTime <= 0;
    }

    /** {@code e}'s invulnerability ticks. */
    public static int invulnerableTime(Entity e) {
        return e.invulnerableTime;
    }

    /** See {@link #invulnerableTime}. */
    public static void setInvulnerableTime(Entity e, int ticks) {
        // Writes the field directly, with no clamping, so a negative value is stored as given.
        e.invulnerableTime = ticks;
    }

    /** Drop {@code stack} from {@code p}. */
    public static ItemEntity drop(Player p, ItemStack stack, boolean scatter) {
        return p.drop(stack, scatter);
    }

    /** Drop {@code stack} from {@code p}, optionally recording the player as thrower. */
    public static ItemEntity drop(Player p, ItemStack stack, boolean scatter, boolean thrown) {
        // This overload also forwards the thrown flag; the three-argument form leaves that choice
        // to the game.
        return p.drop(stack, scatter, thrown);
    }

    /** {@code inv.placeItemBackInInventory(stack)}. */
    public static void placeBack(net.minecraft.world.entity.player.Inventory inv, ItemStack stack) {
        inv.placeItemBackInInventory(stack);
    }

    /** Whether the block state blocks motion. */
    public static boolean blocksMotion(net.minecraft.world.level.block.state.BlockState state) {
        return state.blocksMotion();
    }

    /** Mark {@code e}'s velocity dirty so it is sent to clients. */
    public static void markVelocityDirty(Entity e) {
        e.hurtMarked = true;
    }

    /** {@code e.setInvulnerable(on)}. */
    public static void setInvulnerable(Entity e, boolean on) {
        e.setInvulnerable(on);
    }

    /** A new TNT minecart in {@code level}. */
    public static net.minecraft.world.entity.vehicle.MinecartTNT newTntMinecart(net.minecraft.world.level.Level level) {
        // Only constructs the minecart. The caller must position it and add it to the level.
        return new net.minecraft.world.entity.vehicle.MinecartTNT(net.minecraft.world.entity.EntityType.TNT_MINECART, level);
    }

    /** Always {@code false} here. */
    public static boolean hasKineticWeapon(ItemStack stack) {
        // Like the related accessors below, this ignores its argument, so callers always see no
        // kinetic, piercing or attack-range data and no spear.
        return false;
    }

    /** Always {@code false} here. */
    public static boolean hasPiercingWeapon(ItemStack stack) {
        return false;
    }

    /** Always {@code false} here. */
    public static boolean hasAttackRange(ItemStack stack) {
        return false;
    }

    /** Always {@code null} here. */
    public static net.minecraft.world.item.component.KineticWeapon kineticWeapon(ItemStack stack) {
        // Callers of the component accessors must handle null, since these never return a
        // component.
        return null;
    }

    /** Always {@code null} here. */
    public static net.minecraft.world.item.component.PiercingWeapon piercingWeapon(ItemStack stack) {
        return null;
    }

    /** Always {@code null} here. */
    public static net.minecraft.world.item.component.AttackRange attackRange(ItemStack stack) {
        return null;
    }

    /** Always {@code null} here. */
    public static net.minecraft.world.item.component.AttackRange defaultAttackRange(net.minecraft.world.entity.LivingEntity holder) {
        return null;
    }

    /** Always {@code false} here. */
    public static boolean isSpear(ItemStack stack) {
        return false;
    }

    /** Always {@code false} here. */
    public static boolean wasRecentlyStabbed(net.minecraft.world.entity.LivingEntity player,
            net.minecraft.world.entity.Entity inflictor, int ticks) {
        return false;
    }

    /** Whether water evaporates here &mdash; true in the Nether. */
    public static boolean waterEvaporates(net.minecraft.world.level.Level level,
            net.minecraft.core.BlockPos pos) {
        // Compares the dimension key with Level.NETHER by reference, so every other dimension
        // returns false; pos is not read.
        return level.dimension() == net.minecraft.world.level.Level.NETHER;
    }

    /**
     * Apply the {@code attribute} modifiers of {@code mods} on equipment {@code slot} to {@code base}: flat
     * additions first, then every other amount as one summed multiplier.
     */
    public static double attributeValue(net.minecraft.world.item.component.ItemAttributeModifiers mods,
            net.minecraft.core.Holder<net.minecraft.world.entity.ai.attributes.Attribute> attribute,
            double base, net.minecraft.world.entity.EquipmentSlot slot) {
        if (mods == null) return base;
        // The lambda needs mutable accumulators, so a two-slot array holds the flat sum in slot 0
        // and the multiplier sum in slot 1.
        double[] acc = {base, 0.0};
        mods.forEach(slot, (attr, mod) -> {
            if (!attr.is(attribute)) return;
            // Every operation other than ADD_VALUE is summed into one multiplier, not compounded.
            // Example: base 4, an addition of 2, and multipliers of 0.5 and 0.1 give (4 + 2) * (1
            // + 0.6) = 9.6.
            if (mod.operation() == net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE) acc[0] += mod.amount();
            else acc[1] += mod.amount();
        });
        // A null mods, or one with no entry for the attribute, returns base unchanged, because the
        // multiplier sum stays 0.
        return acc[0] * (1.0 + acc[1]);
    }

    /** {@code key} as its namespaced string, or {@code null}. */
    public static String keyString(ResourceKey<?> key) {
        // For example, a key for "minecraft:overworld" gives that full string here and "overworld"
        // from keyPath.
        return key == null ? null : key.location().toString();
    }

    /** {@code key}'s path, or {@code null}. */
    public static String keyPath(ResourceKey<?> key) {
        return key == null ? null : key.location().getPath();
    }

    /** Always {@code true} here. */
    public static boolean inValidBounds(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos) {
        // Returns true whatever the level and position; the range checks live in VexBounds.
        return true;
    }
}
