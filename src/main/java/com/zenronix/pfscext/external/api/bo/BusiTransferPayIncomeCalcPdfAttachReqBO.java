/*
 * Serializable Lombok holder for one attachment, with a name string and a content string and
 * generated accessors.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 收入计算单PDF附件信息
 */
@Data
public class BusiTransferPayIncomeCalcPdfAttachReqBO implements Serializable {

    private static final long serialVersionUID = -6089934268218853447L;

    /**
     * 附件名称
     */
    private String name;

    /**
     * 附件内容
     */
    private String content;
}
