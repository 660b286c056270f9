// Stand-in for the maker's named database sequence (not served by any registry): a MariaDB
// SEQUENCE of the given name, created on first use.
package com.ohaotian.plugin.db.impl;

import com.ohaotian.plugin.db.OrderSequence;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;

public class OrderSequenceImpl implements OrderSequence {

    private final String name;
    private final JdbcTemplate jdbcTemplate;
    private volatile boolean created;

    public OrderSequenceImpl(String name, DataSource dataSource) {
        this.name = name.replaceAll("[^A-Za-z0-9_]", "_");
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }

    @Override
    public long nextId() {
        if (!created) {
            jdbcTemplate.execute("CREATE SEQUENCE IF NOT EXISTS seq_" + name + " START WITH 1");
            created = true;
        }
        Long next = jdbcTemplate.queryForObject("SELECT NEXTVAL(seq_" + name + ")", Long.class);
        return next == null ? 0L : next;
    }
}
