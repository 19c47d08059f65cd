/*
 * Supplies a fixed five-page tab pager in which each position gets a new tab fragment and a custom
 * tab view inflated from its own layout. Tabs 1 and 3 also read a count from preferences and, when
 * it is above zero, show it in a badge view inside that tab. The count is read each time the tab
 * view is built, so a changed value appears only when the tab strip asks for the views again.
 */
package jp.co.norlerio.riaju.presentation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.presentation.fragment.Tab0Fragment;
import jp.co.norlerio.riaju.presentation.fragment.Tab1Fragment;
import jp.co.norlerio.riaju.presentation.fragment.Tab2Fragment;
import jp.co.norlerio.riaju.presentation.fragment.Tab3Fragment;
import jp.co.norlerio.riaju.presentation.fragment.Tab4Fragment;

public class MyPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.CustomTabProvider {
    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Positions 0 to 4; getItem and getCustomTabView send any position from 4 upward to the
        // last tab.
        return 5;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return Tab0Fragment.newInstance();
            case 1:
                return Tab1Fragment.newInstance();
            case 2:
                return Tab2Fragment.newInstance();
            case 3:
                return Tab3Fragment.newInstance();
            default:
                return Tab4Fragment.newInstance();
        }
    }

    @Override
    public View getCustomTabView(ViewGroup tabContainer, int position) {
        // Every inflate below passes attachToRoot false, so each returned view is not yet added to
        // tabContainer.
        LayoutInflater inflater = LayoutInflater.from(MyApplication.getInstance().getApplicationContext());
        View tab;
        switch (position) {
            case 0:
                tab = inflater.inflate(R.layout.tab_0, tabContainer, false);
                break;
            case 1:
                int newCount = PrefUtil.getInt("m");
                // A count of zero or below leaves the badge as the layout defines it; a count of 5
                // sets its text to 5 and makes it visible.
                if (newCount <= 0) {
                    tab = inflater.inflate(R.layout.tab_1, tabContainer, false);
                } else {
                    tab = inflater.inflate(R.layout.tab_1, tabContainer, false);
                    TextView newTalkView = (TextView) tab.findViewById(R.id.new_talk);
                    newTalkView.setText(String.valueOf(newCount));
                    newTalkView.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                tab = inflater.inflate(R.layout.tab_2, tabContainer, false);
                break;
            case 3:
                // Reuses newCount declared in case 1, with the same badge logic but a separate
                // preference key.
                newCount = PrefUtil.getInt("alarm_release_count");
                if (newCount <= 0) {
                    tab = inflater.inflate(R.layout.tab_3, tabContainer, false);
                } else {
                    tab = inflater.inflate(R.layout.tab_3, tabContainer, false);
                    TextView newTalkView = (TextView) tab.findViewById(R.id.new_talk);
                    newTalkView.setText(String.valueOf(newCount));
                    newTalkView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                tab = inflater.inflate(R.layout.tab_4, tabContainer, false);
                break;
        }
        return tab;
    }
}
