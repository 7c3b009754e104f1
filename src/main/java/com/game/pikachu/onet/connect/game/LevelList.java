/*
 * Builds the fixed table of game levels on first use and returns that same list on every later
 * call. The position in the list is the level's order, with 70 entries at positions 0 to 69.
 * Boards, tile kinds, time limits and star scores mostly rise from one entry to the next.
 */
package com.game.pikachu.onet.connect.game;

import java.util.LinkedList;
import java.util.List;

public final class LevelList {

    /**
     * Static and filled lazily; any caller that changes the returned list changes it for every
     * later caller.
     */
    static List levels = null;

    public static List getLevels() {
        if (levels == null) {
            // Arguments are rows, columns, kinds, timeLimit, starScore and hints. Every board here
            // has an even number of cells, 5 by 4 being 20, which keeps pairing possible; keep
            // that true when adding rows.
            levels = new LinkedList();
            // The first 11 levels grow from 20 to 48 cells. This first entry is the only level
            // with 0 hints; it also has 7 kinds and 50 seconds.
            levels.add(new LevelConfig(5, 4, 7, 50, 2500, 0));
            levels.add(new LevelConfig(5, 4, 9, 50, 2700, 3));
            levels.add(new LevelConfig(5, 6, 7, 60, 2800, 3));
            levels.add(new LevelConfig(5, 6, 10, 70, 3500, 3));
            levels.add(new LevelConfig(6, 6, 10, 70, 3600, 3));
            levels.add(new LevelConfig(6, 6, 14, 70, 3700, 3));
            levels.add(new LevelConfig(6, 7, 12, 70, 3800, 4));
            levels.add(new LevelConfig(6, 7, 14, 80, 3900, 4));
            levels.add(new LevelConfig(7, 6, 16, 80, 3900, 4));
            levels.add(new LevelConfig(6, 8, 14, 90, 4000, 4));
            levels.add(new LevelConfig(8, 6, 18, 90, 4300, 4));

            // Boards of 56 to 64 cells. The three 8 by 8 levels differ only in kinds (10, 14, 18),
            // time (110 to 130 seconds) and star score.
            levels.add(new LevelConfig(7, 8, 14, 100, 4500, 4));
            levels.add(new LevelConfig(8, 7, 18, 110, 5000, 4));
            levels.add(new LevelConfig(8, 8, 10, 110, 5500, 4));
            levels.add(new LevelConfig(8, 8, 14, 120, 5600, 4));
            levels.add(new LevelConfig(8, 8, 18, 130, 5700, 4));

            // On 8 by 9 boards (72 cells), kinds rise from 10 to 24 and time from 140 to 170
            // seconds, with 4 hints each.
            levels.add(new LevelConfig(8, 9, 10, 140, 6000, 4));
            levels.add(new LevelConfig(8, 9, 16, 150, 6200, 4));
            levels.add(new LevelConfig(8, 9, 20, 160, 6300, 4));
            levels.add(new LevelConfig(8, 9, 24, 170, 6400, 4));

            // On 8 by 10 boards (80 cells), hints rise to 5 and kinds climb from 10 to 26 over six
            // levels.
            levels.add(new LevelConfig(8, 10, 10, 180, 6400, 5));
            levels.add(new LevelConfig(8, 10, 13, 180, 6500, 5));
            levels.add(new LevelConfig(8, 10, 16, 180, 6500, 5));
            levels.add(new LevelConfig(8, 10, 19, 190, 6600, 5));
            levels.add(new LevelConfig(8, 10, 22, 190, 6700, 5));
            levels.add(new LevelConfig(8, 10, 26, 200, 6700, 5));

            // On 8 by 11 boards (88 cells), the last four levels share a star score of 6900 while
            // kinds keep rising to 28.
            levels.add(new LevelConfig(8, 11, 12, 210, 6800, 5));
            levels.add(new LevelConfig(8, 11, 16, 220, 6800, 5));
            levels.add(new LevelConfig(8, 11, 20, 230, 6900, 5));
            levels.add(new LevelConfig(8, 11, 24, 230, 6900, 5));
            levels.add(new LevelConfig(8, 11, 26, 230, 6900, 5));
            levels.add(new LevelConfig(8, 11, 28, 240, 6900, 5));

            // On 8 by 12 boards (96 cells), this is the longest run at 10 levels, with 6 hints;
            // kinds go from 14 up to 34, the highest count used in the table.
            levels.add(new LevelConfig(8, 12, 14, 250, 7000, 6));
            levels.add(new LevelConfig(8, 12, 18, 250, 7100, 6));
            levels.add(new LevelConfig(8, 12, 22, 250, 7200, 6));
            levels.add(new LevelConfig(8, 12, 26, 250, 7300, 6));
            levels.add(new LevelConfig(8, 12, 28, 260, 7400, 6));
            levels.add(new LevelConfig(8, 12, 30, 260, 7400, 6));
            levels.add(new LevelConfig(8, 12, 31, 260, 7500, 6));
            levels.add(new LevelConfig(8, 12, 32, 260, 7500, 6));
            levels.add(new LevelConfig(8, 12, 33, 260, 7600, 6));
            levels.add(new LevelConfig(8, 12, 34, 270, 7600, 6));

            // Three 8 by 13 levels (104 cells), then six 8 by 14 levels (112 cells) where hints
            // rise to 7.
            levels.add(new LevelConfig(8, 13, 16, 270, 7700, 6));
            levels.add(new LevelConfig(8, 13, 26, 270, 7700, 6));
            levels.add(new LevelConfig(8, 13, 30, 270, 7800, 6));
            levels.add(new LevelConfig(8, 14, 16, 270, 7800, 7));
            levels.add(new LevelConfig(8, 14, 20, 270, 7900, 7));
            levels.add(new LevelConfig(8, 14, 24, 280, 7900, 7));
            levels.add(new LevelConfig(8, 14, 28, 280, 8000, 7));
            levels.add(new LevelConfig(8, 14, 32, 280, 8000, 7));
            levels.add(new LevelConfig(8, 14, 34, 280, 8100, 7));

            // On 9 by 14 boards (126 cells), kinds rise from 16 to 34 and time from 280 to 290
            // seconds.
            levels.add(new LevelConfig(9, 14, 16, 280, 8200, 7));
            levels.add(new LevelConfig(9, 14, 20, 280, 8300, 7));
            levels.add(new LevelConfig(9, 14, 24, 290, 8400, 7));
            levels.add(new LevelConfig(9, 14, 26, 290, 8400, 7));
            levels.add(new LevelConfig(9, 14, 30, 290, 8500, 7));
            levels.add(new LevelConfig(9, 14, 34, 290, 8500, 7));

            // On 10 by 14 boards (140 cells), hints rise to 8 and star scores jump from 9000 to
            // 10200.
            levels.add(new LevelConfig(10, 14, 14, 300, 9000, 8));
            levels.add(new LevelConfig(10, 14, 18, 300, 9400, 8));
            levels.add(new LevelConfig(10, 14, 24, 300, 9800, 8));
            levels.add(new LevelConfig(10, 14, 28, 300, 10000, 8));
            levels.add(new LevelConfig(10, 14, 34, 310, 10200, 8));

            // The final boards are 10 by 15 (150 cells). The last four entries keep 34 kinds and 9
            // hints and only raise the star score from 12000 to 15000 in steps of 1000, with 320
            // to 330 seconds.
            levels.add(new LevelConfig(10, 15, 14, 310, 10400, 9));
            levels.add(new LevelConfig(10, 15, 18, 310, 10800, 9));
            levels.add(new LevelConfig(10, 15, 26, 310, 11200, 9));
            levels.add(new LevelConfig(10, 15, 30, 320, 11600, 9));
            levels.add(new LevelConfig(10, 15, 34, 320, 12000, 9));
            levels.add(new LevelConfig(10, 15, 34, 320, 13000, 9));
            levels.add(new LevelConfig(10, 15, 34, 330, 14000, 9));
            levels.add(new LevelConfig(10, 15, 34, 330, 15000, 9));
            
        }
        return levels;
    }

}
