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

    /**
     * Looks up a row by its id alone, without a character filter.
     */
    public VoiceUrls findOne(int id) {
        return selector().idEq(id).value();
    }

    /**
     * Filters by character and episode together.
     */
    public VoiceUrls findByIds(int characterId, int episode) {
        return selector().characterIdEq(characterId).episodeEq(episode).value();
    }

    /**
     * Returns all voice urls of one character, in ascending id order.
     */
    public List<VoiceUrls> findAll(int characterId) {
        return selector().characterIdEq(characterId).orderByIdAsc().toList();
    }
}
