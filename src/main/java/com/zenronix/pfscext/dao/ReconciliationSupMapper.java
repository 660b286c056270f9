/*
 * MyBatis mapper for ReconciliationSup rows, offering key-based insert, update, delete and lookup,
 * a list insert, and a lookup by version number.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.ReconciliationSup;

import org.apache.ibatis.annotations.Param;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface ReconciliationSupMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ReconciliationSup record);

    int insertBatch(@Param("list") List<ReconciliationSup> list);

    int insertSelective(ReconciliationSup record);

    ReconciliationSup selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ReconciliationSup record);

    int updateByPrimaryKey(ReconciliationSup record);

    /**
     * Returning one object, this makes MyBatis throw if the version matches several rows.
     */
    ReconciliationSup selectByVersionNo(Integer version);
}
