/*
 * Orders AppInfo objects by appName descending and ignoring case, by swapping the operands of the
 * ascending comparison.
 */
package com.selnedor.lib.util;

import java.util.Comparator;

final class AppNameDescComparator
        implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        AppInfo firstApp = (AppInfo) first;
        AppInfo secondApp = (AppInfo) second;
        return secondApp.appName.toUpperCase().compareTo(firstApp.appName.toUpperCase());
    }
}
