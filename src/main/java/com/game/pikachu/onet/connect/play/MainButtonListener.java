/*
 * Main-button handler that plays the click sound first and then passes control to
 * handleMainButton. OpenGameIntentListener runs the same two steps.
 */
package com.game.pikachu.onet.connect.play;

import android.view.View;

import com.game.pikachu.onet.connect.core.GameState;

final class MainButtonListener implements View.OnClickListener {
	final MainPicachu picachu;
	
	MainButtonListener(final MainPicachu picachu) {
		super();
		
		this.picachu = picachu;
	}
	
	@Override
	public void onClick(View view) {
		GameState.soundPlayer.playButtonSound();
		picachu.handleMainButton();
	}
}
