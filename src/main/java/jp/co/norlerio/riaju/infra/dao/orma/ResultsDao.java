package jp.co.norlerio.riaju.infra.dao.orma;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.domain.model.entity.orma.Results;
import jp.co.norlerio.riaju.domain.model.entity.orma.Results_Selector;

@Singleton
public class ResultsDao {
    OrmaDatabase database;

    @Inject
    public ResultsDao(OrmaDatabase database) {
        this.database = database;
    }

    /**
     * Public, so callers can build their own result queries beyond the ones below.
     */
    public Results_Selector selector() {
        return database.resultsSelector();
    }

    public Results findOne(int characterId, int episode) {
        return selector().whereCharacterIdEq(characterId).whereEpisodeEq(episode).value();
    }

    public String findLabel(int characterId, int episode) {
        // Returns badEndTitle of the row for this character and episode; the row must exist.
        return selector().whereCharacterIdEq(characterId).whereEpisodeEq(episode).value().badEndTitle;
    }

    public String findDescription(int characterId, int episode) {
        // Returns goodEndTitle of the same row, which must exist as well.
        return selector().whereCharacterIdEq(characterId).whereEpisodeEq(episode).value().goodEndTitle;
    }
}
