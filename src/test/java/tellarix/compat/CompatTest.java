/*
 * Checks the helpers that bridge game versions. They cover attribute values summed from an item's
 * modifiers for one attribute in one slot, the block-bounds check against a level's height and the
 * chunk coordinate limit, water evaporating in the nether, and wrappers for advancement triggers,
 * team colour, item drops and goat-horn instrument ids. Servers and levels are built directly,
 * without the mod's hooks.
 */
package tellarix.compat;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.PlayerTeam;

class CompatTest {
    @TempDir Path dir;

    static ItemAttributeModifiers.Entry damage(double amount, Operation op) {
        return new ItemAttributeModifiers.Entry(Attributes.ATTACK_DAMAGE,
                new AttributeModifier(ResourceLocation.withDefaultNamespace("test"), amount, op), EquipmentSlot.MAINHAND);
    }

    @Test void itemAttrsReadOneAttributeInOneSlot() {
        ItemAttributeModifiers sword = new ItemStack(Items.DIAMOND_SWORD).get(DataComponents.ATTRIBUTE_MODIFIERS);
        // The expected 7.0 is the base 1.0 plus the diamond sword's +6 main-hand damage. Attack
        // speed is 4.0 − 2.4 = 1.6, which needs a tolerance.
        assertEquals(7.0, VexItemAttrs.compute(sword, Attributes.ATTACK_DAMAGE, 1.0, EquipmentSlot.MAINHAND));
        assertEquals(1.6, VexItemAttrs.compute(sword, Attributes.ATTACK_SPEED, 4.0, EquipmentSlot.MAINHAND), 1e-9);
        // Asking for the wrong slot, passing null modifiers, or asking for an attribute the sword
        // lacks (armor) each leaves the base value unchanged.
        assertEquals(1.0, VexItemAttrs.compute(sword, Attributes.ATTACK_DAMAGE, 1.0, EquipmentSlot.OFFHAND));
        assertEquals(1.0, VexItemAttrs.compute(null, Attributes.ATTACK_DAMAGE, 1.0, EquipmentSlot.MAINHAND));
        assertEquals(0.0, VexItemAttrs.compute(sword, Attributes.ARMOR, 0.0, EquipmentSlot.MAINHAND));
        ItemAttributeModifiers mixed = new ItemAttributeModifiers(List.of(damage(2, Operation.ADD_VALUE),
                damage(0.5, Operation.ADD_MULTIPLIED_TOTAL), damage(0.1, Operation.ADD_MULTIPLIED_BASE)));
        // Start with 4.0 + 2 = 6.0. ADD_MULTIPLIED_BASE then adds 0.1 × the base of 4.0, giving
        // 6.4. ADD_MULTIPLIED_TOTAL then multiplies by 1.5, giving 9.6. The multiplier applies to
        // the base passed in, not to the running sum.
        assertEquals(9.6, McCompat.attributeValue(mixed, Attributes.ATTACK_DAMAGE, 4.0, EquipmentSlot.MAINHAND), 1e-9);
        // Modifiers for other attributes are ignored, so attack speed keeps its base of 4.0.
        assertEquals(4.0, McCompat.attributeValue(mixed, Attributes.ATTACK_SPEED, 4.0, EquipmentSlot.MAINHAND));
    }

    @Test void boundsFollowTheLevelsHeightAndTheChunkLimit() {
        MinecraftServer server = new MinecraftServer(dir);
        Level overworld = server.overworld();
        // edge is the last block of the highest chunk, and low is the first block of the lowest
        // chunk. One block past either one is out of bounds.
        int edge = ChunkPos.MAX_COORDINATE_VALUE * 16 + 15, low = -ChunkPos.MAX_COORDINATE_VALUE * 16;
        assertTrue(VexBounds.inBounds(overworld, new BlockPos(edge, -64, low)));
        // The overworld accepts y from −64 up to 319 inclusive. 320 and −65 are outside.
        assertTrue(VexBounds.inBounds(overworld, new BlockPos(0, 319, 0)));
        assertFalse(VexBounds.inBounds(overworld, new BlockPos(0, 320, 0)));
        assertFalse(VexBounds.inBounds(overworld, new BlockPos(0, -65, 0)));
        assertFalse(VexBounds.inBounds(overworld, new BlockPos(edge + 1, 0, 0)));
        assertFalse(VexBounds.inBounds(overworld, new BlockPos(0, 0, low - 1)));
        // A nether level built directly. y 256 is expected to be out of bounds, and water placed
        // in it is expected to evaporate, unlike in the overworld.
        Level nether = new Level(Level.NETHER, 0, 255);
        assertFalse(VexBounds.inBounds(nether, new BlockPos(0, 256, 0)));
        assertTrue(McCompat.waterEvaporates(nether, BlockPos.containing(0, 0, 0)));
        assertFalse(McCompat.waterEvaporates(overworld, BlockPos.containing(0, 0, 0)));
    }

    @Test void wrappersReachPlayersTeamsAndLevels() {
        MinecraftServer server = new MinecraftServer(dir);
        ServerPlayer player = new ServerPlayer(server, server.overworld(), "Tester");
        // A trigger fired between stop and resume is not recorded, so only the player_hurt_entity
        // fired after resume appears.
        McCompat.stopAdvancementTriggers(player);
        McCompat.triggerEntityHurtPlayer(player, null, 1f, 1f, false);
        McCompat.resumeAdvancementTriggers(player, server);
        McCompat.triggerPlayerHurtEntity(player, player, null, 1f, 1f, false);
        assertEquals(List.of("player_hurt_entity"), player.getAdvancements().getTriggered());
        PlayerTeam team = server.getScoreboard().addPlayerTeam("red");
        McCompat.setTeamColour(team, ChatFormatting.RED);
        assertTrue(McCompat.teamColourIs(team, ChatFormatting.RED));
        // drop returns the item entity it spawned, and that entity must be in the overworld's
        // entity list.
        assertTrue(server.overworld().getEntities().contains(McCompat.drop(player, new ItemStack(Items.BREAD), false)));
        // A new goat horn is expected to give the instrument path ponder_goat_horn. A stack with
        // no instrument gives null.
        assertEquals("ponder_goat_horn", McCompat.instrumentId(new ItemStack(Items.GOAT_HORN)));
        assertNull(McCompat.instrumentId(new ItemStack(Items.BREAD)));
    }
}
