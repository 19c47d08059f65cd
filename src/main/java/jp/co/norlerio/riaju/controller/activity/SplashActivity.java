/*
 * Shows a splash image and lets the user move to the next screen only once read and write
 * external-storage permission is granted. onCreate builds a SplashPresenter for this activity and
 * starts it. requestStoragePermission hands control to SplashActivityPermissionsDispatcher, which
 * calls back into the annotated methods below depending on the grant state. A grant goes to
 * presenter.navigateNext. A denial or a declined dialog finishes the activity, and a permanent
 * denial first offers the app's system settings page.
 */
package jp.co.norlerio.riaju.controller.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.presentation.presenter.activity.SplashPresenter;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SplashActivity extends AppCompatActivity {

    public static final String FIRST_KEY = "a";
    public static final String SECOND_KEY = "b";
    public static final String THIRD_KEY = "c";

    private SplashPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, SplashActivity.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards every permission result to the dispatcher, which reacts only to request code 0.
        SplashActivityPermissionsDispatcher.handleRequestResult(this, requestCode, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        presenter = new SplashPresenter(this);
        presenter.initializeSplash();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((ImageView)findViewById(R.id.splash_image)).setImageBitmap(ResourceUtil.decodeSampledResource(R.drawable.splash, 1080, 1548));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes teardown on to the presenter created in onCreate.
        presenter.onDestroy();
    }

    public void requestStoragePermission() {
        SplashActivityPermissionsDispatcher.checkAndRequest(this);
    }

    @NeedsPermission({android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onPermissionGranted() {
        presenter.navigateNext();
    }

    @OnPermissionDenied({android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPermissionDenied() {
        finish();
    }

    @OnShowRationale({android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationale(final PermissionRequest request) {
        // Skips the dialog if the activity is already finishing, because showing a dialog on a
        // closing window can fail.
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                .setMessage(getString(R.string.explanation))
                .setCancelable(false)
                .setPositiveButton(R.string.button_allow, (dialog, which) -> request.proceed())
                .setNegativeButton(R.string.button_deny, (dialog, which) -> request.cancel())
                .show();
        }
    }

    @OnNeverAskAgain({android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPermissionNeverAskAgain() {
        // Reached when the user has refused and the system will no longer show its own prompt, so
        // only the settings page can grant access now.
        showSettingsDialog();
    }

    private void showSettingsDialog() {
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.permission_title))
                    .setMessage(getString(R.string.how_to_allow))
                    .setCancelable(false)
                    .setPositiveButton("設定画面へ", (dialog, which) -> openAppSettings(dialog, which))
                    .setNegativeButton("今はしない", (dialog, which) -> exitOnCancel(dialog, which))
                    .show();
        }
    }

    void openAppSettings(DialogInterface dialog, int which) {
        // A "package" URI carrying this app's package name makes the settings action open this
        // app's detail page. The activity finishes at once instead of waiting for the user to
        // return.
        startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null)));
        finish();
    }

    void exitOnCancel(DialogInterface dialog, int which) {
        finish();
    }

}
