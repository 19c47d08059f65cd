package jp.co.norlerio.riaju.domain.model.entity.orma;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

/**
 * The four end texts have no link to the first*, second* and third* conditions, which target
 * characterId, episode and id.
 */
@Table
public class Results {

    @PrimaryKey(autoincrement = true)
    public int id;

    @Column(indexed = true)
    public int characterId;

    @Column(indexed = true)
    public int episode;

    @Column
    public String badEndWord;

    @Column
    public String badEndTitle;

    @Column
    public String goodEndWord;

    @Column
    public String goodEndTitle;
}
