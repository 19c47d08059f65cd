/*
 * Returns the reply rows whose three key columns equal the given character id, episode and show
 * count. No sort is applied, so rows come back in whatever order the database yields them.
 */
package jp.co.norlerio.riaju.infra.dao.orma;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.domain.model.entity.orma.Replies;

@Singleton
public class RepliesDao {
    OrmaDatabase database;

    @Inject
    public RepliesDao(OrmaDatabase database) {
        this.database = database;
    }

    public List<Replies> findAll(int characterId, int episode, int showCount) {
        return database.repliesSelector()
                .firstEquals(characterId)
                .secondEquals(episode)
                .thirdEquals(showCount)
                .toList();
    }
}
