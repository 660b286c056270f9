/*
 * Provides MyBatis row operations on finance configuration records keyed by source, operating unit
 * number and bill type. It also offers a lookup driven by a filled-in record.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.FinanceConfig;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface FinanceConfigMapper {
    /**
     * 根据多个主键删除
     * @param source
     * @param operUnitNo
     * @param billType
     * @return
     */
    int deleteByPrimaryKey(@Param("source") String source, @Param("operUnitNo") Long operUnitNo, @Param("billType") String billType);

    int insert(FinanceConfig record);

    int insertSelective(FinanceConfig record);

    /**
     * Uses the same three named key parts as deleteByPrimaryKey to identify the record; the mapped
     * SQL binds them as source, operUnitNo and billType.
     */
    FinanceConfig selectByPrimaryKey(@Param("source") String source, @Param("operUnitNo") Long operUnitNo, @Param("billType") String billType);

    int updateByPrimaryKeySelective(FinanceConfig record);

    int updateByPrimaryKey(FinanceConfig record);

    /**
     * 根据多个参数查询
     * @param record
     * @return
     */
    FinanceConfig selectByFinanceConfig(FinanceConfig record);
}
