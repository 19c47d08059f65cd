package jp.co.norlerio.riaju;

import java.lang.reflect.Field;

import jp.co.norlerio.riaju.infra.pref.PrefUtil;

/**
 * Helpers for tests: each Robolectric test gets a new application, while PrefUtil keeps the
 * preferences of the first one in static fields.
 */
public class TestSupport {

    public static void resetPrefs() {
        try {
            for (String name : new String[] {"prefs", "editor"}) {
                Field field = PrefUtil.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
