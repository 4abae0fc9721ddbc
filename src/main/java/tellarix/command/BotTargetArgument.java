/*
 * The <bot|player> argument: one name, completed from the tracked bots and the online players.
 * runForEach hands the named target to a consumer and returns how many it handed on; a name that
 * is neither a tracked bot nor online sends a failure and gives 0.
 */
package tellarix.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.server.level.ServerPlayer;

import tellarix.bot.BotManager;
import tellarix.i18n.VexText;

/** A bot or player named in a command. */
public final class BotTargetArgument {
    private BotTargetArgument() {}

    /** A single name. */
    public static StringArgumentType target() {
        return StringArgumentType.word();
    }

    /** Tracked bot names, then online player names. */
    public static final SuggestionProvider<CommandSourceStack> SUGGEST = (c, b) -> {
        Set<String> names = new LinkedHashSet<>(BotManager.getBotNames());
        for (ServerPlayer p : c.getSource().getServer().getPlayerList().getPlayers()) names.add(p.getScoreboardName());
        return SharedSuggestionProvider.suggest(names, b);
    };

    /** Give the target named by argument {@code arg} to {@code action}; returns the count, 0 on failure. */
    public static int runForEach(CommandContext<CommandSourceStack> ctx, String arg, Consumer<String> action) {
        String name = StringArgumentType.getString(ctx, arg);
        ServerPlayer online = ctx.getSource().getServer().getPlayerList().getPlayerByName(name);
        if (online == null && !BotManager.isTrackedBotName(name)) {
            ctx.getSource().sendFailure(VexText.literal("[TellaRix] No bot or player named '§e" + name + "§r'."));
            return 0;
        }
        action.accept(online != null ? online.getScoreboardName() : name);
        return 1;
    }
}
