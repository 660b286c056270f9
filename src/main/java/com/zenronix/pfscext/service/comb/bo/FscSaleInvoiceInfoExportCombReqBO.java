/*
 * Carries an apply number, a purchase number and a detail flag as the input of the sale invoice
 * info export request, on top of the shared request base. equals and hashCode combine the base
 * class's result with these three fields in the same order, while toString prints only the three
 * fields.
 */
package com.zenronix.pfscext.service.comb.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * 商城账期销售开票信息Excel产生Comb受理接口-入参
 **/
public class FscSaleInvoiceInfoExportCombReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -4340357550570439293L;
    /**
     * 申请单号
     */
    private String applyNo;

    /**
     * 订单号
     */
    private String purchaseNo;

    /**
     * 是否为详情
     */
    private String detailFlag;

    /**
     * After the identity, type, reverse canEqual and base-class checks, applyNo and purchaseNo are
     * compared in labelled blocks that break out on a match, and the detailFlag comparison decides
     * the final result.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FscSaleInvoiceInfoExportCombReqBO)) {
            return false;
        }
        final FscSaleInvoiceInfoExportCombReqBO other = (FscSaleInvoiceInfoExportCombReqBO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final Object this$applyNo = this.getApplyNo();
        final Object other$applyNo = other.getApplyNo();
        applyNoCheck:
        {
            if (this$applyNo == null) {
                if (other$applyNo == null) {
                    break applyNoCheck;
                }
            } else if (this$applyNo.equals(other$applyNo)) {
                break applyNoCheck;
            }
            return false;
        }
        final Object this$purchaseNo = this.getPurchaseNo();
        final Object other$purchaseNo = other.getPurchaseNo();
        purchaseNoCheck:
        {
            if (this$purchaseNo == null) {
                if (other$purchaseNo == null) {
                    break purchaseNoCheck;
                }
            } else if (this$purchaseNo.equals(other$purchaseNo)) {
                break purchaseNoCheck;
            }
            return false;
        }
        final Object this$detailFlag = this.getDetailFlag();
        final Object other$detailFlag = other.getDetailFlag();
        // Strings compare by exact content, so two flags differing only in letter case do not
        // match, and null matches only null.
        if (this$detailFlag == null) {
            if (other$detailFlag == null) {
                return true;
            }
        } else if (this$detailFlag.equals(other$detailFlag)) {
            return true;
        }
        return false;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscSaleInvoiceInfoExportCombReqBO;
    }

    /**
     * Each of the three fields multiplies the running result by 59 and adds its hash, or 43 when
     * it is null; with a base hash of 1 and all three null the result goes 102, then 6061, then
     * 6061*59+43=357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $applyNo = this.getApplyNo();
        result = result * 59 + (($applyNo == null) ? 43 : $applyNo.hashCode());
        final Object $purchaseNo = this.getPurchaseNo();
        result = result * 59 + (($purchaseNo == null) ? 43 : $purchaseNo.hashCode());
        final Object $detailFlag = this.getDetailFlag();
        result = result * 59 + (($detailFlag == null) ? 43 : $detailFlag.hashCode());
        return result;
    }

    public String getApplyNo() {
        return this.applyNo;
    }

    public String getPurchaseNo() {
        return this.purchaseNo;
    }

    public String getDetailFlag() {
        return this.detailFlag;
    }

    public void setApplyNo(final String applyNo) {
        this.applyNo = applyNo;
    }

    public void setPurchaseNo(final String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    /**
     * Stored as given; no check limits which strings are accepted here.
     */
    public void setDetailFlag(final String detailFlag) {
        this.detailFlag = detailFlag;
    }

    /**
     * Base class fields are left out, so two objects that print the same can still differ under
     * equals.
     */
    @Override
    public String toString() {
        return "FscSaleInvoiceInfoExportCombReqBO(applyNo=" + this.getApplyNo() + ", purchaseNo=" + this.getPurchaseNo() + ", detailFlag=" + this.getDetailFlag() + ")";
    }
}
