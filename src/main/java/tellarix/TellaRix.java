/*
 * Holds mod-wide values: the mod id, a logger named after it, the version-check channel id, and a
 * mutable static slot for the running server.
 */
package tellarix;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Static constants shared across the mod. */
public final class TellaRix {

    public static final String MOD_ID = "tellarix";

    private TellaRix() {}

    /**
     * MOD_ID is a compile-time constant, so the logger name is fixed no matter how the fields are
     * ordered.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /** The version-check plugin channel. */
    public static final ResourceLocation VERSION_CHANNEL = ResourceLocation.parse("tellarix:version_check");

    /** The running server instance. */
    public static MinecraftServer SERVER;
}
