package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

/**
 * 获取付款申请单号请求参数
 */
@Data
public class BusiPaymentApplyNoReqBO extends PfscExtReqBaseBO {
    /**
     * 结算申请单-申请方组织编码
     */
    private String applyOrgCode;
}
