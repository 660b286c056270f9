/*
 * Carries an apply key, a status String and an approval time on the request base. approveTime is a
 * mutable Date that Lombok's getter hands out as the same object, so changing it outside also
 * changes this request.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiDealErpCallbackPaymentApplyInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1048717910105491950L;

    /**
     * 支付申请单主键
     */
    private String pkApply;

    private String status;

    /**
     * 审批时间
     */
    private Date approveTime;
}
