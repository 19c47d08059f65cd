/*
 * Lets the user pick voice and alarm clips of one character to download again, then downloads them
 * one at a time with a progress bar on each clip's row. onAttach injects the DAOs, onCreate loads
 * the character's data, and onCreateView builds the rows and registers for EventBus events. Row
 * clicks toggle a marker view, and the marker's visibility is the only record of what is selected.
 * Confirming builds downloadQueue; each DownloadFinishEvent then moves currentIndex to the next
 * entry until the queue is done. A disabled binding.button marks a running download: it freezes
 * the selection and makes Back ask before closing.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.trello.rxlifecycle.components.support.RxDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.DialogUtil;
import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.common.ShowToast;
import jp.co.norlerio.riaju.databinding.FragmentVoiceDownloadDialogBinding;
import jp.co.norlerio.riaju.domain.model.entity.orma.AlarmUrls;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.domain.model.vo.CharaVoiceUrl;
import jp.co.norlerio.riaju.infra.dao.orma.AlarmUrlsDao;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.orma.VoiceUrlsDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.network.ProgressResponseBody;
import jp.co.norlerio.riaju.infra.network.ProgressVoiceDownload;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

import timber.log.Timber;

public class VoiceDownloadDialogFragment extends RxDialogFragment implements View.OnClickListener {
    public static final String ARG_CHARA_ID = "chara_id";

    private FragmentVoiceDownloadDialogBinding binding;
    /**
     * Created in onCreate and used to post progress updates into the UI; onProgress skips all work
     * while it is still null.
     */
    private Handler handler;

    @Inject
    CharactersDao charactersDao;
    @Inject
    UserStatesDao userStatesDao;
    @Inject
    AlarmUrlsDao alarmUrlsDao;
    @Inject
    VoiceUrlsDao voiceUrlsDao;

    /**
     * Loaded once in onCreate; onCreateView and the selection methods read these without reloading
     * them.
     */
    private Characters character;
    private UserStates userStates;
    private List<AlarmUrls> alarmUrls;
    private List<VoiceUrls> voiceUrls;
    private int charaId;

    /**
     * Views of the row whose clip is downloading now, chosen by showProgressViews for each queued
     * item.
     */
    private ProgressBar progressBar;
    private TextView progressText;

    /**
     * Filled by buildSelectionSummary: selected voice entries first, then alarm entries, each in
     * the order the DAO lists return them.
     */
    private List<CharaVoiceUrl> downloadQueue = new ArrayList<>();
    /**
     * Index of the last queue entry, so the queue is finished once currentIndex goes past it; an
     * empty queue gives -1.
     */
    private int lastIndex;
    private int currentIndex;

    /**
     * The character id travels in the arguments bundle, so it survives the fragment being
     * recreated and onCreate reads it from there.
     */
    public static synchronized VoiceDownloadDialogFragment newInstance(int charaId) {
        VoiceDownloadDialogFragment fragment = new VoiceDownloadDialogFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_CHARA_ID, charaId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before onCreate, because onCreate calls the injected DAOs at once.
        MyApplication.appComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The four lookups run synchronously here, so onCreateView can use character and
        // userStates straight away.
        charaId = getArguments().getInt(ARG_CHARA_ID);
        character = charactersDao.findOne(charaId);
        userStates = userStatesDao.findByCharacterId(charaId);
        alarmUrls = alarmUrlsDao.findAll(charaId);
        voiceUrls = voiceUrlsDao.findAll(charaId);

        handler = new Handler();
        setStyle(STYLE_NO_FRAME, R.style.ProfileDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_voice_download_dialog, container, false);
        // Paired with the unregister in onDestroyView, so finish events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);

        binding.charaName.setText(character.name);
        binding.charaIcon.setImageResource(ResourceUtil.getDrawableResId(character.imgStillFull));

        // alarm voices are only offered from tel stage 4 on
        if (userStates.getTelStage() >= 4) {
            binding.line8.setVisibility(View.VISIBLE);
            binding.alarmLine1.setVisibility(View.VISIBLE);
            binding.alarmLine2.setVisibility(View.VISIBLE);
            binding.alarmLine3.setVisibility(View.VISIBLE);
            binding.voiceRow9.setVisibility(View.VISIBLE);
            binding.voiceRow10.setVisibility(View.VISIBLE);
            binding.voiceRow11.setVisibility(View.VISIBLE);
        }

        binding.setListener(this);

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Only the Back key is consumed and sent to handleCancel; returning false for other
            // keys lets the dialog handle them as usual.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                boolean handled = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    handleCancel();
                    handled = true;
                }

                return handled;
            });
        }

        return binding.getRoot();
    }

    /**
     * Shows the row's progress views before the download begins, so progressBar and progressText
     * point at the right row when the first progress callback arrives.
     */
    private void startDownload(CharaVoiceUrl url) {
        showProgressViews(url);
        ProgressVoiceDownload.download(url, progressListener);
    }

    final ProgressResponseBody.ProgressListener progressListener = new ProgressResponseBody.ProgressListener() {
        @Override
        public void onProgress(long bytesRead, long totalBytesRead, long contentLength) {
            // Multiplying before dividing keeps the percentage exact in integer math: 512 of 2048
            // bytes gives 100*512/2048 = 25, whereas 512/2048 alone would give 0.
            int progress = (int) (100L * totalBytesRead / contentLength);

            if (handler != null) {
                // The bar counts bytes: its max is the content length, and updateProgress adds
                // each chunk's bytesRead to it.
                progressBar.setMax((int) contentLength);
                handler.post(() -> updateProgress(bytesRead, progress));
            }
        }

        void updateProgress(long bytesRead, int progress) {
            progressBar.incrementProgressBy((int) bytesRead);
            progressText.setText(progress + "%");
        }
    };

    /**
     * Carries the result of one queued download; onDownloadFinishEvent receives it on the main
     * thread.
     */
    public static class DownloadFinishEvent {
        public boolean succeeded;

        public DownloadFinishEvent(boolean succeeded) {
            this.succeeded = succeeded;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadFinishEvent(DownloadFinishEvent event) {
        // On success the finished row's progress views are hidden before moving on, and the next
        // row's views are shown by startDownload.
        if (event.succeeded) {
            currentIndex++;
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);

            // With a queue of three, lastIndex is 2, so the event that raises currentIndex to 3
            // ends the run with a toast and closes the dialog.
            if (currentIndex > lastIndex) {
                ShowToast.showMessage("再ダウンロード完了");
                dismiss();
            } else {
                startDownload(downloadQueue.get(currentIndex));
            }
        } else {
            // On failure currentIndex does not advance; the message dialog's listener closes this
            // dialog through onCloseClick.
            DialogUtil.showCancelableDialog("通信環境の良い場所で再度お試しください。", getActivity(), false, (dialog, which) -> onCloseClick(dialog, which));
        }
    }

    void onCloseClick(DialogInterface dialog, int which) {
        dismiss();
    }

    /**
     * Returns an empty string when nothing is selected. Otherwise it rebuilds downloadQueue and
     * returns a summary such as "ボイス1,3\nアラーム2" for voices 1 and 3 and alarm 2, or only the alarm
     * line when no voice is chosen.
     */
    private String buildSelectionSummary() {
        StringBuilder voiceDesc = new StringBuilder();
        voiceDesc.append("ボイス");
        StringBuilder alarmDesc = new StringBuilder();
        alarmDesc.append("アラーム");

        ArrayList<Integer> voiceIndices = getSelectedVoiceIndices();
        ArrayList<Integer> alarmIndices = getSelectedAlarmIndices();
        if (voiceIndices.size() == 0 && alarmIndices.size() == 0) {
            return "";
        } else {
            // The queue is rebuilt on each confirm attempt, so entries from an earlier summary are
            // not kept.
            downloadQueue.clear();

            if (voiceIndices.size() == 0) {
                voiceDesc.setLength(0); // clear
                voiceDesc.trimToSize();
            } else {
                for (int index : voiceIndices) {
                    voiceDesc.append(String.format(Locale.US, "%d,", index));
                }

                // A voice entry is queued when its chatCount equals a selected row number from 1
                // to 8; with no scheduler this chain runs synchronously, so the queue is complete
                // before lastIndex is set.
                Observable.from(voiceUrls)
                        .filter(voiceUrls -> voiceIndices.indexOf(voiceUrls.chatCount) != -1)
                        .map(voiceUrls -> createVoiceUrl(voiceUrls))
                        .subscribe(charaVoiceUrl -> addVoiceUrl(charaVoiceUrl));
            }

            if (alarmIndices.size() == 0) {
                alarmDesc.setLength(0); // clear
                alarmDesc.trimToSize();
            } else {
                for (int index : alarmIndices) {
                    alarmDesc.append(String.format(Locale.US, "%d,", index));
                }

                // An alarm entry is queued when its userId equals a selected alarm row number from
                // 1 to 3.
                Observable.from(alarmUrls)
                        .filter(alarmUrls -> alarmIndices.indexOf(alarmUrls.userId) != -1)
                        .map(alarmUrls -> createAlarmUrl(alarmUrls))
                        .subscribe(charaVoiceUrl -> addAlarmVoiceUrl(charaVoiceUrl));
            }
            lastIndex = downloadQueue.size() - 1;

            // Each builder ends with a trailing comma from the loops above, and deleteCharAt
            // removes it; an empty builder is skipped so that no character is deleted from it.
            return (voiceDesc.length() == 0 ? alarmDesc.deleteCharAt(alarmDesc.length() - 1).toString(): voiceDesc.deleteCharAt(voiceDesc.length() - 1).toString()
                    + (alarmDesc.length() == 0 ? "" : "\n" + alarmDesc.deleteCharAt(alarmDesc.length() - 1).toString()));
        }
    }

    CharaVoiceUrl createVoiceUrl(VoiceUrls voiceUrls) {
        return CharaVoiceUrl.create(charaId, voiceUrls.chatCount, voiceUrls.getOggFileName());
    }

    void addVoiceUrl(CharaVoiceUrl charaVoiceUrl) {
        downloadQueue.add(charaVoiceUrl);
    }

    /**
     * Alarm entries are built with createDownloaded, and showProgressViews reads the resulting
     * downloaded flag to pick the alarm row's views.
     */
    CharaVoiceUrl createAlarmUrl(AlarmUrls alarmUrls) {
        return CharaVoiceUrl.createDownloaded(charaId, alarmUrls.userId, alarmUrls.getOggFileName());
    }

    void addAlarmVoiceUrl(CharaVoiceUrl charaVoiceUrl) {
        downloadQueue.add(charaVoiceUrl);
    }

    @Override
    public void onClick(View v) {
        // Every click, selection toggles and the download button alike, is ignored while the
        // button is disabled, which onRetryClick does when downloads start.
        if (binding.button.isEnabled()) {
            switch (v.getId()) {
                case R.id.root_voice1:
                    // Each row click toggles its marker view, and getSelectedVoiceIndices and
                    // getSelectedAlarmIndices later read these markers as the selection.
                    binding.alarmVoice1.setVisibility(binding.alarmVoice1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    break;
                case R.id.root_voice2:
                    binding.alarmVoice2.setVisibility(binding.alarmVoice2.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    break;
                case R.id.root_voice3:
                    binding.alarmVoice3.setVisibility(binding.alarmVoice3.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    break;
                case R.id.root_voice4:
                    binding.alarmVoice4.setVisibility(binding.alarmVoice4.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    break;
                case R.id.root_voice5:
                    binding.alarmVoice5.setVisibility(binding.alarmVoice5.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    break;
                case R.id.root_voice6:
                    binding.alarmVoice6.setVisibility(binding.alarmVoice6.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    break;
                case R.id.root_voice7:
                    binding.alarmVoice7.setVisibility(binding.alarmVoice7.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    break;
                case R.id.root_voice8:
                    binding.alarmVoice8.setVisibility(binding.alarmVoice8.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    break;
                case R.id.root_alarm_voice1:
                    binding.alarmAlarmVoice1.setVisibility(binding.alarmAlarmVoice1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    break;
                case R.id.root_alarm_voice2:
                    binding.alarmAlarmVoice2.setVisibility(binding.alarmAlarmVoice2.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    break;
                case R.id.root_alarm_voice3:
                    binding.alarmAlarmVoice3.setVisibility(binding.alarmAlarmVoice3.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    break;
                case R.id.do_download:
                    if (!ensureActivityAttached()) {
                        break;
                    }

                    // This call also fills downloadQueue, so the confirm dialog below starts the
                    // download from a queue matching the summary it shows.
                    String desc = buildSelectionSummary();
                    if (desc.equals("")) {
                        DialogUtil.showMessageDialog("選択されていません", getActivity());
                    } else {
                        DialogUtil.showTitledConfirmDialog(getActivity(), "以下の音声をダウンロードします", desc, (dialog, which) -> onRetryClick(dialog, which));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs when the confirm dialog's listener fires; it disables the button to lock the selection
     * and starts at currentIndex.
     */
    void onRetryClick(DialogInterface dialog, int which) {
        try {
            if (getActivity() != null) {
                binding.button.setEnabled(false);
                startDownload(downloadQueue.get(currentIndex));
            }
        } catch (IndexOutOfBoundsException e) {
            BugReporter.logThrowable(e);
            ShowToast.showMessage("お手数ですがもう一度やり直してください");
            dismiss();
        }
    }

    /**
     * Row n adds the number n when its marker is visible, giving the numbers in ascending order.
     */
    private ArrayList<Integer> getSelectedVoiceIndices() {
        ArrayList<Integer> indices = new ArrayList<>();

        if (binding.alarmVoice1.getVisibility() == View.VISIBLE)
            indices.add(1);
        if (binding.alarmVoice2.getVisibility() == View.VISIBLE)
            indices.add(2);
        if (binding.alarmVoice3.getVisibility() == View.VISIBLE)
            indices.add(3);
        if (binding.alarmVoice4.getVisibility() == View.VISIBLE)
            indices.add(4);
        if (binding.alarmVoice5.getVisibility() == View.VISIBLE)
            indices.add(5);
        if (binding.alarmVoice6.getVisibility() == View.VISIBLE)
            indices.add(6);
        if (binding.alarmVoice7.getVisibility() == View.VISIBLE)
            indices.add(7);
        if (binding.alarmVoice8.getVisibility() == View.VISIBLE)
            indices.add(8);

        return indices;
    }

    private ArrayList<Integer> getSelectedAlarmIndices() {
        ArrayList<Integer> indices = new ArrayList<>();

        // Below tel stage 4 the alarm rows stay hidden, so no alarm number is returned whatever
        // the markers show.
        if (userStates.getTelStage() >= 4) {
            if (binding.alarmAlarmVoice1.getVisibility() == View.VISIBLE)
                indices.add(1);
            if (binding.alarmAlarmVoice2.getVisibility() == View.VISIBLE)
                indices.add(2);
            if (binding.alarmAlarmVoice3.getVisibility() == View.VISIBLE)
                indices.add(3);
        }

        return indices;
    }

    /**
     * Voice ids 1 to 3 exist for both voice and alarm rows, so the downloaded flag decides which
     * of the two sets of views to use; ids 4 to 8 exist only as voice rows.
     */
    private void showProgressViews(CharaVoiceUrl url) {
        switch (url.voiceId) {
            case 1:
                progressBar = url.downloaded ? binding.alarmProgressbar1 : binding.progressbar1;
                progressText = url.downloaded ? binding.alarmProgressText1 : binding.progressText1;
                break;
            case 2:
                progressBar = url.downloaded ? binding.alarmProgressbar2 : binding.progressbar2;
                progressText = url.downloaded ? binding.alarmProgressText2 : binding.progressText2;
                break;
            case 3:
                progressBar = url.downloaded ? binding.alarmProgressbar3 : binding.progressbar3;
                progressText = url.downloaded ? binding.alarmProgressText3 : binding.progressText3;
                break;
            case 4:
                progressBar = binding.progressbar4;
                progressText = binding.progressText4;
                break;
            case 5:
                progressBar = binding.progressbar5;
                progressText = binding.progressText5;
                break;
            case 6:
                progressBar = binding.progressbar6;
                progressText = binding.progressText6;
                break;
            case 7:
                progressBar = binding.progressbar7;
                progressText = binding.progressText7;
                break;
            case 8:
                progressBar = binding.progressbar8;
                progressText = binding.progressText8;
                break;
            // Any other id leaves the views chosen for the previous item in place.
            default:
                break;
        }

        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
    }

    /**
     * When the fragment is no longer attached, the dialog is closed and the caller stops, because
     * the dialogs that follow need an activity.
     */
    private boolean ensureActivityAttached() {
        if (getActivity() == null) {
            dismiss();
            return false;
        }

        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here means finish events that arrive after the view is gone are not
        // delivered to the fragment's stale bindings.
        EventBus.getDefault().unregister(this);

        // The cancel confirm dialog is closed and dropped with the view, and showCancelConfirm
        // builds a new one on its next call.
        if (cancelDialog != null) {
            if (cancelDialog.isShowing()) {
                cancelDialog.dismiss();
            }
        }
        cancelDialog = null;
    }

    /**
     * Built on first use by showCancelConfirm and reused after that; onDestroyView clears it.
     */
    private AlertDialog cancelDialog;
    private void showCancelConfirm() {
        // The isShowing check below keeps repeated Back presses from showing the same dialog more
        // than once.
        if (cancelDialog == null) {
            cancelDialog = DialogUtil.createConfirmDialog(getActivity(), "ダウンロードを中断しますか？", cancelClickListener);
        }

        if (!cancelDialog.isShowing()) {
            cancelDialog.show();
        }
    }

    private DialogInterface.OnClickListener cancelClickListener = (dialog, which) -> onCancelConfirm(dialog, which);
    void onCancelConfirm(DialogInterface dialog, int which) {
        dismiss();
    }

    /**
     * Reached from the Back key. While a download is running (button disabled) and the fragment is
     * attached, the user must confirm first; otherwise the dialog closes right away.
     */
    public void handleCancel() {
        if (binding.button != null && !binding.button.isEnabled() && getActivity() != null) {
            showCancelConfirm();
            Timber.i("showCancelDialog");
        } else {
            dismiss();
            Timber.i("dismiss");
        }
    }

    /**
     * When the fragment has no activity this does nothing, so every internal dismiss call is safe
     * to make after detachment.
     */
    @Override
    public void dismiss() {
        if (getActivity() != null) {
            super.dismiss();
        }
    }
}
