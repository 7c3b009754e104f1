/*
 * Click handler that asks the game to repair its board map, then plays the button sound once that
 * call returns.
 */
package com.game.pikachu.onet.connect.play;

import android.view.View;

import com.game.pikachu.onet.connect.core.GameState;

final class CheckMapClickListener implements View.OnClickListener {

	CheckMapClickListener(PikachuGamePlay game) {
		super();
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.repairMap();

		GameState.soundPlayer.playButtonSound();
	}

	final PikachuGamePlay game;
}
