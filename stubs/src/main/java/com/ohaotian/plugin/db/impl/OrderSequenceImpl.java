// Stand-in for the maker's named database sequence (not served by any registry): a MariaDB
// SEQUENCE of the given name, created at start (DDL inside a caller's transaction would commit it).
package com.ohaotian.plugin.db.impl;

import com.ohaotian.plugin.db.OrderSequence;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;

public class OrderSequenceImpl implements OrderSequence {

    private final String name;
    private final JdbcTemplate jdbcTemplate;

    public OrderSequenceImpl(String name, DataSource dataSource) {
        this.name = name.replaceAll("[^A-Za-z0-9_]", "_");
        this.jdbcTemplate = new JdbcTemplate(dataSource);
        jdbcTemplate.execute("CREATE SEQUENCE IF NOT EXISTS seq_" + this.name + " START WITH 1");
    }

    @Override
    public long nextId() {
        Long next = jdbcTemplate.queryForObject("SELECT NEXTVAL(seq_" + name + ")", Long.class);
        return next == null ? 0L : next;
    }
}
