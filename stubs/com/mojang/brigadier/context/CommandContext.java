// Stand-in for Brigadier's com.mojang.brigadier.context.CommandContext.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> arguments;
    private final CommandNode<S> parent;
    private final CommandNode<S> node;
    private final int start;

    public CommandContext(S source, Map<String, Object> arguments, CommandNode<S> parent, CommandNode<S> node, int start) {
        this.source = source;
        this.arguments = arguments;
        this.parent = parent;
        this.node = node;
        this.start = start;
    }

    public S getSource() {
        return this.source;
    }

    public <V> V getArgument(String name, Class<V> clazz) {
        // A missing name gives null, unlike Brigadier, which throws IllegalArgumentException.
        return clazz.cast(this.arguments.get(name));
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
