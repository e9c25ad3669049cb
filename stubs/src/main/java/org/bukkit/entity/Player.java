// Stand-in for the Paper API (org.bukkit.entity.Player): an online or known player of the stand-in
// server. What the player is sent (chat, action bar, effects, opened inventories) is printed as a
// line that starts with [name]. The client side (address, ping, brand, protocol 767 = 1.21) is
// fixed for the stand-in's one kind of client.
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends HumanEntity implements CommandSender, OfflinePlayer, ProjectileSource {
    private final String name;
    private final UUID uuid;
    private final int port;
    private final Consumer<String> out;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
    private boolean op;
    private boolean online;
    private boolean playedBefore;
    private boolean flying;
    private boolean onGround = true;

    /** Made by the stand-in server; the UUID is the offline-mode one for the name. */
    public Player(String name, Location location, int port, Consumer<String> out) {
        super(location);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.port = port;
        this.out = out;
    }

    /** Made by the stand-in server when a known player changes name; the UUID stays. */
    public Player(String name, Player renamed) {
        super(renamed.getLocation());
        this.name = name;
        this.uuid = renamed.uuid;
        this.port = renamed.port;
        this.out = renamed.out;
    }

    @Override
    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public void sendMessage(String message) {
        out.accept("[" + name + "] " + message);
    }

    @Deprecated
    public void sendActionBar(String message) {
        out.accept("[" + name + "] (action bar) " + message);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean value) {
        op = value;
    }

    @Override
    public Server getServer() {
        return Bukkit.getServer();
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    /** Host side: a join; the second join of a name has played before. */
    public void join(boolean playedBefore) {
        this.online = true;
        this.playedBefore = playedBefore;
    }

    /** Host side: a quit. */
    public void quit() {
        online = false;
        statistics.merge(Statistic.LEAVE_GAME, 1, Integer::sum);
    }

    /**
     * Always the main scoreboard here; Paper returns whatever scoreboard setScoreboard gave the
     * player, the main one by default.
     */
    public Scoreboard getScoreboard() {
        return Bukkit.getScoreboardManager().getMainScoreboard();
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        out.accept("[" + name + "] effect " + effect.getType() + " amplifier " + effect.getAmplifier() + " for "
                + effect.getDuration() + " ticks");
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        if (effects.remove(type) != null) {
            out.accept("[" + name + "] effect " + type + " removed");
        }
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        out.accept("[" + name + "] opens inventory " + inventory.title());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                out.accept("[" + name + "]   slot " + slot + ": " + item);
            }
        }
        return super.openInventory(inventory);
    }

    public InetSocketAddress getAddress() {
        return new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
    }

    public int getPing() {
        return 0;
    }

    public String getClientBrandName() {
        return "vanilla";
    }

    /**
     * Always 10 here; Paper reports the view distance the client sent.
     */
    public int getClientViewDistance() {
        return 10;
    }

    public int getProtocolVersion() {
        return 767;
    }

    /**
     * Derived from the game mode here; Paper keeps a separate flag that setAllowFlight can change
     * on its own.
     */
    public boolean getAllowFlight() {
        return getGameMode() == GameMode.CREATIVE || getGameMode() == GameMode.SPECTATOR;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean value) {
        flying = value;
    }

    @Deprecated
    public boolean isOnGround() {
        return onGround;
    }

    /** Host side: whether the last move ended on the ground. */
    public void setOnGround(boolean value) {
        onGround = value;
    }

    /**
     * Always SOUTH here; Paper derives the facing from the player's yaw.
     */
    public BlockFace getFacing() {
        return BlockFace.SOUTH;
    }

    /**
     * These getters return fixed values here, down to getSaturation, unlike Paper, where level,
     * experience, health, maximum health, food and saturation follow the player's state.
     */
    public int getLevel() {
        return 0;
    }

    public float getExp() {
        return 0;
    }

    public int getTotalExperience() {
        return 0;
    }

    public double getHealth() {
        return 20;
    }

    @Deprecated
    public double getMaxHealth() {
        return 20;
    }

    public int getFoodLevel() {
        return 20;
    }

    public float getSaturation() {
        return 5;
    }

    public int getStatistic(Statistic statistic) {
        return statistics.getOrDefault(statistic, 0);
    }

    /** Host side: counts the ticks played. */
    public void incrementStatistic(Statistic statistic) {
        statistics.merge(statistic, 1, Integer::sum);
    }
}
