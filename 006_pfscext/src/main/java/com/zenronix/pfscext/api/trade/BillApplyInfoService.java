package com.zenronix.pfscext.api.trade;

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
 * 开票申请单服务
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BillApplyInfoService {
    /**
     * 新增开票申请单
     */
    PfscExtRspBaseBO addBillApplyInfo(AddBillApplyInfoReqBO reqBO);

    /**
     * 查询已开票申请单列表
     */
    PfscExtRspPageBaseBO<BillApplyInfoRspBO> qryBillApplyInfoList(BillApplyInfoReqBO reqBO);

    /**
     * 查询已开票申请单详情
     */
    BillApplyInfoRspBO qryBillApplyInfoDetail(BillApplyInfoReqBO reqBO);
/**
     * 取消开票申请单
     */
    PfscExtRspBaseBO cancelBillApplyInfoStatus(BillApplyInfoReqBO reqBO);
    
    /**
     * 发票校验
     */
    BusiApplyInvoiceVerifyRspBO invoiceVerify(BusiApplyInvoiceVerifyReqBO reqBO);
}
