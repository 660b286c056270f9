/*
 * Carries an order id, a status, a remark, a message id, a String id and a Long supplierId. Every
 * field is nullable, and all of them join the base fields in equals and hashCode.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiDealOutPushMsgReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -6317114086165709513L;

    private String orderId;

    private String status;

    /**
     * 备注
     */
    private String remark;

    private String msgId;

    private String id;

    private Long supplierId;
}
