/*
 * Shows a framed dialog with one character's profile, built from a character id and a talk flag
 * passed in the argument bundle. onAttach injects the DAOs, onCreate reads the arguments and loads
 * the character and its user state, and onCreateView fills the bound layout from those two
 * records, so that order must hold. Taps on the voice and retry areas open list dialogs: a voice
 * choice posts a listen-to-alarm event, and a retry choice retries an episode. Taps on the
 * picture, icon or profile area open a detail dialog. Dismissal and the list dialogs go through
 * the activity captured when the view is made.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eccyan.optional.Optional;

import java.util.Locale;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.ActivityTransitionUtils;
import jp.co.norlerio.riaju.common.DialogUtil;
import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.common.ShowToast;
import jp.co.norlerio.riaju.common.event.FragmentTransitionEvent;
import jp.co.norlerio.riaju.databinding.FragmentProfileDialogBinding;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.infra.dao.RetryEpisodeUtil;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.orma.EpisodesDao;
import jp.co.norlerio.riaju.infra.dao.orma.VoiceUrlsDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;

import org.greenrobot.eventbus.EventBus;

public class ProfileDialogFragment extends DialogFragment {

    /**
     * Argument keys written by createArguments and read back in onCreate, so both sides must use
     * these same names.
     */
    public static final String CHARA_ID_KEY = "chara_id";
    public static final String IS_TALK_KEY = "is_talk";

    @Inject UserStatesDao userStatesDao;
    @Inject UserEpisodeHistoriesDao userEpisodeHistoriesDao;
    @Inject EpisodesDao episodesDao;
    @Inject CharactersDao charactersDao;
    @Inject RetryEpisodeUtil retryEpisodeUtil;
    @Inject VoiceUrlsDao voiceUrlsDao;

    /**
     * Set in onCreateView; onVoice, onRetry and dismiss act only when it holds an activity.
     */
    private Optional<Activity> activityOptional;
    private FragmentProfileDialogBinding binding;

    private int charaId;
    private boolean isTalk;
    /**
     * Looked up once in onCreate. Its telStage decides the voice button image and the voice list,
     * and its episode count sizes the retry list.
     */
    private UserStates userState;
    private Characters character;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here, before onCreate, which queries userStatesDao and
        // charactersDao.
        MyApplication.appComponent.inject(this);
    }

    /**
     * Builds a profile dialog with the talk flag false. The id travels in the arguments bundle, so
     * it survives the fragment being recreated.
     */
    public static synchronized ProfileDialogFragment newInstance(int charaId) {
        ProfileDialogFragment frag = new ProfileDialogFragment();
        frag.setArguments(createArguments(charaId, false));
        return frag;
    }

    /**
     * Same as newInstance but lets the caller set isTalk, which makes a retry also finish the host
     * activity.
     */
    public static synchronized ProfileDialogFragment newTalkInstance(int charaId, boolean isTalk) {
        ProfileDialogFragment frag = new ProfileDialogFragment();
        frag.setArguments(createArguments(charaId, isTalk));
        return frag;
    }

    private static Bundle createArguments(int charaId, boolean isTalk) {
        Bundle args = new Bundle();
        args.putInt(CHARA_ID_KEY, charaId);
        args.putBoolean(IS_TALK_KEY, isTalk);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        charaId = args.getInt(CHARA_ID_KEY);
        isTalk = args.getBoolean(IS_TALK_KEY);
        // Both records are dereferenced without null checks in onCreateView, so the id must match
        // an existing character and user state.
        userState = userStatesDao.findByCharacterId(charaId);
        character = charactersDao.findOne(charaId);

        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ProfileDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_dialog, container, false);
        ButterKnife.bind(this, binding.getRoot());
        // Captured here so later clicks and dismiss calls use the activity that was present when
        // the view was built.
        activityOptional = Optional.ofNullable(getActivity());
        binding.characterImageHalf.setImageBitmap(createCroppedCharacterImage());
        binding.charaIcon.setImageBitmap(ResourceUtil.decodeResourceRgb565(
                ResourceUtil.getDrawableResId(character.imgIcon)));

        binding.lastName1.setText(character.lastName1);
        binding.lastName2.setText(character.lastName2);
        binding.firstName1.setText(character.firstName1);
        binding.firstName2.setText(character.firstName2);
        binding.age.setText(character.age);

        // Character id 24 alone gets top padding, centred text and the micro text size for its
        // occupation; every other id keeps the layout defaults.
        if (charaId == 24) {
            binding.occupation.setPadding(0, 10, 0, 0);
            binding.occupation.setGravity(Gravity.CENTER);
            binding.occupation.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getActivity().getResources().getDimensionPixelSize(R.dimen.text_size_micro));
        }
        binding.occupation.setText(character.occupation);
        binding.height.setText(character.height);
        binding.bloodtype.setText(character.bloodType);
        // A telStage of 0 shows the off image and any other stage shows the on image, the same
        // test showVoiceDialog uses.
        if (userState.getTelStage() == 0) {
            binding.profileVoice.setBackgroundResource(R.drawable.profile_voice_off);
        } else {
            binding.profileVoice.setBackgroundResource(R.drawable.profile_voice_on);
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Dialog dialog = getDialog();

        // Sizes the dialog window to 80% of screen width and 70% of screen height, truncated; a
        // 1080x1920 screen gives 864x1344. The dialog already exists here, since DialogFragment
        // creates it before onActivityCreated.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        params.width = (int) (displayMetrics.widthPixels * 0.8);
        params.height = (int) (displayMetrics.heightPixels * 0.7);
        dialog.getWindow().setAttributes(params);
    }

    // Keeps only the top third of the character image
    private Bitmap createCroppedCharacterImage() {
        Bitmap bitmap = ResourceUtil.decodeResourceRgb565(ResourceUtil.getDrawableResId(character.imgFull));
        // The height uses integer division, so a 1500-pixel-tall image keeps rows 0 to 499. The
        // null matrix means no scaling, and true requests filtering.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight() / 3, null, true);
    }

    @OnClick(R.id.voice_root)
    void onVoice() {
        // Does nothing when no activity was captured.
        activityOptional.ifPresent(this::showVoiceDialog);
    }

    /**
     * Lists albums 1 through telStage, so a stage of 3 gives the items "1", "2" and "3". With
     * stage 0 a toast is shown instead of a dialog.
     */
    void showVoiceDialog(Activity activity) {
        if (userState.getTelStage() != 0) {
            String[] list = new String[userState.getTelStage()];
            for (int i = 1; i <= userState.getTelStage(); i++) {
                list[i - 1] = String.valueOf(i);
            }
            new AlertDialog.Builder(getActivity())
                    .setTitle("どのアルバムを開きますか？")
                    .setItems(list, (dialog, which) -> onVoiceSelected(dialog, which))
                    .show();
        } else {
            ShowToast.showMessage("まだボイスがありません");
        }
    }

    void onVoiceSelected(DialogInterface dialog, int which) {
        // which is zero-based while album numbers start at 1, so tapping "2" (which = 1) looks up
        // album 2. The found row's rowId is what goes out in the event.
        VoiceUrls voiceUrls = voiceUrlsDao.findByIds(charaId, which + 1);
        EventBus.getDefault().post(FragmentTransitionEvent.createListenToAlarm(charaId, voiceUrls.rowId));
        dialog.dismiss();
    }

    @OnClick(R.id.retry_root)
    void onRetry() {
        activityOptional.ifPresent(this::showRetryDialog);
    }

    /**
     * Offers one entry per episode up to userState's episode count; for example, 3 gives three
     * items numbered 1 to 3. Locale.US keeps %d in ASCII digits whatever the device locale.
     */
    void showRetryDialog(Activity activity) {
        String[] list = new String[userState.getEpisode()];
        for (int i = 1; i <= userState.getEpisode(); i++) {
            list[i - 1] = String.format(Locale.US, "エピソード %d", i);
        }
        DialogUtil.showListDialog("再挑戦", list, true, getActivity(),
                (dialog, which) -> onRetrySelected(dialog, which));
    }

    void onRetrySelected(DialogInterface dialog, int which) {
        // which + 1 turns the zero-based row into the episode number.
        retryEpisodeUtil.retryEpisode(charaId, which + 1);
        // In talk mode the host activity is finished and given the vertical close transition. In
        // both modes the list dialog and this dialog are then dismissed.
        if (isTalk) {
            getActivity().finish();
            ActivityTransitionUtils.overrideVerticalClose(getActivity());
        }
        dialog.dismiss();
        dismiss();
    }

    @Override
    public void dismiss() {
        // Routes super.dismiss through the captured activity, so when none was captured the dialog
        // stays open.
        activityOptional.ifPresent(this::dismissInternal);
    }

    /**
     * Takes an Activity parameter so it can be passed to ifPresent as a method reference.
     */
    void dismissInternal(Activity activity){
        super.dismiss();
    }

    @OnClick({R.id.character_image_half, R.id.chara_icon, R.id.profile_root})
    void onProfileDetail() {
        // The tag check stops repeated taps on any of the three views from stacking a second
        // detail dialog while one is already showing.
        if (getFragmentManager().findFragmentByTag("ProfileDetailDialogFragment") == null) {
            ProfileDetailDialogFragment.newInstance(charaId)
                    .show(getFragmentManager(), "ProfileDetailDialogFragment");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
