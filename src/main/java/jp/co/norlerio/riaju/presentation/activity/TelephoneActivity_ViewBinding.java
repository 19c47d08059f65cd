/*
 * Connects five call-screen buttons to TelephoneActivity's handlers in the style of Butter Knife.
 * The constructor looks up each button in the source view, keeps it in a field and gives it a
 * debouncing click listener that calls one handler on the target. unbind undoes this: it clears
 * every listener and reference, then drops the target, so the binding can be unbound only once.
 */
package jp.co.norlerio.riaju.presentation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.norlerio.riaju.R;

/**
 * Connects the five call buttons to TelephoneActivity's click handlers. Each view is kept so that
 * unbind can detach its listener.
 */
public class TelephoneActivity_ViewBinding<T extends TelephoneActivity> implements Unbinder {

    protected T target;

    private View answerButton;
    private View ringOffButton;
    private View declineButton;
    private View muteButton;
    private View speakerButton;

    @UiThread
    public TelephoneActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view;

        // The third argument names the handler for the error that findRequiredView throws when the
        // id is missing from the layout, so once the constructor returns every button field is
        // set.
        answerButton = view = Utils.findRequiredView(
                source, R.id.tel_answer, "method 'telAnswer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.telAnswer();
            }
        });

        ringOffButton = view =Utils.findRequiredView(
                source, R.id.ring_off, "method 'ring_off'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ring_off();
            }
        });

        // Decline and ring-off both call ring_off, so the two buttons end the call the same way.
        declineButton = view =Utils.findRequiredView(
                source, R.id.tel_decline, "method 'ring_off'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ring_off();
            }
        });

        muteButton = view =Utils.findRequiredView(
                source, R.id.tel_mute, "method 'pauseOrReplay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pauseOrReplay();
            }
        });

        speakerButton = view =Utils.findRequiredView(
                source, R.id.tel_speaker, "method 'switchVoiceStream'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.switchVoiceStream();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is null only after an earlier unbind, so a second call stops here instead of
        // dereferencing the nulled button fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each listener captures the constructor's target, so clearing it stops a view that
        // outlives the binding from keeping the activity reachable.
        answerButton.setOnClickListener(null);
        answerButton = null;
        ringOffButton.setOnClickListener(null);
        ringOffButton = null;
        declineButton.setOnClickListener(null);
        declineButton = null;
        muteButton.setOnClickListener(null);
        muteButton = null;
        speakerButton.setOnClickListener(null);
        speakerButton = null;

        this.target = null;
    }
}
