/*
 * Runnable that starts the main screen's playAnimation on its play button each time it runs.
 */
package com.game.pikachu.onet.connect.play;

final class StartAnimationRunnable implements Runnable {
	final MainPicachu picachu;
	
	StartAnimationRunnable(final MainPicachu picachu) {
		super();
		
		this.picachu = picachu;
	}
	
	@Override
	public void run() {
		picachu.playButton.startAnimation(picachu.playAnimation);		
	}
}
