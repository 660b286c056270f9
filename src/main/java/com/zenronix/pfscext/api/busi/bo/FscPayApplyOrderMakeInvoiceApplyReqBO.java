/*
 * Request object for a supplier invoice application that submits several apply orders together. It
 * holds the list of apply-order numbers, the invoice medium, type and class codes, the receiver's
 * phone and email, and optional special-invoice and mailing details. Every field is set through a
 * plain setter with no checks, so the combinations described in the field notes are left to
 * whoever reads the request. equals, hashCode and toString all read the fields through the
 * getters, in the same field order, so the three stay in step when a field is added.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.deal.bo.SaleInvoiceInfoBO;
import com.zenronix.pfscext.api.deal.bo.SaleInvoiceMailInfoBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
* @Description:      供应商开票申请（支持多个申请单一起提交）
*/
public class FscPayApplyOrderMakeInvoiceApplyReqBO extends PfscExtReqBaseBO {

    /**
     * A fixed serialVersionUID keeps the serialized form stable across rebuilds; changing it makes
     * earlier serialized instances fail with InvalidClassException when read back.
     */
    private static final long serialVersionUID = -2513809606339819495L;
    /**
     * 开票申请单ID列表
     */
    private List<String> payNos;
    /**
     * 发票类型 1-纸质发票 2-电子发票
     */
    private String operType ;
    /**
     * 发票类型 0-普票；1-专票
     */
    private String invoiceType ;
    /**
     * 发票分类 1-按单开票；2-按年度开票
     */
    private String invoiceClasses ;
    /**
     * 收票人电话号码
     */
    private String receiveInvoicePhone ;
    /**
     * 收票人邮箱地址
     */
    private String receiveInvoiceEmail ;
    /**
     * 专票信息 operType=1且invoiceType=1时，必须指定
     */
    private SaleInvoiceInfoBO invoiceInfo ;
    /**
     * 邮寄地址信息 operType=1且invoiceType=1时，必须指定
     */
    private SaleInvoiceMailInfoBO mailAddrInfo ;

    /**
     * Every field starts as null; callers fill the request through the setters, and equals,
     * hashCode and toString all accept null fields.
     */
    public FscPayApplyOrderMakeInvoiceApplyReqBO() {
    }

    public List<String> getPayNos() {
        // Returns the stored list itself, not a copy, so adding or removing entries through it
        // changes this request and its hashCode.
        return this.payNos;
    }

    public String getOperType() {
        return this.operType;
    }

    public String getInvoiceType() {
        return this.invoiceType;
    }

    public String getInvoiceClasses() {
        return this.invoiceClasses;
    }

    public String getReceiveInvoicePhone() {
        return this.receiveInvoicePhone;
    }

    public String getReceiveInvoiceEmail() {
        return this.receiveInvoiceEmail;
    }

    public SaleInvoiceInfoBO getInvoiceInfo() {
        return this.invoiceInfo;
    }

    public SaleInvoiceMailInfoBO getMailAddrInfo() {
        return this.mailAddrInfo;
    }

    /**
     * Stores the caller's list reference as given; null and an empty list are both accepted, and
     * equals treats them as different.
     */
    public void setPayNos(final List<String> payNos) {
        this.payNos = payNos;
    }

    public void setOperType(final String operType) {
        this.operType = operType;
    }

    public void setInvoiceType(final String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoiceClasses(final String invoiceClasses) {
        this.invoiceClasses = invoiceClasses;
    }

    public void setReceiveInvoicePhone(final String receiveInvoicePhone) {
        this.receiveInvoicePhone = receiveInvoicePhone;
    }

    public void setReceiveInvoiceEmail(final String receiveInvoiceEmail) {
        this.receiveInvoiceEmail = receiveInvoiceEmail;
    }

    /**
     * Nothing in this class checks that invoiceInfo is present when operType and invoiceType are
     * both "1"; the value is stored as passed, null included.
     */
    public void setInvoiceInfo(final SaleInvoiceInfoBO invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public void setMailAddrInfo(final SaleInvoiceMailInfoBO mailAddrInfo) {
        this.mailAddrInfo = mailAddrInfo;
    }

    /**
     * Compares the eight fields declared here one by one, treating two nulls as equal and null
     * against non-null as different; fields inherited from PfscExtReqBaseBO are not compared,
     * because super.equals is never called.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof FscPayApplyOrderMakeInvoiceApplyReqBO)) {
            return false;
        } else {
            FscPayApplyOrderMakeInvoiceApplyReqBO other = (FscPayApplyOrderMakeInvoiceApplyReqBO)o;
            // Asking the other object's canEqual keeps equals symmetric when a subclass overrides
            // canEqual to refuse instances of this class.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Each labelled block breaks out to the next field when the values match (both
                // null or equal) and falls through to return false otherwise; it is the same test
                // the unlabelled if/else blocks express inline.
                label107: {
                    Object this$payNos = this.getPayNos();
                    Object other$payNos = other.getPayNos();
                    if (this$payNos == null) {
                        if (other$payNos == null) {
                            break label107;
                        }
                    } else if (this$payNos.equals(other$payNos)) {
                        break label107;
                    }

                    return false;
                }

                Object this$operType = this.getOperType();
                Object other$operType = other.getOperType();
                if (this$operType == null) {
                    if (other$operType != null) {
                        return false;
                    }
                } else if (!this$operType.equals(other$operType)) {
                    return false;
                }

                Object this$invoiceType = this.getInvoiceType();
                Object other$invoiceType = other.getInvoiceType();
                if (this$invoiceType == null) {
                    if (other$invoiceType != null) {
                        return false;
                    }
                } else if (!this$invoiceType.equals(other$invoiceType)) {
                    return false;
                }

                label86: {
                    Object this$invoiceClasses = this.getInvoiceClasses();
                    Object other$invoiceClasses = other.getInvoiceClasses();
                    if (this$invoiceClasses == null) {
                        if (other$invoiceClasses == null) {
                            break label86;
                        }
                    } else if (this$invoiceClasses.equals(other$invoiceClasses)) {
                        break label86;
                    }

                    return false;
                }

                Object this$receiveInvoicePhone = this.getReceiveInvoicePhone();
                Object other$receiveInvoicePhone = other.getReceiveInvoicePhone();
                if (this$receiveInvoicePhone == null) {
                    if (other$receiveInvoicePhone != null) {
                        return false;
                    }
                } else if (!this$receiveInvoicePhone.equals(other$receiveInvoicePhone)) {
                    return false;
                }

                Object this$receiveInvoiceEmail = this.getReceiveInvoiceEmail();
                Object other$receiveInvoiceEmail = other.getReceiveInvoiceEmail();
                if (this$receiveInvoiceEmail == null) {
                    if (other$receiveInvoiceEmail != null) {
                        return false;
                    }
                } else if (!this$receiveInvoiceEmail.equals(other$receiveInvoiceEmail)) {
                    return false;
                }

                label65: {
                    Object this$invoiceInfo = this.getInvoiceInfo();
                    Object other$invoiceInfo = other.getInvoiceInfo();
                    if (this$invoiceInfo == null) {
                        if (other$invoiceInfo == null) {
                            break label65;
                        }
                    } else if (this$invoiceInfo.equals(other$invoiceInfo)) {
                        break label65;
                    }

                    return false;
                }

                Object this$mailAddrInfo = this.getMailAddrInfo();
                Object other$mailAddrInfo = other.getMailAddrInfo();
                if (this$mailAddrInfo == null) {
                    if (other$mailAddrInfo != null) {
                        return false;
                    }
                } else if (!this$mailAddrInfo.equals(other$mailAddrInfo)) {
                    return false;
                }

                // Reached only after all eight fields have matched.
                return true;
            }
        }
    }

    /**
     * A subclass that adds state can override this to return false for plain instances of this
     * class, which keeps the check in equals from matching them.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FscPayApplyOrderMakeInvoiceApplyReqBO;
    }

    /**
     * Folds each field's hash into a running value: multiply by 59, then add the field's hash, or
     * 43 when it is null. With every field null, the value starts at 1, becomes 1*59+43 = 102,
     * then 102*59+43 = 6061, and so on through all eight fields.
     */
    public int hashCode() {
        int PRIME = 59;
        byte result = 1;
        Object $payNos = this.getPayNos();
        // The byte seed 1 widens to int here; the 43 for null keeps a null field from hashing the
        // same as one whose hashCode is 0.
        int result1 = result * 59 + ($payNos == null ? 43 : $payNos.hashCode());
        Object $operType = this.getOperType();
        result1 = result1 * 59 + ($operType == null ? 43 : $operType.hashCode());
        Object $invoiceType = this.getInvoiceType();
        result1 = result1 * 59 + ($invoiceType == null ? 43 : $invoiceType.hashCode());
        Object $invoiceClasses = this.getInvoiceClasses();
        result1 = result1 * 59 + ($invoiceClasses == null ? 43 : $invoiceClasses.hashCode());
        Object $receiveInvoicePhone = this.getReceiveInvoicePhone();
        result1 = result1 * 59 + ($receiveInvoicePhone == null ? 43 : $receiveInvoicePhone.hashCode());
        Object $receiveInvoiceEmail = this.getReceiveInvoiceEmail();
        result1 = result1 * 59 + ($receiveInvoiceEmail == null ? 43 : $receiveInvoiceEmail.hashCode());
        Object $invoiceInfo = this.getInvoiceInfo();
        result1 = result1 * 59 + ($invoiceInfo == null ? 43 : $invoiceInfo.hashCode());
        Object $mailAddrInfo = this.getMailAddrInfo();
        result1 = result1 * 59 + ($mailAddrInfo == null ? 43 : $mailAddrInfo.hashCode());
        // The int arithmetic wraps silently on overflow, which is expected for a hash; equal
        // requests still get equal values because every field that equals compares is mixed in.
        return result1;
    }

    public String toString() {
        // Nested BOs print through their own toString and null fields print as "null"; the phone
        // and email values appear in full in the output.
        return "FscPayApplyOrderMakeInvoiceApplyReqBO(payNos=" + this.getPayNos() + ", operType=" + this.getOperType() + ", invoiceType=" + this.getInvoiceType() + ", invoiceClasses=" + this.getInvoiceClasses() + ", receiveInvoicePhone=" + this.getReceiveInvoicePhone() + ", receiveInvoiceEmail=" + this.getReceiveInvoiceEmail() + ", invoiceInfo=" + this.getInvoiceInfo() + ", mailAddrInfo=" + this.getMailAddrInfo() + ")";
    }
}
