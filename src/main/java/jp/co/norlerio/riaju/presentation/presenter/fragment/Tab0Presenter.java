/*
 * Supplies Tab0Fragment's adapter with a list of UserStates: a default entry first, then the
 * stored user states sorted by family_name, with an ad slot at position 2. Between start and stop,
 * a Realm change listener rebuilds the list on every change, and refresh does the same on demand.
 * The ad is fetched in the background; until it arrives the slot holds a placeholder, which
 * onAdLoaded swaps for the ad entry. Taps are dispatched by the entry's mode.
 */
package jp.co.norlerio.riaju.presentation.presenter.fragment;

import android.content.Intent;
import android.net.Uri;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.common.ActivityTransitionUtils;
import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.domain.model.vo.ThirdPartyAd;
import jp.co.norlerio.riaju.presentation.fragment.ProfileDialogFragment;
import jp.co.norlerio.riaju.presentation.fragment.Tab0Fragment;
import jp.co.norlerio.riaju.presentation.fragment.UserProfileDialogFragment;
import jp.co.norlerio.riaju.usecase.fragment.Tab0UseCase;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class Tab0Presenter implements FragmentPresenter {
    @Inject Tab0UseCase useCase;
    private RealmResults<UserStates> userStates;
    private List<UserStates> items = new ArrayList<>();
    private Map<Integer, Characters> characters;
    /**
     * Kept in one field so that stop removes the same listener object start added; a fresh method
     * reference would not match it.
     */
    private final RealmChangeListener<RealmResults<UserStates>> changeListener = this::onUserStatesChanged;
    private Tab0Fragment fragment;
    private ThirdPartyAd ad;

    public Tab0Presenter(Tab0Fragment tab0Fragment) {
        fragment = tab0Fragment;

        // Injection must come before loadCharacters, since useCase is null until then.
        MyApplication.appComponent.inject(this);

        this.characters = useCase.loadCharacters();
    }

    void onUserStatesChanged(RealmResults<UserStates> r) {
        rebuildItems();
    }

    @Override
    public void start() {
        // Skips the fetch once an ad is held, so a restart doesn't request another.
        if (ad == null) {
            loadAd();
        }

        userStates = useCase.findUserStates();
        userStates.addChangeListener(changeListener);
    }

    @Override
    public void refresh() {
        rebuildItems();
    }

    @Override
    public void stop() {
        // Requires start to have run first, since userStates is only assigned there.
        for (UserStates userState: userStates) {
            Timber.i(userState.subText);
        }
        userStates.removeChangeListener(changeListener);
    }

    public List<UserStates> getItems() {
        return items;
    }

    public Map<Integer, Characters> getCharacters() {
        return characters;
    }

    /**
     * Layout: index 0 default entry, then the results, with the ad slot inserted at 2. With no
     * results the ad slot goes at the end instead.
     */
    private void rebuildItems() {
        Timber.d("Robot Tab0 ChangeListener UserStates");
        items.clear();

        items.add(UserStates.createDefault());
        // Example: three results give [default, r1, ad slot, r2, r3], so the slot sits between the
        // first and second result.
        items.addAll(userStates.sort("family_name"));
        // index 2 holds the ad slot: a placeholder until an ad has been loaded
        items.add(Math.min(2, items.size()), (ad == null)? UserStates.createDietPromo() : UserStates.ofThirdParty(2, 3, ad));

        if (ad == null) {
            loadAd();
        }

        fragment.adapter.notifyDataSetChanged();
    }

    public void onItemClicked(UserStates userStates) {
        try {
            switch (userStates.mode) {
                case 0:
                    // The tag lookup keeps a repeated tap from stacking a second dialog.
                    if (fragment.getFragmentManager().findFragmentByTag("ProfileDialogFragment") == null) {
                        ProfileDialogFragment.newInstance(userStates.getCharacterId()).show(fragment.getFragmentManager(), "ProfileDialogFragment");
                    }
                    break;

                case 1:
                    if (fragment.getFragmentManager().findFragmentByTag("UserProfileDialog") == null) {
                        UserProfileDialogFragment.newInstance().show(fragment.getFragmentManager(), "UserProfileDialog");
                    }
                    break;

                case 2:
                    // Opens linkUrl in whatever app handles ACTION_VIEW; modes other than 0, 1 and
                    // 2 do nothing.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(userStates.linkUrl));
                    fragment.startActivity(intent);
                    ActivityTransitionUtils.overrideVerticalOpen(fragment.getActivity());
                    break;
            }
        } catch (Exception e) {
            // Exceptions from any branch are reported and not rethrown.
            BugReporter.logThrowable(e);
        }
    }

    private void loadAd() {
        useCase.fetchAd().compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAdLoaded, t -> Timber.e(t));
    }

    void onAdLoaded(ThirdPartyAd result) {
        ad = result;
        Timber.d("Adfuri 電話帳 text = %s", ad.text);
        // Replaces the placeholder at index 2 in place instead of rebuilding the whole list.
        items.remove(2);
        items.add(2, UserStates.ofThirdParty(2, 3, ad));

        fragment.adapter.notifyDataSetChanged();
        useCase.sendImpression(ad.imp_url);
    }
}
