// Stand-in for the Paper API (org.bukkit.scoreboard.Scoreboard): objectives by name, each with its criteria.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Scoreboard {
    private final Map<String, Objective> objectives = new LinkedHashMap<>();

    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    /** Fails for a name already on this board. */
    @Deprecated
    public Objective registerNewObjective(String name, String criteria) {
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        Objective objective = new Objective(name, criteria);
        objectives.put(name, objective);
        return objective;
    }

    public Set<Objective> getObjectives() {
        return new LinkedHashSet<>(objectives.values());
    }

    /** Every entry that has a score set in any objective. */
    public Set<String> getEntries() {
        Set<String> entries = new LinkedHashSet<>();
        for (Objective objective : objectives.values()) {
            entries.addAll(objective.scores.keySet());
        }
        return entries;
    }
}
