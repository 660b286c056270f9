/*
 * Holds one invoice line item for verification against order data: order numbers, item details,
 * tax-inclusive and tax-exclusive amounts and unit prices, invoice code, number and date,
 * electronic invoice file data, and a match flag with its text. It is a mutable bean with one
 * getter and one setter per field and no validation, so any field may be null. Setting the match
 * flag also fills in the match description, and the two stay consistent unless the description is
 * set directly afterwards. An instance can point to another of the same type through joiner, and
 * both toString and Java serialization follow that link.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field type here (String, Long, Integer, BigDecimal, Date and this class itself) is
 * Serializable, so an instance serializes together with its whole joiner chain.
 */
public class InvoiceVeriySamp implements Serializable {
    /**
     * A fixed serial version lets previously serialized instances still be read after the class is
     * recompiled. Removing fields or changing their types can still break reading old data.
     */
    private static final long serialVersionUID = -7276871654616939248L;
    /**
     * Unlike the other fields, this one has no domain comment. Nothing in this class assigns or
     * checks it.
     */
    private Long seq;

    /**
     * 订单号
     */
    private String orderId;

    /**
     * 采购订单号
     */
    private String purchaseOrderCode;

    /**
     * 销售订单号
     */
    private String saleOrderCode;

    /**
     * 行号
     */
    private Long itemNo;

    /**
     * 商品名称
     */
    private String itemName;
    /**
     * 规格
     */
    private String spec;

    /**
     * 单位
     */
    private String unitName;

    /**
     * 数量
     */
    private String quantity;

    /**
     * 发票金额（含税）
     */
    private BigDecimal amount;

    /**
     * 不含税金额
     */
    private BigDecimal untaxAmt;


    /**
     * 发票代码
     */
    private String invoiceCode;

    /**
     * 发票号码
     */
    private String invoiceNo;

    /**
     * 税率
     */
    private BigDecimal taxRate;

    /**
     * 税额
     */
    private BigDecimal taxAmt;

    /**
     * 含税单价
     */
    private BigDecimal priceIntax;

    /**
     * 不含税单价
     */
    private BigDecimal priceUntax;

    /**
     * 是否匹配 0不匹配 1匹配
     */
    private Integer matching;

    /**
     * 发票验真匹配描述
     */
    private String verifyResultDescr;

    /**
     * 调整后不含税金额
     */
    private BigDecimal untaxAmtAdjust;

    /**
     * A link to one other line of the same type, with no domain comment of its own. It is null
     * unless setJoiner is called, and because it holds a reference, changes made through getJoiner
     * show up in both places.
     */
    private InvoiceVeriySamp joiner;
    /**
     * 开票日期
     */
    private Date invoiceDate;

    /**
     * 电子发票URL地址
     */
    private String electronicInvoiceUrl;

    /**
     * 电子发票文件名称
     */
    private String electronicInvoiceName;

    /**
     * 税收分类编码
     */
    private String taxClassCode;

    /**
     * 发票种类
     */
    private String taxId;

    /**
     * 规格型号
     */
    private String specModel;

    /**
     * 规格型号图号
     */
    private String specModelFigureNo;

    public String getSaleOrderCode() {
        return saleOrderCode;
    }

    public void setSaleOrderCode(String saleOrderCode) {
        this.saleOrderCode = saleOrderCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public Long getItemNo() {
        return itemNo;
    }

    public String getItemName() {
        return itemName;
    }

    public String getUnitName() {
        return unitName;
    }

    /**
     * Quantity is kept as text, not as a number, so arithmetic with the BigDecimal amounts and
     * prices needs a parse first, and a non-numeric value is not rejected here.
     */
    public String getQuantity() {
        return quantity;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public BigDecimal getTaxAmt() {
        return taxAmt;
    }

    public BigDecimal getPriceIntax() {
        return priceIntax;
    }

    public BigDecimal getPriceUntax() {
        return priceUntax;
    }

    public Integer getMatching() {
        return matching;
    }

    public String getVerifyResultDescr() {
        return verifyResultDescr;
    }

    /**
     * The parameter is named orderNo, but the value is stored in orderId, which getOrderId
     * returns.
     */
    public void setOrderId(String orderNo) {
        this.orderId = orderNo;
    }

    public void setItemNo(Long itemNo) {
        this.itemNo = itemNo;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public void setTaxAmt(BigDecimal taxAmt) {
        this.taxAmt = taxAmt;
    }

    public void setPriceIntax(BigDecimal priceIntax) {
        this.priceIntax = priceIntax;
    }

    public void setPriceUntax(BigDecimal priceUntax) {
        this.priceUntax = priceUntax;
    }

    /**
     * The flag is stored first. The description is then derived from it, so a caller only needs to
     * set the flag.
     */
    public void setMatching(Integer matching) {
        this.matching = matching;
        // Comparing with Integer.valueOf(1).equals avoids unboxing, so passing null cannot throw.
        // For example, setMatching(1) stores 1 and sets the description to "匹配".
        if (Integer.valueOf(1).equals(matching)) {
            setVerifyResultDescr("匹配");
        } else if (Integer.valueOf(0).equals(matching)) {
            setVerifyResultDescr("不匹配");
        }
    }

    /**
     * Calling this after setMatching replaces the derived text. Calling setMatching with 0 or 1
     * afterwards overwrites it again, so the last call wins.
     */
    public void setVerifyResultDescr(String verifyResultDescr) {
        this.verifyResultDescr = verifyResultDescr;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public BigDecimal getUntaxAmt() {
        return untaxAmt;
    }

    public void setUntaxAmt(BigDecimal untaxAmt) {
        this.untaxAmt = untaxAmt;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public InvoiceVeriySamp getJoiner() {
        return joiner;
    }

    /**
     * The reference is stored as given and no copy is made. Nothing prevents linking an instance
     * to itself or forming a loop.
     */
    public void setJoiner(InvoiceVeriySamp joiner) {
        this.joiner = joiner;
    }

    public BigDecimal getUntaxAmtAdjust() {
        return untaxAmtAdjust;
    }

    public void setUntaxAmtAdjust(BigDecimal untaxAmtAdjust) {
        this.untaxAmtAdjust = untaxAmtAdjust;
    }

    public Long getSeq() {
        return seq;
    }

    public void setSeq(Long seq) {
        this.seq = seq;
    }

    public String getPurchaseOrderCode() {
        return purchaseOrderCode;
    }

    public void setPurchaseOrderCode(String purchaseOrderCode) {
        this.purchaseOrderCode = purchaseOrderCode;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getElectronicInvoiceUrl() {
        return electronicInvoiceUrl;
    }

    public void setElectronicInvoiceUrl(String electronicInvoiceUrl) {
        this.electronicInvoiceUrl = electronicInvoiceUrl;
    }

    public String getElectronicInvoiceName() {
        return electronicInvoiceName;
    }

    public void setElectronicInvoiceName(String electronicInvoiceName) {
        this.electronicInvoiceName = electronicInvoiceName;
    }

    public String getTaxClassCode() {
        return taxClassCode;
    }

    public void setTaxClassCode(String taxClassCode) {
        this.taxClassCode = taxClassCode;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    /**
     * Builds a one-line dump of the fields, with the string fields wrapped in single quotes and
     * null fields printed as null.
     */
    @Override
    public String toString() {
        // The joiner is printed by calling its own toString, so a chain of linked lines comes out
        // nested, one level for each link. taxClassCode, taxId, specModel and specModelFigureNo
        // are not included in the output.
        return "InvoiceVeriySamp{" +
                "seq=" + seq +
                ", orderId='" + orderId + '\'' +
                ", purchaseOrderCode='" + purchaseOrderCode + '\'' +
                ", saleOrderCode='" + saleOrderCode + '\'' +
                ", itemNo=" + itemNo +
                ", itemName='" + itemName + '\'' +
                ", spec='" + spec + '\'' +
                ", unitName='" + unitName + '\'' +
                ", quantity='" + quantity + '\'' +
                ", amount=" + amount +
                ", untaxAmt=" + untaxAmt +
                ", invoiceCode='" + invoiceCode + '\'' +
                ", invoiceNo='" + invoiceNo + '\'' +
                ", taxRate=" + taxRate +
                ", taxAmt=" + taxAmt +
                ", priceIntax=" + priceIntax +
                ", priceUntax=" + priceUntax +
                ", matching=" + matching +
                ", verifyResultDescr='" + verifyResultDescr + '\'' +
                ", untaxAmtAdjust=" + untaxAmtAdjust +
                ", joiner=" + joiner +
                ", invoiceDate=" + invoiceDate +
                ", electronicInvoiceUrl='" + electronicInvoiceUrl + '\'' +
                ", electronicInvoiceName='" + electronicInvoiceName + '\'' +
                '}';
    }

    public String getSpecModel() {
        return specModel;
    }

    public void setSpecModel(String specModel) {
        this.specModel = specModel;
    }

    public String getSpecModelFigureNo() {
        return specModelFigureNo;
    }

    public void setSpecModelFigureNo(String specModelFigureNo) {
        this.specModelFigureNo = specModelFigureNo;
    }
}
