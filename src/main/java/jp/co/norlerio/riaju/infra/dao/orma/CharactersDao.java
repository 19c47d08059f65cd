/*
 * Queries the characters table; several methods narrow rows by the boolean "af" preference, read
 * through getFlag(). mapByFlag and mapAll key the selected rows by their id in a HashMap.
 * findAppearSchedules turns a cursor over two columns into a list of pairs. Each call reads the
 * preference again, so results follow its current value rather than the value at construction.
 */
package jp.co.norlerio.riaju.infra.dao.orma;

import android.database.Cursor;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters_Selector;
import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

@Singleton
public class CharactersDao {
    OrmaDatabase database;

    public CharactersDao(OrmaDatabase database) {
        this.database = database;
    }

    // 1 when the "af" preference is set, otherwise 0.
    private int getFlag() {
        return PrefUtil.getBoolean("af") ? 1 : 0;
    }
    private Characters_Selector selector() {
        return database.charactersSelector();
    }

    public int count() {
        return selector().count();
    }

    public Characters findOne(int id) {
        return selector().whereColumn4Equals(id).value();
    }

    public Map<Integer, Characters> mapByFlag() {
        Map<Integer, Characters> map = new HashMap<>();
        // Rows arrive ordered by column4, but the HashMap keeps no order. If two rows share an id,
        // the later row replaces the earlier one.
        for (Characters chars : selector().whereColumn3Equals(getFlag()).orderColumn4Ascending().toList()) {
            map.put(chars.id, chars);
        }
        return map;
    }

    public Map<Integer, Characters> mapAll() {
        Map<Integer, Characters> map = new HashMap<>();
        for (Characters chars : selector().orderColumn4Ascending().toList()) {
            map.put(chars.id, chars);
        }
        return map;
    }

    public List<Pair<Integer, Integer>> findAppearSchedules() {
        // getFlag is read twice here. With the flag set the filter is id other than 13 and flag 1;
        // otherwise it is id other than 1 and flag 0 (the first character is not scheduled).
        Cursor c = selector()
                .whereColumn4NotEquals(getFlag() == 1 ? 13 : 1)
                .whereColumn3Equals(getFlag())
                .orderColumn2Ascending()
                .executeWithColumns("id", "start_interval");
        List<Pair<Integer, Integer>> list = new ArrayList<>();

        // Cursor index 0 is id and index 1 is start_interval, following the order of names passed
        // to executeWithColumns. Rows come sorted by column2 ascending.
        while (c.moveToNext()) {
            list.add(new Pair(c.getInt(0), c.getInt(1)));
        }
        c.close();

        return list;
    }
}
