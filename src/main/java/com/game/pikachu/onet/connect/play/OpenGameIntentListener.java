/*
 * Click handler that does exactly what MainButtonListener does: it plays the button sound, then
 * calls handleMainButton. A change to one listener does not carry over to the other.
 */
package com.game.pikachu.onet.connect.play;

import android.view.View;

import com.game.pikachu.onet.connect.core.GameState;

final class OpenGameIntentListener implements View.OnClickListener {
	final MainPicachu picachu;
	
	OpenGameIntentListener(final MainPicachu picachu) {
		super();
		
		this.picachu = picachu;
	}
	
	@Override
	public void onClick(View arg0) {
		GameState.soundPlayer.playButtonSound();
		picachu.handleMainButton();
	}
}
