/*
 * Focus listener that shows one drawable on an ImageButton while it has focus and another when it
 * loses focus; it casts the view, so it must only be attached to ImageButtons.
 */
package com.game.pikachu.onet.connect.game;

import android.view.View;
import android.widget.ImageButton;

import com.pika.onet.connect.saga.R;

public final class FocusHighlightListener implements View.OnFocusChangeListener {

	public final void onFocusChange(View v, boolean focused) {
		if (focused)
			((ImageButton) v).setImageResource(R.drawable.connect);
		else
			((ImageButton) v).setImageResource(R.drawable.tranparent);
	}
}
