// Bukkit stand-in: a world of blocks.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;

public class World {
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public Block getBlockAt(int x, int y, int z) { return blocks.getOrDefault(List.of(x, y, z), new Block(Material.AIR, false)); }
    /**
     * Bukkit's World has no setBlockAt; this stub stores the block directly.
     */
    public void setBlockAt(int x, int y, int z, Block block) { blocks.put(List.of(x, y, z), block); }
}
