// Stand-in for Orma's DatabaseHandle (Orma is not served by any package registry).
package com.github.gfx.android.orma;

import java.util.List;

/** What the generated OrmaDatabase offers: its schemas and its connection. */
public interface DatabaseHandle {
    /** The schemas of the database's tables. */
    List<Schema<?>> getSchemas();

    /** The connection. */
    OrmaConnection getConnection();
}
