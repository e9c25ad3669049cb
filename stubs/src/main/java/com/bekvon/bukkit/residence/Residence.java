// Stand-in for Residence's plug-in (com.bekvon.bukkit.residence.Residence): present to
// getPlugin("Residence"), with its data folder plugins/Residence/ and its residence manager.
package com.bekvon.bukkit.residence;

import com.bekvon.bukkit.residence.protection.ResidenceManager;

import org.bukkit.plugin.java.JavaPlugin;

public class Residence extends JavaPlugin {
    private static Residence instance;
    private final ResidenceManager residenceManager = new ResidenceManager();

    public Residence() {
        instance = this;
    }

    public static Residence getInstance() {
        return instance;
    }

    public ResidenceManager getResidenceManager() {
        return residenceManager;
    }
}
