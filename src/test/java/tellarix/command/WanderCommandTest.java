/*
 * Runs the /tellarix wander and /tellarix team commands through the dispatcher as an operator
 * console, on a new server in a temp directory for each test. The tests check that a bot stays
 * inside its circle and stands still after stop, that the radius must be 3 to 64, that unknown
 * names and non-operators are refused, what counts stop and show return, and that a team command
 * acts only on the team's tracked bots. Every feedback line goes into said, and last reads the
 * newest one.
 */
package tellarix.command;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import tellarix.TestServer;
import tellarix.wander.WanderAreas;

class WanderCommandTest {
    @TempDir Path dir;
    MinecraftServer server;
    final List<String> said = new ArrayList<>();

    @BeforeEach void start() { server = TestServer.start(dir); }

    @AfterEach void stop() { TestServer.stop(server); }

    int run(String command) throws CommandSyntaxException { return TestServer.run(server, said, command); }

    /**
     * This throws when said is empty, so call it only after a command that has sent feedback.
     */
    String last() { return said.get(said.size() - 1); }

    @Test void botWandersInsideItsAreaUntilStopped() throws Exception {
        ServerPlayer bot = TestServer.bot(server, "Wanda", 100.5, 100.5);
        ServerPlayer watcher = TestServer.join(server, "Watcher", 100, 90);
        assertEquals(1, run("tellarix wander Wanda 8 100 64 100"));
        assertTrue(last().contains("will wander within §e8§r blocks"));
        assertEquals(64, watcher.particlesSeen);
        Vec3 centre = WanderAreas.get("Wanda").centre();
        double farthest = 0;
        // 600 ticks at 0.2 blocks a tick is up to 120 blocks of walking, which is enough to reach
        // several random targets. The bot and the centre are both at y 64, so distanceTo measures
        // the distance across the ground.
        for (int i = 0; i < 600; i++) {
            TestServer.tick(server, 1);
            farthest = Math.max(farthest, bot.position().distanceTo(centre));
        }
        // More than 1 shows the bot walked away from its start. At most 8 shows it never left the
        // circle.
        assertTrue(farthest > 1 && farthest <= 8, "farthest " + farthest);
        assertEquals(1, run("tellarix wander Wanda show"));
        assertEquals(128, watcher.particlesSeen);
        run("tellarix wander Wanda stop");
        Vec3 stopped = bot.position();
        // stop removes both the area and the current target, so after 20 ticks the bot must still
        // be where it stopped.
        TestServer.tick(server, 20);
        assertEquals(stopped, bot.position());
    }

    @Test void radiusNamesAndPermissionAreChecked() throws Exception {
        // These are Brigadier's integer-range messages, so the radius argument is bounded from 3
        // to 64 inclusive.
        assertEquals("Integer must not be less than 3, found 2",
                assertThrows(CommandSyntaxException.class, () -> run("tellarix wander Nobody 2")).getMessage());
        assertEquals("Integer must not be more than 64, found 65",
                assertThrows(CommandSyntaxException.class, () -> run("tellarix wander Nobody 65")).getMessage());
        // The radius is valid but the name is neither a tracked bot nor online, so runForEach
        // sends the failure and returns 0.
        assertEquals(0, run("tellarix wander Nobody 8"));
        assertTrue(last().contains("No bot or player named"));
        ServerPlayer player = TestServer.join(server, "Plain", 0, 0);
        // A plain player's command source is expected to be refused with a CommandSyntaxException,
        // and no area is set.
        assertThrows(CommandSyntaxException.class,
                () -> server.getCommands().getDispatcher().execute("tellarix wander Plain 8", player.createCommandSourceStack()));
        assertNull(WanderAreas.get("Plain"));
    }

    @Test void stopCountsOnlyClearedAreasAndShowNeedsOne() throws Exception {
        TestServer.join(server, "Walker", 30, 40);
        // The lowercase "walker" finds the online "Walker". runForEach passes on the online
        // player's scoreboard name, so the area is stored under "Walker". With no centre given,
        // the area's x comes from the player's x of 30.
        assertEquals(1, run("tellarix wander walker 5"));
        assertEquals(30.0, WanderAreas.get("Walker").x());
        // stop returns 1 for each target named, whether or not it had an area. Only the count in
        // the message changes, from 1 to 0 on the second stop.
        assertEquals(1, run("tellarix wander Walker stop"));
        assertTrue(last().contains("(1 had an area)"));
        assertEquals(1, run("tellarix wander Walker stop"));
        assertTrue(last().contains("(0 had an area)"));
        // show returns 0 and sends a failure when the target has no area.
        assertEquals(0, run("tellarix wander Walker show"));
        assertTrue(last().contains("has no wander area"));
    }

    @Test void teamWandersOnlyItsBots() throws Exception {
        TestServer.bot(server, "Crew1", 0, 0);
        TestServer.bot(server, "Crew2", 50, 0);
        TestServer.join(server, "Guest", 9, 9);
        var team = server.getScoreboard().addPlayerTeam("crew");
        for (String name : List.of("Crew1", "Crew2", "Guest")) server.getScoreboard().addPlayerToTeam(name, team);
        var dispatcher = server.getCommands().getDispatcher();
        // Bot names are suggested before player names. "Cr" matches only the two bots.
        assertEquals(List.of("Crew1", "Crew2"), dispatcher.getCompletionSuggestions("tellarix wander Cr", server.createCommandSourceStack()).get().getList());
        assertEquals(List.of("crew"), dispatcher.getCompletionSuggestions("tellarix team c", server.createCommandSourceStack()).get().getList());
        // The team crew has three members, but TeamManager.get keeps only the tracked bots, so the
        // command acts on Crew1 and Crew2 and returns 2. Guest gets no area.
        assertEquals(2, run("tellarix team crew 6"));
        assertNull(WanderAreas.get("Guest"));
        assertEquals(2, run("tellarix team crew show"));
        assertEquals(2, run("tellarix team crew stop"));
        assertTrue(last().contains("Team §ecrew§r stopped wandering (2 had an area)"));
    }

    @Test void missingOrBotlessTeamFails() throws Exception {
        assertEquals(0, run("tellarix team ghosts 6"));
        assertTrue(last().contains("No team named"));
        TestServer.join(server, "Loner", 0, 0);
        // The team exists, but its only member is a plain player, so its bot list is empty and the
        // command fails with 0.
        server.getScoreboard().addPlayerToTeam("Loner", server.getScoreboard().addPlayerTeam("solo"));
        assertEquals(0, run("tellarix team solo stop"));
        assertTrue(last().contains("has no bots"));
    }
}
