/*
 * Returns one payable's number, amount and receiving organization, the adjusting operator, and its
 * adjustment log entries as PayableAdjustLogBo items.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * Every field, the log list included, stays null until set, and Lombok builds the accessors from
 * the field names as written.
 */
@Data
public class BusiQueryPayableAdjustRspBo extends PfscExtRspBaseBO {
    /**
     * 应付款单号
     */
    private String payableNo;
    /**
     * 应付款金额
     */
    private BigDecimal payableAmt;
    /**
     * 单位ID
     */
    private Long recOrgId;
    /**
     * 单位名称
     */
    private String recOrgName;
    /**
     * 调整人ID
     */
    private Long OperatorId;
    /**
     * 调整人名称
     */
    private String OperatorName;
    /**
     * 调整记录
     */
    private List<PayableAdjustLogBo> payableAdjustLogBos;

}
