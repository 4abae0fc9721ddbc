/*
 * Turns an item stack into JSON and back: the item id, the count, and the enchantments as id to
 * level. Enchantments are looked up in the server's registry; an unknown item id decodes to the
 * empty stack, and an unknown enchantment is left off.
 */
package tellarix.kit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/** JSON form of item stacks. */
public final class ItemJson {
    private ItemJson() {}

    /** The stack as JSON, or null for an empty stack. */
    public static JsonElement encode(final MinecraftServer server, final ItemStack stack) {
        if (stack.isEmpty()) return null;
        final JsonObject o = new JsonObject();
        o.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
        o.addProperty("count", stack.getCount());
        final ItemEnchantments enchants = stack.get(DataComponents.ENCHANTMENTS);
        if (enchants != null && !enchants.isEmpty()) {
            final JsonObject levels = new JsonObject();
            for (final Holder<Enchantment> h : enchants.keySet()) {
                h.unwrapKey().ifPresent(k -> levels.addProperty(k.location().toString(), enchants.getLevel(h)));
            }
            o.add("enchantments", levels);
        }
        return o;
    }

    /** The stack that {@link #encode} wrote. */
    public static ItemStack decode(final MinecraftServer server, final JsonElement json) {
        final JsonObject o = json.getAsJsonObject();
        final Optional<Item> item = BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(o.get("id").getAsString()));
        if (item.isEmpty()) return ItemStack.EMPTY;
        final ItemStack stack = new ItemStack(item.get(), o.has("count") ? o.get("count").getAsInt() : 1);
        if (o.has("enchantments")) {
            final Registry<Enchantment> registry = server.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
            for (final Map.Entry<String, JsonElement> e : o.getAsJsonObject("enchantments").entrySet()) {
                registry.get(ResourceLocation.parse(e.getKey())).ifPresent(h -> stack.enchant(h, e.getValue().getAsInt()));
            }
        }
        return stack;
    }
}
