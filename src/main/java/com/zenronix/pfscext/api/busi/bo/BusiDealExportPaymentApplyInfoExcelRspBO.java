/*
 * Response for the payment-application Excel export: a title, the application number, one detail
 * object and a list of approval records, plus the inherited base response fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * With callSuper true, equals and hashCode also compare the inherited fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiDealExportPaymentApplyInfoExcelRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -2344471412639461082L;

    //标题
    private String title;

    //付款申请单号
    private String paymentApplyNo;

    // 申请单详情
    private BusiDealExportPaymentApplyInfoExcelInfoBO applyInfo;

    // 审批信息列表
    private List<BusiDealExportPaymentApplyInfoExcelApproveInfoBO> approveInfoList;


}
