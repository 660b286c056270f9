/*
 * Holds a payment application key and its sub-table lines for saving, and fastjson names the key
 * pk_apply.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 保存支付申请信息
 */
@Data
public class FscExtSavePaymentApplyInfoBO implements Serializable {

    private static final long serialVersionUID = 3638909987125254843L;

    /**
     * 支付申请单主键
     */
    @JSONField(name = "pk_apply")
    private String pkApply;

    private List<FscPaymentApplyContractTableBO> applylist;

}
