/*
 * Response holder that pairs the string code, msg and data with a typed list of summary entries,
 * so status and rows travel together.
 */
package com.zenronix.pfscext.external.esb.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 外部查询价格结算汇总单出参
 */
@Data
public class FscPriceSettlementSummaryExternalRspBO implements Serializable {

    /**
     * A fixed version keeps serialized instances compatible.
     */
    private static final long serialVersionUID = 1761308291465310593L;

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
     * 数据列表
     */
    private List<FscPriceSettlementSummaryInfoExternalBO> dataList;
}
