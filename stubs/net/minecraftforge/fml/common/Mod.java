package net.minecraftforge.fml.common;
// Stand-in for Forge's mod class annotation.

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod
{
    String value();
}
