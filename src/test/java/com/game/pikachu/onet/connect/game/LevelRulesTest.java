/*
 * Robolectric checks that each level in LevelList fits the play layout and the tile tables, and
 * that TileShuffler deals tiles in matching pairs. Every level grid is framed by a one-cell empty
 * border, so each check uses rows + 2 and columns + 2.
 */
package com.game.pikachu.onet.connect.game;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.game.board.search.TileLayout;
import com.game.pikachu.onet.connect.core.GameConfig;
import com.game.pikachu.onet.connect.core.TileShuffler;
import com.pika.onet.connect.saga.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class LevelRulesTest {
	@Test
	public void everyLevelFitsGridLayoutAndTiles() {
		// The layout is inflated once and used to confirm that each tile id in the grid names an
		// ImageButton in it.
		View play = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.play, null);
		assertFalse(LevelList.getLevels().isEmpty());
		for (Object o : LevelList.getLevels()) {
			LevelConfig l = (LevelConfig) o;
			String at = l.rows + "x" + l.columns;
			assertTrue(at, l.rows + 2 <= GameConfig.ROWS && l.columns + 2 <= GameConfig.COLUMNS);
			assertTrue(at, l.rows + 2 <= TileLayout.tileIds.length);
			for (int r = 0; r < l.rows + 2; r++) {
				assertTrue(at, l.columns + 2 <= TileLayout.tileIds[r].length);
				for (int c = 0; c < l.columns + 2; c++) {
					assertTrue(at, play.findViewById(TileLayout.tileIds[r][c]) instanceof ImageButton);
				}
			}
			// A level's kind count must stay below the length of the drawable table.
			assertTrue(at, l.kinds >= 1 && l.kinds < TileLayout.tileDrawables.length);
			// An even cell count lets every tile have a partner.
			assertEquals(at, 0, l.rows * l.columns % 2);
			assertTrue(at, l.timeLimit > 1);
		}
	}

	@Test
	public void shufflerDealsEveryKindInPairs() {
		// Each case is a cell count followed by a kind count.
		int[][] cases = {{20, 7}, {150, 34}, {6, 10}, {2, 1}};
		for (int[] k : cases) {
			int[] tiles = TileShuffler.generateTiles(k[0], k[1]);
			int[] expected = new int[k[0]];
			for (int i = 0; i < k[0]; i++) {
				// Pair index i % (cells / 2) repeats once across the two halves, so each tile gets
				// a partner of the same kind. For example, 20 cells and 7 kinds give ten pairs:
				// kinds 1 to 3 appear four times and kinds 4 to 7 twice.
				expected[i] = i % (k[0] / 2) % k[1] + 1;
			}
			int[] sorted = tiles.clone();
			Arrays.sort(sorted);
			Arrays.sort(expected);
			assertArrayEquals(expected, sorted);
		}
		int[] first = TileShuffler.generateTiles(20, 7);
		boolean shuffled = false;
		// Up to ten more deals are made, and at least one must differ from the first, which shows
		// the order is shuffled.
		for (int i = 0; i < 10 && !shuffled; i++) {
			shuffled = !Arrays.equals(first, TileShuffler.generateTiles(20, 7));
		}
		assertTrue(shuffled);
	}
}
