/*
 * Shows a short toast of the given text using the application instance as context; the first toast
 * is built and cancelled unshown, and only the second appears.
 */
package jp.co.norlerio.riaju.common;

import android.annotation.SuppressLint;
import android.widget.Toast;

import jp.co.norlerio.riaju.MyApplication;

public class ShowToast {

    @SuppressLint("ShowToast")
    public static void showMessage(String event) {
        Toast.makeText(
                MyApplication.getInstance(),
                event,
                Toast.LENGTH_SHORT)
                .cancel();
        Toast.makeText(
                MyApplication.getInstance(),
                event,
                Toast.LENGTH_SHORT)
                .show();
    }
}
