/*
 * Holds one price settlement record exchanged as JSON. Fastjson's @JSONField binds each Java field
 * to a differently named JSON key, so parsing and output use the external keys while Java code
 * uses the field names. Lombok @Data generates the accessors, equals, hashCode and toString.
 * Quantities and amounts are kept as strings, and timestamps as Date.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * @description: 价格结算单信息
 **/
@Data
public class FscPriceSettlementInfoExternalBO implements Serializable {

    @JSONField(name = "purorg")
    private String purchaseName;

    @JSONField(name = "purorgpk")
    private String purchaseCode;

    @JSONField(name = "puorgcode")
    private String docOrgCode;

    @JSONField(name = "vbillcode")
    private String documentNo;

    /**
     * Date-typed fields make fastjson convert the key's value while parsing, so the incoming text
     * must be in a date form fastjson can read.
     */
    @JSONField(name = "dbilldate")
    private Date invoiceDate;

    @JSONField(name = "startdate")
    private Date sumStartDate;

    @JSONField(name = "enddate")
    private Date sumEndDate;

    /**
     * Generic vdef keys carry no meaning of their own; the Java field name is the only label, and
     * the same number must not be reused for another field.
     */
    @JSONField(name = "vdef16")
    private Date weightStartDate;

    @JSONField(name = "vdef17")
    private Date weightEndDate;

    @JSONField(name = "settlementsuppliername")
    private String settlementSupplier;

    @JSONField(name = "settlementsuppliercode")
    private String settlementSupplierCode;

    @JSONField(name = "vdef26")
    private String transType;

    /**
     * Kept as text, so the value reaches callers exactly as sent, without rounding; any arithmetic
     * needs explicit parsing first.
     */
    @JSONField(name = "hbalancenum")
    private String setTotalNum;

    @JSONField(name = "updatemny")
    private String adjustAmt;

    @JSONField(name = "hshouldmny")
    private String applyPayTotalAmt;

    @JSONField(name = "hfactmny")
    private String actualPayAmt;

    @JSONField(name = "factprice")
    private String actualUnitPrice;

    @JSONField(name = "vdef13")
    private String setAmt;

    @JSONField(name = "vdef12")
    private String frightRate;

    @JSONField(name = "coalsupname")
    private String coalSupplier;

    @JSONField(name = "coalsupcode")
    private String coalSupplierId;

    @JSONField(name = "vdef22")
    private String payType;

    @JSONField(name = "vhnote")
    private String remark;

    @JSONField(name = "vdef48")
    private String mergeSetNo;

    @JSONField(name = "vdef47")
    private String orgSetNo;

    @JSONField(name = "vdef49")
    private String mergePrintType;

    @JSONField(name = "hbillnumed")
    private String invoicedNum;

    @JSONField(name = "hbillmnyed")
    private String invoicedAmt;

    @JSONField(name = "creationtime")
    private Date createDate;

    @JSONField(name = "creator")
    private String createMan;

    @JSONField(name = "modifier")
    private String lastModMan;

    @JSONField(name = "modifiedtime")
    private Date lastModDate;

    @JSONField(name = "approver")
    private String signatory;

    @JSONField(name = "taudittime")
    private Date signDate;

    /**
     * The field with the New suffix receives the cfanaceorgvid key, while the next field receives
     * cfanaceorgvname.
     */
    @JSONField(name = "cfanaceorgvid")
    private String setFinanceNew;

    @JSONField(name = "cfanaceorgvname")
    private String setFinance;

    @JSONField(name = "storecode")
    private String storeOrg;

    @JSONField(name = "storename")
    private String storeOrgName;

    @JSONField(name = "vdef21")
    private String cenBuySellPath;

    @JSONField(name = "vdef25")
    private String area;

    @JSONField(name = "vdef23")
    private String minePoint;

    @JSONField(name = "vdef6")
    private String orgIssueTotalNum;

    @JSONField(name = "vdef10")
    private String partySettlement;

}
