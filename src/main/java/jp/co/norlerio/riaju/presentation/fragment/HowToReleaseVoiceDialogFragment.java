/*
 * Shows a fixed layout in a frameless dialog with no arguments, state or handlers; the style is
 * set in onCreate so it applies before the dialog is built.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.norlerio.riaju.R;

public class HowToReleaseVoiceDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ProfileDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab3_dialog, container, false);
    }
}
