package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description: 发票签字请求入参
 */
@AllArgsConstructor
@Data
@NoArgsConstructor
@Builder
public class FscBillApplySignReqBO extends PfscExtReqPageBaseBO {

    /**
     * 申请单编号
     */
    private String applyNo;

}
