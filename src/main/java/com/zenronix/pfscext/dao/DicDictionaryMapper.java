package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.bo.DicDictionaryPO;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 数据字典 持久层接口
 *
 */
@Repository
public interface DicDictionaryMapper {

    /**
     * ins
     *
     * @param dicDictionaryPO
     * @return
     */
    int insert(DicDictionaryPO dicDictionaryPO);

    /**
     * 批量新增
     *
     * @param dicDictionaryPOs
     */
    void insertBatch(List<DicDictionaryPO> dicDictionaryPOs);

    /**
     * del by condition
     *
     * @param dicDictionaryPO
     * @return
     */
    int deleteByCondition(DicDictionaryPO dicDictionaryPO);

    /**
     * upd by condition
     *
     * @param dicDictionaryPO
     * @return
     */
    int updateByCondition(DicDictionaryPO dicDictionaryPO);

    /**
     * sel by condition
     *
     * @param dicDictionaryPO
     * @return
     */
    DicDictionaryPO getModelByCondition(DicDictionaryPO dicDictionaryPO);

    /**
     * sel by condition
     *
     * @param dicDictionaryPO
     * @return
     */
    List<DicDictionaryPO> getListByCondition(DicDictionaryPO dicDictionaryPO);

    /**
     * sel by condition
     *
     * @param record
     * @return
     */
    List<DicDictionaryPO> getListPageByCondition(DicDictionaryPO record, Page<DicDictionaryPO> page);

    /**
     * 根据条件获取最大排序id
     *
     * @param record
     * @return
     */
    Integer getMaxOrderId(DicDictionaryPO record);

}
