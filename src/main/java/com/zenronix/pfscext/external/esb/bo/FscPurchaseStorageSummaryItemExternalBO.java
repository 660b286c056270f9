/*
 * Holds one line item of a purchase warehouse-receipt summary exchanged with an external system as
 * JSON. Fields carrying a JSONField name are read from and written to that external key, while
 * unannotated fields use their own Java name as the key. Quantities, prices, rates and amounts are
 * all kept as strings, so any arithmetic or comparison must parse them first, and a blank or
 * malformed value passes through unchecked. The receipt, invoicing and arrival dates are Date
 * values, so fastjson converts them when parsing and serializing.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok generates the getters and setters that fastjson uses to bind each property, plus equals,
 * hashCode and toString over every field. Two items are therefore equal only when all of their
 * values match, including the string-typed numbers compared as text, so "1.0" and "1" differ.
 * Adding a field changes equality and the printed form automatically.
 */
@Data
public class FscPurchaseStorageSummaryItemExternalBO implements Serializable {
    /**
     * The fixed serialization id keeps Java-serialized instances readable across compatible edits
     * to the field list. Changing this value makes instances serialized under the old id fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 6362150514686747765L;
    //行号
    @JSONField(name = "crowno")
    private String lineNumber;
    //物料编码
    @JSONField(name = "cmaterialvid")
    private String materialCode;
    //物料名称
    @JSONField(name = "cmaterialvidname")
    private String materialName;
    //规格
    @JSONField(name = "materialspec")
    private String specification;
    //型号
    @JSONField(name = "materialtype")
    private String model;
    //计量系数
    @JSONField(name = "vchangerate")
    private String conversionRate;
    //批次号
    @JSONField(name = "vbatchcode")
    private String batchNumber;
    //应收数量
    @JSONField(name = "nshouldassistnum")
    private String receivableCount;
    //应收主数量(吨)
    @JSONField(name = "nshouldnum")
    private String receivableMainCount;
    //实收数量
    @JSONField(name = "nassistnum")
    private String actualReceiveCount;
    //实收主数量(吨)
    @JSONField(name = "nnum")
    private String actualReceiveMainCount;
    //入库日期
    @JSONField(name = "dbizdate")
    private Date warehouseDate;
    //是否赠送（0否 1是）
    @JSONField(name = "flargess")
    private String giveaway;
    //可开票数量
    private String invoicableQuantity;
    //可开票金额
    private String invoicableAmt;
    //价税合计(含税本币金额)
    @JSONField(name = "norigtaxmny")
    private String priceTaxTotal;
    //合同价格
    @JSONField(name = "norigtaxprice")
    private String contractPrice;
    //结算价格
    private String settlementPrice;
    //申请付款金额
    private String applyPayAmt;
    //税率
    @JSONField(name = "ntaxrate")
    private String taxRate;
    //未税单价(应付主计量不含税单价)
    @JSONField(name = "norigprice")
    private String noTaxPrice;
    //未税金额
    @JSONField(name = "norigmny")
    private String noTaxAmt;
    //含税单价
    @JSONField(name = "nqtorigtaxprice")
    private String taxPrice;
    //税额
    @JSONField(name = "ntax")
    private String tax;
    //子表主键
    @JSONField(name = "cgeneralbid")
    private String extBodyId;
    //结算数量(合同主计量)
    @JSONField(name = "vbdef39")
    private String settlementQuantity;
    //供应商ID
    private String cvendorid;
    //磅单检斤日期
    private String checkdate;
    //磅单号
    private String poundnum;
    //车牌号
    private String platenumber;
    //单位
    @JSONField(name = "castunitid")
    private String unit;
    //磅单数
    private String primarynum;
    //亏吨
    private String mingshui;
    //空磅扣吨
    private String deductionmix;
    //水质化验名称
    private String watertestresults;
    //水质化验吨
    private String waterweight;
    //开票日期
    private Date issuancedate;
    //到货日期
    private Date arrivaldate;
    //合同号
    @JSONField(name = "contractno")
    private String contractNo;
    //合同价
    private String contract;
    //报告编号
    private String reportnumber;
    //检验只数
    private String completeinspection;
    //是否有价格
    private String isprice;
    //价格总结
    private String pricesummary;
    //进项税率
    private String nnosubtaxrate;
    //进项税额
    private String nnosubtax;
    //成本金额(本位币)(成本计算)
    private String ncalcostmny;
    //承运商编码
    private String carriercode;
    //承运商名称
    private String carriername;
    //原始单据号
    @JSONField(name = "vsourcebillcode")
    private String orgStatementNo;
    //源头单据号
    @JSONField(name = "vfirstbillcode")
    private String sourceStatementNo;
    //来源单据行号
    private String vsrc2billcode;
    //多吨仓
    private String vbdef13;
    //亏吨开票单据号准
    private String vbdef14;
    //预留亏吨标识
    private String vbdef20;
    //亏吨
    private String nkdnum;
    //冲吨数量
    private String ntaxmny;
    //道路直达原产地标志
    private String bonroadflag;
    //扣杂合计
    private String vnotebody;
    //进场轴数
    private String vbdef40;
    //设备编号
    private String vbdef16;
    //运输单位
    private String vbdef17;
    //DN规格及材质
    private String vbdef22;
    //维保建筑公司
    private String vbdef2;
    //结算开票单号
    private String vbdef5;
    //排号
    private String vbdef10;
    //凭证号
    private String vbdef15;
    //是否空磅
    private String vbdef21;
    //炼钢生铁生产厂
    private String vbdef37;
    //装运厂
    private String vbdef38;
    //累计可开票数量
    private String ncorrespondnum;
    //累计可开票金额
    private String ncorrespondastnum;
    //累计可开票数量
    @JSONField(name = "nsignnum")
    private String cumuInvoicableQuantity;
    //累计可开票金额
    private String naccumvminum;
}
