// Stand-in for the maker's paging plug-in (not served by any registry): a MyBatis interceptor
// that, for a query whose parameters hold a Page, counts the rows into the Page and limits the
// query to that page.
package com.ohaotian.plugin.db;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ResultMap;
import org.apache.ibatis.mapping.SqlSource;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;
import org.springframework.stereotype.Component;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@Component
@Intercepts(@Signature(type = Executor.class, method = "query",
        args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class}))
public class PageInterceptor implements Interceptor {

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        Object[] args = invocation.getArgs();
        Page<?> page = findPage(args[1]);
        if (page == null || page.getPageNo() < 1 || page.getPageSize() < 1) {
            return invocation.proceed();
        }
        MappedStatement ms = (MappedStatement) args[0];
        Executor executor = (Executor) invocation.getTarget();
        BoundSql boundSql = ms.getBoundSql(args[1]);
        List<Object> count = executor.query(derive(ms, boundSql, "SELECT COUNT(*) FROM (" + boundSql.getSql() + ") page_count", true),
                args[1], RowBounds.DEFAULT, null);
        page.setTotalCount(((Number) count.get(0)).intValue());
        long offset = (long) (page.getPageNo() - 1) * page.getPageSize();
        args[0] = derive(ms, boundSql, boundSql.getSql() + " LIMIT " + offset + ", " + page.getPageSize(), false);
        return invocation.proceed();
    }

    private Page<?> findPage(Object param) {
        if (param instanceof Page) {
            return (Page<?>) param;
        }
        if (param instanceof Map) {
            for (Object value : ((Map<?, ?>) param).values()) {
                if (value instanceof Page) {
                    return (Page<?>) value;
                }
            }
        }
        return null;
    }

    private MappedStatement derive(MappedStatement ms, BoundSql boundSql, String sql, boolean count) {
        SqlSource source = parameter -> {
            BoundSql derived = new BoundSql(ms.getConfiguration(), sql, boundSql.getParameterMappings(), parameter);
            boundSql.getParameterMappings().forEach(pm -> {
                if (boundSql.hasAdditionalParameter(pm.getProperty())) {
                    derived.setAdditionalParameter(pm.getProperty(), boundSql.getAdditionalParameter(pm.getProperty()));
                }
            });
            return derived;
        };
        MappedStatement.Builder builder = new MappedStatement.Builder(ms.getConfiguration(),
                ms.getId() + (count ? "_COUNT" : "_PAGE"), source, ms.getSqlCommandType())
                .resource(ms.getResource()).statementType(ms.getStatementType())
                .parameterMap(ms.getParameterMap()).timeout(ms.getTimeout());
        if (count) {
            builder.resultMaps(Collections.singletonList(new ResultMap.Builder(ms.getConfiguration(),
                    ms.getId() + "_COUNT", Long.class, Collections.emptyList()).build()));
        } else {
            builder.resultMaps(ms.getResultMaps());
        }
        return builder.build();
    }
}
