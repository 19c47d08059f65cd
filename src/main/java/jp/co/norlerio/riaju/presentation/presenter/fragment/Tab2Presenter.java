/*
 * Drives the timeline tab. refresh reads the total timeline count, loads one batch of timelines
 * into items and adds one ad row through the adapter. Each footer click raises offset by pageSize,
 * reloads, and hides the footer once offset reaches totalCount. start and stop do nothing, so all
 * loading happens through refresh and footer clicks.
 */
package jp.co.norlerio.riaju.presentation.presenter.fragment;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserTimelines;
import jp.co.norlerio.riaju.domain.model.vo.RiajuAd;
import jp.co.norlerio.riaju.presentation.fragment.Tab2Fragment;
import jp.co.norlerio.riaju.usecase.fragment.Tab2UseCase;

/**
 * タイムライン
 */
public class Tab2Presenter implements FragmentPresenter {

    @Inject
    Tab2UseCase useCase;
    private Tab2Fragment fragment;

    private Map<Integer, Characters> characters;
    /**
     * Set only in refresh; footer clicks compare against this value until the next refresh.
     */
    private int totalCount;
    private List<UserTimelines> items = new ArrayList<>();

    /**
     * 1ページの表示数
     */
    private final int pageSize = 10;
    /**
     * Passed straight to getTimelines. It is reset to pageSize on each refresh and grows by
     * pageSize per footer click.
     */
    private int offset;

    public Tab2Presenter(Tab2Fragment fragment) {
        this.fragment = fragment;
        MyApplication.appComponent.inject(this);
        characters = useCase.getCharacters();
    }

    @Override
    public void start() {
    }

    @Override
    public void refresh() {
        totalCount = useCase.getTimelineCount();
        loadItems(true);
    }

    @Override
    public void stop() {
    }

    public Map<Integer, Characters> getCharacters() {
        return characters;
    }

    public List<UserTimelines> getItems() {
        return items;
    }

    /**
     * リスト下部 クリック
     */
    public void onFooterClick(View view) {
        // Example: with 25 timelines, refresh sets offset to 10. One click raises it to 20 and
        // keeps the footer shown; the next raises it to 30, which hides it. With 10 or fewer the
        // footer is hidden and nothing reloads.
        if (totalCount > pageSize) {
            if (view.getId() == R.id.footer_btn || view.getId() == R.id.footer_root) {
                offset = offset + pageSize;

                if (offset >= totalCount) {
                    fragment.footerView.setVisibility(View.GONE);
                } else {
                    fragment.footerView.setVisibility(View.VISIBLE);
                }
            }
            loadItems(false);
        } else {
            fragment.footerView.setVisibility(View.GONE);
        }
    }

    /**
     * データ ロード
     */
    private void loadItems(boolean isInit) {
        // Decided from the total alone, not from the current offset.
        boolean isLastPage = totalCount <= pageSize;
        List<UserTimelines> works;
        if (isInit) {
            offset = pageSize;
            works = useCase.getTimelines(offset);
        } else {
            works = useCase.getTimelines(offset);
        }

        // Each load replaces items with the fetched batch rather than appending to it.
        items.clear();
        if (works.size() != 0) {
            items.addAll(works);
        }

        RiajuAd ad = useCase.getRiajuAd();
        // The ad, its data and ad_data must all be non-null here; a null anywhere throws.
        UserTimelines riajuAdTimeline = UserTimelines.create(ad.data.ad_data.name, ad.data.ad_data.body);
        // データが1件もない場合は先頭に広告を挿入する
        int position = items.size() == 0 ? 0 : 1;

        // The ad goes through the adapter, not into items. It sits at index 1, after the first
        // timeline, or at 0 when the batch is empty.
        fragment.adapter.insert(riajuAdTimeline, position);

        // Footer handling runs only on the first load and only when both views exist.
        if (isInit && fragment.listView != null && fragment.footerView != null) {
            if (isLastPage) {
                // 最後のページならフッターを表示しない
                fragment.listView.removeFooterView(fragment.footerView);
            } else {
                fragment.footerView.setVisibility(View.VISIBLE);
            }
        }

        fragment.adapter.notifyDataSetChanged();
    }
}
