/*
 * Declares MyBatis operations on ReceiptInfoPO records, plus an export query that returns
 * ExportEntryInfoBO rows for a list of entry numbers. Most methods declare throws Exception, so
 * callers must catch or propagate it. insert, getList and queryReceiptInfoByEntryNo declare no
 * exception.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.ExportEntryInfoBO;
import com.zenronix.pfscext.dao.po.ReceiptInfoPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Description:DAO
 */
@Repository
public interface ReceiptInfoMapper{


    int insert(ReceiptInfoPO receiptInfoPO);

    int deleteById(long id) throws Exception;

    int deleteByIds(int[] ids) throws Exception;

    int deleteBy(ReceiptInfoPO receiptInfoPO) throws Exception;

    int updateById(ReceiptInfoPO receiptInfoPO) throws Exception;


    /**
     * Primitive long key with an object result, so a missing row returns null, while more than one
     * row throws.
     */
    ReceiptInfoPO getModelById(long id) throws Exception;

    ReceiptInfoPO getModelBy(ReceiptInfoPO receiptInfoPO) throws Exception;

    List<ReceiptInfoPO> getList(ReceiptInfoPO receiptInfoPO);

    List<ReceiptInfoPO> getListPage( @Param("receiptInfoPO") ReceiptInfoPO receiptInfoPO, @Param("page") Page<Map<String,Object>> page, @Param("orderBy") String orderBy) throws Exception;

    int getCheckById(long id) throws Exception;

    int getCheckBy(ReceiptInfoPO receiptInfoPO) throws Exception;

    /**
     * void, so the inserted count is not returned.
     */
    void insertBatch(List<ReceiptInfoPO> list) throws Exception;

    List<ReceiptInfoPO> getListByCon(@Param("receiptInfoPO") ReceiptInfoPO receiptInfoPO, @Param("page") Page<Map<String,Object>> page, @Param("orderBy") String orderBy) throws Exception;

    /**
     * The entry list is bound as entryNoList and paging as page.
     */
    List<ExportEntryInfoBO> queryReceiptInfoByEntryNo(@Param("entryNoList") List<String> entryNoList, @Param("page") Page<Map<String, Object>> page);
}
