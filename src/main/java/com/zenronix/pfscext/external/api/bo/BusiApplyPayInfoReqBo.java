package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * JPF 申请支付单 入参
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class BusiApplyPayInfoReqBo implements Serializable {

    /**
     * 产品码
     */
    private String productCode;

    /**
     * 付款方信息
     */
    private BusiApplyPayInfoPayer payer;

    /**
     * 收款方信息列表
     */
    private List<BusiApplyPayInfoPayee> payeeList;

    /**
     * 业务订单号
     */
    private String outOrderNo;

    /**
     * 交易金额
     */
    private Double amount;

    /**
     * 预期付款时间
     */
    private Long payDate;

    /**
     * 交易标题
     */
    private String memo;

    /**
     * 允许节假日执行
     */
    @Builder.Default private Boolean allowHoliday = false;

    /**
     * 到期自动关闭
     */
    @Builder.Default private Boolean expiredAutoClose = true;

}
