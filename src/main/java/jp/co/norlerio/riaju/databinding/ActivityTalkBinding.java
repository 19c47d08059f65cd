/*
 * Binds the activity_talk layout: a chat list, a header, a menu holding an arc layout and share
 * buttons, rows of good and bad icons, and four included sub-layouts, each with its own binding.
 * The layout has no variables, so its work is routing invalidation, change reports and pending
 * execution to those four child bindings. dirtyFlags gives each child one bit (ad layout 1, reply
 * stamp 2, upper bar 4, reply choices 8) and uses 16 for a full invalidation. The static factories
 * inflate or wrap a view and reject any root without this layout's tag.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ogaclejapan.arclayout.ArcLayout;

import jp.co.norlerio.riaju.R;

public class ActivityTalkBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray VIEW_ID_MAP;
    public final ArcLayout arcLayout;
    public final ImageView backgroundImage;
    public final TextView charaFullName;
    public final ListView chatListView;
    public final AdLayoutTalkBinding adLayout;
    public final TalkUpperBarLayoutBinding upperBar;
    public final TalkReplyChoicesBinding replyChoices;
    public final TalkReplyStampBinding replyStamp;
    public final FrameLayout menuLayout;
    public final RelativeLayout rootLayout;
    public final LinearLayout linearLayout;
    public final Button snsFacebook;
    public final Button snsLine;
    public final ImageView snsShareImage;
    public final Button snsTwitter;
    public final ImageView badIcon1;
    public final ImageView badIcon2;
    public final ImageView badIcon3;
    public final ImageView gaugeBack;
    public final ImageView goodIcon1;
    public final ImageView goodIcon2;
    public final ImageView goodIcon3;
    public final ImageView goodIcon4;
    public final ImageView goodIcon5;
    public final RelativeLayout talkHeader;
    public final Button videoAd;
    private long dirtyFlags;

    public ActivityTalkBinding(DataBindingComponent bindingComponent, View root) {
        // There are four observed local fields. onFieldChange numbers them 0 ad layout, 1 reply
        // stamp, 2 upper bar and 3 reply choices, which is not their slot order 2 to 5.
        super(bindingComponent, root, 4);
        this.dirtyFlags = -1L;
        // 26 slots: 0 is the root, 1 is the LinearLayout holding the four includes in slots 2 to
        // 5, and 6 to 25 are the views found by id through VIEW_ID_MAP.
        Object[] bindings = mapBindings(bindingComponent, root, 26, INCLUDED_LAYOUTS, VIEW_ID_MAP);
        this.arcLayout = (ArcLayout) bindings[11];
        this.backgroundImage = (ImageView) bindings[6];
        this.charaFullName = (TextView) bindings[9];
        this.chatListView = (ListView) bindings[7];
        this.adLayout = (AdLayoutTalkBinding) bindings[2];
        this.upperBar = (TalkUpperBarLayoutBinding) bindings[3];
        this.replyChoices = (TalkReplyChoicesBinding) bindings[4];
        this.replyStamp = (TalkReplyStampBinding) bindings[5];
        this.menuLayout = (FrameLayout) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root and the LinearLayout carry layout tags needed only for mapping, so both tags
        // are cleared here.
        this.rootLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.snsFacebook = (Button) bindings[14];
        this.snsLine = (Button) bindings[15];
        this.snsShareImage = (ImageView) bindings[17];
        // Each slot number must agree with VIEW_ID_MAP. For example, sns_twitter maps to 13, so
        // snsTwitter reads bindings[13] even though it is declared after the other share buttons.
        this.snsTwitter = (Button) bindings[13];
        this.badIcon1 = (ImageView) bindings[23];
        this.badIcon2 = (ImageView) bindings[24];
        this.badIcon3 = (ImageView) bindings[25];
        this.gaugeBack = (ImageView) bindings[16];
        this.goodIcon1 = (ImageView) bindings[18];
        this.goodIcon2 = (ImageView) bindings[19];
        this.goodIcon3 = (ImageView) bindings[20];
        this.goodIcon4 = (ImageView) bindings[21];
        this.goodIcon5 = (ImageView) bindings[22];
        this.talkHeader = (RelativeLayout) bindings[8];
        this.videoAd = (Button) bindings[12];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the bit above the four child bits, so a full invalidation can be told apart
            // from any single child's change.
            this.dirtyFlags = 16L;
        }

        // Each include is invalidated as well, so the children rebind together with the parent.
        this.adLayout.invalidateAll();
        this.upperBar.invalidateAll();
        this.replyChoices.invalidateAll();
        this.replyStamp.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Checks the children in this order and stops at the first one with pending work,
        // returning true without asking the rest.
        return this.adLayout.hasPendingBindings() || this.upperBar.hasPendingBindings() || this.replyChoices.hasPendingBindings() || this.replyStamp.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id. An unknown id returns false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0:
                return this.onAdLayoutChanged((AdLayoutTalkBinding) object, fieldId);
            case 1:
                return this.onReplyStampChanged((TalkReplyStampBinding) object, fieldId);
            case 2:
                return this.onUpperBarChanged((TalkUpperBarLayoutBinding) object, fieldId);
            case 3:
                return this.onReplyChoicesChanged((TalkReplyChoicesBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onAdLayoutChanged(AdLayoutTalkBinding object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only fieldId 0, a change of the whole child object, is recorded. Each
                    // handler ORs in its own bit, so a reply-stamp change after an ad-layout
                    // change leaves dirtyFlags at 1 | 2 = 3.
                    this.dirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onReplyStampChanged(TalkReplyStampBinding object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onUpperBarChanged(TalkUpperBarLayoutBinding object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onReplyChoicesChanged(TalkReplyChoicesBinding object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Resetting the flags to 0 under the lock, before the children run, means a change
            // reported during execution sets fresh bits for the next pass instead of being wiped.
            this.dirtyFlags = 0L;
        }

        // The children always execute in this fixed order: ad layout, upper bar, reply choices,
        // reply stamp.
        this.adLayout.executePendingBindings();
        this.upperBar.executePendingBindings();
        this.replyChoices.executePendingBindings();
        this.replyStamp.executePendingBindings();
    }

    public static ActivityTalkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTalkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so that the parent and the attach flag are honoured. The
        // overloads below that take no parent inflate with a null parent and pass the view
        // straight to bind.
        return (ActivityTalkBinding) DataBindingUtil.inflate(inflater, R.layout.activity_talk, root, attachToRoot, bindingComponent);
    }

    public static ActivityTalkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTalkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_talk, null, false), bindingComponent);
    }

    public static ActivityTalkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTalkBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Anything else throws before a
        // binding is built.
        if (!"layout/activity_talk_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityTalkBinding(bindingComponent, view);
        }
    }

    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(26);
        // The includes hang off slot 1, the LinearLayout, not the root. Names, slots and layout
        // ids are matched by position across the three arrays, so ad_layout_talk goes to slot 2
        // and talk_reply_stamp to slot 5.
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"ad_layout_talk", "talk_upper_bar_layout", "talk_reply_choices", "talk_reply_stamp"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.ad_layout_talk, R.layout.talk_upper_bar_layout, R.layout.talk_reply_choices, R.layout.talk_reply_stamp});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.background_image, 6);
        VIEW_ID_MAP.put(R.id.chat_list_view, 7);
        VIEW_ID_MAP.put(R.id.talk_header, 8);
        VIEW_ID_MAP.put(R.id.chara_full_name, 9);
        VIEW_ID_MAP.put(R.id.menu_layout, 10);
        VIEW_ID_MAP.put(R.id.arc_layout, 11);
        VIEW_ID_MAP.put(R.id.video_ad, 12);
        VIEW_ID_MAP.put(R.id.sns_twitter, 13);
        VIEW_ID_MAP.put(R.id.sns_facebook, 14);
        VIEW_ID_MAP.put(R.id.sns_line, 15);
        // The id talk_gauge_back feeds slot 16, which the constructor casts to an ImageView for
        // gaugeBack.
        VIEW_ID_MAP.put(R.id.talk_gauge_back, 16);
        VIEW_ID_MAP.put(R.id.sns_share_image, 17);
        // talk_good_1 to talk_good_5 fill slots 18 to 22, and talk_bad_1 to talk_bad_3 fill slots
        // 23 to 25. These match goodIcon1 to goodIcon5 and badIcon1 to badIcon3 in the
        // constructor.
        VIEW_ID_MAP.put(R.id.talk_good_1, 18);
        VIEW_ID_MAP.put(R.id.talk_good_2, 19);
        VIEW_ID_MAP.put(R.id.talk_good_3, 20);
        VIEW_ID_MAP.put(R.id.talk_good_4, 21);
        VIEW_ID_MAP.put(R.id.talk_good_5, 22);
        VIEW_ID_MAP.put(R.id.talk_bad_1, 23);
        VIEW_ID_MAP.put(R.id.talk_bad_2, 24);
        VIEW_ID_MAP.put(R.id.talk_bad_3, 25);
    }
}
