/*
 * Time window for pulling ERP documents. The start and end timestamps are strings, sent under the
 * JSON keys startts and endts.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;
import lombok.Data;

/**
 * 按时间戳获取ERP原始单据入参
 */
@Data
public class BusiGetOriginalDocumentsByTSReqBO implements Serializable {

    private static final long serialVersionUID = -8729949826230136184L;

    /**
     * 开始时间戳
     */
    @JSONField(name = "startts")
    private String startTS;

    /**
     * 结束时间戳
     */
    @JSONField(name = "endts")
    private String endTS;
}
