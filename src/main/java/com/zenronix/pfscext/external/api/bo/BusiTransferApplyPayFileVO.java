/*
 * Serializable Lombok holder for one attachment, given as a name string and a content string.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 付款申请附件信息
 */
@Data
public class BusiTransferApplyPayFileVO implements Serializable {

    private static final long serialVersionUID = -15576927017300205L;

    /**
     * 附件名称
     */
    private String name;

    /**
     * 附件内容
     */
    private String content;
}
