/*
 * MyBatis mapper for invoice detail rows linked to payments, registered as a Spring repository. An
 * invoice is identified by its invoice code, invoice number and invoice date, and several lookups
 * and deletes take these as three named arguments. Other methods work from payment numbers, SKU
 * ids or lists of invoice codes or numbers. Write methods return the number of rows affected.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import com.zenronix.pfscext.external.api.bo.PkInvoiceBList;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Description 发票通知单关联付款单表
 */
@Repository
public interface PayInvoiceDetailMapper {
    int deleteByPrimaryKey(Long id);

    int insert(PayInvoiceDetail record);

    int insertSelective(PayInvoiceDetail record);

    PayInvoiceDetail selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(PayInvoiceDetail record);

    int updateByPrimaryKey(PayInvoiceDetail record);

    List<PayInvoiceDetail> selectByInvoiceListPK(@Param("invoiceCode") String invoiceCode,
                                                 @Param("invoiceNo") String invoiceNo, @Param("invoiceDate") Date invoiceDate);

    /**
     * Declares throws Exception, so callers must catch or rethrow a checked exception. The Page
     * and the orderBy string reach the statement under the names page and orderBy.
     */
    List<PayInvoiceDetail> getPageByInvoiceListPK(@Param("invoiceCode") String invoiceCode, @Param("invoiceNo") String invoiceNo,
                                                  @Param("invoiceDate") Date invoiceDate, @Param("page")Page<Map<String,Object>> page, @Param("orderBy")String orderBy)throws Exception;

    int insertByBatch(List<PayInvoiceDetail> recordList);

    int deleteByInvoiceNo(@Param("invoiceCode") String invoiceCode, @Param("invoiceNo") String invoiceNo, @Param("invoiceDate") Date invoiceDate);

    int deleteByInvoiceList(@Param("invoiceDate") Date invoiceDate,@Param("list") List<String> stringList);

    /**
     * Returns a single row, or null when nothing matches. If the criteria match more than one row,
     * MyBatis fails the call instead of choosing one.
     */
    PayInvoiceDetail selectBySomeConditions(@Param("itemNo") Long itemNo,@Param("inspectionId") Long inspectionId,
                                            @Param("invoiceNoSet") Set<String> invoiceNoSet);

    List<PayInvoiceDetail> getItemNameBySkuId(@Param("skuIds") List<Long> skuIds);

    int updatePkInvinceAndCrown(PayInvoiceDetail payInvoiceDetail);

    List<PayInvoiceDetail> getByPayNo(String paymentNo);

    List<String> selectByPayNos(@Param("payNos") List<String> payNos);

    List<PkInvoiceBList> selectCrownAndPkInvince(String payNo);

    int updateInvoiceNOByCodeList(@Param("invoiceCodeList") List<String> invoiceCodeList, @Param("invoiceNO") String invoiceNO);

    int deleteByInvoiceNos(@Param("invoiceNoList") List<String> noList);

}
