package jp.co.norlerio.riaju;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;

import com.facebook.FacebookSdk;
import com.jakewharton.threetenabp.AndroidThreeTen;

import io.realm.Realm;

import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

/**
 * The application: keeps the instance that the static helpers hand out.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private static Realm realm;
    /** The Dagger component the injected classes call (inject(this)). */
    public static AppComponent appComponent;
    /** Activities of the app that are started (between onStart and onStop). */
    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AndroidThreeTen.init(this);
        Realm.init(this);
        realm = Realm.getDefaultInstance();
        BugReporter.initialize(this);
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // Facebook's share dialog (the talk's share-to-continue) needs the SDK set up
        FacebookSdk.sdkInitialize(this);
        // "is_background": no activity of the app is on screen (notifications post, calls do not ring)
        PrefUtil.putBoolean("is_background", true);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityStarted(Activity activity) {
                startedActivities++;
                PrefUtil.putBoolean("is_background", false);
            }
            @Override public void onActivityStopped(Activity activity) {
                PrefUtil.putBoolean("is_background", --startedActivities == 0);
            }
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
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
