/*
 * Binds one chat row spoken by a character. The child views are looked up once in onFinishInflate,
 * and bind then fills them from a ChatHistory and a Characters entity. Each bind shows either the
 * stamp layout or the text layout and hides the other. Stamps come from a men or women set chosen
 * by the "af" preference, and text goes through ChatHistoryUtil.replaceNameTag. bind reads and
 * then clears the static TalkAdapter.showTimestamps flag, which TalkUserRowLayout also clears, and
 * tapping the thumbnail posts a TalkIconClickEvent on the default EventBus.
 */
package jp.co.norlerio.riaju.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.common.event.TalkIconClickEvent;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.vo.ChatHistory;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.presentation.adapter.TalkAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : トークキャラ側レイアウト
 */
public class TalkCharaRowLayout extends LinearLayout {
    RelativeLayout rootTalkLayout;
    RelativeLayout rootStampLayout;
    TextView charaName;
    TextView charaName2;
    TextView talkTime;
    TextView talkTime2;
    TextView talkBody;
    ImageView stampImage;
    ImageView thumbImage;

    /**
     * Indexed by stamp_key - 1, so valid keys are 1 to 5; a key of 0 or 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    int[] menStampResIds = new int[]{
            R.drawable.men_chara_stamp1,
            R.drawable.men_chara_stamp2,
            R.drawable.men_chara_stamp3,
            R.drawable.men_chara_stamp4,
            R.drawable.men_chara_stamp5
    };

    /**
     * Chosen instead of the men set when PrefUtil.getBoolean("af") is true; same 1 to 5 key range.
     */
    int[] womenStampResIds = new int[]{
            R.drawable.women_chara_stamp1,
            R.drawable.women_chara_stamp2,
            R.drawable.women_chara_stamp3,
            R.drawable.women_chara_stamp4,
            R.drawable.women_chara_stamp5
    };

    /**
     * Loaded once per view in each constructor and reused on every bind, so recycled rows do not
     * reload animation resources.
     */
    Animation charaRowAnimation;
    Animation stampAnimation;

    /**
     * Each constructor loads the same two animations; child views are not looked up here because
     * they do not exist until inflation finishes.
     */
    public TalkCharaRowLayout(Context context) {
        super(context);

        charaRowAnimation = AnimationUtils.loadAnimation(context, R.anim.chara_row_view_anim);
        stampAnimation = AnimationUtils.loadAnimation(context, R.anim.stamp_anim);
    }

    public TalkCharaRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        charaRowAnimation = AnimationUtils.loadAnimation(context, R.anim.chara_row_view_anim);
        stampAnimation = AnimationUtils.loadAnimation(context, R.anim.stamp_anim);
    }

    public TalkCharaRowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        charaRowAnimation = AnimationUtils.loadAnimation(context, R.anim.chara_row_view_anim);
        stampAnimation = AnimationUtils.loadAnimation(context, R.anim.stamp_anim);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Child lookups must wait for onFinishInflate; calling bind on a view that was never
        // inflated from XML leaves these fields null and throws NullPointerException.
        rootStampLayout = (RelativeLayout) findViewById(R.id.root_stamp);
        rootTalkLayout = (RelativeLayout) findViewById(R.id.root_talk);
        charaName = (TextView) findViewById(R.id.chara_name);
        charaName2 = (TextView) findViewById(R.id.chara_name2);
        talkTime = (TextView) findViewById(R.id.talk_time);
        talkTime2 = (TextView) findViewById(R.id.talk_time2);
        talkBody = (TextView) findViewById(R.id.talk_body);
        stampImage = (ImageView) findViewById(R.id.stamp);
        thumbImage = (ImageView) findViewById(R.id.talk_thumb);
    }

    /**
     * UIに値を反映する
     */
    public void bind(final ChatHistory history,
                     final Characters characters,
                     boolean firstTalk,
                     boolean firstDate) {

        // Only rows flagged firstDate show the character name; other rows use INVISIBLE rather
        // than GONE, so the labels keep their space and the row layout does not shift.
        if (firstDate) {
            charaName.setVisibility(View.VISIBLE);
            charaName2.setVisibility(View.VISIBLE);
            charaName.setText(characters.name);
            charaName2.setText(characters.name);
        } else {
            charaName.setVisibility(View.INVISIBLE);
            charaName2.setVisibility(View.INVISIBLE);
        }

        // サムネイルのリソースIDを取得
        int drawableId = ResourceUtil.getDrawableResId(characters.imgIcon);
        // ResourceUtil maps the character's imgIcon value to a drawable id for the thumbnail.
        thumbImage.setImageResource(drawableId);
        talkTime.setText(DateTimeUtil.formatTalkTime(history.date));
        talkTime2.setText(DateTimeUtil.formatTalkTime(history.date));

        // スタンプの場合
        if (history.is_stamp) {
            // スタンプリソースを取得
            int stampId = PrefUtil.getBoolean("af")
                    ? womenStampResIds[history.stamp_key - 1]
                    : menStampResIds[history.stamp_key - 1];

            // Example: with stamp_key 3 and "af" true, womenStampResIds[2] is used, i.e.
            // women_chara_stamp3.
            stampImage.setImageResource(stampId);
            rootStampLayout.setVisibility(VISIBLE);
            rootTalkLayout.setVisibility(GONE);

            // The entry animation runs only when the shared flag is set and this row is the
            // caller's firstTalk row; otherwise the stamp appears without animation.
            if (TalkAdapter.showTimestamps && firstTalk) {
                startAnimation(stampAnimation);
            }

        } else {
            rootStampLayout.setVisibility(GONE);
            rootTalkLayout.setVisibility(VISIBLE);

            // Unlike the user row, character text is passed through replaceNameTag before display.
            talkBody.setText(ChatHistoryUtil.replaceNameTag(history.word));

            if (TalkAdapter.showTimestamps && firstTalk) {
                startAnimation(charaRowAnimation);
            }
        }

        // Cleared after every bind, whether or not an animation ran, so rebinding rows on scroll
        // does not replay the animation until the flag is set again.
        TalkAdapter.showTimestamps = false;

        // A new listener replaces the old one on each bind, so a recycled view posts the
        // character_id of the history it currently shows.
        thumbImage.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new TalkIconClickEvent(history.character_id));
                    }
                });
    }
}
