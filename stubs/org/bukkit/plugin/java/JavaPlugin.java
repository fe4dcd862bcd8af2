// Bukkit stand-in: a plugin and its config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import org.bukkit.Server;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Server server;
    private Path file;
    private FileConfiguration config;

    public final void init(Server server, String name) throws IOException {
        this.server = server;
        file = Path.of("plugins", name, "config.yml");
        // Unlike Bukkit, which keeps the jar's config.yml as defaults, this reads only the file
        // once it exists, and the number and boolean getters throw on absent keys.
        config = new FileConfiguration(new Yaml().load(Files.exists(file) ? Files.newInputStream(file) : getClass().getResourceAsStream("/config.yml")));
    }

    public abstract void onEnable();
    public abstract void onDisable();
    public Server getServer() { return server; }
    public FileConfiguration getConfig() { return config; }

    public void saveDefaultConfig() {
        try {
            if (Files.notExists(file)) Files.copy(getClass().getResourceAsStream("/config.yml"), Files.createDirectories(file.getParent()).resolve("config.yml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public record FileConfiguration(Map<String, Object> values) {
        public FileConfiguration options() { return this; }
        public boolean getBoolean(String path) { return (Boolean) values.get(path); }
        public int getInt(String path) { return (int) values.get(path); }
        public double getDouble(String path) { return ((Number) values.get(path)).doubleValue(); }
        public String getString(String path) { return (String) values.get(path); }
    }
}
