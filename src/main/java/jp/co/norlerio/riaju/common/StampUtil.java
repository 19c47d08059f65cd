/*
 * Tracks the stamp balance and a timed expiry in PrefUtil, and maps purchased pack product ids to
 * pack numbers. In debug builds, using a stamp and extending the time do nothing.
 */
package jp.co.norlerio.riaju.common;

import jp.co.norlerio.riaju.Constant;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

public class StampUtil {
    public static String[] stampPackLabels = {
          "スタンプ20個:120円"
        , "スタンプ50個:240円"
        , "スタンプ100個:360円"
        , "スタンプ150個:480円"
    };

    public static final int PACK_ID_DEFAULT = 2;
    public static final int PACK_ID_B = 3;
    public static final int PACK_ID_C = 4;
    public static final int PACK_ID_D = 5;


    /**
     * Uses exact string matching. Any other id, including an unrecognised one, gets
     * PACK_ID_DEFAULT, and a null id throws NullPointerException.
     */
    public static int getPackId(String stampId) {
        if (stampId.equals("jp.co.norlerio.riaju.pack.b"))  {
            return PACK_ID_B;
        } else if (stampId.equals("jp.co.norlerio.riaju.pack.c")) {
            return PACK_ID_C;
        } else if (stampId.equals("jp.co.norlerio.riaju.pack.d")) {
            return PACK_ID_D;
        }
        return PACK_ID_DEFAULT;
    }

    public static int getStampCount() {
        return PrefUtil.getInt("stamp_count");
    }


    /**
     * Expired once the stored time is at or before now, so right after resetStamps it already
     * counts as expired.
     */
    public static boolean isLadyTimeExpired() {
        return PrefUtil.getLong("stamp_lady_time") <= DateTimeUtil.nowSeconds();
    }

    public static boolean hasStamps() {
        return getStampCount() > 0;
    }

    public static void addStamps(int stamps) {
        // No bounds check: a negative argument lowers the count and can take it below zero.
        PrefUtil.putInt("stamp_count", PrefUtil.getInt("stamp_count") + stamps);
    }


    public static void useStamp() {
        int count = PrefUtil.getInt("stamp_count");
        if (Constant.debugEnabled == false) {
            // Never stores below 0, so a count already at 0 or less is written as 0.
            PrefUtil.putInt("stamp_count", count <= 0 ? 0 : count - 1);
        }
    }

    public static void extendLadyTime() {
        if (Constant.debugEnabled == false) {
            PrefUtil.putLong("stamp_lady_time", DateTimeUtil.nowPlusMinutes(30));
        }
    }

    public static void resetStamps() {
        PrefUtil.putLong("stamp_lady_time", DateTimeUtil.nowSeconds());
        // The time is reset before the count, and the balance restarts at 3 stamps.
        PrefUtil.putInt("stamp_count", 3);
    }
}
