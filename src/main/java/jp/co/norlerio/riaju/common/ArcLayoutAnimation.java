package jp.co.norlerio.riaju.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.ogaclejapan.arclayout.ArcLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Class containing list of Animators for
 * ArcLayout visibility animation
 */
public class ArcLayoutAnimation {
    private ArcLayoutAnimation() {

    }

    /**
     * Animate all children
     * Spreading from the anchor to final layout
     *
     * @param anchor    view to use as anchor for animation
     * @param arcLayout {@link ArcLayout}
     */
    static public void show(View anchor, ArcLayout arcLayout) {
        // Every child starts at the anchor and moves to its laid-out position, all in parallel
        // over 400 ms with an overshoot.
        List<Animator> animList = new ArrayList<>();

        final int childCount = arcLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            animList.add(createShowAnimator(arcLayout.getChildAt(i), anchor));
        }

        AnimatorSet animSet = new AnimatorSet();

        animSet.setDuration(400);
        animSet.setInterpolator(new OvershootInterpolator());
        animSet.playTogether(animList);
        animSet.start();
    }

    /**
     * Animate all children
     * Collapsing to the anchor, then hiding the target view
     *
     * @param target    view to make invisible when the animation ends
     * @param anchor    view to use as anchor for animation
     * @param arcLayout {@link ArcLayout}
     */
    static public void hide(final View target, View anchor, ArcLayout arcLayout) {
        List<Animator> outerAnimList = new ArrayList<>();
        // Children are collected in reverse, but playTogether starts them all at once with the
        // same duration.
        for (int i = arcLayout.getChildCount() - 1; i >= 0; i--) {
            final View child = arcLayout.getChildAt(i);
            outerAnimList.add(createHideAnimator(child, anchor));
        }

        AnimatorSet outerAnimSet = new AnimatorSet();

        outerAnimSet.setDuration(400);
        outerAnimSet.setInterpolator(new AnticipateInterpolator());
        outerAnimSet.playTogether(outerAnimList);
        // The target is hidden only after the whole set ends, when every child has reached the
        // anchor.
        outerAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                target.setVisibility(View.INVISIBLE);
            }
        });
        outerAnimSet.start();
    }

    /**
     * Creating expand from anchor animators
     *
     * @param child  child to be animated
     * @param anchor view to use as anchor for positioning animation
     * @return {@link Animator} object
     */
    static private Animator createShowAnimator(final View child, final View anchor) {
        // dX moves the child's left edge to half the anchor's width, and dY aligns its top with
        // the anchor's top. For example, anchor width 100 and child x 200 give dX = -150.
        float dX = anchor.getWidth() / 2f - child.getX();
        float dY = anchor.getY() - child.getY();

        // The start values are applied here so the child already sits at the anchor before the set
        // starts, instead of showing at its laid-out position first.
        child.setRotation(0f);
        child.setTranslationX(dX);
        child.setTranslationY(dY);

        // The child makes two full turns (720°) while its offsets go back to zero.
        Animator collapse = ObjectAnimator.ofPropertyValuesHolder(child,
                AnimatorUtils.rotationHolder(0f, 720f),
                AnimatorUtils.translationXHolder(dX, 0f),
                AnimatorUtils.translationYHolder(dY, 0f));

        return collapse;
    }

    /**
     * Creating collapse to anchor animators
     *
     * @param child  child to be animated
     * @param anchor view to use as anchor for positioning animation
     * @return {@link Animator} object
     */
    static private Animator createHideAnimator(final View child, final View anchor) {
        // This uses the same offsets as createShowAnimator, so a child collapses to the point it
        // expanded from.
        float dX = anchor.getWidth() / 2f - child.getX();
        float dY = anchor.getY() - child.getY();

        Animator expand = ObjectAnimator.ofPropertyValuesHolder(child,
                AnimatorUtils.rotationHolder(720f, 0f),
                AnimatorUtils.translationXHolder(0f, dX),
                AnimatorUtils.translationYHolder(0f, dY));

        // The offsets are reset after the collapse so the child is back at its laid-out position;
        // the rotation already ends at 0.
        expand.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                child.setTranslationX(0f);
                child.setTranslationY(0f);
            }
        });

        return expand;
    }

    static class AnimatorUtils {

        private AnimatorUtils() {
        }

        /**
         * ObjectAnimator resolves these View property names through their setters, e.g. "rotation"
         * to setRotation.
         */
        public static final String rotationProperty = "rotation";
        public static final String translationXProperty = "translationX";
        public static final String translationYProperty = "translationY";
        public static final String scaleXProperty = "scaleX";
        public static final String scaleYProperty = "scaleY";

        public static PropertyValuesHolder rotationHolder(float... values) {
            return PropertyValuesHolder.ofFloat(rotationProperty, values);
        }

        public static PropertyValuesHolder translationXHolder(float... values) {
            return PropertyValuesHolder.ofFloat(translationXProperty, values);
        }

        public static PropertyValuesHolder translationYHolder(float... values) {
            return PropertyValuesHolder.ofFloat(translationYProperty, values);
        }

        public static PropertyValuesHolder scaleXHolder(float... values) {
            return PropertyValuesHolder.ofFloat(scaleXProperty, values);
        }

        public static PropertyValuesHolder scaleYHolder(float... values) {
            return PropertyValuesHolder.ofFloat(scaleYProperty, values);
        }

    }
}
