/*
 * Breaks a string into lines of a fixed display width, measured in full-width units where two
 * half-width characters count as one unit. getDisplayWidth measures the whole string, and
 * findBreakIndex finds where a running width first reaches a target. The two public methods insert
 * platform line separators at each multiple of 16 or 18 units. A string that fits on one line is
 * not wrapped and comes back with a full-width space appended instead.
 */
package jp.co.norlerio.riaju.common;

/**
 * 改行コントロールクラス
 */

public class LineBreakUtil {

    /** 1行の表示幅（全角換算） **/
    public static final int LINE_BREAK_WIDTH_16 = 16;
    /** 1行の表示幅（全角換算） **/
    public static final int LINE_BREAK_WIDTH_18 = 18;


    // 半角2文字を全角1文字として表示幅を数える
    private static int getDisplayWidth(char[] strChar) {

        // A char counts as half-width when String.getBytes in the platform default charset encodes
        // it in one byte; anything longer counts as full-width.
        int halfCount = 0;
        int fullCount = 0;
        for (char a : strChar) {
            if (String.valueOf(a).getBytes().length < 2) {
                halfCount++;
            } else {
                fullCount++;
            }
        }

        // An odd half-width count rounds up, so 3 half-width chars take 2 units, and "ab" plus one
        // full-width char also takes 2.
        int halfMod = 0;
        if (halfCount % 2 == 0) {
            halfMod = halfCount / 2;
        } else {
            halfMod = (halfCount / 2) + 1;
        }

        return halfMod + fullCount;
    }

    // 表示幅がintWidthに達する位置の次の文字インデックスを返す。達しなければ0
    private static int findBreakIndex(char[] strChar, int intWidth) {

        // Stays 0 when the running width never reaches intWidth; callers treat 0 as no break.
        int index = 0;

        int halfCount = 0;
        int fullCount = 0;

        for (int i = 0; i < strChar.length; i++) {

            if (String.valueOf(strChar[i]).getBytes().length < 2) {
                halfCount++;
            } else {
                fullCount++;
            }

            // Width is recomputed after every char with the same rounding as getDisplayWidth, so
            // index is one past the first char at which the running width reaches intWidth.
            int halfMod = 0;
            if (halfCount % 2 == 0) {
                halfMod = halfCount / 2;
            } else {
                halfMod = (halfCount / 2) + 1;
            }

            if (intWidth <= halfMod + fullCount) {
                index = i + 1;
                break;
            }

        }

        return index;
    }

    public static String insertLineBreaks16(String strSource) {

        char[] strChar = strSource.toCharArray();
        int intWidth = getDisplayWidth(strChar);

        String strReturn;

        if (intWidth > LINE_BREAK_WIDTH_16) {//表示幅が16文字より大きければ

            // Number of separators: one per full 16-unit line, minus one when the width is an
            // exact multiple. Example: width 20 gives 1 break; width 32 gives 32/16 = 2, reduced
            // to 1, so two full lines with no trailing separator.
            int intTime = (intWidth / LINE_BREAK_WIDTH_16);
            if (intWidth % LINE_BREAK_WIDTH_16 == 0) {
                intTime--;
            }

            StringBuilder builder = new StringBuilder();
            builder.append(strSource);

            // Targets grow with i, so each break lies after the earlier ones, and earlier inserts
            // only shift later positions, never ones before them.
            for (int i = 1; i <= intTime; i++) {

                if (i == 1) {

                    int index = findBreakIndex(strChar, LINE_BREAK_WIDTH_16);
                    if (index != 0) {
                        builder.insert(index, System.getProperty("line.separator"));
                    }

                } else {

                    int intSum = 0;
                    int index = 0;
                    // The target width for break i is i*16, so i = 2 gives 32. The index is shifted by the separators already inserted.
                    intSum = i * LINE_BREAK_WIDTH_16;
                    index = findBreakIndex(strChar, intSum);
                    if (index != 0) {
                        builder.insert(index + (i - 1) * System.getProperty("line.separator").length(), System.getProperty("line.separator"));
                    }

                }

            }

            strReturn = builder.toString();
        } else {
            // Short input is not wrapped; it gets one trailing full-width space appended.
            strReturn = strSource + "　";
        }

        return strReturn;

    }

    /**
     * Same steps as insertLineBreaks16 with an 18-unit line. Example: width 40 gives 40/18 = 2
     * separators, placed after 18 and 36 units.
     */
    public static String insertLineBreaks18(String strSource) {

        char[] strChar = strSource.toCharArray();
        int intWidth = getDisplayWidth(strChar);

        String strReturn;

        if (intWidth > LINE_BREAK_WIDTH_18) {//表示幅が18文字より大きければ

            int intTime = (intWidth / LINE_BREAK_WIDTH_18);
            if (intWidth % LINE_BREAK_WIDTH_18 == 0) {
                intTime--;
            }

            StringBuilder builder = new StringBuilder();
            builder.append(strSource);

            for (int i = 1; i <= intTime; i++) {

                if (i == 1) {

                    // Since the total width exceeds 18 here, the running width always reaches 18,
                    // so this index is nonzero.
                    builder.insert(findBreakIndex(strChar, LINE_BREAK_WIDTH_18), System.getProperty("line.separator"));

                } else {

                    int intSum = 0;
                    int index = 0;
                    intSum = i * LINE_BREAK_WIDTH_18;
                    index = findBreakIndex(strChar, intSum);
                    if (index != 0) {
                        builder.insert(index + (i - 1) * System.getProperty("line.separator").length(), System.getProperty("line.separator"));
                    }

                }

            }

            strReturn = builder.toString();
        } else {
            strReturn = strSource + "　";
        }

        return strReturn;

    }
}
