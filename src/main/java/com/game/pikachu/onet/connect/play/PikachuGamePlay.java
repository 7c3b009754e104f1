/*
 * Runs one level of a tile-pairing board game: it fills a bordered grid of tile kinds, lets the
 * player tap two matching tiles that PathFinder can join, and tracks score, time, hints and level
 * progress. onCreate wires the views and sound, then startLevel or nextLevel builds tileMap and
 * tileButtons and starts a GameTimer that calls back into onTimeTick and onTimeEnd. Taps go
 * through onTileClick and selectTile, which clear matched pairs, reshuffle through repairMap when
 * no move is left, and open the score dialog when the board is cleared or time runs out. Pause,
 * home and help dialogs cancel the timer after saving secondsLeft into remainingSeconds, and
 * resumeCountdown restarts it from that value. Several fields are static, so they outlive a single
 * instance and are reset in startLevel, nextLevel and finish.
 */
package com.game.pikachu.onet.connect.play;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.ext.SatelliteMenu;
import android.view.ext.SatelliteMenuItem;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.board.search.PathFinder;
import com.game.board.search.TileLayout;
import com.game.pikachu.onet.connect.ads.InterAdsManager;
import com.game.pikachu.onet.connect.ads.PikachuFreeApp;
import com.game.pikachu.onet.connect.core.GameConfig;
import com.game.pikachu.onet.connect.core.GameState;
import com.game.pikachu.onet.connect.core.GameTimer;
import com.game.pikachu.onet.connect.core.Logger;
import com.game.pikachu.onet.connect.core.SettingsStore;
import com.game.pikachu.onet.connect.core.SoundPlayer;
import com.game.pikachu.onet.connect.core.TileShuffler;
import com.game.pikachu.onet.connect.game.FocusHighlightListener;
import com.game.pikachu.onet.connect.game.LevelConfig;
import com.game.pikachu.onet.connect.game.LevelList;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pika.onet.connect.saga.R;
import com.selnedor.lib.AdsManager;
import com.selnedor.lib.ConfigKeys;
import com.selnedor.lib.banner.BannerAdManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class PikachuGamePlay extends Activity {
    /**
     * Coordinates of the two tiles in the most recent successful match, written by selectTile
     * after each match and kept as statics for readers outside this instance.
     */
    public static int lastMatchCol1;
    public static int lastMatchCol2;
    public static int lastMatchRow1;
    public static int lastMatchRow2;
    /**
     * Shared static list that is cleared at each level start and in finish and onCreate, so no
     * entries carry over between levels or activity instances.
     */
    public static List pathBuffer = new LinkedList();
    public static int playCount = 0;
    /**
     * Score of the level in progress; reset to zero on each level start and raised by PAIR_SCORE
     * per match plus the time bonus on clearing the board.
     */
    public static int score = 0;
    public static int bestScore = 0;
    /**
     * Static search limit that is assigned before every PathFinder call in canConnect and
     * canConnectFlexible, so after a search it holds the last limit tried.
     */
    public static int turnLimit = 1;
    public static int bonusScore = 0;
    /**
     * Static flag for a level in progress; buildBoard only generates new tiles while it is false,
     * and onTimeTick and onTimeEnd do nothing while it is false.
     */
    public static boolean gameActive = false;
    Button bestScoreButton;
    LevelConfig currentLevel;
    TextView levelText;
    ImageButton[][] tileButtons;
    Animation playAnim;
    Animation starAnim;
    TextView timeText;
    ProgressBar timeProgressBar;
    Button scoreButton;
    Animation scoreAnim;
    Animation settingAnim;
    Button checkMapButton;
    Button hintButton;
    Button pauseButton;
    SatelliteMenu satelliteMenu;
    InterAdsManager adHelper;
    AdView adView;
    TextView scoreText;
    GameTimer countDown = null;
    Handler handler = new Handler();
    List levels = LevelList.getLevels();
    /**
     * Grid position of the first tapped tile, or -1 in both fields when no tile is waiting for its
     * partner.
     */
    int selRow = -1;
    int selCol = -1;
    Random random = null;
    int matchedPairs = 0;
    /**
     * Seconds left on the timer, saved when a dialog or onPause cancels the countdown so
     * resumeCountdown can restart from it.
     */
    int remainingSeconds = 0;
    int levelIndex = 0;
    /**
     * Automatic hints still available in this level, loaded from LevelConfig.hints and reduced by
     * one each time the idle counter triggers a hint.
     */
    int hintCount = 0;
    /**
     * Timer ticks since the last match while no automatic hint is running; a match or a triggered
     * hint puts it back to zero.
     */
    int idleTicks = 0;
    /**
     * Set just before onTimeEnd should act; onTimeEnd only proceeds when both this and gameActive
     * are true, then clears it.
     */
    boolean timeUp = false;
    /**
     * These three flags mark the pause, home and score dialogs as shown; they guard against
     * opening the same dialog twice and decide which branch onBackPressed takes.
     */
    boolean pauseShown = false;
    boolean homeShown = false;
    boolean scoreShown = false;
    boolean autoHintActive = false;
    SettingsStore prefs = null;
    Button restartButton = null;
    Activity activity = null;
    Context context = null;
    PikachuGamePlay playActivity = null;
    /**
     * Board values indexed [row][column], where 0 is an empty cell and any other value is a tile
     * kind; row 0, column 0 and the row and column after the last playable ones stay 0 as an open
     * border, so ROWS and COLUMNS must be at least the level size plus 2.
     */
    public int[][] tileMap = new int[GameConfig.ROWS][GameConfig.COLUMNS];
    SatelliteMenuItem homeItem = null;
    SatelliteMenuItem resumeItem = null;
    SatelliteMenuItem musicItem = null;
    SatelliteMenuItem soundItem = null;
    /**
     * Cleared after each match; nothing in this class adds to it.
     */
    List selectedTiles = new LinkedList();
    boolean exiting = false;
    final int msgZero = 0;
    final int msgOne = 1;
    final int msgTwo = 2;
    final int msgThree = 3;
    final int msgFour = 4;
    final int msgFive = 5;
    RelativeLayout adsLayout = null;
    BannerAdManager bannerHelper = null;
    public static InterstitialAd interstitialAd;

    /**
     * Returns true when the two cells hold the same value and PathFinder finds a route between
     * them over the whole bordered grid (rows + 2 by columns + 2). The value test comes first, so
     * cells of different kinds never start a search.
     */
    private boolean canConnect(int row1, int col1, int row2, int col2) {
        boolean connected = false;
        if (this.tileMap[row1][col1] == this.tileMap[row2][col2]) {
            turnLimit = 20000;
            if (PathFinder.findPath(row1, col1, 0, 0, row2, col2, new LinkedList(), this.tileMap, this.currentLevel.rows + 2, this.currentLevel.columns + 2, 0)) {
                connected = true;
            }
        }
        return connected;
    }

    /**
     * Same test as canConnect, but returns as soon as a search succeeds. For example, when a route
     * is only found on the third try, limits 1 and 2 fail, limit 3 returns true, and turnLimit
     * stays 3. When all 15 tries fail the result of the last search with 20000 is returned.
     */
    private boolean canConnectFlexible(int row1, int col1, int row2, int col2) {
        boolean connected;
        if (this.tileMap[row1][col1] == this.tileMap[row2][col2]) {
            // Try increasing turn limits first, then fall back to the widest search.
            for (int limit = 1; limit <= 15; limit++) {
                turnLimit = limit;
                connected = PathFinder.findPath(row1, col1, 0, 0, row2, col2, new LinkedList(), this.tileMap, this.currentLevel.rows + 2, this.currentLevel.columns + 2, 0);
                if (connected) {
                    return true;
                }
            }
            turnLimit = 20000;
            connected = PathFinder.findPath(row1, col1, 0, 0, row2, col2, new LinkedList(), this.tileMap, this.currentLevel.rows + 2, this.currentLevel.columns + 2, 0);
        } else {
            connected = false;
        }
        return connected;
    }

    /**
     * Opens PikachuFreeApp as a new task from the given activity; any exception from building or
     * starting the intent is only logged.
     */
    static void openFreeApps(PikachuGamePlay play) {
        try {
            Intent intent = new Intent(play.context, PikachuFreeApp.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            play.startActivity(intent);
        } catch (Exception error) {
            Logger.debug(error.toString());
        }
    }

    /**
     * Scans the playable cells in row-major order and animates the first pair that canConnect
     * accepts, returning true; returns false when no pair is found. onTimeTick calls this every
     * other second while an automatic hint is active.
     */
    final boolean showHint() {
        for (int row1 = 1; row1 < this.currentLevel.rows + 1; row1++) {
            for (int col1 = 1; col1 < this.currentLevel.columns + 1; col1++) {
                if (this.tileMap[row1][col1] != 0) {
                    // The partner search starts at the first cell's row, so rows above it are not
                    // searched again for this cell.
                    for (int row2 = row1; row2 < this.currentLevel.rows + 1; row2++) {
                        for (int col2 = 1; col2 < this.currentLevel.columns + 1; col2++) {
                            if (canConnect(row1, col1, row2, col2)) {
                                ImageView tile1 = this.tileButtons[row1][col1];
                                ImageView tile2 = this.tileButtons[row2][col2];
                                Animation anim = AnimationUtils.loadAnimation(this, R.anim.static_button);
                                tile1.startAnimation(anim);
                                tile2.startAnimation(anim);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same scan as showHint without any animation; the three break checks stop every loop as soon
     * as one connectable pair is found.
     */
    private boolean hasMovesLeft() {
        boolean movesLeft = false;
        for (int row1 = 1; row1 < this.currentLevel.rows + 1; row1++) {
            for (int col1 = 1; col1 < this.currentLevel.columns + 1; col1++) {
                if (this.tileMap[row1][col1] != 0) {
                    for (int row2 = row1; row2 < this.currentLevel.rows + 1; row2++) {
                        for (int col2 = 1; col2 < this.currentLevel.columns + 1; col2++) {
                            if (canConnect(row1, col1, row2, col2)) {
                                movesLeft = true;
                                break;
                            }
                        }
                        if (movesLeft) {
                            break;
                        }
                    }
                }
                if (movesLeft) {
                    break;
                }
            }
            if (movesLeft) {
                break;
            }
        }
        return movesLeft;
    }

    /**
     * Binds every grid cell, border included, to its ImageButton and fills tileMap. New values
     * come from TileShuffler only while gameActive is false, which is why startLevel and nextLevel
     * clear that flag before calling this. Values are taken from the shuffled array in row-major
     * order, one per playable cell, so the array must hold rows * columns entries.
     */
    private void buildBoard() {
        int[] shuffled = null;
        if (!gameActive) {
            shuffled = TileShuffler.generateTiles(this.currentLevel.columns * this.currentLevel.rows, this.currentLevel.kinds);
        }
        int index = 0;
        for (int row = 0; row < this.currentLevel.rows + 2; row++) {
            for (int col = 0; col < this.currentLevel.columns + 2; col++) {
                this.tileButtons[row][col] = (ImageButton) findViewById(TileLayout.tileIds[row][col]);
                // Border cells get 0 so paths can run around the outside of the board; they
                // receive no tag or listeners.
                if (row <= 0 || col <= 0 || row >= this.currentLevel.rows + 1 || col >= this.currentLevel.columns + 1) {
                    this.tileMap[row][col] = 0;
                } else {
                    this.tileMap[row][col] = shuffled[index];
                    index++;
                    // Each playable button is tagged with a four-digit row-column string that
                    // selectTile and onTileClick parse back. For example row 3, column 12 gives
                    // "03" + "12" = "0312", read back as row 3 and column 12.
                    String rowText = String.valueOf(row);
                    String colText = String.valueOf(col);
                    if (row < 10) {
                        rowText = "0" + row;
                    }
                    if (col < 10) {
                        colText = "0" + col;
                    }
                    this.tileButtons[row][col].setContentDescription(rowText + colText);
                    this.tileButtons[row][col].setOnClickListener(new TileTapListener(this));
                    this.tileButtons[row][col].setOnFocusChangeListener(new FocusHighlightListener());
                }
            }
        }
    }

    /**
     * Redraws every cell from tileMap: empty cells show the transparent drawable and stop taking
     * clicks, and occupied cells show the drawable for their kind, found by indexing tileDrawables
     * with the tile value.
     */
    private void refreshTiles() {
        for (int row = 0; row < this.currentLevel.rows + 2; row++) {
            for (int col = 0; col < this.currentLevel.columns + 2; col++) {
                if (this.tileMap[row][col] == 0) {
                    this.tileButtons[row][col].setBackgroundResource(R.drawable.tranparent);
                    this.tileButtons[row][col].setImageResource(R.drawable.tranparent);
                    this.tileButtons[row][col].setClickable(false);
                    this.tileButtons[row][col].setVisibility(View.VISIBLE);
                } else {
                    this.tileButtons[row][col].setBackgroundResource(TileLayout.tileDrawables[this.tileMap[row][col]]);
                    this.tileButtons[row][col].setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Loops while hasMovesLeft reports no connectable pair. Each pass counts the tiles still on
     * the board, asks TileShuffler for that many new values, and writes them only into occupied
     * cells, so empty cells stay empty and the tile count is kept. The call at the end of each
     * pass runs the same check again, so the method only returns once a move exists.
     */
    final void repairMap() {
        while (!hasMovesLeft()) {
            Logger.error("Need to repair MAP");
            int tileCount = 0;
            for (int row = 1; row < this.currentLevel.rows + 1; row++) {
                // Column 0 is part of the border and always 0, so starting the count there does
                // not change the total.
                for (int col = 0; col < this.currentLevel.columns + 1; col++) {
                    if (this.tileMap[row][col] != 0) {
                        tileCount++;
                    }
                }
            }
            if (tileCount > 0) {
                int[] shuffled = TileShuffler.generateTiles(tileCount, this.currentLevel.kinds);
                int index = 0;
                for (int row2 = 1; row2 < this.currentLevel.rows + 1; row2++) {
                    for (int col2 = 1; col2 < this.currentLevel.columns + 1; col2++) {
                        // Occupied cells get a new background, the same four-digit tag format as
                        // buildBoard, and a TileClickListener.
                        this.tileButtons[row2][col2] = (ImageButton) findViewById(TileLayout.tileIds[row2][col2]);
                        if (this.tileMap[row2][col2] != 0) {
                            this.tileMap[row2][col2] = shuffled[index];
                            this.tileButtons[row2][col2].setBackgroundResource(TileLayout.tileDrawables[shuffled[index]]);
                            index++;
                            String rowText = String.valueOf(row2);
                            String colText = String.valueOf(col2);
                            if (row2 < 10) {
                                rowText = "0" + row2;
                            }
                            if (col2 < 10) {
                                colText = "0" + col2;
                            }
                            this.tileButtons[row2][col2].setContentDescription(rowText + colText);
                            this.tileButtons[row2][col2].setOnClickListener(new TileClickListener(this));
                        }
                    }
                }
            }
            repairMap();
        }
    }

    /**
     * Resets all per-level state and starts the countdown. timeLimit is used as the level length
     * in seconds, and the timer takes milliseconds, so 90 becomes 90000.
     */
    final void startLevel() {
        // Takes the level at levelIndex and clears every per-level counter and flag before the
        // board is built.
        this.currentLevel = (LevelConfig) this.levels.get(this.levelIndex);
        score = 0;
        this.matchedPairs = 0;
        this.remainingSeconds = this.currentLevel.timeLimit;
        turnLimit = 0;
        bonusScore = 0;
        this.idleTicks = 0;
        // Clearing gameActive here makes buildBoard generate a new set of tiles instead of reusing
        // the old values.
        gameActive = false;
        this.timeUp = false;
        this.autoHintActive = false;
        pathBuffer.clear();
        this.scoreText.setText(Integer.toString(score));
        this.levelText.setText(String.valueOf(this.levelIndex));
        this.timeProgressBar.setSecondaryProgress(0);
        this.timeText.setText("0");
        this.scoreText.setText("");
        this.hintCount = this.currentLevel.hints;
        buildBoard();
        refreshTiles();
        gameActive = true;
        // The first level started by onCreate creates the GameTimer; later calls reuse it and only
        // restart it with the new length.
        if (this.countDown != null) {
            this.countDown.restart(this.currentLevel.timeLimit * 1000);
        } else {
            this.countDown = new GameTimer(this.currentLevel.timeLimit * 1000, this);
        }
        // The timer is published through GameState so finish can cancel it.
        GameState.gameTimer = this.countDown;
        this.countDown.start();
    }

    /**
     * Stops taps on every playable cell and on the hint and pause buttons while a dialog is
     * showing or the level has ended.
     */
    final void disableBoard() {
        for (int row = 1; row < this.currentLevel.rows + 1; row++) {
            for (int col = 1; col < this.currentLevel.columns + 1; col++) {
                this.tileButtons[row][col].setClickable(false);
            }
        }
        this.hintButton.setClickable(false);
        this.pauseButton.setClickable(false);
    }

    /**
     * Re-enables only occupied cells, so cleared cells stay unclickable, then the hint and pause
     * buttons.
     */
    final void enableBoard() {
        for (int row = 1; row < this.currentLevel.rows + 1; row++) {
            for (int col = 1; col < this.currentLevel.columns + 1; col++) {
                if (this.tileMap[row][col] != 0) {
                    this.tileButtons[row][col].setClickable(true);
                }
            }
        }
        this.hintButton.setClickable(true);
        this.pauseButton.setClickable(true);
    }

    /**
     * Does not change soundEnabled; it builds the menu item (id 3) with the icon for the current
     * setting, stops any running effect when sound is off, and stores the setting.
     */
    final void toggleSound() {
        if (GameState.soundPlayer.soundEnabled) {
            this.soundItem = new SatelliteMenuItem(3, R.drawable.btn_sound);
        } else {
            this.soundItem = new SatelliteMenuItem(3, R.drawable.btn_sound_off);
            GameState.soundPlayer.stopEffect();
        }
        // The current value is written to the settings store each time so it is restored by
        // onCreate on the next launch.
        this.prefs.putBoolean(SettingsStore.SOUND_KEY, GameState.soundPlayer.soundEnabled);
    }

    /**
     * Like toggleSound, it applies the current musicEnabled value: builds menu item id 2 with the
     * matching icon, starts or stops background music, and stores the setting.
     */
    final void toggleMusic() {
        if (GameState.soundPlayer.musicEnabled) {
            this.musicItem = new SatelliteMenuItem(2, R.drawable.btn_music);
            GameState.soundPlayer.playBackgroundMusic();
        } else {
            this.musicItem = new SatelliteMenuItem(2, R.drawable.btn_music_off);
            GameState.soundPlayer.stopMusic(true);
        }
        this.prefs.putBoolean(SettingsStore.MUSIC_KEY, GameState.soundPlayer.musicEnabled);
    }

    /**
     * Configures the radial settings menu and adds the items in the order home, music, sound,
     * resume. The music and sound items are created by toggleMusic and toggleSound, so those must
     * run first, as onCreate does.
     */
    final void setupSatelliteMenu() {
        // The pixel size of 130 dp on this screen.
        int distance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130.0f, getResources().getDisplayMetrics());
        this.satelliteMenu.setSatelliteDistance(distance);
        this.satelliteMenu.setExpandDuration(500);
        this.satelliteMenu.setCloseItemsOnClick(true);
        this.satelliteMenu.setTotalSpacingDegree(86.0f);
        this.satelliteMenu.setMainImage(R.drawable.btn_setting);
        this.satelliteMenu.setOnItemClickedListener(new GameSettingsListener(this));
        List satelliteMenuItems = new ArrayList();
        satelliteMenuItems.add(this.homeItem);
        satelliteMenuItems.add(this.musicItem);
        satelliteMenuItems.add(this.soundItem);
        satelliteMenuItems.add(this.resumeItem);
        this.satelliteMenu.addItems(satelliteMenuItems);
    }

    /**
     * Shows the end-of-level dialog for both a cleared board and a timeout; it stops the board and
     * the timer first. Any exception while building the dialog is printed and the dialog is not
     * shown.
     */
    private void showScoreDialog() {
        try {
            this.scoreShown = true;
            // The best score is read from a key made of "BEST_SCORE" and the level index, so each
            // level has its own best score.
            bestScore = this.prefs.getInt("BEST_SCORE" + this.levelIndex, 0);
            disableBoard();
            this.countDown.cancel();
            Dialog scoreDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            scoreDialog.setContentView(R.layout.dialog_score);
            scoreDialog.setCanceledOnTouchOutside(false);
            scoreDialog.setCancelable(false);
            Button nextButton = (Button) scoreDialog.findViewById(R.id.buttonNext);
            nextButton.setOnClickListener(new DialogDoneListener(this, scoreDialog));
            // Next stays hidden unless the level is cleared.
            nextButton.setVisibility(View.GONE);
            nextButton.startAnimation(this.playAnim);
            scoreDialog.findViewById(R.id.buttonHome).setOnClickListener(new DialogCloseListener(this, scoreDialog));
            scoreDialog.findViewById(R.id.buttonReplay).setOnClickListener(new DialogReplayListener(this, scoreDialog));
            Button shareButton = (Button) scoreDialog.findViewById(R.id.buttonShare);
            shareButton.setOnClickListener(new ShareClickListener(this));
            shareButton.startAnimation(this.settingAnim);
            this.scoreButton = (Button) scoreDialog.findViewById(R.id.buttonScore);
            this.bestScoreButton = (Button) scoreDialog.findViewById(R.id.buttonBestScore);
            ImageView logoView = (ImageView) scoreDialog.findViewById(R.id.img_cleared);
            ImageView star1 = (ImageView) scoreDialog.findViewById(R.id.imageViewStar1);
            ImageView star2 = (ImageView) scoreDialog.findViewById(R.id.imageViewStar2);
            ImageView star3 = (ImageView) scoreDialog.findViewById(R.id.imageViewStar3);
            // Stars keep their layout space while hidden.
            star1.setVisibility(View.INVISIBLE);
            star2.setVisibility(View.INVISIBLE);
            star3.setVisibility(View.INVISIBLE);
            this.scoreButton.clearAnimation();
            // The board counts as cleared when matchedPairs reaches half of the playable cells;
            // only then do the Next button, the cleared logo and the stars appear, otherwise the
            // game-over sound plays.
            if (this.matchedPairs >= (this.currentLevel.columns * this.currentLevel.rows) / 2) {
                GameState.soundPlayer.playLevelCompleteSound();
                nextButton.setVisibility(View.VISIBLE);
                logoView.setImageResource(R.drawable.logo_cleared);
                // Star thresholds compare score with starScore. With starScore 1000, a score above
                // 250 gives one star, above 700 gives two, and 1000 or more gives three.
                if (score > 0.25d * this.currentLevel.starScore) {
                    star1.setVisibility(View.VISIBLE);
                    star1.startAnimation(this.starAnim);
                }
                if (score > this.currentLevel.starScore * 0.7d) {
                    star2.setVisibility(View.VISIBLE);
                    star2.startAnimation(this.starAnim);
                }
                if (score >= this.currentLevel.starScore) {
                    star3.setVisibility(View.VISIBLE);
                    star3.startAnimation(this.starAnim);
                }
            } else {
                GameState.soundPlayer.playGameOverSound();
            }
            this.scoreButton.setText(String.valueOf(score));
            this.scoreButton.startAnimation(this.scoreAnim);
            this.bestScoreButton.setText(String.valueOf(bestScore));
            // Starts the score counter task 30 ms later, then shows the dialog; the dismiss
            // listener runs when the dialog closes.
            scoreDialog.setOnDismissListener(new ResetFlagDismissListener(this));
            startScoreCounter();
            scoreDialog.show();
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Ends the level when time runs out. It only acts when timeUp and gameActive are both set, so
     * a call after the board was cleared (gameActive already false) does nothing.
     */
    public final void onTimeEnd() {
        Logger.debug("timeEnd");
        if (!this.timeUp || !gameActive) {
            return;
        }
        this.timeUp = false;
        gameActive = false;
        disableBoard();
        this.countDown.cancel();
        showScoreDialog();
        // After the dialog is shown the time bar is filled to its maximum.
        this.timeProgressBar.setSecondaryProgress(this.timeProgressBar.getMax());
    }

    /**
     * Updates the time bar once per tick while the level is active. The secondary progress runs on
     * a 0 to 1000 scale. For example, timeLimit 120 and 90 seconds left give elapsed 30 and
     * progress 30 * 1000 / 120 = 250.
     */
    public final void onTimeTick(int secondsLeft) {
        if (gameActive) {
            // Elapsed time is what the bar and text show, not the time left.
            int elapsed = this.currentLevel.timeLimit - secondsLeft;
            int secondaryProgress = (elapsed * 1000) / this.currentLevel.timeLimit;
            this.timeProgressBar.setSecondaryProgress(secondaryProgress);
            this.timeText.setText(String.valueOf(elapsed));
            // With hints left and no automatic hint running, each tick adds one idle tick; once
            // the count passes GameConfig.HINT_PENALTY, one hint is used and automatic hints
            // start, and they continue until the next match clears autoHintActive.
            if (this.hintCount > 0 && !this.autoHintActive) {
                this.idleTicks++;
                if (this.idleTicks > GameConfig.HINT_PENALTY) {
                    this.idleTicks = 0;
                    this.hintCount--;
                    this.autoHintActive = true;
                }
            }
            // The hint animation is replayed on even elapsed seconds only, that is every other
            // tick.
            if (this.autoHintActive && elapsed % 2 == 0) {
                showHint();
            }
            // One second or less left counts as the end; timeUp is set first because onTimeEnd
            // requires it.
            if (secondsLeft <= 1) {
                this.timeUp = true;
                onTimeEnd();
            }
        }
    }

    /**
     * Handles a tap that has been accepted for a tile: the first tap is remembered, the second is
     * tested against it. The cell position comes from the four-digit tag written by buildBoard or
     * repairMap.
     */
    public final void selectTile(ImageButton selectedButton) {
        String tag = selectedButton.getContentDescription().toString();
        int rowId = Integer.parseInt(tag.substring(0, 2));
        int colId = Integer.parseInt(tag.substring(2, 4));
        if (this.selRow != -1) {
            // Tapping the same tile twice is ignored and keeps it selected.
            if (this.selRow == rowId && this.selCol == colId) {
                return;
            }
            // On a match the pair is cleared from both the screen and tileMap, the score rises,
            // idle hints reset and the selection is cleared.
            if (canConnectFlexible(this.selRow, this.selCol, rowId, colId)) {
                GameState.soundPlayer.playAndiemSound();
                this.matchedPairs++;
                this.idleTicks = 0;
                this.autoHintActive = false;
                lastMatchRow1 = this.selRow;
                lastMatchCol1 = this.selCol;
                lastMatchRow2 = rowId;
                lastMatchCol2 = colId;
                this.tileButtons[rowId][colId].setBackgroundResource(R.drawable.tranparent);
                this.tileButtons[this.selRow][this.selCol].setBackgroundResource(R.drawable.tranparent);
                this.tileButtons[this.selRow][this.selCol].setImageResource(R.drawable.tranparent);
                this.tileButtons[rowId][colId].setImageResource(R.drawable.tranparent);
                this.selectedTiles.clear();
                // Each match adds GameConfig.PAIR_SCORE to the score.
                score += GameConfig.PAIR_SCORE;
                this.scoreText.setText(String.valueOf(score));
                this.tileMap[rowId][colId] = 0;
                this.tileMap[this.selRow][this.selCol] = 0;
                this.selRow = -1;
                this.selCol = -1;
                // Total pairs is half the playable cells; for an 8 by 12 board that is 96 / 2 = 48
                // matches to clear it.
                int totalPairs = (this.currentLevel.columns * this.currentLevel.rows) / 2;
                Logger.debug("check game complete : " + this.matchedPairs + "/" + totalPairs);
                // Clearing the board sets timeUp and clears gameActive, which stops later ticks
                // and makes onTimeEnd return early.
                if (this.matchedPairs == totalPairs) {
                    this.timeUp = true;
                    gameActive = false;
                    // The bonus is the timer's seconds left multiplied by GameConfig.BONUS_POINTS;
                    // with 40 seconds left it is 40 times that constant.
                    bonusScore = this.countDown.secondsLeft * GameConfig.BONUS_POINTS;
                    score += bonusScore;
                    this.scoreText.setText(String.valueOf(score));
                    ((Activity) this.context).runOnUiThread(new InterstitialShowTask(this));
                    showScoreDialog();
                    return;
                }
                // After each match that does not clear the board, repairMap reshuffles the
                // remaining tiles if no connectable pair is left.
                repairMap();
                return;
            }
            // On a failed second tap both overlays are cleared and the selection is dropped, so
            // the next tap starts a new pair.
            GameState.soundPlayer.playSaimissSound();
            this.tileButtons[this.selRow][this.selCol].setImageResource(R.drawable.tranparent);
            this.tileButtons[rowId][colId].setImageResource(R.drawable.tranparent);
            this.selRow = -1;
            this.selCol = -1;
            return;
        }
        this.selRow = rowId;
        this.selCol = colId;
    }

    /**
     * Loads ads when the availability check returns 0. A showAds value of 2 or more loads an
     * interstitial; a value above 0 with a non-null layout puts a new banner view in that layout.
     */
    public final void loadAds(String bannerID, String InterID, RelativeLayout layBanner, int showAds) {
        try {
            if (com.google.android.gms.common.d.a(getApplicationContext()) == 0) {
                if (showAds >= 2) {
                    interstitialAd = new InterstitialAd(this);
                    interstitialAd.setAdUnitId(InterID);
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
                if (showAds > 0 && layBanner != null) {
                    layBanner.removeAllViewsInLayout();
                    // Any earlier banner view is destroyed before a new one replaces it, since
                    // this runs on every onResume.
                    if (this.adView != null) {
                        this.adView.destroy();
                    }
                    this.adView = new AdView(this);
                    this.adView.setAdSize(AdSize.g);
                    this.adView.setAdUnitId(bannerID);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layBanner.addView(this.adView, params);
                    this.adView.loadAd(new AdRequest.Builder().build());
                    this.adView.setAdListener(new AdVisibilityListener(this, layBanner));
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Advances to the next level and starts it with the same resets as startLevel. It uses restart
     * on countDown, so the timer created by startLevel must already exist.
     */
    public final void nextLevel() {
        this.levelIndex++;
        // Past the last level the index steps back, so the last level is played again.
        if (this.levelIndex == this.levels.size()) {
            this.levelIndex--;
        }
        // The highest level reached is stored only when it goes up; onCreate starts from this
        // stored level.
        if (this.levelIndex > this.prefs.getInt(SettingsStore.MAX_LEVEL_KEY, 0)) {
            this.prefs.putInt(SettingsStore.MAX_LEVEL_KEY, this.levelIndex);
        }
        this.currentLevel = (LevelConfig) this.levels.get(this.levelIndex);
        score = 0;
        this.matchedPairs = 0;
        this.remainingSeconds = 0;
        turnLimit = 0;
        bonusScore = 0;
        this.idleTicks = 0;
        gameActive = false;
        this.timeUp = false;
        this.autoHintActive = false;
        pathBuffer.clear();
        this.scoreText.setText(Integer.toString(score));
        this.levelText.setText(String.valueOf(this.levelIndex));
        this.timeProgressBar.setSecondaryProgress(0);
        this.timeText.setText("0");
        this.scoreText.setText("");
        this.hintCount = this.currentLevel.hints;
        buildBoard();
        refreshTiles();
        gameActive = true;
        this.countDown.restart(this.currentLevel.timeLimit * 1000);
        GameState.gameTimer = this.countDown;
        this.countDown.start();
    }

    /**
     * Plays the select sound for every tap, but starts the tile animation only for occupied cells;
     * the animation listener gets the tapped button.
     */
    public final void onTileClick(ImageButton selectedButton) {
        Log.d("Pika", "clickBG");
        GameState.soundPlayer.playLuachonSound();
        String tag = selectedButton.getContentDescription().toString();
        int rowId = Integer.parseInt(tag.substring(0, 2));
        int colId = Integer.parseInt(tag.substring(2, 4));
        if (this.tileMap[rowId][colId] != 0) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.static_button);
            anim.setAnimationListener(new TileAnimationListener(this, selectedButton));
            selectedButton.startAnimation(anim);
        }
    }

    /**
     * Sets exiting so onBackPressed takes its leave branch instead of opening the home dialog.
     */
    public final void exitGame() {
        this.exiting = true;
        onBackPressed();
    }

    /**
     * Restarts the timer only when no pause or home dialog is open and a level is in progress. The
     * timer takes milliseconds, so 37 saved seconds restart it with 37000.
     */
    public final void resumeCountdown() {
        Logger.debug("resumeCountThread");
        if (!this.pauseShown && !this.homeShown && gameActive) {
            this.countDown.restart(this.remainingSeconds * 1000);
            GameState.gameTimer = this.countDown;
            this.countDown.start();
        }
    }

    /**
     * Opens the pause dialog once; pauseShown blocks repeat calls until onBackPressed or the
     * dialog's own listeners clear it.
     */
    public final void showPauseDialog() {
        if (!this.pauseShown) {
            this.pauseShown = true;
            Dialog pauseDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            pauseDialog.setContentView(R.layout.dialog_pause);
            pauseDialog.setCanceledOnTouchOutside(false);
            Button resumeBtn = (Button) pauseDialog.findViewById(R.id.buttonResumeGame);
            resumeBtn.setOnClickListener(new DialogResumeListener(this, pauseDialog));
            resumeBtn.startAnimation(this.settingAnim);
            pauseDialog.findViewById(R.id.buttonOke).setOnClickListener(new DialogOkListener(this, pauseDialog));
            pauseDialog.findViewById(R.id.buttonNewGame).setOnClickListener(new DialogNewGameListener(this, pauseDialog));
            pauseDialog.setOnDismissListener(new GameDismissListener(this));
            pauseDialog.show();
        }
    }

    /**
     * Opens the leave-game dialog once, first stopping the board and saving the seconds left so
     * the countdown can resume from that point.
     */
    public final void showHomeDialog() {
        if (!this.homeShown) {
            this.homeShown = true;
            disableBoard();
            this.remainingSeconds = this.countDown.secondsLeft;
            this.countDown.cancel();
            Dialog homeDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            homeDialog.setContentView(R.layout.dialog_home);
            homeDialog.setCanceledOnTouchOutside(false);
            homeDialog.findViewById(R.id.buttonYes).setOnClickListener(new DialogExitListener(this, homeDialog));
            Button noBtn = (Button) homeDialog.findViewById(R.id.buttonNo);
            noBtn.setOnClickListener(new DialogHomeListener(this, homeDialog));
            noBtn.startAnimation(this.settingAnim);
            homeDialog.findViewById(R.id.buttonClose).setOnClickListener(new DialogHomeCloseListener(this, homeDialog));
            // The dismiss listener is called when the dialog closes.
            homeDialog.setOnDismissListener(new ResumeDismissListener(this));
            homeDialog.show();
        }
    }

    /**
     * Clears the static and shared state before the activity closes, because static fields such as
     * score, gameActive and pathBuffer outlive this instance.
     */
    @Override
    public void finish() {
        this.timeUp = false;
        score = 0;
        this.tileMap = new int[GameConfig.ROWS][GameConfig.COLUMNS];
        gameActive = false;
        try {
            GameState.soundPlayer.stopMusic(true);
        } catch (Exception ignored) {
        }
        // GameState.gameTimer may be unset here; any exception from cancel is logged and finishing
        // continues.
        try {
            GameState.gameTimer.cancel();
        } catch (Exception error) {
            Log.e("erro", error.toString());
        }
        pathBuffer.clear();
        super.finish();
    }

    /**
     * Posts the score counter task on the activity handler with a 30 ms delay.
     */
    public final void startScoreCounter() {
        this.handler.postDelayed(new ScoreCounterTask(this), 30L);
    }

    /**
     * Pauses the level for the help dialog the same way the home dialog does, saving the seconds
     * left and blocking taps; it has no shown flag, so each call opens a new dialog.
     */
    public final void showHelpDialog() {
        this.remainingSeconds = this.countDown.secondsLeft;
        this.countDown.cancel();
        disableBoard();
        Dialog helpDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        helpDialog.setContentView(R.layout.dialog_help);
        helpDialog.setCanceledOnTouchOutside(false);
        Button closeBtn = (Button) helpDialog.findViewById(R.id.close_help);
        closeBtn.setOnClickListener(new CloseHelpClickListener(this, helpDialog));
        closeBtn.startAnimation(this.settingAnim);
        helpDialog.setOnDismissListener(new HelpDismissListener(this));
        helpDialog.show();
    }

    /**
     * Three cases: after exitGame it leaves normally, with no dialog open it opens the home
     * dialog, and with a pause or home dialog open it clears both flags, resumes the timer and
     * board, then runs the default back handling.
     */
    @Override
    public void onBackPressed() {
        // The flag is cleared before leaving so a later back press in a new state is not treated
        // as an exit.
        if (this.exiting) {
            this.exiting = false;
            GameState.soundPlayer.setMusicMode(1);
            super.onBackPressed();
        } else if (!this.pauseShown && !this.homeShown) {
            if (this.scoreShown) {
                showHomeDialog();
            } else if (!this.pauseShown && !this.homeShown) {
                showHomeDialog();
            }
        } else {
            this.pauseShown = false;
            this.homeShown = false;
            resumeCountdown();
            enableBoard();
            super.onBackPressed();
        }
    }

    /**
     * Sets up a fullscreen, screen-on layout, restores the highest level reached, creates the
     * shared sound player if needed, wires the buttons and menu, and starts the first level.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.play);
        this.context = this;
        this.activity = this;
        this.playActivity = this;
        this.prefs = new SettingsStore(getApplicationContext());
        // The level played at launch is the highest one stored, clamped to the last index of the
        // level list.
        this.levelIndex = this.prefs.getInt(SettingsStore.MAX_LEVEL_KEY, 0);
        this.adHelper = new InterAdsManager(this.context, GameConfig.INTER_XML_FILE);
        playCount = this.prefs.getInt(ConfigKeys.openAppKey, 0);
        if (this.levelIndex >= this.levels.size()) {
            this.levelIndex = this.levels.size() - 1;
        }
        this.currentLevel = (LevelConfig) this.levels.get(this.levelIndex);
        // The sound player is kept in GameState and created only once, with its flags read from
        // the settings store at that point.
        if (GameState.soundPlayer == null) {
            GameState.soundPlayer = new SoundPlayer(this.context);
            GameState.soundPlayer.musicEnabled = this.prefs.getBoolean(SettingsStore.MUSIC_KEY, true);
            GameState.soundPlayer.soundEnabled = this.prefs.getBoolean(SettingsStore.SOUND_KEY, true);
        }
        if (GameState.soundPlayer.musicEnabled) {
            GameState.soundPlayer.playBackgroundMusic();
        }
        this.hintButton = (Button) findViewById(R.id.btn_menu_hint);
        this.hintButton.setOnClickListener(new HintClickListener(this));
        this.checkMapButton = (Button) findViewById(R.id.btn_menu_checkmap);
        this.checkMapButton.setOnClickListener(new CheckMapClickListener(this));
        this.pauseButton = (Button) findViewById(R.id.btn_menu_pause);
        this.pauseButton.setOnClickListener(new PauseClickListener(this));
        this.restartButton = (Button) findViewById(R.id.moreGame);
        this.restartButton.setOnClickListener(new RestartGameListener(this));
        this.timeProgressBar = (ProgressBar) findViewById(R.id.progressTimeBar);
        this.timeText = (TextView) findViewById(R.id.textTimeBar);
        this.scoreText = (TextView) findViewById(R.id.score);
        this.levelText = (TextView) findViewById(R.id.textviewLevel);
        this.tileButtons = new ImageButton[GameConfig.ROWS][GameConfig.COLUMNS];
        pathBuffer.clear();
        this.random = new Random();
        GameState.gamePlay = this;
        this.satelliteMenu = (SatelliteMenu) findViewById(R.id.menu);
        this.homeItem = new SatelliteMenuItem(5, R.drawable.btn_home);
        this.resumeItem = new SatelliteMenuItem(4, R.drawable.btn_resume);
        // These two calls build the music and sound menu items that setupSatelliteMenu adds, so
        // the order matters.
        toggleMusic();
        toggleSound();
        setupSatelliteMenu();
        // The animations are loaded after startLevel, which does not use them.
        startLevel();
        this.settingAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_setting_btn);
        this.playAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_play_btn);
        this.starAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_star);
        this.scoreAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_score);
        this.satelliteMenu.startAnimation(this.settingAnim);
        this.restartButton.startAnimation(this.settingAnim);
        // A portrait start requests landscape orientation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // The launch interstitial runs after a 1 second delay only when the stored setting is "1"
        // (the default) and the app open count is above 25.
        boolean showAtBoot = this.prefs.getString(ConfigKeys.inAppInterKey, "1").equalsIgnoreCase("1");
        if (showAtBoot && playCount > 25) {
            this.handler.postDelayed(new ShowInterAdRunnable(this), 1000L);
        }
    }

    /**
     * Only when the music mode is 2, the value onResume sets, does leaving the screen pause the
     * level: mode goes to 0, the seconds left are saved, the timer stops and the pause dialog
     * opens. Music is stopped in every case.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (GameState.soundPlayer.musicMode == 2) {
            GameState.soundPlayer.setMusicMode(0);
            disableBoard();
            this.remainingSeconds = this.countDown.secondsLeft;
            this.countDown.cancel();
            showPauseDialog();
        }
        GameState.soundPlayer.stopMusic(false);
    }

    /**
     * Stops the self banner scheduler when onResume created one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.bannerHelper != null) {
            this.bannerHelper.stopScheduler();
        }
    }

    /**
     * Sets music mode 2, which onPause checks, restarts music and counts the app open before any
     * ads are set up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        GameState.soundPlayer.setMusicMode(2);
        GameState.soundPlayer.playBackgroundMusic();
        AdsManager.countOpen(this.context);
        try {
            // Ads are only set up when the level index or play count is above 2.
            if (this.levelIndex > 2 || playCount > 2) {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The banner layout is only found on screens at least 320 pixels wide and after
                // more than MIN_PLAYS_FOR_BANNER plays; otherwise adsLayout stays null and loadAds
                // skips the banner.
                if (metrics.widthPixels >= 320 && playCount > GameConfig.MIN_PLAYS_FOR_BANNER) {
                    this.adsLayout = (RelativeLayout) findViewById(R.id.adsRelativeLayout);
                }
                loadAds(GameConfig.BANNER_AD_UNIT_ID, GameConfig.INTERSTITIAL_AD_UNIT_ID, this.adsLayout, 2);
                // The self banner runs only when its stored setting is "1"; the helper is created
                // once and its scheduler restarts on every resume with the stored interval,
                // "160000" by default, parsed as an int.
                boolean showSelfBanner = this.prefs.getString(ConfigKeys.inAppBannerKey, "0").equalsIgnoreCase("1");
                if (showSelfBanner) {
                    Handler bannerHandler = new Handler();
                    if (this.bannerHelper == null) {
                        this.bannerHelper = BannerAdManager.create(this.context, this.adView, bannerHandler, GameConfig.SEA_XML_FILE, this.adsLayout);
                        this.bannerHelper.setListener(new BannerHideListener(this));
                    }
                    this.bannerHelper.startScheduler(Integer.parseInt(this.prefs.getString(ConfigKeys.selfBannerIntervalKey, "160000")));
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }
}
