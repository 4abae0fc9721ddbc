/*
 * Saves the bot roster to a JSON file and reloads it, gated by the botDontLeave setting. save
 * writes each live bot's dimension, position, rotation, health, inventory and ender chest. restore
 * reads the file, asks BotManager to queue a spawn for each entry, and keeps the accepted entries
 * in the shared pending map. onServerTick then waits until each name is online, applies that
 * entry's gear and health, and removes the entry. save and restore both clear pending first, so
 * only entries from the latest restore are ever applied.
 */
package tellarix.bot;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.ItemStack;

import tellarix.BotSettings;
import tellarix.TellaRix;
import tellarix.fakeplayer.bot.BotPlayer;
import tellarix.kit.ItemJson;

/**
 * The optional {@code botdontleave} persistence layer. With that setting off, any saved roster file
 * is removed and nothing is persisted. With it on, the set of bots, their position/dimension,
 * health, inventories and ender chests are written to a JSON file in the server directory on save;
 * on restore the bots are queued for respawn, and {@link #onServerTick} writes the saved items and
 * health back onto each bot once it is online.
 */
public final class BotPersistence {

    /**
     * Pretty printing keeps the saved file readable, and this one instance is used for both
     * writing and reading.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static final String FILE = "tellarix_bots.json";

    /**
     * Both save and the restore loop bound inventory indices by this value, so slots past 40 are
     * never written or restored.
     */
    private static final int SLOTS = 41; // main 0..35, armor 36..39, offhand 40

    /** name -> the saved record awaiting restore, populated on load and drained as bots come online. */
    private static final Map<String, JsonObject> pending = new HashMap<>();

    private BotPersistence() {}

    /**
     * save and restore resolve the same path beside the server files, and it is recomputed on each
     * call.
     */
    private static Path file(final MinecraftServer server) {
        return server.getServerDirectory().resolve(FILE);
    }

    /** Write the current roster if `botdontleave` is on, otherwise remove any stale roster file. */
    public static void save(final MinecraftServer server) {
        // Clearing here drops any entries still waiting from a restore, so they cannot be applied
        // after this save.
        pending.clear();
        if (!BotSettings.botDontLeave) {
            // A failed delete is ignored; restore will then find the file and try to delete it
            // again while the setting stays off.
            try { Files.deleteIfExists(file(server)); } catch (IOException ignored) {}
            return;
        }
        final JsonArray roster = new JsonArray();
        for (final String name : BotManager.getBotNames()) {
            // Prefer the online player; fall back to the tracked bot entity.
            ServerPlayer bot = server.getPlayerList().getPlayerByName(name);
            if (bot == null) bot = BotManager.trackedBotEntity(name);
            // Skip missing or dead bots, and anything that is not a bot.
            if (bot == null || (bot.isRemoved() ? bot.getHealth() <= 0f : !bot.isAlive()) || !(bot instanceof BotPlayer)) {
                // Removed entities count as dead only at 0 health or below, while live ones use
                // isAlive; a bot removed at 7.0 health is saved, and one removed at 0 is skipped.
                continue;
            }
            final JsonObject o = new JsonObject();
            o.addProperty("name", name);
            // The dimension is stored as its id string, such as minecraft:overworld, and is passed
            // back to queueSpawn as text.
            o.addProperty("dim", bot.level().dimension().location().toString());
            o.addProperty("x", bot.getX());
            o.addProperty("y", bot.getY());
            o.addProperty("z", bot.getZ());
            o.addProperty("yaw", bot.getYRot());
            o.addProperty("pitch", bot.getXRot());
            o.addProperty("health", bot.getHealth());
            final JsonObject inv = new JsonObject();
            final Inventory inventory = bot.getInventory();
            // Empty slots are left out, and keys are slot indices as strings, so the offhand stack
            // is stored under "40".
            for (int i = 0; i < SLOTS; i++) {
                final ItemStack stack = inventory.getItem(i);
                if (stack.isEmpty()) continue;
                final JsonElement el = ItemJson.encode(server, stack);
                // A stack that encodes to null is skipped, so that item is absent after restore,
                // which clears the inventory first.
                if (el != null) inv.add(String.valueOf(i), el);
            }
            o.add("inv", inv);
            final JsonObject ender = new JsonObject();
            final PlayerEnderChestContainer ec = bot.getEnderChestInventory();
            // The ender chest is bounded by its own container size rather than SLOTS.
            for (int i = 0; i < ec.getContainerSize(); i++) {
                final ItemStack stack = ec.getItem(i);
                if (stack.isEmpty()) continue;
                final JsonElement el = ItemJson.encode(server, stack);
                if (el != null) ender.add(String.valueOf(i), el);
            }
            o.add("ender", ender);
            roster.add(o);
        }
        try {
            final JsonObject root = new JsonObject();
            root.add("bots", roster);
            // The whole file is rewritten each time, and with zero bots it holds an empty bots
            // array.
            Files.writeString(file(server), GSON.toJson(root));
            TellaRix.LOGGER.info("[TellaRix] botdontleave: saved {} bot(s) for the next session", roster.size());
        } catch (IOException e) {
            TellaRix.LOGGER.error("[TellaRix] botdontleave: could not save the bot roster", e);
        }
    }

    /** Read the saved roster (if `botdontleave` is on) and queue the bots for respawn. */
    public static void restore(final MinecraftServer server) {
        pending.clear();
        final Path path = file(server);
        // With no file there is nothing to restore, and the setting is not checked in that case.
        if (!Files.exists(path)) return;
        if (!BotSettings.botDontLeave) {
            // With the setting off, a leftover roster is deleted, so it cannot be restored after
            // the setting is turned back on.
            try { Files.delete(path); } catch (IOException ignored) {}
            return;
        }
        final List<String> queued = new ArrayList<>();
        try {
            final JsonObject root = GSON.fromJson(Files.readString(path), JsonObject.class);
            // Malformed text throws and is caught below, while a JSON null or a root without bots
            // returns quietly.
            if (root == null || !root.has("bots")) return;
            for (final JsonElement el : root.getAsJsonArray("bots")) {
                final JsonObject o = el.getAsJsonObject();
                // A missing name or coordinate field throws and abandons the rest of the entries,
                // but bots already queued stay in pending.
                final String name = o.get("name").getAsString();
                final boolean ok = BotManager.queueSpawn(server, name,
                        o.get("x").getAsDouble(), o.get("y").getAsDouble(), o.get("z").getAsDouble(),
                        o.get("yaw").getAsFloat(), o.get("pitch").getAsFloat(), o.get("dim").getAsString());
                // Only accepted spawns are tracked, so rejected names never receive saved gear.
                if (ok) {
                    // If a name appears twice and both spawns are accepted, the later record
                    // replaces the earlier one here.
                    pending.put(name, o);
                    queued.add(name);
                }
            }
        } catch (Exception e) {
            TellaRix.LOGGER.error("[TellaRix] botdontleave: could not read the saved roster", e);
            return;
        }
        if (!queued.isEmpty()) {
            TellaRix.LOGGER.info("[TellaRix] botdontleave: restoring {} bot(s): {}", queued.size(), String.join(", ", queued));
        }
    }

    /**
     * Poll for restored bots that have come back online and write their saved inventory, ender
     * chest and health back onto them. Entries for names that are no longer tracked, or that belong
     * to a real player, are dropped. Called every server tick.
     */
    public static void onServerTick(final MinecraftServer server) {
        // Returns early once every restore has been handled, which is the usual case.
        if (pending.isEmpty()) return;
        // removeIf drops an entry when the lambda returns true, and returning false keeps it for
        // the next tick.
        pending.entrySet().removeIf(entry -> {
            if (!BotManager.isTrackedBotName(entry.getKey())) return true; // no longer a tracked bot
            final ServerPlayer bot = server.getPlayerList().getPlayerByName(entry.getKey());
            if (bot == null) return false; // not connected yet — keep waiting
            if (!(bot instanceof BotPlayer)) {
                // A REAL player owns this name: discard the saved gear rather than overwrite them.
                TellaRix.LOGGER.warn("[TellaRix] botdontleave: '{}' is a real player, not a bot — discarding the saved gear instead of overwriting them.", entry.getKey());
                return true;
            }
            final JsonObject o = entry.getValue();
            // Replace the current inventory with the saved one.
            final Inventory inv = bot.getInventory();
            // Clearing first means slots missing from the save end up empty instead of keeping
            // what the bot spawned with.
            inv.clearContent();
            if (o.has("inv")) {
                final JsonObject saved = o.getAsJsonObject("inv");
                for (final String key : saved.keySet()) {
                    // Keys must be numeric, and any index outside 0 to 40 is skipped.
                    final int slot = Integer.parseInt(key);
                    if (slot < 0 || slot >= SLOTS) continue;
                    final ItemStack st = ItemJson.decode(server, saved.get(key));
                    if (!st.isEmpty()) inv.setItem(slot, st);
                }
            }
            if (o.has("ender")) {
                final PlayerEnderChestContainer ec = bot.getEnderChestInventory();
                final JsonObject saved = o.getAsJsonObject("ender");
                for (final String key : saved.keySet()) {
                    final int slot = Integer.parseInt(key);
                    if (slot < 0 || slot >= ec.getContainerSize()) continue;
                    final ItemStack st = ItemJson.decode(server, saved.get(key));
                    if (!st.isEmpty()) ec.setItem(slot, st);
                }
            }
            // Restore health, clamped to this bot's current max health.
            if (o.has("health")) {
                final float hp = o.get("health").getAsFloat();
                // Saved health of 0 or less is ignored; a saved 30.0 with a max of 20.0 sets 20.0.
                if (hp > 0f) bot.setHealth(Math.min(hp, bot.getMaxHealth()));
            }
            TellaRix.LOGGER.info("[TellaRix] botdontleave: restored '{}'", entry.getKey());
            // The entry is removed once applied, so each bot is restored only once per restore.
            return true;
        });
    }
}
