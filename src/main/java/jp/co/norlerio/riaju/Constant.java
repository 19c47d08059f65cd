package jp.co.norlerio.riaju;

/**
 * App-wide switches.
 */
public class Constant {

    /** Debug mode: stamps are not used up, and the schedules and reply delays are shortened. Off in the app. */
    public static boolean debugEnabled = false;
}
