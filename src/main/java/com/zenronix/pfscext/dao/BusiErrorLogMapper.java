/*
 * Declares data-access operations for business error log records, letting callers insert, fetch,
 * update or delete a record by its Long primary key.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.BusiErrorLog;

import org.springframework.stereotype.Repository;

/**
* 业务错误日志数据层
*
*/
@Repository
public interface BusiErrorLogMapper {

    int deleteByPrimaryKey(Long id);

    int insert(BusiErrorLog record);

    int insertSelective(BusiErrorLog record);

    BusiErrorLog selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(BusiErrorLog record);

    int updateByPrimaryKey(BusiErrorLog record);
}
