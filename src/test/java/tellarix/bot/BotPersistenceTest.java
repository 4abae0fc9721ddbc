/*
 * Checks the bot roster across restarts, using two servers that share one temp directory. With
 * botdontleave on, a bot comes back as a BotPlayer with its dimension, position, yaw, health,
 * inventory, offhand and ender chest. With the setting off, an existing roster is deleted at start
 * and none is written at stop. A real player who joins under a saved bot name keeps their own
 * items and health.
 */
package tellarix.bot;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import tellarix.TestServer;
import tellarix.bot.ai.ItemEvaluator;
import tellarix.fakeplayer.bot.BotPlayer;

class BotPersistenceTest {
    @TempDir Path dir;

    Path roster() { return dir.resolve("tellarix_bots.json"); }

    /**
     * BotSettings.load trims this value and parses it with Boolean.parseBoolean, so "true" turns
     * botDontLeave on. Without this file the setting stays off.
     */
    void settingOn() throws Exception { Files.writeString(dir.resolve("tellarix.properties"), "botdontleave=true\n"); }

    @Test void botsComeBackWithTheirPlaceGearAndHealth() throws Exception {
        settingOn();
        MinecraftServer first = TestServer.start(dir);
        assertTrue(BotManager.queueSpawn(first, "Keeper", 12.5, 70, -3, 90f, 10f, "minecraft:the_nether"));
        TestServer.tick(first, 1);
        ServerPlayer bot = first.getPlayerList().getPlayerByName("Keeper");
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        sword.enchant(first.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                .get(ResourceLocation.withDefaultNamespace("sharpness")).orElseThrow(), 3);
        bot.getInventory().setItem(0, sword);
        // Slot 40 of a player inventory is the offhand.
        bot.getInventory().setItem(40, new ItemStack(Items.SHIELD));
        bot.getEnderChestInventory().setItem(5, new ItemStack(Items.BREAD, 17));
        bot.setPos(14, 71, -2);
        bot.setHealth(6.5f);
        TestServer.stop(first);

        MinecraftServer second = TestServer.start(dir);
        // The test expects the restored bot to be online after a single tick, just as a queued bot
        // is.
        TestServer.tick(second, 1);
        ServerPlayer back = second.getPlayerList().getPlayerByName("Keeper");
        assertInstanceOf(BotPlayer.class, back);
        assertEquals("minecraft:the_nether", back.level().dimension().location().toString());
        assertEquals(14.0, back.getX());
        // The yaw of 90 was set only when the bot was queued, so after the restart it can only
        // have come from the roster.
        assertEquals(90f, back.getYRot());
        assertEquals(6.5f, back.getHealth());
        // Sharpness 3 has to come through ItemJson's enchantment map, which pairs each enchantment
        // id with its level.
        assertEquals(3, ItemEvaluator.enchantLevel(back.getInventory().getItem(0), "sharpness"));
        assertTrue(back.getInventory().getItem(40).is(Items.SHIELD));
        assertEquals(17, back.getEnderChestInventory().getItem(5).getCount());
        TestServer.stop(second);
    }

    @Test void settingOffRemovesTheRosterAndWritesNone() throws Exception {
        // There is no properties file in this test, so botDontLeave is false when the server
        // starts.
        Files.writeString(roster(), "{\"bots\":[{\"name\":\"Ghost\",\"dim\":\"minecraft:overworld\",\"x\":0,\"y\":64,\"z\":0,\"yaw\":0,\"pitch\":0}]}");
        MinecraftServer server = TestServer.start(dir);
        // This is checked before any tick, so the roster must be deleted during onServerStarted
        // itself.
        assertFalse(Files.exists(roster()));
        TestServer.tick(server, 1);
        assertNull(server.getPlayerList().getPlayerByName("Ghost"));
        TestServer.bot(server, "Unsaved", 0, 0);
        TestServer.stop(server);
        assertFalse(Files.exists(roster()));
    }

    @Test void realPlayerWithASavedNameKeepsTheirGear() throws Exception {
        settingOn();
        Files.writeString(roster(), "{\"bots\":[{\"name\":\"Taken\",\"dim\":\"minecraft:overworld\",\"x\":0,\"y\":64,\"z\":0,\"yaw\":0,\"pitch\":0,"
                + "\"health\":3,\"inv\":{\"0\":{\"id\":\"minecraft:bread\",\"count\":1}}}]}");
        MinecraftServer server = TestServer.start(dir);
        // The player joins before the first tick. queueSpawn refuses a name that is already
        // online, and BotManager.tick skips a name that joined in the meantime.
        ServerPlayer player = TestServer.join(server, "Taken", 5, 5);
        player.getInventory().setItem(0, new ItemStack(Items.MACE));
        TestServer.tick(server, 2);
        assertSame(player, server.getPlayerList().getPlayerByName("Taken"));
        assertTrue(player.getInventory().getItem(0).is(Items.MACE));
        // 20 is a player's full health, which shows the saved health of 3 was not applied to this
        // real player.
        assertEquals(20f, player.getHealth());
        TestServer.stop(server);
    }
}
