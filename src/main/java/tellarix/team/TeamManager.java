/*
 * Reads the running server's scoreboard teams for the team commands: their names, and for one
 * team the members that are tracked bots.
 */
package tellarix.team;

import java.util.Collection;
import java.util.List;

import net.minecraft.world.scores.PlayerTeam;

import tellarix.TellaRix;
import tellarix.bot.BotManager;

/** Bot teams, backed by the server's scoreboard teams. */
public final class TeamManager {
    private TeamManager() {}

    /** A team and the bots in it. */
    public static final class BotTeam {
        private final String name;
        private final List<String> botNames;

        BotTeam(String name, List<String> botNames) {
            this.name = name;
            this.botNames = botNames;
        }

        public String getName() { return name; }

        public List<String> getBotNames() { return botNames; }
    }

    /** The names of the server's teams, read each call. */
    public static Collection<String> teamNames() {
        return TellaRix.SERVER.getScoreboard().getTeamNames();
    }

    /** The team named {@code name} with its tracked bots, or null when there is no such team. */
    public static BotTeam get(String name) {
        PlayerTeam team = TellaRix.SERVER.getScoreboard().getPlayerTeam(name);
        if (team == null) return null;
        return new BotTeam(team.getName(), team.getPlayers().stream().filter(BotManager::isTrackedBotName).toList());
    }
}
