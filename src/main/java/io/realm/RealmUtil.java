package io.realm;

/**
 * The app's Realm helper.
 */
public class RealmUtil {

    /** The next free id of the class: one above the largest stored "id" (1 when none is stored). */
    public static int a(Realm realm, Class<? extends RealmObject> clazz) {
        int max = 0;
        for (RealmObject row : realm.where(clazz).findAll()) {
            max = Math.max(max, ((Number) Realm.value(row, "id")).intValue());
        }
        return max + 1;
    }
}
