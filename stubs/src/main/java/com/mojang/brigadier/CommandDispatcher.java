/*
 * Stand-in for Brigadier's CommandDispatcher: holds the command tree, parses a command line node by
 * node (a matching literal before arguments, requirements checked on the source), runs the command
 * it reaches, and lists completions for the last word.
 */
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command";

    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        root.then(command);
        return command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = walk(root, new StringReader(input), context);
        if (node == root || node.getCommand() == null) throw new CommandSyntaxException(UNKNOWN);
        return node.getCommand().run(context);
    }

    /**
     * This takes the raw line and the source, and completes only the text after the last space.
     * Brigadier's version takes the ParseResults from parse() and does not throw.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        int start = input.lastIndexOf(' ') + 1;
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = start == 0 ? root : walk(root, new StringReader(input.substring(0, start - 1)), context);
        SuggestionsBuilder builder = new SuggestionsBuilder(input, start);
        for (ArgumentBuilder<S, ?> child : node.getArguments()) {
            if (child.getRequirement().test(source)) child.listSuggestions(context, builder);
        }
        return builder.buildFuture();
    }

    /** Follows the input down the tree and returns the node where it ends. */
    private ArgumentBuilder<S, ?> walk(ArgumentBuilder<S, ?> node, StringReader reader, CommandContext<S> context)
            throws CommandSyntaxException {
        if (!reader.canRead()) return node;
        if (node != root) {
            if (reader.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument");
            reader.skip();
        }
        int start = reader.getCursor();
        CommandSyntaxException error = new CommandSyntaxException(UNKNOWN + ": " + reader.getRemaining());
        // Children are tried in the order they were added, and the first full parse wins.
        // Brigadier takes a matching literal on its own and ranks its parses.
        for (ArgumentBuilder<S, ?> child : node.getArguments()) {
            if (!child.getRequirement().test(context.getSource())) continue;
            reader.setCursor(start);
            try {
                if (!child.parse(reader, context)) continue;
                if (reader.canRead() && reader.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument");
                return walk(child, reader, context);
            } catch (CommandSyntaxException e) {
                error = e;
            }
        }
        throw error;
    }
}
