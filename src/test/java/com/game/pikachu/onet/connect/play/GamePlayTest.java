/*
 * Robolectric tests for the PikachuGamePlay activity on level 0 (5 x 4 tiles inside an empty
 * border). Tests write tile kinds straight into tileMap, click tileButtons and dialog buttons,
 * then idle the main looper so that delayed game work runs before they check score, tile count,
 * timer, dialogs and saved preferences. Score, bonusScore and interstitialAd are static fields of
 * PikachuGamePlay and outlive any one activity. open() keeps the controller, so a test can also
 * drive the lifecycle.
 */
package com.game.pikachu.onet.connect.play;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.game.pikachu.onet.connect.core.GameConfig;
import com.game.pikachu.onet.connect.core.GameState;
import com.game.pikachu.onet.connect.core.SettingsStore;
import com.google.android.gms.ads.AdView;
import com.pika.onet.connect.saga.R;
import com.pika.onet.connect.saga.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class GamePlayTest {
	// Level 0 is 5 rows x 4 columns; no pair here joins within two bends.
	private static final int[][] STUCK = {
			{6, 1, 2, 7}, {3, 8, 9, 5}, {4, 10, 8, 3}, {5, 9, 10, 4}, {7, 2, 1, 6}};
	private ActivityController<PikachuGamePlay> ctl;
	private PikachuGamePlay game;
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		TestHost.setUp();
		// The static interstitial is cleared so that a previous test's ad cannot leak in.
		PikachuGamePlay.interstitialAd = null;
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private PikachuGamePlay open() {
		ctl = Robolectric.buildActivity(PikachuGamePlay.class).setup();
		return game = ctl.get();
	}

	/**
	 * Writes one cell inward on each side, leaving the empty border ring of tileMap as it is.
	 */
	private void board(int[][] inner) {
		for (int r = 0; r < inner.length; r++) {
			for (int c = 0; c < inner[r].length; c++) {
				game.tileMap[r + 1][c + 1] = inner[r][c];
			}
		}
	}

	private void tap(int r, int c) {
		game.tileButtons[r][c].performClick();
		// 500 ms of idling lets the work that follows a match finish before the next tap.
		TestHost.idle(500);
	}

	/**
	 * This counts every nonzero cell of the whole map, border included.
	 */
	private int tiles() {
		int n = 0;
		for (int[] row : game.tileMap) {
			for (int v : row) {
				n += v != 0 ? 1 : 0;
			}
		}
		return n;
	}

	private boolean live() {
		// These three are taken as the signs that the game is accepting input; dialogs and pause
		// turn them off.
		return game.hintButton.isClickable() && game.pauseButton.isClickable() && game.tileButtons[1][1].isClickable();
	}

	private Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		return d;
	}

	private void click(Dialog d, int id) {
		d.findViewById(id).performClick();
		TestHost.idle(100);
		// Each dialog button must close its dialog.
		assertFalse(d.isShowing());
	}

	private void timeOut() {
		// Idles through the whole time limit plus one second so that the timeout surely fires.
		TestHost.idle(game.currentLevel.timeLimit * 1000L + 1000);
	}

	@Test
	public void levelBoardHoldsPairsAndJoinsOnlyJoinablePairs() {
		open();
		int rows = game.currentLevel.rows, cols = game.currentLevel.columns;
		int[] count = new int[64];
		for (int r = 0; r < rows + 2; r++) {
			for (int c = 0; c < cols + 2; c++) {
				int k = game.tileMap[r][c];
				boolean ring = r == 0 || c == 0 || r == rows + 1 || c == cols + 1;
				// Border cells must be empty, and inner cells must hold kinds from 1 up to the
				// level's kind count.
				assertTrue(ring ? k == 0 : k >= 1 && k <= game.currentLevel.kinds);
				count[k]++;
			}
		}
		for (int k = 1; k < count.length; k++) {
			// The deal must use every kind an even number of times.
			assertEquals(0, count[k] % 2);
		}
		// In row 1, the tiles of kind 1 at columns 2 and 4 join over the top border with two
		// bends. The tiles of kind 6 at (1,1) and (5,4) need three bends whichever way they go.
		int[][] b = {{6, 1, 2, 1}, STUCK[1], STUCK[2], STUCK[3], {7, 2, 7, 6}};
		board(b);
		tap(1, 2);
		tap(1, 3);
		// Neither the pair of different kinds nor the kind-6 pair that needs three bends may score
		// or remove tiles.
		tap(1, 1);
		tap(5, 4);
		assertEquals(0, PikachuGamePlay.score);
		assertEquals(20, tiles());
		tap(1, 2);
		tap(1, 4);
		// One match gives 100 points and empties both cells.
		assertEquals(100, PikachuGamePlay.score);
		assertEquals(0, game.tileMap[1][2]);
		assertEquals(0, game.tileMap[1][4]);
		assertEquals(18, tiles());
	}

	@Test
	public void clearingLevelGivesBonusDialogAndNextLevel() {
		open();
		board(new int[5][4]);
		// With one pair left on the 20-tile board and nine pairs already counted, this match is
		// the tenth and last.
		game.tileMap[2][2] = game.tileMap[4][3] = 1;
		game.matchedPairs = 9;
		tap(2, 2);
		tap(4, 3);
		// Each second left is worth BONUS_POINTS, and the score text shows the bonus at once.
		int bonus = game.countDown.secondsLeft * GameConfig.BONUS_POINTS;
		assertTrue(bonus > 0);
		assertEquals(String.valueOf(100 + bonus), game.scoreText.getText().toString());
		Dialog d = dialog();
		assertEquals(View.VISIBLE, d.findViewById(R.id.buttonNext).getVisibility());
		assertEquals(View.VISIBLE, d.findViewById(R.id.imageViewStar1).getVisibility());
		// After ten seconds the bonus has been moved into score, and that score is saved as the
		// best score under BEST_SCORE0.
		TestHost.idle(10000);
		assertEquals(0, PikachuGamePlay.bonusScore);
		assertTrue(PikachuGamePlay.score > 100);
		assertEquals(PikachuGamePlay.score, prefs.getInt("BEST_SCORE0", 0));
		assertEquals(String.valueOf(PikachuGamePlay.score), ((TextView) d.findViewById(R.id.buttonBestScore)).getText());
		d.findViewById(R.id.buttonShare).performClick();
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share button opens a chooser that wraps an ACTION_SEND intent, and the intent's text
		// names the score.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("I got " + PikachuGamePlay.score + " "));
		// Next moves to level 1, saves 1 as the max level, deals a full board and restarts the
		// timer.
		click(d, R.id.buttonNext);
		assertEquals(1, game.levelIndex);
		assertEquals(1, prefs.getInt(SettingsStore.MAX_LEVEL_KEY, 0));
		assertEquals(game.currentLevel.rows * game.currentLevel.columns, tiles());
		assertTrue(game.countDown.secondsLeft >= game.currentLevel.timeLimit - 1);
		assertTrue(live());
	}

	/** Sound off: clearing a level leaves the effect player usable, so the game screen opens again. */
	@Test
	public void soundOffClearedLevelThenGameScreenOpensAgain() {
		// Every media source reports 1000 ms and no preparation delay, so the shadow players can
		// be prepared.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		prefs.edit().putBoolean(SettingsStore.SOUND_KEY, false).commit();
		open();
		// As on a device, a released player throws when asked whether it plays.
		shadowOf(GameState.soundPlayer.effectPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		board(new int[5][4]);
		game.tileMap[2][2] = game.tileMap[4][3] = 1;
		game.matchedPairs = 9;
		tap(2, 2);
		tap(4, 3);
		click(dialog(), R.id.buttonHome);
		// Opening the game screen a second time must not end in the activity finishing.
		assertFalse(open().isFinishing());
	}

	@Test
	public void timeOutShowsDialogWithoutNextThenReplayAndHome() {
		open();
		timeOut();
		Dialog d = dialog();
		// A timeout hides Next and disables the hint button.
		assertEquals(View.GONE, d.findViewById(R.id.buttonNext).getVisibility());
		assertFalse(game.hintButton.isClickable());
		// A tile is removed so that Replay can be seen dealing a full 20-tile board again.
		game.tileMap[1][1] = 0;
		click(d, R.id.buttonReplay);
		assertEquals(20, tiles());
		assertTrue(live());
		assertTrue(game.countDown.secondsLeft >= game.currentLevel.timeLimit - 1);
		timeOut();
		click(dialog(), R.id.buttonHome);
		assertTrue(game.isFinishing());
	}

	@Test
	public void hintButtonAndAutoHint() {
		prefs.edit().putInt(SettingsStore.MAX_LEVEL_KEY, 1).commit();
		open();
		board(new int[5][4]);
		// The only pair on the board is of kind 3, so a hint has to animate exactly those two
		// cells.
		game.tileMap[2][2] = game.tileMap[4][3] = 3;
		game.hintButton.performClick();
		assertNotNull(game.tileButtons[2][2].getAnimation());
		assertNotNull(game.tileButtons[4][3].getAnimation());
		assertNull(game.tileButtons[1][1].getAnimation());
		int hints = game.hintCount;
		assertTrue(hints > 0);
		// The hint count stays the same until about HINT_PENALTY seconds have passed and then
		// drops by exactly one.
		TestHost.idle(GameConfig.HINT_PENALTY * 1000L - 500);
		assertEquals(hints, game.hintCount);
		TestHost.idle(1000);
		assertEquals(hints - 1, game.hintCount);
	}

	@Test
	public void checkMapReshufflesStuckBoard() {
		open();
		board(STUCK);
		// showHint returns false on a board with no joinable pair; after the check-map button it
		// finds one, and the tile count stays at 20.
		assertFalse(game.showHint());
		game.findViewById(R.id.btn_menu_checkmap).performClick();
		assertTrue(game.showHint());
		assertEquals(20, tiles());
	}

	@Test
	public void pauseDialogButtonsEachResume() {
		open();
		// Resume, OK and New Game each close the pause dialog and restore input, and the time text
		// changes over 2 s, which shows the timer is running again.
		for (int id : new int[] {R.id.buttonResumeGame, R.id.buttonOke, R.id.buttonNewGame}) {
			game.pauseButton.performClick();
			Dialog d = dialog();
			assertTrue(game.pauseShown);
			assertFalse(live());
			click(d, id);
			assertFalse(game.pauseShown);
			assertTrue(live());
			String before = game.timeText.getText().toString();
			TestHost.idle(2000);
			assertNotEquals(before, game.timeText.getText().toString());
		}
	}

	@Test
	public void leavingScreenShowsPauseDialog() {
		open();
		// Pausing the activity shows the pause dialog and blocks input, down to the last inner
		// tile.
		ctl.pause();
		assertTrue(game.pauseShown);
		assertNotNull(dialog().findViewById(R.id.buttonResumeGame));
		assertFalse(live());
		assertFalse(game.tileButtons[game.currentLevel.rows][game.currentLevel.columns].isClickable());
	}

	@Test
	public void restartButtonStartsLevelAgain() {
		open();
		// Restart must clear the score and the matched-pair count and deal all 20 tiles again.
		game.tileMap[1][1] = game.tileMap[1][2] = 0;
		PikachuGamePlay.score = 300;
		game.matchedPairs = 1;
		game.findViewById(R.id.moreGame).performClick();
		assertEquals(0, PikachuGamePlay.score);
		assertEquals(0, game.matchedPairs);
		assertEquals(20, tiles());
		assertTrue(live());
	}

	@Test
	public void backShowsHomeDialog() {
		open();
		// No and Close each close the home dialog and restore input, while Yes below finishes the
		// activity.
		for (int id : new int[] {R.id.buttonNo, R.id.buttonClose}) {
			game.onBackPressed();
			Dialog d = dialog();
			assertTrue(game.homeShown);
			assertFalse(live());
			click(d, id);
			assertFalse(game.homeShown);
			assertTrue(live());
		}
		game.onBackPressed();
		click(dialog(), R.id.buttonYes);
		assertTrue(game.isFinishing());
	}

	@Test
	public void satelliteItems() {
		open();
		ViewGroup menu = (ViewGroup) game.findViewById(R.id.menu);
		// Satellite menu items 2 to 5 are music, sound, help and home; toggling music or sound
		// swaps its icon and saves false.
		assertEquals(R.drawable.btn_music, MainMenuTest.iconOf(menu, 2));
		MainMenuTest.tap(menu, 2);
		assertEquals(R.drawable.btn_music_off, MainMenuTest.iconOf(menu, 2));
		assertFalse(prefs.getBoolean(SettingsStore.MUSIC_KEY, true));
		assertEquals(R.drawable.btn_sound, MainMenuTest.iconOf(menu, 3));
		MainMenuTest.tap(menu, 3);
		assertEquals(R.drawable.btn_sound_off, MainMenuTest.iconOf(menu, 3));
		assertFalse(prefs.getBoolean(SettingsStore.SOUND_KEY, true));
		MainMenuTest.tap(menu, 4);
		Dialog help = dialog();
		assertFalse(live());
		click(help, R.id.close_help);
		assertTrue(live());
		MainMenuTest.tap(menu, 5);
		assertTrue(game.homeShown);
		assertNotNull(dialog().findViewById(R.id.buttonYes));
	}

	@Test
	public void timerTicksMoveTimeBar() {
		open();
		// start is the number of seconds already used by the time the activity is open, so the
		// first check comes 5 s later.
		int total = game.currentLevel.timeLimit, start = total - game.countDown.secondsLeft;
		ProgressBar bar = (ProgressBar) game.findViewById(R.id.progressTimeBar);
		TextView text = (TextView) game.findViewById(R.id.textTimeBar);
		for (int elapsed = start + 5; elapsed < total; elapsed += 20) {
			TestHost.idle(elapsed == start + 5 ? 5000 : 20000);
			// Secondary progress runs from 0 to 1000 using integer division, so with a 200 s
			// limit, 5 s used gives 25.
			assertEquals(elapsed * 1000 / total, bar.getSecondaryProgress());
			assertEquals(String.valueOf(elapsed), text.getText().toString());
		}
	}

	@Test
	public void adsWithoutAndWithPlayServices() {
		// Before the screen opens, the stored open count is set to 10.
		prefs.edit().putInt(com.selnedor.lib.ConfigKeys.openAppKey, 10).commit();
		open();
		TestHost.idle(100);
		ViewGroup ads = (ViewGroup) game.findViewById(R.id.adsRelativeLayout);
		assertNull(PikachuGamePlay.interstitialAd);
		assertEquals(View.VISIBLE, ads.getVisibility());
		// Without the Play services package there is no AdView and no interstitial, and the ads
		// area stays visible.
		assertFalse(hasAdView(ads));
		game.finish();
		PackageInfo pi = new PackageInfo();
		pi.packageName = "com.google.android.gms";
		// Once the Play services package is installed, the next open adds an AdView and creates
		// the interstitial, and 100 ms later the ads area is hidden.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
		open();
		ads = (ViewGroup) game.findViewById(R.id.adsRelativeLayout);
		assertTrue(hasAdView(ads));
		assertNotNull(PikachuGamePlay.interstitialAd);
		TestHost.idle(100);
		assertEquals(View.GONE, ads.getVisibility());
	}

	/**
	 * Only direct children are checked, not nested views.
	 */
	private static boolean hasAdView(ViewGroup g) {
		for (int i = 0; i < g.getChildCount(); i++) {
			if (g.getChildAt(i) instanceof AdView) {
				return true;
			}
		}
		return false;
	}
}
