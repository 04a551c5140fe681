/*
 * Keeps one shared game state, reached through getArena: the players in the round and four flags
 * that the plugin sets as the round moves on. getPlayers returns the list itself, so a change made
 * through it reaches the arena.
 */
package me.renmera.survivalgames;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Arena {
	private static Arena arena = new Arena();
	private List<Player> players = new ArrayList<Player>();
	private boolean inGame;
	private boolean countDown;
	private boolean noMove;
	private boolean DMCD;
	public static Arena getArena() {
		return arena;
	}
	/**
	 * Nothing stops a duplicate from being added, and removePlayer takes out only the first equal
	 * entry.
	 */
	public void addPlayer(Player p) {
		players.add(p);
	}
	public void removePlayer(Player p) {
		players.remove(p);
	}
	public List<Player> getPlayers() {
		return players;
	}
	public void deletePlayers() {
		players.clear();
	}
	public boolean isInGame() {
		return inGame;
	}
	public void setInGame(boolean inGame) {
		this.inGame = inGame;
	}
	public boolean isCountDown() {
		return countDown;
	}
	public void setCountDown(boolean countDown) {
		this.countDown = countDown;
	}
	public boolean isNoMove() {
		return noMove;
	}
	public void setNoMove(boolean noMove) {
		this.noMove = noMove;
	}
	public boolean isDMCD() {
		return DMCD;
	}
	public void setDMCD(boolean DMCD) {
		this.DMCD = DMCD;
	}
}
