/*
 * Reports whether a package is installed by asking PackageManager for its ApplicationInfo. A
 * NameNotFoundException means it is absent; its stack trace is printed before returning false.
 */
package jp.co.norlerio.riaju.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class CheckHasApp {

    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed;
        try {
            pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            installed = false;
        }
        return installed;
    }

}
