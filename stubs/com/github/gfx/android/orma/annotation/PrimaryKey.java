// Stand-in for Orma's @PrimaryKey annotation (Orma is not served by any package registry).
package com.github.gfx.android.orma.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the primary key field. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
    /** Whether SQLite assigns the key (AUTOINCREMENT). */
    boolean autoincrement() default false;
}
