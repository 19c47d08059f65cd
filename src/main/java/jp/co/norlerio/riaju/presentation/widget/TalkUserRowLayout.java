/*
 * Binds one chat row sent by the user. Child views are found once in onFinishInflate, and bind
 * sets the read markers, both time labels, and either a stamp image or the message text while
 * hiding the other layout. It shares the static TalkAdapter.showTimestamps flag with the character
 * row: the animation plays only when that flag is set for a firstTalk row, and every bind clears
 * it. The read marker also depends on the static TalkAdapter.hasUnread.
 */
package jp.co.norlerio.riaju.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.domain.model.vo.ChatHistory;
import jp.co.norlerio.riaju.presentation.adapter.TalkAdapter;

/**
 * Description : トークユーザー側レイアウト
 */
public class TalkUserRowLayout extends FrameLayout {
    RelativeLayout rootTalkLayout;
    RelativeLayout rootStampLayout;
    TextView talkBody;
    TextView talkTime;
    TextView talkTime2;
    TextView alreadyRead;
    TextView alreadyRead2;
    ImageView stampImage;

    /**
     * Eight user stamps addressed by stamp_key - 1, so keys run 1 to 8; for example key 8 gives
     * index 7, user_stamp08, and key 0 or 9 throws ArrayIndexOutOfBoundsException.
     */
    int[] userStampResIds = new int[]{
            R.drawable.user_stamp01,
            R.drawable.user_stamp02,
            R.drawable.user_stamp03,
            R.drawable.user_stamp04,
            R.drawable.user_stamp05,
            R.drawable.user_stamp06,
            R.drawable.user_stamp07,
            R.drawable.user_stamp08,
    };

    /**
     * Loaded once per view in each constructor and reused on every bind.
     */
    Animation alphaAnimation;
    Animation stampAnimation;

    public TalkUserRowLayout(Context context) {
        super(context);

        alphaAnimation = AnimationUtils.loadAnimation(context, R.anim.user_row_view_alpha_anim);
        stampAnimation = AnimationUtils.loadAnimation(context, R.anim.stamp_anim);
    }

    public TalkUserRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        alphaAnimation = AnimationUtils.loadAnimation(context, R.anim.user_row_view_alpha_anim);
        stampAnimation = AnimationUtils.loadAnimation(context, R.anim.stamp_anim);
    }

    public TalkUserRowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        alphaAnimation = AnimationUtils.loadAnimation(context, R.anim.user_row_view_alpha_anim);
        stampAnimation = AnimationUtils.loadAnimation(context, R.anim.stamp_anim);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Lookups happen after inflation completes; before that the fields are null and bind would
        // throw NullPointerException.
        rootStampLayout = (RelativeLayout) findViewById(R.id.root_stamp);
        rootTalkLayout = (RelativeLayout) findViewById(R.id.root_talk);
        alreadyRead = (TextView) findViewById(R.id.already_read);
        alreadyRead2 = (TextView) findViewById(R.id.already_read2);
        talkTime = (TextView) findViewById(R.id.talk_time);
        talkTime2 = (TextView) findViewById(R.id.talk_time2);
        stampImage = (ImageView) findViewById(R.id.stamp);
        talkBody = (TextView) findViewById(R.id.talk_body);
    }

    /**
     * UIに値を反映
     */
    public void bind(ChatHistory history, boolean firstTalk) {
        // 既読表示
        if (firstTalk) {
            // On the firstTalk row the read marker follows TalkAdapter.hasUnread, visible when it
            // is true; every other row always shows the marker.
            int visibility = TalkAdapter.hasUnread ? View.VISIBLE : View.INVISIBLE;

            alreadyRead.setVisibility(visibility);
            alreadyRead2.setVisibility(visibility);
        } else {
            alreadyRead.setVisibility(View.VISIBLE);
            alreadyRead2.setVisibility(View.VISIBLE);
        }

        talkTime.setText(DateTimeUtil.formatTalkTime(history.date));
        talkTime2.setText(DateTimeUtil.formatTalkTime(history.date));
        // スタンプの場合
        if (history.is_stamp) {
            // スタンプリソースを取得
            int stampId = userStampResIds[history.stamp_key - 1];
            stampImage.setImageResource(stampId);
            rootStampLayout.setVisibility(VISIBLE);
            rootTalkLayout.setVisibility(GONE);

            if (TalkAdapter.showTimestamps && firstTalk) {
                startAnimation(stampAnimation);
            }

        } else {
            rootStampLayout.setVisibility(GONE);
            rootTalkLayout.setVisibility(VISIBLE);
            // The user's text is shown as stored, with no name-tag replacement.
            talkBody.setText(history.word);

            if (TalkAdapter.showTimestamps && firstTalk) {
                startAnimation(alphaAnimation);
            }
        }

        // Clearing the shared flag here means the first bind of either row type after the flag is
        // set is the only one that can animate.
        TalkAdapter.showTimestamps = false;
    }

}
