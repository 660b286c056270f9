/*
 * Declares the MyBatis mapper for settlement-mode exception records, keyed by a Long id. It
 * provides an insert, selects and updates by id or by condition, and paged and unpaged lists; each
 * method binds to the statement of the same name.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.SettlementModeExcept;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SettlementModeExceptMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SettlementModeExcept record);

    int insertSelective(SettlementModeExcept record);

    SettlementModeExcept selectByPrimaryKey(Long id);

    SettlementModeExcept selectBySettle(SettlementModeExcept settlementModeExcept);

    /**
     * Both arguments are unannotated, so the SQL reaches the filter and the Page only by position,
     * as param1 and param2.
     */
    List<SettlementModeExcept> selectPage(SettlementModeExcept record, Page<SettlementModeExcept> page);

    List<SettlementModeExcept> selectNoPage(SettlementModeExcept record);

    int updateByPrimaryKeySelective(SettlementModeExcept record);

    int updateByPrimaryKey(SettlementModeExcept record);

    int updateByCondition(SettlementModeExcept settlementModeExcept);

}
