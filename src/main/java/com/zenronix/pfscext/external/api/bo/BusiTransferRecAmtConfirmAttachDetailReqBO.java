/*
 * Serializable Lombok holder for one attachment, with a name string and a content string and
 * generated accessors.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 收款确认附件信息
 */
@Data
public class BusiTransferRecAmtConfirmAttachDetailReqBO implements Serializable {

    private static final long serialVersionUID = -1572928516580835340L;

    /**
     * 附件名称
     */
    private String name;

    /**
     * 附件内容
     */
    private String content;
}
