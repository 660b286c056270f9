/*
 * Request body with one purchase inbound document id, written by fastjson under the key
 * "cgeneralhid" to ask for that document's detail lines.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * 煤质原始数据明细请求参数BO
 */
@Data
public class BusiOriginalDocumentDetailReqBO implements Serializable {

    private static final long serialVersionUID = 7640149963887528782L;

    /**
     * 采购入库单id
     */
    @JSONField(name = "cgeneralhid")
    private String cgeneralhId;
}
