/*
 * Response data with a list of payable entries, a list of billing-period entries and a string flag
 * for allowing a settlement application; Lombok @Data generates the accessors.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.ApplyDetailVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

import java.util.List;

/**
 * 权益查询酬应付单列表响应实体
 */
@Data
public class QueryBenefitsPayableRspBO extends PfscExtRspBaseBO {
    /**
     * Changing this value makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -3000875544348589676L;
    /**
     * 应付单信息
     */
    private List<PayableDetailBO> payableDetailBOS;
    /**
     * 账期信息
     */
    private List<ApplyDetailVO> applyDetailVOS;
    /**
     * 是否允许发起结算申请标志
     */
    private String payingFlag;
}
