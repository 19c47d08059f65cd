// Stand-in for Orma's internal.Aliases (Orma is not served by any package registry).
package com.github.gfx.android.orma.internal;

/** Table aliases for joined queries; the app builds its schemas without one. */
public final class Aliases {
    private Aliases() {
    }

    /** A path of associations that names a table alias. */
    public static class ColumnPath {
        private final String alias;

        public ColumnPath(String alias) {
            this.alias = alias;
        }

        /** The alias this path stands for. */
        public String getAlias() {
            return alias;
        }
    }
}
