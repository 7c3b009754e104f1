/*
 * Builds shared path and URL strings from DownloadTask.separator and UrlConstants in three static
 * blocks, which run in textual order the first time the class is used.
 */
package com.selnedor.lib.network;

public final class AppDataPaths {

	public static String appDataPath = "";
	private static String segmentOne;
	private static String segmentTwo;
	private static String hostPath;
	private static String albumsPath;
	private static String imageHostPrefix;
	public static String appDataName = "AppData";
	public static String baseUrl;
	public static String photoFramePath;

	static {
		appDataPath = DownloadTask.separator + appDataName
				+ DownloadTask.separator;
		baseUrl = UrlConstants.protocol + UrlConstants.siteName
				+ UrlConstants.comSuffix;
		photoFramePath = DownloadTask.separator + appDataName
				+ DownloadTask.separator + "photoframe"
				+ DownloadTask.separator;
	}

	static {
		segmentOne = "ae67" + DownloadTask.separator;
		segmentTwo = "sampleuser" + DownloadTask.separator;
		albumsPath = "albums" + DownloadTask.separator;
		hostPath = "photobucket" + UrlConstants.comSuffix
				+ DownloadTask.separator;
	}

	static {
		// Depends on hostPath, albumsPath and the two segments set in the block above; it also
		// writes UrlConstants.imageBaseUrl, which stays null until this class has been
		// initialized.
		imageHostPrefix = UrlConstants.protocol + "i958" + ".";
		UrlConstants.imageBaseUrl = imageHostPrefix + hostPath + albumsPath
				+ segmentOne + segmentTwo;
	}
}
