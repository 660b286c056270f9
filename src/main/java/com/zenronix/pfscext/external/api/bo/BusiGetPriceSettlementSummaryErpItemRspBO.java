/*
 * Holds one line item of a price settlement summary as it moves between Java code and a JSON
 * payload. Each private field is bound by a fastjson @JSONField annotation to the external key
 * that carries it. Every field is a String, so quantities, prices, rates, percentages and the Y/N
 * completion flag stay as raw text, and any parsing or arithmetic is left to callers. Values come
 * in through the setters or through fastjson and go out through the getters, with no validation or
 * conversion in between. equals, hashCode and toString each read every field through its getter,
 * so two rows match only when every text value matches exactly.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The bean is mutable, and its hashCode depends on every field. Calling a setter on an instance
 * already held in a HashSet, or used as a HashMap key, changes its hash, and the collection can
 * then no longer find it. Set all values before storing an instance.
 */
public class BusiGetPriceSettlementSummaryErpItemRspBO implements Serializable {

	/**
	 * A fixed serialVersionUID stops Java deserialization from rejecting a stream written by an
	 * earlier build of this class that differs only in its fields. A field missing from such a
	 * stream comes back as null, which every method here accepts.
	 */
	private static final long serialVersionUID = -983971537188230438L;
	@JSONField(name="codeB")
	private String lineNumber; //行号
	
	@JSONField(name="contractnum")
	private String bindingContract; //绑定合同
	
	@JSONField(name="vbdef17")
	private String settlementContract; //结算合同
	
	@JSONField(name="cmaterialvid")
	private String materialCode; //物料编码
	
	@JSONField(name="cmaterialoid")
	private String materialName; //物料描述
	
	/**
	 * The identifier is kept as text, so leading zeros and letters survive exactly as sent.
	 */
	@JSONField(name="carnum")
	private String carNum; //运单号
	
	/**
	 * Quantities such as this one and actualReceiptNum arrive as text, and equals compares them as
	 * strings. For example, "10" and "10.00" make two rows unequal even though the numbers are the
	 * same.
	 */
	@JSONField(name="oldnum")
	private String originalDeliverNum; //原发数量
	
	@JSONField(name="weightempty")
	private String actualReceiptNum; //实收数量（空车）
	
	@JSONField(name="mingshui")
	private String mingshui; //定秤执行
	
	/**
	 * The percentage is held as plain text. Nothing here strips a percent sign or rounds it, so
	 * callers must parse it themselves before using it in a calculation.
	 */
	@JSONField(name="removedirty")
	private String deductImpurity; //扣杂达成比例(%)
	
	@JSONField(name="removeweight")
	private String qualityDeduction; //扣重
	
	@JSONField(name="balancenum")
	private String settlementQuantity; //结算数量
	
	/**
	 * The price and amount fields from here down to yPrice are all Strings. Parsing them with
	 * BigDecimal rather than double keeps decimal amounts exact when a caller recomputes a total
	 * from quantity and price.
	 */
	@JSONField(name="uniteprice")
	private String contractPrice; //合同单价
	
	@JSONField(name="qualityunprice")
	private String quantityUnPrice;//含升贬价数量单价
	
	@JSONField(name="balanceprice")
	private String settlementPrice; //结算单价
	
	@JSONField(name="shouldmny")
	private String applyPayAmt; //本次申请付款金额
	
	@JSONField(name="taxrate")
	private String taxRate; //税率
	
	@JSONField(name="notaxprice")
	private String noTaxPrice; //无税单价
	
	@JSONField(name="notaxmny")
	private String noTaxAmt; //无税金额
	
	/**
	 * This deduction and the ones after it are independent fields. Nothing in this class sums them
	 * or checks them against settlementPrice, so any consistency between them depends on the
	 * sender.
	 */
	@JSONField(name="huifenunprice")
	private String ashDeductAmt; //灰分单价扣款
	
	@JSONField(name="huifaunprice")
	private String volatileMatterDeductPrice; //挥发单价扣款
	
	@JSONField(name="liufenunprice")
	private String sulfurDeductPrice;//硫分单价扣款
	
	@JSONField(name="gunprice")
	private String gPrice; //G单价扣款
	
	@JSONField(name="yunprice")
	private String yPrice;// Y单价扣款
	
	@JSONField(name="receivemny")
	private String consAcceptAmt; //消纳接收金额
	
	@JSONField(name="receivenum")
	private String consAcceptCount;//消纳接收数量
	
	/**
	 * equals compares this flag as exact text, so a row holding "y" is not equal to one holding
	 * "Y". Callers testing completion must match the case the sender actually uses.
	 */
	@JSONField(name="isfinish")
	private String billCompleted;//单据是否完成（Y：是，N否）
	
	@JSONField(name="vbnote")
	private String remark;//备注
	
	
	@JSONField(name="vbdef2")
	private String paymentPlan; //[履行付款计划]，付款计划名称,固定值人民币
	
	/**
	 * Holds a compound code-and-name value in one string, as in the note's T_吨 example. A caller
	 * that needs only the code has to split the string itself, and equals and hashCode treat the
	 * whole string as one value.
	 */
	@JSONField(name="castunitid")
	private String unit;//单位名称（单位编码_单位名称，如：T_吨）
	
	@JSONField(name="ccurrencyid")
	private String currency;//币种(币种编码_币种名称，如：RMB_人民币)
	
	/**
	 * The total is carried as formatted text. Using the note's example, "35,987.54" and "35987.54"
	 * describe the same amount, but they make equals return false and produce different hashes.
	 * Strip the separators before comparing amounts.
	 */
	@JSONField(name="norigtaxmny")
	private String priceTaxTotal;//含税总价（系统自动按结算数量*合同单价计算，￥35,987.54，后台校验时注意逗号匹配）
	
	/**
	 * This Java name is identical to its JSON key, as are mingshui, billnumed and vchangerate.
	 * Those names appear as they stand in the accessors and in the toString output.
	 */
	@JSONField(name="cfanaceorgoid")
	private String cfanaceorgoid;//主表销售业务单元（组织编码_组织名称）
	
	//原结算主表 单据编号: 当前业务流程中，之前结算单的单据编号
	@JSONField(name="vsourcebillcode")
	private String orgStatementNo;// 原结算主表 单据编号
	
	//第一个结算主表 单据编号: 当前业务流程中，第一个结算单的单据编号
	@JSONField(name="vfirstbillcode")
	private String sourceStatementNo;// 第一个结算主表 单据编号
	
	@JSONField(name = "billnumed")
	private String billnumed;// 原合同税率
	
	@JSONField(name = "vchangerate")
	private String vchangerate;// 汇率
	
	@JSONField(name = "cgeneralbid")
	private String extBodyId;// 表体非卡片编号
	
	/**
	 * Getters return the stored reference unchanged, including null when the key was absent from
	 * the payload or never set. None of them supplies a default or converts the text.
	 */
	public String getLineNumber() {
		return lineNumber;
	}

	public String getBindingContract() {
		return bindingContract;
	}

	public String getSettlementContract() {
		return settlementContract;
	}

	public String getMaterialCode() {
		return materialCode;
	}

	public String getMaterialName() {
		return materialName;
	}

	public String getCarNum() {
		return carNum;
	}

	public String getOriginalDeliverNum() {
		return originalDeliverNum;
	}

	public String getActualReceiptNum() {
		return actualReceiptNum;
	}

	public String getMingshui() {
		return mingshui;
	}

	public String getDeductImpurity() {
		return deductImpurity;
	}

	public String getQualityDeduction() {
		return qualityDeduction;
	}

	public String getSettlementQuantity() {
		return settlementQuantity;
	}

	public String getContractPrice() {
		return contractPrice;
	}

	public String getQuantityUnPrice() {
		return quantityUnPrice;
	}

	public String getSettlementPrice() {
		return settlementPrice;
	}

	public String getApplyPayAmt() {
		return applyPayAmt;
	}

	public String getTaxRate() {
		return taxRate;
	}

	public String getNoTaxPrice() {
		return noTaxPrice;
	}

	public String getNoTaxAmt() {
		return noTaxAmt;
	}

	public String getAshDeductAmt() {
		return ashDeductAmt;
	}

	public String getVolatileMatterDeductPrice() {
		return volatileMatterDeductPrice;
	}

	public String getSulfurDeductPrice() {
		return sulfurDeductPrice;
	}

	/**
	 * The accessor pair for gPrice puts a capital G after get, and getYPrice does the same for
	 * yPrice. equals, hashCode and toString read these two fields only through these accessors.
	 */
	public String getGPrice() {
		return gPrice;
	}

	public String getYPrice() {
		return yPrice;
	}

	public String getConsAcceptAmt() {
		return consAcceptAmt;
	}

	public String getConsAcceptCount() {
		return consAcceptCount;
	}

	public String getBillCompleted() {
		return billCompleted;
	}

	public String getRemark() {
		return remark;
	}

	public String getPaymentPlan() {
		return paymentPlan;
	}

	public String getUnit() {
		return unit;
	}

	public String getCurrency() {
		return currency;
	}

	public String getPriceTaxTotal() {
		return priceTaxTotal;
	}

	public String getCfanaceorgoid() {
		return cfanaceorgoid;
	}

	public String getOrgStatementNo() {
		return orgStatementNo;
	}

	public String getSourceStatementNo() {
		return sourceStatementNo;
	}

	public String getBillnumed() {
		return billnumed;
	}

	public String getVchangerate() {
		return vchangerate;
	}

	public String getExtBodyId() {
		return extBodyId;
	}

	/**
	 * Setters store the value as given, with no trimming, parsing or null check. An empty string
	 * and null therefore stay distinct, and equals treats them as different values.
	 */
	public void setLineNumber(String lineNumber) {
		this.lineNumber = lineNumber;
	}

	public void setBindingContract(String bindingContract) {
		this.bindingContract = bindingContract;
	}

	public void setSettlementContract(String settlementContract) {
		this.settlementContract = settlementContract;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public void setCarNum(String carNum) {
		this.carNum = carNum;
	}

	public void setOriginalDeliverNum(String originalDeliverNum) {
		this.originalDeliverNum = originalDeliverNum;
	}

	public void setActualReceiptNum(String actualReceiptNum) {
		this.actualReceiptNum = actualReceiptNum;
	}

	public void setMingshui(String mingshui) {
		this.mingshui = mingshui;
	}

	public void setDeductImpurity(String deductImpurity) {
		this.deductImpurity = deductImpurity;
	}

	public void setQualityDeduction(String qualityDeduction) {
		this.qualityDeduction = qualityDeduction;
	}

	public void setSettlementQuantity(String settlementQuantity) {
		this.settlementQuantity = settlementQuantity;
	}

	public void setContractPrice(String contractPrice) {
		this.contractPrice = contractPrice;
	}

	public void setQuantityUnPrice(String quantityUnPrice) {
		this.quantityUnPrice = quantityUnPrice;
	}

	public void setSettlementPrice(String settlementPrice) {
		this.settlementPrice = settlementPrice;
	}

	public void setApplyPayAmt(String applyPayAmt) {
		this.applyPayAmt = applyPayAmt;
	}

	public void setTaxRate(String taxRate) {
		this.taxRate = taxRate;
	}

	public void setNoTaxPrice(String noTaxPrice) {
		this.noTaxPrice = noTaxPrice;
	}

	public void setNoTaxAmt(String noTaxAmt) {
		this.noTaxAmt = noTaxAmt;
	}

	public void setAshDeductAmt(String ashDeductAmt) {
		this.ashDeductAmt = ashDeductAmt;
	}

	public void setVolatileMatterDeductPrice(String volatileMatterDeductPrice) {
		this.volatileMatterDeductPrice = volatileMatterDeductPrice;
	}

	public void setSulfurDeductPrice(String sulfurDeductPrice) {
		this.sulfurDeductPrice = sulfurDeductPrice;
	}

	public void setGPrice(String gPrice) {
		this.gPrice = gPrice;
	}

	public void setYPrice(String yPrice) {
		this.yPrice = yPrice;
	}

	public void setConsAcceptAmt(String consAcceptAmt) {
		this.consAcceptAmt = consAcceptAmt;
	}

	public void setConsAcceptCount(String consAcceptCount) {
		this.consAcceptCount = consAcceptCount;
	}

	public void setBillCompleted(String billCompleted) {
		this.billCompleted = billCompleted;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setPaymentPlan(String paymentPlan) {
		this.paymentPlan = paymentPlan;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setPriceTaxTotal(String priceTaxTotal) {
		this.priceTaxTotal = priceTaxTotal;
	}

	public void setCfanaceorgoid(String cfanaceorgoid) {
		this.cfanaceorgoid = cfanaceorgoid;
	}

	public void setOrgStatementNo(String orgStatementNo) {
		this.orgStatementNo = orgStatementNo;
	}

	public void setSourceStatementNo(String sourceStatementNo) {
		this.sourceStatementNo = sourceStatementNo;
	}

	public void setBillnumed(String billnumed) {
		this.billnumed = billnumed;
	}

	public void setVchangerate(String vchangerate) {
		this.vchangerate = vchangerate;
	}

	public void setExtBodyId(String extBodyId) {
		this.extBodyId = extBodyId;
	}

	/**
	 * Two rows are equal only when the other object passes the type and canEqual checks and every
	 * field matches as text, with null matching only null. For example, two freshly constructed
	 * rows with no setter called are equal, because every pair of fields is null.
	 */
	@Override
	public boolean equals(final Object o) {
		// This is an identity shortcut: an object always equals itself, so the field-by-field walk
		// is skipped.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here without a separate null
		// test. Instances of subclasses pass this check and go on to canEqual.
		if (!(o instanceof BusiGetPriceSettlementSummaryErpItemRspBO)) return false;
		final BusiGetPriceSettlementSummaryErpItemRspBO other = (BusiGetPriceSettlementSummaryErpItemRspBO) o;
		// Asking the other object whether it accepts this one keeps equality symmetric when a
		// subclass overrides canEqual to refuse plain instances. Both sides must agree before any
		// field is compared.
		if (!other.canEqual((Object) this)) return false;
		// Fields are compared in declaration order, and the method returns false at the first
		// mismatch. Each check treats two nulls as equal and a null against a non-null as unequal.
		// String.equals is called only when the left value is non-null.
		final Object this$lineNumber = this.getLineNumber();
		final Object other$lineNumber = other.getLineNumber();
		if (this$lineNumber == null ? other$lineNumber != null : !this$lineNumber.equals(other$lineNumber)) return false;
		final Object this$bindingContract = this.getBindingContract();
		final Object other$bindingContract = other.getBindingContract();
		if (this$bindingContract == null ? other$bindingContract != null : !this$bindingContract.equals(other$bindingContract))
			return false;
		final Object this$settlementContract = this.getSettlementContract();
		final Object other$settlementContract = other.getSettlementContract();
		if (this$settlementContract == null ? other$settlementContract != null : !this$settlementContract.equals(other$settlementContract))
			return false;
		final Object this$materialCode = this.getMaterialCode();
		final Object other$materialCode = other.getMaterialCode();
		if (this$materialCode == null ? other$materialCode != null : !this$materialCode.equals(other$materialCode))
			return false;
		final Object this$materialName = this.getMaterialName();
		final Object other$materialName = other.getMaterialName();
		if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName))
			return false;
		final Object this$carNum = this.getCarNum();
		final Object other$carNum = other.getCarNum();
		if (this$carNum == null ? other$carNum != null : !this$carNum.equals(other$carNum)) return false;
		final Object this$originalDeliverNum = this.getOriginalDeliverNum();
		final Object other$originalDeliverNum = other.getOriginalDeliverNum();
		if (this$originalDeliverNum == null ? other$originalDeliverNum != null : !this$originalDeliverNum.equals(other$originalDeliverNum))
			return false;
		final Object this$actualReceiptNum = this.getActualReceiptNum();
		final Object other$actualReceiptNum = other.getActualReceiptNum();
		if (this$actualReceiptNum == null ? other$actualReceiptNum != null : !this$actualReceiptNum.equals(other$actualReceiptNum))
			return false;
		final Object this$mingshui = this.getMingshui();
		final Object other$mingshui = other.getMingshui();
		if (this$mingshui == null ? other$mingshui != null : !this$mingshui.equals(other$mingshui)) return false;
		final Object this$deductImpurity = this.getDeductImpurity();
		final Object other$deductImpurity = other.getDeductImpurity();
		if (this$deductImpurity == null ? other$deductImpurity != null : !this$deductImpurity.equals(other$deductImpurity))
			return false;
		final Object this$qualityDeduction = this.getQualityDeduction();
		final Object other$qualityDeduction = other.getQualityDeduction();
		if (this$qualityDeduction == null ? other$qualityDeduction != null : !this$qualityDeduction.equals(other$qualityDeduction))
			return false;
		final Object this$settlementQuantity = this.getSettlementQuantity();
		final Object other$settlementQuantity = other.getSettlementQuantity();
		if (this$settlementQuantity == null ? other$settlementQuantity != null : !this$settlementQuantity.equals(other$settlementQuantity))
			return false;
		final Object this$contractPrice = this.getContractPrice();
		final Object other$contractPrice = other.getContractPrice();
		if (this$contractPrice == null ? other$contractPrice != null : !this$contractPrice.equals(other$contractPrice))
			return false;
		final Object this$quantityUnPrice = this.getQuantityUnPrice();
		final Object other$quantityUnPrice = other.getQuantityUnPrice();
		if (this$quantityUnPrice == null ? other$quantityUnPrice != null : !this$quantityUnPrice.equals(other$quantityUnPrice))
			return false;
		final Object this$settlementPrice = this.getSettlementPrice();
		final Object other$settlementPrice = other.getSettlementPrice();
		if (this$settlementPrice == null ? other$settlementPrice != null : !this$settlementPrice.equals(other$settlementPrice))
			return false;
		final Object this$applyPayAmt = this.getApplyPayAmt();
		final Object other$applyPayAmt = other.getApplyPayAmt();
		if (this$applyPayAmt == null ? other$applyPayAmt != null : !this$applyPayAmt.equals(other$applyPayAmt))
			return false;
		final Object this$taxRate = this.getTaxRate();
		final Object other$taxRate = other.getTaxRate();
		if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
		final Object this$noTaxPrice = this.getNoTaxPrice();
		final Object other$noTaxPrice = other.getNoTaxPrice();
		if (this$noTaxPrice == null ? other$noTaxPrice != null : !this$noTaxPrice.equals(other$noTaxPrice)) return false;
		final Object this$noTaxAmt = this.getNoTaxAmt();
		final Object other$noTaxAmt = other.getNoTaxAmt();
		if (this$noTaxAmt == null ? other$noTaxAmt != null : !this$noTaxAmt.equals(other$noTaxAmt)) return false;
		final Object this$ashDeductAmt = this.getAshDeductAmt();
		final Object other$ashDeductAmt = other.getAshDeductAmt();
		if (this$ashDeductAmt == null ? other$ashDeductAmt != null : !this$ashDeductAmt.equals(other$ashDeductAmt))
			return false;
		final Object this$volatileMatterDeductPrice = this.getVolatileMatterDeductPrice();
		final Object other$volatileMatterDeductPrice = other.getVolatileMatterDeductPrice();
		if (this$volatileMatterDeductPrice == null ? other$volatileMatterDeductPrice != null : !this$volatileMatterDeductPrice.equals(other$volatileMatterDeductPrice))
			return false;
		final Object this$sulfurDeductPrice = this.getSulfurDeductPrice();
		final Object other$sulfurDeductPrice = other.getSulfurDeductPrice();
		if (this$sulfurDeductPrice == null ? other$sulfurDeductPrice != null : !this$sulfurDeductPrice.equals(other$sulfurDeductPrice))
			return false;
		final Object this$gPrice = this.getGPrice();
		final Object other$gPrice = other.getGPrice();
		if (this$gPrice == null ? other$gPrice != null : !this$gPrice.equals(other$gPrice)) return false;
		final Object this$yPrice = this.getYPrice();
		final Object other$yPrice = other.getYPrice();
		if (this$yPrice == null ? other$yPrice != null : !this$yPrice.equals(other$yPrice)) return false;
		final Object this$consAcceptAmt = this.getConsAcceptAmt();
		final Object other$consAcceptAmt = other.getConsAcceptAmt();
		if (this$consAcceptAmt == null ? other$consAcceptAmt != null : !this$consAcceptAmt.equals(other$consAcceptAmt))
			return false;
		final Object this$consAcceptCount = this.getConsAcceptCount();
		final Object other$consAcceptCount = other.getConsAcceptCount();
		if (this$consAcceptCount == null ? other$consAcceptCount != null : !this$consAcceptCount.equals(other$consAcceptCount))
			return false;
		final Object this$billCompleted = this.getBillCompleted();
		final Object other$billCompleted = other.getBillCompleted();
		if (this$billCompleted == null ? other$billCompleted != null : !this$billCompleted.equals(other$billCompleted))
			return false;
		final Object this$remark = this.getRemark();
		final Object other$remark = other.getRemark();
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
		final Object this$paymentPlan = this.getPaymentPlan();
		final Object other$paymentPlan = other.getPaymentPlan();
		if (this$paymentPlan == null ? other$paymentPlan != null : !this$paymentPlan.equals(other$paymentPlan))
			return false;
		final Object this$unit = this.getUnit();
		final Object other$unit = other.getUnit();
		if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit)) return false;
		final Object this$currency = this.getCurrency();
		final Object other$currency = other.getCurrency();
		if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
		final Object this$priceTaxTotal = this.getPriceTaxTotal();
		final Object other$priceTaxTotal = other.getPriceTaxTotal();
		// Formatting differences in the total show up at this step. For example, "35,987.54"
		// compared with "35987.54" returns false here even when every earlier field matched.
		if (this$priceTaxTotal == null ? other$priceTaxTotal != null : !this$priceTaxTotal.equals(other$priceTaxTotal))
			return false;
		final Object this$cfanaceorgoid = this.getCfanaceorgoid();
		final Object other$cfanaceorgoid = other.getCfanaceorgoid();
		if (this$cfanaceorgoid == null ? other$cfanaceorgoid != null : !this$cfanaceorgoid.equals(other$cfanaceorgoid))
			return false;
		final Object this$orgStatementNo = this.getOrgStatementNo();
		final Object other$orgStatementNo = other.getOrgStatementNo();
		if (this$orgStatementNo == null ? other$orgStatementNo != null : !this$orgStatementNo.equals(other$orgStatementNo))
			return false;
		final Object this$sourceStatementNo = this.getSourceStatementNo();
		final Object other$sourceStatementNo = other.getSourceStatementNo();
		if (this$sourceStatementNo == null ? other$sourceStatementNo != null : !this$sourceStatementNo.equals(other$sourceStatementNo))
			return false;
		final Object this$billnumed = this.getBillnumed();
		final Object other$billnumed = other.getBillnumed();
		if (this$billnumed == null ? other$billnumed != null : !this$billnumed.equals(other$billnumed)) return false;
		final Object this$vchangerate = this.getVchangerate();
		final Object other$vchangerate = other.getVchangerate();
		if (this$vchangerate == null ? other$vchangerate != null : !this$vchangerate.equals(other$vchangerate))
			return false;
		final Object this$extBodyId = this.getExtBodyId();
		final Object other$extBodyId = other.getExtBodyId();
		// extBodyId is checked last. A field added to the class must also be added here, to
		// hashCode and to toString; otherwise rows that differ only in that field compare equal.
		if (this$extBodyId == null ? other$extBodyId != null : !this$extBodyId.equals(other$extBodyId)) return false;
		// This line is reached only when every field matched.
		return true;
	}

	/**
	 * Returns true for any instance of this class or a subclass. A subclass that adds state can
	 * override it to test for its own type, so that equals in either direction rejects a mix of
	 * the two.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof BusiGetPriceSettlementSummaryErpItemRspBO;
	}

	/**
	 * Every field is folded in, in the same order equals compares them, so equal rows always
	 * produce equal hashes. HashMap and HashSet depend on that property.
	 */
	@Override
	public int hashCode() {
		// Each step multiplies the running value by 59 and adds the field's hash, or 43 when the
		// field is null. Integer overflow simply wraps around, which does no harm because only
		// consistency with equals matters.
		final int PRIME = 59;
		// The seed is 1. With lineNumber null, the first step gives 1 * 59 + 43 = 102. A null
		// bindingContract then gives 102 * 59 + 43 = 6061.
		int result = 1;
		final Object $lineNumber = this.getLineNumber();
		result = result * PRIME + ($lineNumber == null ? 43 : $lineNumber.hashCode());
		final Object $bindingContract = this.getBindingContract();
		result = result * PRIME + ($bindingContract == null ? 43 : $bindingContract.hashCode());
		final Object $settlementContract = this.getSettlementContract();
		result = result * PRIME + ($settlementContract == null ? 43 : $settlementContract.hashCode());
		final Object $materialCode = this.getMaterialCode();
		result = result * PRIME + ($materialCode == null ? 43 : $materialCode.hashCode());
		final Object $materialName = this.getMaterialName();
		result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
		final Object $carNum = this.getCarNum();
		result = result * PRIME + ($carNum == null ? 43 : $carNum.hashCode());
		final Object $originalDeliverNum = this.getOriginalDeliverNum();
		result = result * PRIME + ($originalDeliverNum == null ? 43 : $originalDeliverNum.hashCode());
		final Object $actualReceiptNum = this.getActualReceiptNum();
		result = result * PRIME + ($actualReceiptNum == null ? 43 : $actualReceiptNum.hashCode());
		final Object $mingshui = this.getMingshui();
		result = result * PRIME + ($mingshui == null ? 43 : $mingshui.hashCode());
		final Object $deductImpurity = this.getDeductImpurity();
		result = result * PRIME + ($deductImpurity == null ? 43 : $deductImpurity.hashCode());
		final Object $qualityDeduction = this.getQualityDeduction();
		result = result * PRIME + ($qualityDeduction == null ? 43 : $qualityDeduction.hashCode());
		final Object $settlementQuantity = this.getSettlementQuantity();
		result = result * PRIME + ($settlementQuantity == null ? 43 : $settlementQuantity.hashCode());
		final Object $contractPrice = this.getContractPrice();
		result = result * PRIME + ($contractPrice == null ? 43 : $contractPrice.hashCode());
		final Object $quantityUnPrice = this.getQuantityUnPrice();
		result = result * PRIME + ($quantityUnPrice == null ? 43 : $quantityUnPrice.hashCode());
		final Object $settlementPrice = this.getSettlementPrice();
		result = result * PRIME + ($settlementPrice == null ? 43 : $settlementPrice.hashCode());
		final Object $applyPayAmt = this.getApplyPayAmt();
		result = result * PRIME + ($applyPayAmt == null ? 43 : $applyPayAmt.hashCode());
		final Object $taxRate = this.getTaxRate();
		result = result * PRIME + ($taxRate == null ? 43 : $taxRate.hashCode());
		final Object $noTaxPrice = this.getNoTaxPrice();
		result = result * PRIME + ($noTaxPrice == null ? 43 : $noTaxPrice.hashCode());
		final Object $noTaxAmt = this.getNoTaxAmt();
		result = result * PRIME + ($noTaxAmt == null ? 43 : $noTaxAmt.hashCode());
		final Object $ashDeductAmt = this.getAshDeductAmt();
		result = result * PRIME + ($ashDeductAmt == null ? 43 : $ashDeductAmt.hashCode());
		final Object $volatileMatterDeductPrice = this.getVolatileMatterDeductPrice();
		result = result * PRIME + ($volatileMatterDeductPrice == null ? 43 : $volatileMatterDeductPrice.hashCode());
		final Object $sulfurDeductPrice = this.getSulfurDeductPrice();
		result = result * PRIME + ($sulfurDeductPrice == null ? 43 : $sulfurDeductPrice.hashCode());
		final Object $gPrice = this.getGPrice();
		result = result * PRIME + ($gPrice == null ? 43 : $gPrice.hashCode());
		final Object $yPrice = this.getYPrice();
		result = result * PRIME + ($yPrice == null ? 43 : $yPrice.hashCode());
		final Object $consAcceptAmt = this.getConsAcceptAmt();
		result = result * PRIME + ($consAcceptAmt == null ? 43 : $consAcceptAmt.hashCode());
		final Object $consAcceptCount = this.getConsAcceptCount();
		result = result * PRIME + ($consAcceptCount == null ? 43 : $consAcceptCount.hashCode());
		final Object $billCompleted = this.getBillCompleted();
		// String.hashCode depends on every character. So "Y" versus "y" here, or a comma in
		// priceTaxTotal, yields a different hash, just as it fails equals.
		result = result * PRIME + ($billCompleted == null ? 43 : $billCompleted.hashCode());
		final Object $remark = this.getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		final Object $paymentPlan = this.getPaymentPlan();
		result = result * PRIME + ($paymentPlan == null ? 43 : $paymentPlan.hashCode());
		final Object $unit = this.getUnit();
		result = result * PRIME + ($unit == null ? 43 : $unit.hashCode());
		final Object $currency = this.getCurrency();
		result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
		final Object $priceTaxTotal = this.getPriceTaxTotal();
		result = result * PRIME + ($priceTaxTotal == null ? 43 : $priceTaxTotal.hashCode());
		final Object $cfanaceorgoid = this.getCfanaceorgoid();
		result = result * PRIME + ($cfanaceorgoid == null ? 43 : $cfanaceorgoid.hashCode());
		final Object $orgStatementNo = this.getOrgStatementNo();
		result = result * PRIME + ($orgStatementNo == null ? 43 : $orgStatementNo.hashCode());
		final Object $sourceStatementNo = this.getSourceStatementNo();
		result = result * PRIME + ($sourceStatementNo == null ? 43 : $sourceStatementNo.hashCode());
		final Object $billnumed = this.getBillnumed();
		result = result * PRIME + ($billnumed == null ? 43 : $billnumed.hashCode());
		final Object $vchangerate = this.getVchangerate();
		result = result * PRIME + ($vchangerate == null ? 43 : $vchangerate.hashCode());
		final Object $extBodyId = this.getExtBodyId();
		result = result * PRIME + ($extBodyId == null ? 43 : $extBodyId.hashCode());
		// The result depends on the order of the steps. Reordering them changes the hash values
		// but keeps them consistent with equals.
		return result;
	}

	/**
	 * Builds the class name followed by every field as name=value, using the Java names rather
	 * than the JSON keys. A null field prints as the text null, so the output cannot distinguish a
	 * null from the string "null".
	 */
	@Override
	public String toString() {
		return "BusiGetPriceSettlementSummaryErpItemRspBO(lineNumber=" + this.getLineNumber() + ", bindingContract=" + this.getBindingContract() + ", settlementContract=" + this.getSettlementContract() + ", materialCode=" + this.getMaterialCode() + ", materialName=" + this.getMaterialName() + ", carNum=" + this.getCarNum() + ", originalDeliverNum=" + this.getOriginalDeliverNum() + ", actualReceiptNum=" + this.getActualReceiptNum() + ", mingshui=" + this.getMingshui() + ", deductImpurity=" + this.getDeductImpurity() + ", qualityDeduction=" + this.getQualityDeduction() + ", settlementQuantity=" + this.getSettlementQuantity() + ", contractPrice=" + this.getContractPrice() + ", quantityUnPrice=" + this.getQuantityUnPrice() + ", settlementPrice=" + this.getSettlementPrice() + ", applyPayAmt=" + this.getApplyPayAmt() + ", taxRate=" + this.getTaxRate() + ", noTaxPrice=" + this.getNoTaxPrice() + ", noTaxAmt=" + this.getNoTaxAmt() + ", ashDeductAmt=" + this.getAshDeductAmt() + ", volatileMatterDeductPrice=" + this.getVolatileMatterDeductPrice() + ", sulfurDeductPrice=" + this.getSulfurDeductPrice() + ", gPrice=" + this.getGPrice() + ", yPrice=" + this.getYPrice() + ", consAcceptAmt=" + this.getConsAcceptAmt() + ", consAcceptCount=" + this.getConsAcceptCount() + ", billCompleted=" + this.getBillCompleted() + ", remark=" + this.getRemark() + ", paymentPlan=" + this.getPaymentPlan() + ", unit=" + this.getUnit() + ", currency=" + this.getCurrency() + ", priceTaxTotal=" + this.getPriceTaxTotal() + ", cfanaceorgoid=" + this.getCfanaceorgoid() + ", orgStatementNo=" + this.getOrgStatementNo() + ", sourceStatementNo=" + this.getSourceStatementNo() + ", billnumed=" + this.getBillnumed() + ", vchangerate=" + this.getVchangerate() + ", extBodyId=" + this.getExtBodyId() + ")";
	}
	
}
