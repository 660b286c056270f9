/*
 * Declares MyBatis access to entry total records: creation singly or in batch, removal by several
 * kinds of key, update by id, and reads as one record, a list, a count check or a page. Most
 * methods declare a checked Exception, so callers must catch or propagate it.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.EntryTotalInfoPO;
import com.zenronix.pfscext.dao.vo.EntryTotalInfoVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface EntryTotalInfoMapper{




    int insert(EntryTotalInfoPO entryTotalInfoPO) throws Exception;

    int deleteById(String id);

    /**
     * Ids arrive as a primitive int array, while deleteById takes a String and getCheckById a
     * long. Callers must convert between these key types.
     */
    int deleteByIds(int[] ids) throws Exception;

    int deleteBy(EntryTotalInfoPO entryTotalInfoPO) throws Exception;

    int updateById(EntryTotalInfoPO entryTotalInfoPO) throws Exception;

    /**
     * Takes no bare id: the criteria arrive as an EntryTotalInfoVO bound under the name
     * entryTotalInfoVO.
     */
    EntryTotalInfoPO getModelById(@Param("entryTotalInfoVO") EntryTotalInfoVO entryTotalInfoVO);

    EntryTotalInfoPO getModelBy(EntryTotalInfoPO entryTotalInfoPO) throws Exception;

    List<EntryTotalInfoPO> getList(EntryTotalInfoPO entryTotalInfoPO) throws Exception;

    List<EntryTotalInfoPO> getListPage(@Param("entryTotalInfoVO") EntryTotalInfoVO entryTotalInfoVO,
                          @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy) throws Exception;


    int getCheckById(long id) throws Exception;

    int getCheckBy(EntryTotalInfoPO entryTotalInfoPO) throws Exception;

    void insertBatch(List<EntryTotalInfoPO> entryTotalInfoPOList) throws Exception;


    /**
     * Takes the same three named parameters as getListPage but returns VO rows rather than POs.
     */
    List<EntryTotalInfoVO> getListPageExt(@Param("entryTotalInfoVO") EntryTotalInfoVO entryTotalInfoVO,
                                              @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy) throws Exception;

}
