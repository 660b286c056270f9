package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

/**
 * 获取付款申请单号返回参数
 */
@Data
public class BusiPaymentApplyNoRspBO extends PfscExtRspBaseBO {
    /**
     * 生成的付款申请单号
     */
    private String paymentApplyNo;
}
