/*
 * Paged filter for consumption summaries, sent to the ERP as JSON. @JSONField sets the wire keys:
 * invoiceStatus goes out as invoicestaus and tbStartTime as startts. The Java names can change,
 * but these keys must match what the ERP reads. Sort field and sort type are plain strings.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;
import lombok.Data;

/**
 * 获取消耗汇总单入参
 */
@Data
public class BusiConsumptionSummaryReqBO implements Serializable {

    private static final long serialVersionUID = -5125957021075787039L;

    /**
     * 每页条数
     */
    @JSONField(name = "pageSize")
    private Integer pageSize;

    /**
     * 当前页
     */
    @JSONField(name = "pageNum")
    private Integer pageNum;

    /**
     * 开票状态
     */
    @JSONField(name = "invoicestaus")
    private Integer invoiceStatus;

    /**
     * 同步开始时间戳
     */
    @JSONField(name = "startts")
    private String tbStartTime;

    /**
     * 排序字段
     */
    @JSONField(name = "sortfield")
    private String sortfield;

    /**
     * 排序方式
     */
    @JSONField(name = "sorttype")
    private String sorttype;
}
