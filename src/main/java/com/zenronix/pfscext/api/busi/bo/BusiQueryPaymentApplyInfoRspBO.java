/*
 * Holds the result of querying one payment application: its detail record, its attachments and its
 * item lines.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * Equality also covers the parent response fields, and both lists stay null until set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryPaymentApplyInfoRspBO extends PfscExtRspBaseBO {
    /**
     * 付款申请单明细
     */
    private BusiQueryPaymentApplyInfoDetailBO paymentApplyInfoDetail;
    /**
     * 附件信息
     */
    private List<BusiQueryAttachmentInfoBO> attachmentInfos;
    /**
     * 付款申请单对应的明细信息
     */
    private List<BusiQueryPaymentApplyInfoItemBO> paymentApplyInfoItems;
}
