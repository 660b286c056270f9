/*
 * Serializable Lombok holder for one attachment; both its name and its content are plain strings.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 入库汇总附件信息
 */
@Data
public class BusiTransferEntryTotalFileVO implements Serializable {

    private static final long serialVersionUID = 5648502850013006878L;

    /**
     * 附件名称
     */
    private String name;

    /**
     * 附件内容
     */
    private String content;
}
