/*
 * Same forwarding as TileClickListener: it casts the clicked view to ImageButton, which throws for
 * any other view type, and calls onTileClick.
 */
package com.game.pikachu.onet.connect.play;

import android.view.View;
import android.widget.ImageButton;

final class TileTapListener implements View.OnClickListener {
	final PikachuGamePlay game;

	TileTapListener(final PikachuGamePlay game) {
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		game.onTileClick((ImageButton) v);
	}
}
