/*
 * MyBatis mapper for dictionary entries. The @Mapper annotation lets MyBatis mapper scanning
 * register it, and most operations take a filled DictionaryInfoPO as their filter.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.DictionaryInfoPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface DictionaryInfoMapper{

    int insertDictionaryInfo(DictionaryInfoPO record);

    int deleteDictionaryInfoBy(DictionaryInfoPO whereVO);

    int updateDictionaryInfoById(DictionaryInfoPO set);

    /**
     * The two objects are bound separately as set and where, and the statement reads each one
     * under its own name.
     */
    int updateDictionaryInfoBy(@Param(value = "set") DictionaryInfoPO set, @Param(value = "where") DictionaryInfoPO where);

    int countCheckBy(DictionaryInfoPO whereVO);

    DictionaryInfoPO getDictionaryInfoBy(DictionaryInfoPO whereVO);

    List<DictionaryInfoPO> listDictionaryInfo(DictionaryInfoPO whereVO);

    List<DictionaryInfoPO> listPageDictionaryInfo(DictionaryInfoPO whereVO, Page<Map<String, Object>> page);

    /**
     * Returns nothing, so no count comes back from the batch insert.
     */
    void insertBatchDictionaryInfo(List<DictionaryInfoPO> dictionaryInfoPOS);
}
