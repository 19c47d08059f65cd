package jp.co.norlerio.riaju.domain.model.entity.orma;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class Timelines {
    @PrimaryKey(autoincrement = true)
    public int id;

    @Column(indexed = true)
    public int targetId;

    @Column
    public int position;

    @Column
    public String title;

    @Column
    public String body;

    @Column(indexed = true)
    public int ownerId;

    @Column(indexed = true)
    public int kind;

    /* 以下はTransientなフィールド */
    public transient boolean placeholder = false;

    public transient String text;

    /**
     * This constructor is the only place placeholder becomes true. The public constructor leaves
     * it false.
     */
    private Timelines(String text, String body) {
        this.placeholder = true;
        this.text = text;
        this.body = body;
        this.ownerId = 11111;
        this.kind = 11111;
    }

    public Timelines() {}

    /**
     * Hash uses only ownerId, targetId and kind joined as decimal text: 3, 10 and 2 give "3102".
     * Equality compares those three fields one by one. id, position, title, body and the
     * transient fields are ignored.
     */
    @Override
    public int hashCode() {
        return ("" + ownerId + targetId + kind).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Timelines)) {
            return false;
        }
        Timelines rights = (Timelines)obj;
        return this.ownerId == rights.ownerId
                && this.targetId == rights.targetId
                && this.kind == rights.kind;
    }
}
