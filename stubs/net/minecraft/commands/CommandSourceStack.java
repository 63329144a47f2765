package net.minecraft.commands;
// Stand-in for Minecraft's command source.

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack
{
    private final Entity entity;
    private final int opLevel;
    private final Consumer<String> feedback;

    public CommandSourceStack(Entity entity, int opLevel, Consumer<String> feedback) {
        this.entity = entity;
        this.opLevel = opLevel;
        this.feedback = feedback;
    }

    public Entity m_81373_() { return entity; }
    public boolean m_6761_(int level) { return opLevel >= level; }
    /**
     * Ignores broadcastToOps; Minecraft can also send this text to operators.
     */
    public void m_81354_(Component message, boolean broadcastToOps) { feedback.accept(message.toString()); }
}
