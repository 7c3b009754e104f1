package com.game.pikachu.onet.connect.game;

/**
 * Settings for one level: board size, number of tile kinds, score per pair, time limit and stage
 * value.
 */
public final class LevelConfig {

    public int rows;
    public int columns;
    public int kinds;
    /**
     * Both defaults are overwritten by the only constructor.
     */
    public int pairScore = 300;
    public int timeLimit;
    public int stage = 10;

    public LevelConfig(int rows, int columns, int kinds, int pairScore, int timeLimit, int stage) {
        this.rows = rows;
        this.columns = columns;
        this.kinds = kinds;
        this.pairScore = pairScore;
        this.timeLimit = timeLimit;
        this.stage = stage;
    }

}
