// Stand-in for the Paper API (org.bukkit.Statistic): the statistics Main05 names.
package org.bukkit;

public enum Statistic {
    DEATHS, LEAVE_GAME, PLAY_ONE_MINUTE
}
