/*
 * Prints reference lists of placeholder strings to whoever runs the command, and offers tab
 * completion for its single argument. onCommand picks a section by the first argument, compared
 * ignoring case, and sends each line of that section as its own chat message. onTabComplete
 * suggests the same six keywords. No state is kept between calls. The keyword set appears in the
 * menu, the branch checks and the completion list, and these three copies have to be kept matching
 * by hand.
 */
package org.CynoVex.main05.Commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.jetbrains.annotations.NotNull;

/**
 * Neither method reads or writes a field, so one instance can serve as both executor and tab
 * completer for the command it is registered on.
 */
public class MPlaceholders implements CommandExecutor, TabCompleter {

    /**
     * Output depends only on args and never on who the sender is, so the console gets the same
     * lists as a player; arguments after the first are ignored.
     */
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, String[] args) {

        // With no argument the command prints the menu of valid section keywords instead of any
        // placeholders; adding a section means updating this menu, the branches below and
        // onTabComplete.
        if(args.length == 0){
            // The lone-space line works as a blank spacer that separates the block from earlier
            // chat.
            sender.sendMessage(" ");
            // § starts a legacy Minecraft formatting code: §a (green) is used for dividers, §b
            // (aqua) for entries, §6 (gold) for section headers and §e (yellow) for the title.
            sender.sendMessage("§a----------------------------------");
            sender.sendMessage("§b /mplaceholder all");
            sender.sendMessage("§b /mplaceholder Fishing");
            sender.sendMessage("§b /mplaceholder SpeedRun");
            sender.sendMessage("§b /mplaceholder Archery");
            sender.sendMessage("§b /mplaceholder ResidenceAPI");
            sender.sendMessage("§b /mplaceholder EconomyAPI");
            sender.sendMessage("§a----------------------------------");
            sender.sendMessage(" ");
        }

        // This is a separate if, not an else: zero arguments skip this block, and any argument
        // skips the menu above, so at most one kind of output appears.
        if(args.length > 0){

            // equalsIgnoreCase makes fishing, FISHING and Fishing pick the same branch; an
            // unrecognised word falls through every branch, and the command then prints nothing.
            if(args[0].equalsIgnoreCase("all")){
                sender.sendMessage(" ");
                sender.sendMessage("§a----------------------------------");
                // The all view chains the individual sections in menu order, so each placeholder
                // line here repeats one in its own branch below and must be edited in both places.
                sender.sendMessage("§e            ALL Placeholders");
                sender.sendMessage("§6 //Fishing");
                // Strings are sent verbatim: the command only lists placeholder names and does not
                // resolve them to values.
                sender.sendMessage("§b%Main05_Fishing_me%");
                sender.sendMessage("§b%Main05_Fishing_me_Body_score%");
                sender.sendMessage("§b%Main05_Fishing_me_Coins_score%");
                sender.sendMessage("§b%Main05_Fishing_me_UlovenyRyby_score%");
                sender.sendMessage("§b%Main05_Fishing_me_Luck_score%");
                sender.sendMessage("§b%Main05_Fishing_me_Lure_score%");
                sender.sendMessage("§b%Main05_Fishing_me_TIME_score%");
                sender.sendMessage("§b%Main05_Fishing_me_AFK_score%");
                // Angle-bracket parts are printed literally as fill-in hints; the reader replaces
                // <number 1-10> with a value in that range and <Player Name> with a name.
                sender.sendMessage("§b%Main05_Fishing_<number 1-10>_name%");
                sender.sendMessage("§b%Main05_Fishing_<number 1-10>_score%");
                sender.sendMessage("§b%Main05_Fishing_<number 1-10>_Coins_score%");
                sender.sendMessage("§b%Main05_Fishing_<number 1-10>_UlovenyRyby_score%");
                sender.sendMessage("§b%Main05_Fishing_<number 1-10>_Lure_score%");
                sender.sendMessage("§b%Main05_Fishing_<number 1-10>_Luck_score%");
                sender.sendMessage("§b%Main05_Fishing_<number 1-10>_TIME_score%");
                sender.sendMessage("§b%Main05_Fishing_<number 1-10>_AFK_score%");
                sender.sendMessage("§b%Main05_Fishing_<Player Name>%");
                sender.sendMessage("§b%Main05_Fishing_<Player Name>_Body_score%");
                sender.sendMessage("§b%Main05_Fishing_<Player Name>_Coins_score%");
                sender.sendMessage("§b%Main05_Fishing_<Player Name>_UlovenyRyby_score%");
                sender.sendMessage("§b%Main05_Fishing_<Player Name>_Lure_score%");
                sender.sendMessage("§b%Main05_Fishing_<Player Name>_Luck_score%");
                sender.sendMessage("§b%Main05_Fishing_<Player Name>_TIME_score%");
                sender.sendMessage("§b%Main05_Fishing_<Player Name>_AFK_score%");
                // This blank line separates the Fishing group from the SpeedRun group that
                // follows.
                sender.sendMessage(" ");
                sender.sendMessage("§b%Main05_SpeedRun_me%");
                sender.sendMessage("§b%Main05_SpeedRun_me_TotalMeters_score%");
                sender.sendMessage("§b%Main05_SpeedRun_me_km_score%");
                sender.sendMessage("§b%Main05_SpeedRun_me_m_score%");
                sender.sendMessage("§b%Main05_SpeedRun_<number 1-10>_name%");
                sender.sendMessage("§b%Main05_SpeedRun_<number 1-10>_score%");
                sender.sendMessage("§b%Main05_SpeedRun_<number 1-10>_km_score%");
                sender.sendMessage("§b%Main05_SpeedRun_<number 1-10>_m_score%");
                sender.sendMessage("§b%Main05_SpeedRun_<Player Name>%");
                sender.sendMessage("§b%Main05_SpeedRun_<Player Name>_TotalMeters_score%");
                sender.sendMessage("§b%Main05_SpeedRun_<Player Name>_km_score%");
                sender.sendMessage("§b%Main05_SpeedRun_<Player Name>_m_score%");
                sender.sendMessage(" ");
                sender.sendMessage("§6 //Archery");
                sender.sendMessage("§b%Main05_Archery_me%");
                sender.sendMessage("§b%Main05_Archery_me_Coiny_score%");
                sender.sendMessage("§b%Main05_Archery_me_Hit_score%");
                sender.sendMessage("§b%Main05_Archery_<number 1-10>_name%");
                sender.sendMessage("§b%Main05_Archery_<number 1-10>_score%");
                sender.sendMessage("§b%Main05_Archery_<number 1-10>_Hit_score%");
                sender.sendMessage("§b%Main05_Archery_<Player Name>%");
                sender.sendMessage("§b%Main05_Archery_<Player Name>_Coiny_score%");
                sender.sendMessage("§b%Main05_Archery_<Player Name>_Hit_score%");
                sender.sendMessage(" ");
                // ResidenceAPI and EconomyAPI entries put a hyphen after Main05 and use a
                // top<1-10> form, unlike the underscore-separated sections above, so copy the
                // exact form when adding lines.
                sender.sendMessage("§6 //ResidenceAPI");
                sender.sendMessage("§b%Main05-ResidenceAPI_time%");
                sender.sendMessage("§b%Main05-ResidenceAPI_top<1-10>%");
                sender.sendMessage("§b%Main05-ResidenceAPI_top<1-10>_name%");
                sender.sendMessage("§b%Main05-ResidenceAPI_top<1-10>_price%");
                sender.sendMessage("§b%Main05-ResidenceAPI_top<1-10>_SellPrice%");
                sender.sendMessage("§b%Main05-ResidenceAPI_top<1-10>_SellPriceMult%");
                sender.sendMessage("§b%Main05-ResidenceAPI_top<1-10>_size%");
                sender.sendMessage("§b%Main05-ResidenceAPI_top<1-10>_TPLoc%");
                sender.sendMessage("§b%Main05-ResidenceAPI_top<1-10>_main%");
                sender.sendMessage(" ");
                sender.sendMessage("§6 //EconomyAPI");
                sender.sendMessage("§b%Main05-EconomyAPI_time%");
                sender.sendMessage("§b%Main05-EconomyAPI_top<1-10>%");
                sender.sendMessage("§b%Main05-EconomyAPI_top<1-10>_money%");
                // The closing divider matches the opening one, so the output reads as one framed
                // list.
                sender.sendMessage("§a----------------------------------");
                sender.sendMessage(" ");
            } else if(args[0].equalsIgnoreCase("Fishing")){
                sender.sendMessage(" ");
                sender.sendMessage("§a----------------------------------");
                sender.sendMessage("§6 //Fishing");
                sender.sendMessage("§b%Main05_Fishing_me%");
                sender.sendMessage("§b%Main05_Fishing_me_Body_score%");
                sender.sendMessage("§b%Main05_Fishing_me_Coins_score%");
                sender.sendMessage("§b%Main05_Fishing_me_UlovenyRyby_score%");
                sender.sendMessage("§b%Main05_Fishing_me_Luck_score%");
                sender.sendMessage("§b%Main05_Fishing_me_Lure_score%");
                sender.sendMessage("§b%Main05_Fishing_me_TIME_score%");
                sender.sendMessage("§b%Main05_Fishing_me_AFK_score%");
                sender.sendMessage("§b%Main05_Fishing_<number 1-10>_name%");
                sender.sendMessage("§b%Main05_Fishing_<number 1-10>_score%");
                sender.sendMessage("§b%Main05_Fishing_<number 1-10>_Coins_score%");
                sender.sendMessage("§b%Main05_Fishing_<number 1-10>_UlovenyRyby_score%");
                sender.sendMessage("§b%Main05_Fishing_<number 1-10>_Lure_score%");
                sender.sendMessage("§b%Main05_Fishing_<number 1-10>_Luck_score%");
                sender.sendMessage("§b%Main05_Fishing_<number 1-10>_TIME_score%");
                sender.sendMessage("§b%Main05_Fishing_<number 1-10>_AFK_score%");
                sender.sendMessage("§b%Main05_Fishing_<Player Name>%");
                sender.sendMessage("§b%Main05_Fishing_<Player Name>_Body_score%");
                sender.sendMessage("§b%Main05_Fishing_<Player Name>_Coins_score%");
                sender.sendMessage("§b%Main05_Fishing_<Player Name>_UlovenyRyby_score%");
                sender.sendMessage("§b%Main05_Fishing_<Player Name>_Lure_score%");
                sender.sendMessage("§b%Main05_Fishing_<Player Name>_Luck_score%");
                sender.sendMessage("§b%Main05_Fishing_<Player Name>_TIME_score%");
                sender.sendMessage("§b%Main05_Fishing_<Player Name>_AFK_score%");
                sender.sendMessage("§a----------------------------------");
                sender.sendMessage(" ");
            } else if(args[0].equalsIgnoreCase("SpeedRun")){
                sender.sendMessage(" ");
                sender.sendMessage("§a----------------------------------");
                sender.sendMessage("§6 //SpeedRun");
                sender.sendMessage("§b%Main05_SpeedRun_me%");
                sender.sendMessage("§b%Main05_SpeedRun_me_TotalMeters_score%");
                sender.sendMessage("§b%Main05_SpeedRun_me_km_score%");
                sender.sendMessage("§b%Main05_SpeedRun_me_m_score%");
                sender.sendMessage("§b%Main05_SpeedRun_<number 1-10>_name%");
                sender.sendMessage("§b%Main05_SpeedRun_<number 1-10>_score%");
                sender.sendMessage("§b%Main05_SpeedRun_<number 1-10>_km_score%");
                sender.sendMessage("§b%Main05_SpeedRun_<number 1-10>_m_score%");
                sender.sendMessage("§b%Main05_SpeedRun_<Player Name>%");
                sender.sendMessage("§b%Main05_SpeedRun_<Player Name>_TotalMeters_score%");
                sender.sendMessage("§b%Main05_SpeedRun_<Player Name>_km_score%");
                sender.sendMessage("§b%Main05_SpeedRun_<Player Name>_m_score%");
                sender.sendMessage("§a----------------------------------");
                sender.sendMessage(" ");
            } else if(args[0].equalsIgnoreCase("Archery")){
                sender.sendMessage(" ");
                sender.sendMessage("§a----------------------------------");
                sender.sendMessage("§6 //Archery");
                sender.sendMessage("§b%Main05_Archery_me%");
                sender.sendMessage("§b%Main05_Archery_me_Coiny_score%");
                sender.sendMessage("§b%Main05_Archery_me_Hit_score%");
                sender.sendMessage("§b%Main05_Archery_<number 1-10>_name%");
                sender.sendMessage("§b%Main05_Archery_<number 1-10>_score%");
                sender.sendMessage("§b%Main05_Archery_<number 1-10>_Hit_score%");
                sender.sendMessage("§b%Main05_Archery_<Player Name>%");
                sender.sendMessage("§b%Main05_Archery_<Player Name>_Coiny_score%");
                sender.sendMessage("§b%Main05_Archery_<Player Name>_Hit_score%");
                sender.sendMessage("§a----------------------------------");
                sender.sendMessage(" ");
            } else if(args[0].equalsIgnoreCase("ResidenceAPI")){
                sender.sendMessage(" ");
                sender.sendMessage("§a----------------------------------");
                sender.sendMessage("§6 //ResidenceAPI");
                sender.sendMessage("§b%Main05-ResidenceAPI_time%");
                sender.sendMessage("§b%Main05-ResidenceAPI_top<1-10>%");
                sender.sendMessage("§b%Main05-ResidenceAPI_top<1-10>_name%");
                sender.sendMessage("§b%Main05-ResidenceAPI_top<1-10>_price%");
                sender.sendMessage("§b%Main05-ResidenceAPI_top<1-10>_SellPrice%");
                sender.sendMessage("§b%Main05-ResidenceAPI_top<1-10>_SellPriceMult%");
                sender.sendMessage("§b%Main05-ResidenceAPI_top<1-10>_size%");
                sender.sendMessage("§b%Main05-ResidenceAPI_top<1-10>_TPLoc%");
                sender.sendMessage("§b%Main05-ResidenceAPI_top<1-10>_main%");
                sender.sendMessage("§a----------------------------------");
                sender.sendMessage(" ");
            } else if(args[0].equalsIgnoreCase("EconomyAPI")){
                sender.sendMessage(" ");
                sender.sendMessage("§a----------------------------------");
                sender.sendMessage("§6 //EconomyAPI");
                sender.sendMessage("§b%Main05-EconomyAPI_time%");
                sender.sendMessage("§b%Main05-EconomyAPI_top<1-10>%");
                sender.sendMessage("§b%Main05-EconomyAPI_top<1-10>_money%");
                sender.sendMessage("§a----------------------------------");
                sender.sendMessage(" ");
            }

        }

        // Returning true on every path, including unknown keywords, stops Bukkit from echoing the
        // usage text from the command's registration.
        return true;
    }

    /**
     * Offers the six section keywords, in menu order, for the first argument only, without
     * filtering by what has been typed so far.
     */
    @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, String[] args) {

        // A new list is built on each call, so callers can change it without affecting later
        // completions.
        List<String> completions = new ArrayList<>();

        // For later arguments the empty list is returned, which tells Bukkit to suggest nothing
        // instead of falling back to online player names as a null return would.
        if (args.length == 1) {
            completions.add("all");
            completions.add("Fishing");
            completions.add("SpeedRun");
            completions.add("Archery");
            completions.add("ResidenceAPI");
            completions.add("EconomyAPI");
        }

        return completions;

    }

}
