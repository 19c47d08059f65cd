/*
 * Exercises the alarm DAO under Robolectric. One test checks which new alarms clash with a stored
 * one. The other follows ids, validity, ordering, lookup and deletion through a single DAO.
 */
package jp.co.norlerio.riaju.infra.dao.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;

@RunWith(RobolectricTestRunner.class)
public class UserAlarmsDaoTest {

    /**
     * Builds an unsaved alarm with only a wakeup time and a comma-separated day string set,
     * leaving the id for the DAO to assign.
     */
    private static UserAlarms alarm(long wakeupTime, String days) {
        UserAlarms alarm = new UserAlarms();
        alarm.setWakeupTime(wakeupTime);
        alarm.setDayOfWeek(days);
        return alarm;
    }

    private static List<Integer> ids(List<UserAlarms> alarms) {
        List<Integer> ids = new ArrayList<>();
        for (UserAlarms alarm : alarms) {
            ids.add(alarm.getId());
        }
        return ids;
    }

    @Test
    public void canAddRefusesAnAlarmSharingADayAtTheSameTime() {
        UserAlarmsDao dao = new UserAlarmsDao();
        dao.add(alarm(700L, "1,3"));

        // Only a shared day at the same time clashes: 800 on 1,3 and 700 on 2,4 pass, while 700 on
        // 3,5 overlaps day 3 of the stored 700 on 1,3.
        assertTrue(dao.canAdd(alarm(800L, "1,3")));
        assertTrue(dao.canAdd(alarm(700L, "2,4")));
        assertFalse(dao.canAdd(alarm(700L, "3,5")));
        // The literal string "null" and the full week at 700 are also expected to clash with the
        // stored alarm.
        assertFalse(dao.canAdd(alarm(700L, "null")));
        assertFalse(dao.canAdd(alarm(700L, "1,2,3,4,5,6,7")));
    }

    @Test
    public void alarmsGetTheNextIdStartValidAndListByWakeupTime() {
        UserAlarmsDao dao = new UserAlarmsDao();
        UserAlarms first = alarm(900L, "null");
        // The flag is cleared before adding, yet every later list still contains id 1, so add is
        // expected to leave each alarm valid.
        first.setIsValid(0);
        dao.add(first);
        dao.add(alarm(700L, "1"));
        dao.add(alarm(800L, "2"));

        assertEquals(1, first.getId());
        // Ordered by wakeup time, not by id: 700 (id 2), 800 (id 3), 900 (id 1).
        assertEquals(Arrays.asList(2, 3, 1), ids(dao.getAll()));
        assertEquals(Arrays.asList(2, 3, 1), ids(dao.getValid()));
        assertEquals(3, dao.findByWakeupAndDay(800L, "2").getId());

        dao.setValid(2, false);
        assertEquals(Arrays.asList(3, 1), ids(dao.getValid()));
        dao.enable(dao.findById(2));
        assertEquals(1, dao.findById(2).getIsValid());

        dao.deleteById(3);
        assertEquals(Arrays.asList(2, 1), ids(dao.getAll()));
        UserAlarms next = alarm(600L, "null");
        dao.add(next);
        // With ids 2 and 1 left after deleting 3, the next alarm is expected to take id 3 again.
        assertEquals(3, next.getId());
    }
}
