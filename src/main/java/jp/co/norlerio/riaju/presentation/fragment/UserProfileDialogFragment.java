/*
 * Shows a frameless profile dialog with the user's icon, the top third of a character image, a
 * stored name and completion counters read from two injected DAOs. The DAOs are filled in
 * onAttach, which must run before onCreateView reads them in bindStats. Once the activity exists,
 * the window is resized to a share of the screen. A click on the image or the icon opens a detail
 * dialog, and either cancel view dismisses this one.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.common.Tuple4;
import jp.co.norlerio.riaju.databinding.FragmentProfileUserBinding;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

public class UserProfileDialogFragment extends DialogFragment {


    public synchronized static UserProfileDialogFragment newInstance() {
        return new UserProfileDialogFragment();
    }

    FragmentProfileUserBinding binding;

    @Inject
    UserEpisodeHistoriesDao episodeHistoriesDao;

    @Inject
    UserStatesDao userStatesDao;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills episodeHistoriesDao and userStatesDao through the component's inject method for
        // this type.
        MyApplication.appComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because setStyle must come before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ProfileDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_user, container, false);
        // Attaches the @OnClick handlers to views found under the inflated root.
        ButterKnife.bind(this, binding.getRoot());
        binding.charaIcon.setImageResource(ResourceUtil.getUserIconRes());
        binding.characterImageHalf.setImageBitmap(createCroppedBitmap());
        binding.userName.setText(PrefUtil.getString("d"));
        bindStats();
        return binding.getRoot();
    }

    private void bindStats() {
        // counts.first to counts.fourth fill the four completion lines, each shown over the same
        // total count.
        Tuple4 counts = episodeHistoriesDao.countCompletedEpisodes();
        int voiceCount = userStatesDao.countPhoneStages();
        int count = userStatesDao.countByGenderFlag();
        // Locale.US keeps the digits ASCII whatever the device locale.
        binding.completeCount1.setText(String.format(Locale.US, "%d / %d", counts.first, count));
        binding.completeCount2.setText(String.format(Locale.US, "%d / %d", counts.second, count));
        binding.completeCount3.setText(String.format(Locale.US, "%d / %d", counts.third, count));
        binding.completeCount4.setText(String.format(Locale.US, "%d / %d", counts.fourth, count));
        // The voice total is twice the count; 12 states and 5 phone stages give "5 / 24".
        binding.riajuVoice.setText(String.format(Locale.US, "%d / %d", voiceCount, count * 2));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Done here because the dialog and its window exist only after onCreateDialog, which runs
        // before onActivityCreated.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // On a 1080 x 1920 display this yields 864 x 1344 pixels; the casts truncate any fraction.
        int width = (int) (metrics.widthPixels * 0.8);
        int height = (int) (metrics.heightPixels * 0.7);
        params.width = width;
        params.height = height;
        dialog.getWindow().setAttributes(params);
    }

    // Upper third of the character image
    private Bitmap createCroppedBitmap() {
        Bitmap src = BitmapFactory.decodeResource(getResources(), ResourceUtil.getUserIconBackRes());
        // Integer division: a 900-pixel-tall image keeps rows 0 to 299 at full width.
        int top = src.getHeight() / 3;
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), top, null, true);
    }

    @OnClick({R.id.character_image_half, R.id.chara_icon})
    void onProfileDetail() {
        // Skips showing when a fragment with that tag is already registered.
        if (getFragmentManager().findFragmentByTag("ProfileDetailDialogFragment") == null) {
            ProfileDetailDialogFragment.newInstance().show(getFragmentManager(), "ProfileDetailDialogFragment");
        }
    }

    @OnClick({R.id.profile_cancel, R.id.root_cancel})
    void onCancel() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
