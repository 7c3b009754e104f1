/*
 * Builds a plain-text send intent whose body is the message followed by the package's Play Store
 * web link on a new line, and starts it wrapped in a system chooser that uses the same title.
 */
package com.selnedor.lib;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a message and the package's store link through the system chooser.
 */
public final class ShareUtils {

    public static void shareApp(Context context, String title, String message, String packageName) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, message + "\nhttps://play.google.com/store/apps/details?id=" + packageName);
        Intent chooser = Intent.createChooser(send, title);
        // NEW_TASK lets a context that is not an activity start the chooser.
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
