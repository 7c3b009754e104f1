/*
 * Lists installed packages as AppInfo records on a background thread and hands the list to the
 * TaskCallback through CallbackAsyncTask. The first parameter must be a TaskMessage, whose
 * installType and includeSystemApps decide what is returned.
 */
package com.selnedor.lib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.selnedor.lib.Logger;

import java.util.ArrayList;
import java.util.List;

public final class LoadAppsTask extends CallbackAsyncTask
{
  private PackageManager packageManager;

  public LoadAppsTask(Context context, TaskCallback callback)
  {
    super(callback);
    packageManager = context.getPackageManager();
    Logger.debug("LoadAppsTask()");
  }

  protected final Object runTask(Object[] params)
  {
    TaskMessage msg = (TaskMessage)params[0];
    int installType = msg.installType;
    boolean includeSystem = msg.includeSystemApps;
    List<PackageInfo> installedApps = packageManager.getInstalledPackages(PackageManager.GET_META_DATA);

    ArrayList appList = null;
    // With no installed packages appList stays null, which CallbackAsyncTask reports as onFailure.
    if ((installedApps != null) && (installedApps.size() > 0))
    {
      appList = new ArrayList(installedApps.size());
      // Only installType 0 fills the list; any other value returns an empty, non-null list, which
      // reaches onSuccess.
      if (installType == 0) {
          for (PackageInfo pkg : installedApps) {
              // System packages are skipped unless includeSystemApps is true.
              if (!includeSystem && AppInfoHelper.isSystemApp(pkg)) {
                  continue;
              }

              AppInfo appInfo = AppInfoHelper.toAppInfo(packageManager, pkg);
              appList.add(appInfo);
          }
      }
    }
    return appList;
  }

  protected final void onError(Throwable error) {
    super.onError(error);
  }

  protected final void onPreExecute() {
    super.onPreExecute();
  }
}
