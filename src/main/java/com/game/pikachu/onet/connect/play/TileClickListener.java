/*
 * Forwards every click to the game's onTileClick, casting the view to ImageButton, so it must be
 * attached only to ImageButton tiles.
 */
package com.game.pikachu.onet.connect.play;

import android.view.View;
import android.widget.ImageButton;

final class TileClickListener implements View.OnClickListener {

	TileClickListener(PikachuGamePlay game) {
		super();
		this.game = game;
	}

	@Override
	public void onClick(View view) {
		game.onTileClick((ImageButton) view);
	}

	final PikachuGamePlay game;
}
