/*
 * Declares a table entity with an autoincrement int primary key, indexed characterId, episode and
 * chatCount columns, and a text column.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class Scripts {

    @PrimaryKey(autoincrement = true)
    public int id;

    @Column(indexed = true)
    public int characterId;

    @Column(indexed = true)
    public int episode;

    @Column(indexed = true)
    public int chatCount;

    @Column
    public String text;

}
