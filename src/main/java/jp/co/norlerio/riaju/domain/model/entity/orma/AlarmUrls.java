/*
 * Maps one table row linking a sound file name to an alarm and a user. It has an auto-incremented
 * key, and alarmId and userId are indexed.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class AlarmUrls {

    @PrimaryKey(autoincrement = true)
    public int rowId;

    @Column(indexed = true)
    public int alarmId;

    @Column(indexed = true)
    public int userId;

    @Column
    public int sortOrder;

    @Column
    public String soundFileName;

    /**
     * Appends the extension to the stored name, so "chime" gives "chime.ogg". A null soundFileName
     * gives "null.ogg".
     */
    public String getOggFileName() {
        return soundFileName + ".ogg";
    }
}
