package jp.co.norlerio.riaju.domain.model.entity.orma;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

/**
 * A character of the master data (table Characters). Fields as Characters_Schema reads and writes
 * them; the img* fields hold drawable resource names.
 */
@Table
public class Characters {

    @PrimaryKey(autoincrement = true)
    public int id;

    @Column(indexed = true)
    public int charaOrder;

    // Delay before the character appears, read with the id by CharactersDao.findIntervals.
    @Column(indexed = true)
    public int startInterval;

    // 1 for the female-side characters (pref "af"), 0 for the male side.
    @Column(indexed = true)
    public int isWoman;

    @Column
    public String age;

    @Column
    public String height;

    @Column
    public String name;

    @Column
    public String lastName1;

    @Column
    public String lastName2;

    @Column
    public String firstName1;

    @Column
    public String firstName2;

    @Column
    public String bloodType;

    @Column
    public String occupation;

    @Column
    public String introduction;

    @Column
    public String imgIcon;

    @Column
    public String imgFull;

    @Column
    public String imgBg;

    @Column
    public String imgShare;

    @Column
    public String imgStillIcon;

    @Column
    public String imgStillFull;
}
