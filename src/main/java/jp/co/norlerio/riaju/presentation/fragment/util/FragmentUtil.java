/*
 * Swaps or stacks support-library fragments in a container, creating them by reflection from
 * classes registered per Tag. registerFragmentClass must be called for a tag before
 * replaceFragment or addFragmentHidingMain can create its fragment. Both methods first look up an
 * existing fragment by the tag's enum name and create one, with args, only when none is found.
 * They skip the transaction if that fragment is already added. setTransitionAnimations supplies
 * the enter, exit and pop animations for either path.
 */
package jp.co.norlerio.riaju.presentation.fragment.util;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

import jp.co.norlerio.riaju.R;

public class FragmentUtil {

    /**
     * A single static registry shared by all callers; registering a tag again replaces its class.
     */
    private static Map<Tag, Class> fragmentClasses = new HashMap<>();

    public static void registerFragmentClass(Tag tag, Class cls) {
        fragmentClasses.put(tag, cls);
    }

    public static Class getFragmentClass(Tag tag) {
        return fragmentClasses.get(tag);
    }

    public static void replaceFragmentWithBackStack(FragmentManager manager, @IdRes int resId, Tag tag, Bundle args, Animation animation) {
        replaceFragment(manager, resId, tag, args, animation, true);
    }

    public static void replaceFragment(FragmentManager manager, @IdRes int resId, Tag tag, Bundle args, Animation animation, boolean allowBackStack) {
        // The manager tag is the enum name, so Tag.VOICE becomes "VOICE". A later call with the
        // same Tag finds the same fragment, and args are not reapplied to it.
        Fragment fragment = manager.findFragmentByTag(String.valueOf(tag));
        if (fragment == null) {
            try {
                Class cls = getFragmentClass(tag);
                fragment = (Fragment) cls.newInstance();
                fragment.setArguments(args);
            } catch (Exception e) {
                return;
            }
        }
        if (!fragment.isAdded()) {
            FragmentTransaction ft = manager.beginTransaction();
            setTransitionAnimations(ft, animation);
            ft.replace(resId, fragment, String.valueOf(tag));
            if (allowBackStack) {
                // Uses a null back stack name; popping the back stack reverses this replace.
                ft.addToBackStack(null);
            }
            ft.commit();
        }
    }

    public static void addFragmentHidingMain(FragmentManager manager, @IdRes int resId, Tag tag, Bundle args, Animation animation) {
        Fragment fragment = manager.findFragmentByTag(String.valueOf(tag));
        if (fragment == null) {
            try {
                Class cls = getFragmentClass(tag);
                fragment = (Fragment) cls.newInstance();
                fragment.setArguments(args);
            } catch (Exception e) {
                return;
            }
        }
        if (!fragment.isAdded()) {
            FragmentTransaction ft = manager.beginTransaction();
            setTransitionAnimations(ft, animation);
            ft.add(resId, fragment, String.valueOf(tag));
            ft.addToBackStack(null);
            // Hides the fragment tagged MAIN in the same transaction, so popping the back stack
            // removes the added fragment and shows MAIN again.
            ft.hide(manager.findFragmentByTag(String.valueOf(Tag.MAIN)));
            ft.commit();
        }
    }

    public static void setTransitionAnimations(FragmentTransaction ft, Animation animation) {
        int enter = R.anim.idle;
        int exit = R.anim.idle;
        int popEnter = R.anim.idle;
        int popExit = R.anim.idle;
        switch (animation) {
            case HORIZONTAL: {
                enter = R.anim.horizontal_activity_open_enter;
                exit = R.anim.horizontal_fragment_open_exit;
                popEnter = R.anim.horizontal_activity_close_enter;
                popExit = R.anim.horizontal_activity_close_exit;
                break;
            }
            case VERTICAL: {
                enter = R.anim.vertical_activity_open_enter;
                exit = R.anim.idle;
                popEnter = R.anim.idle;
                popExit = R.anim.vertical_activity_close_exit;
                break;
            }
            case FADE: {
                enter = R.anim.splash_close_enter;
                exit = R.anim.splash_close_exit;
                popEnter = R.anim.idle;
                popExit = R.anim.idle;
                break;
            }
            case NON:
            default:
                break;
        }
        // NON skips setCustomAnimations, so the transaction keeps its default animations; a null
        // Animation throws NullPointerException at the switch.
        if (animation != Animation.NON) {
            ft.setCustomAnimations(enter, exit, popEnter, popExit);
        }
    }

    public enum Tag {
        MAIN,
        REPEAT,
        SOUND,
        VOICE,
    }

    public enum Animation {
        NON,
        HORIZONTAL,
        VERTICAL,
        FADE
    }

    private FragmentUtil() {}

}
