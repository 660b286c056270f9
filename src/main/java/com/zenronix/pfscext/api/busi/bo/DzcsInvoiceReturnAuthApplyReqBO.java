/*
 * Request carrying an audit decision for a bill: the audit type, bill number, bill type, a remark
 * and a separate audit opinion text.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DzcsInvoiceReturnAuthApplyReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 957518655706205742L;

    private String authType;

    private String billNo;

    private String type;

    /**
     * 备注
     */
    private String remark;

    /**
     * 审核意见
     */
    private String authRemark;
}
