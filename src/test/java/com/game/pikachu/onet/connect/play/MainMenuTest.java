/*
 * Robolectric tests for the main menu activity, run in an 800x480 landscape configuration. Each
 * test resets the process-wide statics through TestHost.setUp and then builds a fresh menu, so the
 * tests do not depend on each other's order. The satellite-menu helpers search the children of the
 * R.id.menu view group. The child whose tag is not a SatelliteMenuItem is the button that opens
 * the menu, and a tagged child whose id matches is an item. A tap opens the menu, clicks the item
 * and then lets 100 ms of queued main-looper work run.
 */
package com.game.pikachu.onet.connect.play;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ext.SatelliteMenuItem;
import android.widget.ImageView;

import com.game.pikachu.onet.connect.core.GameState;
import com.game.pikachu.onet.connect.core.SettingsStore;
import com.pika.onet.connect.saga.R;
import com.pika.onet.connect.saga.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MainMenuTest {
	private MainPicachu menu;

	@Before
	public void setUp() throws Exception {
		// This has to run before the activity is built, so that the statics it clears and the
		// settings it points are already in place when the menu starts.
		TestHost.setUp();
		// setup() takes the activity through create, start and resume, so its views are laid out
		// and clickable when each test begins.
		menu = Robolectric.buildActivity(MainPicachu.class).setup().get();
	}

	@Test
	public void applicationAndLauncherMenuComeUp() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof AppPicachu);
		assertNotNull(com.parse.ParseInstallation.getCurrentInstallation().getInstallationId());
		// The class is resolved by reflection from the manifest's launch intent, so the test
		// follows whatever activity the manifest names as launcher.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity a = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
		assertTrue(a instanceof MainPicachu);
		for (int id : new int[] {R.id.choi, R.id.login_fb, R.id.moreGame}) {
			assertTrue(a.findViewById(id).isShown());
		}
	}

	@Test
	public void bothPlayButtonsOpenTheGameWithMusicMode2() {
		// Each pass first sets musicMode to 1, so reading 2 afterwards shows that this button's
		// click set it. GameState.soundPlayer is null after TestHost.setUp, so this line needs the
		// menu's start to have created it.
		for (int id : new int[] {R.id.choi, R.id.login_fb}) {
			GameState.soundPlayer.musicMode = 1;
			menu.findViewById(id).performClick();
			Intent intent = shadowOf(menu).getNextStartedActivity();
			assertEquals(PikachuGamePlay.class.getName(), intent.getComponent().getClassName());
			assertEquals(2, GameState.soundPlayer.musicMode);
			// The game is built from the captured intent to check that starting it keeps musicMode
			// at 2 and shows its board. Each pass finishes its game before the next one.
			PikachuGamePlay game = Robolectric.buildActivity(PikachuGamePlay.class, intent).setup().get();
			assertEquals(2, GameState.soundPlayer.musicMode);
			assertTrue(game.tileButtons[1][1].isShown());
			game.finish();
		}
	}

	@Test
	public void shareButtonStartsChooser() {
		menu.findViewById(R.id.moreGame).performClick();
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text has to carry this app's package name.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(menu.getPackageName()));
	}

	@Test
	public void helpDialogDisablesPlayUntilClosed() {
		tapItem(1);
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		// The play button stays unclickable while help is showing and becomes clickable again only
		// after close_help is clicked and the looper has run.
		assertFalse(menu.findViewById(R.id.choi).isClickable());
		help.findViewById(R.id.close_help).performClick();
		TestHost.idle(100);
		assertFalse(help.isShowing());
		assertTrue(menu.findViewById(R.id.choi).isClickable());
	}

	@Test
	public void volumeKeyIsLeftToTheSystem() {
		// A false return means the menu did not consume the key, so the system handles the volume
		// change.
		assertFalse(menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
	}

	@Test
	public void musicAndSoundTogglesFlipIconAndSetting() {
		check(2, SettingsStore.MUSIC_KEY, R.drawable.btn_music, R.drawable.btn_music_off);
		check(3, SettingsStore.SOUND_KEY, R.drawable.btn_sound, R.drawable.btn_sound_off);
	}

	/**
	 * check starts from the "on" icon and taps the item twice. The getBoolean defaults are chosen
	 * opposite to the expected values. Reading false with default true proves that a false was
	 * stored, and reading true with default false proves that a true was stored.
	 */
	private void check(int item, String key, int on, int off) {
		assertEquals(on, icon(item));
		tapItem(item);
		assertEquals(off, icon(item));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(menu).getBoolean(key, true));
		tapItem(item);
		assertEquals(on, icon(item));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(menu).getBoolean(key, false));
	}

	/**
	 * A negative id selects the first child without a SatelliteMenuItem tag, which is the menu's
	 * own button. Any other id selects the child whose tag has that id. If no child matches, an
	 * AssertionError naming the id fails the test.
	 */
	static View item(ViewGroup satellite, int id) {
		for (int i = 0; i < satellite.getChildCount(); i++) {
			View v = satellite.getChildAt(i);
			if (id < 0 ? !(v.getTag() instanceof SatelliteMenuItem)
					: v.getTag() instanceof SatelliteMenuItem && ((SatelliteMenuItem) v.getTag()).getId() == id) {
				return v;
			}
		}
		throw new AssertionError("no item " + id);
	}

	static int iconOf(ViewGroup satellite, int id) {
		// The icon is compared by the resource id its drawable was created from, as recorded by
		// the shadow. The child must be an ImageView.
		return shadowOf(((ImageView) item(satellite, id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * The item must be shown after the menu button's click, which proves the menu opened, before
	 * the item itself is clicked.
	 */
	static void tap(ViewGroup satellite, int id) {
		item(satellite, -1).performClick();
		assertTrue(item(satellite, id).isShown());
		item(satellite, id).performClick();
		TestHost.idle(100);
	}

	private int icon(int id) {
		return iconOf((ViewGroup) menu.findViewById(R.id.menu), id);
	}

	private void tapItem(int id) {
		tap((ViewGroup) menu.findViewById(R.id.menu), id);
	}
}
