package org.litepal;

import java.util.List;

/**
 * Small working replacement for LitePal's query builder, returned by LitePal.where: an optional
 * ORDER BY, then find(modelClass) runs the query.
 */
public class FluentQuery {
    private final String where;
    private final String[] args;
    private String order;

    FluentQuery(String where, String[] args) {
        this.where = where;
        this.args = args;
    }

    /** Passed through as the ORDER BY clause, e.g. "priority desc". */
    public FluentQuery order(String order) {
        this.order = order;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.read(modelClass, where, args, order);
    }
}
