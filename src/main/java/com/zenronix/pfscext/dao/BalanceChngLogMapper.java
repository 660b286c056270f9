/*
 * Declares MyBatis mapper operations that insert, read, update and delete balance change log rows
 * by their Long id.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.BalanceChngLog;

public interface BalanceChngLogMapper {
    int deleteByPrimaryKey(Long id);

    int insert(BalanceChngLog record);

    int insertSelective(BalanceChngLog record);

    BalanceChngLog selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(BalanceChngLog record);

    int updateByPrimaryKey(BalanceChngLog record);
}
