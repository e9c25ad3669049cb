// Stand-in for Residence (com.bekvon.bukkit.residence.protection.ResidenceManager): claimed residences by name.
package com.bekvon.bukkit.residence.protection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ResidenceManager {
    private final Map<String, ClaimedResidence> residences = new LinkedHashMap<>();

    public ArrayList<String> getResidenceList() {
        return new ArrayList<>(residences.keySet());
    }

    public ClaimedResidence getByName(String name) {
        return residences.get(name.toLowerCase());
    }

    /** Host side: the stand-in console's "res create". */
    public void addResidence(ClaimedResidence residence) {
        residences.put(residence.getName().toLowerCase(), residence);
    }
}
