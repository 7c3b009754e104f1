/*
 * Each run moves up to 30 points from PikachuGamePlay.bonusScore into score, updates the label and
 * calls startScoreCounter for the next step, so the bonus counts up visibly. When the bonus is
 * used up, a higher score is saved as the level's best and animated, then the animations are
 * cleared.
 */
package com.game.pikachu.onet.connect.play;

/**
 * ScoreCounterTask
 * 
 * Moves the bonus into the score in steps of 30 and, once done,
 * stores and shows a new best score.
 */

final class ScoreCounterTask implements Runnable{
	final PikachuGamePlay gamePlay;	
	ScoreCounterTask(PikachuGamePlay gamePlay){
		this.gamePlay = gamePlay;
	}
	
	
	@Override
	public final void run() {
		
		if(PikachuGamePlay.bonusScore>0){
			// A bonus of 70 becomes 40, then 10; the third run adds the last 10 and sets the bonus
			// to 0.
			if(PikachuGamePlay.bonusScore>30){
				PikachuGamePlay.bonusScore -=30;
				PikachuGamePlay.score += 30 ;
			}else{
				PikachuGamePlay.score += PikachuGamePlay.bonusScore;
				PikachuGamePlay.bonusScore = 0;
			}
			
			gamePlay.scoreButton.setText(String.valueOf(PikachuGamePlay.score));
			
			gamePlay.startScoreCounter();
			
		}else {
			if(PikachuGamePlay.score> PikachuGamePlay.bestScore){
				PikachuGamePlay.bestScore = PikachuGamePlay.score;
				// The key is per level, e.g. "BEST_SCORE3" for levelIndex 3.
				gamePlay.prefs.putInt("BEST_SCORE"+gamePlay.levelIndex, PikachuGamePlay.bestScore);
				gamePlay.bestScoreButton.setText(String.valueOf(PikachuGamePlay.bestScore));
				gamePlay.bestScoreButton.startAnimation(gamePlay.scoreAnim);
				
			}
			gamePlay.scoreButton.clearAnimation();				
			gamePlay.handler.postDelayed(new ClearScoreAnimationTask(this), 50);
		}
	}
}
