/*
 * Serializable Lombok holder for one attachment, with a name string and a content string and
 * generated accessors.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 收入计算单Excel附件信息
 */
@Data
public class BusiTransferPayIncomeCalcExcelAttachReqBO implements Serializable {

    private static final long serialVersionUID = 4222454794529947025L;

    /**
     * 附件名称
     */
    private String name;

    /**
     * 附件内容
     */
    private String content;
}
