package jp.co.norlerio.riaju.domain.model.entity.orma;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class Scripts {

    @PrimaryKey(a = true)
    public int id;

    @Column(b = true)
    public int characterId;

    @Column(b = true)
    public int episode;

    @Column(b = true)
    public int chatCount;

    @Column
    public String text;

}
