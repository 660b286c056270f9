/*
 * Serializable Lombok holder for one attachment, with its name and its content both stored as
 * plain strings.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 出库单货物流转附件信息
 */
@Data
public class BusiOutStockGoodsTraFileReqBO implements Serializable {

    private static final long serialVersionUID = 5231429227367997679L;

    /**
     * 附件名称
     */
    private String name;

    /**
     * 附件内容
     */
    private String content;
}
