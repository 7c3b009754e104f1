package com.game.pikachu.onet.connect.play;

final class StartPairAnimationRunnable implements Runnable {
	final MainPicachu picachu;
	
	StartPairAnimationRunnable(final MainPicachu picachu) {
		super();
		
		this.picachu = picachu;
	}
	
	@Override
	public void run() {
		// The menu and more-games button share one animation object.
		picachu.menu.startAnimation(picachu.settingsAnimation);
		picachu.moreGamesButton.startAnimation(picachu.settingsAnimation);
	}
	
}
