/*
 * Binds the fragment_voice_download_dialog layout to typed view fields and puts one shared click
 * listener on a button and eleven row layouts. The constructor has mapBindings collect 60 views
 * into an array and casts each slot into its field. setListener stores the listener and sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2; both request a rebind. executeBindings later reads and
 * clears those bits under the object lock and pushes the current listener onto all twelve views.
 * The static inflate and bind methods create instances from a layout resource or from an already
 * inflated view.
 */
package jp.co.norlerio.riaju.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.norlerio.riaju.R;

public class FragmentVoiceDownloadDialogBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings fills. It covers slots 14 to
     * 59, which are views that executeBindings never writes to, so they are looked up by id alone.
     * Slots 0–13 are not listed here.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.upper_round, 14);
        viewIds.put(R.id.chara_icon, 15);
        viewIds.put(R.id.chara_name, 16);
        viewIds.put(R.id.root_explanation, 17);
        viewIds.put(R.id.alarm_voice1, 18);
        viewIds.put(R.id.progressbar1, 19);
        viewIds.put(R.id.progress_text1, 20);
        viewIds.put(R.id.alarm_voice2, 21);
        viewIds.put(R.id.progressbar2, 22);
        viewIds.put(R.id.progress_text2, 23);
        viewIds.put(R.id.alarm_voice3, 24);
        viewIds.put(R.id.progressbar3, 25);
        viewIds.put(R.id.progress_text3, 26);
        viewIds.put(R.id.alarm_voice4, 27);
        viewIds.put(R.id.progressbar4, 28);
        viewIds.put(R.id.progress_text4, 29);
        viewIds.put(R.id.line_4, 30);
        viewIds.put(R.id.alarm_voice5, 31);
        viewIds.put(R.id.progressbar5, 32);
        viewIds.put(R.id.progress_text5, 33);
        viewIds.put(R.id.line_5, 34);
        viewIds.put(R.id.alarm_voice6, 35);
        viewIds.put(R.id.progressbar6, 36);
        viewIds.put(R.id.progress_text6, 37);
        viewIds.put(R.id.line_6, 38);
        viewIds.put(R.id.alarm_voice7, 39);
        viewIds.put(R.id.progressbar7, 40);
        viewIds.put(R.id.progress_text7, 41);
        viewIds.put(R.id.line_7, 42);
        viewIds.put(R.id.alarm_voice8, 43);
        viewIds.put(R.id.progressbar8, 44);
        viewIds.put(R.id.progress_text8, 45);
        viewIds.put(R.id.line_8, 46);
        viewIds.put(R.id.alarm_alarm_voice1, 47);
        viewIds.put(R.id.alarm_progressbar1, 48);
        viewIds.put(R.id.alarm_progress_text1, 49);
        viewIds.put(R.id.alarm_line_1, 50);
        viewIds.put(R.id.alarm_alarm_voice2, 51);
        viewIds.put(R.id.alarm_progressbar2, 52);
        viewIds.put(R.id.alarm_progress_text2, 53);
        viewIds.put(R.id.alarm_line_2, 54);
        viewIds.put(R.id.alarm_alarm_voice3, 55);
        viewIds.put(R.id.alarm_progressbar3, 56);
        viewIds.put(R.id.alarm_progress_text3, 57);
        viewIds.put(R.id.alarm_line_3, 58);
        // 59 is the highest slot in this table, which is why the constructor asks mapBindings for
        // 60 entries.
        viewIds.put(R.id.downer_round, 59);
    }
    // views
    public final android.widget.ImageView alarmAlarmVoice1;
    /**
     * Each public field is assigned once in the constructor from its mapBindings slot and never
     * reassigned.
     */
    public final android.widget.ImageView alarmAlarmVoice2;
    public final android.widget.ImageView alarmAlarmVoice3;
    public final android.view.View alarmLine1;
    public final android.view.View alarmLine2;
    public final android.view.View alarmLine3;
    public final android.widget.TextView alarmProgressText1;
    public final android.widget.TextView alarmProgressText2;
    public final android.widget.TextView alarmProgressText3;
    public final android.widget.ProgressBar alarmProgressbar1;
    public final android.widget.ProgressBar alarmProgressbar2;
    public final android.widget.ProgressBar alarmProgressbar3;
    public final android.widget.ImageView alarmVoice1;
    public final android.widget.ImageView alarmVoice2;
    public final android.widget.ImageView alarmVoice3;
    public final android.widget.ImageView alarmVoice4;
    public final android.widget.ImageView alarmVoice5;
    public final android.widget.ImageView alarmVoice6;
    public final android.widget.ImageView alarmVoice7;
    public final android.widget.ImageView alarmVoice8;
    public final jp.co.norlerio.riaju.presentation.widget.RoundImageView charaIcon;
    public final android.widget.TextView charaName;
    public final android.support.v7.widget.AppCompatButton button;
    public final jp.co.norlerio.riaju.presentation.widget.RoundImageView downerRound;
    public final android.view.View line4;
    public final android.view.View line5;
    public final android.view.View line6;
    public final android.view.View line7;
    public final android.view.View line8;
    /**
     * Kept private: it sits in slot 1, inside the 0–13 range whose tags the constructor clears,
     * but nothing else in this class reads it.
     */
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView progressText1;
    public final android.widget.TextView progressText2;
    public final android.widget.TextView progressText3;
    public final android.widget.TextView progressText4;
    public final android.widget.TextView progressText5;
    public final android.widget.TextView progressText6;
    public final android.widget.TextView progressText7;
    public final android.widget.TextView progressText8;
    public final android.widget.ProgressBar progressbar1;
    public final android.widget.ProgressBar progressbar2;
    public final android.widget.ProgressBar progressbar3;
    public final android.widget.ProgressBar progressbar4;
    public final android.widget.ProgressBar progressbar5;
    public final android.widget.ProgressBar progressbar6;
    public final android.widget.ProgressBar progressbar7;
    public final android.widget.ProgressBar progressbar8;
    /**
     * The eleven voiceRow layouts and the button are the only views executeBindings writes to.
     * They all get the same listener, so that listener has to tell them apart by the View passed
     * to onClick.
     */
    public final android.widget.RelativeLayout voiceRow1;
    public final android.widget.RelativeLayout voiceRow2;
    public final android.widget.RelativeLayout voiceRow3;
    /**
     * Unlike the voiceRows around it, rootExplanation is an id lookup (slot 17) and never receives
     * the listener.
     */
    public final android.widget.RelativeLayout rootExplanation;
    public final android.widget.RelativeLayout voiceRow4;
    public final android.widget.RelativeLayout voiceRow5;
    public final android.widget.RelativeLayout voiceRow6;
    public final android.widget.RelativeLayout voiceRow7;
    public final android.widget.RelativeLayout voiceRow8;
    public final android.widget.RelativeLayout voiceRow9;
    public final android.widget.RelativeLayout voiceRow10;
    public final android.widget.RelativeLayout voiceRow11;
    /**
     * footerLayout holds slot 0, the slot of the view whose "_0" layout tag bind checks, so it is
     * the layout's root view.
     */
    public final android.widget.LinearLayout footerLayout;
    public final jp.co.norlerio.riaju.presentation.widget.RoundImageView upperRound;
    // variables
    private android.view.View.OnClickListener mListener;

    /**
     * Runs after requestRebind. The flags are copied and zeroed inside the lock, so a setListener
     * that arrives while the views are being updated sets a fresh bit and causes another pass
     * instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mListener is read once, so all twelve views get the same instance even if setListener
        // runs during this pass.
        android.view.View.OnClickListener listener = mListener;

        // Mask 0x3 covers bit 0x1 (listener set) and bit 0x2 (invalidateAll). Example: right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the views get mListener, which
        // is still null. After setListener(l) the flags are 0x1 and l is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(listener);
            this.voiceRow1.setOnClickListener(listener);
            this.voiceRow2.setOnClickListener(listener);
            this.voiceRow3.setOnClickListener(listener);
            this.voiceRow4.setOnClickListener(listener);
            this.voiceRow5.setOnClickListener(listener);
            this.voiceRow6.setOnClickListener(listener);
            this.voiceRow7.setOnClickListener(listener);
            this.voiceRow8.setOnClickListener(listener);
            this.voiceRow9.setOnClickListener(listener);
            this.voiceRow10.setOnClickListener(listener);
            this.voiceRow11.setOnClickListener(listener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 0 passed to the superclass is the number of observed local fields, which is why
     * onFieldChange never reports a change.
     */
    public FragmentVoiceDownloadDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 60-slot array indexed as in viewIds, with slots 0–13 located through their view
        // tags. A view of an unexpected class makes the matching cast below throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 60, includedLayouts, viewIds);
        this.alarmAlarmVoice1 = (android.widget.ImageView) bindings[47];
        this.alarmAlarmVoice2 = (android.widget.ImageView) bindings[51];
        this.alarmAlarmVoice3 = (android.widget.ImageView) bindings[55];
        this.alarmLine1 = (android.view.View) bindings[50];
        this.alarmLine2 = (android.view.View) bindings[54];
        this.alarmLine3 = (android.view.View) bindings[58];
        this.alarmProgressText1 = (android.widget.TextView) bindings[49];
        this.alarmProgressText2 = (android.widget.TextView) bindings[53];
        this.alarmProgressText3 = (android.widget.TextView) bindings[57];
        this.alarmProgressbar1 = (android.widget.ProgressBar) bindings[48];
        this.alarmProgressbar2 = (android.widget.ProgressBar) bindings[52];
        this.alarmProgressbar3 = (android.widget.ProgressBar) bindings[56];
        this.alarmVoice1 = (android.widget.ImageView) bindings[18];
        this.alarmVoice2 = (android.widget.ImageView) bindings[21];
        this.alarmVoice3 = (android.widget.ImageView) bindings[24];
        this.alarmVoice4 = (android.widget.ImageView) bindings[27];
        this.alarmVoice5 = (android.widget.ImageView) bindings[31];
        this.alarmVoice6 = (android.widget.ImageView) bindings[35];
        this.alarmVoice7 = (android.widget.ImageView) bindings[39];
        this.alarmVoice8 = (android.widget.ImageView) bindings[43];
        this.charaIcon = (jp.co.norlerio.riaju.presentation.widget.RoundImageView) bindings[15];
        this.charaName = (android.widget.TextView) bindings[16];
        this.button = (android.support.v7.widget.AppCompatButton) bindings[13];
        // Each view in slots 0–13 has its tag cleared after it is captured, which leaves
        // View.getTag free for other use. Views found through viewIds keep their tags.
        this.button.setTag(null);
        this.downerRound = (jp.co.norlerio.riaju.presentation.widget.RoundImageView) bindings[59];
        this.line4 = (android.view.View) bindings[30];
        this.line5 = (android.view.View) bindings[34];
        this.line6 = (android.view.View) bindings[38];
        this.line7 = (android.view.View) bindings[42];
        this.line8 = (android.view.View) bindings[46];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressText1 = (android.widget.TextView) bindings[20];
        this.progressText2 = (android.widget.TextView) bindings[23];
        this.progressText3 = (android.widget.TextView) bindings[26];
        this.progressText4 = (android.widget.TextView) bindings[29];
        this.progressText5 = (android.widget.TextView) bindings[33];
        this.progressText6 = (android.widget.TextView) bindings[37];
        this.progressText7 = (android.widget.TextView) bindings[41];
        this.progressText8 = (android.widget.TextView) bindings[45];
        this.progressbar1 = (android.widget.ProgressBar) bindings[19];
        this.progressbar2 = (android.widget.ProgressBar) bindings[22];
        this.progressbar3 = (android.widget.ProgressBar) bindings[25];
        this.progressbar4 = (android.widget.ProgressBar) bindings[28];
        this.progressbar5 = (android.widget.ProgressBar) bindings[32];
        this.progressbar6 = (android.widget.ProgressBar) bindings[36];
        this.progressbar7 = (android.widget.ProgressBar) bindings[40];
        this.progressbar8 = (android.widget.ProgressBar) bindings[44];
        this.voiceRow1 = (android.widget.RelativeLayout) bindings[10];
        this.voiceRow1.setTag(null);
        this.voiceRow2 = (android.widget.RelativeLayout) bindings[11];
        this.voiceRow2.setTag(null);
        this.voiceRow3 = (android.widget.RelativeLayout) bindings[12];
        this.voiceRow3.setTag(null);
        // rootExplanation comes from viewIds (slot 17), so its tag is left as it is.
        this.rootExplanation = (android.widget.RelativeLayout) bindings[17];
        this.voiceRow4 = (android.widget.RelativeLayout) bindings[2];
        this.voiceRow4.setTag(null);
        this.voiceRow5 = (android.widget.RelativeLayout) bindings[3];
        this.voiceRow5.setTag(null);
        this.voiceRow6 = (android.widget.RelativeLayout) bindings[4];
        this.voiceRow6.setTag(null);
        this.voiceRow7 = (android.widget.RelativeLayout) bindings[5];
        this.voiceRow7.setTag(null);
        this.voiceRow8 = (android.widget.RelativeLayout) bindings[6];
        this.voiceRow8.setTag(null);
        this.voiceRow9 = (android.widget.RelativeLayout) bindings[7];
        this.voiceRow9.setTag(null);
        this.voiceRow10 = (android.widget.RelativeLayout) bindings[8];
        this.voiceRow10.setTag(null);
        this.voiceRow11 = (android.widget.RelativeLayout) bindings[9];
        this.voiceRow11.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[0];
        this.footerLayout.setTag(null);
        this.upperRound = (jp.co.norlerio.riaju.presentation.widget.RoundImageView) bindings[14];
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first pass. That pass sets
        // every listener, to null if setListener has not been called yet.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, which can drop a pending 0x1. Nothing is lost, because
     * the 0x3 mask in executeBindings treats both bits the same and reapplies the current
     * listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each setListener or
     * invalidateAll until the next pass. The lock makes the read see the latest write.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted. Any other id returns false, so a caller can tell the
     * variable does not belong to this layout. A non-null value for id 1 that is not a
     * View.OnClickListener throws ClassCastException, while null is stored and clears the
     * listeners on the next pass.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 1 is the variable id of the listener
            if (1 == variableId) {
                setListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so the pass requested here, or one already
     * pending, reads the new listener. notifyPropertyChanged(1) informs registered property
     * callbacks, and requestRebind schedules executeBindings.
     */
    public void setListener(android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }

    /**
     * Always false, because no observable fields are registered, so no field change can dirty this
     * binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Passing a parent lets its layout params apply to the inflated root. attachToRoot decides
     * whether the root is also added to that parent.
     */
    public static FragmentVoiceDownloadDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentVoiceDownloadDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil builds whatever binding is registered for this layout id, and the cast
        // assumes that binding is this class.
        return (FragmentVoiceDownloadDialogBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_voice_download_dialog, root, attachToRoot, bindingComponent);
    }

    public static FragmentVoiceDownloadDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no container layout params apply, then goes through bind so the
     * root tag is checked.
     */
    public static FragmentVoiceDownloadDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_voice_download_dialog, null, false), bindingComponent);
    }

    public static FragmentVoiceDownloadDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any view whose tag is not this layout's root tag, including a null tag, raises a
     * RuntimeException showing the tag that was found. This check comes before the constructor
     * walks the view tree.
     */
    public static FragmentVoiceDownloadDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_voice_download_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVoiceDownloadDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
