package com.mojang.brigadier;
// Stand-in for Brigadier's dispatcher; the command callback and its context are nested here.

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S>
{
    public interface Command<S> {
        int run(Context<S> context) throws CommandSyntaxException;
    }

    public record Context<S>(S getSource) {
    }

    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    /**
     * Only literal words are matched, and a word that no visible child accepts throws at once;
     * Brigadier also parses arguments.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        LiteralArgumentBuilder<S> node = root;
        for (String word : input.trim().split("\\s+")) {
            node = node.children.stream().filter(c -> c.literal.equals(word) && c.requirement.test(source))
                .findFirst().orElse(null);
            if (node == null) { throw new CommandSyntaxException("Unknown command at '" + word + "'"); }
        }
        if (node.command == null) { throw new CommandSyntaxException("Incomplete command"); }
        return node.command.run(new Context<>(source));
    }
}
