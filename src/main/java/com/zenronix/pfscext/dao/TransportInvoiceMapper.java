/*
 * Declares data-access operations for transport invoices, reaching a row by its Long id or by a
 * String extKey, plus a paged list query.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.TransportInvoicePO;

import java.util.List;
import java.util.Map;

public interface TransportInvoiceMapper {
    int deleteByPrimaryKey(Long id);

    int deleteBy(TransportInvoicePO transportInvoicePO);

    int insert(TransportInvoicePO record);

    int insertSelective(TransportInvoicePO record);

    TransportInvoicePO selectByPrimaryKey(Long id);

    TransportInvoicePO selectByPrimaryExtKey(String extKey);

    int updateByPrimaryKeySelective(TransportInvoicePO record);

    int updateByPrimaryExtKeySelective(TransportInvoicePO record);

    int updateByPrimaryKey(TransportInvoicePO record);

    /**
     * Neither argument is annotated, so MyBatis exposes them only by position, as param1 and
     * param2.
     */
    List<TransportInvoicePO> selectListPageCondition(TransportInvoicePO transportInvoicePO, Page<Map<String, Object>> page);
}
