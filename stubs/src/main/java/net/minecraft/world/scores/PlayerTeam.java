/* Stand-in for the game's PlayerTeam: a scoreboard team, its members' names, colour and prefix. */
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public class PlayerTeam {
    private final String name;
    private final Set<String> players = new LinkedHashSet<>();
    private ChatFormatting color = ChatFormatting.RESET;
    private Component playerPrefix = Component.literal("");

    public PlayerTeam(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    public Collection<String> getPlayers() { return players; }

    /**
     * The setters notify no scoreboard, unlike the game's team, which reports each change.
     */
    public void setColor(ChatFormatting color) { this.color = color; }

    public ChatFormatting getColor() { return color; }

    public void setPlayerPrefix(Component prefix) { this.playerPrefix = prefix; }
}
