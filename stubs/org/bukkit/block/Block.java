// Bukkit stand-in: a block and its block data.
package org.bukkit.block;

import org.bukkit.Material;

public record Block(Material getType, boolean lit) {
    public String getBlockData() { return getType + "[lit=" + lit + "]"; }
}
