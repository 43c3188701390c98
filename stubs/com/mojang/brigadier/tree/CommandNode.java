// Stand-in for Brigadier's com.mojang.brigadier.tree.CommandNode (literal and argument nodes in one class).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final Command<S> command;
    private final Predicate<S> requirement;
    private final SuggestionProvider<S> suggestions;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement, SuggestionProvider<S> suggestions) {
        this.name = name;
        this.type = type;
        this.command = command;
        this.requirement = requirement;
        this.suggestions = suggestions;
    }

    public String getName() {
        return this.name;
    }

    public boolean isLiteral() {
        return this.type == null;
    }

    public ArgumentType<?> getType() {
        return this.type;
    }

    public Command<S> getCommand() {
        return this.command;
    }

    public SuggestionProvider<S> getCustomSuggestions() {
        return this.suggestions;
    }

    public boolean canUse(S source) {
        return this.requirement.test(source);
    }

    public Collection<CommandNode<S>> getChildren() {
        return this.children.values();
    }

    public void addChild(CommandNode<S> node) {
        // A same-named child replaces the old one, unlike Brigadier, which merges the new node's
        // command and children into it.
        this.children.put(node.getName(), node);
    }
}
