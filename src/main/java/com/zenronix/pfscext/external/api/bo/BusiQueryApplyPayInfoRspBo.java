/*
 * Serializable Lombok response holder for a pay-info query: a status code, one account_info block,
 * a list of vostro_info entries, and code, message and error fields.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BusiQueryApplyPayInfoRspBo implements Serializable {
    /**
     * 订单状态一 供应商未接收申请
     20 供应商拒绝接收
     30 供应商接收，银行正在处理中
     40 业务办结，建议间隔1分钟再试
     50 业务终止
     -1 处理中
     -2 系统异常*/
    private String status;
    /*账户信息*/
    private BusiQueryApplyPayInfoAccountInfo account_info;
    /*用款信息*/
    private List<BusiQueryApplyPayInfoVostroInfo> vostro_info;
    /**
     * 返回码
     */
    private String code;
    /**
     * 信息
     */
    private String msg;
    /**
     * 业务是否成功
     */
    private Boolean success;
    /**
     * 返回具体的错误码信息
     */
    private String error_code;

    private String error_msg;

    private String error_view_msg;
}
