package com.selnedor.lib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links and store pages with a view intent. Callers hand it application contexts too, so
 * the intent always starts a new task.
 */
public final class AppOpener {

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Without NEW_TASK, starting from a context that is not an activity throws
        // AndroidRuntimeException.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This throws ActivityNotFoundException when nothing handles the URI, for example when no
        // store app exists for market links.
        context.startActivity(intent);
    }

    /**
     * The store page of one package.
     */
    public static void openMarket(Context context, String packageName) {
        openUrl(context, "market://details?id=" + packageName);
    }

    /**
     * The store's list of apps.
     */
    public static void openMoreApps(Context context) {
        openUrl(context, "market://search?c=apps");
    }
}
