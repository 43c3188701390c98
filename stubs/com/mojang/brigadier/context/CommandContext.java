// Stand-in for Brigadier's com.mojang.brigadier.context.CommandContext.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final String input;
    private final Map<String, Object> arguments;
    private final CommandNode<S> parent;
    private final CommandNode<S> node;
    private final int start;

    public CommandContext(S source, String input, Map<String, Object> arguments, CommandNode<S> parent, CommandNode<S> node, int start) {
        this.source = source;
        this.input = input;
        this.arguments = arguments;
        this.parent = parent;
        this.node = node;
        this.start = start;
    }

    public S getSource() {
        return this.source;
    }

    public String getInput() {
        return this.input;
    }

    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> clazz) {
        Object value = this.arguments.get(name);
        if (value == null) {
            throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        }
        return (V) value;
    }

    public Map<String, Object> getArguments() {
        return this.arguments;
    }

    public CommandNode<S> getParent() {
        return this.parent;
    }

    public CommandNode<S> getNode() {
        return this.node;
    }

    public int getStart() {
        return this.start;
    }

    public Command<S> getCommand() {
        return this.node == null ? null : this.node.getCommand();
    }
}
