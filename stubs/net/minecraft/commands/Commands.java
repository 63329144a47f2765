package net.minecraft.commands;
// Stand-in for Minecraft's command helpers.

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public final class Commands
{
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String literal) {
        return new LiteralArgumentBuilder<>(literal);
    }
}
