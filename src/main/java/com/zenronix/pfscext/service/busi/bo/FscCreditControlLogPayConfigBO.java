/*
 * Adds to the payment-term configuration record the current organisation's reason for being marked
 * or cleared as discredited; equality includes the inherited record fields.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PC账期失信与解除失信 模型
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditControlLogPayConfigBO extends FscPayConfigPO {

    private static final long serialVersionUID = -6006960274561198394L;

    /**
     * 当前机构(单位)失信/解除失信原因
     */
    private String currentOrgControlReason;

}
