package dev.ftb.mods.ftbteams.event;
// Stand-in for FTB Teams' events; only property collection, whose listeners add to a plain list.

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import dev.ftb.mods.ftbteams.property.BooleanProperty;

public class TeamEvent
{
    public static final TeamEvent COLLECT_PROPERTIES = new TeamEvent();

    public final List<Consumer<List<BooleanProperty>>> listeners = new ArrayList<>();

    public void register(Consumer<List<BooleanProperty>> listener) { listeners.add(listener); }
}
