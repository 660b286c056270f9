/*
 * MyBatis mapper for PayInvoiceDetail rows keyed by a Long id. Several methods address rows by the
 * trio invoiceCode, invoiceNo and invoiceDate, bound by @Param names, to list, page and delete
 * them. Alongside these sit a batch insert and lookups by sku id, inspection id and item number,
 * plus a Statis aggregate per notification number.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import com.zenronix.pfscext.dao.vo.PayItemInfoExt;
import com.zenronix.pfscext.dao.vo.Statis;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface PayInvoiceDetailMapper {

    int deleteByPrimaryKey(Long id);

    int insert(PayInvoiceDetail record);

    int insertSelective(PayInvoiceDetail record);

    PayInvoiceDetail selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(PayInvoiceDetail record);

    int updateByPrimaryKey(PayInvoiceDetail record);

    List<PayInvoiceDetail> selectByInvoiceListPK(@Param("invoiceCode") String invoiceCode
            , @Param("invoiceNo") String invoiceNo
            , @Param("invoiceDate") Date invoiceDate);

    /**
     * Declares throws Exception, so every caller must catch or rethrow a checked exception even
     * though the other queries need not.
     */
    List<PayInvoiceDetail> getPageByInvoiceListPK(@Param("invoiceCode") String invoiceCode
            , @Param("invoiceNo") String invoiceNo
            , @Param("invoiceDate") Date invoiceDate, @Param("page") Page<Map<String, Object>> page
            , @Param("orderBy") String orderBy) throws Exception;;

    int insertByBatch(List<PayInvoiceDetail> payInvoiceDetails);

    int deleteByInvoiceNo(@Param("invoiceCode") String invoiceCode
            , @Param("invoiceNo") String invoiceNo
            , @Param("invoiceDate") Date invoiceDate);

    /**
     * Deletes by one date plus many invoice numbers: the numbers are bound under the name list,
     * the date as invoiceDate.
     */
    int deleteByInvoiceList(@Param("invoiceDate") Date invoiceDate, @Param("list")List<String> invoiceNoList);

    /**
     * Returns a single row, so MyBatis fails if itemNo, inspectionId and invoiceNoSet together
     * match more than one.
     */
    PayInvoiceDetail selectBySomeConditions(@Param("itemNo") Long itemNo, @Param("inspectionId") Long inspectionId
            , @Param("invoiceNoSet") Set<String> invoiceNos);

    List<PayInvoiceDetail> getItemNameBySkuId(@Param("skuIds") List<Long> skuIdList);

    /**
     * With a lone simple unannotated parameter, MyBatis binds notificationNo whatever name the SQL
     * uses for it.
     */
    Statis invoiceStatis(String notificationNo);
    List<PayItemInfoExt> selectListByInspectionIdAndItemNo(@Param("inspectionList") List<Long> inspectionIdList, @Param("itemNoList") List<Long> mateialCodeList);
}
