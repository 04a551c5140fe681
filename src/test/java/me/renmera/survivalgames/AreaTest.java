/*
 * Checks that an Area built from two corners given in either order covers the whole cuboid between
 * them, and that getBlocksOfType finds only the chests inside it.
 */
package me.renmera.survivalgames;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.junit.jupiter.api.Test;

public class AreaTest {
	@Test
	public void cuboidFromCornersInAnyOrder() {
		World world = new World();
		Block inside = world.getBlockAt(2, 8, 3);
		inside.setType(Material.CHEST);
		world.getBlockAt(11, 5, 3).setType(Material.CHEST);
		world.getBlockAt(5, 5, 4).setType(Material.CHEST);
		// The corners floor to blocks (10,5,3) and (2,8,3), so x runs 2..10 (9 blocks), y runs
		// 5..8 (4 blocks) and z holds one block, 36 in all. The chests at (11,5,3) and (5,5,4) lie
		// outside.
		Area area = new Area(new Location(world, 10, 5, 3), new Location(world, 2.5, 8.9, 3));
		assertEquals(9 * 4, area.getBlocks().size());
		assertEquals(Arrays.asList(inside), area.getBlocksOfType(Material.CHEST));
	}
}
