/*
 * Grants or removes potion effects on a player and completes player names and effect keywords.
 * onCommand reads arguments by position: no arguments gives the sender night vision, and a first
 * word of clear removes an effect from the sender. Otherwise the first word names an online
 * player, and the second word chooses clear, a preset, or any effect type by name with an optional
 * amplifier. Every path returns true and reports through chat.
 */
package org.CynoVex.main05.Commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.jetbrains.annotations.NotNull;

public class Ni implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, String[] args) {

        // The console or a command block has no player of its own, so it can only name a target.
        Player player = sender instanceof Player ? (Player) sender : null;

        // The amplifier is 255, with ambient and particles off; Integer.MAX_VALUE ticks is the
        // longest duration an int allows.
        if(args.length == 0) {
            PotionEffect effect = new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 255, false, false);
            player.addPotionEffect(effect);
            sender.sendMessage("§aMáš night vision.");
            return true;
        }

        // This is checked before the player lookup, so a player literally named clear can't be
        // targeted.
        if(args[0].equalsIgnoreCase("clear")){
            if(args.length < 2) {
                sender.sendMessage("§eZadejte název effektu");
                return true;
            }
            // The tab-list placeholder is swallowed silently, so picking it does nothing.
            if(args[1].equalsIgnoreCase("<Another_Effect>")) return true;
            // Upper-casing lets speed and SPEED resolve alike; getByName returns null for unknown
            // names.
            String effectName = args[1].toUpperCase();

            PotionEffectType type = PotionEffectType.getByName(effectName);
            if (type == null) {
                sender.sendMessage("§cNeplatný effekt: " + args[1]);
                return true;
            }

            player.removePotionEffect(type);
            sender.sendMessage("§aOdebrán §b"  + player.getName() + " §a"  + effectName);
            return true;
        }

        // Only online players match; from here on, player means the target rather than the sender.
        Player target = Bukkit.getPlayer(args[0]);
        if(target != null) {
            player = target;
        } else {
            sender.sendMessage("Hráč '" + args[0] + "' není online.");
            return true;
        }
        if(args.length < 2) {
            PotionEffect effect = new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 255, false, false);
            player.addPotionEffect(effect);
            sender.sendMessage("§aMáš night vision.");
            return true;
        }

        if(args[1].equalsIgnoreCase("<Another_Effect>")) return true;
        // After a player name, clear shifts the effect name into args[2].
        if(args[1].equalsIgnoreCase("clear")){
            if(args.length < 3) {
                sender.sendMessage("§eZadejte název effektu");
                return true;
            }
            if(args[2].equalsIgnoreCase("<Another_Effect>")) return true;
            String effectName = args[2].toUpperCase();

            PotionEffectType type = PotionEffectType.getByName(effectName);
            if (type == null) {
                sender.sendMessage("§cNeplatný effekt: " + args[2]);
                return true;
            }

            player.removePotionEffect(type);
            sender.sendMessage("§aOdebrán §b"  + player.getName() + " §a"  + effectName);
            return true;
        } else if(args[1].equalsIgnoreCase("LUCK")){
            PotionEffect effect = new PotionEffect(PotionEffectType.LUCK, Integer.MAX_VALUE, 4, false, false);
            player.addPotionEffect(effect);
            sender.sendMessage("§aMá §b" + player.getName() + " §aLuck.");
            return true;
        } else if(args[1].equalsIgnoreCase("INV")){
            PotionEffect effect = new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 255, false, false);
            player.addPotionEffect(effect);
            sender.sendMessage("§aMá §b" + player.getName() + " §aInvisibility.");
            return true;
        } else if(args[1].equalsIgnoreCase("haste")){
            PotionEffect effect = new PotionEffect(PotionEffectType.HASTE, Integer.MAX_VALUE, 3, false, false);
            player.addPotionEffect(effect);
            sender.sendMessage("§aMá §b" + player.getName() + " §aHaste.");
            return true;
        }

        String effectName = args[1].toUpperCase();

        PotionEffectType type = PotionEffectType.getByName(effectName);
        if (type == null) {
            sender.sendMessage("§cNeplatný effekt: " + args[1]);
            return true;
        }

        // Optional third argument sets the amplifier; non-numeric values are ignored
        int amplifier = 0;
        // For example, arguments <player> speed 2 give SPEED at amplifier 2, while speed x keeps
        // 0.
        if (args.length >= 3) {
            try { amplifier = Integer.parseInt(args[2]); } catch (NumberFormatException e) { }
        }

        // The three-argument constructor leaves ambient and particles at the library defaults,
        // unlike the presets.
        PotionEffect effect = new PotionEffect(type, Integer.MAX_VALUE, amplifier);
        player.addPotionEffect(effect);
        sender.sendMessage("§aMá §b" + player.getName() + " §a" + effectName);

        return true;

    }

    /**
     * Suggestions depend only on how many arguments there are. clear is dropped from the second
     * slot when the first word is already clear.
     */
    @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, String[] args) {
        List<String> completions = new ArrayList<>();
        if (args.length == 1) {
            completions.add("clear");
            for (Player player : Bukkit.getOnlinePlayers()) {
                completions.add(player.getName());
            }
        } else if (args.length == 2) {
            if(!args[0].equalsIgnoreCase("clear")) completions.add("clear");
            completions.add("Luck");
            completions.add("Invisibility");
            completions.add("Haste");
            completions.add("<Another_Effect>");
        } else if (args.length == 3) {
            completions.add("Luck");
            completions.add("Invisibility");
            completions.add("Haste");
            completions.add("<Another_Effect>");
        }
        return completions;
    }

}
