/*
 * Looks up generated binding classes in two steps: getLayoutId turns the tag string on a layout's
 * root view into an R.layout id, and getDataBinder turns such an id plus the inflated view into a
 * ViewDataBinding by calling the matching binding class's static bind. An unknown layout is
 * reported the same way at both steps, 0 from the tag lookup and null from the binder lookup, and
 * 0 has no case in getDataBinder either, so a caller has to check the result before using it. The
 * class keeps no state apart from one compile-time constant, so a single instance can answer any
 * number of lookups.
 */
package android.databinding;

import jp.co.norlerio.riaju.R;

/**
 * What the data binding compiler generates for the app: from a layout id (or its root tag) to the
 * layout's binding class. It lists the bindings that are in the build.
 */
class DataBinderMapper {
    /**
     * A static final int with a literal initialiser is a compile-time constant, so any code that
     * reads it gets the value copied in when that code is compiled.
     */
    final static int TARGET_MIN_SDK = 16;

    /**
     * Nothing to set up: there are no instance fields, so no call can affect a later one.
     */
    public DataBinderMapper() {
    }

    /**
     * Chooses the binding by layout id alone. Each case passes the same view and component to that
     * binding class's static bind and returns the result, with no check here that the view was
     * really inflated from that layout. For example, R.layout.review gives a ReviewBinding, while
     * an id with no case leaves the switch and returns null.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // A switch on R.layout fields compiles only because those fields are constant expressions.
        // Each case returns at once, so the order of the cases has no effect.
        switch(layoutId) {
                case R.layout.activity_tab:
                    return jp.co.norlerio.riaju.databinding.ActivityTabBinding.bind(view, bindingComponent);
                case R.layout.activity_talk:
                    return jp.co.norlerio.riaju.databinding.ActivityTalkBinding.bind(view, bindingComponent);
                case R.layout.activity_talk_group_in_row:
                    return jp.co.norlerio.riaju.databinding.ActivityTalkGroupInRowBinding.bind(view, bindingComponent);
                case R.layout.activity_telephone:
                    return jp.co.norlerio.riaju.databinding.ActivityTelephoneBinding.bind(view, bindingComponent);
                case R.layout.activity_twitter:
                    return jp.co.norlerio.riaju.databinding.ActivityTwitterBinding.bind(view, bindingComponent);
                case R.layout.activity_user_init:
                    return jp.co.norlerio.riaju.databinding.ActivityUserInitBinding.bind(view, bindingComponent);
                // ad_layout and ad_layout_talk are separate layouts with separate binding classes,
                // and it is the id, not the name, that chooses between them.
                case R.layout.ad_layout:
                    return jp.co.norlerio.riaju.databinding.AdLayoutBinding.bind(view, bindingComponent);
                case R.layout.ad_layout_talk:
                    return jp.co.norlerio.riaju.databinding.AdLayoutTalkBinding.bind(view, bindingComponent);
                case R.layout.fragment_inter_ad:
                    return jp.co.norlerio.riaju.databinding.FragmentInterAdBinding.bind(view, bindingComponent);
                case R.layout.fragment_profile_detail:
                    return jp.co.norlerio.riaju.databinding.FragmentProfileDetailBinding.bind(view, bindingComponent);
                case R.layout.fragment_profile_dialog:
                    return jp.co.norlerio.riaju.databinding.FragmentProfileDialogBinding.bind(view, bindingComponent);
                case R.layout.fragment_profile_user:
                    return jp.co.norlerio.riaju.databinding.FragmentProfileUserBinding.bind(view, bindingComponent);
                case R.layout.fragment_set_alarm:
                    return jp.co.norlerio.riaju.databinding.FragmentSetAlarmBinding.bind(view, bindingComponent);
                case R.layout.fragment_set_repeat:
                    return jp.co.norlerio.riaju.databinding.FragmentSetRepeatBinding.bind(view, bindingComponent);
                case R.layout.fragment_set_sound:
                    return jp.co.norlerio.riaju.databinding.FragmentSetSoundBinding.bind(view, bindingComponent);
                case R.layout.fragment_set_voice_dialog:
                    return jp.co.norlerio.riaju.databinding.FragmentSetVoiceDialogBinding.bind(view, bindingComponent);
                case R.layout.fragment_set_voice_row:
                    return jp.co.norlerio.riaju.databinding.FragmentSetVoiceRowBinding.bind(view, bindingComponent);
                case R.layout.fragment_tab0_header:
                    return jp.co.norlerio.riaju.databinding.FragmentTab0HeaderBinding.bind(view, bindingComponent);
                case R.layout.fragment_tab0_row:
                    return jp.co.norlerio.riaju.databinding.FragmentTab0RowBinding.bind(view, bindingComponent);
                case R.layout.fragment_tab1_row:
                    return jp.co.norlerio.riaju.databinding.FragmentTab1RowBinding.bind(view, bindingComponent);
                case R.layout.fragment_tab2_row:
                    return jp.co.norlerio.riaju.databinding.FragmentTab2RowBinding.bind(view, bindingComponent);
                case R.layout.fragment_tab3:
                    return jp.co.norlerio.riaju.databinding.FragmentTab3Binding.bind(view, bindingComponent);
                case R.layout.fragment_tab3_row:
                    return jp.co.norlerio.riaju.databinding.FragmentTab3RowBinding.bind(view, bindingComponent);
                case R.layout.fragment_tab4:
                    return jp.co.norlerio.riaju.databinding.FragmentTab4Binding.bind(view, bindingComponent);
                case R.layout.fragment_voice_download_dialog:
                    return jp.co.norlerio.riaju.databinding.FragmentVoiceDownloadDialogBinding.bind(view, bindingComponent);
                case R.layout.review:
                    return jp.co.norlerio.riaju.databinding.ReviewBinding.bind(view, bindingComponent);
                case R.layout.talk_reply_choices:
                    return jp.co.norlerio.riaju.databinding.TalkReplyChoicesBinding.bind(view, bindingComponent);
                case R.layout.talk_reply_stamp:
                    return jp.co.norlerio.riaju.databinding.TalkReplyStampBinding.bind(view, bindingComponent);
                case R.layout.talk_upper_bar_layout:
                    // Any layout added to the build that should bind by id needs its own case like
                    // this one, or this method returns null for it.
                    return jp.co.norlerio.riaju.databinding.TalkUpperBarLayoutBinding.bind(view, bindingComponent);
        }
        // Reached for every id without a case, including the 0 that getLayoutId returns for a tag
        // it does not recognise; callers get null rather than an exception.
        return null;
    }

    /**
     * Overload for a layout bound from an array of root views instead of a single view. Its switch
     * has no cases, so every layoutId, listed in the other overload or not, returns null.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        switch(layoutId) {
        }
        return null;
    }

    /**
     * Turns a root-view tag into its layout id. Each tag is the layout name written as
     * layout/<name>_0, so layout/review_0 gives R.layout.review. A null tag gives 0 at once, and
     * so does any tag that is not exactly one of the strings below.
     */
    int getLayoutId(String tag) {
        // This guard has to come before hashCode, which would throw a NullPointerException on
        // null.
        if (tag == null) {
            return 0;
        }
        // The tag is hashed once and the switch is on the int, so at most one equals runs instead
        // of a comparison against every string. Each case label goes with the string that its case
        // compares. Trace layout/activity_talk_0: its hash selects the case that compares against
        // that exact string, equals succeeds, and R.layout.activity_talk is returned. Different
        // strings can share a hash, so equals decides: a tag whose hash lands on a case but whose
        // text differs breaks out and ends at return 0.
        final int code = tag.hashCode();
        switch(code) {
            case -2084998910: {
                if(tag.equals("layout/fragment_profile_detail_0")) {
                    return R.layout.fragment_profile_detail;
                }
                // Without this break, a failed equals would fall through into the next case's
                // block and test the tag against a second string; with it, control leaves the
                // switch and reaches return 0.
                break;
            }
            case -1642441125: {
                if(tag.equals("layout/activity_tab_0")) {
                    return R.layout.activity_tab;
                }
                break;
            }
            case -1620669319: {
                if(tag.equals("layout/fragment_set_sound_0")) {
                    return R.layout.fragment_set_sound;
                }
                break;
            }
            case -1360203982: {
                if(tag.equals("layout/fragment_tab1_row_0")) {
                    return R.layout.fragment_tab1_row;
                }
                break;
            }
            case -982374217: {
                if(tag.equals("layout/fragment_set_voice_row_0")) {
                    return R.layout.fragment_set_voice_row;
                }
                break;
            }
            case -880579021: {
                if(tag.equals("layout/fragment_set_repeat_0")) {
                    return R.layout.fragment_set_repeat;
                }
                break;
            }
            case -785749159: {
                if(tag.equals("layout/fragment_tab3_0")) {
                    return R.layout.fragment_tab3;
                }
                break;
            }
            case -785748198: {
                if(tag.equals("layout/fragment_tab4_0")) {
                    return R.layout.fragment_tab4;
                }
                break;
            }
            case -520096453: {
                if(tag.equals("layout/fragment_set_alarm_0")) {
                    return R.layout.fragment_set_alarm;
                }
                break;
            }
            case -483289215: {
                if(tag.equals("layout/fragment_inter_ad_0")) {
                    return R.layout.fragment_inter_ad;
                }
                break;
            }
            case -475424238: {
                if(tag.equals("layout/talk_upper_bar_layout_0")) {
                    return R.layout.talk_upper_bar_layout;
                }
                break;
            }
            case -472700301: {
                if(tag.equals("layout/fragment_tab2_row_0")) {
                    return R.layout.fragment_tab2_row;
                }
                break;
            }
            case -325288886: {
                if(tag.equals("layout/activity_user_init_0")) {
                    return R.layout.activity_user_init;
                }
                break;
            }
            case -298268911: {
                if(tag.equals("layout/talk_reply_stamp_0")) {
                    return R.layout.talk_reply_stamp;
                }
                break;
            }
            case -278596147: {
                if(tag.equals("layout/fragment_set_voice_dialog_0")) {
                    return R.layout.fragment_set_voice_dialog;
                }
                break;
            }
            case -44128448: {
                if(tag.equals("layout/talk_reply_choices_0")) {
                    return R.layout.talk_reply_choices;
                }
                break;
            }
            case 71526715: {
                if(tag.equals("layout/ad_layout_talk_0")) {
                    return R.layout.ad_layout_talk;
                }
                break;
            }
            case 219254872: {
                if(tag.equals("layout/fragment_tab0_header_0")) {
                    return R.layout.fragment_tab0_header;
                }
                break;
            }
            case 414803380: {
                if(tag.equals("layout/fragment_tab3_row_0")) {
                    return R.layout.fragment_tab3_row;
                }
                break;
            }
            case 624243624: {
                if(tag.equals("layout/activity_talk_0")) {
                    return R.layout.activity_talk;
                }
                break;
            }
            case 630472889: {
                if(tag.equals("layout/activity_talk_group_in_row_0")) {
                    return R.layout.activity_talk_group_in_row;
                }
                break;
            }
            case 931394617: {
                if(tag.equals("layout/fragment_profile_dialog_0")) {
                    return R.layout.fragment_profile_dialog;
                }
                break;
            }
            case 1045497945: {
                if(tag.equals("layout/fragment_voice_download_dialog_0")) {
                    return R.layout.fragment_voice_download_dialog;
                }
                break;
            }
            case 1082498556: {
                if(tag.equals("layout/fragment_profile_user_0")) {
                    return R.layout.fragment_profile_user;
                }
                break;
            }
            case 1153996618: {
                if(tag.equals("layout/activity_telephone_0")) {
                    return R.layout.activity_telephone;
                }
                break;
            }
            case 1231736633: {
                if(tag.equals("layout/activity_twitter_0")) {
                    return R.layout.activity_twitter;
                }
                break;
            }
            // The whole string must match, so layout/ad_layout_0 and layout/ad_layout_talk_0 stay
            // apart even though one layout name begins with the other; a prefix or partial match
            // returns 0.
            case 1495067026: {
                if(tag.equals("layout/ad_layout_0")) {
                    return R.layout.ad_layout;
                }
                break;
            }
            case 1985667662: {
                if(tag.equals("layout/review_0")) {
                    return R.layout.review;
                }
                break;
            }
            case 2047259633: {
                if(tag.equals("layout/fragment_tab0_row_0")) {
                    return R.layout.fragment_tab0_row;
                }
                break;
            }
        }
        // The single no-match result, covering both an unknown tag and a tag whose hash matched
        // but whose text did not.
        return 0;
    }

    /**
     * Returns null for whatever id is passed, so this mapper gives no BR id a name.
     */
    String convertBrIdToString(int id) {
        return null;
    }
}
