// Stand-in for the maker's in-process id generator (not served by any registry): ids grow with
// the clock (milliseconds times 1000 plus a counter), unique within this process.
package com.ohaotian.plugin.db;

public final class Sequence {

    private static final Sequence INSTANCE = new Sequence();

    private long last;

    public static Sequence getInstance() {
        return INSTANCE;
    }

    public synchronized long nextId() {
        last = Math.max(last + 1, System.currentTimeMillis() * 1000);
        return last;
    }
}
