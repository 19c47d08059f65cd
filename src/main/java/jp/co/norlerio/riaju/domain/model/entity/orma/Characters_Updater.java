/*
 * Builds an update on the Characters table with chainable calls: each setter records a new value
 * for one column, and each where method narrows which rows are changed. Every call returns the
 * same updater, so calls can be strung together before the update is run. Both kinds of call fill
 * state held by the Orma Updater base class: setters write into its contents, and where methods go
 * through its where and in helpers. The schema field supplies the column objects that those
 * conditions name.
 */
package jp.co.norlerio.riaju.domain.model.entity.orma;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

/**
 * The second type argument is this class itself, which lets the inherited where and in helpers
 * return Characters_Updater, so a chain keeps the setters available without casts.
 */
public class Characters_Updater extends Updater<Characters, Characters_Updater> {
    /**
     * Set once in either constructor and never reassigned; every where method dereferences it for
     * its column objects, so it must be non-null before any condition is added.
     */
    final Characters_Schema schema;

    /**
     * Returns the same schema as getSchema, exposing it through the overridden base-class method.
     */
    @Override
    @NonNull
    public Schema l() {
        return getSchema();
    }

    /**
     * Use this when no relation is at hand; the caller supplies the schema, which the where
     * methods then use for their column references.
     */
    public Characters_Updater(OrmaConnection conn, Characters_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Takes the schema from the relation rather than from a separate argument, so the columns
     * named by later conditions belong to the same table description the relation was built with.
     */
    public Characters_Updater(Characters_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @NonNull
    public Characters_Schema getSchema() {
        return schema;
    }

    /**
     Setters for chara_order.
     */
    public Characters_Updater setCharaOrder(int value) {
        // Keys are backtick-quoted column names so they can stand as identifiers in the SQL
        // update; because contents is keyed by that name, calling the same setter twice keeps only
        // the last value.
        contents.put("`chara_order`", value);
        return this;
    }

    /**
     Setters for start_interval.
     */
    public Characters_Updater setStartInterval(int value) {
        contents.put("`start_interval`", value);
        return this;
    }

    /**
     Setters for is_woman.
     */
    public Characters_Updater setIsWoman(int value) {
        // The value is stored as a plain int; nothing here limits it to any range.
        contents.put("`is_woman`", value);
        return this;
    }

    /**
     Setters for age.
     */
    public Characters_Updater setAge(@NonNull String value) {
        // The String setters are marked NonNull, but the value goes into contents as given with no
        // check here, so keeping null out is the caller's job.
        contents.put("`age`", value);
        return this;
    }

    /**
     Setters for height.
     */
    public Characters_Updater setHeight(@NonNull String value) {
        contents.put("`height`", value);
        return this;
    }

    /**
     Setters for name.
     */
    public Characters_Updater setName(@NonNull String value) {
        contents.put("`name`", value);
        return this;
    }

    /**
     Setters for last_name1.
     */
    public Characters_Updater setLastName1(@NonNull String value) {
        contents.put("`last_name1`", value);
        return this;
    }

    /**
     Setters for last_name2.
     */
    public Characters_Updater setLastName2(@NonNull String value) {
        contents.put("`last_name2`", value);
        return this;
    }

    /**
     Setters for first_name1.
     */
    public Characters_Updater setFirstName1(@NonNull String value) {
        contents.put("`first_name1`", value);
        return this;
    }

    /**
     Setters for first_name2.
     */
    public Characters_Updater setFirstName2(@NonNull String value) {
        contents.put("`first_name2`", value);
        return this;
    }

    /**
     Setters for blood_type.
     */
    public Characters_Updater setBloodType(@NonNull String value) {
        contents.put("`blood_type`", value);
        return this;
    }

    /**
     Setters for occupation.
     */
    public Characters_Updater setOccupation(@NonNull String value) {
        contents.put("`occupation`", value);
        return this;
    }

    /**
     Setters for introduction.
     */
    public Characters_Updater setIntroduction(@NonNull String value) {
        contents.put("`introduction`", value);
        return this;
    }

    /**
     Setters for img_icon.
     */
    public Characters_Updater setImgIcon(@NonNull String value) {
        contents.put("`img_icon`", value);
        return this;
    }

    /**
     Setters for img_full.
     */
    public Characters_Updater setImgFull(@NonNull String value) {
        contents.put("`img_full`", value);
        return this;
    }

    /**
     Setters for img_bg.
     */
    public Characters_Updater setImgBg(@NonNull String value) {
        contents.put("`img_bg`", value);
        return this;
    }

    /**
     Setters for img_share.
     */
    public Characters_Updater setImgShare(@NonNull String value) {
        contents.put("`img_share`", value);
        return this;
    }

    /**
     Setters for img_still_icon.
     */
    public Characters_Updater setImgStillIcon(@NonNull String value) {
        contents.put("`img_still_icon`", value);
        return this;
    }

    /**
     Setters for img_still_full.
     */
    public Characters_Updater setImgStillFull(@NonNull String value) {
        contents.put("`img_still_full`", value);
        return this;
    }

    /**
     * The comparison helpers pass the column, an SQL operator string and the value to the
     * inherited where; for example, whereIdGt(5) limits the update to rows whose idColumn value is
     * greater than 5.
     */
    public Characters_Updater whereIdEq(int value) {
        return where(schema.idColumn, "=", value);
    }

    public Characters_Updater whereIdNotEq(int value) {
        return where(schema.idColumn, "<>", value);
    }

    /**
     * in(false, ...) builds an IN test and in(true, ...) a NOT IN test over the given values;
     * whereIdIn with ids 1, 2 and 3 limits the update to rows whose id is one of those three.
     */
    public Characters_Updater whereIdIn(@NonNull Collection<Integer> value) {
        return in(false, schema.idColumn, value);
    }

    public Characters_Updater whereIdNotIn(@NonNull Collection<Integer> value) {
        return in(true, schema.idColumn, value);
    }

    /**
     * The varargs form wraps the array with Arrays.asList, a fixed-size list view backed by that
     * array, and hands it to the Collection overload, so both forms build the same condition;
     * final keeps subclasses from changing that routing.
     */
    final public Characters_Updater whereIdIn(@NonNull Integer... value) {
        return whereIdIn(Arrays.asList(value));
    }

    final public Characters_Updater whereIdNotIn(@NonNull Integer... value) {
        return whereIdNotIn(Arrays.asList(value));
    }

    public Characters_Updater whereIdLt(int value) {
        return where(schema.idColumn, "<", value);
    }

    public Characters_Updater whereIdLe(int value) {
        return where(schema.idColumn, "<=", value);
    }

    public Characters_Updater whereIdGt(int value) {
        return where(schema.idColumn, ">", value);
    }

    public Characters_Updater whereIdGe(int value) {
        return where(schema.idColumn, ">=", value);
    }

    /**
     * The chara_order filters compare against schema.firstColumn with the same operator strings as
     * the id filters, so whereCharaOrderLe(3) means that column <= 3.
     */
    public Characters_Updater whereCharaOrderEq(int value) {
        return where(schema.firstColumn, "=", value);
    }

    public Characters_Updater whereCharaOrderNotEq(int value) {
        return where(schema.firstColumn, "<>", value);
    }

    public Characters_Updater whereCharaOrderIn(@NonNull Collection<Integer> value) {
        return in(false, schema.firstColumn, value);
    }

    public Characters_Updater whereCharaOrderNotIn(@NonNull Collection<Integer> value) {
        return in(true, schema.firstColumn, value);
    }

    final public Characters_Updater whereCharaOrderIn(@NonNull Integer... value) {
        return whereCharaOrderIn(Arrays.asList(value));
    }

    final public Characters_Updater whereCharaOrderNotIn(@NonNull Integer... value) {
        return whereCharaOrderNotIn(Arrays.asList(value));
    }

    public Characters_Updater whereCharaOrderLt(int value) {
        return where(schema.firstColumn, "<", value);
    }

    public Characters_Updater whereCharaOrderLe(int value) {
        return where(schema.firstColumn, "<=", value);
    }

    public Characters_Updater whereCharaOrderGt(int value) {
        return where(schema.firstColumn, ">", value);
    }

    public Characters_Updater whereCharaOrderGe(int value) {
        return where(schema.firstColumn, ">=", value);
    }

    /**
     * The start_interval filters use schema.secondColumn with the same set of operators.
     */
    public Characters_Updater whereStartIntervalEq(int value) {
        return where(schema.secondColumn, "=", value);
    }

    public Characters_Updater whereStartIntervalNotEq(int value) {
        return where(schema.secondColumn, "<>", value);
    }

    public Characters_Updater whereStartIntervalIn(@NonNull Collection<Integer> value) {
        return in(false, schema.secondColumn, value);
    }

    public Characters_Updater whereStartIntervalNotIn(@NonNull Collection<Integer> value) {
        return in(true, schema.secondColumn, value);
    }

    final public Characters_Updater whereStartIntervalIn(@NonNull Integer... value) {
        return whereStartIntervalIn(Arrays.asList(value));
    }

    final public Characters_Updater whereStartIntervalNotIn(@NonNull Integer... value) {
        return whereStartIntervalNotIn(Arrays.asList(value));
    }

    public Characters_Updater whereStartIntervalLt(int value) {
        return where(schema.secondColumn, "<", value);
    }

    public Characters_Updater whereStartIntervalLe(int value) {
        return where(schema.secondColumn, "<=", value);
    }

    public Characters_Updater whereStartIntervalGt(int value) {
        return where(schema.secondColumn, ">", value);
    }

    public Characters_Updater whereStartIntervalGe(int value) {
        return where(schema.secondColumn, ">=", value);
    }

    /**
     * The is_woman filters use schema.thirdColumn, and values are compared as plain ints.
     */
    public Characters_Updater whereIsWomanEq(int value) {
        return where(schema.thirdColumn, "=", value);
    }

    public Characters_Updater whereIsWomanNotEq(int value) {
        return where(schema.thirdColumn, "<>", value);
    }

    public Characters_Updater whereIsWomanIn(@NonNull Collection<Integer> value) {
        return in(false, schema.thirdColumn, value);
    }

    public Characters_Updater whereIsWomanNotIn(@NonNull Collection<Integer> value) {
        return in(true, schema.thirdColumn, value);
    }

    final public Characters_Updater whereIsWomanIn(@NonNull Integer... value) {
        return whereIsWomanIn(Arrays.asList(value));
    }

    final public Characters_Updater whereIsWomanNotIn(@NonNull Integer... value) {
        return whereIsWomanNotIn(Arrays.asList(value));
    }

    public Characters_Updater whereIsWomanLt(int value) {
        return where(schema.thirdColumn, "<", value);
    }

    public Characters_Updater whereIsWomanLe(int value) {
        return where(schema.thirdColumn, "<=", value);
    }

    public Characters_Updater whereIsWomanGt(int value) {
        return where(schema.thirdColumn, ">", value);
    }

    public Characters_Updater whereIsWomanGe(int value) {
        return where(schema.thirdColumn, ">=", value);
    }


}
