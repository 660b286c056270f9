/*
 * MyBatis mapper for pay item storage rows keyed by the pair id and pkInstoBody. It supports
 * single, batch and insert-or-update writes.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.DPayItemStroInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface DPayItemStroInfoMapper {

    /**
     * Both key parts are needed, and they are bound as id and pkInstoBody.
     */
    int deleteByPrimaryKey(@Param("id") Integer id, @Param("pkInstoBody") String pkInstoBody);


    int insert(DPayItemStroInfo row);

    int insertOrUpdate(DPayItemStroInfo row);

    int insertOrUpdateSelective(DPayItemStroInfo row);

    int insertSelective(DPayItemStroInfo row);

    DPayItemStroInfo selectByPrimaryKey(@Param("id") Integer id, @Param("pkInstoBody") String pkInstoBody);

    int updateByPrimaryKeySelective(DPayItemStroInfo row);

    int updateByPrimaryKey(DPayItemStroInfo row);

    int updateBatch(List<DPayItemStroInfo> list);


    /**
     * 批量保存
     *
     * @param list
     */
    int batchInsert(@Param("list") List<DPayItemStroInfo> list);

    int updateBySelective(DPayItemStroInfo row);

    /**
     * Takes a single String parameter named listString rather than a list.
     */
    List<DPayItemStroInfo> selectByNotionNo(String listString);
}
