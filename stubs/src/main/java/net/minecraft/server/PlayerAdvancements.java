/* Stand-in for the game's PlayerAdvancements: the criteria a player's triggers have reached, while listening. */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public class PlayerAdvancements {
    private boolean listening = true;
    private final List<String> triggered = new ArrayList<>();

    public void stopListening() { listening = false; }

    /** Reloads progress from the server's advancements, listening again. */
    public void reload(ServerAdvancementManager manager) { listening = true; }

    public void trigger(String criterion) {
        if (listening) triggered.add(criterion);
    }

    public List<String> getTriggered() { return triggered; }
}
