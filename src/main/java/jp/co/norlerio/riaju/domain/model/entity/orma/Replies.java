package jp.co.norlerio.riaju.domain.model.entity.orma;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

/**
 * Row model. replyId is the primary key; the three id columns set indexed = true, and the others
 * use defaults.
 */
@Table
public class Replies {
    @PrimaryKey(autoincrement = true)
    public int replyId;

    @Column(indexed = true)
    public int characterId;

    @Column(indexed = true)
    public int episodeId;

    @Column(indexed = true)
    public int timelineId;

    @Column
    public int score;

    @Column
    public int replyCount;

    @Column
    public int likeCount;

    @Column
    public String text;
}
