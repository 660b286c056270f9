// Stand-in for the maker's named database sequence (not served by any registry).
package com.ohaotian.plugin.db;

import java.sql.SQLException;

public interface OrderSequence {
    long nextId() throws SQLException;
}
