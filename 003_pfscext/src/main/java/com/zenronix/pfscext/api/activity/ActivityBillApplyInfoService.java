/*
 * Declares the remote contract for payment request (请款单) records: creating one, listing them page
 * by page, fetching one in detail and cancelling one, plus an invoice check and an invoice
 * application submission. The list and detail calls take the same BillApplyInfoReqBO. The list is
 * wrapped in PfscExtRspPageBaseBO<BillApplyInfoRspBO>, while the detail returns a bare
 * BillApplyInfoRspBO. Create and cancel answer only with the shared PfscExtRspBaseBO. The two
 * invoice operations use their own request and response types from the trade and busi packages
 * rather than the bill-apply types.
 */
package com.zenronix.pfscext.api.activity;

import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.trade.bo.BillApplyInfoReqBO;
import com.zenronix.pfscext.api.trade.bo.BillApplyInfoRspBO;
import com.zenronix.pfscext.api.trade.bo.BusiApplyInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.trade.bo.BusiApplyInvoiceVerifyRspBO;
import com.zenronix.pfscext.api.zm.bo.AddBillApplyInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Marks the interface as an HSF-invoked service at version 1.0.0 in group FSC_GROUP_DEV.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface ActivityBillApplyInfoService {

    /**
     * 新增请款单信息
     * @param addBillApplyInfoReqBO
     * @return
     */
    PfscExtRspBaseBO addBillApplyInfo(AddBillApplyInfoReqBO addBillApplyInfoReqBO);

    /**
     * 请款单查询列表
     * @param billApplyInfoReqBO
     * @return
     */
    PfscExtRspPageBaseBO<BillApplyInfoRspBO> qryBillApplyInfoList(BillApplyInfoReqBO billApplyInfoReqBO);

    /**
     * 请款单查询详情
     * @param billApplyInfoReqBO
     * @return
     */
    BillApplyInfoRspBO qryBillApplyInfoDetail(BillApplyInfoReqBO billApplyInfoReqBO);

    /**
     * 取消请款
     * @param billApplyInfoReqBO
     * @return
     */
    PfscExtRspBaseBO cancelBillApplyInfoStatus(BillApplyInfoReqBO billApplyInfoReqBO);

    /**
     * @Description 发票校验
     * @return BusiApplyInvoiceVerifyRspBO
     * @param: busiApplyInvoiceVerifyReqBO
     */
    public BusiApplyInvoiceVerifyRspBO invoiceVerify(BusiApplyInvoiceVerifyReqBO busiApplyInvoiceVerifyReqBO);

    /**
     * 发票申请提交ESSC和ERP
     * @param queryPayPurchaseOrderInfoReqBO
     * @return
     */
    BusiReconcilitionRspBO invoiceApplySponsor(QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO);
}
