/*
 * MyBatis mapper for imported sale invoice rows: keyed CRUD on a Long id, a delete filtered by a
 * SaleInvoiceImportInfoVO, and a batch insert, each bound to the same-named statement.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.SaleInvoiceImportInfo;
import com.zenronix.pfscext.dao.vo.SaleInvoiceImportInfoVO;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SaleInvoiceImportInfoMapper {

    int deleteByPrimaryKey(Long id);

    int insert(SaleInvoiceImportInfo record);

    int insertSelective(SaleInvoiceImportInfo record);

    SaleInvoiceImportInfo selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SaleInvoiceImportInfo record);

    int updateByPrimaryKey(SaleInvoiceImportInfo saleInvoiceImportInfo);

    int deleteByVO(SaleInvoiceImportInfoVO saleInvoiceImportInfoVO);

    /**
     * The list is unannotated, so the statement iterates it as list or collection; the int
     * returned is the row count the statement reports.
     */
    int insertBatch(List<SaleInvoiceImportInfo> saleInvoiceImportInfoList);
}
