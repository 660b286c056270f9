/*
 * MyBatis mapper for temporary invoice rows, addressed by merge document number or merge set
 * number.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.InvoiceInfoTemp;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface InvoiceInfoTempMapper{

    int insert(@Param(value = "invoiceInfoTemp") InvoiceInfoTemp invoiceInfoTemp);



    /**
     * The argument is bound as invoiceInfoTemp even though its Java name is invoiceInfo.
     */
    int updateByMergrNo(@Param(value = "invoiceInfoTemp") InvoiceInfoTemp invoiceInfo);


    /**
     * The lookup argument is the merge document number, bound as mergeDocumentNo.
     */
    InvoiceInfoTemp selectByInoviceInfoId(@Param(value = "mergeDocumentNo") String mergeDocumentNo);

    int updateStatusBymergeNo(@Param(value = "status") String status, @Param(value = "mergeSetNo") String mergeSetNo);

    int deleteBy(InvoiceInfoTemp invoiceInfo);
}
