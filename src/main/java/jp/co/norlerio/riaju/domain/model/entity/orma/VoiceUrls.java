/*
 * Declares an Orma table row with an auto-incremented int key, three indexed int lookup columns,
 * further int columns and an image name, plus a helper that derives an audio file name from the
 * image name.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class VoiceUrls {

    @PrimaryKey(autoincrement = true)
    public int rowId;

    @Column(indexed = true)
    public int characterId;

    @Column(indexed = true)
    public int episode;

    @Column(indexed = true)
    public int chatCount;

    @Column
    public int hasImage;

    @Column
    public int sortOrder;

    @Column
    public int duration;

    @Column
    public String imageName;

    /**
     * Appends ".ogg" to imageName, so "a1" gives "a1.ogg"; if imageName is null, string
     * concatenation gives "null.ogg".
     */
    public String getOggFileName() {
        return imageName + ".ogg";
    }
}
