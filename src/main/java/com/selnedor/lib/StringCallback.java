package com.selnedor.lib;

/**
 * Receives downloaded text on the main thread.
 */
public interface StringCallback {
	   // Callback method to be invoked when string is downloaded from external URL
	   void onResult(String content );
}
