package com.zenronix.pfscext.api.busi.bo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description: 发票申请查询入参BO
 */
@AllArgsConstructor
@Data
@NoArgsConstructor
@Builder
public class FscBillApplySignDetailQryReqBO {
    /**
     * 申请单编号
     */
    private String applyNo;
}
