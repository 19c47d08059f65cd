/*
 * Posts one event to EventBus repeatedly on a java.util.Timer thread, first at once and then every
 * period milliseconds, until stop is called.
 */
package jp.co.norlerio.riaju.common;

import java.util.Timer;
import java.util.TimerTask;

import jp.co.norlerio.riaju.common.event.Event;

import org.greenrobot.eventbus.EventBus;

public class TimerBoy {
    private Event event;
    private Timer timer;
    private TimerTaskBoy timerTask;
    private int period;
    private boolean stopped;

    public TimerBoy(Event event, int period) {
        this.event = event;
        this.period = period;
        this.stopped = false;
    }

    public void start() {
        // Stops any previous timer first. A new Timer and task are built each time because
        // cancelled ones can't be scheduled again.
        stop();
        this.stopped = false;
        timerTask = new TimerTaskBoy();
        timer = new Timer();
        timer.schedule(timerTask, 0, period);
    }

    public void stop() {
        this.stopped = true;
        if(timer !=null) {
            timer.cancel();
        }
        if(timerTask !=null) {
            timerTask.cancel();
        }
    }

    class TimerTaskBoy extends TimerTask {
        @Override
        public void run() {
            try {
                // stopped is checked on each run, so a run that starts after stop posts nothing.
                // Exceptions are printed and the timer keeps running.
                if(event != null && !stopped) {
                    EventBus.getDefault().post(event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
