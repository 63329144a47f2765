package dev.ftb.mods.ftbteams.data;
// Stand-in for an FTB Teams party; teams are kept in memory here.

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import dev.ftb.mods.ftbteams.event.TeamEvent;
import dev.ftb.mods.ftbteams.property.BooleanProperty;

public class Team
{
    private final String displayName;
    private final Set<UUID> members;
    public final Map<BooleanProperty, Boolean> properties = new LinkedHashMap<>();

    public Team(String displayName, Set<UUID> members) {
        this.displayName = displayName;
        this.members = members;
        List<BooleanProperty> collected = new ArrayList<>();
        TeamEvent.COLLECT_PROPERTIES.listeners.forEach(listener -> listener.accept(collected));
        collected.forEach(property -> properties.put(property, property.defaultValue()));
    }

    public boolean isMember(UUID id) { return members.contains(id); }
    public String getDisplayName() { return displayName; }

    public boolean getProperty(BooleanProperty property) {
        return properties.getOrDefault(property, property.defaultValue());
    }

    public void setProperty(BooleanProperty property, boolean value) { properties.put(property, value); }

    /**
     * Saves nothing in this stub, unlike FTB Teams, where save queues the team's data for writing.
     */
    public void save() {
    }
}
