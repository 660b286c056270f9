/*
 * MyBatis mapper for SaleInvoiceDetail rows. Besides key-based insert, update, delete and lookup,
 * it selects rows by invoice number alone or by number, code and date, filters them with a
 * SaleInvoiceDetailVO and a Page, and returns one aggregate record. It also deletes by a list of
 * invoice numbers, inserts a set in one call, and reads SaleInvoiceDetailCheckPO records for an
 * apply number.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.SaleInvoiceDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceDetailCheckPO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceDetailVO;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SaleInvoiceDetailMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SaleInvoiceDetail record);

    int insertSelective(SaleInvoiceDetail record);

    SaleInvoiceDetail selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SaleInvoiceDetail record);

    int updateByPrimaryKey(SaleInvoiceDetail record);

    List<SaleInvoiceDetail> selectListPage(@Param("saleInvoiceDetailVO") SaleInvoiceDetailVO saleInvoiceDetailVO, Page<Map<String,Object>> page);

    List<SaleInvoiceDetail> selectByInvoiceNo(@Param("invoiceNo") String invoiceNo);

    /**
     * Returns a single SaleInvoiceDetail, so MyBatis throws if the statement yields more than one
     * row.
     */
    SaleInvoiceDetail selectSumOfItem(SaleInvoiceDetailVO vo);

    int deleteByInvoiceNos(@Param("invoiceNos") List<String> invoiceNos);

    List<SaleInvoiceDetailCheckPO> getInvoiceVerifyDetails(@Param("applyNo") String applyNo, @Param("combinationQuery") String combinationQuery, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    /**
     * A Set collapses details that are equal by equals before they reach the statement, and the
     * set's own iteration order fixes the insert order.
     */
    int batchInsertSaleInvoiceDetail(@Param("saleInvoiceDetailSet") Set<SaleInvoiceDetail> saleInvoiceDetailSet);

    List<SaleInvoiceDetailCheckPO> getSaleInvoiceInspectionIds(@Param("applyNo") String applyNo, @Param("invoiceNo") String invoiceNo, @Param("invoiceCode") String invoiceCode, @Param("invoiceDate") Date invoiceDate);

    List<SaleInvoiceDetail> selectByInvoice(@Param("invoiceNo") String invoiceNo, @Param("invoiceCode") String invoiceCode, @Param("invoiceDate") Date invoiceDate);
}
