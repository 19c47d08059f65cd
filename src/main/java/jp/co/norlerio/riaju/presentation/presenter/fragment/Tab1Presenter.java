/*
 * Builds and maintains the first tab's list: the user's states from a Realm query, with up to four
 * ad rows mixed in. start registers for EventBus events, starts the variable and steady ad fetches
 * and attaches a Realm change listener, and stop undoes the registration and listener, so each
 * start needs a matching stop. Each Realm change or refresh rebuilds items from scratch and
 * reinserts the ads, using a placeholder row for any ad that has not loaded yet. When a fetch
 * finishes on the main thread, its callback swaps the placeholder for the real ad and notifies the
 * fragment's adapter.
 */
package jp.co.norlerio.riaju.presentation.presenter.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.common.ActivityTransitionUtils;
import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.common.StampUtil;
import jp.co.norlerio.riaju.common.ad.VideoAdUtil;
import jp.co.norlerio.riaju.common.event.FragmentTransitionEvent;
import jp.co.norlerio.riaju.common.event.StampLadyEvent;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.domain.model.vo.RiajuAd;
import jp.co.norlerio.riaju.domain.model.vo.ThirdPartyAd;
import jp.co.norlerio.riaju.presentation.fragment.Tab1Fragment;
import jp.co.norlerio.riaju.usecase.fragment.Tab1UseCase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class Tab1Presenter implements FragmentPresenter {

    /**
     * Filled during the constructor's inject call; nothing may read it before that call.
     */
    @Inject
    Tab1UseCase useCase;
    private Tab1Fragment fragment;
    private Map<Integer, Characters> characters;
    /**
     * getItems hands out this same instance, and every rebuild clears and refills it rather than
     * replacing it, so references held by callers stay current.
     */
    private List<UserStates> items = new ArrayList<>();
    /**
     * Null until start runs; reloadItems and stop dereference it, so calling refresh or stop
     * before start throws.
     */
    private RealmResults<UserStates> userStates;
    /**
     * Held in a field so stop can remove the exact listener instance that start added.
     */
    private final RealmChangeListener<RealmResults<UserStates>> changeListener = results -> onUserStatesChanged(results);
    /**
     * Index of the steady ad row, used both in insertAds and when its placeholder is replaced.
     */
    private final int defaultPosition = 3;

    public Tab1Presenter(Tab1Fragment fragment) {
        this.fragment = fragment;
        // Injection has to happen before useCase is read on the next line.
        MyApplication.appComponent.inject(this);
        this.characters = useCase.getCharacters();
    }

    @Override
    public void start() {
        EventBus.getDefault().register(this);
        // Fetches start before the query. A fetch that finishes before any placeholder exists only
        // stores its ad, and the next rebuild uses that stored ad directly.
        loadSteadyAd();
        loadVariableAd();
        userStates = useCase.getUserStates();
        userStates.addChangeListener(changeListener);
    }

    @Override
    public void refresh() {
        reloadItems();
    }

    public void release() {

    }

    @Override
    public void stop() {
        EventBus.getDefault().unregister(this);
        userStates.removeChangeListener(changeListener);
    }

    public List<UserStates> getItems() {
        return items;
    }

    public Map<Integer, Characters> getCharacters() {
        return characters;
    }

    void onUserStatesChanged(RealmResults results) {
        reloadItems();
    }

    private void reloadItems() {
        Timber.i("Robot Tab1 ChangeListener UserStates");
        // User rows go in first and ads after, because insertAds computes every ad position from
        // the current list size.
        items.clear();
        items.addAll(userStates);
        insertAds();
        fragment.adapter.notifyDataSetChanged();
    }

    /**
     * Only modes 0 and 2 act; any other mode is ignored. Any exception, such as a failed activity
     * start, is logged instead of propagating.
     */
    public void onItemClick(UserStates userStates) {
        try {
            switch (userStates.mode) {
                // 普通のキャラクター
                case 0:
                    EventBus.getDefault().post(FragmentTransitionEvent.createTab1(userStates.getCharacterId()));
                    break;
                // サードパーティ
                case 2:
                    // Id 400 is the ad-lady row; it plays a video ad instead of opening a link.
                    if (userStates.getCharacterId() == 400) {
                        VideoAdUtil.showVideoAd(fragment.getActivity());
                    }
                    else if (!TextUtils.isEmpty(userStates.linkUrl)) {
                        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(userStates.linkUrl)));
                        ActivityTransitionUtils.overrideVerticalOpen(fragment.getActivity());
                    }
                    break;
            }
        } catch (Exception e) {
            BugReporter.logThrowable(e);
        }
    }

    private int indexOfAdLady() {
        // The lookup goes through indexOf, so it relies on UserStates equality matching a row
        // built by ofCharacter(400) against rows built by ofStory(400).
        return items.indexOf(UserStates.ofCharacter(400));
    }

    private boolean hasAdLady() {
        return indexOfAdLady() != -1;
    }

    /**
     * 可変的な広告を挿入する位置をランダムに決める
     */
    private int randomVariableAdPosition() {
        // Candidates depend on userStates, not items. With zero or one user rows the ad goes to
        // index 0 or 1, otherwise to 0, 1 or 2. Example: with the ad lady at index 0, a draw of 0
        // becomes 1, so the lady keeps the top.
        List ramdom = Arrays.asList(
                userStates.size() <= 1
                        ? new Integer[]{0, 1}
                        : new Integer[]{0, 1, 2}
        );

        // シャッフルして一つ取り出す
        Collections.shuffle(ramdom);
        int randomMode = (int) ramdom.get(0);

        // 広告レディーがいる場合は先頭を避ける
        if (hasAdLady() && randomMode == 0) {
            randomMode = 1;
        }

        return randomMode;
    }

    /**
     * Runs on the main thread, like the fetch callbacks, so items and the adapter are only touched
     * there. A remove event drops the lady row if present; otherwise the row is added at the top
     * only if missing, so repeated events never duplicate it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStampLadyEvent(StampLadyEvent event) {
        if (event.isRemove) {
            Timber.i("30分後に出現許可");
            if (hasAdLady()) {
                Timber.i("これからRemove");
                items.remove(indexOfAdLady());
                fragment.adapter.notifyDataSetChanged();
            }
        } else if (!hasAdLady()) {
            Timber.i("これからadd");
            items.add(0, UserStates.ofStory(400));
            fragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * リストに広告を挿入する
     */
    private void insertAds() {
        // Any failure is logged and ends insertion, leaving whatever rows were already added.
        try {
            /**
             * 広告レディー
             */
            if (StampUtil.isLadyTimeExpired()) {
                // Added first, so the variable ad's random index is chosen with the lady already
                // at index 0.
                items.add(0, UserStates.ofStory(400));
            }

            // 1つ目（可変的）
            items.add(
                    randomVariableAdPosition(),
                    variableAd == null
                            ? UserStates.ofStory(100)
                            : UserStates.ofThirdParty(2, 100, variableAd)
            );

            // While no ad is stored, each rebuild shows the placeholder and starts another fetch.
            if (variableAd == null) loadVariableAd();

            // 2つ目（定位的）
            if (items.size() >= 5) {
                items.add(
                        defaultPosition,
                        steadyAd == null ? UserStates.ofStory(200) : UserStates.ofThirdParty(2, 200, steadyAd)
                );

                if (steadyAd == null) loadSteadyAd();
            }

            // 3つ目（定位的）
            if (items.size() >= 7) {
                // Example: 5 user rows, the lady and the variable ad give 7 rows, and the steady
                // ad makes 8. On an even day value the offset is 1, so this ad goes to index 7,
                // just before the last row; on an odd value it goes to index 6.
                items.add(
                        riajuAdPosition(),
                        riajuAd == null ? UserStates.ofStory(300) : UserStates.ofRiajuAd(riajuAd)
                );

                // The riaju ad is only fetched here, on demand, never from start.
                if (riajuAd == null) loadRiajuAd();
            }
        } catch (Exception e) {
            BugReporter.logThrowable(e);
        }
    }

    /**
     * 曜日ごとに位置をずらす
     */
    private int riajuAdPosition() {
        int offset = DateTimeUtil.currentDayOfWeek() % 2 == 0 ? 1 : 2;
        return items.size() - offset;
    }

    /**
     * Adfuri 読み込み
     * 可変的
     */
    private ThirdPartyAd variableAd;

    private void loadVariableAd() {
        useCase.fetchVariableAd()
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ad -> onVariableAdLoaded(ad), throwable -> Timber.d(throwable));
    }

    void onVariableAdLoaded(ThirdPartyAd ad) {
        variableAd = ad;
        // sub_text is overwritten with a random family name on each load.
        variableAd.sub_text = ResourceUtil.getRandomFamilyName();
        Timber.d("AdfuriAd Variable text = %s", variableAd.text);

        // The placeholder is swapped only when it is showing, and the ad may land at a new random
        // index. The impression is sent only for this swap, not when a later rebuild shows the
        // stored ad.
        int prevPosition = items.indexOf(UserStates.ofCharacter(100));
        if (prevPosition != -1) {
            items.remove(prevPosition);
            items.add(randomVariableAdPosition(), UserStates.ofThirdParty(2, 100, variableAd));
            fragment.adapter.notifyDataSetChanged();

            useCase.sendImpression(variableAd.imp_url);
        }
    }

    /**
     * Adfuri 読み込み
     * 定位的
     */
    private ThirdPartyAd steadyAd;

    private void loadSteadyAd() {
        useCase.fetchSteadyAd()
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ad -> onSteadyAdLoaded(ad), throwable -> Timber.d(throwable));
    }

    void onSteadyAdLoaded(ThirdPartyAd ad) {
        steadyAd = ad;
        Timber.d("AdfuriAd Steady text = %s", steadyAd.text);

        // Same swap as for the variable ad, but always back to the fixed index.
        int prevPosition = items.indexOf(UserStates.ofCharacter(200));
        if (prevPosition != -1) {
            items.remove(prevPosition);
            items.add(defaultPosition, UserStates.ofThirdParty(2, 200, steadyAd));
            fragment.adapter.notifyDataSetChanged();

            useCase.sendImpression(steadyAd.imp_url);
        }
    }

    /**
     * RiajuAd 読み込み
     */
    private RiajuAd riajuAd;

    private void loadRiajuAd() {
        // Failures here go to BugReporter instead of the debug log.
        useCase.fetchRiajuAd()
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ad -> onRiajuAdLoaded(ad), throwable -> BugReporter.logThrowable(throwable));
    }

    void onRiajuAdLoaded(RiajuAd ad) {
        // An ad without its nested data is dropped, so the placeholder stays and the next rebuild
        // fetches again.
        if (ad == null || ad.data == null || ad.data.ad_data == null) return;

        riajuAd = ad;
        Timber.i("tab1 riaju ad link = %s", riajuAd.data.ad_data.link_url);

        int prevPosition = items.indexOf(UserStates.ofCharacter(300));
        if (prevPosition != -1) {
            items.remove(prevPosition);
            // The position is computed after the removal, so it is based on a list one row
            // shorter.
            items.add(riajuAdPosition(), UserStates.ofRiajuAd(riajuAd));
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
