/*
 * Request body for submitting a payment application: a payment number, a payment type, and two
 * lists of payable details.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * The builder sets only the fields declared here, so fields inherited from PfscExtReqBaseBO must
 * be set through setters after build().
 */
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class FscPayApplyOrderSubmitReqBo extends PfscExtReqBaseBO {

    private String payno;

    /**
     * 付款类型
     */
    private String payType;

    /**
     * 付款单详情
     */
    private List<PayableDetailBO> payableDetailBOS;

    /**
     * 化肥 耕地地力专区补贴数据
     */
    private List<PayableDetailBO> payableDetailServiceBOS;

}
