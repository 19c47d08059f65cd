/*
 * Runs the main tabbed screen: a ViewPager filled by MyPagerAdapter, a tab strip bound to it, and
 * a toolbar whose title comes from tabTitles at the static selectedTabIndex. The index is updated
 * on page selection and applied to the pager on each resume. Launch and new intents, lifecycle
 * callbacks and activity results are forwarded to TabPresenter. The static intent factories put
 * their arguments under the extra keys "a", "b" and "c" for the presenter to read.
 */
package jp.co.norlerio.riaju.presentation.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import hugo.weaving.DebugLog;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.databinding.ActivityTabBinding;
import jp.co.norlerio.riaju.presentation.adapter.MyPagerAdapter;
import jp.co.norlerio.riaju.presentation.presenter.activity.TabPresenter;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab3Presenter;

import org.greenrobot.eventbus.EventBus;

public class TabActivity extends AppCompatActivity {
    /**
     * Only REQUEST_REFRESH is checked here, and only with RESULT_OK, where it triggers
     * refreshUseCase; every result still goes to the presenter first.
     */
    public static final int REQUEST_CODE_ONE = 111;
    public static final int REQUEST_REFRESH = 222;

    public ActivityTabBinding binding;
    public TabPresenter presenter;
    public MyPagerAdapter pagerAdapter;

    /**
     * Indexed by page position, so selectedTabIndex must stay within 0 to 4 or setTitle throws
     * ArrayIndexOutOfBoundsException.
     */
    private final String[] tabTitles = new String[] {
            "電話帳", "トーク", "タイムライン", "目覚ましボイス", "その他"
    };

    public static Intent newIntent() {
        return new Intent(MyApplication.getAppContext(), TabActivity.class);
    }

    /**
     * Static, so it survives across instances: it is 0 before any assignment, set to 1 by two
     * factories and by onDestroy, and set to the position on each page change.
     */
    public static int selectedTabIndex;

    /**
     * Adds NEW_TASK and CLEAR_TOP and stores the flag under extra "a".
     */
    public static Intent newIntentWithFlags(boolean isSystemRequest) {
        return new Intent(MyApplication.getAppContext(), TabActivity.class)
                .addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("a", isSystemRequest);
    }

    /**
     * Sets the static index to 1 and stores idx under "b"; the title and onResume's setCurrentItem
     * use the static value.
     */
    public static Intent newIntentForTab(boolean isSystemRequest, int idx) {
        selectedTabIndex = 1;
        return newIntentWithFlags(isSystemRequest)
                .putExtra("b", idx);
    }

    /**
     * Stores -1 under "b" and the name under "c".
     */
    public static Intent newIntentForTabName(boolean isSystemRequest, String tabName) {
        selectedTabIndex = 1;
        return newIntentWithFlags(isSystemRequest)
                .putExtra("b", -1).putExtra("c", tabName);
    }

    @DebugLog
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tab);

        // The title is set from the static index before the pager exists.
        binding.toolbar.setTitle(tabTitles[selectedTabIndex]);
        setSupportActionBar(binding.toolbar);

        presenter = new TabPresenter(TabActivity.this);

        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.pager.setAdapter(pagerAdapter);

        binding.tabs.setViewPager(binding.pager);
        // Each page change stores the position, retitles the toolbar and asks the presenter for an
        // interstitial ad.
        binding.tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedTabIndex = position;
                binding.toolbar.setTitle(
                        tabTitles[selectedTabIndex]);
                presenter.showInterstitialAd();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The launch intent is handled only after the pager and tabs are set up.
        presenter.handleLaunchIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Recreates the presenter if it is missing before forwarding the intent.
        if (presenter == null)
            presenter = new TabPresenter(this);
        presenter.handleLaunchIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume jumps the pager to the stored index and calls presenter.onCreate.
        binding.pager.setCurrentItem(selectedTabIndex);
        presenter.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);

        /* リフレッシュが必要な場合のみ受け取る */
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_REFRESH:
                    presenter.refreshUseCase();
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Posts DestroyActionModeEvent while the flag is set, but still falls through to
            // super, so the default back handling also runs.
            if (Tab3Presenter.actionModeActive) {
                EventBus.getDefault().post(
                        new Tab3Presenter.DestroyActionModeEvent());
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Reset to 1, so the next onCreate titles the toolbar from index 1.
        selectedTabIndex = 1;
        // Failures from destroying the ad view are reported to BugReporter rather than thrown out
        // of onDestroy.
        try {
            binding.adLayout.adView.destroy();
        } catch (Exception e) { BugReporter.logThrowable(e); }
    }
}
