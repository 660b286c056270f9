/*
 * Holds one settlement detail line exchanged with an external service as JSON. Each field is bound
 * through fastjson's JSONField to a wire key that differs from its Java name. Quantities, prices
 * and amounts stay as strings, so no numeric parsing or rounding happens when mapping. Only the
 * receipt date and the two weighing times are typed as Date.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so adding a
 * field changes equality and the JSON output with no further code.
 */
@Data
public class FscPriceSettlementDetailItemExternalBO implements Serializable {
    /**
     * Keeping this constant fixed keeps Java serialization compatible across recompiles. Changing
     * it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -1062802626639742255L;
    /**
     * The JSON key, not the Java name, must match the external payload. Renaming a field is
     * harmless, but editing a name attribute changes the wire format.
     */
    @JSONField(name = "code_b")
    private String lineNumber;

    //承运商

    @JSONField(name = "cycvendorid")
    private String carrier;

    //运单号

    @JSONField(name = "carcode")
    private String tickitNum;

    //品名代码

    @JSONField(name = "cmaterialvid")
    private String materialCode;

    //品名

    @JSONField(name = "cmaterialoid")
    private String materialName;

    //原发数量

    @JSONField(name = "oldnum")
    private String originalDeliverNum;

    //净重

    @JSONField(name = "weightempty")
    private String netWeight;

    //水分

    @JSONField(name = "mingshui")
    private String mingshui;

    //扣杂

    @JSONField(name = "removedirty")
    private String deductImpurity;

    //扣吨

    @JSONField(name = "removeweight")
    private String deductWeight;

    //结算量

    @JSONField(name = "balancenum")
    private String settlementNum;

    //入库单价

    @JSONField(name = "trainprice")
    private String trainPrice;

    //合同号

    @JSONField(name = "contractnum")
    private String contractNo;

    //化验编号
    @JSONField(name = "qualityreportnum")
    private String qualityInsptNo;

    //扣量价格方法

    @JSONField(name = "weigtpricedetail")
    private String deductDetailPrice;

    //入库日期

    @JSONField(name = "dbizdate")
    private Date warehouseDate;

    //入库单号

    @JSONField(name = "stockincode")
    private String warehouseCode;

    //来源单据表头主键

    @JSONField(name = "csourcebillhid")
    private String orgBillHeadKey;

    //来源单据表体主键

    @JSONField(name = "csourcebillbid")
    private String orgBillLineKey;

    //计量单号

    @JSONField(name = "vbdef43")
    private String weighOrderNo;

    //结算金额

    @JSONField(name = "vbdef44")
    private String settleAmt;

    //结算单价

    @JSONField(name = "vbdef45")
    private String settlePrice;

    //质量扣价

    @JSONField(name = "vbdef46")
    private String qualityDiscount;

    //合同价格

    @JSONField(name = "vbdef47")
    private String contractPrice;

    //差异价格

    @JSONField(name = "vbdef48")
    private String priceDifference;

    //我方过磅时间

    @JSONField(name = "vbdef49")
    private Date ourWeightDate;

    //对方过磅时间

    @JSONField(name = "vbdef50")
    private Date otherWeightDate;
    /**
     * 单位
     */
    @JSONField(name = "castunitid")
    private String unit;
}
