// Bukkit stand-in for the server: loads the plugin, lets players join, runs tasks.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Runnable, long[]> tasks = new HashMap<>();
    private long tick;

    public Server() throws Exception {
        Map<String, String> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
        plugin.init(this, yml.get("name"));
        plugin.onEnable();
    }

    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    public void runTaskTimer(Runnable task, long delay, long period) { tasks.put(task, new long[] {tick + delay, period}); }

    public void join(Player player) throws Exception {
        for (Listener listener : listeners)
            for (var method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class))
                    method.invoke(listener, new PlayerJoinEvent(player));
    }

    public void tick(int ticks) {
        for (; ticks > 0; ticks--) {
            tick++;
            tasks.forEach((task, time) -> { if (tick >= time[0] && (tick - time[0]) % time[1] == 0) task.run(); });
        }
    }
}
