/*
 * Reply to cancelling an invoicing request. success reports whether the call itself went through,
 * while result holds the cancellation outcome. needAudit is a String whose value 1 means review is
 * needed.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 取消开票申请出参
 */
@Data
public class BusiCancelInvoiceRspBO implements Serializable {

    private static final long serialVersionUID = -570262519809334335L;

    /**
     * 是否成功
     */
    private Boolean success;

    /**
     * 结果编码
     */
    private String resultCode;

    /**
     * 结果描述
     */
    private String resultMessage;

    /**
     * 取消结果
     */
    private Boolean result;

    /**
     * 是否需要审核 1需要
     */
    private String needAudit;

    /**
     * 备注
     */
    private String remark;
}
