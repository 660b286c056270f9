/*
 * Holds one settlement summary row as strings. Lombok @Data generates its accessors,
 * equals/hashCode and toString, and the fixed serialVersionUID keeps serialized forms compatible
 * while the field set stays the same.
 */
package com.zenronix.pfscext.service.conversion.bo.base;

import java.io.Serializable;

import lombok.Data;

/**
 * 结算汇总信息
 */
@Data
public class SettlementSummaryInfoBO implements Serializable {
    private static final long serialVersionUID = 909983705217660331L;
    private String carnum;
    private String netweight;
    private String mingshui;
    private String shuifenamt;
    private String settlementquantity;
    private String contractprice;
    private String adamt;
    private String vdafamt;
    private String stdamt;
    private String gamt;
    private String yamt;
    private String settlementprice;
    private String applypayamt;

}
