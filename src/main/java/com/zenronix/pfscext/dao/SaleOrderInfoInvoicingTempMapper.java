/*
 * MyBatis mapper for staged invoicing sale orders: batch insert, delete, an int check and a list,
 * each driven by a record object.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.SaleOrderInfoInvoicingTempPO;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 开票中销售单暂存
 */
@Repository
public interface SaleOrderInfoInvoicingTempMapper {

    int insertBatch(List<SaleOrderInfoInvoicingTempPO> list);

    int deleteBy(SaleOrderInfoInvoicingTempPO record);

    /**
     * Primitive int return, so MyBatis throws if the statement yields null.
     */
    int getCheckBy(SaleOrderInfoInvoicingTempPO record);

    List<SaleOrderInfoInvoicingTempPO> getList(SaleOrderInfoInvoicingTempPO record);
}
