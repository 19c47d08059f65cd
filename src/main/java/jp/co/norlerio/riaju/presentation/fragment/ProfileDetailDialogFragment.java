/*
 * Full-screen frameless dialog showing either a character's introduction and still image, looked
 * up by id through the injected DAO, or, when the id is -1, a fixed story text picked by a boolean
 * preference with the user icon back image. Injection runs in onAttach so charactersDao is set
 * before onCreate queries it. Tapping the image or root view toggles the introduction panel, and
 * the cancel view dismisses.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle.components.support.RxDialogFragment;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.databinding.FragmentProfileDetailBinding;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

public class ProfileDetailDialogFragment extends RxDialogFragment {

    /** argumentsに渡す用キー */
    public static final String KEY_CHARA_ID = "chara_id";

    /**
     * Used when the "af" preference is false; storyMale when it is true.
     */
    private final String storyFemale = "私はごくごく平凡な女。\n\nある日、「リア充はじめました(仮)」というアプリをインストールしたところ、突然モテ期が止まらなくなった！\n男性からのメッセージや電話なんて月１回もなかった私が今では１日に何度もメッセージや電話がかかってきて大忙し。\n平日、週末問わず常にデートに誘われちゃって、ぼっちの時間が懐かしい。\n\nこれはそんな突然リア充になってしまった私の物語だ。";
    private final String storyMale   = "僕はごくごく平凡な男。\n\nある日、「リア充はじめました(仮)」というアプリをインストールしたところ、突然モテ期が止まらなくなった！\n女性からのメッセージや電話なんて月１回もなかった僕が、今では１日に何度もメッセージや電話がかかってきて大忙し。\n平日、週末問わず常にデートのアポが入り、ぼっちの時間が懐かしい。\n\nこれはそんな突然リア充になってしまった僕の物語だ。\n";

    public static synchronized ProfileDetailDialogFragment newInstance(int charaId) {
        ProfileDetailDialogFragment f = new ProfileDetailDialogFragment();
        f.setArguments(createArguments(charaId));
        return f;
    }

    /**
     * Stores -1, which selects the story branch in onCreate and onCreateView instead of a DAO
     * lookup.
     */
    public static synchronized ProfileDetailDialogFragment newInstance() {
        ProfileDetailDialogFragment f = new ProfileDetailDialogFragment();
        f.setArguments(createArguments(-1));
        return f;
    }

    private static Bundle createArguments(int charaId) {
        Bundle b = new Bundle();
        b.putInt(KEY_CHARA_ID, charaId);
        return b;
    }

    private int charaId;
    Characters character;
    private FragmentProfileDetailBinding binding;
    private boolean detailsHidden = false;

    @Inject
    CharactersDao charactersDao;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Must come before onCreate, which calls charactersDao.
        MyApplication.appComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both factories always set arguments, so this read assumes the fragment was built through
        // newInstance.
        charaId = getArguments().getInt(KEY_CHARA_ID);
        // character stays null for -1; onCreateView reads it only in the other branch.
        if (charaId != -1) character = charactersDao.findOne(charaId);
        setStyle(STYLE_NO_FRAME, R.style.FullscreenTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_detail, container, false);
        ButterKnife.bind(this, binding.getRoot());

        // Character
        if (charaId == -1) {
            boolean isMale = PrefUtil.getBoolean("af");
            binding.introductionText.setText(isMale ? storyMale : storyFemale);
        } else {
            binding.introductionText.setText(character.introduction);
        }
        // The same -1 test chooses the user icon back resource or the character's still image.
        int resId = charaId == -1 ? ResourceUtil.getUserIconBackRes() : ResourceUtil.getDrawableResId(character.imgStillFull);
        // The chosen resource is decoded through ResourceUtil with a 1080 by 1548 target and shown
        // as a bitmap.
        Bitmap bmp = ResourceUtil.decodeSampledResource(resId, 1080, 1548);
        binding.characterImage.setImageBitmap(bmp);

        return binding.getRoot();
    }

    @OnClick(R.id.profile_detail_cancel)
    void onCancel() {
        dismiss();
    }

    /** タップで本文の表示・非表示を切り替え */
    @OnClick({R.id.character_image, R.id.root_detail})
    void onTap() {
        // detailsHidden starts false, so the first tap sets GONE and flips it to true, and the
        // second tap sets VISIBLE again.
        binding.introductionBg.setVisibility(detailsHidden ? View.VISIBLE : View.GONE);
        detailsHidden = !detailsHidden;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void dismiss() {
        // Without an activity the call is skipped, so a late tap after detach does nothing.
        if (getActivity() != null) super.dismiss();
    }
}
