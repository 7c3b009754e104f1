/*
 * Robolectric tests for CountdownTimer, using a subclass that records each onTick value and counts
 * onFinish calls. The looper is idled to move time forward, and the tests check tick values, that
 * onFinish is called once, and what cancel and restart do to the countdown.
 */
package com.game.pikachu.onet.connect.game;

import static org.junit.Assert.*;

import com.pika.onet.connect.saga.TestHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountdownTimerTest {
	static final class Rec extends CountdownTimer {
		final List<Long> ticks = new ArrayList<>();
		int finished;

		Rec(long ms) {
			super(ms);
		}

		@Override
		public void onTick(long left) {
			ticks.add(left);
		}

		@Override
		public void onFinish() {
			finished++;
		}
	}

	@Test
	public void ticksEachSecondThenFinishesOnce() {
		Rec t = new Rec(3000);
		t.start();
		TestHost.idle(10000);
		// A 3000 ms timer ticks at 3000, 2000 and 1000 ms left, with no tick at zero, and then
		// finishes once.
		assertEquals(Arrays.asList(3000L, 2000L, 1000L), t.ticks);
		assertEquals(1, t.finished);
		Rec zero = new Rec(0);
		// A zero length finishes inside start itself, with no idling and no tick.
		zero.start();
		assertEquals(1, zero.finished);
		assertTrue(zero.ticks.isEmpty());
	}

	@Test
	public void cancelStopsTicksAndFinishRestartResumes() {
		Rec t = new Rec(5000);
		t.start();
		TestHost.idle(1500);
		// After 1.5 s only the ticks at 0 s and 1 s have fired.
		assertEquals(Arrays.asList(5000L, 4000L), t.ticks);
		t.cancel();
		TestHost.idle(10000);
		assertEquals(2, t.ticks.size());
		assertEquals(0, t.finished);
		// restart sets a new 2000 ms length; the second start must not add a second run of ticks.
		t.restart(2000);
		t.start();
		t.start();
		TestHost.idle(10000);
		assertEquals(Arrays.asList(5000L, 4000L, 2000L, 1000L), t.ticks);
		assertEquals(1, t.finished);
	}
}
