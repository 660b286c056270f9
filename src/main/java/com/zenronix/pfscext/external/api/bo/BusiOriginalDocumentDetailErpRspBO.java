/*
 * Holds one ERP document query result that fastjson fills from the response JSON: each @JSONField
 * name, such as vbillcode or a vdef key, binds a payload key to a readable Java field. Lombok
 * @Data generates the accessors, equals, hashCode and toString, and the class is Serializable.
 * Header values sit in scalar fields, and the detail rows sit in the bvos list.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * erp单据查询结果頭 RspBO
 * 业务平台 erp 单据查询 RspBO
 */

@Data
public class BusiOriginalDocumentDetailErpRspBO implements Serializable {

	/**
	 * A fixed ID stops Java serialization from computing one from the class structure, so adding
	 * or removing fields does not change it by itself.
	 */
	private static final long serialVersionUID = 8574268241172647768L;
	/** 			单据号*/
	@JSONField(name="vbillcode")
	private String documentNo;

	/**
	 * fastjson converts this and the other Date fields while it parses the payload, so the class
	 * never sees the raw date text.
	 */
	@JSONField(name="dbilldate")
    private Date invoiceDate;

	@JSONField(name="startdate")
    private Date sumStartDate;

	@JSONField(name="enddate")
    private Date sumEndDate;

	@JSONField(name="vdef16")
    private Date weightStartDate;

	@JSONField(name="vdef17")
    private Date weightEndDate;

	@JSONField(name="settlementsupplier")
    private String settlementSupplier;

	@JSONField(name="vdef26")
    private String transType;

	@JSONField(name="vdef25")
    private String area;

	@JSONField(name="vdef23")
    private String minePoint;

	/**
	 * Amounts, prices and quantities from here on are kept as String, so no numeric parsing or
	 * rounding happens in this class.
	 */
	@JSONField(name="hbalancenum")
    private String setTotalNum;

	@JSONField(name="hreceivenum")
    private String concessionTotalNum;

	@JSONField(name="hreceivemny")
    private String concessionTotalAmt;

	@JSONField(name="hjqbcmny")
    private String hisWeightAmt;

	@JSONField(name="hlhbcmny")
    private String hisQuantityAmt;
	@JSONField(name="updatemny")
	private String adjustAmt;
	@JSONField(name="hshouldmny")
	private String applyPayTotalAmt;
	@JSONField(name="hfactmny")
	private String actualPayAmt;
	@JSONField(name="factprice")
	private String actualUnitPrice;
	@JSONField(name="vdef6")
	private String orgIssueTotalNum;
	@JSONField(name="vdef13")
	private String setAmt;
	@JSONField(name="vdef7")
	private String mineUnitPrice;
	@JSONField(name="vdef9")
	private String mineTotalNum;
	@JSONField(name="vdef8")
	private String mineTotalPrice;
	@JSONField(name="vdef14")
	private String specialLineUseFee;
	@JSONField(name="vdef12")
	private String fare;
	@JSONField(name="hjdcode")
	private String upPriceNum;
	/**
	 * The flag is kept exactly as received, and no allowed values are checked here.
	 */
	@JSONField(name="fbillflag")
	private String billFlag;
	@JSONField(name="mtcvendorid")
	private String coalSupplierId;
	@JSONField(name="cghjtypeid")
	private String type;
	@JSONField(name="vdef15")
	private String mineReduceAmt;
	@JSONField(name="vdef11")
	private String cenBuySell;
	@JSONField(name="vdef21")
	private String cenBuySellPath;
	@JSONField(name="vdef22")
	private String payType;
	@JSONField(name="vhnote")
	private String remark;
	@JSONField(name="vdef48")
	private String mergeSetNo;
	@JSONField(name="vdef47")
	private String orgSetNo;
	@JSONField(name="vdef49")
	private String mergePrintType;
	@JSONField(name="uniteprice")
	private String contractPrice;
	@JSONField(name="vdef4")
	private String buyerId;
	@JSONField(name="vdef5")
	private String purDeptId;
	@JSONField(name="vdef38")
	private String trainTonsPrice;
	@JSONField(name="vdef46")
	private String factorySetNo;
	@JSONField(name="vdef51")
	private String rawMaterialType;
	@JSONField(name="vdef87")
	private String finalSupAmt;
	/**
	 * Each String value is copied as sent, and any key the payload omits leaves its field null.
	 */
	@JSONField(name="vdef10")
	private String partySettlement;
	
	/**
	 * Detail rows arrive under dvoList; this stays null when the payload has no such key.
	 */
	@JSONField(name="dvoList")
	private List<BusiOriginalDocumentDetailItem> bvos;
}
