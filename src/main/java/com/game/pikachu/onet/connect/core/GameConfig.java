/*
 * Keeps the game's settings as public static fields that are not final, which other classes read
 * directly: board size, scoring, ad thresholds and identifiers, and remote XML paths joined onto
 * ConfigKeys base URLs.
 */
package com.game.pikachu.onet.connect.core;

import com.selnedor.lib.ConfigKeys;

/**
 * Central place for all configuration values used by the game.
 */
public final class GameConfig {

	
	public static int ROWS = 13;
	public static int COLUMNS = 17;
	
	/**
	 * Points for each matched pair.
	 */
	public static int PAIR_SCORE = 100;
	public static int BONUS_POINTS = 50;	
	
	public static int HINT_PENALTY = 10;	
	
	/**
	 * SoundPlayer.playBackgroundMusic also requires this flag, so clearing it keeps background
	 * music from starting.
	 */
	public static boolean ADS_ENABLED = true;
	public static boolean TEST_MODE = false;
	// Ads configuration
	public static int MIN_PLAYS_FOR_BANNER = 5;
	public static int MIN_PLAYS_FOR_INTERSTITIAL = 2;
	public static int POPUP_SUFFIX_ID = 2;
	/**
	 * 70000 ms is 70 seconds; InterstitialShowTask shows an interstitial only when more than this
	 * has passed since the last stored show.
	 */
	public static int INTERSTITIAL_INTERVAL_MS = 70000;
	
	
	public static String BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	public static String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	public static String PARSE_APP_ID = "YOUR_PARSE_APPLICATION_ID";
	public static String PARSE_CLIENT_KEY = "YOUR_PARSE_CLIENT_KEY";
	public static String PIKACHU_XML_PATH = ConfigKeys.newAppBaseUrl+"picachuonet.xml" ;
	public static String SEA_XML_FILE = "picachuSea.xml";

	public static String INTER_XML_FILE = "inter_game.xml";
	// Popup and data XML
	public static String DATA_XML_PATH = ConfigKeys.remoteBaseUrl+"mdata_2.xml";
	public static String POPUP_XML_PATH = ConfigKeys.remoteBaseUrl + ConfigKeys.popupFolder + "popup_ads_game.xml";
	
	
	
	
}
