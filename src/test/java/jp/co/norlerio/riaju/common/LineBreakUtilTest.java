package jp.co.norlerio.riaju.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LineBreakUtilTest {

    private static final String NL = System.getProperty("line.separator");

    private static String repeat(String s, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(s);
        }
        return b.toString();
    }

    @Test
    public void shortTextGetsAFullWidthSpaceInsteadOfABreak() {
        assertEquals("abc　", LineBreakUtil.insertLineBreaks16("abc"));
        assertEquals(repeat("あ", 16) + "　", LineBreakUtil.insertLineBreaks16(repeat("あ", 16)));
    }

    @Test
    public void breaksAfterEachSixteenFullWidthChars() {
        assertEquals(repeat("あ", 16) + NL + "あ", LineBreakUtil.insertLineBreaks16(repeat("あ", 17)));
        // width 32 is exactly two lines: one break only
        assertEquals(repeat("あ", 16) + NL + repeat("あ", 16), LineBreakUtil.insertLineBreaks16(repeat("あ", 32)));
    }

    @Test
    public void twoHalfWidthCharsCountAsOneFullWidth() {
        // 32 half-width chars are 16 wide: no break
        assertEquals(repeat("a", 32) + "　", LineBreakUtil.insertLineBreaks16(repeat("a", 32)));
        // 37 half-width chars round up to 19 wide: the break comes where 35 of them reach 18
        assertEquals(repeat("a", 35) + NL + "aa", LineBreakUtil.insertLineBreaks18(repeat("a", 37)));
        // 70 are 35 wide: the second break comes 32 half-width chars after the first, as the first line's width
        assertEquals(repeat("a", 31) + NL + repeat("a", 32) + NL + repeat("a", 7), LineBreakUtil.insertLineBreaks16(repeat("a", 70)));
    }
}
