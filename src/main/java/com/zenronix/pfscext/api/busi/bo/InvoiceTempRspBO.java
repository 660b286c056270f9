/*
 * Carries invoice, supplier, bank and settlement data as a mutable bean whose values go in through
 * setters and come out through getters unchanged, with no validation, parsing or defaulting in
 * between. Amounts, rates and dictionary codes are kept as text, and only three fields are dates.
 * equals, hashCode and toString each read every instance field through its getter in the same
 * declaration order, so the three agree on what makes two instances the same. Any field added
 * later has to be added to all three, or equal objects could hash differently.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 发票临时表的数据对象-int_invoice_info_temp
 */
public class InvoiceTempRspBO implements Serializable {
    /**
     * Fixes the serialized form's version so instances written by one build can be read back by
     * another with the same fields. Changing this value makes streams written with the old value
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 6907096584731098164L;

    //int_invoice_info_temp字段
    private String inoviceInfoId;
    private String name;//收票单位名称[SUP_SUPPLIER_INFO],MDM非必传
    private String taxpayerId;//税号[SUP_SUPPLIER_INFO],MDM非必传
    private String address;//收票单位地址[SUP_SUPPLIER_INFO],MDM非必传
    private String mobile;//收票单位电话[SUP_SUPPLIER_INFO],MDM非必传
    private String bankName;//收票单位银行名称[SUP_SUPPLIER_BANK_INFO],MDM非必传
    private String bankAccNo;//收票单位银行账号[SUP_SUPPLIER_BANK_INFO],MDM非必传
    /**
     * Held as text, so nothing here checks that it is numeric. Equality compares the characters,
     * so "100" and "100.00" make two objects unequal even though they read as the same amount.
     */
    private String actualInvoicedQuantity;//发票金额[Erp_Invoicing_Real_Info],ERP非必传
    /**
     * This field and totalAmt are independent strings. No code here derives one from the other or
     * from taxRate, so callers must keep them consistent themselves. For example, setting totalAmt
     * to "100" and taxRate to "13" does not fill this field with "113".
     */
    private String totalAmtTax;//含税总提交金额,ERP非必传
    private String totalAmt;//不含税总金额,ERP非必传
    private String taxRate;//分摊税率,ERP非必传
    private String invoceType;//电子发票必传 发票类型[Erp_Invoicing_Real_Info],ERP非必传
    private String invoceCode;//发票代码[Erp_Invoicing_Real_Info],ERP非必传
    /**
     * java.util.Date is mutable and is stored by reference, both here and in the other two date
     * fields. A change a caller makes to a Date after setting it, or after getting it, changes
     * this object's state and its hashCode.
     */
    private Date creditDate;//到票日期,ERP非必传
    /**
     * The getter and setter for this field are getDArriveDate and setDArriveDate.
     * java.beans.Introspector keeps a name whose first two letters are upper case as it is, so
     * tools that use it see the property as "DArriveDate", not "dArriveDate".
     */
    private Date dArriveDate;//到账日期,ERP非必传
    private Date invoiceIssuanceDate;//纸质发票必传 开票日期,ERP非必传
    private String invoceNum;//发票号码[Erp_Invoicing_Real_Info],ERP非必传
    private String reasonLossNum;//对应罚扣清单单号,ERP非必传
    /**
     * Each dictionary code field in this class has a matching ...Str field. The two are set by
     * separate setters and are never linked here, so changing the code leaves the text as it was,
     * and the reverse.
     */
    private String inputTaxType;//进项税种[DIC_DICTIONARY(0:17%td;1:13%td;2:6%td;3:其他税td)],ERP非必传
    private String inputTaxTypeStr;//进项税种,ERP非必传
    private String settlementType;//结算方式[DIC_DICTIONARY(0:银承td;1:承兑td;2:现汇td;3:其他)],ERP非必传
    private String settlementTypeStr;//结算方式,ERP非必传
    private String payType;//付款方式[DIC_DICTIONARY(0:银行td;1:转账td;2:现金td;3:其他)],ERP非必传
    private String payTypeStr;//付款方式,ERP非必传
    private String annexNum;//附件数[Erp_Invoicing_Real_Info],ERP非必传
    private String remark;//备注[Erp_Invoicing_Real_Info],ERP非必传
    private String purchaseName;//采购单位[Erp_Invoicing_Real_Info],ERP非必传
    private String sourceContractNum;//来源合同编号,ERP非必传
    private String erpBillType;//单据类型编号[DIC_DICTIONARY(0:结算单td;1:开票单(新版ERP单据类型)td;2:红票申请td;3:退票申请)],ERP非必传
    private String erpBillTypeStr;//单据类型编号,ERP非必传

    /**
     * No rule in this class ties this value to totalAmtTax. A total that exceeds it is stored and
     * compared like any other text.
     */
    private String invoicableTotalAmt;//可开票含税总金额
    /**
     * Like the other type fields below, this one pairs a code with a separate Str field. equals
     * treats a difference in either one as a mismatch. So two objects with the same code but a
     * filled and an empty Str field are unequal.
     */
    private String transactionType;//交易类型-供应商提交
    private String transactionTypeStr;//交易类型(源于DIC_DICTIONARY)
    private String engineerType;//工程类型-供应商提交
    private String engineerTypeStr;//工程类型(源于DIC_DICTIONARY)
    private String commissionType;//货物类型-供应商提交
    private String commissionTypeStr;//货物类型(源于DIC_DICTIONARY)
    private String overhaulType;//检修类型-供应商提交
    private String overhaulTypeStr;//检修类型(源于DIC_DICTIONARY)

    /**
     * The getters return the stored references directly. For the String fields this exposes
     * nothing that can be changed; for the three Date fields the caller gets the very object held
     * here.
     */
    public String getInoviceInfoId() {
        return inoviceInfoId;
    }

    public String getName() {
        return name;
    }

    public String getTaxpayerId() {
        return taxpayerId;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccNo() {
        return bankAccNo;
    }

    public String getActualInvoicedQuantity() {
        return actualInvoicedQuantity;
    }

    public String getTotalAmtTax() {
        return totalAmtTax;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getInvoceType() {
        return invoceType;
    }

    public String getInvoceCode() {
        return invoceCode;
    }

    /**
     * Returns the held Date itself, not a copy. Calling setTime on the result changes this bean.
     * If the bean sits in a HashSet or is a HashMap key, it can then no longer be found, because
     * its hashCode has changed.
     */
    public Date getCreditDate() {
        return creditDate;
    }

    /**
     * The D stays upper case after "get" so that the accessor matches the field dArriveDate with
     * its first letter capitalised.
     */
    public Date getDArriveDate() {
        return dArriveDate;
    }

    public Date getInvoiceIssuanceDate() {
        return invoiceIssuanceDate;
    }

    public String getInvoceNum() {
        return invoceNum;
    }

    public String getReasonLossNum() {
        return reasonLossNum;
    }

    public String getInputTaxType() {
        return inputTaxType;
    }

    public String getInputTaxTypeStr() {
        return inputTaxTypeStr;
    }

    public String getSettlementType() {
        return settlementType;
    }

    public String getSettlementTypeStr() {
        return settlementTypeStr;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public String getAnnexNum() {
        return annexNum;
    }

    public String getRemark() {
        return remark;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public String getSourceContractNum() {
        return sourceContractNum;
    }

    public String getErpBillType() {
        return erpBillType;
    }

    public String getErpBillTypeStr() {
        return erpBillTypeStr;
    }

    public String getInvoicableTotalAmt() {
        return invoicableTotalAmt;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getTransactionTypeStr() {
        return transactionTypeStr;
    }

    public String getEngineerType() {
        return engineerType;
    }

    public String getEngineerTypeStr() {
        return engineerTypeStr;
    }

    public String getCommissionType() {
        return commissionType;
    }

    public String getCommissionTypeStr() {
        return commissionTypeStr;
    }

    public String getOverhaulType() {
        return overhaulType;
    }

    public String getOverhaulTypeStr() {
        return overhaulTypeStr;
    }

    /**
     * Each setter assigns its argument as given, including null or an empty string. No checks are
     * done, so required-field rules noted beside the fields are not enforced by this class.
     */
    public void setInoviceInfoId(final String inoviceInfoId) {
        this.inoviceInfoId = inoviceInfoId;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setTaxpayerId(final String taxpayerId) {
        this.taxpayerId = taxpayerId;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setMobile(final String mobile) {
        this.mobile = mobile;
    }

    public void setBankName(final String bankName) {
        this.bankName = bankName;
    }

    public void setBankAccNo(final String bankAccNo) {
        this.bankAccNo = bankAccNo;
    }

    public void setActualInvoicedQuantity(final String actualInvoicedQuantity) {
        this.actualInvoicedQuantity = actualInvoicedQuantity;
    }

    public void setTotalAmtTax(final String totalAmtTax) {
        this.totalAmtTax = totalAmtTax;
    }

    public void setTotalAmt(final String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public void setTaxRate(final String taxRate) {
        this.taxRate = taxRate;
    }

    public void setInvoceType(final String invoceType) {
        this.invoceType = invoceType;
    }

    public void setInvoceCode(final String invoceCode) {
        this.invoceCode = invoceCode;
    }

    /**
     * Stores the caller's Date reference. Changing that Date afterwards also changes this bean's
     * creditDate, its equals results and its hashCode.
     */
    public void setCreditDate(final Date creditDate) {
        this.creditDate = creditDate;
    }

    public void setDArriveDate(final Date dArriveDate) {
        this.dArriveDate = dArriveDate;
    }

    public void setInvoiceIssuanceDate(final Date invoiceIssuanceDate) {
        this.invoiceIssuanceDate = invoiceIssuanceDate;
    }

    public void setInvoceNum(final String invoceNum) {
        this.invoceNum = invoceNum;
    }

    public void setReasonLossNum(final String reasonLossNum) {
        this.reasonLossNum = reasonLossNum;
    }

    public void setInputTaxType(final String inputTaxType) {
        this.inputTaxType = inputTaxType;
    }

    public void setInputTaxTypeStr(final String inputTaxTypeStr) {
        this.inputTaxTypeStr = inputTaxTypeStr;
    }

    public void setSettlementType(final String settlementType) {
        this.settlementType = settlementType;
    }

    public void setSettlementTypeStr(final String settlementTypeStr) {
        this.settlementTypeStr = settlementTypeStr;
    }

    public void setPayType(final String payType) {
        this.payType = payType;
    }

    public void setPayTypeStr(final String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public void setAnnexNum(final String annexNum) {
        this.annexNum = annexNum;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setPurchaseName(final String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public void setSourceContractNum(final String sourceContractNum) {
        this.sourceContractNum = sourceContractNum;
    }

    public void setErpBillType(final String erpBillType) {
        this.erpBillType = erpBillType;
    }

    public void setErpBillTypeStr(final String erpBillTypeStr) {
        this.erpBillTypeStr = erpBillTypeStr;
    }

    public void setInvoicableTotalAmt(final String invoicableTotalAmt) {
        this.invoicableTotalAmt = invoicableTotalAmt;
    }

    public void setTransactionType(final String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTransactionTypeStr(final String transactionTypeStr) {
        this.transactionTypeStr = transactionTypeStr;
    }

    public void setEngineerType(final String engineerType) {
        this.engineerType = engineerType;
    }

    public void setEngineerTypeStr(final String engineerTypeStr) {
        this.engineerTypeStr = engineerTypeStr;
    }

    public void setCommissionType(final String commissionType) {
        this.commissionType = commissionType;
    }

    public void setCommissionTypeStr(final String commissionTypeStr) {
        this.commissionTypeStr = commissionTypeStr;
    }

    public void setOverhaulType(final String overhaulType) {
        this.overhaulType = overhaulType;
    }

    public void setOverhaulTypeStr(final String overhaulTypeStr) {
        this.overhaulTypeStr = overhaulTypeStr;
    }

    /**
     * Value equality over every instance field in declaration order. It returns false at the first
     * pair that differs, so the order only affects speed, not the result. Fields are read through
     * the getters, so a subclass that overrides a getter changes what is compared.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference: equal without checking fields. This also makes x.equals(x) true cheaply.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without throwing.
        if (!(o instanceof InvoiceTempRspBO)) return false;
        final InvoiceTempRspBO other = (InvoiceTempRspBO) o;
        // Asks the other object whether it accepts this class. A subclass that overrides canEqual
        // to require its own type makes both directions return false, which keeps equals symmetric
        // when a subclass adds fields.
        if (!other.canEqual((Object) this)) return false;
        final Object this$inoviceInfoId = this.getInoviceInfoId();
        final Object other$inoviceInfoId = other.getInoviceInfoId();
        // Null-safe comparison repeated for each field: two nulls match, and a null against a
        // non-null differs. Otherwise String.equals or Date.equals decides. For example, name null
        // vs "" gives false, because "" is not null.
        if (this$inoviceInfoId == null ? other$inoviceInfoId != null : !this$inoviceInfoId.equals(other$inoviceInfoId))
            return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$taxpayerId = this.getTaxpayerId();
        final Object other$taxpayerId = other.getTaxpayerId();
        if (this$taxpayerId == null ? other$taxpayerId != null : !this$taxpayerId.equals(other$taxpayerId))
            return false;
        final Object this$address = this.getAddress();
        final Object other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
        final Object this$mobile = this.getMobile();
        final Object other$mobile = other.getMobile();
        if (this$mobile == null ? other$mobile != null : !this$mobile.equals(other$mobile)) return false;
        final Object this$bankName = this.getBankName();
        final Object other$bankName = other.getBankName();
        if (this$bankName == null ? other$bankName != null : !this$bankName.equals(other$bankName)) return false;
        final Object this$bankAccNo = this.getBankAccNo();
        final Object other$bankAccNo = other.getBankAccNo();
        if (this$bankAccNo == null ? other$bankAccNo != null : !this$bankAccNo.equals(other$bankAccNo)) return false;
        final Object this$actualInvoicedQuantity = this.getActualInvoicedQuantity();
        final Object other$actualInvoicedQuantity = other.getActualInvoicedQuantity();
        if (this$actualInvoicedQuantity == null ? other$actualInvoicedQuantity != null : !this$actualInvoicedQuantity.equals(other$actualInvoicedQuantity))
            return false;
        final Object this$totalAmtTax = this.getTotalAmtTax();
        final Object other$totalAmtTax = other.getTotalAmtTax();
        if (this$totalAmtTax == null ? other$totalAmtTax != null : !this$totalAmtTax.equals(other$totalAmtTax))
            return false;
        final Object this$totalAmt = this.getTotalAmt();
        final Object other$totalAmt = other.getTotalAmt();
        if (this$totalAmt == null ? other$totalAmt != null : !this$totalAmt.equals(other$totalAmt)) return false;
        final Object this$taxRate = this.getTaxRate();
        final Object other$taxRate = other.getTaxRate();
        if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
        final Object this$invoceType = this.getInvoceType();
        final Object other$invoceType = other.getInvoceType();
        if (this$invoceType == null ? other$invoceType != null : !this$invoceType.equals(other$invoceType))
            return false;
        final Object this$invoceCode = this.getInvoceCode();
        final Object other$invoceCode = other.getInvoceCode();
        if (this$invoceCode == null ? other$invoceCode != null : !this$invoceCode.equals(other$invoceCode))
            return false;
        final Object this$creditDate = this.getCreditDate();
        final Object other$creditDate = other.getCreditDate();
        // Date.equals compares getTime(), so two dates on the same day but a millisecond apart are
        // unequal. A date set at midnight does not equal one carrying a time of day.
        if (this$creditDate == null ? other$creditDate != null : !this$creditDate.equals(other$creditDate))
            return false;
        final Object this$dArriveDate = this.getDArriveDate();
        final Object other$dArriveDate = other.getDArriveDate();
        if (this$dArriveDate == null ? other$dArriveDate != null : !this$dArriveDate.equals(other$dArriveDate))
            return false;
        final Object this$invoiceIssuanceDate = this.getInvoiceIssuanceDate();
        final Object other$invoiceIssuanceDate = other.getInvoiceIssuanceDate();
        if (this$invoiceIssuanceDate == null ? other$invoiceIssuanceDate != null : !this$invoiceIssuanceDate.equals(other$invoiceIssuanceDate))
            return false;
        final Object this$invoceNum = this.getInvoceNum();
        final Object other$invoceNum = other.getInvoceNum();
        if (this$invoceNum == null ? other$invoceNum != null : !this$invoceNum.equals(other$invoceNum))
            return false;
        final Object this$reasonLossNum = this.getReasonLossNum();
        final Object other$reasonLossNum = other.getReasonLossNum();
        if (this$reasonLossNum == null ? other$reasonLossNum != null : !this$reasonLossNum.equals(other$reasonLossNum))
            return false;
        final Object this$inputTaxType = this.getInputTaxType();
        final Object other$inputTaxType = other.getInputTaxType();
        if (this$inputTaxType == null ? other$inputTaxType != null : !this$inputTaxType.equals(other$inputTaxType))
            return false;
        final Object this$inputTaxTypeStr = this.getInputTaxTypeStr();
        final Object other$inputTaxTypeStr = other.getInputTaxTypeStr();
        if (this$inputTaxTypeStr == null ? other$inputTaxTypeStr != null : !this$inputTaxTypeStr.equals(other$inputTaxTypeStr))
            return false;
        final Object this$settlementType = this.getSettlementType();
        final Object other$settlementType = other.getSettlementType();
        if (this$settlementType == null ? other$settlementType != null : !this$settlementType.equals(other$settlementType))
            return false;
        final Object this$settlementTypeStr = this.getSettlementTypeStr();
        final Object other$settlementTypeStr = other.getSettlementTypeStr();
        if (this$settlementTypeStr == null ? other$settlementTypeStr != null : !this$settlementTypeStr.equals(other$settlementTypeStr))
            return false;
        final Object this$payType = this.getPayType();
        final Object other$payType = other.getPayType();
        if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType)) return false;
        final Object this$payTypeStr = this.getPayTypeStr();
        final Object other$payTypeStr = other.getPayTypeStr();
        if (this$payTypeStr == null ? other$payTypeStr != null : !this$payTypeStr.equals(other$payTypeStr))
            return false;
        final Object this$annexNum = this.getAnnexNum();
        final Object other$annexNum = other.getAnnexNum();
        if (this$annexNum == null ? other$annexNum != null : !this$annexNum.equals(other$annexNum)) return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$purchaseName = this.getPurchaseName();
        final Object other$purchaseName = other.getPurchaseName();
        if (this$purchaseName == null ? other$purchaseName != null : !this$purchaseName.equals(other$purchaseName))
            return false;
        final Object this$sourceContractNum = this.getSourceContractNum();
        final Object other$sourceContractNum = other.getSourceContractNum();
        if (this$sourceContractNum == null ? other$sourceContractNum != null : !this$sourceContractNum.equals(other$sourceContractNum))
            return false;
        final Object this$erpBillType = this.getErpBillType();
        final Object other$erpBillType = other.getErpBillType();
        if (this$erpBillType == null ? other$erpBillType != null : !this$erpBillType.equals(other$erpBillType))
            return false;
        final Object this$erpBillTypeStr = this.getErpBillTypeStr();
        final Object other$erpBillTypeStr = other.getErpBillTypeStr();
        if (this$erpBillTypeStr == null ? other$erpBillTypeStr != null : !this$erpBillTypeStr.equals(other$erpBillTypeStr))
            return false;
        final Object this$invoicableTotalAmt = this.getInvoicableTotalAmt();
        final Object other$invoicableTotalAmt = other.getInvoicableTotalAmt();
        if (this$invoicableTotalAmt == null ? other$invoicableTotalAmt != null : !this$invoicableTotalAmt.equals(other$invoicableTotalAmt))
            return false;
        final Object this$transactionType = this.getTransactionType();
        final Object other$transactionType = other.getTransactionType();
        if (this$transactionType == null ? other$transactionType != null : !this$transactionType.equals(other$transactionType))
            return false;
        final Object this$transactionTypeStr = this.getTransactionTypeStr();
        final Object other$transactionTypeStr = other.getTransactionTypeStr();
        if (this$transactionTypeStr == null ? other$transactionTypeStr != null : !this$transactionTypeStr.equals(other$transactionTypeStr))
            return false;
        final Object this$engineerType = this.getEngineerType();
        final Object other$engineerType = other.getEngineerType();
        if (this$engineerType == null ? other$engineerType != null : !this$engineerType.equals(other$engineerType))
            return false;
        final Object this$engineerTypeStr = this.getEngineerTypeStr();
        final Object other$engineerTypeStr = other.getEngineerTypeStr();
        if (this$engineerTypeStr == null ? other$engineerTypeStr != null : !this$engineerTypeStr.equals(other$engineerTypeStr))
            return false;
        final Object this$commissionType = this.getCommissionType();
        final Object other$commissionType = other.getCommissionType();
        if (this$commissionType == null ? other$commissionType != null : !this$commissionType.equals(other$commissionType))
            return false;
        final Object this$commissionTypeStr = this.getCommissionTypeStr();
        final Object other$commissionTypeStr = other.getCommissionTypeStr();
        if (this$commissionTypeStr == null ? other$commissionTypeStr != null : !this$commissionTypeStr.equals(other$commissionTypeStr))
            return false;
        final Object this$overhaulType = this.getOverhaulType();
        final Object other$overhaulType = other.getOverhaulType();
        if (this$overhaulType == null ? other$overhaulType != null : !this$overhaulType.equals(other$overhaulType))
            return false;
        final Object this$overhaulTypeStr = this.getOverhaulTypeStr();
        final Object other$overhaulTypeStr = other.getOverhaulTypeStr();
        if (this$overhaulTypeStr == null ? other$overhaulTypeStr != null : !this$overhaulTypeStr.equals(other$overhaulTypeStr))
            return false;
        // Reached only when all fields matched, whether both values were null or both were equal
        // values.
        return true;
    }

    /**
     * True for this class and any subclass. A subclass with extra state can override it so that
     * instances of this class and of the subclass never compare equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof InvoiceTempRspBO;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order equals compares them, so objects that equals calls
        // equal always get the same hash.
        final int PRIME = 59;
        int result = 1;
        final Object $inoviceInfoId = this.getInoviceInfoId();
        // A null field adds 43 instead of a hash code. With inoviceInfoId null, result becomes
        // 1*59+43 = 102. If name is also null, the next step gives 102*59+43 = 6061.
        result = result * PRIME + ($inoviceInfoId == null ? 43 : $inoviceInfoId.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $taxpayerId = this.getTaxpayerId();
        result = result * PRIME + ($taxpayerId == null ? 43 : $taxpayerId.hashCode());
        final Object $address = this.getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        final Object $mobile = this.getMobile();
        result = result * PRIME + ($mobile == null ? 43 : $mobile.hashCode());
        final Object $bankName = this.getBankName();
        result = result * PRIME + ($bankName == null ? 43 : $bankName.hashCode());
        final Object $bankAccNo = this.getBankAccNo();
        result = result * PRIME + ($bankAccNo == null ? 43 : $bankAccNo.hashCode());
        final Object $actualInvoicedQuantity = this.getActualInvoicedQuantity();
        result = result * PRIME + ($actualInvoicedQuantity == null ? 43 : $actualInvoicedQuantity.hashCode());
        final Object $totalAmtTax = this.getTotalAmtTax();
        result = result * PRIME + ($totalAmtTax == null ? 43 : $totalAmtTax.hashCode());
        final Object $totalAmt = this.getTotalAmt();
        result = result * PRIME + ($totalAmt == null ? 43 : $totalAmt.hashCode());
        final Object $taxRate = this.getTaxRate();
        result = result * PRIME + ($taxRate == null ? 43 : $taxRate.hashCode());
        final Object $invoceType = this.getInvoceType();
        result = result * PRIME + ($invoceType == null ? 43 : $invoceType.hashCode());
        final Object $invoceCode = this.getInvoceCode();
        result = result * PRIME + ($invoceCode == null ? 43 : $invoceCode.hashCode());
        final Object $creditDate = this.getCreditDate();
        // Date.hashCode is derived from getTime(), so changing a held Date after the bean is put
        // into a hash-based collection changes this result.
        result = result * PRIME + ($creditDate == null ? 43 : $creditDate.hashCode());
        final Object $dArriveDate = this.getDArriveDate();
        result = result * PRIME + ($dArriveDate == null ? 43 : $dArriveDate.hashCode());
        final Object $invoiceIssuanceDate = this.getInvoiceIssuanceDate();
        result = result * PRIME + ($invoiceIssuanceDate == null ? 43 : $invoiceIssuanceDate.hashCode());
        final Object $invoceNum = this.getInvoceNum();
        result = result * PRIME + ($invoceNum == null ? 43 : $invoceNum.hashCode());
        final Object $reasonLossNum = this.getReasonLossNum();
        result = result * PRIME + ($reasonLossNum == null ? 43 : $reasonLossNum.hashCode());
        final Object $inputTaxType = this.getInputTaxType();
        result = result * PRIME + ($inputTaxType == null ? 43 : $inputTaxType.hashCode());
        final Object $inputTaxTypeStr = this.getInputTaxTypeStr();
        result = result * PRIME + ($inputTaxTypeStr == null ? 43 : $inputTaxTypeStr.hashCode());
        final Object $settlementType = this.getSettlementType();
        result = result * PRIME + ($settlementType == null ? 43 : $settlementType.hashCode());
        final Object $settlementTypeStr = this.getSettlementTypeStr();
        result = result * PRIME + ($settlementTypeStr == null ? 43 : $settlementTypeStr.hashCode());
        final Object $payType = this.getPayType();
        result = result * PRIME + ($payType == null ? 43 : $payType.hashCode());
        final Object $payTypeStr = this.getPayTypeStr();
        result = result * PRIME + ($payTypeStr == null ? 43 : $payTypeStr.hashCode());
        final Object $annexNum = this.getAnnexNum();
        result = result * PRIME + ($annexNum == null ? 43 : $annexNum.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $purchaseName = this.getPurchaseName();
        result = result * PRIME + ($purchaseName == null ? 43 : $purchaseName.hashCode());
        final Object $sourceContractNum = this.getSourceContractNum();
        result = result * PRIME + ($sourceContractNum == null ? 43 : $sourceContractNum.hashCode());
        final Object $erpBillType = this.getErpBillType();
        result = result * PRIME + ($erpBillType == null ? 43 : $erpBillType.hashCode());
        final Object $erpBillTypeStr = this.getErpBillTypeStr();
        result = result * PRIME + ($erpBillTypeStr == null ? 43 : $erpBillTypeStr.hashCode());
        final Object $invoicableTotalAmt = this.getInvoicableTotalAmt();
        result = result * PRIME + ($invoicableTotalAmt == null ? 43 : $invoicableTotalAmt.hashCode());
        final Object $transactionType = this.getTransactionType();
        result = result * PRIME + ($transactionType == null ? 43 : $transactionType.hashCode());
        final Object $transactionTypeStr = this.getTransactionTypeStr();
        result = result * PRIME + ($transactionTypeStr == null ? 43 : $transactionTypeStr.hashCode());
        final Object $engineerType = this.getEngineerType();
        result = result * PRIME + ($engineerType == null ? 43 : $engineerType.hashCode());
        final Object $engineerTypeStr = this.getEngineerTypeStr();
        result = result * PRIME + ($engineerTypeStr == null ? 43 : $engineerTypeStr.hashCode());
        final Object $commissionType = this.getCommissionType();
        result = result * PRIME + ($commissionType == null ? 43 : $commissionType.hashCode());
        final Object $commissionTypeStr = this.getCommissionTypeStr();
        result = result * PRIME + ($commissionTypeStr == null ? 43 : $commissionTypeStr.hashCode());
        final Object $overhaulType = this.getOverhaulType();
        result = result * PRIME + ($overhaulType == null ? 43 : $overhaulType.hashCode());
        final Object $overhaulTypeStr = this.getOverhaulTypeStr();
        result = result * PRIME + ($overhaulTypeStr == null ? 43 : $overhaulTypeStr.hashCode());
        // The repeated multiply-and-add overflows int and wraps silently. Negative results are
        // normal and do not indicate an error.
        return result;
    }

    /**
     * Lists every instance field by name in declaration order. A null field prints as "null", and
     * the dates use Date.toString, which formats in the JVM's default time zone.
     */
    @Override
    public String toString() {
        // The text includes taxpayerId, bankAccNo, mobile and address as plain values, so anywhere
        // this string is logged or shown receives them as well.
        return "InvoiceTempRspBO(inoviceInfoId=" + this.getInoviceInfoId() + ", name=" + this.getName() + ", taxpayerId=" + this.getTaxpayerId() + ", address=" + this.getAddress() + ", mobile=" + this.getMobile() + ", bankName=" + this.getBankName() + ", bankAccNo=" + this.getBankAccNo() + ", actualInvoicedQuantity=" + this.getActualInvoicedQuantity() + ", totalAmtTax=" + this.getTotalAmtTax() + ", totalAmt=" + this.getTotalAmt() + ", taxRate=" + this.getTaxRate() + ", invoceType=" + this.getInvoceType() + ", invoceCode=" + this.getInvoceCode() + ", creditDate=" + this.getCreditDate() + ", dArriveDate=" + this.getDArriveDate() + ", invoiceIssuanceDate=" + this.getInvoiceIssuanceDate() + ", invoceNum=" + this.getInvoceNum() + ", reasonLossNum=" + this.getReasonLossNum() + ", inputTaxType=" + this.getInputTaxType() + ", inputTaxTypeStr=" + this.getInputTaxTypeStr() + ", settlementType=" + this.getSettlementType() + ", settlementTypeStr=" + this.getSettlementTypeStr() + ", payType=" + this.getPayType() + ", payTypeStr=" + this.getPayTypeStr() + ", annexNum=" + this.getAnnexNum() + ", remark=" + this.getRemark() + ", purchaseName=" + this.getPurchaseName() + ", sourceContractNum=" + this.getSourceContractNum() + ", erpBillType=" + this.getErpBillType() + ", erpBillTypeStr=" + this.getErpBillTypeStr() + ", invoicableTotalAmt=" + this.getInvoicableTotalAmt() + ", transactionType=" + this.getTransactionType() + ", transactionTypeStr=" + this.getTransactionTypeStr() + ", engineerType=" + this.getEngineerType() + ", engineerTypeStr=" + this.getEngineerTypeStr() + ", commissionType=" + this.getCommissionType() + ", commissionTypeStr=" + this.getCommissionTypeStr() + ", overhaulType=" + this.getOverhaulType() + ", overhaulTypeStr=" + this.getOverhaulTypeStr() + ")";
    }
}
