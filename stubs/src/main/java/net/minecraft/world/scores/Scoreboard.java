/* Stand-in for the game's Scoreboard: its teams by name; a name is in one team at most. */
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, PlayerTeam> teams = new LinkedHashMap<>();

    public PlayerTeam getPlayerTeam(String name) { return teams.get(name); }

    public Collection<String> getTeamNames() { return teams.keySet(); }

    public PlayerTeam addPlayerTeam(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        PlayerTeam team = new PlayerTeam(name);
        teams.put(name, team);
        return team;
    }

    public boolean addPlayerToTeam(String player, PlayerTeam team) {
        for (PlayerTeam t : teams.values()) t.getPlayers().remove(player);
        return team.getPlayers().add(player);
    }
}
