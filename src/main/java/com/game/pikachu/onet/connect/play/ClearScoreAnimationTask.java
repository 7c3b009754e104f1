package com.game.pikachu.onet.connect.play;

/**
 * ClearScoreAnimationTask
 * 
 * Clears the best score animation.
 * Called after a delay once the score is completed.
 */

final class ClearScoreAnimationTask implements Runnable{
	final ScoreCounterTask counter ;
	ClearScoreAnimationTask(ScoreCounterTask counter){
		this.counter = counter;
	}
	
	
	@Override
	public final void run() {
		
		// Reached through the counter because this task holds no direct reference to the game.
		counter.gamePlay.bestScoreButton.clearAnimation();
	}
}
