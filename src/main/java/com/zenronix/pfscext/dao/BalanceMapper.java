/*
 * Declares MyBatis mapper operations on balance rows: CRUD by Long id, a lookup matching the
 * fields of a Balance, and change-log queries filtered by a BalanceChngLogPo bound as repBo.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.Balance;
import com.zenronix.pfscext.dao.po.BalanceChngLog;
import com.zenronix.pfscext.dao.po.BalanceChngLogPo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface BalanceMapper {
    int deleteByPrimaryKey(Long id);

    int insert(Balance record);

    int insertSelective(Balance record);

    Balance selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(Balance record);

    int updateByPrimaryKey(Balance record);
    /**
     * Returns change-log rows, not Balance rows, filtered by the terms object bound as repBo.
     */
    List<BalanceChngLog> getListByTerms(@Param("repBo") BalanceChngLogPo repBo);

    /**
     * Paged form of getListByTerms with the Page bound as page.
     */
    List<BalanceChngLog> getListPageByTerms(@Param("repBo") BalanceChngLogPo repBo, @Param("page") Page<Map<String, Object>> page);

    /**
     * Finds one balance matching the fields set on the passed example.
     */
    Balance selectByBalance(Balance balance);
}
