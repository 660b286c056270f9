/*
 * Declares data-access operations for transport invoice items: key-based ones take a Long id,
 * while deleteBy and selectList take an example record.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.TransportInvoiceItemPO;

import java.util.List;

public interface TransportInvoiceItemMapper {
    int deleteByPrimaryKey(Long id);

    int deleteBy(TransportInvoiceItemPO transportInvoiceItemPO);

    int insert(TransportInvoiceItemPO record);

    int insertSelective(TransportInvoiceItemPO record);

    TransportInvoiceItemPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(TransportInvoiceItemPO record);

    int updateByPrimaryKey(TransportInvoiceItemPO record);

    /**
     * Returns an empty list when nothing matches.
     */
    List<TransportInvoiceItemPO> selectList(TransportInvoiceItemPO transportInvoiceItemPO);
}
