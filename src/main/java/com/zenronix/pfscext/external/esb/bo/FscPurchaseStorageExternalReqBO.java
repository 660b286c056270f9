/*
 * Paged query holder whose @JSONField names differ from the Java names: pageNo is sent as pageNum
 * and documentNo as vbillcode. The paging fields are boxed Integers, so they stay null when unset.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;
import lombok.Data;

/**
 * 外部查询采购入库单入参
 */
@Data
public class FscPurchaseStorageExternalReqBO implements Serializable {

    /**
     * A fixed version keeps serialized copies compatible.
     */
    private static final long serialVersionUID = -4265016683148430009L;

    /**
     * 每页条数
     */
    @JSONField(name = "pageSize")
    private Integer pageSize;

    /**
     * 页码
     */
    @JSONField(name = "pageNum")
    private Integer pageNo;

    /**
     * 单据号
     */
    @JSONField(name = "vbillcode")
    private String documentNo;
}
