/*
 * Declares the persistence operations for book event records: two insert methods that each take a
 * whole record, and a query that lists the records matching a business type string.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.BookEvent;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 记账事件表
 */
@Repository
public interface BookEventMapper {


    int insert(BookEvent record);

    int insertSelective(BookEvent record);

    /**
     * 根据业务类型查询记账事件信息
     *
     * @param busiType
     * @return
     */
    List<BookEvent> selectByBusinessType(String busiType);
}
