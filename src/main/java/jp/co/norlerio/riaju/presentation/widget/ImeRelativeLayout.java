/*
 * Reports soft keyboard changes for a RelativeLayout by measuring how far the offered height
 * differs from the current height on each measure pass. Shrinking means shown, growing means
 * hidden. The biggest shrink is stored as maxKeyboardHeight and a smaller one as
 * secondKeyboardHeight, so a second, shorter keyboard size produces the "again" callbacks. Events
 * are posted to the view's Handler so the listener runs after measuring, and the listener must be
 * set before the first height change.
 */
package jp.co.norlerio.riaju.presentation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class ImeRelativeLayout extends RelativeLayout {
    public static interface IKeyboardListener {
        void onKeyboardShown();
        void onKeyboardHidden();
        void onKeyboardShownAgain();
        void onKeyboardHiddenAgain();
    }

    public ImeRelativeLayout(Context context) {
        super(context);
    }

    public ImeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private IKeyboardListener keyboardListener;
    public void setKeyboardListener(IKeyboardListener listener){
        this.keyboardListener = listener;
    }


    private int maxKeyboardHeight = 0;
    private int secondKeyboardHeight = 0;
    private final int EVENT_SHOWN = 1;
    private final int EVENT_SHOWN_AGAIN = 2;
    private final int EVENT_HIDDEN = 3;
    private final int EVENT_HIDDEN_AGAIN = 4;

    /**
     * キーボードが表示されるたびにここ呼ばれたようです
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int aWidthMeasureSpec, int aHeightMeasureSpec) {
        super.onMeasure(aWidthMeasureSpec, aHeightMeasureSpec);

        // Before the first layout the height is 0 and there is nothing to compare against.
        if (getHeight() == 0) {
            return;
        }

        // The spec carries the newly offered size while getHeight still returns the previous
        // layout; current 1800 and offered 1000 gives an 800 px difference.
        int measuredHeight = View.MeasureSpec.getSize(aHeightMeasureSpec);
        int height = getHeight();
        if (height > measuredHeight){
            /** キーボード表示 */
            int heightDiff = height - measuredHeight;

            // Example: shrinking by 800 first sets max to 800 and fires SHOWN; a later 600 shrink
            // misses this branch, passes 600 >= 0, stores 600 and fires SHOWN_AGAIN.
            if(maxKeyboardHeight <= heightDiff){
                maxKeyboardHeight = heightDiff;
                postKeyboardEvent(EVENT_SHOWN);
            }else if( secondKeyboardHeight <= heightDiff){
                secondKeyboardHeight=heightDiff;
                postKeyboardEvent(EVENT_SHOWN_AGAIN);
            }

        }
        else if (height < measuredHeight) {
            /** キーボード非表示 */
            int heightDiff = measuredHeight - height;

            // The stored heights stay unchanged on hide: with 800 and 600 recorded, growth of at
            // least 800 fires HIDDEN, 600 to 799 fires HIDDEN_AGAIN, and smaller growth fires
            // nothing.
            if (heightDiff >= maxKeyboardHeight){
                postKeyboardEvent(EVENT_HIDDEN);

            }
            else if(heightDiff >= secondKeyboardHeight){
                postKeyboardEvent(EVENT_HIDDEN_AGAIN);
            }

        }
    }

    /**
     * Handler posting keeps the listener call out of the measure pass.
     */
    private void postKeyboardEvent(final int event) {
        Handler handler = getHandler();
        handler.post(() -> dispatchKeyboardEvent(event));
    }

    /**
     * Any value other than the four event codes is ignored by the switch.
     */
    void dispatchKeyboardEvent(int event) {
        switch(event){
            case EVENT_SHOWN:
                keyboardListener.onKeyboardShown();
                break;
            case EVENT_SHOWN_AGAIN:
                keyboardListener.onKeyboardShownAgain();
                break;
            case EVENT_HIDDEN:
                keyboardListener.onKeyboardHidden();
                break;
            case EVENT_HIDDEN_AGAIN:
                keyboardListener.onKeyboardHiddenAgain();
                break;
        }
    }


}
