/* Stand-in for the game's ResourceLocation: a namespaced id such as minecraft:overworld. */
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {
    public static ResourceLocation parse(String id) {
        int colon = id.indexOf(':');
        // Nothing is checked here, unlike the game's parse, which throws on invalid characters.
        return colon < 0 ? withDefaultNamespace(id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation("minecraft", path);
    }

    @Override
    public String toString() {
        return getNamespace + ":" + getPath;
    }
}
