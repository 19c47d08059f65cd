/*
 * Checks the preference helper's defaults for missing keys and that string and boolean writes, and
 * a removal, read back as expected.
 */
package jp.co.norlerio.riaju.infra.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.norlerio.riaju.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PrefUtilTest {

    @Test
    public void missingKeysReadAsTheirDefaultsAndWritesAreReadBack() {
        // Reset first so keys written by other tests are absent.
        TestSupport.resetStatics();
        // Missing numeric keys read as -1, a missing boolean as false and a missing string as
        // empty.
        assertEquals(-1, PrefUtil.getInt("stamp_count"));
        assertEquals(-1L, PrefUtil.getLong("stamp_lady_time"));
        assertFalse(PrefUtil.getBoolean("af"));
        assertTrue(PrefUtil.isStringEmpty("user_name"));

        PrefUtil.putString("user_name", "Taro");
        PrefUtil.putBoolean("af", true);
        assertEquals("Taro", PrefUtil.getString("user_name"));
        assertTrue(PrefUtil.getBoolean("af"));
        // After removal the key reads as empty again.
        PrefUtil.remove("user_name");
        assertTrue(PrefUtil.isStringEmpty("user_name"));
    }
}
