/*
 * Ties a tile's animation to selection. When the animation starts, the button shows the connect
 * drawable; selectTile runs for that button only when the animation ends, so selection waits for
 * it. Repeats do nothing.
 */
package com.game.pikachu.onet.connect.play;

import android.view.animation.Animation;
import android.widget.ImageButton;

import com.pika.onet.connect.saga.R;

final class TileAnimationListener implements Animation.AnimationListener {
	final PikachuGamePlay game;
	private final ImageButton button;

	TileAnimationListener(final PikachuGamePlay game, final ImageButton button) {
		this.game = game;
		this.button = button;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		game.selectTile(button);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		button.setImageResource(R.drawable.connect);
	}
}
