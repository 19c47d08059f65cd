/*
 * Fetches voice url rows in three ways: by their own id, by character id together with tel stage,
 * or as all rows of one character sorted by ascending id. Each query starts from a new selector
 * over the database passed to the constructor.
 */
package jp.co.norlerio.riaju.infra.dao.orma;

import java.util.List;

import javax.inject.Singleton;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls;
import jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls_Selector;

@Singleton
public class VoiceUrlsDao {
    OrmaDatabase database;

    public VoiceUrlsDao(OrmaDatabase database) {
        this.database = database;
    }

    private VoiceUrls_Selector selector() {
        return database.voiceUrlsSelector();
    }

    public VoiceUrls findOne(int id) {
        return selector().whereIdEq(id).value();
    }

    /**
     * Filters by character and voice number (tel stage 1..8) together.
     */
    public VoiceUrls findByIds(int characterId, int telStage) {
        return selector().whereCharacterIdEq(characterId).whereTelStageEq(telStage).value();
    }

    public List<VoiceUrls> findAll(int characterId) {
        // Returns an empty list when the character has no rows.
        return selector().whereCharacterIdEq(characterId).orderByIdAsc().toList();
    }
}
