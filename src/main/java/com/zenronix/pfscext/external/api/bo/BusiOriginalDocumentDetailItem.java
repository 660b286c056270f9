/*
 * Holds one detail line of coal-quality original data as a Lombok @Data bean, which generates the
 * getters, setters, equals, hashCode and toString. Each field carries a fastjson @JSONField name,
 * so JSON is read and written under the external keys such as "code_b" or "vbdef44" rather than
 * the Java field names, and those names do not always echo the keys. Quantities, weights, prices
 * and rates are all kept as String, so callers must parse them, and blank or non-numeric text
 * passes through unchecked. The three Date fields set no format, so fastjson's default date
 * handling decides how they are parsed and written.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 煤质原始数据明细行BO
 */
@Data
public class BusiOriginalDocumentDetailItem implements Serializable {

    /**
     * Fixed so that Java serialization of this bean stays compatible when fields are added or
     * removed; changing the value makes earlier serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 3582293202769426802L;

    /**
     * 行号
     */
    @JSONField(name = "code_b")
    private String lineNumber;

    /**
     * 承运商
     */
    @JSONField(name = "cycvendorid")
    private String carrier;

    /**
     * 矿票
     */
    @JSONField(name = "carcode")
    private String tickitNum;

    /**
     * 物料编码
     */
    @JSONField(name = "cmaterialvid")
    private String materialCode;

    /**
     * 物料名称
     */
    @JSONField(name = "cmaterialoid")
    private String materialName;

    /**
     * 原发数量
     */
    @JSONField(name = "oldnum")
    private String originalDeliverNum;

    /**
     * 净重
     */
    @JSONField(name = "weightempty")
    private String netWeight;

    /**
     * 全水分
     */
    @JSONField(name = "mingshui")
    private String mingshui;

    /**
     * 扣杂
     */
    @JSONField(name = "removedirty")
    private String deductImpurity;

    /**
     * 扣重
     */
    @JSONField(name = "removeweight")
    private String deductWeight;

    /**
     * 结算量
     */
    @JSONField(name = "balancenum")
    private String settlementNum;

    /**
     * 运费单价
     */
    @JSONField(name = "trainprice")
    private String trainPrice;

    /**
     * 合同
     */
    @JSONField(name = "contractnum")
    private String contractNo;

    /**
     * 质检单号
     */
    @JSONField(name = "qualityreportnum")
    private String qualityInsptNo;

    /**
     * 扣价明细
     */
    @JSONField(name = "weigtpricedetail")
    private String deductDetailPrice;

    /**
     * 入库日期
     */
    @JSONField(name = "dbizdate")
    private Date warehouseDate;

    /**
     * 仓库编码
     */
    @JSONField(name = "stockincode")
    private String warehouseCode;

    /**
     * 采购预约单id
     */
    @JSONField(name = "csourcebillhid")
    private String orgBillHeadKey;

    /**
     * 采购预约子表id
     */
    @JSONField(name = "csourcebillbid")
    private String orgBillLineKey;

    /**
     * 过磅顺序号
     */
    @JSONField(name = "vbdef43")
    private String weighOrderNo;

    /**
     * 结算含税价(金额)
     */
    @JSONField(name = "vbdef44")
    private String settleAmt;

    /**
     * 结算含税价(单价)
     */
    @JSONField(name = "vbdef45")
    private String settlePrice;

    /**
     * 质量折扣率
     */
    @JSONField(name = "vbdef46")
    private String qualityDiscount;

    /**
     * 合同综合价
     */
    @JSONField(name = "vbdef47")
    private String contractPrice;

    /**
     * 含税综合价价差
     */
    @JSONField(name = "vbdef48")
    private String priceDifference;

    /**
     * 我方过磅日期
     */
    @JSONField(name = "vbdef49")
    private Date ourWeightDate;

    /**
     * 对方过磅日期
     */
    @JSONField(name = "vbdef50")
    private Date otherWeightDate;

    /**
     * 采购单位
     */
    @JSONField(name = "castunitid")
    private String unit;
}
