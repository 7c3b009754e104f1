/*
 * Receives a downloaded ad-settings text, parses it into an AdConfig held on the shared AdsConfig,
 * and copies its values into AdsConfig's preference store under ConfigKeys entries. A null result,
 * or one of ten characters or fewer, is dropped with no log and no change of state.
 */
package com.selnedor.lib.banner;

import com.selnedor.lib.AppXmlParser;
import com.selnedor.lib.ConfigKeys;
import com.selnedor.lib.Logger;
import com.selnedor.lib.StringCallback;

public final class AppConfigListener implements StringCallback {
    final AdsConfig adsConfig;

    public AppConfigListener(AdsConfig adsConfig) {
        this.adsConfig = adsConfig;
    }

    @Override
    public final void onResult(String result) {
        // The length guard treats a body of 10 characters or fewer as no data, so an 8-character
        // reply, for example, leaves the stored preferences untouched.
        if (result != null && result.length() > 10){

            // The parse result replaces adsConfig.config before the null check, so a null result
            // also clears the in-memory config.
            adsConfig.config = AppXmlParser.parseAdsConfig(result);

            if (adsConfig.config != null){

                // Twelve fields are written to preferences; admobBanner and admobInter stay only
                // on the in-memory config.
                adsConfig.prefs.putString(ConfigKeys.bannerConfigKey, adsConfig.config.bannerConfig);
                adsConfig.prefs.putString(ConfigKeys.interStartConfigKey, adsConfig.config.interStartConfig);
                adsConfig.prefs.putString(ConfigKeys.interEndConfigKey,adsConfig.config.interEndConfig );
                adsConfig.prefs.putString(ConfigKeys.inAppIconConfigKey, adsConfig.config.inAppIconConfig);
                adsConfig.prefs.putString(ConfigKeys.inExitConfigKey, adsConfig.config.inAppExitConfig);
                adsConfig.prefs.putString(ConfigKeys.inSlideConfigKey,adsConfig.config.inSlideMenuConfig );

                adsConfig.prefs.putString(ConfigKeys.inAppBannerKey, adsConfig.config.inAppBanner);
                adsConfig.prefs.putString(ConfigKeys.inAppBannerTimeKey, adsConfig.config.inAppBannerTime);
                adsConfig.prefs.putString(ConfigKeys.inAppInterKey, adsConfig.config.inAppInter);

                adsConfig.prefs.putString(ConfigKeys.askRateAgainKey, adsConfig.config.askRateAgain);
                adsConfig.prefs.putString(ConfigKeys.exitDialogKey, adsConfig.config.exitDialog);
                adsConfig.prefs.putString(ConfigKeys.selfBannerIntervalKey, adsConfig.config.selfBannerInterval);
                Logger.debug("!!!!!!!!!!!!!!!!!!!!!!!!!!!! OnLoadAdsConfigListener !!!!!!!!!!!!!!!!!!!!!!");
                Logger.debug(adsConfig.config.toString());
                Logger.debug("!!!!!!!!!!!!!!!!!!!!!!!!!!!! OnLoadAdsConfigListener !!!!!!!!!!!!!!!!!!!!!!");

            }else{
                Logger.error("Load app config failed");
            }
        }
    }
}
