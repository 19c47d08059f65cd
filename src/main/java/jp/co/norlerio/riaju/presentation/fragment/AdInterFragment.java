/*
 * Shows an interstitial ad image in a frameless dialog sized to a fixed share of the screen,
 * taking the link URL and bitmap from its arguments. A tap on the image or the root view posts an
 * InterAdEvent carrying the URL to the default EventBus, so whichever subscriber is registered
 * decides what to open. The close button only dismisses. When the view is destroyed the bitmap is
 * recycled, except during a configuration change.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.event.InterAdEvent;
import jp.co.norlerio.riaju.databinding.FragmentInterAdBinding;

import org.greenrobot.eventbus.EventBus;

public class AdInterFragment extends DialogFragment {
    private static final String KEY_LINK_URL = "linkUrl";
    private static final String KEY_AD_BITMAP = "adBitmap";

    /**
     * Values travel only through the arguments Bundle, so a fragment made with the plain
     * constructor reaches onCreate with neither URL nor bitmap.
     */
    public static AdInterFragment newInstance(String linkUrl, Bitmap adBitmap) {
        AdInterFragment fragment = new AdInterFragment();
        Bundle args = new Bundle();
        args.putString(KEY_LINK_URL, linkUrl);
        args.putParcelable(KEY_AD_BITMAP, adBitmap);
        fragment.setArguments(args);
        return fragment;
    }

    private String linkUrl;
    private Bitmap adBitmap;
    private FragmentInterAdBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            linkUrl = getArguments().getString(KEY_LINK_URL);
            adBitmap = getArguments().getParcelable(KEY_AD_BITMAP);
            // A missing bitmap dismisses at once, but onCreate still goes on to setStyle; with no
            // arguments at all nothing is dismissed and the image view later gets null.
            if (adBitmap == null) {
                dismiss();
            }
        }
        // setStyle has to run before the dialog is built, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ProfileDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inter_ad, container, false);
        // Hooks the click handlers to the inflated root; the returned Unbinder is not kept, so the
        // listeners are never unbound here.
        ButterKnife.bind(this, binding.getRoot());

        // ImageView
        binding.interAdImage.setImageBitmap(adBitmap);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Dialogのサイズを画面サイズの比率で設定
        Dialog dialog = getDialog();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // For a 1080 x 1920 screen this gives 1080 * 0.76 = 820.8, cast to 820, and 1920 * 0.8 =
        // 1536 pixels.
        params.width = (int) (metrics.widthPixels * 0.76);
        params.height = (int) (metrics.heightPixels * 0.8);
        dialog.getWindow().setAttributes(params);
    }

    @OnClick({R.id.inter_ad_image, R.id.inter_ad_root})
    void onAdClick() {
        EventBus.getDefault().post(new InterAdEvent(linkUrl));
    }

    @OnClick(R.id.pop_close)
    void onCloseClick() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bitmap解放
        // The arguments still hold the bitmap when the fragment is recreated for a configuration change.
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            return;
        }
        // A failure while recycling is only printed, so adBitmap is still cleared below.
        try {
            if (adBitmap != null) adBitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        adBitmap = null;
    }
}
