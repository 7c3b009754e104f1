package com.game.pikachu.onet.connect.core;

import com.game.pikachu.onet.connect.game.CountdownTimer;
import com.game.pikachu.onet.connect.play.PikachuGamePlay;

/**
 * Game timer driving countdown logic for the board.
 * Notifies the game logic on each tick (in whole seconds) and on finish.
 */
public final class GameTimer extends CountdownTimer {

	PikachuGamePlay gamePlay = null;
	public int secondsLeft;
	
	
	/**
	 * Constructor initializes the timer with total time and the game instance.
	 * @param millisInFuture total time to count in milliseconds
	 * @param gamePlay PikachuGamePlay instance for callbacks
	 */
	public GameTimer(long millisInFuture,PikachuGamePlay gamePlay) {
		super(millisInFuture);
		
		this.gamePlay = gamePlay;	
		
		
	}

	/**
	 * Called on every tick to update countdown progress
	 * Converts millisecond remainder to whole seconds and triggers game updates.
	 * @param millisUntilFinished remaining time in milliseconds
	 */
	@Override
	public final void onTick(long millisUntilFinished) {
		
		// The cast binds before the division, so values above Integer.MAX_VALUE milliseconds wrap;
		// 9500 ms gives 9 seconds.
		secondsLeft = (int)millisUntilFinished/1000;
		Logger.debug("ontick : "+secondsLeft);		
		gamePlay.onTimeTick(secondsLeft);
	}

	/**
	 * Called when the timer finishes countdown
	 * Triggers game completion logic.
	 */
	@Override
	public final void onFinish() {
		// gamePlay must be non-null before the timer starts, or both callbacks throw.
		gamePlay.onTimeEnd();
	}
	
	

}
