/*
 * Holds the library's shared string constants: remote path pieces and the preference key names
 * used by AdsManager, VersionChecker and the config loaders. The URL fields are joined once,
 * during class initialization, from AppDataPaths.baseUrl and DownloadTask.folderName. Changing
 * those source fields later does not update the joined values here. All fields are public and
 * non-final, so any class can reassign them at run time.
 */
package com.selnedor.lib;

import com.selnedor.lib.network.AppDataPaths;
import com.selnedor.lib.network.DownloadTask;

/**
 * Configuration keys for ads and promotion
 */
public final class ConfigKeys {


    public static String cipherNumber = "13468265790";
    public static String cipherAlphabet = "qwertyuiopasdfghjklzxcvbnm";

    /**
     * With baseUrl "B" and folderName "F" this evaluates to "B/F/"; folder constants below end in
     * "/" so they can be appended directly.
     */
    public static String remoteBaseUrl = AppDataPaths.baseUrl + "/" + DownloadTask.folderName + "/";
    public static String newAppFolder = "newApp/";
    public static String newAppBaseUrl = AppDataPaths.baseUrl + "/" + newAppFolder;
    public static String xmlSuffix = ".xml";

    public static String inAppIconFolder = "inAppIcon/";
    public static String interFolder = "Inter/";
    public static String bannerFolder = "Banner/";
    public static String popupFolder = "popup/";

    /**
     * This key and lastNewVersionKey store a day-of-year number (1 to 366) that gates a once-a-day
     * download.
     */
    public static String lastUpdateExitKey = "SSA_KEY_LAST_UPDATE_EXITAPP";
    public static String lastNewVersionKey = "SSA_KEY_LAST_NEW_VERSION";
    public static String lastAskRateKey = "SSA_KEY_LAST_ASK_RATE";
    /**
     * Running count of app opens, raised by one in AdsManager.countOpen.
     */
    public static String openAppKey = "SSA_KEY_OPEN_APP";
    public static String noDownloadPopupKey = "SSA_KEY_NO_DOWNLOAD_POPUP";
    public static String lastInterShowTimeKey = "SSA_KEY_LAST_TIME_SHOW_INTER";


    public static String bannerConfigKey = "SSA_KEY_BANNER_CONFIG";
    public static String interStartConfigKey = "SSA_KEY_INTER_START_CONFIG";
    public static String interEndConfigKey = "SSA_KEY_INTER_END_CONFIG";
    public static String inAppIconConfigKey = "SSA_KEY_IN_APP_ICON_CONFIG";
    public static String inExitConfigKey = "SSA_KEY_IN_EXIT_CONFIG";
    public static String inSlideConfigKey = "SSA_KEY_IN_SLIDE_CONFIG";


    public static String admobBannerKey = "KEY_ADMOB_BANNER";
    public static String admobInterKey = "KEY_ADMOB_INTER";
    public static String inAppBannerKey = "KEY_IN_APP_BANNER";
    public static String inAppBannerTimeKey = "KEY_IN_APP_BANNER_TIME";
    public static String inAppInterKey = "KEY_IN_APP_INTER";
    public static String askRateAgainKey = "KEY_ASK_RATE_AGAIN";
    public static String exitDialogKey = "KEY_EXIT_DIALOG";
    public static String selfBannerIntervalKey = "KEY_SELF_BANNER_INTERVAL";
}
