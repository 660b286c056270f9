/*
 * Identifies one payment application sub-table row by row number and sub-table key. In JSON the
 * field crowNo appears as rowno and pkApplyB as pk_apply_b.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * 支付申请子表行
 */
@Data
public class FscPaymentApplyContractTableBO implements Serializable {

    private static final long serialVersionUID = -7800813956716361031L;

    /**
     * 行号
     */
    @JSONField(name = "rowno")
    private String crowNo;

    /**
     * 支付申请子表主键
     */
    @JSONField(name = "pk_apply_b")
    private String pkApplyB;

}
