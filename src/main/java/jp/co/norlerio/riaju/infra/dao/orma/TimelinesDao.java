package jp.co.norlerio.riaju.infra.dao.orma;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.domain.model.entity.orma.Timelines;
import jp.co.norlerio.riaju.domain.model.entity.orma.Timelines_Selector;

@Singleton
public class TimelinesDao {
    OrmaDatabase database;

    @Inject
    public TimelinesDao(OrmaDatabase database) {
        this.database = database;
    }

    private Timelines_Selector selector() {
        return database.timelinesSelector();
    }

    /**
     * The chatCount argument is compared with the chat_count column. This returns true only for
     * exactly one match; both zero and two or more rows give false.
     */
    public boolean exists(int characterId, int episode, int chatCount) {
        return selector()
                .characterIdEq(characterId)
                .episodeEq(episode)
                .chatCountEq(chatCount)
                .count() == 1;
    }

    public Timelines findOne(int characterId, int episode, int showCount) {
        return selector()
                .characterIdEq(characterId)
                .episodeEq(episode)
                .chatCountEq(showCount)
                .value();
    }
}
