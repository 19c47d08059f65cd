/*
 * Looks up episode rows by character id and episode number, building a new selector for each
 * query. The methods that read a field directly off value() depend on the matching row being
 * present.
 */
package jp.co.norlerio.riaju.infra.dao.orma;

import jp.co.norlerio.riaju.common.Tuple4;
import jp.co.norlerio.riaju.domain.model.entity.orma.Episodes;
import jp.co.norlerio.riaju.domain.model.entity.orma.Episodes_Selector;
import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;

public class EpisodesDao {
    private OrmaDatabase database;

    public EpisodesDao(OrmaDatabase database) {
        this.database = database;
    }

    private Episodes_Selector selector() {
        return database.episodesSelector();
    }

    public Episodes findOne(int characterId, int episode) {
        return selector().characterIdEq(characterId).episodeEq(episode).value();
    }

    public String findTitle(int characterId, int episode) {
        // The row must exist, because snsString is read directly from value().
        return selector().characterIdEq(characterId).episodeEq(episode).value().snsString;
    }

    public Tuple4<Integer, Integer, Integer, Integer>
    findDurations(int characterId) {
        // Runs four separate queries, for episodes 1 to 4, and packs their totalScore values in
        // that order. A character with fewer than four episode rows cannot produce a result here.
        int d1 = selector().characterIdEq(characterId).episodeEq(1).value().totalScore;
        int d2 = selector().characterIdEq(characterId).episodeEq(2).value().totalScore;
        int d3 = selector().characterIdEq(characterId).episodeEq(3).value().totalScore;
        int d4 = selector().characterIdEq(characterId).episodeEq(4).value().totalScore;
        return new Tuple4<>(d1, d2, d3, d4);
    }

    public boolean matches(int characterId, int episode, int totalScore) {
        // For example, totalScore 1 matches only a stored totalScore of 1.
        return this.findOne(characterId, episode).totalScore == totalScore;
    }
}
