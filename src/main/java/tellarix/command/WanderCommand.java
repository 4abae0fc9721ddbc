/*
 * Registers operator-only wander commands that turn either a bot target argument or a named team
 * into a list of bot names, then pass that list to one shared apply routine. forBots collects
 * names through BotTargetArgument.runForEach. forTeam looks the team up in TeamManager and reports
 * a missing or empty team before any area is touched. apply then sets, clears or previews areas
 * through WanderAreas, and phrases its feedback for a single bot, a bot count, or a team. Each
 * path returns a Brigadier result count, where 0 marks failure.
 */
package tellarix.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import tellarix.i18n.VexText;
import tellarix.team.TeamManager;
import tellarix.wander.WanderAreas;

/**
 * {@code wander ...} &mdash; give one or many bots (or a team) a circular wander area, show / stop it.
 *
 * <pre>
 *   wander &lt;bot|player&gt; &lt;radius&gt;          wander ±radius around the sender (or each bot's own spot)
 *   wander &lt;bot|player&gt; &lt;radius&gt; &lt;pos&gt;    ... around a specific position
 *   wander &lt;bot|player&gt; stop             stop wandering
 *   wander &lt;bot|player&gt; show             re-show the wander-area ring
 *   &lt;name&gt; &lt;team&gt; &lt;radius&gt; [pos]          the same, for every bot in that team
 *   &lt;name&gt; &lt;team&gt; stop|show
 * </pre>
 *
 * Operator (level&nbsp;2) command.
 */
public final class WanderCommand {
    private WanderCommand() {}

    /**
     * Both node() and teamNode() use this in requires(), so the team form is gated exactly like
     * the per-bot form.
     */
    private static boolean op(CommandSourceStack s) {
        return Commands.hasPermission(2).test(s);
    }

    /** The {@code wander ...} literal subtree. */
    public static LiteralArgumentBuilder<CommandSourceStack> node() {
        // The stop and show literals pass a null pos and a radius of -1 because those modes ignore
        // both; Brigadier rejects a radius outside 3..64 before any executes lambda runs.
        return Commands.literal("wander").requires(WanderCommand::op)
                // /... wander <bot|player> ...
                .then(Commands.argument("botName", BotTargetArgument.target())
                        .suggests(BotTargetArgument.SUGGEST)
                        .then(Commands.literal("stop").executes(c -> forBots(c, null, -1, Mode.STOP)))
                        .then(Commands.literal("show").executes(c -> forBots(c, null, -1, Mode.SHOW)))
                        .then(Commands.argument("radius", IntegerArgumentType.integer(3, 64))
                                .executes(c -> forBots(c, null, IntegerArgumentType.getInteger(c, "radius"), Mode.SET))
                                .then(Commands.argument("pos", Vec3Argument.vec3())
                                        .executes(c -> forBots(c, Vec3Argument.getVec3(c, "pos"),
                                                IntegerArgumentType.getInteger(c, "radius"), Mode.SET)))));
    }

    /** The team subtree under the literal {@code name}: {@code <name> <team> ...}. */
    public static LiteralArgumentBuilder<CommandSourceStack> teamNode(String name) {
        // The caller chooses the literal; the team name must be a single word, and suggestions are
        // read from TeamManager.teamNames() each time completion is requested.
        return Commands.literal(name).requires(WanderCommand::op)
                .then(Commands.argument("teamName", StringArgumentType.word())
                        .suggests((c, b) -> SharedSuggestionProvider.suggest(TeamManager.teamNames(), b))
                        .then(Commands.literal("stop").executes(c -> forTeam(c, null, -1, Mode.STOP)))
                        .then(Commands.literal("show").executes(c -> forTeam(c, null, -1, Mode.SHOW)))
                        .then(Commands.argument("radius", IntegerArgumentType.integer(3, 64))
                                .executes(c -> forTeam(c, null, IntegerArgumentType.getInteger(c, "radius"), Mode.SET))
                                .then(Commands.argument("pos", Vec3Argument.vec3())
                                        .executes(c -> forTeam(c, Vec3Argument.getVec3(c, "pos"),
                                                IntegerArgumentType.getInteger(c, "radius"), Mode.SET)))));
    }

    /**
     * SET reads radius and the optional pos; STOP and SHOW ignore both.
     */
    private enum Mode { SET, STOP, SHOW }

    private static int forBots(CommandContext<CommandSourceStack> ctx, Vec3 pos, int radius, Mode mode) {
        List<String> names = new ArrayList<>();
        // runForEach fills names through the callback, and a result of 0 ends the command before
        // apply, so this path never hands apply an empty list.
        int n = BotTargetArgument.runForEach(ctx, "botName", names::add);
        if (n == 0) return 0;
        return apply(ctx.getSource(), names, pos, radius, mode, null);
    }

    private static int forTeam(CommandContext<CommandSourceStack> ctx, Vec3 pos, int radius, Mode mode) {
        String teamName = StringArgumentType.getString(ctx, "teamName");
        TeamManager.BotTeam team = TeamManager.get(teamName);
        if (team == null) {
            ctx.getSource().sendFailure(VexText.literal("[TellaRix] No team named '§e" + teamName + "§r'."));
            return 0;
        }
        // The names go into a fresh list, and the stored team.getName() rather than the typed name
        // is passed on, so feedback shows the team's own spelling.
        List<String> names = new ArrayList<>(team.getBotNames());
        if (names.isEmpty()) {
            ctx.getSource().sendFailure(VexText.literal("[TellaRix] Team §e" + team.getName() + "§r has no bots."));
            return 0;
        }
        return apply(ctx.getSource(), names, pos, radius, mode, team.getName());
    }

    /** Apply {@code mode} to the resolved {@code names} (a team name makes the feedback read as a team). */
    private static int apply(CommandSourceStack src, List<String> names, Vec3 pos, int radius, Mode mode, String team) {
        MinecraftServer server = src.getServer();
        // Examples: a team gives "Team X", one name gives that name, and three names give "3
        // bot(s)", each wrapped in formatting codes.
        String who = team != null ? "Team §e" + team + "§r"
                : names.size() == 1 ? "§e" + names.get(0) + "§r" : "§e" + names.size() + "§r bot(s)";
        switch (mode) {
            case SHOW -> {
                Set<String> shown = new HashSet<>();
                for (String name : names) {
                    WanderAreas.Area a = WanderAreas.get(name);
                    if (a == null) continue;
                    // Dimension, centre block and radius are joined into one key. Two bots whose
                    // areas match on all three share a key and are previewed once, so the result
                    // counts distinct areas, not bots.
                    String k = a.dimension() + a.centreBlock() + a.radius();
                    if (!shown.add(k)) continue; // team members share one area — preview once
                    // A dimension that levelOf cannot find skips the ring, but the area still
                    // counts toward the result.
                    ServerLevel level = levelOf(src, a.dimension());
                    if (level != null) WanderAreas.preview(level, a.centre(), a.radius());
                }
                if (shown.isEmpty()) {
                    src.sendFailure(VexText.literal("[TellaRix] " + who
                            + " has no wander area. Set one with §e/tellarix wander <bot> <radius>§r."));
                    return 0;
                }
                return shown.size();
            }
            case STOP -> {
                int stopped = 0;
                // clear returns true only for bots that had an area, so stopped counts only those.
                for (String name : names) if (WanderAreas.clear(server, name)) stopped++;
                int s = stopped;
                src.sendSuccess(() -> VexText.literal("[TellaRix] " + who + " stopped wandering (" + s
                        + " had an area)."), false);
                // The result is at least 1, so stopping bots that had no area still counts as
                // success.
                return Math.max(1, stopped);
            }
            default -> {
                // SET — the area is centred on the shared pos (the sending player's spot when not
                // given), or, failing that, each bot's own position.
                Vec3 shared = pos != null ? pos : src.getEntity() instanceof ServerPlayer sp ? sp.position() : null;
                Set<String> drawn = new HashSet<>();
                int set = 0;
                for (String name : names) {
                    ServerPlayer bot = server.getPlayerList().getPlayerByName(name);
                    // With a shared centre the bot lookup is never needed, so a name with no
                    // online player still gets an area; without one, an offline bot is skipped.
                    Vec3 centre = shared != null ? shared : (bot != null ? bot.position() : null);
                    if (centre == null) continue;
                    // A shared centre is placed in the sender's level, so a given pos is read in
                    // the sender's dimension; a per-bot centre uses that bot's level.
                    net.minecraft.world.level.Level level = shared != null ? src.getLevel() : bot.level();
                    if (!(level instanceof ServerLevel sl)) continue;
                    // This namespaced id is stored in the Area and later matched by levelOf for
                    // the show mode.
                    String dim = sl.dimension().location().toString();
                    WanderAreas.set(server, name, new WanderAreas.Area(dim, centre.x, centre.y, centre.z, radius));
                    // One ring is drawn per distinct dimension and centre block. A shared centre
                    // draws a single ring for the whole group, while per-bot centres draw one ring
                    // each, unless two bots stand in the same block.
                    if (drawn.add(dim + BlockPos.containing(centre))) WanderAreas.preview(sl, centre, radius);
                    set++;
                }
                if (set == 0) {
                    src.sendFailure(VexText.literal("[TellaRix] None of those bots are online to give an area to."));
                    return 0;
                }
                int s = set;
                src.sendSuccess(() -> VexText.literal("[TellaRix] " + who + " will wander within §e" + radius
                        + "§r blocks (" + s + " bot(s)). The green ring shows the area; §e/tellarix wander <bot> stop§r ends it."),
                        false);
                // The result is the number of bots that received an area.
                return set;
            }
        }
    }

    /**
     * Scans the loaded levels linearly, comparing the same namespaced id string that SET stored;
     * returns null when no level matches.
     */
    private static ServerLevel levelOf(CommandSourceStack src, String dim) {
        for (ServerLevel l : src.getServer().getAllLevels()) {
            if (l.dimension().location().toString().equals(dim)) return l;
        }
        return null;
    }
}
