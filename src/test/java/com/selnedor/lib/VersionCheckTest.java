/*
 * One Robolectric test of the version prompt's timing on the fake main-looper clock, its served
 * message, and its two buttons.
 */
package com.selnedor.lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.game.pikachu.onet.connect.play.MainPicachu;
import com.pika.onet.connect.saga.TestHost;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The version check: the note is downloaded 20 s after the menu starts, the prompt shows 20 s later. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class VersionCheckTest {
	@Before
	public void setUp() throws Exception {
		TestHost.setUp();
	}

	@Test
	public void promptShowsServedNote_updateOpensStore_laterCancels() throws Exception {
		MainPicachu menu = Robolectric.buildActivity(MainPicachu.class).setup().get();
		// This waits for the menu's background start, marked by one counted open, before the fake
		// clock is moved.
		TestHost.waitFor(() -> AdsManager.prefs != null && AdsManager.prefs.getInt(ConfigKeys.openAppKey) == 1);
		// Advancing 20 s of the main looper's fake clock lets the download run. The next wait uses
		// real time, because the file is written off the main thread.
		TestHost.idle(20000);
		TestHost.waitFor(() -> AppXmlParser.readAppFromFile(menu, Downloader.newAppVersionFileName) != null);
		// The note is on disk, but no prompt is showing until the second 20 s has passed.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		TestHost.idle(20000);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		assertEquals("Version 2.0 is out: new levels and a faster board.", shadowOf(prompt).getMessage().toString());

		AtomicBoolean cancelled = new AtomicBoolean();
		prompt.setOnCancelListener(d -> cancelled.set(true));
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// idle(0) runs the tasks the click posted without advancing the clock.
		TestHost.idle(0);
		assertTrue(cancelled.get());
		assertFalse(prompt.isShowing());
		// "Later" only cancels the prompt and starts no activity.
		assertNull(shadowOf(menu).getNextStartedActivity());

		// The same dialog is shown again so that its positive button can be checked. That button
		// opens this app's store page.
		prompt.show();
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestHost.idle(0);
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.pika.onet.connect.saga", store.getDataString());
	}
}
