/*
 * Declares the MyBatis mapper for settlement-mode records, keyed by a Long id. It provides
 * id-based and condition-based selects and updates plus paged and unpaged lists.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.SettlementMode;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SettlementModeMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SettlementMode record);

    int insertSelective(SettlementMode record);

    SettlementMode selectByPrimaryKey(Long id);

    /**
     * Unlike selectByPrimaryKey, this takes the whole record as its filter. Because it returns one
     * object, more than one matching row makes MyBatis throw TooManyResultsException.
     */
    SettlementMode selectByPrimary(SettlementMode settlementMode);

    List<SettlementMode> selectPage(SettlementMode record, Page<SettlementMode> page);

    List<SettlementMode> selectNoPage(SettlementMode record);

    int updateByPrimaryKeySelective(SettlementMode record);

    int updateByPrimaryKey(SettlementMode record);

    int updateByCondition(SettlementMode settlementMode);

}
