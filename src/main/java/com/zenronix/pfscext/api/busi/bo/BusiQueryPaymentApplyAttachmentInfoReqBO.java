/*
 * Request for a payment application's attachments, carrying the bill id and ERP token; base-class
 * fields are included in equality.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryPaymentApplyAttachmentInfoReqBO extends PfscExtReqBaseBO{
    private String billId;//单据id
    private String erpToken;//ERP令牌
}
