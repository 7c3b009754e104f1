/*
 * Builds and shows the exit confirmation dialog. When the device is online, the dialog lists
 * promoted apps in a grid. The list is read from the saved app file, or from assets if that file
 * is empty, and cached in matchedApps across calls. The cached list is then trimmed, localized and
 * shuffled in place. Trimming drops apps whose package appears in AdsManager's loaded app list,
 * then applies the language rule. Back dismisses the dialog, OK also finishes the activity, and
 * More Apps opens the store page. The last two read the static appContext set here. Offline, or
 * with nothing to show, only the confirm message stays.
 */
package com.selnedor.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.pika.onet.connect.saga.R;
import com.selnedor.lib.adapter.AppGridAdapter;
import com.selnedor.lib.model.AppItem;
import com.selnedor.lib.util.AppInfo;
import com.selnedor.lib.util.NetworkUtil;
import com.selnedor.resources.LayoutIds;
import com.selnedor.resources.StringIds;
import com.selnedor.resources.StyleIds;
import com.selnedor.resources.ViewIds;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public final class ExitDialog {

        static Context appContext;
        static String language = Locale.getDefault().getLanguage();
        /**
         * Cached between calls: every removal, renaming and shuffle below changes this same list,
         * so those changes carry into later dialogs.
         */
        private static List matchedApps = null;


    /**
     * Removes entries whose market field is 1 unless the locale is English or Vietnamese. The host
     * app's own package is never removed.
     */
    private static void filterByLanguage() {
        // Skipped entirely for three or fewer entries; the size is checked only once, so the list
        // can shrink below four inside the loop.
        if (matchedApps != null && matchedApps.size() > 3) {
            for (int i = 0; i < matchedApps.size(); i++) {
                if (((AppItem) matchedApps.get(i)).market == 1
                        && !language.equalsIgnoreCase("en") && !language.equalsIgnoreCase("vi")) {
                    if (!((AppItem) matchedApps.get(i)).playPackage.equalsIgnoreCase(appContext.getApplicationInfo().packageName)) {
                        matchedApps.remove(i);
                        // Steps back so the element that moved into slot i is examined next. For
                        // example, with "fr" and entries [A(1), B(1), C(0)], A and B are both
                        // removed and C is kept.
                        i--;
                    }
                }
            }
        }
    }

    /**
     * Any failure while the dialog is being built finishes the calling activity instead of showing
     * a dialog; a failure loading the two strings only prints a trace.
     */
    public static void showExitDialog(Context context) {
        try {
            String titleExitApp = context.getResources().getString(R.string.title_exitApp);
            String msgReviewExit = context.getResources().getString(R.string.msg_review_exit);

            try {
                // Stored statically because FinishClickListener and MoreAppsClickListener read
                // ExitDialog.appContext rather than holding their own reference.
                appContext = context;
                boolean connected = NetworkUtil.isConnected(context);
                final Dialog dialog = new Dialog(appContext, StyleIds.DialogSlideAnim);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(LayoutIds.dialog_exit_app);
                Button back = (Button) dialog.findViewById(ViewIds.dialog_confim_back);
                back.setOnClickListener(new DismissClickListener(dialog));
                Button oke = (Button) dialog.findViewById(ViewIds.dialog_confim_oke);
                oke.setOnClickListener(new FinishClickListener(dialog));
                Button moreapp = (Button) dialog.findViewById(ViewIds.dialog_confim_moreapp);
                TextView title = (TextView) dialog.findViewById(ViewIds.ExitTitle);
                TextView message = (TextView) dialog.findViewById(ViewIds.textViewMessage);
                GridView grid = (GridView) dialog.findViewById(ViewIds.grid);
                List<AppInfo> allpackages = null;
                if (connected) {
                    moreapp.setOnClickListener(new MoreAppsClickListener(dialog));
                    if (titleExitApp != null && titleExitApp.length() > 0) {
                        title.setText(titleExitApp);
                    }
                    if (msgReviewExit != null && msgReviewExit.length() > 0) {
                        message.setText(msgReviewExit);
                    }
                    // Loaded only when the cache is null or empty, so later dialogs reuse the
                    // already trimmed list.
                    if (matchedApps == null || matchedApps.size() == 0) {
                        matchedApps = AppXmlParser.readAppListFromFile(appContext);
                        if (matchedApps == null || matchedApps.size() == 0) {
                            //read from asset instead
                            matchedApps = AppXmlParser.readAssetAppList(appContext);
                        }
                    }

                    // If both readers return null, this call throws, and the catch below finishes
                    // the activity.
                    if (matchedApps.size() > 0) {
                        allpackages = AdsManager.getApps();
                        Logger.debug("filter app");
                        try {
                            // Also skipped when AdsManager has no loaded apps, since getApps
                            // returns null for an empty list.
                            if (matchedApps != null && matchedApps.size() > 0 && allpackages != null && allpackages.size() > 0) {
                                for (int i = 0; i < allpackages.size(); i++) {
                                    // For each loaded package, only the first matching promoted
                                    // entry is removed before the break, so a package listed twice
                                    // in matchedApps keeps its second copy.
                                    for (int j = 0; j < matchedApps.size(); j++) {
                                        if (((AppItem) matchedApps.get(j)).playPackage.equalsIgnoreCase(allpackages.get(i).packageName)) {
                                            // The host's own package is kept even when it appears
                                            // in the loaded list.
                                            if (!((AppItem) matchedApps.get(j)).playPackage.equalsIgnoreCase(appContext.getApplicationInfo().packageName)) {
                                                matchedApps.remove(j);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }


                        } catch (Exception e) {
                            Logger.error(e.toString());
                        }
                        // Language filtering runs after the package filter, so its more-than-three
                        // check sees the already reduced list.
                        filterByLanguage();
                        // Renames entries in the cached items themselves, so the Vietnamese names
                        // stay in place for later dialogs.
                        applyVietnameseTitles();
                        try {
                            if (matchedApps != null && matchedApps.size() > 0) {
                                // Seeded from the clock, so each dialog shows the grid in a
                                // different order.
                                Collections.shuffle(matchedApps, new Random(System.nanoTime()));
                                AppGridAdapter adapter = new AppGridAdapter(appContext, matchedApps);
                                grid.setAdapter(adapter);
                            } else {
                                // Every entry was filtered out: the grid is hidden but More Apps
                                // stays visible, unlike the empty-load branch below.
                                grid.setVisibility(View.GONE);
                                message.setText(StringIds.confirm_exit_app);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Nothing was loaded from either source, so both the grid and More Apps
                        // are hidden.
                        grid.setVisibility(View.GONE);
                        moreapp.setVisibility(View.GONE);
                        message.setText(StringIds.confirm_exit_app);
                    }
                } else {
                    // Offline: More Apps gets no listener and is hidden along with the grid.
                    moreapp.setVisibility(View.GONE);
                    grid.setVisibility(View.GONE);
                    message.setText(StringIds.confirm_exit_app);
                }
                dialog.show();
            } catch (Exception e) {
                Logger.error(e.toString());
                // A context that is not an Activity makes this cast throw; that is logged and the
                // activity stays open.
                try {
                    ((Activity) appContext).finish();
                } catch (Exception e1) {
                    Logger.error(e1.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies only to a Vietnamese locale: each name is replaced by nameVi when nameVi has more
     * than four characters. A name such as "Abcd" is kept because it is too short.
     */
    private static void applyVietnameseTitles() {
        if (language.equalsIgnoreCase("vi") && matchedApps != null && matchedApps.size() > 0) {
            for (int i = 0; i < matchedApps.size(); i++) {
                if (((AppItem) matchedApps.get(i)).nameVi != null
                        && ((AppItem) matchedApps.get(i)).nameVi.length() > 4) {
                    ((AppItem) matchedApps.get(i)).name = ((AppItem) matchedApps.get(i)).nameVi;
                }
            }
        }
    }
}
