/*
 * Holds the bot settings, read at server start from tellarix.properties in the server directory.
 * A missing file or key leaves a setting off.
 */
package tellarix;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.server.MinecraftServer;

/** Server-wide bot settings. */
public final class BotSettings {

    private static final String FILE = "tellarix.properties";

    /** Keep the bot roster across restarts (see BotPersistence). */
    public static boolean botDontLeave;

    private BotSettings() {}

    /** Read the settings file in the server directory. */
    public static void load(final MinecraftServer server) {
        final Properties props = new Properties();
        final Path path = server.getServerDirectory().resolve(FILE);
        if (Files.exists(path)) {
            try (Reader in = Files.newBufferedReader(path)) {
                props.load(in);
            } catch (IOException e) {
                TellaRix.LOGGER.error("[TellaRix] could not read {}", FILE, e);
            }
        }
        botDontLeave = Boolean.parseBoolean(props.getProperty("botdontleave", "false").trim());
    }
}
