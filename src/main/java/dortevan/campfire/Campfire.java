/*
 * Gives players health effects from nearby campfires while they sneak, when the CampfireRegen
 * config flag is on. Each joining player gets a repeating task. On each run the task counts lit
 * and unlit campfires around the player and compares the lit count against configured bands. The
 * bands can heal, can damage and drain food, or can send a message about unlit fires. Two counters
 * kept by the task limit how often messages appear and how often damage lands.
 */
package dortevan.campfire;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class Campfire extends JavaPlugin implements Listener{
    @Override
    public void onEnable() {
        getConfig().options();
        // Writes the bundled default config to disk only if none exists, so the getConfig lookups
        // below find the expected keys.
        saveDefaultConfig();
        System.out.println("Starting DorteVan...");
        // Registers this plugin as its own listener so campfireNearby receives join events.
        getServer().getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {

    }

    @EventHandler
    public void campfireNearby(PlayerJoinEvent event) {
        // Read once per join, so toggling CampfireRegen later only affects players who join
        // afterwards.
        if(getConfig().getBoolean("CampfireRegen") == true) {
            Player player = event.getPlayer();
            // Starts one timer task per join: the first run comes after the configured Delay
            // ticks, then it repeats every 10 ticks.
            new BukkitRunnable() {
                // Both counters belong to this task and persist between runs for the same player.
                int MessageCounter = 0, SlowCounter = 0;
                public void run() {
                    // Ends the task once the player logs out; a later join starts a fresh task.
                    if (!player.isOnline()) { cancel(); return; }
                    Location playerPos = event.getPlayer().getLocation();
                    if (player.isSneaking()) {
                        //Campfire Check
                        int r = getConfig().getInt("RadiusToCheckForCampfire");
                        int NumOfFires = 0, NumOfUnlitFires = 0;
                        // Scans a square of side 2r+1 around the player, two layers deep (feet
                        // level and one below); r=2 checks 5*5*2 = 50 blocks.
                        for(int x = r * -1; x <= r; x++) {
                            for(int z = r * -1; z <= r; z++) {
                                for(int y = -1 ; y <= 0; y++) {
                                    Block b = playerPos.getWorld().getBlockAt(playerPos.getBlockX() + x, playerPos.getBlockY() + y, playerPos.getBlockZ() + z);
                                    if(b.getType() == Material.CAMPFIRE) {
                                        // The lit state is read from the block data's text form.
                                        if (b.getBlockData().toString().contains("lit=true")) {
                                            NumOfFires++;
                                        } else if (b.getBlockData().toString().contains("lit=false")) {
                                            NumOfUnlitFires++;
                                        }
                                    }
                                }
                            }
                        }

                        //Minimum Amount of Fire Met
                        if(NumOfFires >= getConfig().getInt("MinRequiredCampfires") && NumOfFires < getConfig().getInt("OptimalAmountCampfires")) {
                            try {
                                // Heals only when below 20, capped at 20; health 18.5 with a gain
                                // of 2 becomes 20.
                                if (player.getHealth() < 20) {
                                    player.setHealth(Math.min(20, player.getHealth() + getConfig().getDouble("HealthGainFromMinFire")));
                                    // The message appears once, then stays silent until
                                    // MessageCounter is cleared by standing up or by an
                                    // excess-fire hit.
                                    if (MessageCounter == 0) {
                                        player.sendMessage(getConfig().getString("MinRequiredMetMessage"));
                                        MessageCounter++;
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }

                        //Optimal Amount of Fire Met
                        else if(NumOfFires >= getConfig().getInt("OptimalAmountCampfires") && NumOfFires < getConfig().getInt("TooManyCampfires")) {
                            // Covers lit counts from OptimalAmountCampfires up to, but not
                            // including, TooManyCampfires.
                            try {
                                if (player.getHealth() < 20) {
                                    player.setHealth(Math.min(20, player.getHealth() + getConfig().getDouble("HealthGainFromOptimalFire")));
                                    if (MessageCounter == 0) {
                                        player.sendMessage(getConfig().getString("OptimalAmountMetMessage"));
                                        MessageCounter++;
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }

                        //Too many fires met
                        else if(NumOfFires >= getConfig().getInt("TooManyCampfires")){
                            try {
                                // Damage lands only on every third run in this band, i.e. once per
                                // 30 ticks; runs spent outside this band do not clear the count.
                                SlowCounter++;
                                if(SlowCounter == 3) {
                                    // Clearing MessageCounter just before the check means the
                                    // warning is sent with every damage hit.
                                    MessageCounter = 0;
                                    player.setHealth(Math.max(0, player.getHealth() - (getConfig().getDouble("HealthLossFromExcessiveFire"))));
                                    player.setFoodLevel(player.getFoodLevel() - (getConfig().getInt("FoodLossFromExcessiveFire")));
                                    if (MessageCounter == 0) {
                                        player.sendMessage(ChatColor.RED + getConfig().getString("TooManyFiresAmountMetMessage"));
                                        MessageCounter++;
                                    }
                                    SlowCounter = 0;
                                }
                            } catch (Exception e) {
                            }
                        }

                        //Unlit campfires
                        else if (NumOfFires == 0 && NumOfUnlitFires > 0 && MessageCounter == 0) {
                            player.sendMessage(getConfig().getString("UnlitCampfire"));
                            MessageCounter++;
                        }
                        }
                    //Reset
                    else if (!player.isSneaking()) {
                        // Releasing sneak lets each message be shown again on the next sneak.
                        MessageCounter = 0;
                    }

                }
            }.runTaskTimer(this, getConfig().getInt("Delay"),10);


        }
    }
}
