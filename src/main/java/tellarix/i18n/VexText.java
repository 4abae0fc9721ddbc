/* Builds the chat text the mod sends. */
package tellarix.i18n;

import net.minecraft.network.chat.Component;

/** Chat text helpers. */
public final class VexText {
    private VexText() {}

    /** {@code text} as it stands, formatting codes included. */
    public static Component literal(String text) {
        return Component.literal(text);
    }
}
