/*
 * Serializable request holder with one key field. Its fastjson @JSONField maps the Java name
 * cgeneralhId to the lowercase JSON name cgeneralhid in both directions.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;
import lombok.Data;

/**
 * 外部查询价格结算汇总明细入参
 */
@Data
public class FscPriceSettlementDetailExternalReqBO implements Serializable {

    /**
     * A fixed version keeps serialized copies compatible.
     */
    private static final long serialVersionUID = -8510661466599282881L;

    /**
     * 结算汇总单主键
     */
    @JSONField(name = "cgeneralhid")
    private String cgeneralhId;
}
