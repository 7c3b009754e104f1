/*
 * Robolectric tests for PathFinder.findPath on small boards drawn as strings. join turns each
 * picture into a kind matrix, sets the static turn limit and searches from the first '1' to the
 * second. The route found is left in the static PikachuGamePlay.pathBuffer, so a test reads it
 * right after its own join.
 */
package com.game.board.search;

import static org.junit.Assert.*;

import com.game.pikachu.onet.connect.game.Step;
import com.game.pikachu.onet.connect.play.PikachuGamePlay;

import java.util.LinkedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PathFinderTest {
	/**
	 * This value is far above any move count on these boards, so only the bend rule decides.
	 */
	private static final int ANY = 20000;

	/** '#' another tile or wall, '.' empty, '1' the two ends; first the start, then the target. */
	private static boolean join(int limit, String... rows) {
		int[][] m = new int[rows.length][rows[0].length()];
		int[] ends = new int[4];
		int n = 0;
		for (int r = 0; r < rows.length; r++) {
			for (int c = 0; c < rows[r].length(); c++) {
				char ch = rows[r].charAt(c);
				// The two ends share kind 1, every blocking cell gets kind 9 and empty cells get
				// 0.
				m[r][c] = ch == '.' ? 0 : ch == '1' ? 1 : 9;
				if (ch == '1') {
					// Cells are scanned in reading order, so the upper-left '1' is the start.
					ends[n++] = r;
					ends[n++] = c;
				}
			}
		}
		// turnLimit is a static field that the search reads, so it must be set before each call.
		PikachuGamePlay.turnLimit = limit;
		return PathFinder.findPath(ends[0], ends[1], 0, 0, ends[2], ends[3], new LinkedList(), m, m.length, m[0].length, 0);
	}

	@Test
	public void upToTwoBendsJoinThreeAreRefused() {
		assertTrue(join(ANY, "#####", "#1.1#", "#####"));
		assertTrue(join(ANY, "#####", "#11##", "#####"));
		assertTrue(join(ANY, "#####", "#1..#", "###.#", "###1#", "#####"));
		assertTrue(join(ANY, "#####", "#1.##", "##.##", "##.1#", "#####"));
		// The route runs right, down, then left along row 5, which makes two bends.
		assertTrue(join(ANY, "#######", "#1....#", "#####.#", "#.###.#", "#.###.#", "#1....#", "#######"));
		// The target at (3,1) is reached only by going right, down, left and up, which makes three
		// bends.
		assertFalse(join(ANY, "#######", "#1....#", "#####.#", "#1###.#", "#.###.#", "#.....#", "#######"));
	}

	@Test
	public void storedPathHoldsOnlyTheRouteNotFailedBranches() {
		assertTrue(join(ANY, "#####", "#1..#", "###.#", "###1#", "#####"));
		StringBuilder cells = new StringBuilder();
		for (Object o : PikachuGamePlay.pathBuffer) {
			Step s = (Step) o;
			cells.append(s.x).append(',').append(s.y).append(' ');
		}
		// The two end cells are left out and only the cells walked between them remain, in order.
		assertEquals("1,2 1,3 2,3 ", cells.toString());
	}

	@Test
	public void blockedByTileOrWall() {
		assertFalse(join(ANY, "#####", "#1#1#", "#####"));
		assertFalse(join(ANY, "#####", "#1.##", "###1#", "#####"));
	}

	@Test
	public void pathsRunAroundTheBorderRing() {
		String ring = "......", full = ".####.";
		// An empty ring surrounds the board, so ends in the same row join by going up to row 0,
		// across and back down.
		assertTrue(join(ANY, ring, ".1##1.", full, full, full, ".####.", ring));
		assertTrue(join(ANY, ring, ".1###.", full, full, full, ".1###.", ring));
		assertTrue(join(ANY, ring, ".###1.", full, full, full, ".###1.", ring));
		assertTrue(join(ANY, ring, full, full, full, full, ".1##1.", ring));
		// Opposite corners need a third bend whichever way round the ring the path goes.
		assertFalse(join(ANY, ring, ".1###.", full, full, full, ".###1.", ring));
		assertFalse(join(ANY, ring, ".#1##.", full, full, full, ".##1#.", ring));
	}

	@Test
	public void turnLimitCutsTheSearch() {
		// These cases require adjacent ends to pass with limit 1, a gap of one cell to fail with
		// 1, a gap of two to fail with 2 and to pass with 3.
		assertTrue(join(1, "######", "#11..#", "######"));
		assertFalse(join(1, "######", "#1.1.#", "######"));
		assertFalse(join(2, "######", "#1..1#", "######"));
		assertTrue(join(3, "######", "#1..1#", "######"));
	}
}
