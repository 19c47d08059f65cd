/*
 * A frameless dialog that shows one character's name and icon over three voice rows. Tapping a row
 * records the character id, voice number and name in SetAlarmActivity's static fields, moves the
 * visible mark to that row and posts an UpdateUIEvent on the default EventBus; any other click
 * dismisses the dialog. The character id arrives in the arguments bundle from newInstance. The
 * DAOs are injected in onAttach, and onCreate loads the character before onCreateView reads it, so
 * these lifecycle steps must keep this order.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.databinding.FragmentSetVoiceDialogBinding;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.infra.dao.orma.AlarmUrlsDao;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.presentation.activity.SetAlarmActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Choice of one character's alarm voice 1 to 3. The chosen voice goes into SetAlarmActivity's
 * statics and the main view is told (UpdateUIEvent 3).
 */
public class SetVoiceDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Bundle key for the character id. newInstance writes it and onCreate reads it back, so both
     * must use this constant.
     */
    public static final String ARG_CHARA_ID = "chara_id";

    @Inject AlarmUrlsDao alarmUrlsDao;
    @Inject CharactersDao charactersDao;

    public FragmentSetVoiceDialogBinding binding;
    private Characters character;
    private int charaId;

    public static SetVoiceDialogFragment newInstance(int charaId) {
        SetVoiceDialogFragment fragment = new SetVoiceDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CHARA_ID, charaId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here, before onCreate, because onCreate already queries
        // charactersDao.
        MyApplication.appComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when the key is absent, so a fragment made without newInstance looks up
        // character id 0.
        charaId = getArguments().getInt(ARG_CHARA_ID);
        character = charactersDao.findOne(charaId);
        setStyle(STYLE_NO_FRAME, R.style.SetVoiceDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_voice_dialog, container, false);
        binding.charaName.setText(character.name);
        binding.charaIcon.setImageResource(ResourceUtil.getDrawableResId(character.imgStillIcon));
        // voiceCancel has no case of its own in onClick, so its click falls to default and
        // dismisses the dialog.
        binding.voiceCancel.setOnClickListener(this);
        binding.rootVoice1.setOnClickListener(this);
        binding.rootVoice2.setOnClickListener(this);
        binding.rootVoice3.setOnClickListener(this);
        showChosen();
        return binding.getRoot();
    }

    private void showChosen() {
        // The stored voice counts only when SetAlarmActivity's chosen character is this one;
        // otherwise chosen is 0 and all three marks are hidden. Example: characterId 5 with
        // voiceNumber 2 shows only alarmVoice2 in the dialog for character 5, and no mark in the
        // dialog for character 7.
        int chosen = SetAlarmActivity.characterId == charaId ? SetAlarmActivity.voiceNumber : 0;
        binding.alarmVoice1.setVisibility(chosen == 1 ? View.VISIBLE : View.GONE);
        binding.alarmVoice2.setVisibility(chosen == 2 ? View.VISIBLE : View.GONE);
        binding.alarmVoice3.setVisibility(chosen == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_voice1:
                choose(1);
                break;
            case R.id.root_voice2:
                choose(2);
                break;
            case R.id.root_voice3:
                choose(3);
                break;
            // Reached by voiceCancel and by any other view that uses this listener.
            default:
                dismiss();
                break;
        }
    }

    /**
     * Choosing does not dismiss the dialog. showChosen moves the mark at once, and the posted
     * event makes SetVoiceFragment's onUpdateUIEvent redraw its list.
     */
    private void choose(int voiceNumber) {
        SetAlarmActivity.characterId = charaId;
        SetAlarmActivity.voiceNumber = voiceNumber;
        SetAlarmActivity.characterName = character.name;
        showChosen();
        EventBus.getDefault().post(new SetAlarmFragment.UpdateUIEvent(SetAlarmActivity.SET_MODE_VOICE));
    }
}
