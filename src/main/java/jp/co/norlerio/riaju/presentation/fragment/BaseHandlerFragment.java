/*
 * Gives subclasses a Handler that holds messages back while the fragment is paused and replays
 * them on resume, so onMessage runs only in the resumed state. Messages flow from sendMessage2
 * into the handler, then handleMessage either copies them into the pending queue or dispatches
 * them to the attached fragment's onMessage. onPause sets the paused flag; onResume attaches the
 * fragment and replays the queue. Before the first onResume no fragment is attached, so messages
 * are dropped.
 */
package jp.co.norlerio.riaju.presentation.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.LinkedList;

public abstract class BaseHandlerFragment extends Fragment {
    /** pause可能 Handler */
    static class ConcreteHandler extends Handler {
        /**
         * While paused, a message with this what is dropped rather than queued.
         */
        public static final int WHAT_NOT_DEFERRABLE = -12345;
        protected BaseHandlerFragment fragment;
        private boolean paused;
        final LinkedList<Message> pending = new LinkedList<>();

        final void attach(BaseHandlerFragment fragment) {
            this.fragment = fragment;
        }

        protected final void dispatch(Message msg) {
            if (fragment != null) fragment.onMessage(msg);
        }

        public final void resume() {
            paused = false;
            // Queued messages go back through sendMessage, so they run after this call returns and
            // in queue order; a pause before they run queues them again.
            while (pending.size() > 0) {
                this.sendMessage(pending.poll());
            }
        }

        public final void pause() {
            paused = true;
        }

        public boolean shouldDefer(Message msg) {
            return (msg.what != WHAT_NOT_DEFERRABLE);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (paused) {
                if (this.shouldDefer(msg)) {
                    // The copy is needed because the Looper recycles the original Message once
                    // handleMessage returns.
                    Message m = new Message();
                    m.copyFrom(msg);
                    pending.offer(m);
                }
            } else {
                dispatch(msg);
            }
        }
    }

    public ConcreteHandler handler = new ConcreteHandler();

    public void sendMessage3(int what) {
        sendMessage2(what, null);
    }

    public void sendMessage2(int what, Bundle data) {
        Message msg = handler.obtainMessage(what);
        // With null data the message carries only its what code.
        if (data != null) msg.setData(data);
        handler.sendMessage(msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.attach(this);
        handler.resume();
    }

    /** Handler経由で届いたメッセージの処理 */
    public abstract void onMessage(Message msg);
}
