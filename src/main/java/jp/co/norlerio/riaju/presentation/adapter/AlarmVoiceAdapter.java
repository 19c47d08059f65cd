/*
 * Fills a list of alarm-voice rows, one per UserStates entry, each showing a character's icon and
 * name and a status icon that tells whether its three alarm files are on disk, can be downloaded,
 * or are locked. The constructor builds a readiness map keyed by character id once. getView reads
 * that map, the public playingCharacterId and downloadProgress fields, and the static selection
 * held by SetAlarmActivity. After a download, refreshVoiceReady recomputes one character's entry
 * so the next getView shows the new state.
 */
package jp.co.norlerio.riaju.presentation.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.CharacterUtil;
import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.common.UrlToFilePathUtil;
import jp.co.norlerio.riaju.databinding.FragmentSetVoiceRowBinding;
import jp.co.norlerio.riaju.domain.model.entity.orma.AlarmUrls;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.infra.file.FileUtil;
import jp.co.norlerio.riaju.presentation.activity.SetAlarmActivity;

import timber.log.Timber;

public class AlarmVoiceAdapter extends ArrayAdapter<UserStates> {
    private List<UserStates> userStates;
    private Map<Integer, Characters> characters;
    private Map<Integer, List<AlarmUrls>> alarmUrls;
    /**
     * Filled for every listed character by the constructor; isVoiceReady and getView unbox the
     * value, so an id that was never added throws NullPointerException.
     */
    private Map<Integer, Boolean> voiceReady = new HashMap<>();
    private LayoutInflater inflater;

    /**
     * Zero-pads to two digits, so voice number 3 is shown with the suffix 03.
     */
    private final String voiceNumberFormat = "ボイス%02d";
    /**
     * Only the row whose character id equals this shows the progress bar; -1 matches no row unless
     * some character has id -1.
     */
    public int playingCharacterId = -1;
    /**
     * Drawn against a bar whose maximum is 3, so a value of 2 fills two thirds of it.
     */
    public int downloadProgress;

    public AlarmVoiceAdapter(Context context, List<UserStates> objects, Map<Integer, List<AlarmUrls>> alarmUrls, Map<Integer, Characters> characters) {
        super(context, R.layout.fragment_set_voice_row, objects);
        this.userStates = objects;
        this.characters = characters;
        this.alarmUrls = alarmUrls;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A character counts as ready only when its tel stage is at least 4 and all three files
        // exist; below stage 4 the file check is skipped, so alarmUrls needs no entry for it.
        for (UserStates userState : userStates) {
            boolean status = false;
            if (userState.getTelStage() >= 4) {
                status = hasAllFiles(alarmUrls.get(userState.getCharacterId()));
            }
            voiceReady.put(userState.getCharacterId(), status);
        }
    }

    @Override
    public int getCount() {
        return userStates.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FragmentSetVoiceRowBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_voice_row, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);

            // Set only when the row is inflated; recycled rows keep this maximum, which matches
            // the three files hasAllFiles checks.
            binding.progressBar.setMax(3);
        } else {
            binding = (FragmentSetVoiceRowBinding) convertView.getTag();
        }

        UserStates userState = getItem(position);

        Timber.i("character_id %d", userState.getCharacterId());
        // characters must hold every listed character id, else this log call and the icon lookup
        // below throw.
        Timber.i(characters.get(userState.getCharacterId()).name);

        // Hidden on every bind because a recycled row may still show the label of another
        // character.
        binding.voiceSelect.setVisibility(View.GONE);
        binding.phonebookThumb.setImageResource(ResourceUtil.getDrawableResId(characters.get(userState.getCharacterId()).imgStillIcon));
        binding.characterName.setText(CharacterUtil.getKanjiName(userState.getCharacterId()));
        if (playingCharacterId == userState.getCharacterId()) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.progressBar.setProgress(downloadProgress);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }

        // Three states: a ready voice gets the arrow, a character at stage 4 or above with missing
        // files gets the download icon, and any other character gets the lock.
        if (voiceReady.get(userState.getCharacterId())) {
            binding.voiceStatus.setImageResource(R.drawable.ic_voice_arrow_right);
            if (userState.getCharacterId() == SetAlarmActivity.characterId && SetAlarmActivity.voiceNumber != 0) {
                binding.voiceSelect.setVisibility(View.VISIBLE);
                binding.voiceSelect.setText(
                        String.format(Locale.US, voiceNumberFormat, SetAlarmActivity.voiceNumber));
            }
        } else {
            if (userState.getTelStage() >= 4) {
                binding.voiceStatus.setImageResource(R.drawable.ic_voice_download);
            } else {
                binding.voiceStatus.setImageResource(R.drawable.ic_alarm_locked);
            }
        }

        return convertView;
    }

    public List<AlarmUrls> getAlarmUrls(int characterId) {
        return alarmUrls.get(characterId);
    }

    public void refreshVoiceReady(int characterId) {
        voiceReady.put(characterId, hasAllFiles(alarmUrls.get(characterId)));
    }

    public boolean isVoiceReady(int characterId) {
        return voiceReady.get(characterId);
    }

    /**
     * Expects at least three URLs and checks only the first three; && stops at the first missing
     * file, so the later ones are not checked.
     */
    private boolean hasAllFiles(List<AlarmUrls> urls) {
        return FileUtil.alarmFileExists(UrlToFilePathUtil.toFilePath(urls.get(0).getOggFileName())) &&
                FileUtil.alarmFileExists(UrlToFilePathUtil.toFilePath(urls.get(1).getOggFileName())) &&
                FileUtil.alarmFileExists(UrlToFilePathUtil.toFilePath(urls.get(2).getOggFileName()));
    }
}
