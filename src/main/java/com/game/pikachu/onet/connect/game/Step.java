package com.game.pikachu.onet.connect.game;

/**
 * One cell of a path found by PathFinder: row x, column y, and the move into it, 0 for a vertical
 * move and 1 for a horizontal one.
 */
public final class Step {
	/**
	 * x and y index the same int[][] map the path search runs on, row first, so the border ring
	 * counts as row 0 and column 0.
	 */
	public final int x;
	public final int y;
	public final int direction;

	public Step(int x, int y, int direction) {
		this.x = x;
		this.y = y;
		this.direction = direction;
	}
}
