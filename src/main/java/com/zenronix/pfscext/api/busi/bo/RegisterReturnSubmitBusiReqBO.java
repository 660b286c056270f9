/*
 * Request carrier for submitting a register return: notification number, return type, remark and
 * supplier, plus the invoice list. This class does not check returnType or remark.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@EqualsAndHashCode(callSuper = false)
@Data
public class RegisterReturnSubmitBusiReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = 3290082954151973926L;

    private String notificationNo;
    private String returnType;
    private String remark;
    private Long supplierNo;

    private List<PayInvoiceInfoBO> invoiceList;
}
