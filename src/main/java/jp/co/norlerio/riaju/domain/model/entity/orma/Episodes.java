/*
 * Declares the Episodes table for the Orma mapper: an auto-increment integer key, indexed episode
 * and characterId columns for lookups, a total score, a clear percentage and a text field.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class Episodes {

    @PrimaryKey(autoincrement = true)
    public int id;

    @Column(indexed = true)
    public int episode;

    @Column(indexed = true)
    public int characterId;

    @Column
    public int totalScore;

    @Column
    public double clearPercent;

    @Column
    public String snsString;
}
