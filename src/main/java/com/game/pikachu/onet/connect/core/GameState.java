package com.game.pikachu.onet.connect.core;

import com.game.pikachu.onet.connect.play.PikachuGamePlay;

/**
 * GameState
 * 
 * Holds global game-related runtime objects: GameTimer, SoundPlayer,
 * and the currently active gamePlay instance.
 */
public final class GameState {
	/**
	 * Process-wide singletons shared by every activity; they stay null until first assigned.
	 */
	public static GameTimer gameTimer = null;
	public static SoundPlayer soundPlayer = null;
	public static boolean gameActive = false;
	public static PikachuGamePlay gamePlay = null;
}
