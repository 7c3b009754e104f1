package com.game.pikachu.onet.connect.play;

final class StartPairAnimationRunnable implements Runnable {
	final MainPicachu picachu;
	
	StartPairAnimationRunnable(final MainPicachu picachu) {
		super();
		
		this.picachu = picachu;
	}
	
	@Override
	public void run() {
		// The menu and share button share one animation object.
		picachu.menu.startAnimation(picachu.settingsAnimation);
		picachu.shareButton.startAnimation(picachu.settingsAnimation);
	}
	
}
