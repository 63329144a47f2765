package com.mojang.brigadier.builder;
// Stand-in for Brigadier's literal builder; the built tree is the builders themselves.

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.CommandDispatcher;

public class LiteralArgumentBuilder<S>
{
    public final String literal;
    public final List<LiteralArgumentBuilder<S>> children = new ArrayList<>();
    public Predicate<S> requirement = source -> true;
    public CommandDispatcher.Command<S> command;

    public LiteralArgumentBuilder(String literal) { this.literal = literal; }

    /**
     * Same-named children are kept side by side; Brigadier merges them into one node.
     */
    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.add(child); return this; }

    public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }

    public LiteralArgumentBuilder<S> executes(CommandDispatcher.Command<S> command) { this.command = command; return this; }
}
