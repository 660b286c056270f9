/*
 * Carries one row of bill-application export data as a response object that extends
 * PfscExtRspBaseBO: each of its 36 private fields is set and read only through its own plain
 * accessor pair, with no validation, defaulting or derived values. equals, hashCode and toString
 * are built from the same 36 fields in the same declared order, so they stay consistent with each
 * other. They do not consult any state inherited from the base class. canEqual works with equals
 * so that two objects compare equal only when each side accepts the other's type.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Plain mutable holder with no constructor of its own, so a new instance starts with every field
 * null until a setter fills it. Monetary and quantity values are BigDecimal, dates are
 * java.util.Date and the two numeric ids are Long.
 */
public class QryZmBillApplyInfoExportRspBO extends PfscExtRspBaseBO {
    // 账单申请单号
    private String applyNo;
    // 申请子用户
    private String subUserName;
    // 业务类型名称
    private String purchaseName;
    // 供应商名称
    private String  supplierName;
    // 金额
    private BigDecimal amt;
    // 申请日期
    private Date applyDate;
    // 单据状态
    private String billStatus;
    // 单据状态名称
    private String billStatusStr;
    // 销售单号
    private String saleOrderCode;
    // 下单日期
    private Date orderDate;
    // erp订单号
    private String erpOrder;
    // erp订单号名称
    private String erpOrderStr;
    // 联系人姓名
    private String contactName;
    // 收货日期
    private Date recvDate;
    // 平台订单号
    private String extOrderId;
    // skuID
    private Long skuId;
    // sku名称
    private String skuName;
    // 税分类编码
    private Long taxCatCode;
    // 销售单价
    private BigDecimal saleUnitPrice;
    // 购买数量
    private BigDecimal quantity;
    // 小计
    private BigDecimal amount;
    // 单位名称
    private String unitName;
    // 税率
    private BigDecimal taxRate;
    // 采购方组织名称
    private String purchaserOrgName;
    // 采购方名称
    private String purchaserName;
    // 发票抬头名称
    private String invoceName;
    // 发票类型
    private String invoiceType;
    // 发票类型名称
    private String invoiceTypeStr;
    // 纳税人识别号
    private String taxNo;
    // 开户地址
    private String addr;
    // 联系电话
    private String  phone;
    // 开户银行
    private String bankName;
    // 银行账户
    private String bankAcctNo;
    // 姓名
    private String name;
    // 手机号码
    private String mobile;
    // 详细信息
    private String addrDesc;

    /**
     * Each getter returns the field exactly as stored, including null, so callers must handle a
     * missing value themselves. No formatting, rounding or fallback to a sibling field is applied.
     */
    public String getApplyNo() {
        return applyNo;
    }

    public String getSubUserName() {
        return subUserName;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    /**
     * Returned with whatever scale the setter received; nothing here rounds or normalises it
     * before export or comparison.
     */
    public BigDecimal getAmt() {
        return amt;
    }

    /**
     * Hands back the stored Date instance itself, so a caller that mutates it also changes this
     * object's state, its equality and its hash code.
     */
    public Date getApplyDate() {
        return applyDate;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getBillStatusStr() {
        return billStatusStr;
    }

    public String getSaleOrderCode() {
        return saleOrderCode;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public String getErpOrder() {
        return erpOrder;
    }

    public String getErpOrderStr() {
        return erpOrderStr;
    }

    public String getContactName() {
        return contactName;
    }

    public Date getRecvDate() {
        return recvDate;
    }

    public String getExtOrderId() {
        return extOrderId;
    }

    /**
     * May be null when the field was never set; a caller that auto-unboxes it into a long would
     * then get a NullPointerException.
     */
    public Long getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public Long getTaxCatCode() {
        return taxCatCode;
    }

    public BigDecimal getSaleUnitPrice() {
        return saleUnitPrice;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getUnitName() {
        return unitName;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public String getPurchaserOrgName() {
        return purchaserOrgName;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public String getInvoceName() {
        return invoceName;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getInvoiceTypeStr() {
        return invoiceTypeStr;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public String getAddr() {
        return addr;
    }

    public String getPhone() {
        return phone;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAcctNo() {
        return bankAcctNo;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddrDesc() {
        return addrDesc;
    }

    /**
     * Setters store the argument as given and accept null. None of them derives or checks another
     * field, so for example amount is not recomputed from saleUnitPrice and quantity, and
     * billStatusStr is not filled from billStatus.
     */
    public void setApplyNo(final String applyNo) {
        this.applyNo = applyNo;
    }

    public void setSubUserName(final String subUserName) {
        this.subUserName = subUserName;
    }

    public void setPurchaseName(final String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public void setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
    }

    public void setAmt(final BigDecimal amt) {
        this.amt = amt;
    }

    /**
     * The caller's Date reference is kept, not copied, so later changes to that Date object show
     * through getApplyDate and shift hashCode while the object sits in a hash-based collection.
     */
    public void setApplyDate(final Date applyDate) {
        this.applyDate = applyDate;
    }

    public void setBillStatus(final String billStatus) {
        this.billStatus = billStatus;
    }

    public void setBillStatusStr(final String billStatusStr) {
        this.billStatusStr = billStatusStr;
    }

    public void setSaleOrderCode(final String saleOrderCode) {
        this.saleOrderCode = saleOrderCode;
    }

    public void setOrderDate(final Date orderDate) {
        this.orderDate = orderDate;
    }

    public void setErpOrder(final String erpOrder) {
        this.erpOrder = erpOrder;
    }

    public void setErpOrderStr(final String erpOrderStr) {
        this.erpOrderStr = erpOrderStr;
    }

    public void setContactName(final String contactName) {
        this.contactName = contactName;
    }

    public void setRecvDate(final Date recvDate) {
        this.recvDate = recvDate;
    }

    public void setExtOrderId(final String extOrderId) {
        this.extOrderId = extOrderId;
    }

    public void setSkuId(final Long skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(final String skuName) {
        this.skuName = skuName;
    }

    public void setTaxCatCode(final Long taxCatCode) {
        this.taxCatCode = taxCatCode;
    }

    public void setSaleUnitPrice(final BigDecimal saleUnitPrice) {
        this.saleUnitPrice = saleUnitPrice;
    }

    /**
     * The BigDecimal keeps its scale, which matters for equals and hashCode: a quantity set to 2
     * and one set to 2.0 make otherwise identical objects unequal.
     */
    public void setQuantity(final BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setAmount(final BigDecimal amount) {
        this.amount = amount;
    }

    public void setUnitName(final String unitName) {
        this.unitName = unitName;
    }

    public void setTaxRate(final BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public void setPurchaserOrgName(final String purchaserOrgName) {
        this.purchaserOrgName = purchaserOrgName;
    }

    public void setPurchaserName(final String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public void setInvoceName(final String invoceName) {
        this.invoceName = invoceName;
    }

    public void setInvoiceType(final String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoiceTypeStr(final String invoiceTypeStr) {
        this.invoiceTypeStr = invoiceTypeStr;
    }

    public void setTaxNo(final String taxNo) {
        this.taxNo = taxNo;
    }

    public void setAddr(final String addr) {
        this.addr = addr;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setBankName(final String bankName) {
        this.bankName = bankName;
    }

    public void setBankAcctNo(final String bankAcctNo) {
        this.bankAcctNo = bankAcctNo;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setMobile(final String mobile) {
        this.mobile = mobile;
    }

    public void setAddrDesc(final String addrDesc) {
        this.addrDesc = addrDesc;
    }

    /**
     * Compares the 36 fields one by one in declared order and returns false at the first pair that
     * differs, so a mismatch on applyNo ends the check before any later field is read. Fields
     * inherited from PfscExtRspBaseBO play no part, because super.equals is never called.
     */
    @Override
    public boolean equals(final Object o) {
        // Same-reference shortcut: an object is always equal to itself without reading any field.
        if (o == this) return true;
        // Also covers null, since instanceof is false for null, so equals(null) returns false
        // rather than throwing.
        if (!(o instanceof QryZmBillApplyInfoExportRspBO)) return false;
        final QryZmBillApplyInfoExportRspBO other = (QryZmBillApplyInfoExportRspBO) o;
        // Asks the other object whether it accepts this type. A subclass that overrides canEqual
        // to require its own type can then refuse the match, which keeps a.equals(b) and
        // b.equals(a) in agreement.
        if (!other.canEqual((Object) this)) return false;
        // Each pair follows the same null-safe rule: two nulls count as equal, one null against a
        // value counts as different, otherwise the value's own equals decides.
        final Object this$applyNo = this.getApplyNo();
        final Object other$applyNo = other.getApplyNo();
        if (this$applyNo == null ? other$applyNo != null : !this$applyNo.equals(other$applyNo)) return false;
        final Object this$subUserName = this.getSubUserName();
        final Object other$subUserName = other.getSubUserName();
        if (this$subUserName == null ? other$subUserName != null : !this$subUserName.equals(other$subUserName))
            return false;
        final Object this$purchaseName = this.getPurchaseName();
        final Object other$purchaseName = other.getPurchaseName();
        if (this$purchaseName == null ? other$purchaseName != null : !this$purchaseName.equals(other$purchaseName))
            return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        // BigDecimal.equals compares scale as well as value, so an amt of 10.0 against 10.00 makes
        // the objects unequal even though compareTo would call the amounts equal.
        final Object this$amt = this.getAmt();
        final Object other$amt = other.getAmt();
        if (this$amt == null ? other$amt != null : !this$amt.equals(other$amt)) return false;
        // Date.equals compares the millisecond instants, so two dates on the same calendar day but
        // at different times are unequal.
        final Object this$applyDate = this.getApplyDate();
        final Object other$applyDate = other.getApplyDate();
        if (this$applyDate == null ? other$applyDate != null : !this$applyDate.equals(other$applyDate)) return false;
        final Object this$billStatus = this.getBillStatus();
        final Object other$billStatus = other.getBillStatus();
        if (this$billStatus == null ? other$billStatus != null : !this$billStatus.equals(other$billStatus))
            return false;
        final Object this$billStatusStr = this.getBillStatusStr();
        final Object other$billStatusStr = other.getBillStatusStr();
        if (this$billStatusStr == null ? other$billStatusStr != null : !this$billStatusStr.equals(other$billStatusStr))
            return false;
        final Object this$saleOrderCode = this.getSaleOrderCode();
        final Object other$saleOrderCode = other.getSaleOrderCode();
        if (this$saleOrderCode == null ? other$saleOrderCode != null : !this$saleOrderCode.equals(other$saleOrderCode))
            return false;
        final Object this$orderDate = this.getOrderDate();
        final Object other$orderDate = other.getOrderDate();
        if (this$orderDate == null ? other$orderDate != null : !this$orderDate.equals(other$orderDate)) return false;
        final Object this$erpOrder = this.getErpOrder();
        final Object other$erpOrder = other.getErpOrder();
        if (this$erpOrder == null ? other$erpOrder != null : !this$erpOrder.equals(other$erpOrder)) return false;
        final Object this$erpOrderStr = this.getErpOrderStr();
        final Object other$erpOrderStr = other.getErpOrderStr();
        if (this$erpOrderStr == null ? other$erpOrderStr != null : !this$erpOrderStr.equals(other$erpOrderStr))
            return false;
        final Object this$contactName = this.getContactName();
        final Object other$contactName = other.getContactName();
        if (this$contactName == null ? other$contactName != null : !this$contactName.equals(other$contactName))
            return false;
        final Object this$recvDate = this.getRecvDate();
        final Object other$recvDate = other.getRecvDate();
        if (this$recvDate == null ? other$recvDate != null : !this$recvDate.equals(other$recvDate)) return false;
        final Object this$extOrderId = this.getExtOrderId();
        final Object other$extOrderId = other.getExtOrderId();
        if (this$extOrderId == null ? other$extOrderId != null : !this$extOrderId.equals(other$extOrderId))
            return false;
        // Long.equals is true only for another Long with the same value; both skuId sides are
        // declared Long, so matching ids compare equal.
        final Object this$skuId = this.getSkuId();
        final Object other$skuId = other.getSkuId();
        if (this$skuId == null ? other$skuId != null : !this$skuId.equals(other$skuId)) return false;
        final Object this$skuName = this.getSkuName();
        final Object other$skuName = other.getSkuName();
        if (this$skuName == null ? other$skuName != null : !this$skuName.equals(other$skuName)) return false;
        final Object this$taxCatCode = this.getTaxCatCode();
        final Object other$taxCatCode = other.getTaxCatCode();
        if (this$taxCatCode == null ? other$taxCatCode != null : !this$taxCatCode.equals(other$taxCatCode))
            return false;
        final Object this$saleUnitPrice = this.getSaleUnitPrice();
        final Object other$saleUnitPrice = other.getSaleUnitPrice();
        if (this$saleUnitPrice == null ? other$saleUnitPrice != null : !this$saleUnitPrice.equals(other$saleUnitPrice))
            return false;
        final Object this$quantity = this.getQuantity();
        final Object other$quantity = other.getQuantity();
        if (this$quantity == null ? other$quantity != null : !this$quantity.equals(other$quantity)) return false;
        final Object this$amount = this.getAmount();
        final Object other$amount = other.getAmount();
        if (this$amount == null ? other$amount != null : !this$amount.equals(other$amount)) return false;
        final Object this$unitName = this.getUnitName();
        final Object other$unitName = other.getUnitName();
        if (this$unitName == null ? other$unitName != null : !this$unitName.equals(other$unitName)) return false;
        final Object this$taxRate = this.getTaxRate();
        final Object other$taxRate = other.getTaxRate();
        if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
        final Object this$purchaserOrgName = this.getPurchaserOrgName();
        final Object other$purchaserOrgName = other.getPurchaserOrgName();
        if (this$purchaserOrgName == null ? other$purchaserOrgName != null : !this$purchaserOrgName.equals(other$purchaserOrgName))
            return false;
        final Object this$purchaserName = this.getPurchaserName();
        final Object other$purchaserName = other.getPurchaserName();
        if (this$purchaserName == null ? other$purchaserName != null : !this$purchaserName.equals(other$purchaserName))
            return false;
        final Object this$invoceName = this.getInvoceName();
        final Object other$invoceName = other.getInvoceName();
        if (this$invoceName == null ? other$invoceName != null : !this$invoceName.equals(other$invoceName))
            return false;
        final Object this$invoiceType = this.getInvoiceType();
        final Object other$invoiceType = other.getInvoiceType();
        if (this$invoiceType == null ? other$invoiceType != null : !this$invoiceType.equals(other$invoiceType))
            return false;
        final Object this$invoiceTypeStr = this.getInvoiceTypeStr();
        final Object other$invoiceTypeStr = other.getInvoiceTypeStr();
        if (this$invoiceTypeStr == null ? other$invoiceTypeStr != null : !this$invoiceTypeStr.equals(other$invoiceTypeStr))
            return false;
        final Object this$taxNo = this.getTaxNo();
        final Object other$taxNo = other.getTaxNo();
        if (this$taxNo == null ? other$taxNo != null : !this$taxNo.equals(other$taxNo)) return false;
        final Object this$addr = this.getAddr();
        final Object other$addr = other.getAddr();
        if (this$addr == null ? other$addr != null : !this$addr.equals(other$addr)) return false;
        final Object this$phone = this.getPhone();
        final Object other$phone = other.getPhone();
        if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone)) return false;
        final Object this$bankName = this.getBankName();
        final Object other$bankName = other.getBankName();
        if (this$bankName == null ? other$bankName != null : !this$bankName.equals(other$bankName)) return false;
        final Object this$bankAcctNo = this.getBankAcctNo();
        final Object other$bankAcctNo = other.getBankAcctNo();
        if (this$bankAcctNo == null ? other$bankAcctNo != null : !this$bankAcctNo.equals(other$bankAcctNo))
            return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$mobile = this.getMobile();
        final Object other$mobile = other.getMobile();
        if (this$mobile == null ? other$mobile != null : !this$mobile.equals(other$mobile)) return false;
        final Object this$addrDesc = this.getAddrDesc();
        final Object other$addrDesc = other.getAddrDesc();
        if (this$addrDesc == null ? other$addrDesc != null : !this$addrDesc.equals(other$addrDesc)) return false;
        // Reached only when all 36 pairs have passed their checks.
        return true;
    }

    /**
     * Accepts this class and any subclass. It is called from equals on the other object, so the
     * other side's override decides whether the match may proceed.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof QryZmBillApplyInfoExportRspBO;
    }

    /**
     * Folds the same 36 fields, in the same order as equals, into one int, so objects that equals
     * treats as equal always get the same hash. Base-class state is left out here too, matching
     * equals.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash. Worked example
        // with the first two fields null: 1 × 59 + 43 = 102, then 102 × 59 + 43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $applyNo = this.getApplyNo();
        // A null field adds the fixed value 43 instead of calling hashCode, so a null does not
        // throw, and it hashes differently from a value whose hash is zero.
        result = result * PRIME + ($applyNo == null ? 43 : $applyNo.hashCode());
        final Object $subUserName = this.getSubUserName();
        result = result * PRIME + ($subUserName == null ? 43 : $subUserName.hashCode());
        final Object $purchaseName = this.getPurchaseName();
        result = result * PRIME + ($purchaseName == null ? 43 : $purchaseName.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $amt = this.getAmt();
        // BigDecimal.hashCode also depends on scale, which matches equals: 10.0 and 10.00 usually
        // land on different hashes, just as they compare unequal.
        result = result * PRIME + ($amt == null ? 43 : $amt.hashCode());
        final Object $applyDate = this.getApplyDate();
        result = result * PRIME + ($applyDate == null ? 43 : $applyDate.hashCode());
        final Object $billStatus = this.getBillStatus();
        result = result * PRIME + ($billStatus == null ? 43 : $billStatus.hashCode());
        final Object $billStatusStr = this.getBillStatusStr();
        result = result * PRIME + ($billStatusStr == null ? 43 : $billStatusStr.hashCode());
        final Object $saleOrderCode = this.getSaleOrderCode();
        result = result * PRIME + ($saleOrderCode == null ? 43 : $saleOrderCode.hashCode());
        final Object $orderDate = this.getOrderDate();
        result = result * PRIME + ($orderDate == null ? 43 : $orderDate.hashCode());
        final Object $erpOrder = this.getErpOrder();
        result = result * PRIME + ($erpOrder == null ? 43 : $erpOrder.hashCode());
        final Object $erpOrderStr = this.getErpOrderStr();
        result = result * PRIME + ($erpOrderStr == null ? 43 : $erpOrderStr.hashCode());
        final Object $contactName = this.getContactName();
        result = result * PRIME + ($contactName == null ? 43 : $contactName.hashCode());
        final Object $recvDate = this.getRecvDate();
        result = result * PRIME + ($recvDate == null ? 43 : $recvDate.hashCode());
        final Object $extOrderId = this.getExtOrderId();
        result = result * PRIME + ($extOrderId == null ? 43 : $extOrderId.hashCode());
        final Object $skuId = this.getSkuId();
        result = result * PRIME + ($skuId == null ? 43 : $skuId.hashCode());
        final Object $skuName = this.getSkuName();
        result = result * PRIME + ($skuName == null ? 43 : $skuName.hashCode());
        final Object $taxCatCode = this.getTaxCatCode();
        result = result * PRIME + ($taxCatCode == null ? 43 : $taxCatCode.hashCode());
        final Object $saleUnitPrice = this.getSaleUnitPrice();
        result = result * PRIME + ($saleUnitPrice == null ? 43 : $saleUnitPrice.hashCode());
        final Object $quantity = this.getQuantity();
        result = result * PRIME + ($quantity == null ? 43 : $quantity.hashCode());
        final Object $amount = this.getAmount();
        result = result * PRIME + ($amount == null ? 43 : $amount.hashCode());
        final Object $unitName = this.getUnitName();
        result = result * PRIME + ($unitName == null ? 43 : $unitName.hashCode());
        final Object $taxRate = this.getTaxRate();
        result = result * PRIME + ($taxRate == null ? 43 : $taxRate.hashCode());
        final Object $purchaserOrgName = this.getPurchaserOrgName();
        result = result * PRIME + ($purchaserOrgName == null ? 43 : $purchaserOrgName.hashCode());
        final Object $purchaserName = this.getPurchaserName();
        result = result * PRIME + ($purchaserName == null ? 43 : $purchaserName.hashCode());
        final Object $invoceName = this.getInvoceName();
        result = result * PRIME + ($invoceName == null ? 43 : $invoceName.hashCode());
        final Object $invoiceType = this.getInvoiceType();
        result = result * PRIME + ($invoiceType == null ? 43 : $invoiceType.hashCode());
        final Object $invoiceTypeStr = this.getInvoiceTypeStr();
        result = result * PRIME + ($invoiceTypeStr == null ? 43 : $invoiceTypeStr.hashCode());
        final Object $taxNo = this.getTaxNo();
        result = result * PRIME + ($taxNo == null ? 43 : $taxNo.hashCode());
        final Object $addr = this.getAddr();
        result = result * PRIME + ($addr == null ? 43 : $addr.hashCode());
        final Object $phone = this.getPhone();
        result = result * PRIME + ($phone == null ? 43 : $phone.hashCode());
        final Object $bankName = this.getBankName();
        result = result * PRIME + ($bankName == null ? 43 : $bankName.hashCode());
        final Object $bankAcctNo = this.getBankAcctNo();
        result = result * PRIME + ($bankAcctNo == null ? 43 : $bankAcctNo.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $mobile = this.getMobile();
        result = result * PRIME + ($mobile == null ? 43 : $mobile.hashCode());
        final Object $addrDesc = this.getAddrDesc();
        result = result * PRIME + ($addrDesc == null ? 43 : $addrDesc.hashCode());
        // The multiply-and-add steps overflow int silently and wrap around, so the result can be
        // negative. That is harmless for hashing, because only consistency with equals matters.
        return result;
    }

    /**
     * Lists every field as name=value in declared order inside the class name's parentheses. The
     * bank, phone and tax-number fields are printed in full, which is worth knowing before this
     * string is written to logs.
     */
    @Override
    public String toString() {
        // String concatenation prints a null field as the text null. Each Date prints through
        // Date.toString in the JVM's default time zone, and each BigDecimal through
        // BigDecimal.toString, which may use exponent notation for some scales.
        return "QryZmBillApplyInfoExportRspBO(applyNo=" + this.getApplyNo() + ", subUserName=" + this.getSubUserName() + ", purchaseName=" + this.getPurchaseName() + ", supplierName=" + this.getSupplierName() + ", amt=" + this.getAmt() + ", applyDate=" + this.getApplyDate() + ", billStatus=" + this.getBillStatus() + ", billStatusStr=" + this.getBillStatusStr() + ", saleOrderCode=" + this.getSaleOrderCode() + ", orderDate=" + this.getOrderDate() + ", erpOrder=" + this.getErpOrder() + ", erpOrderStr=" + this.getErpOrderStr() + ", contactName=" + this.getContactName() + ", recvDate=" + this.getRecvDate() + ", extOrderId=" + this.getExtOrderId() + ", skuId=" + this.getSkuId() + ", skuName=" + this.getSkuName() + ", taxCatCode=" + this.getTaxCatCode() + ", saleUnitPrice=" + this.getSaleUnitPrice() + ", quantity=" + this.getQuantity() + ", amount=" + this.getAmount() + ", unitName=" + this.getUnitName() + ", taxRate=" + this.getTaxRate() + ", purchaserOrgName=" + this.getPurchaserOrgName() + ", purchaserName=" + this.getPurchaserName() + ", invoceName=" + this.getInvoceName() + ", invoiceType=" + this.getInvoiceType() + ", invoiceTypeStr=" + this.getInvoiceTypeStr() + ", taxNo=" + this.getTaxNo() + ", addr=" + this.getAddr() + ", phone=" + this.getPhone() + ", bankName=" + this.getBankName() + ", bankAcctNo=" + this.getBankAcctNo() + ", name=" + this.getName() + ", mobile=" + this.getMobile() + ", addrDesc=" + this.getAddrDesc() + ")";
    }
}
