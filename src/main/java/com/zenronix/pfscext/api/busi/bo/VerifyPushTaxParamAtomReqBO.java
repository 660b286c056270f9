package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * equals and hashCode also compare the inherited request fields, so requests differing only in
 * base fields are unequal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class VerifyPushTaxParamAtomReqBO extends PfscExtReqBaseBO {


    private static final long serialVersionUID = 8089937214700644058L;
    private String applyNo;

    private List<String> applyNoList;

    /**
     * 开票状态：0 提交审核 1 审核过程中 2 通过并提交财务 3 不通过 4 已完结 5 审批通过待领票 6 已领票 7 已出票（领票后）10 废票重开
     */
    private Integer invoiceIssueType=0;

    /**
     * 发票类型 1-增值税专用发票 2-增值税普通发票
     */
    private String invoiceType;

    /**
     * 零税控总额
     */
    private String zeroTaxConfirm;
}
