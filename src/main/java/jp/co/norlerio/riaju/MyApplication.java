package jp.co.norlerio.riaju;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;

import com.jakewharton.threetenabp.AndroidThreeTen;

import io.realm.Realm;

/**
 * The application: keeps the instance that the static helpers hand out.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private static Realm realm;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AndroidThreeTen.init(this);
        Realm.init(this);
        realm = Realm.getDefaultInstance();
    }

    /** The default Realm, set up when the application starts. */
    public static Realm getRealm() {
        return realm;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /** Opens the url in a Custom Tab (the browser where none is offered). */
    public static void openCustomTab(Activity activity, String url) {
        new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url));
    }
}
