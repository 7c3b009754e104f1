/*
 * Orders AppInfo objects by appName ascending, ignoring case by comparing upper-cased copies; both
 * names must be non-null.
 */
package com.selnedor.lib.util;

import java.util.Comparator;

final class AppNameAscComparator
        implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        AppInfo firstApp = (AppInfo) first;
        AppInfo secondApp = (AppInfo) second;
        return firstApp.appName.toUpperCase().compareTo(
                secondApp.appName.toUpperCase());
    }
}
