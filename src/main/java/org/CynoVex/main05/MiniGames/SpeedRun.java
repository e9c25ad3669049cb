/*
 * Runs a sprint-distance minigame inside a fixed block box spanning x -23 to 22, y 223 to 227 and
 * z -50 to -23. RepeatedArrow starts a timer that redraws a fixed particle pattern on the box
 * floor every 20 ticks while anyone stands inside. Two paths update the same named scoreboard
 * objectives for a player in the box: onPlayerMoveEvent on grounded moves, and Repeated whenever
 * its caller invokes it. Both carry sprinted centimetres into metres and kilometres, write a
 * combined top score, show a stamina gauge and rank on the action bar, and apply speed or slowness
 * from the Sprint2 total. Only Repeated counts idle calls and lowers Sprint2 after ten of them,
 * and the listeners also remove drops and stop flying and creative mode inside the box.
 */
package org.CynoVex.main05.MiniGames;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Keeps no per-player fields; all progress lives in scoreboard objectives keyed by player name, so
 * the move handler and Repeated exchange data only through those scores, and whichever runs first
 * in a moment takes the next carry step.
 */
public class SpeedRun implements Listener {

    /**
     * Owner plugin; in this class it is used only to schedule the particle timer in RepeatedArrow.
     */
    private final JavaPlugin plugin;
    private File ConfigFile;
    private FileConfiguration Config;

    /**
     * One corner of the play box; corner order does not matter because isInsideArea takes the min
     * and max on each axis. Bukkit.getWorld runs when the object is built, but only the block
     * coordinates are read later, so the box test works even if that world was not loaded yet.
     */
    private final Location corner1 = new Location(Bukkit.getWorld("spawn"), 22, 223, -50);
    /**
     * With corner1 this gives x -23 to 22, y 223 to 227 and z -50 to -23, every bound inclusive at
     * block level.
     */
    private final Location corner2 = new Location(Bukkit.getWorld("spawn"), -23, 227, -23);

    /**
     * Only stores the plugin; nothing is scheduled until RepeatedArrow is called, and the two
     * event methods act only once the instance is registered as a listener.
     */
    public SpeedRun(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Starts a repeating task with no first delay and a period of 20 ticks. Each call starts a
     * separate task, so calling it twice draws the pattern twice per period; this class keeps no
     * handle to cancel it.
     */
    public void RepeatedArrow() {
        // Every run builds all Location objects and dust options anew, so nothing is cached
        // between runs.
        new BukkitRunnable() {
            @Override
            public void run() {

                // The whole pattern is drawn once for each player found inside the box, so with
                // three players inside every point gets three bursts per run; with nobody inside
                // nothing is spawned.
                for (Player player : Bukkit.getOnlinePlayers()) {
                    // Zkontroluj, zda je hráč v oblasti
                    if (isInsideArea(player.getLocation(), corner1, corner2)) {

                        // The points are always placed in this world, whatever world the player is
                        // in, because the box test compares coordinates only.
                        World world = Bukkit.getWorld("spawn");
                        // A return here ends the whole run rather than this player's iteration, so
                        // later players are not checked until the next period.
                        if (world == null) return;

                        // HAPPY_VILLAGER is used for all t and h points and takes no extra data
                        // argument.
                        Particle particle = Particle.HAPPY_VILLAGER;
                        // DUST needs a DustOptions argument for colour and size, which is why only
                        // the b and f spawns pass one of the three options below.
                        Particle particle2 = Particle.DUST;

                        // All three use dust size 0.75.
                        Particle.DustOptions black = new Particle.DustOptions(Color.fromRGB(0,0,0), 0.75f);
                        Particle.DustOptions white = new Particle.DustOptions(Color.fromRGB(255,255,255), 0.75f);
                        Particle.DustOptions red = new Particle.DustOptions(Color.fromRGB(255,0,0), 0.75f);

                        // Each point gets 15 particles per burst; with 8 t, 93 h, 18 b and 64 f
                        // points that is 183 points and 2745 particles per run for each player
                        // inside.
                        int count = 15; // Množství částic
                        // Random spread around each point: 0.01 block sideways and 0.08
                        // vertically, so each burst forms a thin upright streak.
                        double offsetX = 0.01, offsetY = 0.08, offsetZ = 0.01;
                        // Speed 0 adds no extra motion to the particles.
                        double speed = 0.0;

                        // Every point shares this height, the lowest block layer of the box, so
                        // the pattern lies on the box floor.
                        double y = 223;
                        // t1 to t8 are four pairs at x 2, 1, 0 and -1, each pair at z -47.75 and
                        // -47.25.
                        Location t1 = new Location(world, 2,y, -47.75);
                        Location t2 = new Location(world, 2,y, -47.25);
                        Location t3 = new Location(world, 1,y, -47.25);
                        Location t4 = new Location(world, 1,y, -47.75);
                        Location t5 = new Location(world, -0,y, -47.75);
                        Location t6 = new Location(world, -0,y, -47.25);
                        Location t7 = new Location(world, -1,y, -47.25);
                        Location t8 = new Location(world, -1,y, -47.75);

                        // h1 to h93 are individually listed points on a quarter-block grid between
                        // x -3.75 and 2.75 and between z -49.5 and -45.5.
                        Location h1 = new Location(world, -3,y, -47.75);
                        Location h2 = new Location(world, -3,y, -47.25);
                        Location h3 = new Location(world, -3,y, -47);
                        Location h4 = new Location(world, -2.75,y, -47);
                        Location h5 = new Location(world, -2,y, -46.5);
                        Location h6 = new Location(world, -2,y, -46.25);
                        Location h7 = new Location(world, -1.5,y, -46);
                        Location h8 = new Location(world, -1.25,y, -46);
                        Location h9 = new Location(world, -1,y, -45.75);
                        Location h10 = new Location(world, -1,y, -45.5);
                        Location h11 = new Location(world, -0.5,y, -45.75);
                        Location h12 = new Location(world, -0.5,y, -46);
                        Location h13 = new Location(world, -0.75,y, -46);
                        Location h14 = new Location(world, -0.75,y, -46.25);
                        Location h15 = new Location(world, -1,y, -46.25);
                        Location h16 = new Location(world, -1,y, -46.5);
                        Location h17 = new Location(world, -1.25,y, -46.5);
                        Location h18 = new Location(world, -1.25,y, -46.75);
                        Location h19 = new Location(world, -1.5,y, -46.75);
                        Location h20 = new Location(world, -1.5,y, -47);
                        Location h21 = new Location(world, -1.5,y, -47.25);
                        Location h22 = new Location(world, -1.25,y, -47.25);
                        Location h23 = new Location(world, -1.75,y, -47.25);
                        Location h24 = new Location(world, -0.75,y, -45.5);
                        Location h25 = new Location(world, -0.75,y, -45.75);
                        Location h26 = new Location(world, -1.25,y, -45.75);
                        Location h27 = new Location(world, -1.5,y, -46.25);
                        Location h28 = new Location(world, -1.75,y, -46.25);
                        Location h29 = new Location(world, -2.25,y, -46.5);
                        Location h30 = new Location(world, -2.25,y, -46.75);
                        Location h31 = new Location(world, -2.5,y, -46.75);
                        Location h32 = new Location(world, -2.75,y, -46.75);
                        Location h33 = new Location(world, -3.25,y, -47.25);
                        Location h34 = new Location(world, -3.5,y, -47.25);
                        Location h35 = new Location(world, -3.75,y, -47.5);
                        Location h36 = new Location(world, -3.5,y, -47.5);
                        Location h37 = new Location(world, -3.5,y, -47.75);
                        Location h38 = new Location(world, -3.25,y, -47.75);
                        Location h39 = new Location(world, -3,y, -48);
                        Location h40 = new Location(world, -2.75,y, -48);
                        Location h41 = new Location(world, -2.75,y, -48.25);
                        Location h42 = new Location(world, -2.5,y, -48.25);
                        Location h43 = new Location(world, -2.25,y, -48.25);
                        Location h44 = new Location(world, -2.25,y, -48.5);
                        Location h45 = new Location(world, -2,y, -48.5);
                        Location h46 = new Location(world, -2,y, -48.75);
                        Location h47 = new Location(world, -1.75,y, -48.75);
                        Location h48 = new Location(world, -1.5,y, -48.75);
                        Location h49 = new Location(world, -1.5,y, -49);
                        Location h50 = new Location(world, -1.25,y, -49);
                        Location h51 = new Location(world, -1.25,y, -49.25);
                        Location h52 = new Location(world, -1,y, -49.25);
                        Location h53 = new Location(world, -1,y, -49.5);
                        Location h54 = new Location(world, -0.75,y, -49.5);
                        Location h55 = new Location(world, -0.75,y, -49.25);
                        Location h56 = new Location(world, -0.5,y, -49.25);
                        Location h57 = new Location(world, -0.5,y, -49);
                        Location h58 = new Location(world, -0.75,y, -49);
                        Location h59 = new Location(world, -0.75,y, -48.75);
                        Location h60 = new Location(world, -1,y, -48.75);
                        Location h61 = new Location(world, -1,y, -48.5);
                        Location h62 = new Location(world, -1.25,y, -48.5);
                        Location h63 = new Location(world, -1.25,y, -48.25);
                        Location h64 = new Location(world, -1.5,y, -48.25);
                        Location h65 = new Location(world, -1.5,y, -48);
                        // h66 to h80 run along z -47.75 from x -1.75 to 2.75, h81 joins at z
                        // -47.5, and h82 to h93 run back along z -47.25 to x -0.75, sharing rows
                        // with the t points.
                        Location h66 = new Location(world, -1.75,y, -47.75);
                        Location h67 = new Location(world, -1.5,y, -47.75);
                        Location h68 = new Location(world, -1.25,y, -47.75);
                        Location h69 = new Location(world, -0.75,y, -47.75);
                        Location h70 = new Location(world, -0.5,y, -47.75);
                        Location h71 = new Location(world, -0.25,y, -47.75);
                        Location h72 = new Location(world, 0.25,y, -47.75);
                        Location h73 = new Location(world, 0.5,y, -47.75);
                        Location h74 = new Location(world, 0.75,y, -47.75);
                        Location h75 = new Location(world, 1.25,y, -47.75);
                        Location h76 = new Location(world, 1.5,y, -47.75);
                        Location h77 = new Location(world, 1.75,y, -47.75);
                        Location h78 = new Location(world, 2.25,y, -47.75);
                        Location h79 = new Location(world, 2.5,y, -47.75);
                        Location h80 = new Location(world, 2.75,y, -47.75);
                        Location h81 = new Location(world, 2.75,y, -47.5);
                        Location h82 = new Location(world, 2.75,y, -47.25);
                        Location h83 = new Location(world, 2.5,y, -47.25);
                        Location h84 = new Location(world, 2.25,y, -47.25);
                        Location h85 = new Location(world, 1.75,y, -47.25);
                        Location h86 = new Location(world, 1.5,y, -47.25);
                        Location h87 = new Location(world, 1.25,y, -47.25);
                        Location h88 = new Location(world, 0.75,y, -47.25);
                        Location h89 = new Location(world, 0.5,y, -47.25);
                        Location h90 = new Location(world, 0.25,y, -47.25);
                        Location h91 = new Location(world, -0.25,y, -47.25);
                        Location h92 = new Location(world, -0.5,y, -47.25);
                        Location h93 = new Location(world, -0.75,y, -47.25);
                        // The b points form two columns at x 3.25 and 5.25, every 0.5 from z -45.5
                        // to -49.5, drawn with the black dust.
                        Location b1 = new Location(world, 3.25,y, -45.5);
                        Location b2 = new Location(world, 3.25,y, -46);
                        Location b3 = new Location(world, 3.25,y, -46.5);
                        Location b4 = new Location(world, 3.25,y, -47);
                        Location b5 = new Location(world, 3.25,y, -47.5);
                        Location b6 = new Location(world, 3.25,y, -48);
                        Location b7 = new Location(world, 3.25,y, -48.5);
                        Location b8 = new Location(world, 3.25,y, -49);
                        Location b9 = new Location(world, 3.25,y, -49.5);
                        Location b10 = new Location(world, 5.25,y, -49.5);
                        Location b11 = new Location(world, 5.25,y, -49);
                        Location b12 = new Location(world, 5.25,y, -48.5);
                        Location b13 = new Location(world, 5.25,y, -48);
                        Location b14 = new Location(world, 5.25,y, -47.5);
                        Location b15 = new Location(world, 5.25,y, -47);
                        Location b16 = new Location(world, 5.25,y, -46.5);
                        Location b17 = new Location(world, 5.25,y, -46);
                        Location b18 = new Location(world, 5.25,y, -45.5);
                        // f1 to f20 form the same two columns shifted by 0.25 in z and use the white
                        // dust. f21 to f64 lie between the columns and use the red dust.
                        Location f1 = new Location(world, 3.25,y, -45.25);
                        Location f2 = new Location(world, 3.25,y, -45.75);
                        Location f3 = new Location(world, 3.25,y, -46.25);
                        Location f4 = new Location(world, 3.25,y, -46.75);
                        Location f5 = new Location(world, 3.25,y, -47.25);
                        Location f6 = new Location(world, 3.25,y, -47.75);
                        Location f7 = new Location(world, 3.25,y, -48.25);
                        Location f8 = new Location(world, 3.25,y, -48.75);
                        Location f9 = new Location(world, 3.25,y, -49.25);
                        Location f10 = new Location(world, 3.25,y, -49.75);
                        Location f11 = new Location(world, 5.25,y, -49.75);
                        Location f12 = new Location(world, 5.25,y, -49.25);
                        Location f13 = new Location(world, 5.25,y, -48.75);
                        Location f14 = new Location(world, 5.25,y, -48.25);
                        Location f15 = new Location(world, 5.25,y, -47.75);
                        Location f16 = new Location(world, 5.25,y, -47.25);
                        Location f17 = new Location(world, 5.25,y, -46.75);
                        Location f18 = new Location(world, 5.25,y, -46.25);
                        Location f19 = new Location(world, 5.25,y, -45.75);
                        Location f20 = new Location(world, 5.25,y, -45.25);
                        // f21 to f35 and f64 cover z -45.5 to -46.5, f36 to f48 cover z -47 to
                        // -48, and f49 to f63 cover z -48.5 to -49.5, all between x 3.75 and 4.75.
                        Location f21 = new Location(world, 4.75,y, -45.5);
                        Location f22 = new Location(world, 4.5,y, -45.5);
                        Location f23 = new Location(world, 4.25,y, -45.5);
                        Location f24 = new Location(world, 4,y, -45.5);
                        Location f25 = new Location(world, 3.75,y, -45.5);
                        Location f26 = new Location(world, 3.75,y, -45.75);
                        Location f27 = new Location(world, 3.75,y, -46);
                        Location f28 = new Location(world, 3.75,y, -46.25);
                        Location f29 = new Location(world, 3.75,y, -46.5);
                        Location f30 = new Location(world, 4,y, -46.5);
                        Location f31 = new Location(world, 4.25,y, -46.5);
                        Location f32 = new Location(world, 4.25,y, -46.25);
                        Location f33 = new Location(world, 4.25,y, -46);
                        Location f34 = new Location(world, 4.25,y, -45.75);
                        Location f35 = new Location(world, 4.75,y, -46.25);
                        Location f36 = new Location(world, 3.75,y, -47);
                        Location f37 = new Location(world, 4,y, -47);
                        Location f38 = new Location(world, 4.25,y, -47);
                        Location f39 = new Location(world, 4.5,y, -47);
                        Location f40 = new Location(world, 4.5,y, -47.25);
                        Location f41 = new Location(world, 4.75,y, -47.25);
                        Location f42 = new Location(world, 4.75,y, -47.5);
                        Location f43 = new Location(world, 4.75,y, -47.75);
                        Location f44 = new Location(world, 4.5,y, -47.75);
                        Location f45 = new Location(world, 4.5,y, -48);
                        Location f46 = new Location(world, 4.25,y, -48);
                        Location f47 = new Location(world, 4,y, -48);
                        Location f48 = new Location(world, 3.75,y, -48);
                        Location f49 = new Location(world, 4.75,y, -48.5);
                        Location f50 = new Location(world, 4.5,y, -48.5);
                        Location f51 = new Location(world, 4.25,y, -48.5);
                        Location f52 = new Location(world, 4,y, -48.5);
                        Location f53 = new Location(world, 3.75,y, -48.5);
                        Location f54 = new Location(world, 3.75,y, -48.75);
                        Location f55 = new Location(world, 4,y, -48.75);
                        Location f56 = new Location(world, 4.25,y, -49);
                        Location f57 = new Location(world, 4.5,y, -49.25);
                        Location f58 = new Location(world, 4.75,y, -49.25);
                        Location f59 = new Location(world, 4.75,y, -49.5);
                        Location f60 = new Location(world, 4.5,y, -49.5);
                        Location f61 = new Location(world, 4.25,y, -49.5);
                        Location f62 = new Location(world, 4,y, -49.5);
                        Location f63 = new Location(world, 3.75,y, -49.5);
                        Location f64 = new Location(world, 4.5,y, -46);






                        // Each spawn goes through the point's own world, the one fetched above,
                        // with the shared count, spread and speed; the t group is drawn first.
                        t1.getWorld().spawnParticle(particle, t1, count, offsetX, offsetY, offsetZ, speed);
                        t2.getWorld().spawnParticle(particle, t2, count, offsetX, offsetY, offsetZ, speed);
                        t3.getWorld().spawnParticle(particle, t3, count, offsetX, offsetY, offsetZ, speed);
                        t4.getWorld().spawnParticle(particle, t4, count, offsetX, offsetY, offsetZ, speed);
                        t5.getWorld().spawnParticle(particle, t5, count, offsetX, offsetY, offsetZ, speed);
                        t6.getWorld().spawnParticle(particle, t6, count, offsetX, offsetY, offsetZ, speed);
                        t7.getWorld().spawnParticle(particle, t7, count, offsetX, offsetY, offsetZ, speed);
                        t8.getWorld().spawnParticle(particle, t8, count, offsetX, offsetY, offsetZ, speed);

                        // The h points use the same particle and settings as the t points; call
                        // order does not change the result because all bursts appear in the same
                        // tick.
                        h1.getWorld().spawnParticle(particle, h1, count, offsetX, offsetY, offsetZ, speed);
                        h2.getWorld().spawnParticle(particle, h2, count, offsetX, offsetY, offsetZ, speed);
                        h3.getWorld().spawnParticle(particle, h3, count, offsetX, offsetY, offsetZ, speed);
                        h4.getWorld().spawnParticle(particle, h4, count, offsetX, offsetY, offsetZ, speed);
                        h5.getWorld().spawnParticle(particle, h5, count, offsetX, offsetY, offsetZ, speed);
                        h6.getWorld().spawnParticle(particle, h6, count, offsetX, offsetY, offsetZ, speed);
                        h7.getWorld().spawnParticle(particle, h7, count, offsetX, offsetY, offsetZ, speed);
                        h8.getWorld().spawnParticle(particle, h8, count, offsetX, offsetY, offsetZ, speed);
                        h9.getWorld().spawnParticle(particle, h9, count, offsetX, offsetY, offsetZ, speed);
                        h10.getWorld().spawnParticle(particle, h10, count, offsetX, offsetY, offsetZ, speed);
                        h11.getWorld().spawnParticle(particle, h11, count, offsetX, offsetY, offsetZ, speed);
                        h12.getWorld().spawnParticle(particle, h12, count, offsetX, offsetY, offsetZ, speed);
                        h13.getWorld().spawnParticle(particle, h13, count, offsetX, offsetY, offsetZ, speed);
                        h14.getWorld().spawnParticle(particle, h14, count, offsetX, offsetY, offsetZ, speed);
                        h15.getWorld().spawnParticle(particle, h15, count, offsetX, offsetY, offsetZ, speed);
                        h16.getWorld().spawnParticle(particle, h16, count, offsetX, offsetY, offsetZ, speed);
                        h17.getWorld().spawnParticle(particle, h17, count, offsetX, offsetY, offsetZ, speed);
                        h18.getWorld().spawnParticle(particle, h18, count, offsetX, offsetY, offsetZ, speed);
                        h19.getWorld().spawnParticle(particle, h19, count, offsetX, offsetY, offsetZ, speed);
                        h20.getWorld().spawnParticle(particle, h20, count, offsetX, offsetY, offsetZ, speed);
                        h21.getWorld().spawnParticle(particle, h21, count, offsetX, offsetY, offsetZ, speed);
                        h22.getWorld().spawnParticle(particle, h22, count, offsetX, offsetY, offsetZ, speed);
                        h23.getWorld().spawnParticle(particle, h23, count, offsetX, offsetY, offsetZ, speed);
                        h24.getWorld().spawnParticle(particle, h24, count, offsetX, offsetY, offsetZ, speed);
                        h25.getWorld().spawnParticle(particle, h25, count, offsetX, offsetY, offsetZ, speed);
                        h26.getWorld().spawnParticle(particle, h26, count, offsetX, offsetY, offsetZ, speed);
                        h27.getWorld().spawnParticle(particle, h27, count, offsetX, offsetY, offsetZ, speed);
                        h28.getWorld().spawnParticle(particle, h28, count, offsetX, offsetY, offsetZ, speed);
                        h29.getWorld().spawnParticle(particle, h29, count, offsetX, offsetY, offsetZ, speed);
                        h30.getWorld().spawnParticle(particle, h30, count, offsetX, offsetY, offsetZ, speed);
                        h31.getWorld().spawnParticle(particle, h31, count, offsetX, offsetY, offsetZ, speed);
                        h32.getWorld().spawnParticle(particle, h32, count, offsetX, offsetY, offsetZ, speed);
                        h33.getWorld().spawnParticle(particle, h33, count, offsetX, offsetY, offsetZ, speed);
                        h34.getWorld().spawnParticle(particle, h34, count, offsetX, offsetY, offsetZ, speed);
                        h35.getWorld().spawnParticle(particle, h35, count, offsetX, offsetY, offsetZ, speed);
                        h36.getWorld().spawnParticle(particle, h36, count, offsetX, offsetY, offsetZ, speed);
                        h37.getWorld().spawnParticle(particle, h37, count, offsetX, offsetY, offsetZ, speed);
                        h38.getWorld().spawnParticle(particle, h38, count, offsetX, offsetY, offsetZ, speed);
                        h39.getWorld().spawnParticle(particle, h39, count, offsetX, offsetY, offsetZ, speed);
                        h40.getWorld().spawnParticle(particle, h40, count, offsetX, offsetY, offsetZ, speed);
                        h41.getWorld().spawnParticle(particle, h41, count, offsetX, offsetY, offsetZ, speed);
                        h42.getWorld().spawnParticle(particle, h42, count, offsetX, offsetY, offsetZ, speed);
                        h43.getWorld().spawnParticle(particle, h43, count, offsetX, offsetY, offsetZ, speed);
                        h44.getWorld().spawnParticle(particle, h44, count, offsetX, offsetY, offsetZ, speed);
                        h45.getWorld().spawnParticle(particle, h45, count, offsetX, offsetY, offsetZ, speed);
                        h46.getWorld().spawnParticle(particle, h46, count, offsetX, offsetY, offsetZ, speed);
                        h47.getWorld().spawnParticle(particle, h47, count, offsetX, offsetY, offsetZ, speed);
                        h48.getWorld().spawnParticle(particle, h48, count, offsetX, offsetY, offsetZ, speed);
                        h49.getWorld().spawnParticle(particle, h49, count, offsetX, offsetY, offsetZ, speed);
                        h50.getWorld().spawnParticle(particle, h50, count, offsetX, offsetY, offsetZ, speed);
                        h51.getWorld().spawnParticle(particle, h51, count, offsetX, offsetY, offsetZ, speed);
                        h52.getWorld().spawnParticle(particle, h52, count, offsetX, offsetY, offsetZ, speed);
                        h53.getWorld().spawnParticle(particle, h53, count, offsetX, offsetY, offsetZ, speed);
                        h54.getWorld().spawnParticle(particle, h54, count, offsetX, offsetY, offsetZ, speed);
                        h55.getWorld().spawnParticle(particle, h55, count, offsetX, offsetY, offsetZ, speed);
                        h56.getWorld().spawnParticle(particle, h56, count, offsetX, offsetY, offsetZ, speed);
                        h57.getWorld().spawnParticle(particle, h57, count, offsetX, offsetY, offsetZ, speed);
                        h58.getWorld().spawnParticle(particle, h58, count, offsetX, offsetY, offsetZ, speed);
                        h59.getWorld().spawnParticle(particle, h59, count, offsetX, offsetY, offsetZ, speed);
                        h60.getWorld().spawnParticle(particle, h60, count, offsetX, offsetY, offsetZ, speed);
                        h61.getWorld().spawnParticle(particle, h61, count, offsetX, offsetY, offsetZ, speed);
                        h62.getWorld().spawnParticle(particle, h62, count, offsetX, offsetY, offsetZ, speed);
                        h63.getWorld().spawnParticle(particle, h63, count, offsetX, offsetY, offsetZ, speed);
                        h64.getWorld().spawnParticle(particle, h64, count, offsetX, offsetY, offsetZ, speed);
                        h65.getWorld().spawnParticle(particle, h65, count, offsetX, offsetY, offsetZ, speed);
                        h66.getWorld().spawnParticle(particle, h66, count, offsetX, offsetY, offsetZ, speed);
                        h67.getWorld().spawnParticle(particle, h67, count, offsetX, offsetY, offsetZ, speed);
                        h68.getWorld().spawnParticle(particle, h68, count, offsetX, offsetY, offsetZ, speed);
                        h69.getWorld().spawnParticle(particle, h69, count, offsetX, offsetY, offsetZ, speed);
                        h70.getWorld().spawnParticle(particle, h70, count, offsetX, offsetY, offsetZ, speed);
                        h71.getWorld().spawnParticle(particle, h71, count, offsetX, offsetY, offsetZ, speed);
                        h72.getWorld().spawnParticle(particle, h72, count, offsetX, offsetY, offsetZ, speed);
                        h73.getWorld().spawnParticle(particle, h73, count, offsetX, offsetY, offsetZ, speed);
                        h74.getWorld().spawnParticle(particle, h74, count, offsetX, offsetY, offsetZ, speed);
                        h75.getWorld().spawnParticle(particle, h75, count, offsetX, offsetY, offsetZ, speed);
                        h76.getWorld().spawnParticle(particle, h76, count, offsetX, offsetY, offsetZ, speed);
                        h77.getWorld().spawnParticle(particle, h77, count, offsetX, offsetY, offsetZ, speed);
                        h78.getWorld().spawnParticle(particle, h78, count, offsetX, offsetY, offsetZ, speed);
                        h79.getWorld().spawnParticle(particle, h79, count, offsetX, offsetY, offsetZ, speed);
                        h80.getWorld().spawnParticle(particle, h80, count, offsetX, offsetY, offsetZ, speed);
                        h81.getWorld().spawnParticle(particle, h81, count, offsetX, offsetY, offsetZ, speed);
                        h82.getWorld().spawnParticle(particle, h82, count, offsetX, offsetY, offsetZ, speed);
                        h83.getWorld().spawnParticle(particle, h83, count, offsetX, offsetY, offsetZ, speed);
                        h84.getWorld().spawnParticle(particle, h84, count, offsetX, offsetY, offsetZ, speed);
                        h85.getWorld().spawnParticle(particle, h85, count, offsetX, offsetY, offsetZ, speed);
                        h86.getWorld().spawnParticle(particle, h86, count, offsetX, offsetY, offsetZ, speed);
                        h87.getWorld().spawnParticle(particle, h87, count, offsetX, offsetY, offsetZ, speed);
                        h88.getWorld().spawnParticle(particle, h88, count, offsetX, offsetY, offsetZ, speed);
                        h89.getWorld().spawnParticle(particle, h89, count, offsetX, offsetY, offsetZ, speed);
                        h90.getWorld().spawnParticle(particle, h90, count, offsetX, offsetY, offsetZ, speed);
                        h91.getWorld().spawnParticle(particle, h91, count, offsetX, offsetY, offsetZ, speed);
                        h92.getWorld().spawnParticle(particle, h92, count, offsetX, offsetY, offsetZ, speed);
                        h93.getWorld().spawnParticle(particle, h93, count, offsetX, offsetY, offsetZ, speed);
                        // From here the calls switch to DUST and pass the colour option for each
                        // group: black for b, white for f1 to f20 and red for f21 to f64.
                        b1.getWorld().spawnParticle(particle2, b1, count, offsetX, offsetY, offsetZ, speed, black);
                        b2.getWorld().spawnParticle(particle2, b2, count, offsetX, offsetY, offsetZ, speed, black);
                        b3.getWorld().spawnParticle(particle2, b3, count, offsetX, offsetY, offsetZ, speed, black);
                        b4.getWorld().spawnParticle(particle2, b4, count, offsetX, offsetY, offsetZ, speed, black);
                        b5.getWorld().spawnParticle(particle2, b5, count, offsetX, offsetY, offsetZ, speed, black);
                        b6.getWorld().spawnParticle(particle2, b6, count, offsetX, offsetY, offsetZ, speed, black);
                        b7.getWorld().spawnParticle(particle2, b7, count, offsetX, offsetY, offsetZ, speed, black);
                        b8.getWorld().spawnParticle(particle2, b8, count, offsetX, offsetY, offsetZ, speed, black);
                        b9.getWorld().spawnParticle(particle2, b9, count, offsetX, offsetY, offsetZ, speed, black);
                        b10.getWorld().spawnParticle(particle2, b10, count, offsetX, offsetY, offsetZ, speed, black);
                        b11.getWorld().spawnParticle(particle2, b11, count, offsetX, offsetY, offsetZ, speed, black);
                        b12.getWorld().spawnParticle(particle2, b12, count, offsetX, offsetY, offsetZ, speed, black);
                        b13.getWorld().spawnParticle(particle2, b13, count, offsetX, offsetY, offsetZ, speed, black);
                        b14.getWorld().spawnParticle(particle2, b14, count, offsetX, offsetY, offsetZ, speed, black);
                        b15.getWorld().spawnParticle(particle2, b15, count, offsetX, offsetY, offsetZ, speed, black);
                        b16.getWorld().spawnParticle(particle2, b16, count, offsetX, offsetY, offsetZ, speed, black);
                        b17.getWorld().spawnParticle(particle2, b17, count, offsetX, offsetY, offsetZ, speed, black);
                        b18.getWorld().spawnParticle(particle2, b18, count, offsetX, offsetY, offsetZ, speed, black);
                        // White dust on the two columns offset by a quarter block from the black
                        // points, so the two colours alternate along each column.
                        f1.getWorld().spawnParticle(particle2, f1, count, offsetX, offsetY, offsetZ, speed, white);
                        f2.getWorld().spawnParticle(particle2, f2, count, offsetX, offsetY, offsetZ, speed, white);
                        f3.getWorld().spawnParticle(particle2, f3, count, offsetX, offsetY, offsetZ, speed, white);
                        f4.getWorld().spawnParticle(particle2, f4, count, offsetX, offsetY, offsetZ, speed, white);
                        f5.getWorld().spawnParticle(particle2, f5, count, offsetX, offsetY, offsetZ, speed, white);
                        f6.getWorld().spawnParticle(particle2, f6, count, offsetX, offsetY, offsetZ, speed, white);
                        f7.getWorld().spawnParticle(particle2, f7, count, offsetX, offsetY, offsetZ, speed, white);
                        f8.getWorld().spawnParticle(particle2, f8, count, offsetX, offsetY, offsetZ, speed, white);
                        f9.getWorld().spawnParticle(particle2, f9, count, offsetX, offsetY, offsetZ, speed, white);
                        f10.getWorld().spawnParticle(particle2, f10, count, offsetX, offsetY, offsetZ, speed, white);
                        f11.getWorld().spawnParticle(particle2, f11, count, offsetX, offsetY, offsetZ, speed, white);
                        f12.getWorld().spawnParticle(particle2, f12, count, offsetX, offsetY, offsetZ, speed, white);
                        f13.getWorld().spawnParticle(particle2, f13, count, offsetX, offsetY, offsetZ, speed, white);
                        f14.getWorld().spawnParticle(particle2, f14, count, offsetX, offsetY, offsetZ, speed, white);
                        f15.getWorld().spawnParticle(particle2, f15, count, offsetX, offsetY, offsetZ, speed, white);
                        f16.getWorld().spawnParticle(particle2, f16, count, offsetX, offsetY, offsetZ, speed, white);
                        f17.getWorld().spawnParticle(particle2, f17, count, offsetX, offsetY, offsetZ, speed, white);
                        f18.getWorld().spawnParticle(particle2, f18, count, offsetX, offsetY, offsetZ, speed, white);
                        f19.getWorld().spawnParticle(particle2, f19, count, offsetX, offsetY, offsetZ, speed, white);
                        f20.getWorld().spawnParticle(particle2, f20, count, offsetX, offsetY, offsetZ, speed, white);
                        // Red dust for the points between the columns.
                        f21.getWorld().spawnParticle(particle2, f21, count, offsetX, offsetY, offsetZ, speed, red);
                        f22.getWorld().spawnParticle(particle2, f22, count, offsetX, offsetY, offsetZ, speed, red);
                        f23.getWorld().spawnParticle(particle2, f23, count, offsetX, offsetY, offsetZ, speed, red);
                        f24.getWorld().spawnParticle(particle2, f24, count, offsetX, offsetY, offsetZ, speed, red);
                        f25.getWorld().spawnParticle(particle2, f25, count, offsetX, offsetY, offsetZ, speed, red);
                        f26.getWorld().spawnParticle(particle2, f26, count, offsetX, offsetY, offsetZ, speed, red);
                        f27.getWorld().spawnParticle(particle2, f27, count, offsetX, offsetY, offsetZ, speed, red);
                        f28.getWorld().spawnParticle(particle2, f28, count, offsetX, offsetY, offsetZ, speed, red);
                        f29.getWorld().spawnParticle(particle2, f29, count, offsetX, offsetY, offsetZ, speed, red);
                        f30.getWorld().spawnParticle(particle2, f30, count, offsetX, offsetY, offsetZ, speed, red);
                        f31.getWorld().spawnParticle(particle2, f31, count, offsetX, offsetY, offsetZ, speed, red);
                        f32.getWorld().spawnParticle(particle2, f32, count, offsetX, offsetY, offsetZ, speed, red);
                        f33.getWorld().spawnParticle(particle2, f33, count, offsetX, offsetY, offsetZ, speed, red);
                        f34.getWorld().spawnParticle(particle2, f34, count, offsetX, offsetY, offsetZ, speed, red);
                        f35.getWorld().spawnParticle(particle2, f35, count, offsetX, offsetY, offsetZ, speed, red);
                        f36.getWorld().spawnParticle(particle2, f36, count, offsetX, offsetY, offsetZ, speed, red);
                        f37.getWorld().spawnParticle(particle2, f37, count, offsetX, offsetY, offsetZ, speed, red);
                        f38.getWorld().spawnParticle(particle2, f38, count, offsetX, offsetY, offsetZ, speed, red);
                        f39.getWorld().spawnParticle(particle2, f39, count, offsetX, offsetY, offsetZ, speed, red);
                        f40.getWorld().spawnParticle(particle2, f40, count, offsetX, offsetY, offsetZ, speed, red);
                        f41.getWorld().spawnParticle(particle2, f41, count, offsetX, offsetY, offsetZ, speed, red);
                        f42.getWorld().spawnParticle(particle2, f42, count, offsetX, offsetY, offsetZ, speed, red);
                        f43.getWorld().spawnParticle(particle2, f43, count, offsetX, offsetY, offsetZ, speed, red);
                        f44.getWorld().spawnParticle(particle2, f44, count, offsetX, offsetY, offsetZ, speed, red);
                        f45.getWorld().spawnParticle(particle2, f45, count, offsetX, offsetY, offsetZ, speed, red);
                        f46.getWorld().spawnParticle(particle2, f46, count, offsetX, offsetY, offsetZ, speed, red);
                        f47.getWorld().spawnParticle(particle2, f47, count, offsetX, offsetY, offsetZ, speed, red);
                        f48.getWorld().spawnParticle(particle2, f48, count, offsetX, offsetY, offsetZ, speed, red);
                        f49.getWorld().spawnParticle(particle2, f49, count, offsetX, offsetY, offsetZ, speed, red);
                        f50.getWorld().spawnParticle(particle2, f50, count, offsetX, offsetY, offsetZ, speed, red);
                        f51.getWorld().spawnParticle(particle2, f51, count, offsetX, offsetY, offsetZ, speed, red);
                        f52.getWorld().spawnParticle(particle2, f52, count, offsetX, offsetY, offsetZ, speed, red);
                        f53.getWorld().spawnParticle(particle2, f53, count, offsetX, offsetY, offsetZ, speed, red);
                        f54.getWorld().spawnParticle(particle2, f54, count, offsetX, offsetY, offsetZ, speed, red);
                        f55.getWorld().spawnParticle(particle2, f55, count, offsetX, offsetY, offsetZ, speed, red);
                        f56.getWorld().spawnParticle(particle2, f56, count, offsetX, offsetY, offsetZ, speed, red);
                        f57.getWorld().spawnParticle(particle2, f57, count, offsetX, offsetY, offsetZ, speed, red);
                        f58.getWorld().spawnParticle(particle2, f58, count, offsetX, offsetY, offsetZ, speed, red);
                        f59.getWorld().spawnParticle(particle2, f59, count, offsetX, offsetY, offsetZ, speed, red);
                        f60.getWorld().spawnParticle(particle2, f60, count, offsetX, offsetY, offsetZ, speed, red);
                        f61.getWorld().spawnParticle(particle2, f61, count, offsetX, offsetY, offsetZ, speed, red);
                        f62.getWorld().spawnParticle(particle2, f62, count, offsetX, offsetY, offsetZ, speed, red);
                        f63.getWorld().spawnParticle(particle2, f63, count, offsetX, offsetY, offsetZ, speed, red);
                        f64.getWorld().spawnParticle(particle2, f64, count, offsetX, offsetY, offsetZ, speed, red);
                    }
                }
            }
        }.runTaskTimer(plugin, 0L, 20L); // každých 20 ticků
    }


    /**
     * Removes the dropped item entity when the dropper stands in the box and shows three flame
     * particles where it appeared. The event is not cancelled, so the item has already left the
     * inventory and is gone rather than returned. Outside the box drops are left alone.
     */
    @EventHandler
    public void onPlayerDropItem(PlayerDropItemEvent event) {
        Player player = event.getPlayer();
        if (isInsideArea(player.getLocation(), corner1, corner2)) {
            event.getItemDrop().remove();
            // The same entity reference supplies the flame position after removal.
            Item drop = event.getItemDrop();
            drop.getWorld().spawnParticle(Particle.FLAME, drop.getLocation(), 3);
        }
    }

    /**
     * Runs on every movement event for every player. Inside the box it first enforces the rules:
     * flying is switched off, airborne players are ignored and creative players are put into
     * survival, each of which ends the call. Only a grounded, non-flying, non-creative player
     * reaches the score update, which matches Repeated except for the idle count and stamina
     * recovery.
     */
    @EventHandler
    public void onPlayerMoveEvent(PlayerMoveEvent event) {

        // During this event the player's location is still the position before the move, so the
        // first step into the box is not handled and the first step out still is.
        Player player = event.getPlayer();
        // Outside the box the event passes through with no change.
        if (isInsideArea(player.getLocation(), corner1, corner2)) {
            // Zakaž létání
            if (player.isFlying()) {
                // Returning right after clearing the flag means the score work waits for a later
                // move event.
                player.setFlying(false);
                return;
            }
            // Kontroluj nepřítomnost na zemi
            if (!player.isOnGround()) return;

            // Přizpůsobení herního módu
            if (player.getGameMode() == GameMode.CREATIVE) {
                // Switching mode ends this call too; the next grounded move does the scoring.
                player.setGameMode(GameMode.SURVIVAL);
                return;
            }
            // Vylepšení statistik od scoreboardu
            Scoreboard board = player.getScoreboard();
            // Sprint1X is fetched here only so it can be registered when missing; this method
            // never reads its score.
            Objective Sprint1X = board.getObjective("Sprint");
            Objective Sprint2X = board.getObjective("Sprint2");
            Objective Sprint3X = board.getObjective("Sprint3");
            Objective SprintkmX = board.getObjective("Sprintkm");
            Objective SprintmX = board.getObjective("Sprintm");
            Objective MoveX = board.getObjective("Move");
            Objective AFKX = board.getObjective("AFK");
            Objective TopscoreX = board.getObjective("TopSpeedRunner");

            // Each missing objective is created with the two-argument registerNewObjective, whose
            // second value is the criteria: five use the sprint-centimetre statistic, Move the
            // walk-centimetre statistic, and AFK and TopSpeedRunner are dummy objectives changed
            // only by code. The null check comes first because registering a name already on the
            // board throws.
            if (Sprint1X == null) Sprint1X = board.registerNewObjective("Sprint", "minecraft.custom:minecraft.sprint_one_cm");
            if (Sprint2X == null) Sprint2X = board.registerNewObjective("Sprint2", "minecraft.custom:minecraft.sprint_one_cm");
            if (Sprint3X == null) Sprint3X = board.registerNewObjective("Sprint3", "minecraft.custom:minecraft.sprint_one_cm");
            if (SprintkmX == null) SprintkmX = board.registerNewObjective("Sprintkm", "minecraft.custom:minecraft.sprint_one_cm");
            if (SprintmX == null) SprintmX = board.registerNewObjective("Sprintm", "minecraft.custom:minecraft.sprint_one_cm");
            if (MoveX == null) MoveX = board.registerNewObjective("Move", "minecraft.custom:minecraft.walk_one_cm");
            if (AFKX == null) AFKX = board.registerNewObjective("AFK", "dummy");
            if (TopscoreX == null) TopscoreX = board.registerNewObjective("TopSpeedRunner", "dummy");

            // Scores are keyed by player name, so a player who changes name starts again from
            // fresh entries.
            Score score2 = Sprint2X.getScore(player.getName());
            Score score3 = Sprint3X.getScore(player.getName());
            Score score4 = SprintkmX.getScore(player.getName());
            Score score5 = SprintmX.getScore(player.getName());
            Score score6 = MoveX.getScore(player.getName());
            Score score8 = TopscoreX.getScore(player.getName());

            // Vydrz and Sprint2 both come from the Sprint2 objective; Vydrz drives the gauge and
            // Sprint2 the effects, and neither is written back in this method.
            int Vydrz = score2.getScore(); // sprint2
            int Sprint2 = score2.getScore(); // sprint2
            int Sprint3 = score3.getScore(); // sprint3
            int Sprint_km = score4.getScore(); // sprintKm
            int Sprint_m = score5.getScore(); // sprintM
            int Move = score6.getScore(); // walk

            // Speed is given up to a Sprint2 of 50001 inclusive, so from 35001 to 50001 a player
            // gets both speed and a slowness effect in the same call. The tier comes from whole
            // kilometres: below 2 gives amplifier 0, 2 to 54 amplifier 1, 55 and up amplifier 2.
            if (Sprint2 <= 50001) {
                if (Sprint_km < 2) {
                    // 20 ticks last one second, so the effect stays only while moves or Repeated
                    // calls keep reapplying it; ambient and particle flags are both off.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20, 0, false, false));
                } else if (Sprint_km < 55) {
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20, 1, false, false));
                } else if (Sprint_km >= 55) {
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20, 2, false, false));
                }
            }
            // Sprint3 (m)
            if (Sprint3 >= 1000) {
                // At most one step moves from Sprint3 into metres per call: 1000 becomes 10 and
                // 100 becomes 1. For example 2350 takes five calls, passing 1350, 350, 250 and
                // 150, and ends at 50 with 23 metres added; anything below 100 stays in Sprint3.
                score5.setScore(Sprint_m + 10);
                score3.setScore(Sprint3 - 1000);
                // Reread from the score so the kilometre check below sees the metres just added.
                Sprint_m = score5.getScore();
            } else if (Sprint3 >= 100) {
                // Between 100 and 999 only one metre moves per call, so a large remainder drains
                // over several calls.
                score5.setScore(Sprint_m + 1);
                score3.setScore(Sprint3 - 100);
                Sprint_m = score5.getScore();
            }
            // Sprint_m (km)
            if (Sprint_m >= 1000) {
                // A full 1000 metres becomes one kilometre; for example 3 km and 1004 m become 4
                // km and 4 m. Only one kilometre moves per call.
                score4.setScore(Sprint_km + 1);
                score5.setScore(Sprint_m - 1000);
                Sprint_km = score4.getScore();
                Sprint_m = score5.getScore();
            } else if (Sprint_m >= 2000) {
                score4.setScore(Sprint_km + 2);
                score5.setScore(Sprint_m - 2000);
                Sprint_km = score4.getScore();
            }

            //nastavení topscore
            int newTopscore = score4.getScore() * 1000 + score5.getScore();
            // Packs distance into one number, kilometres times 1000 plus metres: 4 km and 4 m give
            // 4004. It is read from the scores rather than the locals, so it includes this call's
            // carries, and it is overwritten each time rather than kept as a best.
            score8.setScore(newTopscore);

            // Přizpůsobení actionbaru
            String Status;
            // Full green default, which stays in place when Vydrz is negative because no band
            // below matches.
            Status = "§a■■■■■■■■■■";
            // The ten cells lose one per 5000 of stamina used, and the colour code steps from
            // green through yellow and gold to red. For example 27000 falls in 25001 to 30000 and
            // shows five filled gold cells; 50001 and above shows an empty dark-red bar.
            if (Vydrz >= 0 && Vydrz <= 5000) {
                Status = "§a■■■■■■■■■■";
            } else if (Vydrz >= 5001 && Vydrz <= 10000) {
                Status = "§a■■■■■■■■■_";
            } else if (Vydrz >= 10001 && Vydrz <= 15000) {
                Status = "§e■■■■■■■■__";
            } else if (Vydrz >= 15001 && Vydrz <= 20000) {
                Status = "§e■■■■■■■___";
            } else if (Vydrz >= 20001 && Vydrz <= 25000) {
                Status = "§e■■■■■■____";
            } else if (Vydrz >= 25001 && Vydrz <= 30000) {
                Status = "§6■■■■■_____";
            } else if (Vydrz >= 30001 && Vydrz <= 35000) {
                Status = "§6■■■■______";
            } else if (Vydrz >= 35001 && Vydrz <= 40000) {
                Status = "§6■■■_______";
            } else if (Vydrz >= 40001 && Vydrz <= 45000) {
                Status = "§c■■________";
            } else if (Vydrz >= 45001 && Vydrz <= 50000) {
                Status = "§c■_________";
            } else if (Vydrz >= 50001) {
                Status = "§4__________";
            }

            // Sprint_km already includes any kilometre carried in this call; the int widens to the
            // double parameter of getSprintRank.
            String Rank = getSprintRank(Sprint_km);
            // The message joins the rank prefix, the stamina gauge and the distance, using the
            // kilometre and metre values as they stand after this call's carries.
            player.sendActionBar(Rank + "§6§lVýdrž: §r" + Status + " §c§l| §6§lUběhl jsi: §r§e" + Sprint_km + "km " + Sprint_m + "m");

            // Vyčerpal jsi energii? Dostaneš slabost
            if (Sprint2 >= 35001 && Move >= 0 && Sprint2 <= 40000) { // nemoc
                // Bands of Sprint2 pick one slowness level each, from the value read at the start
                // of the call; the Move >= 0 part is true for any non-negative walk score. The
                // 25-tick duration is slightly longer than the one-second speed effect.
                player.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, 25, 0, false, false));
            } else if (Sprint2 >= 40001 && Move >= 0 && Sprint2 <= 45000) {
                player.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, 25, 1, false, false));
            } else if (Sprint2 >= 45001 && Move >= 0 && Sprint2 <= 50000) {
                player.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, 25, 2, false, false));
            } else if (Sprint2 >= 50001 && Move >= 0 && Sprint2 <= 50500) {
                // At exactly 50001 this amplifier-5 slowness and the speed effect above are both
                // applied.
                player.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, 25, 5, false, false));
            } else if (Sprint2 >= 50501 && Move >= 0){
                // From 50501 up four effects stack for 80 ticks, four seconds, and speed is no
                // longer given at all.
                player.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, 80, 6, false, false));
                player.addPotionEffect(new PotionEffect(PotionEffectType.NAUSEA, 80, 50, false, false));
                player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 80, 2, false, false));
                player.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 80, 10, false, false));
            }
        }
    }

    // Sprintruner - opakovaná aktualizace hráčů v oblasti
    public void Repeated() {
        // Handles every online player in the area once per call, so AFK counts calls, not seconds;
        // the caller sets the interval. The objectives are only looked up here, never registered,
        // so a player whose scoreboard lacks one is skipped until onPlayerMoveEvent creates them.
        for (Player player : Bukkit.getOnlinePlayers()) {
            // Same box test as the listeners, made against each player's position at the moment of
            // the call.
            if (isInsideArea(player.getLocation(), corner1, corner2)) {
                // The player's own scoreboard is used; players who share one board share the
                // objectives but keep separate name-keyed scores.
                Scoreboard board = player.getScoreboard();
                Objective Sprint1X = board.getObjective("Sprint");
                Objective Sprint2X = board.getObjective("Sprint2");
                Objective Sprint3X = board.getObjective("Sprint3");
                Objective SprintkmX = board.getObjective("Sprintkm");
                Objective SprintmX = board.getObjective("Sprintm");
                Objective MoveX = board.getObjective("Move");
                Objective AFKX = board.getObjective("AFK");
                Objective TopscoreX = board.getObjective("TopSpeedRunner");
                if (Sprint1X == null || Sprint2X == null || Sprint3X == null || SprintkmX == null || SprintmX == null
                        || MoveX == null || AFKX == null || TopscoreX == null) continue;

                // score1 (Sprint) and score7 (AFK) are read only in this method; they feed the
                // idle check near the end.
                Score score1 = Sprint1X.getScore(player.getName());
                Score score2 = Sprint2X.getScore(player.getName());
                Score score3 = Sprint3X.getScore(player.getName());
                Score score4 = SprintkmX.getScore(player.getName());
                Score score5 = SprintmX.getScore(player.getName());
                Score score6 = MoveX.getScore(player.getName());
                Score score7 = AFKX.getScore(player.getName());
                Score score8 = TopscoreX.getScore(player.getName());

                // Sprint and Move act as activity counters between calls: any positive value means
                // the player sprinted or walked since they were last set to zero below.
                int Sprint = score1.getScore(); // sprint
                int Vydrz = score2.getScore(); // sprint2
                int Sprint2 = score2.getScore(); // sprint2
                int Sprint3 = score3.getScore(); // sprint3
                int Sprint_km = score4.getScore(); // sprintKm
                int Sprint_m = score5.getScore(); // sprintM
                int Move = score6.getScore(); // walk
                int AFK = score7.getScore(); // afk

                // Efekty

                if (Sprint2 <= 50001) {
                    // Same speed tiers and overlap with slowness as in onPlayerMoveEvent.
                    if (Sprint_km < 2) {
                        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20, 0, false, false));
                    } else if (Sprint_km < 55) {
                        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20, 1, false, false));
                    } else if (Sprint_km >= 55) {
                        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20, 2, false, false));
                    }
                }
                // Sprint3 (m)
                if (Sprint3 >= 1000) {
                    // Same one-step metre carry as the move handler, so between them each call or
                    // grounded move moves at most one step.
                    score5.setScore(Sprint_m + 10);
                    score3.setScore(Sprint3 - 1000);
                    Sprint_m = score5.getScore();
                } else if (Sprint3 >= 100) {
                    score5.setScore(Sprint_m + 1);
                    score3.setScore(Sprint3 - 100);
                    Sprint_m = score5.getScore();
                }
                // Sprint_m (km)
                if (Sprint_m >= 1000) {
                    // One kilometre per call at most, as in the move handler.
                    score4.setScore(Sprint_km + 1);
                    score5.setScore(Sprint_m - 1000);
                    Sprint_km = score4.getScore();
                    Sprint_m = score5.getScore();
                } else if (Sprint_m >= 2000) {
                    score4.setScore(Sprint_km + 2);
                    score5.setScore(Sprint_m - 2000);
                    Sprint_km = score4.getScore();
                }

                //nastavení topscore
                int newTopscore = score4.getScore() * 1000 + score5.getScore();
                // Same packing as the move handler: kilometres times 1000 plus metres, read back
                // from the scores.
                score8.setScore(newTopscore);


                // Přizpůsobení actionbaru
                String Status;
                Status = "§a■■■■■■■■■■";
                // Same gauge as the move handler, based on Sprint2 before any idle reduction made
                // later in this call.
                if (Vydrz >= 0 && Vydrz <= 5000) {
                    Status = "§a■■■■■■■■■■";
                } else if (Vydrz >= 5001 && Vydrz <= 10000) {
                    Status = "§a■■■■■■■■■_";
                } else if (Vydrz >= 10001 && Vydrz <= 15000) {
                    Status = "§e■■■■■■■■__";
                } else if (Vydrz >= 15001 && Vydrz <= 20000) {
                    Status = "§e■■■■■■■___";
                } else if (Vydrz >= 20001 && Vydrz <= 25000) {
                    Status = "§e■■■■■■____";
                } else if (Vydrz >= 25001 && Vydrz <= 30000) {
                    Status = "§6■■■■■_____";
                } else if (Vydrz >= 30001 && Vydrz <= 35000) {
                    Status = "§6■■■■______";
                } else if (Vydrz >= 35001 && Vydrz <= 40000) {
                    Status = "§6■■■_______";
                } else if (Vydrz >= 40001 && Vydrz <= 45000) {
                    Status = "§c■■________";
                } else if (Vydrz >= 45001 && Vydrz <= 50000) {
                    Status = "§c■_________";
                } else if (Vydrz >= 50001) {
                    Status = "§4__________";
                }

                // Rank and action bar match the move handler, so the player sees the same display
                // from either path.
                String Rank = getSprintRank(Sprint_km);
                player.sendActionBar(Rank + "§6§lVýdrž: §r" + Status + " §c§l| §6§lUběhl jsi: §r§e" + Sprint_km + "km " + Sprint_m + "m");


                // AFK NASTAVENÍ
                if (Sprint >= 1) {
                    // Sprinting takes priority over walking: Sprint and AFK are cleared, and Move
                    // keeps its value until a call with no sprint clears it.
                    score1.setScore(0);
                    score7.setScore(0);
                    AFK = 0;
                } else if (Move >= 1) {
                    // Walking with no sprint clears Move and AFK the same way.
                    score6.setScore(0);
                    score7.setScore(0);
                    AFK = 0;
                } else {
                    // Neither counter moved, so one more idle call is counted and stored so it
                    // carries into the next call.
                    AFK = AFK+1;
                    score7.setScore(AFK);
                }
                // From the tenth consecutive idle call on, each further idle call lowers Sprint2
                // one step, since AFK keeps growing until activity resets it. An exact multiple of
                // 2000 falls into the band below it, so 43500 becomes 40000, then 36000, 32000 and
                // so on, and 50001 or more first lands on 48000.
                if (AFK >= 10) {
                    // Snížení vyčerpání při nečinnosti
                    if (Sprint2 >= 50001) {
                        score2.setScore(48000);
                    } else if (Sprint2 >= 48001) {
                        score2.setScore(46000);
                    } else if (Sprint2 >= 46001) {
                        score2.setScore(44000);
                    } else if (Sprint2 >= 44001) {
                        score2.setScore(42000);
                    } else if (Sprint2 >= 42001) {
                        score2.setScore(40000);
                    } else if (Sprint2 >= 40001) {
                        score2.setScore(38000);
                    } else if (Sprint2 >= 38001) {
                        score2.setScore(36000);
                    } else if (Sprint2 >= 36001) {
                        score2.setScore(34000);
                    } else if (Sprint2 >= 34001) {
                        score2.setScore(32000);
                    } else if (Sprint2 >= 32001) {
                        score2.setScore(30000);
                    } else if (Sprint2 >= 30001) {
                        score2.setScore(28000);
                    } else if (Sprint2 >= 28001) {
                        score2.setScore(26000);
                    } else if (Sprint2 >= 26001) {
                        score2.setScore(24000);
                    } else if (Sprint2 >= 24001) {
                        score2.setScore(22000);
                    } else if (Sprint2 >= 22001) {
                        score2.setScore(20000);
                    } else if (Sprint2 >= 20001) {
                        score2.setScore(18000);
                    } else if (Sprint2 >= 18001) {
                        score2.setScore(16000);
                    } else if (Sprint2 >= 16001) {
                        score2.setScore(14000);
                    } else if (Sprint2 >= 14001) {
                        score2.setScore(12000);
                    } else if (Sprint2 >= 12001) {
                        score2.setScore(10000);
                    } else if (Sprint2 >= 10001) {
                        score2.setScore(8000);
                    } else if (Sprint2 >= 8001) {
                        score2.setScore(6000);
                    } else if (Sprint2 >= 6001) {
                        score2.setScore(4000);
                    } else if (Sprint2 >= 4001) {
                        // Low values finish quickly: 4000 becomes 1000 and 1000 becomes 0.
                        score2.setScore(2000);
                    } else if (Sprint2 >= 2001) {
                        score2.setScore(1000);
                    } else if (Sprint2 >= 1) {
                        // Anything from 1 to 2000 drops to 0, while zero or negative values are
                        // left as they are.
                        score2.setScore(0);
                    }
                }
                // Vyčerpal jsi energii
                if (Sprint2 >= 35001 && Move >= 0 && Sprint2 <= 40000) { // nemoc
                    // These effects use Sprint2 as read at the start, before the idle reduction
                    // above, so a lowered value only takes effect on the next call.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, 25, 0, false, false));
                } else if (Sprint2 >= 40001 && Move >= 0 && Sprint2 <= 45000) {
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, 25, 1, false, false));
                } else if (Sprint2 >= 45001 && Move >= 0 && Sprint2 <= 50000) {
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, 25, 2, false, false));
                } else if (Sprint2 >= 50001 && Move >= 0 && Sprint2 <= 50500) {
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, 25, 5, false, false));
                } else if (Sprint2 >= 50501 && Move >= 0){
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, 80, 6, false, false));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.NAUSEA, 80, 50, false, false));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 80, 2, false, false));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 80, 10, false, false));
                }

            }

        }
    }
    /**
     * Maps whole kilometres to an action-bar prefix using half-open bands: under 10 gives an empty
     * string, and 10 to 19, 20 to 49, 50 to 499 and 500 and up each give their own coloured label
     * ending in a red separator. For example 35 km falls in the 20 to 49 band; negative input also
     * gets the empty prefix.
     */
    public String getSprintRank(double Sprint_km) {
        if (Sprint_km >= 10 && Sprint_km < 20) {
            return "§e§lZkušený §c§l| "; // žlutá

        } else if (Sprint_km >= 20 && Sprint_km < 50) {
            return "§a§lProfesional §c§l| "; // zelená

        } else if (Sprint_km >= 50 && Sprint_km < 500) {
            return "§d§lExpert §c§l| "; // Magenta barva

        } else if (Sprint_km >= 500) {
            // The top band uses a longer decorated prefix made of alternating colour codes, with a
            // reset before the separator so it does not affect the text after it.
            return "§d§l§k-§0§l§k-§d§l§k-§0§l§k-§d§l§k-§0§l§k- §r§c§l| "; // Magenta se střídá s černou + ukecaná carka
        }

        return ""; // Pokud méně než 10, žádný rank
    }

    // zjistí, zda je lokace uvnitř oblasti
    private boolean isInsideArea(Location loc, Location c1, Location c2) {
        // Zajistí, že minX < maxX, minY < maxY, minZ < maxZ
        int xMin = Math.min(c1.getBlockX(), c2.getBlockX());
        int xMax = Math.max(c1.getBlockX(), c2.getBlockX());
        int yMin = Math.min(c1.getBlockY(), c2.getBlockY());
        int yMax = Math.max(c1.getBlockY(), c2.getBlockY());
        int zMin = Math.min(c1.getBlockZ(), c2.getBlockZ());
        int zMax = Math.max(c1.getBlockZ(), c2.getBlockZ());

        // Bounds are inclusive and compared as block coordinates, so with the corners above y
        // 227.9 is inside (block 227) while 228.0 is not, and x -23.4 floors to block -24 and
        // falls outside. The world of loc is not compared, only its coordinates.
        return loc.getBlockX() >= xMin && loc.getBlockX() <= xMax
                && loc.getBlockY() >= yMin && loc.getBlockY() <= yMax
                && loc.getBlockZ() >= zMin && loc.getBlockZ() <= zMax;
    }
}
