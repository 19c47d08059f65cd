package jp.co.norlerio.riaju.presentation.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that hands the edited text on as a String once each edit is done.
 */
public abstract class TweetTextWatcher implements TextWatcher {

    public abstract void onTweetTextChanged(String text);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onTweetTextChanged(s.toString());
    }
}
