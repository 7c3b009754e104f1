/*
 * Runnable that, when run, posts an InterAdCheckRunnable on the main screen's handler to fire 2000
 * ms later.
 */
package com.game.pikachu.onet.connect.play;

final class DelayedCheckRunnable implements Runnable {
	final MainPicachu picachu;
	
	DelayedCheckRunnable(final MainPicachu picachu) {
		super();
		
		this.picachu = picachu;
	}
	
	@Override
	public void run() {
		// Run the check after two seconds
		picachu.handler.postDelayed(new InterAdCheckRunnable(this), 2000);
	}
	
}
