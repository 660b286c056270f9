/*
 * Consumption summary reply. For list queries, data holds the total record count as a string, and
 * vmisum holds the returned summary rows.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 获取消耗汇总单出参
 */
@Data
public class BusiConsumptionSummaryRspBO implements Serializable {

    private static final long serialVersionUID = 6191685174950674040L;

    /**
     * 响应编码
     */
    private String code;

    /**
     * 响应信息
     */
    private String msg;

    /**
     * 响应数据(列表查询时为总记录数)
     */
    private String data;

    /**
     * 消耗汇总单列表
     */
    private List<BusiConsumptionSummaryInfoRspBO> vmisum;
}
