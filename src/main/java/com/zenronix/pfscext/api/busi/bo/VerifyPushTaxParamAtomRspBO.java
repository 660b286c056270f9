/*
 * Reports the outcome of checking apply numbers before a tax push, including zero-rate totals and
 * apply numbers, apply numbers still being pushed, the status set once checks pass, and items with
 * an empty tax code.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class VerifyPushTaxParamAtomRspBO implements Serializable {

    private static final long serialVersionUID = -2716365025837928755L;
    /**
     * The code and description are declared here because this class implements Serializable
     * directly instead of extending the shared response base.
     */
    private String respCode;

    private String respDesc;

    /**
     * 零税控总额
     */
    private String zeroTaxConfirm;

    /**
     * 是否存在商品编码为空
     */
    private String nullTaxCodeFlag;

    /**
     * 零税率申请单编号
     */
    private List<String> zeroTaxApplyNos;

    /**
     * 下推中申请单编号
     */
    private List<String> pushingTaxApplyNos;

    /**
     * 校验通过后状态：2 待下推 3 已下推
     */
    private Integer upstreamStatus;

    /**
     * 零税率订单编号集合
     */
    private List<String> orderCodeList;

    /**
     * 商品编码为空的商品信息集合
     */
    private List<SaleItemInfoRspBO> nullTaxCodeList;
}
