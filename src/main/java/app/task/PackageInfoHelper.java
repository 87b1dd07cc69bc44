/*
 * Looks up this app's own package info with no extra flags; a missing package surfaces as
 * NameNotFoundException.
 */
package app.task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageInfoHelper {
    public static PackageInfo getInstalledPackageInfo(PackageManager pm, Context context) throws PackageManager.NameNotFoundException{
        return pm.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0));
    }
}
