/*
 * Paged response of PayableDetailBO rows that also carries supplier and receiving bank account
 * fields next to the page.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryPayableDetailByIdRspBO extends PfscExtRspPageBaseBO<PayableDetailBO> {

    private static final long serialVersionUID = 161183559933481203L;

    /**
     * 供应商名称
     */
    private String supplierName;

    private String supplierId;

    /**
     * Bank account number kept as a String here, while QueryPayableStatusReqBO holds bankAcct as a
     * Long.
     */
    private String bankAcct;

    private String recieverAcctName;

    /**
     * 开户行
     */
    private String openBank;
}
