/*
 * Click handler for the hint button: it asks the game activity it holds to show a hint, then plays
 * the hint sound through the shared sound player.
 */
package com.game.pikachu.onet.connect.play;

import android.view.View;

import com.game.pikachu.onet.connect.core.GameState;

final class HintClickListener implements View.OnClickListener {

	HintClickListener(PikachuGamePlay game) {
		super();
		this.game = game;
	}

	@Override
	public void onClick(View arg0) {
		// The hint is shown and its sound played.
		game.showHint();

		GameState.soundPlayer.playHintSound();
	}

	final PikachuGamePlay game;
}
