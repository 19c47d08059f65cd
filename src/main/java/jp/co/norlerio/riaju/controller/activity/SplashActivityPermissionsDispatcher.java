/*
 * Drives SplashActivity's storage-permission request. checkAndRequest does one of three things: it
 * reports a grant that already exists, shows the rationale dialog, or asks the system using
 * request code 0. handleRequestResult turns the system's answer into one of the activity's three
 * outcome callbacks. On the rationale path, the dialog gets a PermissionRequest whose proceed and
 * cancel lead into the same system request and denial paths.
 */
package jp.co.norlerio.riaju.controller.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_CODE = 0;

    private SplashActivityPermissionsDispatcher() {
    }

    static void checkAndRequest(SplashActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.onPermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
            target.showRationale(new SplashActivityPermissionsDispatcher.TransitionNextActivityPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, 0);
        }
    }

    static void handleRequestResult(SplashActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 0:
                // When the target SDK is under 23, the result array is checked only if the
                // permissions are already held. Otherwise the answer counts as a denial.
                if (PermissionUtils.getTargetSdkVersion(target) >= 23 || PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        target.onPermissionGranted();
                    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                        target.onPermissionNeverAskAgain();
                    } else {
                        target.onPermissionDenied();
                    }
                } else {
                    target.onPermissionDenied();
                }
            default:
                break;
        }
    }

    static final class TransitionNextActivityPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so that a pending dialog callback doesn't keep a destroyed activity alive.
         * Once the activity has been collected, proceed and cancel do nothing.
         */
        private final WeakReference<SplashActivity> weakTarget;

        private TransitionNextActivityPermissionRequest(SplashActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SplashActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, SplashActivityPermissionsDispatcher.PERMISSIONS, 0);
            }

        }

        @Override
        public void cancel() {
            SplashActivity target = this.weakTarget.get();
            if (target != null) {
                target.onPermissionDenied();
            }

        }
    }
}
