package jp.co.norlerio.riaju.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs blocking work (network, files, notifications) off the calling thread.
 */
public class ThreadUtils {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void runInBackground(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void execute(Runnable runnable) {
        runInBackground(runnable);
    }
}
