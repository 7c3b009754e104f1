/*
 * Holds ad and dialog settings as strings, each starting from a default until the parser fills it
 * in.
 */
package com.selnedor.lib.model;

public final class AdConfig {
    /**
     * Flags default to "0" or "1" and the two timing values to "10000" and "120000"; all are
     * stored as text, so readers must parse them.
     */
    public String bannerConfig = "0";
    public String interStartConfig = "0";
    public String interEndConfig = "0";
    public String inAppIconConfig = "1";
    public String inAppExitConfig = "1";
    public String inSlideMenuConfig = "1";
    public String admobBanner = "";
    public String admobInter = "";
    public String inAppBanner = "1";
    public String inAppBannerTime = "10000";
    public String inAppInter = "1";
    public String askRateAgain = "1";
    public String exitDialog = "1";
    public String selfBannerInterval = "120000";

    @Override
    public String toString() {
        // Only the first eight fields are printed; the timing, rate and dialog values are left
        // out.
        return "[bannerConfig=" + bannerConfig + ", InterStartConfig=" + interStartConfig
                + ", InterEndConfig=" + interEndConfig + ", InAppIconConfig=" + inAppIconConfig
                + ", InAppExitConfig=" + inAppExitConfig + ", InSlideMenuConfig=" + inSlideMenuConfig + ", AdmobBanner=" + admobBanner
                + ", AdmobInter=" + admobInter + "]";
    }
}
