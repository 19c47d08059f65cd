/*
 * Maps a match outcome to a score change: 1 gives scoreWin, -1 gives scoreLose, 0 gives scoreDraw,
 * and anything else gives 0.
 */
package jp.co.norlerio.riaju.common;

public class ScoreUtil {
    /**
     * Public and mutable, so getScore returns whatever these hold at call time.
     */
    public static int scoreWin = 10;
    public static int scoreDraw = 2;
    public static int scoreLose = -5;


    /**
     * @param won 勝ち +1 引き分け 0 負け -1
     */
    public static int getScore(int won) {
        int result = 0;
        switch(won) {
            case  1: result = scoreWin; break;
            case -1: result = scoreLose; break;
            case  0: result = scoreDraw; break;
            default: return 0;
        }
        return result;
    }
}
