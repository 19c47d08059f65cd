/*
 * Reads alarm url rows from the database given to the constructor, starting every query from a
 * fresh selector. findOne and findAll filter the alarmId column by the character id. groupById
 * walks all rows in alarmId order and calls findAll through findForUrl for each row, which fills a
 * map keyed by alarmId. The class keeps no state besides the database handle.
 */
package jp.co.norlerio.riaju.infra.dao.orma;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.norlerio.riaju.domain.model.entity.orma.AlarmUrls;
import jp.co.norlerio.riaju.domain.model.entity.orma.AlarmUrls_Selector;
import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;

import rx.Observable;

@Singleton
public class AlarmUrlsDao {
    OrmaDatabase database;

    @Inject
    public AlarmUrlsDao(OrmaDatabase database) {
        this.database = database;
    }

    private AlarmUrls_Selector selector() {
        return database.alarmUrlsSelector();
    }

    /**
     * Both the character id and the alarm number (1..3) must match.
     */
    public AlarmUrls findOne(int characterId, int id) {
        return selector().whereAlarmIdEq(characterId).whereUserIdEq(id).value();
    }

    public List<AlarmUrls> findAll(int characterId) {
        return selector().whereAlarmIdEq(characterId).orderByRowIdAsc().toList();
    }

    // Maps each key to every url that shares it.
    public Map<Integer, List<AlarmUrls>> groupById() {
        // This runs one findAll query per row. Two rows with alarmId 2 both compute the list for
        // 2, and the second put replaces the first with an equal list. toBlocking().single() waits
        // until the whole map is built before returning.
        return (Map) Observable.from(selector().orderByAlarmIdAsc())
                .toMap(
                        URL -> URL.alarmId,
                        URL -> findForUrl(URL)
                ).toBlocking().single();
    }

    List findForUrl(AlarmUrls URL) {
        return findAll(URL.alarmId);
    }
}
