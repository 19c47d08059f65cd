/*
 * Reads script text for a character and episode. findDefaultText and findText are shortcuts to
 * findTextAt with chat count 1, and findDefaultText also uses episode 1; findTextAt returns the
 * text of the one matching row. mapTextByKey collects a whole episode through findScripts into a
 * map from chat count to text.
 */
package jp.co.norlerio.riaju.infra.dao.orma;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.domain.model.entity.orma.Scripts;
import jp.co.norlerio.riaju.domain.model.entity.orma.Scripts_Selector;

import rx.Observable;

@Singleton
public class ScriptsDao {
    OrmaDatabase database;

    @Inject
    public ScriptsDao(OrmaDatabase database) {
        this.database = database;
    }

    private Scripts_Selector selector() {
        return database.scriptsSelector();
    }

    public String findDefaultText(int characterId) {
        return findTextAt(characterId, 1, 1);
    }

    public String findText(int characterId, int episode) {
        return findTextAt(characterId, episode, 1);
    }

    public String findTextAt(int characterId, int episode, int chatCount) {
        return selector()
                .whereCharacterIdEquals(characterId)
                .whereEpisodeEquals(episode)
                .whereChatCountEquals(chatCount)
                .value().text;
    }

    private List<Scripts> findScripts(int characterId, int episode) {
        return selector()
                .whereCharacterIdEquals(characterId)
                .whereEpisodeEquals(episode)
                .orderByIdAsc().toList();
    }

    /**
     * When two scripts share a chatCount, toMap keeps the one read last, which is the one with the
     * higher id. An episode with no scripts yields an empty map.
     */
    public Map<Integer, String> mapTextByKey(int characterId, int episode) {
        // Keys come from chatCount and values from text; scripts are read in ascending id order.
        return Observable.from(findScripts(characterId, episode))
                .toMap(s -> s.chatCount,
                        s -> s.text).toBlocking().single();
    }
}
