/*
 * Serves PlaceholderAPI placeholders for fishing, speed-run and archery leaderboards from score
 * maps held on the plugin object, and keeps those maps filled from objectives on the server's main
 * scoreboard. RepetedLeaderBoard schedules a repeating refresh and save does a single one; both
 * clear every map, read each objective through loadTopFromScoreboard and copy the results back in.
 * onRequest only reads the maps. It first tries numbered top-slot placeholders, which are ranked
 * through the plugin's getTopPlayerNames, then per-player placeholders for the requesting player
 * (the "me" forms) or for a player name embedded in the identifier. Lookups see whatever the last
 * refresh left, and where getOrDefault is used a name missing from a map reads as 0.
 */
package org.CynoVex.main05.API;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.CynoVex.main05.Main05;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.jetbrains.annotations.NotNull;

/**
 * Expansion object that PlaceholderAPI calls into; all score data lives in maps on the plugin, so
 * the only state kept here is the plugin reference.
 */
public class LeaderBoardAPI extends PlaceholderExpansion {

    /**
     * Owner of every score map read and rewritten in this class, and of getTopPlayerNames and
     * getRank, which onRequest hands ranking to.
     */
    private final Main05 plugin;

    public LeaderBoardAPI(Main05 plugin) {
        this.plugin = plugin;

    }

    /**
     * Returns true with no condition, so registration does not wait on any other plugin being
     * present.
     */
    @Override
    public boolean canRegister() { //zaregistruje API
        return true;
    }

    //Identifikátor placeholderu
    @Override
    public @NotNull String getIdentifier() {
        // PlaceholderAPI puts this before the first underscore, so %Main05_Fishing_1_name% reaches
        // onRequest with the identifier Fishing_1_name.
        return "Main05";
    }
    //Autor rozšířenia
    @Override
    public @NotNull String getAuthor() {
        return "Ondrej Kral";
    }

    //Verze rozšíření
    @Override
    public @NotNull String getVersion() {
        return "1.0";
    }

    /**
     * This sets the number of slots the request loop accepts. It must stay a parseable integer, or
     * each caller throws NumberFormatException.
     */
    public String MaxSize(){
        return "15";
    }

    /**
     * Resolves one placeholder in three stages: numbered top-slot identifiers that need no player,
     * then a guard for a null player, then per-player identifiers grouped under the Fishing_,
     * SpeedRun_ and Archery_ prefixes. Each branch returns as soon as it matches, and an
     * identifier that no stage recognises gets the Chybný název message at the end.
     */
    @Override
    public String onRequest(OfflinePlayer player, @NotNull String identifier) {







        // Parsed again on each request; this count bounds both the top lists and the slot loop, so
        // with 15 a slot 16 identifier is never answered as a slot.
        int MaxSize = Integer.parseInt(MaxSize());


        // All three top lists are built on every call, even for a per-player identifier; each
        // holds at most MaxSize names in the order getTopPlayerNames returns them, and slot i
        // reads index i-1.
        List<String> FishingBodyTop = plugin.getTopPlayerNames(plugin.FishingBodyScore, MaxSize);
        List<String> SpeedRunTop = plugin.getTopPlayerNames(plugin.SpeedRunScore, MaxSize);
        List<String> AcheryTop = plugin.getTopPlayerNames(plugin.ArcheryCoinyScore, MaxSize);


                // Shared fallback: a slot beyond its list's size returns it, and so does a rank
                // value outside 0..6, because status is only reassigned in branches that then
                // return. It therefore still holds this value when the per-player section is
                // reached.
                String status = "---";
                // Builds each candidate identifier for slot i and compares without regard to case,
                // so fishing_2_NAME also matches slot 2. An identifier that matches nothing in all
                // MaxSize passes falls through to the per-player section.
                for(int i = 1; i <= MaxSize; i++){

                    if (identifier.equalsIgnoreCase("Fishing_" + i + "_name")) {

                        // Example: with two fishing names and the identifier Fishing_3_name, 2 >=
                        // 3 is false, so the result is ---.
                        return FishingBodyTop.size() >= i ? FishingBodyTop.get(i-1) : status;
                    }

                    else if (identifier.equalsIgnoreCase("Fishing_" + i + "_score")) {
                        // Reads the score from FishingBodyScore, the same map handed to
                        // getTopPlayerNames for this list, and uses get rather than getOrDefault.
                        return FishingBodyTop.size() >= i ? String.valueOf(plugin.FishingBodyScore.get(FishingBodyTop.get(i-1))) : status;
                    }
                    else if (identifier.equalsIgnoreCase("Fishing_" + i + "_Coins_score")) {
                        // Secondary stats are looked up by the slot's name in a different map; a
                        // player ranked by Body who has no entry there shows 0.
                        return FishingBodyTop.size() >= i ? String.valueOf(plugin.FishingCoinsScore.getOrDefault(FishingBodyTop.get(i-1), 0))  : status;
                    }
                   else if (identifier.equalsIgnoreCase("Fishing_" + i + "_UlovenyRyby_score")) {
                        return FishingBodyTop.size() >= i ? String.valueOf(plugin.FishingUlovenyRybyScore.getOrDefault(FishingBodyTop.get(i-1), 0))  : status;
                    }
                    else if (identifier.equalsIgnoreCase("Fishing_" + i + "_Luck_score")) {
                        return FishingBodyTop.size() >= i ? String.valueOf(plugin.FishingLuckScore.getOrDefault(FishingBodyTop.get(i-1), 0))  : status;
                    }

                    else if (identifier.equalsIgnoreCase("Fishing_" + i + "_Lure_score")) {
                        return FishingBodyTop.size() >= i ? String.valueOf(plugin.FishingLureScore.getOrDefault(FishingBodyTop.get(i-1), 0))  : status;
                    }
                    else if (identifier.equalsIgnoreCase("Fishing_" + i + "_TIME_score")) {
                        // Stored as whole seconds and rendered by formatTime, e.g. 3725 becomes 1h
                        // 2m 5s.
                        if(FishingBodyTop.size() >= i) {
                            int seconds = plugin.FishingTimeScore.getOrDefault(FishingBodyTop.get(i - 1), 0);
                            return formatTime(seconds);
                        }
                        else{
                            return status;
                        }
                    }

                    else if (identifier.equalsIgnoreCase("Fishing_" + i + "_AFK_score")) {
                                // Only a stored value of exactly 1 counts as AFK and yields the
                                // formatted marker; 0, a missing entry or any other number gives
                                // an empty string, while an empty slot still gives ---.
                                return FishingBodyTop.size() >= i ? (plugin.FishingAFKScore.getOrDefault(FishingBodyTop.get(i - 1), 0) == 1 ? " &c|| &bAFK&r" : "")  : status;

                    }

                    else if (identifier.equalsIgnoreCase("Fishing_" + i + "_Rank_score")) {
                        // Maps the stored rank number 0..6 to its label; a missing entry defaults
                        // to 0 and so gives Hráč.
                        if(FishingBodyTop.size() >= i) {
                            int Rank = plugin.FishingRankScore.getOrDefault(FishingBodyTop.get(i - 1), 0);

                            // A value outside 0..6 matches no branch, so status keeps the ---
                            // fallback.
                            if (Rank == 0) {
                                status = "Hráč";
                            } else if (Rank == 1) {
                                status = "Začátečník";
                            } else if (Rank == 2) {
                                status = "Nováček";
                            } else if (Rank == 3) {
                                status = "Pokročilý";
                            } else if (Rank == 4) {
                                status = "Zkušený";
                            } else if (Rank == 5) {
                                status = "Mistr";
                            } else if (Rank == 6) {
                                status = "Legendární Rybář";
                            }

                        }
                        return status;


                    }
                    else if (identifier.equalsIgnoreCase("Fishing_" + i + "_RankP_score")) {
                        // Shows the stored value with a percent sign, e.g. 45 becomes 45%; nothing
                        // here limits it to 100.
                        if(FishingBodyTop.size() >= i) {
                            int RankP = plugin.FishingRankPScore.getOrDefault(FishingBodyTop.get(i - 1), 0);
                            status = RankP + "%";
                        }
                        return status;

                    }
                    else if (identifier.equalsIgnoreCase("Fishing_" + i + "_RankZ_score")) {
                        // Combines the current label, the progress and the next label. Each Rank
                        // from 0 to 5 sets Xrank to its own label and XrankZ to the one above it;
                        // the initial values are the rank 0 pair.
                        if(FishingBodyTop.size() >= i) {
                            int RankP = plugin.FishingRankPScore.getOrDefault(FishingBodyTop.get(i - 1), 0);
                            int Rank = plugin.FishingRankScore.getOrDefault(FishingBodyTop.get(i - 1), 0);
                            String Xrank = "Hráč";
                            String XrankZ = "Začátečník";



                            if (Rank == 0) {
                                Xrank = "Hráč";
                                XrankZ = "Začátečník";

                            } else if (Rank == 1) {
                                Xrank = "Začátečník";
                                XrankZ = "Nováček";
                            } else if (Rank == 2) {
                                Xrank = "Nováček";
                                XrankZ = "Pokročilý";
                            } else if (Rank == 3) {
                                Xrank = "Pokročilý";
                                XrankZ = "Zkušený";
                            } else if (Rank == 4) {
                                Xrank = "Zkušený";
                                XrankZ = "Mistr";
                            } else if (Rank == 5) {
                                Xrank = "Mistr";
                                XrankZ = "Legendární Rybář";
                            } else if (Rank == 6) {
                                Xrank = "Legendární Rybář";
                            }
                            // Example: Rank 2 with RankP 40 gives Nováček [40% / 100%] Pokročilý;
                            // Rank 6 has no next label and takes the fixed ~100%~ form instead.
                            if (Rank < 6) {
                                status = Xrank + " [" + RankP + "% / 100%] " + XrankZ;
                            } else {
                                status = Xrank + " - ~100%~";
                            }

                        }
                        return status;

                    }

                    else if (identifier.equalsIgnoreCase("SpeedRun_" + i +"_name")) {
                        // SpeedRun and Archery slots repeat the fishing pattern against their own
                        // top lists.
                        return SpeedRunTop.size() >= i ? SpeedRunTop.get(i-1) : status;
                    }
                    else if (identifier.equalsIgnoreCase("SpeedRun_" + i + "_score")) {
                        // Reads SpeedRunScore, the map the SpeedRun top list was ranked from.
                        return SpeedRunTop.size() >= i ? String.valueOf(plugin.SpeedRunScore.get(SpeedRunTop.get(i-1))) : status;
                    }
                    else if (identifier.equalsIgnoreCase("SpeedRun_" + i + "_km_score")) {
                        return SpeedRunTop.size() >= i ? String.valueOf(plugin.SpeedRunKMScore.getOrDefault(SpeedRunTop.get(i-1), 0))  : status;
                    }
                    else if (identifier.equalsIgnoreCase("SpeedRun_" + i + "_m_score")) {
                        return SpeedRunTop.size() >= i ? String.valueOf(plugin.SpeedRunMScore.getOrDefault(SpeedRunTop.get(i-1), 0))  : status;
                    }

                    else if (identifier.equalsIgnoreCase("Archery_" + i +"_name")) {
                        // AcheryTop is ranked by ArcheryCoinyScore, so the Hit value at slot i
                        // belongs to the player with the i-th highest coin score.
                        return AcheryTop.size() >= i ? AcheryTop.get(i-1) : status;
                    }
                    else if (identifier.equalsIgnoreCase("Archery_" + i + "_score")) {
                        return AcheryTop.size() >= i ? String.valueOf(plugin.ArcheryCoinyScore.get(AcheryTop.get(i-1))) : status;
                    }
                    else if (identifier.equalsIgnoreCase("Archery_" + i + "_Hit_score")) {
                        return AcheryTop.size() >= i ? String.valueOf(plugin.ArcheryHitScore.getOrDefault(AcheryTop.get(i-1), 0))  : status;
                    }



                }

        // A null player stops the per-player placeholders here. The top-list slots above never
        // use the player.
        if (player == null) {
            return "N/A player not found";
        }

        //Receber score de outros jogadores
        if (identifier.startsWith("Fishing_")) {
            if (identifier.equalsIgnoreCase("Fishing_me")) {
                // The _me forms use the requesting player's name; plain Fishing_me returns
                // whatever getRank gives for that name in the Body map.
                return plugin.getRank(plugin.FishingBodyScore, player.getName());
            }

            else if (identifier.equalsIgnoreCase("Fishing_me_Body_score")) {
                return String.valueOf(plugin.FishingBodyScore.getOrDefault(player.getName(), 0));
            }
            else if (identifier.equalsIgnoreCase("Fishing_me_Coins_score")) {
                return String.valueOf(plugin.FishingCoinsScore.getOrDefault(player.getName(), 0));
            }
            else if (identifier.equalsIgnoreCase("Fishing_me_UlovenyRyby_score")) {
                return String.valueOf(plugin.FishingUlovenyRybyScore.getOrDefault(player.getName(), 0));
            }
            else if (identifier.equalsIgnoreCase("Fishing_me_Luck_score")) {
                return String.valueOf(plugin.FishingLuckScore.getOrDefault(player.getName(), 0));
            }

            else if (identifier.equalsIgnoreCase("Fishing_me_Lure_score")) {
                return String.valueOf(plugin.FishingLureScore.getOrDefault(player.getName(), 0));
            }
            else if (identifier.equalsIgnoreCase("Fishing_me_TIME_score")) {
                int seconds = plugin.FishingTimeScore.getOrDefault(player.getName(), 0);
                return formatTime(seconds);
            }
            else if (identifier.equalsIgnoreCase("Fishing_me_AFK_score")) {
                // The per-player AFK form returns the plain word AFK, not the formatted marker
                // that the slot form returns.
                return (plugin.FishingAFKScore.getOrDefault(player.getName(), 0) == 1 ? "AFK" : "")  ;
            }
            else if (identifier.equalsIgnoreCase("Fishing_me_Rank_score")) {
                    // Same 0..6 label table as the slot form; an unmatched value returns status
                    // unchanged, which is still ---.
                    int Rank = plugin.FishingRankScore.getOrDefault(player.getName(), 0);

                    if(Rank == 0){
                        status = "Hráč";
                    }
                    else if(Rank == 1){
                        status = "Začátečník";
                    }
                    else if(Rank == 2){
                        status = "Nováček";
                    }
                    else if(Rank == 3){
                        status = "Pokročilý";
                    }
                    else if(Rank == 4){
                        status = "Zkušený";
                    }
                    else if(Rank == 5){
                        status = "Mistr";
                    }
                    else if(Rank == 6){
                        status = "Legendární Rybář";
                    }

                return status;

            }
            else if (identifier.equalsIgnoreCase("Fishing_me_RankP_score")) {
                int RankP = plugin.FishingRankPScore.getOrDefault(player.getName(), 0);
                status = RankP + "%";

                return status;

            }
            else if (identifier.equalsIgnoreCase("Fishing_me_RankZ_score")) {
                // Same construction as the slot RankZ branch, applied to the requesting player.
                int RankP = plugin.FishingRankPScore.getOrDefault(player.getName(), 0);
                int Rank = plugin.FishingRankScore.getOrDefault(player.getName(), 0);
                String Xrank = "Hráč";
                String XrankZ = "Začátečník";



                    if(Rank == 0){
                        Xrank = "Hráč";
                        XrankZ = "Začátečník";

                    }
                    else if(Rank == 1){
                        Xrank = "Začátečník";
                        XrankZ = "Nováček";
                    }
                    else if(Rank == 2){
                        Xrank = "Nováček";
                        XrankZ = "Pokročilý";
                    }
                    else if(Rank == 3){
                        Xrank = "Pokročilý";
                        XrankZ = "Zkušený";
                    }
                    else if(Rank == 4){
                        Xrank = "Zkušený";
                        XrankZ = "Mistr";
                    }
                    else if(Rank == 5){
                        Xrank = "Mistr";
                        XrankZ = "Legendární Rybář";
                    }
                    else if(Rank == 6){
                        Xrank = "Legendární Rybář";
                    }
                if(Rank < 6) {
                    status = Xrank + " [" + RankP + "% / 100%] " + XrankZ;
                }
                else {
                    status = Xrank + " - ~100%~";
                }

                return status;

            }
            // Any other identifier under Fishing_ is read as a name followed by a field marker:
            // Fishing_Steve_Luck_score leaves the suffix Steve_Luck_score, and cutting _Luck_score
            // off yields Steve. A name containing underscores stays whole because only the
            // trailing marker is removed.
            String suffix = identifier.substring("Fishing_".length());

            // Markers are tested with endsWith in turn; _Rank_score cannot catch _RankP_score or
            // _RankZ_score, because those end in P_score and Z_score.
            if (suffix.endsWith("_Body_score")) {
                String playerName = suffix.substring(0, suffix.length() - "_Body_score".length());
                return String.valueOf(plugin.FishingBodyScore.getOrDefault(playerName, 0));
            }
            else if (suffix.endsWith("_Coins_score")) {
                String playerName = suffix.substring(0, suffix.length() - "_Coins_score".length());
                return String.valueOf(plugin.FishingCoinsScore.getOrDefault(playerName, 0));
            }
            else if (suffix.endsWith("_UlovenyRyby_score")) {
                String playerName = suffix.substring(0, suffix.length() - "_UlovenyRyby_score".length());
                return String.valueOf(plugin.FishingUlovenyRybyScore.getOrDefault(playerName, 0));
            }
            else if (suffix.endsWith("_Luck_score")) {
                String playerName = suffix.substring(0, suffix.length() - "_Luck_score".length());
                return String.valueOf(plugin.FishingLuckScore.getOrDefault(playerName, 0));
            }

            else if (suffix.endsWith("_Lure_score")) {
                String playerName = suffix.substring(0, suffix.length() - "_Lure_score".length());
                return String.valueOf(plugin.FishingLureScore.getOrDefault(playerName, 0));
            }
            else if (suffix.endsWith("_TIME_score")) {
                String playerName = suffix.substring(0, suffix.length() - "_TIME_score".length());


                // The time a named player spent is formatted the same way as the slot and _me
                // forms.
                int seconds = plugin.FishingTimeScore.getOrDefault(playerName, 0);
                return formatTime(seconds);
            }

            else if (suffix.endsWith("_AFK_score")) {
                String playerName = suffix.substring(0, suffix.length() - "_AFK_score".length());
                // Same AFK rule as the _me form: exactly 1 gives AFK, anything else gives an empty
                // string.
                return (plugin.FishingAFKScore.getOrDefault(playerName, 0) == 1 ? "AFK" : "");
            }

            else if (suffix.endsWith("_Rank_score")) {
                // The rank label for a named player; a name with no entry reads as 0 and gives
                // Hráč.
                String playerName = suffix.substring(0, suffix.length() - "_Rank_score".length());
                int Rank = plugin.FishingRankScore.getOrDefault(playerName, 0);

                if (Rank == 0) {
                    status = "Hráč";
                } else if (Rank == 1) {
                    status = "Začátečník";
                } else if (Rank == 2) {
                    status = "Nováček";
                } else if (Rank == 3) {
                    status = "Pokročilý";
                } else if (Rank == 4) {
                    status = "Zkušený";
                } else if (Rank == 5) {
                    status = "Mistr";
                } else if (Rank == 6) {
                    status = "Legendární Rybář";
                }

                return status;

            }
            else if (suffix.endsWith("_RankP_score")) {
                    // A named player's progress value with a percent sign, 0 when absent.
                    String playerName = suffix.substring(0, suffix.length() - "_RankP_score".length());
                    int RankP = plugin.FishingRankPScore.getOrDefault(playerName, 0);
                    status = RankP + "%";

                    return status;

            }
            else if (suffix.endsWith("_RankZ_score")) {
                // Same label-and-progress construction as the other RankZ branches, keyed by the
                // embedded name.
                String playerName = suffix.substring(0, suffix.length() - "_RankZ_score".length());
                int RankP = plugin.FishingRankPScore.getOrDefault(playerName, 0);
                int Rank = plugin.FishingRankScore.getOrDefault(playerName, 0);
                String Xrank = "Hráč";
                String XrankZ = "Začátečník";



                if(Rank == 0){
                    Xrank = "Hráč";
                    XrankZ = "Začátečník";

                }
                else if(Rank == 1){
                    Xrank = "Začátečník";
                    XrankZ = "Nováček";
                }
                else if(Rank == 2){
                    Xrank = "Nováček";
                    XrankZ = "Pokročilý";
                }
                else if(Rank == 3){
                    Xrank = "Pokročilý";
                    XrankZ = "Zkušený";
                }
                else if(Rank == 4){
                    Xrank = "Zkušený";
                    XrankZ = "Mistr";
                }
                else if(Rank == 5){
                    Xrank = "Mistr";
                    XrankZ = "Legendární Rybář";
                }
                else if(Rank == 6){
                    Xrank = "Legendární Rybář";
                }
                if(Rank < 6) {
                    status = Xrank + " [" + RankP + "% / 100%] " + XrankZ;
                }
                else {
                    status = Xrank + " - ~100%~";
                }

                return status;


            }

            // No field marker matched, so the whole suffix is taken as a player name and ranked in
            // the Body map; Fishing_16_name, beyond the 15 slots, lands here with the name
            // 16_name.
            return plugin.getRank(plugin.FishingBodyScore, suffix);
        }
        else if (identifier.startsWith("SpeedRun_")) {
            if (identifier.equalsIgnoreCase("SpeedRun_me")) {
                return plugin.getRank(plugin.SpeedRunScore, player.getName());
            }

            else if (identifier.equalsIgnoreCase("SpeedRun_me_TotalMeters_score")) {
                return String.valueOf(plugin.SpeedRunScore.getOrDefault(player.getName(), 0));
            }
            else if (identifier.equalsIgnoreCase("SpeedRun_me_km_score")) {
                return String.valueOf(plugin.SpeedRunKMScore.getOrDefault(player.getName(), 0));
            }
            else if (identifier.equalsIgnoreCase("SpeedRun_me_m_score")) {
                return String.valueOf(plugin.SpeedRunMScore.getOrDefault(player.getName(), 0));
            }

            String suffix = identifier.substring("SpeedRun_".length());

            // TotalMeters reads SpeedRunScore, the map the SpeedRun ranking uses. _m_score needs
            // an underscore right before the m, so a _km_score suffix cannot match it whatever the
            // test order.
            if (suffix.endsWith("_TotalMeters_score")) {
                String playerName = suffix.substring(0, suffix.length() - "_TotalMeters_score".length());
                return String.valueOf(plugin.SpeedRunScore.getOrDefault(playerName, 0));
            }
            else if (suffix.endsWith("_km_score")) {
                String playerName = suffix.substring(0, suffix.length() - "_km_score".length());
                return String.valueOf(plugin.SpeedRunKMScore.getOrDefault(playerName, 0));
            }
            else if (suffix.endsWith("_m_score")) {
                String playerName = suffix.substring(0, suffix.length() - "_m_score".length());
                return String.valueOf(plugin.SpeedRunMScore.getOrDefault(playerName, 0));
            }

            // Rank of the suffix taken as a name in SpeedRunScore, e.g. SpeedRun_Steve ranks
            // Steve.
            return plugin.getRank(plugin.SpeedRunScore, suffix);
        }

        else if (identifier.startsWith("Archery_")) {
            // Archery ranking uses ArcheryCoinyScore, so Archery_me ranks the player by coins, not
            // by hits.
            if (identifier.equalsIgnoreCase("Archery_me")) {
                return plugin.getRank(plugin.ArcheryCoinyScore, player.getName());
            }

            else if (identifier.equalsIgnoreCase("Archery_me_Coiny_score")) {
                return String.valueOf(plugin.ArcheryCoinyScore.getOrDefault(player.getName(), 0));
            }
            else if (identifier.equalsIgnoreCase("Archery_me_Hit_score")) {
                return String.valueOf(plugin.ArcheryHitScore.getOrDefault(player.getName(), 0));
            }

            String suffix = identifier.substring("Archery_".length());

            if (suffix.endsWith("_Coiny_score")) {
                String playerName = suffix.substring(0, suffix.length() - "_Coiny_score".length());
                return String.valueOf(plugin.ArcheryCoinyScore.getOrDefault(playerName, 0));
            }
            else if (suffix.endsWith("_Hit_score")) {
                String playerName = suffix.substring(0, suffix.length() - "_Hit_score".length());
                return String.valueOf(plugin.ArcheryHitScore.getOrDefault(playerName, 0));
            }

            // Same name fallback as the other groups, ranked in ArcheryCoinyScore.
            return plugin.getRank(plugin.ArcheryCoinyScore, suffix);
        }



        // Reached only by a non-null player whose identifier matched no slot and starts with none
        // of the three case-sensitive prefixes.
        return "N/A - Chybný název";

    }
    /**
     * Reads one objective from the server's main scoreboard and returns up to limit entries that
     * have a set score, highest first; the LinkedHashMap keeps that order for callers that iterate
     * it. A missing objective gives an empty map, which leaves the matching cache empty after a
     * refresh.
     */
    public Map<String, Integer> loadTopFromScoreboard(String objectiveName, int limit) {// loadne player a score to mapy

        Map<String, Integer> results = new LinkedHashMap<>();
        Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();

        Objective objective = scoreboard.getObjective(objectiveName);
        if (objective == null) return results;


        // Walks every entry known to the scoreboard, not only those of this objective, and keeps
        // the ones with a score set in it. The comparator puts b before a for descending order,
        // and since sorted is stable, equal scores keep the order of the entry set. With
        // Integer.MAX_VALUE as the limit, which both refresh paths pass, nothing is cut.
        List<Score> scores = scoreboard.getEntries().stream()
                .map(objective::getScore)
                .filter(Score::isScoreSet)
                .sorted((a, b) -> Integer.compare(b.getScore(), a.getScore()))
                .limit(limit)
                .toList();

        for (Score score : scores) {
            // Entries come from the scoreboard's entry set and are unique, so put never overwrites
            // a key here.
            results.put(score.getEntry(), score.getScore());
        }

        return results;
    }
    /**
     * Starts a repeating task that rebuilds all fourteen score maps from their objectives, with
     * the first run right away and then one every 60 ticks. Each call schedules another timer of
     * its own.
     */
    public void RepetedLeaderBoard(){
        // runTaskTimer runs the task on the server's main thread, so each pass clears, reloads and
        // refills the maps within a single tick.
        new BukkitRunnable() {

            @Override
            public void run() {
                // Every entry is cached, not just the top slots, so the per-player lookups find
                // players outside the top MaxSize() too.
                int MaxSize = Integer.MAX_VALUE;

                // Clearing before refilling drops players whose score was reset or removed, so
                // absent entries do not linger from an earlier pass.
                plugin.FishingBodyScore.clear();
                plugin.FishingCoinsScore.clear();
                plugin.FishingUlovenyRybyScore.clear();
                plugin.FishingLuckScore.clear();
                plugin.FishingLureScore.clear();
                plugin.FishingTimeScore.clear();
                plugin.FishingAFKScore.clear();
                plugin.FishingRankScore.clear();
                plugin.FishingRankPScore.clear();



                plugin.SpeedRunScore.clear();
                plugin.SpeedRunKMScore.clear();
                plugin.SpeedRunMScore.clear();

                plugin.ArcheryCoinyScore.clear();
                plugin.ArcheryHitScore.clear();




                // Each map holds every entry with a set score in its objective. A player with no
                // score is absent from that map, so a per-player lookup on it falls back to 0.
                Map<String, Integer> FishingBodyScore = loadTopFromScoreboard("Body", MaxSize);
                Map<String, Integer> FishingCoinsScore = loadTopFromScoreboard("Coins", MaxSize);
                Map<String, Integer> FishingUlovenyRybyScore = loadTopFromScoreboard("UlovenyRyby", MaxSize);
                Map<String, Integer> FishingLuckScore = loadTopFromScoreboard("Luck", MaxSize);
                Map<String, Integer> FishingLureScore = loadTopFromScoreboard("Lure", MaxSize);
                Map<String, Integer> FishingTimeScore = loadTopFromScoreboard("TimeFishing", MaxSize);
                Map<String, Integer> FishingAFKScore = loadTopFromScoreboard("AFKFishing", MaxSize);
                Map<String, Integer> FishingRankScore = loadTopFromScoreboard("Rank", MaxSize);
                Map<String, Integer> FishingRankPScore = loadTopFromScoreboard("RankP", MaxSize);

                Map<String, Integer> SpeedRunScore = loadTopFromScoreboard("TopSpeedRunner", MaxSize);
                Map<String, Integer> SpeedRunKMScore = loadTopFromScoreboard("Sprintkm", MaxSize);
                Map<String, Integer> SpeedRunMScore = loadTopFromScoreboard("Sprintm", MaxSize);

                Map<String, Integer> ArcheryCoinyScore = loadTopFromScoreboard("TargetCoiny", MaxSize);
                Map<String, Integer> ArcheryHitScore = loadTopFromScoreboard("TargetHit", MaxSize);




                // putAll copies into the plugin's existing map objects instead of replacing the
                // references, so anything holding those maps sees the new contents.
                plugin.FishingBodyScore.putAll(FishingBodyScore);
                plugin.FishingCoinsScore.putAll(FishingCoinsScore);
                plugin.FishingUlovenyRybyScore.putAll(FishingUlovenyRybyScore);
                plugin.FishingLuckScore.putAll(FishingLuckScore);
                plugin.FishingLureScore.putAll(FishingLureScore);
                plugin.FishingTimeScore.putAll(FishingTimeScore);
                plugin.FishingAFKScore.putAll(FishingAFKScore);
                plugin.FishingRankScore.putAll(FishingRankScore);
                plugin.FishingRankPScore.putAll(FishingRankPScore);

                plugin.SpeedRunScore.putAll(SpeedRunScore);
                plugin.SpeedRunKMScore.putAll(SpeedRunKMScore);
                plugin.SpeedRunMScore.putAll(SpeedRunMScore);

                plugin.ArcheryCoinyScore.putAll(ArcheryCoinyScore);
                plugin.ArcheryHitScore.putAll(ArcheryHitScore);
            }

        }.runTaskTimer(plugin, 0L, 60L); // každých 60 ticků = 3 sekundy
    }

    /**
     * One-off synchronous form of the periodic refresh. It replaces every cached map with the
     * current entries of its objective.
     */
    public void save(){
        // Integer.MAX_VALUE lifts the limit so that every scored entry is cached, as in the timer.
        int MaxSize = Integer.MAX_VALUE;


        // Cleared first for the same reason as in the timer: entries gone from an objective must
        // not survive.
        plugin.FishingBodyScore.clear();
        plugin.FishingCoinsScore.clear();
        plugin.FishingUlovenyRybyScore.clear();
        plugin.FishingLuckScore.clear();
        plugin.FishingLureScore.clear();
        plugin.FishingTimeScore.clear();
        plugin.FishingAFKScore.clear();
        plugin.FishingRankScore.clear();
        plugin.FishingRankPScore.clear();


        plugin.SpeedRunScore.clear();
        plugin.SpeedRunKMScore.clear();
        plugin.SpeedRunMScore.clear();

        plugin.ArcheryCoinyScore.clear();
        plugin.ArcheryHitScore.clear();


        // Same objective names as the timer, so both paths fill each map from the same source.
        Map<String, Integer> FishingBodyScore = loadTopFromScoreboard("Body", MaxSize);
        Map<String, Integer> FishingCoinsScore = loadTopFromScoreboard("Coins", MaxSize);
        Map<String, Integer> FishingUlovenyRybyScore = loadTopFromScoreboard("UlovenyRyby", MaxSize);
        Map<String, Integer> FishingLuckScore = loadTopFromScoreboard("Luck", MaxSize);
        Map<String, Integer> FishingLureScore = loadTopFromScoreboard("Lure", MaxSize);
        Map<String, Integer> FishingTimeScore = loadTopFromScoreboard("TimeFishing", MaxSize);
        Map<String, Integer> FishingAFKScore = loadTopFromScoreboard("AFKFishing", MaxSize);
        Map<String, Integer> FishingRankScore = loadTopFromScoreboard("Rank", MaxSize);
        Map<String, Integer> FishingRankPScore = loadTopFromScoreboard("RankP", MaxSize);

        Map<String, Integer> SpeedRunScore = loadTopFromScoreboard("TopSpeedRunner", MaxSize);
        Map<String, Integer> SpeedRunKMScore = loadTopFromScoreboard("Sprintkm", MaxSize);
        Map<String, Integer> SpeedRunMScore = loadTopFromScoreboard("Sprintm", MaxSize);

        Map<String, Integer> ArcheryCoinyScore = loadTopFromScoreboard("TargetCoiny", MaxSize);
        Map<String, Integer> ArcheryHitScore = loadTopFromScoreboard("TargetHit", MaxSize);




        // Refills the same map objects that onRequest reads.
        plugin.FishingBodyScore.putAll(FishingBodyScore);
        plugin.FishingCoinsScore.putAll(FishingCoinsScore);
        plugin.FishingUlovenyRybyScore.putAll(FishingUlovenyRybyScore);
        plugin.FishingLuckScore.putAll(FishingLuckScore);
        plugin.FishingLureScore.putAll(FishingLureScore);
        plugin.FishingTimeScore.putAll(FishingTimeScore);
        plugin.FishingAFKScore.putAll(FishingAFKScore);
        plugin.FishingRankScore.putAll(FishingRankScore);
        plugin.FishingRankPScore.putAll(FishingRankPScore);

        plugin.SpeedRunScore.putAll(SpeedRunScore);
        plugin.SpeedRunKMScore.putAll(SpeedRunKMScore);
        plugin.SpeedRunMScore.putAll(SpeedRunMScore);

        plugin.ArcheryCoinyScore.putAll(ArcheryCoinyScore);
        plugin.ArcheryHitScore.putAll(ArcheryHitScore);
    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds and prints from the largest
     * nonzero unit down; once a unit is printed, every smaller one follows even when zero.
     * Example: 90061 gives 1d 1h 1m 1s, 3600 gives 1h 0m 0s, 59 gives 59s and 0 gives 0s.
     */
    public static String formatTime(int seconds) {
        int days = seconds / 86400;
        // Each modulus removes the larger units first: seconds % 86400 leaves the part below a day
        // and % 3600 the part below an hour.
        int hours = (seconds % 86400) / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;

        StringBuilder timeFormatted = new StringBuilder();

        // Each condition includes every larger unit, so a zero hour between printed days and
        // minutes still shows as 0h.
        if (days > 0) timeFormatted.append(days).append("d ");
        if (hours > 0 || days > 0) timeFormatted.append(hours).append("h ");
        if (minutes > 0 || hours > 0 || days > 0) timeFormatted.append(minutes).append("m ");
        // Seconds are appended on every path, so the result is never empty.
        timeFormatted.append(secs).append("s");

        return timeFormatted.toString().trim();
    }



}
