/*
 * Lists characters for voice re-download. After injection, the adapter is built from
 * userStatesDao.findByGender() and charactersDao.mapAll(). Tapping a row opens
 * VoiceDownloadDialogFragment with that row's character id, unless a dialog with the same tag is
 * already present.
 */
package jp.co.norlerio.riaju.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.presentation.adapter.VoiceDownloadAdapter;
import jp.co.norlerio.riaju.presentation.fragment.VoiceDownloadDialogFragment;

/**
 * Voice re-download: the characters the user has met; a tap opens the dialog that downloads that
 * character's voices again.
 */
public class VoiceDownloadActivity extends AppCompatActivity {

    @Inject CharactersDao charactersDao;
    @Inject UserStatesDao userStatesDao;

    public static Intent newIntent() {
        return new Intent(MyApplication.getAppContext(), VoiceDownloadActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_download);
        // This comes after setContentView but must come before the DAOs are used below; a DAO left
        // null would throw there.
        MyApplication.appComponent.inject(this);

        // Both queries run once, on the main thread, while the screen is created.
        VoiceDownloadAdapter adapter = new VoiceDownloadAdapter(this, userStatesDao.findByGender(), charactersDao.mapAll());
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The tag stops a double tap from stacking two copies of the dialog.
            if (getSupportFragmentManager().findFragmentByTag("VoiceDownloadDialog") == null) {
                // The character id comes from adapter.getItem(position), so the clicked position
                // must index the adapter's own list.
                VoiceDownloadDialogFragment.newInstance(adapter.getItem(position).getCharacterId())
                        .show(getSupportFragmentManager(), "VoiceDownloadDialog");
            }
        });
    }
}
