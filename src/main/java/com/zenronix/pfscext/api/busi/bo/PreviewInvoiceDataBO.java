/*
 * Serializable Lombok @Data holder for an invoice preview: company, purchaser, supplier, amounts,
 * voucher and remark, plus a list of audit circulation items.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class PreviewInvoiceDataBO implements Serializable {

    private static final long serialVersionUID = 3560242590113861764L;
    // 公司编码
    private String orgCode;
    // 公司名称
    private String orgName;
    // 采购人员
    private String purchaserName;
    // 采购人员部门
    private String purchaserDeptName;
    // 供应商
    private String supplierName;
    // 合并编号
    private String mergeInvoiceNo;
    // 发票合计金额
    private String totalAmtTax;
    // 发票合计上限金额
    private String totalAmtTaxMax;
    // 凭证号
    private String voucherNo;
    // 说明信息
    private String remark;
    // 审核流水信息
    private List<BusiGetCirculationItemRspBO> auditInfos;
}
