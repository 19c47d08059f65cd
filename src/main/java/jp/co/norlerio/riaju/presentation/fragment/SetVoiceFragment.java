/*
 * A list of the user's characters for picking an alarm voice, driven by AlarmVoiceAdapter. The
 * adapter also holds the download state: playingCharacterId, which is -1 when idle, and
 * downloadProgress. Tapping a ready character opens SetVoiceDialogFragment. Tapping one at stage 4
 * or higher starts a chain in which downloadNext fetches one voice and each DownloadFinishEvent
 * either requests the next voice or ends the chain. The fragment registers on EventBus in
 * onCreateView and unregisters in onDestroyView, so it receives events only while its view exists.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.ShowToast;
import jp.co.norlerio.riaju.domain.model.entity.orma.AlarmUrls;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.domain.model.vo.CharaVoiceUrl;
import jp.co.norlerio.riaju.infra.dao.orma.AlarmUrlsDao;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.network.ProgressVoiceDownload;
import jp.co.norlerio.riaju.presentation.adapter.AlarmVoiceAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
ボイス設定
 */
public class SetVoiceFragment extends Fragment implements AdapterView.OnItemClickListener {
    @Inject UserStatesDao userStatesDao;
    @Inject AlarmUrlsDao alarmUrlsDao;
    @Inject CharactersDao charactersDao;

    public AlarmVoiceAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MyApplication.appComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the ListView itself; the cast depends on that.
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_set_voice, container, false);
        // The three lookups run again each time the view is created: user states via findByGender,
        // alarm URLs grouped by id, and all characters as a map.
        adapter = new AlarmVoiceAdapter(getContext(), userStatesDao.findByGender(),
                alarmUrlsDao.groupById(), charactersDao.mapAll());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Registering here pairs with the unregister in onDestroyView, so each new view registers
        // exactly once.
        EventBus.getDefault().register(this);
        return listView;
    }

    /**
     * A ready character opens the choice of its three voices; one that has reached the call stage
     * downloads its alarm voices first; any other is still locked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserStates userState = adapter.getItem(position);
        int characterId = userState.getCharacterId();
        if (adapter.isVoiceReady(characterId)) {
            SetVoiceDialogFragment.newInstance(characterId).show(getFragmentManager(), "SetVoiceDialogFragment");
        } else if (userState.getTelStage() >= 4) {
            // Only one character downloads at a time: taps while playingCharacterId is set are
            // ignored, even on another row. The id is set and progress reset to 0 before
            // notifyDataSetChanged, so the row redraws in its downloading state from the start.
            if (adapter.playingCharacterId == -1) {
                adapter.playingCharacterId = characterId;
                adapter.downloadProgress = 0;
                adapter.notifyDataSetChanged();
                downloadNext();
            }
        } else {
            ShowToast.showMessage("このボイスはまだ解放されていません");
        }
    }

    /** Downloads the next of the character's three alarm voices (downloadProgress counts them). */
    private void downloadNext() {
        // downloadProgress indexes the character's URL list, taking 0, then 1, then 2. The list
        // must have at least downloadProgress+1 entries or get throws.
        AlarmUrls alarmUrl = adapter.getAlarmUrls(adapter.playingCharacterId).get(adapter.downloadProgress);
        // The progress callback does nothing. The chain advances only from onDownloadFinishEvent.
        ProgressVoiceDownload.download(CharaVoiceUrl.createDownloaded(adapter.playingCharacterId,
                alarmUrl.alarmId, alarmUrl.getOggFileName()), (bytesRead, totalBytesRead, contentLength) -> { });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadFinishEvent(VoiceDownloadDialogFragment.DownloadFinishEvent event) {
        // An event that arrives while no chain is running here (playingCharacterId -1) is ignored,
        // so this list's state is not touched.
        if (adapter.playingCharacterId == -1) {
            return;
        }
        // The pre-increment runs only on success. Example: after the first success
        // downloadProgress goes from 0 to 1, and 1 < 3 fetches the next voice; after the third
        // success it reaches 3 and the chain ends. A failure leaves the counter unchanged and
        // stops the chain.
        if (event.succeeded && ++adapter.downloadProgress < 3) {
            downloadNext();
        } else {
            if (!event.succeeded) {
                ShowToast.showMessage("ダウンロードに失敗しました");
            }
            // Ready state is rechecked after a full success and after a failure alike. The id is
            // then cleared so that new taps are accepted.
            adapter.refreshVoiceReady(adapter.playingCharacterId);
            adapter.playingCharacterId = -1;
        }
        // Runs on both branches, so the row shows either the next step or the finished state.
        adapter.notifyDataSetChanged();
    }

    /** A voice chosen in the dialog shows its label on the row. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUIEvent(SetAlarmFragment.UpdateUIEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
