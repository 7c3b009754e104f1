/*
 * Countdown timer driven by a TimerHandler on the thread that built it. start() sets a deadline
 * interval milliseconds ahead and posts message 1, and the handler then calls onTick about once
 * per tickInterval until the deadline and onFinish at the end. endTime and tickInterval are read
 * by the handler under this object's lock, which start() also holds.
 */
package com.game.pikachu.onet.connect.game;

import android.os.Handler;
import android.os.SystemClock;

public abstract class CountdownTimer {
    private long interval;
    private Handler handler;
    /**
     * Deadline on the elapsedRealtime clock, so it keeps counting through sleep and ignores
     * wall-clock changes.
     */
    long endTime;
    /**
     * Tick spacing in milliseconds; a remainder shorter than this gets no tick, only a wait until
     * onFinish.
     */
    long tickInterval;

	public CountdownTimer(long interval) {
		this.handler = new TimerHandler(this);
    	this.interval = interval;
    	this.tickInterval = 1000;
	}
	
	public abstract void onTick (long millisUntilFinished);
    public abstract void onFinish();

    public final void cancel() {
    	// Sets the deadline to now before dropping the pending message, so the countdown stops
    	// without a final onFinish call.
    	restart(0);
    	handler.removeMessages(1);
    }
    
    /**
     * Moves the deadline without posting a message: a running countdown follows the new end on its
     * next tick, while a stopped one stays stopped until start() is called again.
     */
    public final void restart(final long restartTime) {
    	this.interval = restartTime;
    	this.endTime = SystemClock.elapsedRealtime() + this.interval;
    }
    
    public final synchronized CountdownTimer start() {
    	if (this.interval <= 0) {
    		// A zero or negative duration finishes at once, with no tick.
    		onFinish();
    	} else {
    		this.endTime = SystemClock.elapsedRealtime() + this.interval;
    		// A pending tick is dropped first, so starting a running countdown again keeps one chain.
    		handler.removeMessages(1);
	        handler.sendMessage(handler.obtainMessage(1));
	    }
    	return this;
    }
    
}
