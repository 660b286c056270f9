/*
 * MyBatis mapper for accessory records. It offers insert, delete, update, count, single, list,
 * paged and batch operations, most of them filtered by a filled FscAccessoryPO.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscAccessoryPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface FscAccessoryMapper{

    int insertFscAccessory(FscAccessoryPO record);

    int deleteFscAccessoryBy(FscAccessoryPO whereVO);

    int updateFscAccessoryById(FscAccessoryPO set);

    int updateFscAccessoryBy(@Param(value = "set") FscAccessoryPO set, @Param(value = "where") FscAccessoryPO where);

    int countCheckBy(FscAccessoryPO whereVO);

    FscAccessoryPO getFscAccessoryBy(FscAccessoryPO whereVO);

    List<FscAccessoryPO> listFscAccessory(FscAccessoryPO whereVO);

    /**
     * The page object here is typed with the row class rather than with a map.
     */
    List<FscAccessoryPO> listPageFscAccessory(FscAccessoryPO whereVO, Page<FscAccessoryPO> page);

    void insertBatchFscAccessory(List<FscAccessoryPO> rows);
}
