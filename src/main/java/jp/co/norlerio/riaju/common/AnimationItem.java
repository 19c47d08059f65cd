/*
 * Plays a chain of view Animations one after another on a single View and reports the end of the
 * chain on the default EventBus. Animations get keys 0, 1, 2 and so on in insertion order, and the
 * item registers itself as the listener of each. start shows the view and runs key 0, and then
 * each onAnimationEnd calls playNext until none remain. At that point the view is set GONE, an
 * AnimationFinishEvent is posted and the item drops its animations and view.
 */
package jp.co.norlerio.riaju.common;

import android.view.View;
import android.view.animation.Animation;

import java.util.HashMap;

import jp.co.norlerio.riaju.common.event.AnimationFinishEvent;

import org.greenrobot.eventbus.EventBus;

public class AnimationItem implements Animation.AnimationListener {

    /**
     * Keyed by insertion position, so getCount is also the next free key.
     */
    private HashMap<Integer, Animation> animations = new HashMap<>();
    /**
     * Key of the next animation to play; start resets it to 0 and each play advances it by one.
     */
    private int currentIndex;
    private View targetView;

    public Animation getAnimation(int index) {
        return animations.get(index);
    }

    public void addAnimation(Animation animation) {
        int index = getCount();
        animations.put(index, animation);
        animation.setAnimationListener(this);
    }

    public int getCount() {
        return animations.size();
    }

    /**
     * アニメーション開始.
     *
     * @param view アニメーションをあてる View オブジェクト
     */
    public void start(View view) {
        this.targetView = view;
        currentIndex = 0;
        int count = getCount();
        if (currentIndex < count) {
            Animation currentAnim = getAnimation(currentIndex);
            currentIndex++;
            view.setVisibility(View.VISIBLE);
            view.startAnimation(currentAnim);
        }
    }

    /**
     * Way to play next animation.
     *
     * @return if next animation is started then this is true, otherwise false.
     */
    public boolean playNext() {
        boolean isPlayed = false;
        int count = getCount();
        if (currentIndex < count) {
            Animation currentAnim = getAnimation(currentIndex);
            currentIndex++;
            targetView.setVisibility(View.VISIBLE);
            targetView.startAnimation(currentAnim);
            isPlayed = true;
        }
        return isPlayed;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With three animations added, start plays key 0, and the ends of 0 and 1 play keys 1 and
        // 2. The end of 2 finds currentIndex 3 equal to the count, so it takes the finish path.
        boolean nextPlay = playNext();
        if (!nextPlay) {
            // アニメーション終了の場合、表示をやめる
            targetView.setVisibility(View.GONE);
            // notify that the whole animation sequence has finished.
            EventBus.getDefault().post(new AnimationFinishEvent());
            release();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    private void release() {
        animations.clear();
        animations = null;
        targetView = null;
    }
}
