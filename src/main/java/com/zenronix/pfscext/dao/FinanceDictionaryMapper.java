/*
 * Provides MyBatis row operations on finance dictionary entries keyed by source, bill type and
 * code. Lookups run either from a filled-in record or from source and bill type alone.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.FinanceDictionary;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface FinanceDictionaryMapper {

    int deleteByPrimaryKey(@Param("source") String source,@Param("billType") String billType, @Param("code") String code);

    int insert(FinanceDictionary record);

    int insertSelective(FinanceDictionary record);

    FinanceDictionary selectByPrimaryKey(@Param("source") String source,@Param("billType") String billType, @Param("code") String code);

    int updateByPrimaryKeySelective(FinanceDictionary record);

    int updateByPrimaryKey(FinanceDictionary record);

    /**
     * 根据多个参数查询
     * @param record
     * @return
     */
    FinanceDictionary selectByFinanceDict(FinanceDictionary record);
    /**
     * Takes only two of the three key parts, so it returns a list, since several codes can share
     * one source and bill type.
     */
    List<FinanceDictionary> selectByConditions(@Param("source") String source,@Param("billType") String billType);

}
