/*
 * Response carrier for a register-return query. It holds the notification number, the supplier, an
 * amount, invoice and order counts, and the matching invoice and apply-order lists, and its
 * equality skips base-class fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.List;

@EqualsAndHashCode(callSuper = false)
@Data
public class RegisterReturnQueryBusiRspBO extends PfscExtRspBaseBO {
    private String notificationNo;
    private Long supplierNo;
    private String supplierName;
    private BigDecimal amt;
    private Integer invoiceNum;
    private Integer orderNum;
    private List<PayInvoiceInfoBO> invoiceList;
    private List<BillApplyOrderInfoBO> applyInfoList;
}
