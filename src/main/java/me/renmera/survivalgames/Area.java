/*
 * Describes a box between two corner locations and lists the blocks inside it. getBlocks walks
 * every block of the box, corners included, and getBlocksOfType filters that list by material.
 */
package me.renmera.survivalgames;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class Area {
	private Location locone;
	private Location loctwo;
	public Area(Location one, Location two){
		locone = one;
		loctwo = two;
	}
	/**
	 * Each axis is sorted into a low and high bound, so corner order does not matter: x of 7 and 4
	 * gives 4..7, which is four columns. The list holds (dx+1)(dy+1)(dz+1) blocks, all taken from
	 * the first corner's world.
	 */
	public List<Block> getBlocks(){
		List<Block> blocks = new ArrayList<Block>();
		
		int topBlockX = (locone.getBlockX() < loctwo.getBlockX() ? loctwo.getBlockX() : locone.getBlockX());
		int bottomBlockX = (locone.getBlockX() > loctwo.getBlockX() ? loctwo.getBlockX() : locone.getBlockX());

		int topBlockY = (locone.getBlockY() < loctwo.getBlockY() ? loctwo.getBlockY() : locone.getBlockY());
		int bottomBlockY = (locone.getBlockY() > loctwo.getBlockY() ? loctwo.getBlockY() : locone.getBlockY());

		int topBlockZ = (locone.getBlockZ() < loctwo.getBlockZ() ? loctwo.getBlockZ() : locone.getBlockZ());
		int bottomBlockZ = (locone.getBlockZ() > loctwo.getBlockZ() ? loctwo.getBlockZ() : locone.getBlockZ());

		for(int x = bottomBlockX; x <= topBlockX; x++)
		{
		    for(int z = bottomBlockZ; z <= topBlockZ; z++)
		    {
		        for(int y = bottomBlockY; y <= topBlockY; y++)
		        {
		            Block block = locone.getWorld().getBlockAt(x, y, z);
		            blocks.add(block);

		        }
		    }
		}

		return blocks;
	}
	/**
	 * The full box list is built first, so the cost grows with the box volume even when few blocks
	 * match.
	 */
	public List<Block> getBlocksOfType(Material type){
		List<Block> blocks = new ArrayList<Block>();
		for(Block b : getBlocks()) {
			if(type.equals(b.getType())) {
				blocks.add(b);
			}
		}
		return blocks;
	}
}
