package com.game.pikachu.onet.connect.core;

/**
 * Simple logging utility for the game.
 * Provides optional debug/error logging controlled by a flag.
 */
public final class Logger {

	
	public static String TAG = "Picachu";
	public static boolean ENABLED = true;
	
	
	/**
	 * Logs a debug message to LogCat if logging is enabled.
	 * Ignores null or empty messages.
	 * @param message log text
	 */
	public static void debug(String message){
		// Checked first so that a disabled logger does no work at all, even on an empty message.
		if(!ENABLED)
			return;
		
		// Null and empty messages are dropped silently and never reach LogCat.
		if(message!=null&&message.length()>0)
			android.util.Log.d(TAG, message);
	}
	
	/**
	 * Logs an error message to LogCat if logging is enabled.
	 * Ignores null or empty messages.
	 * @param message error text
	 */
	public static void error(String message){
		if(!ENABLED)
			return;
		
		if(message!=null&&message.length()>0)
			android.util.Log.e(TAG, message);
	}
	

	
	


}
