/*
 * Receives the result of the app-loading task and publishes it into AdsManager's shared state.
 */
package com.selnedor.lib;

import com.selnedor.lib.util.TaskCallback;

import java.util.LinkedList;
import java.util.List;

final class AppsLoadCallback implements TaskCallback {
    @Override
    public final void onFailure() {
        Logger.debug("SSAService LoadApps onTaskFailure()");
        AdsManager.loadingApps = false;
    }

    @Override
    public final void onSuccess(Object data) {
        // A null result makes addAll throw after apps has already been replaced with an empty
        // list.
        List result = (List) data;
        AdsManager.loadingApps = false;
        // A new list replaces the old one instead of changing it in place, so a list already
        // returned by getApps stays unchanged.
        AdsManager.apps = new LinkedList();
        AdsManager.apps.clear();
        AdsManager.apps.addAll(result);
    }
}
