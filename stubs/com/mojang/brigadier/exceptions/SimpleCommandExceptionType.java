package com.mojang.brigadier.exceptions;
// Stand-in for Brigadier's fixed-message exception type.

import net.minecraft.network.chat.Component;

public class SimpleCommandExceptionType
{
    private final Component message;

    public SimpleCommandExceptionType(Component message) { this.message = message; }
    public CommandSyntaxException create() { return new CommandSyntaxException(message.toString()); }
}
