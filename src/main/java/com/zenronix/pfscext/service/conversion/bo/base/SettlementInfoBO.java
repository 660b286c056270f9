/*
 * Serializable data holder for a settlement document, with every value except the actual paid
 * amount kept as text. Fastjson's JSONField maps several fields to JSON keys that differ from the
 * field names, such as documentno to "documentNo" and billdate to "invoiceDate". Fields without
 * the annotation use their own property names as keys.
 */
package com.zenronix.pfscext.service.conversion.bo.base;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields, so fastjson
 * reads and writes them through these accessors.
 */
@Data
public class SettlementInfoBO implements Serializable {

    /**
     * A fixed version id keeps Java-serialized instances readable after fields are added, as long
     * as the changes stay compatible.
     */
    private static final long serialVersionUID = -492568835490906776L;
    /**
     * 单据号
     */
    @JSONField(name = "documentNo")
    private String documentno;
    /**
     * 单据编号+组织/公司编码
     */
    @JSONField(name = "docOrgCode")
    private String docOrgCode;

    /**
     * 组织/公司编码+单据编号
     */
    @JSONField(name = "orgCodeDocumentNo")
    private String orgCodeDocumentNo;

    /**
     * 结算单名称
     */
    @JSONField(name = "title")
    private String title;

    /**
     * 开票日期
     */
    @JSONField(name = "invoiceDate", format = "yyyy-MM-dd")
    private String billdate;

    /**
     * 业务单位/采购单位
     */
    @JSONField(name = "unit")
    private String unit;

    /**
     * 结算供应商
     */
    @JSONField(name = "settlementSupplier")
    private String settlementsupplier;

    /**
     * 结算日期
     */
    @JSONField(name = "settlementdate")
    private String settlementdate;

    /**
     * 煤矸石供应商
     */
    @JSONField(name = "coalSupplier")
    private String coalsupplier;


    /**
     * 材料名称
     */
    @JSONField(name = "materialName")
    private String material;

    /**
     * 运输方式
     */
    @JSONField(name = "transType")
    private String transtype;

    /**
     * 支付方式
     */
    @JSONField(name = "payType")
    private String paytype;
    /**
     * These five totals carry no JSONField, so their JSON keys are the property names, keeping the
     * casing as written, for example "netweightALl".
     */
    private String carnumAll;
    private String netweightALl;
    private String mingshuiAll;
    private String shuifenamtAll;
    private String applypayamtAll;

    /**
     * 结算数量
     */
    @JSONField(name = "setTotalNum")
    private String settlementquantity;
    /**
     * 结算总金额
     */
    @JSONField(name = "setAmt")
    private String setamt;
    /**
     * Unannotated, so it is written under the key "setamtcapital", unlike setamt, which maps to
     * "setAmt".
     */
    private String setamtcapital;
    /**
     * 备注
     */
    @JSONField(name = "remark")
    private String remark;
    /**
     * 业务员
     */
    @JSONField(name = "salesman")
    private String salesman;
    /**
     * 制单
     */
    @JSONField(name = "staff")
    private String staff;


    /**
     * 主管
     */
    @JSONField(name = "staffmanager")
    private String staffmanager;
    /**
     * 出纳员
     */
    @JSONField(name = "treasurer")
    private String treasurer;
    /**
     * 主管
     */
    @JSONField(name = "treasurermanager")
    private String treasurermanager;

    /**
     * 实付金额
     */
    private BigDecimal actualPayAmt;

    /**
     * 实付金额(大写)
     */
    private String actualPayAmtUpper;

}
