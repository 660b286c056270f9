/*
 * Response holder that pairs the string code, msg and data with a typed list of detail entries, so
 * callers read status and rows from one object.
 */
package com.zenronix.pfscext.external.esb.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 外部查询价格结算汇总明细出参
 */
@Data
public class FscPriceSettlementDetailExternalRspBO implements Serializable {

    /**
     * A fixed version keeps serialized instances compatible.
     */
    private static final long serialVersionUID = 2537439009991691932L;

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
    private List<FscPriceSettlementDetailInfoExternalBO> dataList;
}
