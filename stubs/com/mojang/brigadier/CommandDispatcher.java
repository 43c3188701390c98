// Stand-in for Brigadier's com.mojang.brigadier.CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, source -> true, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        this.root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        ParseResults<S> parse = parse(input, source);
        // When input remains unread, this stub throws the first recorded exception whatever their
        // number. Brigadier throws the recorded one only when there is exactly one, and otherwise
        // reports an unknown command or argument.
        if (parse.getReader().canRead() && !parse.getExceptions().isEmpty()) {
            throw parse.getExceptions().values().iterator().next();
        }
        Command<S> command = parse.getContext().getCommand();
        if (parse.getReader().canRead() || command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
        }
        return command.run(parse.getContext());
    }

    public ParseResults<S> parse(String input, S source) {
        return parseNodes(this.root, new StringReader(input), new CommandContext<>(source, new LinkedHashMap<>(), null, null, 0));
    }

    private ParseResults<S> parseNodes(CommandNode<S> node, StringReader original, CommandContext<S> context) {
        int start = original.getCursor();
        String remaining = original.getRemaining();
        String word = remaining.contains(" ") ? remaining.substring(0, remaining.indexOf(' ')) : remaining;
        boolean literalMatches = node.getChildren().stream().anyMatch(child -> child.isLiteral() && child.getName().equals(word));
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        ParseResults<S> best = null;
        for (CommandNode<S> child : node.getChildren()) {
            if (child.isLiteral() != literalMatches || literalMatches && !child.getName().equals(word) || !child.canUse(context.getSource())) {
                continue;
            }
            StringReader reader = new StringReader(original);
            Map<String, Object> arguments = new LinkedHashMap<>(context.getArguments());
            try {
                if (child.isLiteral()) {
                    reader.setCursor(start + word.length());
                } else {
                    arguments.put(child.getName(), child.getType().parse(reader));
                }
                if (reader.canRead() && reader.peek() != ' ') {
                    throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
                }
            } catch (CommandSyntaxException e) {
                errors.put(child, e);
                continue;
            }
            CommandContext<S> next = new CommandContext<>(context.getSource(), arguments, node, child, start);
            ParseResults<S> result;
            if (reader.canRead(2)) {
                reader.skip();
                result = parseNodes(child, reader, next);
            } else {
                result = new ParseResults<>(next, reader, Map.of());
            }
            // This stub keeps the child result whose reader got furthest, taking the first one on
            // a tie. Brigadier instead sorts the results, preferring those that consumed all input
            // and then those without errors.
            if (best == null || result.getReader().getCursor() > best.getReader().getCursor()) {
                best = result;
            }
        }
        return best != null ? best : new ParseResults<>(context, original, errors);
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        CommandContext<S> context = parse.getContext();
        StringReader reader = parse.getReader();
        boolean complete = !reader.canRead() && context.getNode() != null;
        CommandNode<S> parent = complete ? context.getParent() : context.getNode() == null ? this.root : context.getNode();
        int start = complete ? context.getStart() : reader.canRead() && reader.peek() == ' ' ? reader.getCursor() + 1 : reader.getCursor();
        List<Suggestion> suggestions = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            if (!child.canUse(context.getSource())) {
                continue;
            }
            SuggestionsBuilder builder = new SuggestionsBuilder(reader.getString(), start);
            try {
                if (child.isLiteral()) {
                    if (child.getName().toLowerCase(Locale.ROOT).startsWith(builder.getRemaining().toLowerCase(Locale.ROOT))) {
                        suggestions.add(new Suggestion(child.getName()));
                    }
                } else {
                    suggestions.addAll((child.getCustomSuggestions() != null ? child.getCustomSuggestions().getSuggestions(context, builder)
                            : child.getType().listSuggestions(context, builder)).join().getList());
                }
            } catch (CommandSyntaxException ignored) {
            }
        }
        return CompletableFuture.completedFuture(new Suggestions(suggestions.stream().map(Suggestion::getText).distinct()
                .sorted(String.CASE_INSENSITIVE_ORDER).map(Suggestion::new).toList()));
    }
}
