/*
 * Records hidden note blocks found by each player. A right-click on a note block is looked up in
 * the player's own YAML file under the plugin's "esterEggs" folder. A block already stored only
 * gets a refusal message. A new block is stored and saved, then marked with flame particles and
 * two chime sounds. The player is told their total next to the configured "settings.EsterEggsAll".
 */
package org.CynoVex.main05.MiniGames;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.CynoVex.main05.Main05;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class EsterEggs implements Listener {
    private final JavaPlugin plugin;

    public EsterEggs(Main05 plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerRightClick(PlayerInteractEvent event) {
        // Only right-clicks on a block count.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) return;

        Block block = event.getClickedBlock();
        if (block == null || block.getType() != Material.NOTE_BLOCK) return;

        Player player = event.getPlayer();
        UUID playerUUID = player.getUniqueId();
        // The key holds block coordinates only, with no world name, e.g. a block at 10, 64, -3
        // gives "10_64_-3".
        String key = block.getLocation().getBlockX() + "_" + block.getLocation().getBlockY() + "_" + block.getLocation().getBlockZ();

        File dataFolder = new File(plugin.getDataFolder(), "esterEggs");
        if (!dataFolder.exists()) {
            dataFolder.mkdirs();
        }

        // The file name joins the current name and UUID, e.g. "Steve_<uuid>.yml".
        File playerFile = new File(dataFolder, player.getName() + "_" + playerUUID + ".yml");
        // A player who changed their name keeps the eggs found: the file saved under the old name
        // is renamed to the current one.
        if (!playerFile.exists()) {
            // A file is matched by its UUID suffix alone. If several match, only the first in
            // listing order is renamed.
            File[] oldFiles = dataFolder.listFiles((dir, fileName) -> fileName.endsWith("_" + playerUUID + ".yml"));
            if (oldFiles != null && oldFiles.length > 0) oldFiles[0].renameTo(playerFile);
        }
        FileConfiguration config = YamlConfiguration.loadConfiguration(playerFile);

        // getBoolean returns false for a missing key, so an egg never stored counts as not found.
        if (config.getBoolean("eggs." + key)) {
            player.sendMessage("§cTento Easter Egg už jsi našel.");
            return;
        }

        config.set("eggs." + key, true);

        // This is counted after the new key is set, so it includes this egg. Two stored eggs plus
        // this one reports 3.
        int current = config.getConfigurationSection("eggs") != null ? config.getConfigurationSection("eggs").getKeys(false).size() : 0;
        // getInt gives 0 when the setting is absent, so the message would read e.g. "3 / 0".
        int max = plugin.getConfig().getInt("settings.EsterEggsAll");

        try {
            // A failed save is only printed. The effects and the success message still follow,
            // although the egg may not be on disk.
            config.save(playerFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Location loc = block.getLocation();
        loc.getWorld().spawnParticle(Particle.FLAME, loc, 10, 0.2, 0.2, 0.5, 1);
        loc.getWorld().playSound(loc, Sound.BLOCK_AMETHYST_CLUSTER_HIT, 2, 2);
        loc.getWorld().playSound(loc, Sound.BLOCK_AMETHYST_BLOCK_CHIME, 2, 2);

        player.sendMessage("§aNašel jsi Easter Egg! " + current + " / " + max);
    }



}
