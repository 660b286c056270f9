/*
 * Holds one detail row of an external response about original documents that have already been
 * converted, with each field bound through fastjson's JSONField to the external system's key, so
 * parsing and writing JSON use those keys rather than the Java names. Lombok's Data generates the
 * getters, setters, equals, hashCode and toString, and the class adds no logic of its own. Every
 * data field is a String, so quantities, prices, tax rates, amounts and the yes/no completion flag
 * stay as the text the external side sent; nothing here parses, converts or checks them. Callers
 * must do any number or flag handling themselves and expect a field to be null whenever its key is
 * absent from the JSON. Renaming a Java field leaves the JSON key unchanged, but editing a
 * JSONField name breaks the mapping to the external data.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * 已转单原始凭据外部返回子表信息
 */
@Data
public class BusiOriginalDocumentSummaryItem implements Serializable {
    
    /**
     * Fixes the Java serialization version so that instances written earlier can still be read
     * after compatible changes such as adding a field. Changing this value makes reading older
     * serialized instances fail with InvalidClassException, so it should stay as it is unless old
     * data is meant to be rejected.
     */
    private static final long serialVersionUID = -467589606707571980L;
    
    /**
     * 行号
     */
    @JSONField(name = "codeB")
    private String lineNumber;
    
    /**
     * 绑定合同号
     */
    @JSONField(name = "contractnum")
    private String bindingContract;
    
    /**
     * 依赖结算合同
     */
    @JSONField(name = "vbdef17")
    private String settlementContract;
    
    /**
     * 原材料编号
     */
    @JSONField(name = "cmaterialvid")
    private String materialCode;
    
    /**
     * 原材料名称
     */
    @JSONField(name = "cmaterialoid")
    private String materialName;
    
    /**
     * 车牌号
     */
    @JSONField(name = "carnum")
    private String carNum;
    
    /**
     * 供货原始数量
     */
    @JSONField(name = "oldnum")
    private String originalDeliverNum;
    
    /**
     * 实际接收数量
     */
    @JSONField(name = "weightempty")
    private String actualReceiptNum;
    
    /**
     * 明水
     */
    @JSONField(name = "mingshui")
    private String mingshui;
    
    /**
     * 扣杂质重量
     */
    @JSONField(name = "removedirty")
    private String deductImpurity;
    
    /**
     * 扣质量重量
     */
    @JSONField(name = "removeweight")
    private String qualityDeduction;
    
    /**
     * 结算数量
     */
    @JSONField(name = "balancenum")
    private String settlementQuantity;
    
    /**
     * 合同单价（元/吨）
     */
    @JSONField(name = "uniteprice")
    private String contractPrice;
    
    /**
     * 结算单价（元/吨）
     */
    @JSONField(name = "balanceprice")
    private String settlementPrice;
    
    /**
     * 申请付款金额（元）
     */
    @JSONField(name = "shouldmny")
    private String applyPayAmt;
    
    /**
     * 税率
     */
    @JSONField(name = "taxrate")
    private String taxRate;
    
    /**
     * 不含税单价（元）
     */
    @JSONField(name = "notaxprice")
    private String noTaxPrice;
    
    /**
     * 合计不含税金额（元）
     */
    @JSONField(name = "notaxmny")
    private String noTaxAmt;
    
    /**
     * 灰分（↓）单价（元/吨）
     */
    @JSONField(name = "huifenunprice")
    private String ashDeductAmt;
    
    /**
     * 挥发分（↓）单价（元/吨）
     */
    @JSONField(name = "huifaunprice")
    private String volatileMatterDeductPrice;
    
    /**
     * 硫分（↓）单价（元/吨）
     */
    @JSONField(name = "liufenunprice")
    private String sulfurDeductPrice;
    
    /**
     * G单价（元/吨）
     */
    @JSONField(name = "gunprice")
    private String gPrice;
    
    /**
     * Y单价（元/吨）
     */
    @JSONField(name = "yunprice")
    private String yPrice;
    
    /**
     * 合计接收金额（元）
     */
    @JSONField(name = "receivemny")
    private String consAcceptAmt;
    
    /**
     * 合计接收重量（吨）
     */
    @JSONField(name = "receivenum")
    private String consAcceptCount;
    
    /**
     * 本单完结（是/否）
     */
    @JSONField(name = "isfinish")
    private String billCompleted;
    
    /**
     * 备注
     */
    @JSONField(name = "vbnote")
    private String remark;
    
    /**
     * 付款方案
     */
    @JSONField(name = "vbdef2")
    private String paymentPlan;
    
    /**
     * 计量单位（吨/米）
     */
    @JSONField(name = "castunitid")
    private String unit;
    
    /**
     * 币种
     */
    @JSONField(name = "ccurrencyid")
    private String currency;
    
    /**
     * 价税合计
     */
    @JSONField(name = "norigtaxmny")
    private String priceTaxTotal;
    
    /**
     * 原始结算单号
     */
    @JSONField(name = "vsourcebillcode")
    private String orgStatementNo;
    
    /**
     * 源头结算单
     */
    @JSONField(name = "vfirstbillcode")
    private String sourceStatementNo;
    
    /**
     * 质量不合格单价（↓）
     */
    @JSONField(name = "qualityunprice")
    private String quantityUnPrice;
    
    /**
     * ext对应id
     */
    @JSONField(name = "cgeneralbid")
    private String extBodyId;
    
}
