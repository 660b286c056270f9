/*
 * Review request on a return bill: review type, bill number and type, a remark and a review
 * opinion, all strings. Inherited base fields join Lombok's equals and hashCode.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceReturnAuthApplyReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 598212964407543392L;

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
