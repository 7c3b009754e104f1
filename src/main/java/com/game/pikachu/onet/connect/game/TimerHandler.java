package com.game.pikachu.onet.connect.game;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Drives one CountdownTimer by reposting message 1 to itself until the deadline passes.
 */
final class TimerHandler extends Handler {
	final CountdownTimer timer;

	TimerHandler(CountdownTimer timer) {
		super();
		this.timer = timer;
	}

	public final void handleMessage(Message msg) {
		// Locks on the timer, the same monitor start() holds, so a start and a tick never
		// interleave.
		synchronized (timer) {
			final long millisLeft = timer.endTime - SystemClock.elapsedRealtime();

			// A deadline already passed, including one set by cancel() through restart(0), ends
			// the countdown here.
			if (millisLeft <= 0L)
			{
				timer.onFinish();
			}
			else if (millisLeft < timer.tickInterval)
			{
				// no tick, just delay until done
				sendMessageDelayed(obtainMessage(1), millisLeft);
			}
			else
			{
				// Read before onTick so the time spent in onTick is subtracted from the next
				// delay. With a tick interval of 1000 and an onTick of 2300 ms, the delay starts
				// at -1300 and the loop raises it to 700.
				final long lastTickStart = SystemClock.elapsedRealtime();
				timer.onTick(millisLeft);

				// take into account user's onTick taking time to execute
				long delay = lastTickStart + timer.tickInterval - SystemClock.elapsedRealtime();

				// special case: user's onTick took more than interval to
				// complete, skip to next interval
				while (delay < 0) delay += timer.tickInterval;

				sendMessageDelayed(obtainMessage(1), delay);
			}
		}
	}

}
