/*
 * Shows a grid tab of four fixed image tiles and eleven ad tiles. A one-shot layout listener
 * records the first tile's measured size in width and height and decodes the fixed images. loadAds
 * later uses that same size for every ad image. It also stores each ad's link in presenter.urls
 * under the id of the matching row, so row ids can later be turned back into links. Clicks
 * delivered through the binding go to presenter.onClick. The presenter is started with each view
 * creation, refreshed on resume, sent onDestroy on pause and stopped when the view is destroyed.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.List;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.common.event.FragmentTransitionEvent;
import jp.co.norlerio.riaju.databinding.FragmentTab4Binding;
import jp.co.norlerio.riaju.domain.model.vo.RiajuTab4Ad;
import jp.co.norlerio.riaju.presentation.presenter.fragment.Tab4Presenter;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class Tab4Fragment extends RxFragment implements View.OnClickListener {

    public View rootView;
    public Tab4Presenter presenter;
    public FragmentTab4Binding binding;
    /**
     * Tile size in pixels; both stay 0 until imageGrid1 has been laid out with a nonzero height.
     */
    private int width;
    private int height;
    public ImageView[] imageViews;
    public LinearLayout[] linearLayouts;

    public synchronized static Tab4Fragment newInstance() {
        return new Tab4Fragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setHasOptionsMenu(true);
        presenter = new Tab4Presenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            binding = FragmentTab4Binding.inflate(inflater, container, false);
            binding.setOnClickListener(this);
            // Index i in imageViews and in linearLayouts names the same ad slot (imageGrid5 with
            // gridRow5, and so on), which loadAds relies on.
            imageViews = new ImageView[]{
                    binding.imageGrid5,
                    binding.imageGrid6,
                    binding.imageGrid7,
                    binding.imageGrid8,
                    binding.imageGrid9,
                    binding.imageGrid10,
                    binding.imageGrid11,
                    binding.imageGrid12,
                    binding.imageGrid13,
                    binding.imageGrid14,
                    binding.imageGrid15
            };
            linearLayouts = new LinearLayout[]{
                    binding.gridRow5,
                    binding.gridRow6,
                    binding.gridRow7,
                    binding.gridRow8,
                    binding.gridRow9,
                    binding.gridRow10,
                    binding.gridRow11,
                    binding.gridRow12,
                    binding.gridRow13,
                    binding.gridRow14,
                    binding.gridRow15
            };
            rootView = binding.getRoot();

            // Once the first tile is laid out, its height sizes the square tile images
            binding.imageGrid1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The observer is fetched anew inside the callback, because an earlier
                    // ViewTreeObserver can stop being alive and removing a listener needs a live
                    // one.
                    ViewTreeObserver observer = binding.imageGrid1.getViewTreeObserver();
                    height = binding.imageGrid1.getHeight();
                    width = height;
                    // A height of 0 means the tile is not measured yet. The listener then stays
                    // registered, so the four images are set on a later layout pass.
                    if (height != 0) {
                        // All four images use the same size; a tile measured 300 px tall gives
                        // width = height = 300.
                        binding.imageGrid1.setImageBitmap(ResourceUtil.decodeSampledResource(R.drawable.tab4_line, width, height));
                        binding.imageGrid2.setImageBitmap(ResourceUtil.decodeSampledResource(R.drawable.tab4_twitter, width, height));
                        binding.imageGrid3.setImageBitmap(ResourceUtil.decodeSampledResource(R.drawable.tab4_facebook, width, height));
                        binding.imageGrid4.setImageBitmap(ResourceUtil.decodeSampledResource(R.drawable.tab4_stamp, width, height));
                    }
                    Timber.i("width=%d height=%d", width, height);
                    if (height == 0) {
                        return;
                    }
                    // removeOnGlobalLayoutListener exists only from API 16; older versions use
                    // removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= 16) {
                        observer.removeOnGlobalLayoutListener(this);
                    } else {
                        observer.removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }

        presenter.start();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }

    /**
     * Entry i goes to imageViews[i] and linearLayouts[i], so the list may hold at most eleven
     * entries; a shorter list leaves the remaining slots unchanged.
     */
    public void loadAds(List<RiajuTab4Ad.OtherData.ArrayAdData> list) {
        int i = 0;
        for (RiajuTab4Ad.OtherData.ArrayAdData data : list) {
            Timber.i(data.image_url);
            // Loads through the application context, decodes as RGB_565 and resizes to the width
            // and height recorded by the layout listener.
            Glide.with(MyApplication.getAppContext()).load(data.image_url)
                    .asBitmap()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .override(width, height)
                    .into(imageViews[i]);
            // Keyed by the row's view id, so the id of a clicked row can later be used to find its
            // link.
            presenter.urls.put(linearLayouts[i].getId(), data.link_url);
            i++;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.stop();
    }

    @Override
    public void onClick(View view) {
        // Every click delivered through the binding goes to the presenter unchanged.
        presenter.onClick(view);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_other, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        if (item.getItemId() == R.id.action_setting) {
            EventBus.getDefault().post(FragmentTransitionEvent.createTab4());
            ret = true;
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }
}
