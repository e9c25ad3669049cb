// Stand-in for the Paper API (org.bukkit.scoreboard.Objective): scores by entry name.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
    private final String name;
    private final String criteria;
    final Map<String, Integer> scores = new LinkedHashMap<>();

    Objective(String name, String criteria) {
        this.name = name;
        this.criteria = criteria;
    }

    public String getName() {
        return name;
    }

    @Deprecated
    public String getCriteria() {
        return criteria;
    }

    /**
     * A null entry is accepted here, unlike Paper, which throws IllegalArgumentException.
     */
    public Score getScore(String entry) {
        return new Score(this, entry);
    }
}
