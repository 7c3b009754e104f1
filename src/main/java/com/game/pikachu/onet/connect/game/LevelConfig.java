package com.game.pikachu.onet.connect.game;

/**
 * Settings for one level: board size, number of tile kinds, time limit in seconds, the score
 * that earns all three stars, and the number of hints.
 */
public final class LevelConfig {

    public int rows;
    public int columns;
    public int kinds;
    /**
     * Both defaults are overwritten by the only constructor.
     */
    public int timeLimit = 300;
    public int starScore;
    public int hints = 10;

    public LevelConfig(int rows, int columns, int kinds, int timeLimit, int starScore, int hints) {
        this.rows = rows;
        this.columns = columns;
        this.kinds = kinds;
        this.timeLimit = timeLimit;
        this.starScore = starScore;
        this.hints = hints;
    }

}
