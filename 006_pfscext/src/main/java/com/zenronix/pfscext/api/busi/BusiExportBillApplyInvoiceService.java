package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.vo.BusiQueryDetailBillApplyInfoInvoiceInfoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 收益详情发票匹配导出<br>
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiExportBillApplyInvoiceService {
    /**
     * 收益详情发票匹配导出<br>
     */
    PfscExtRspPageBaseBO<BusiQueryDetailBillApplyInfoInvoiceInfoVO> execExport(BusiQueryBillApplyInfoDlzqReqBO reqBO);

}
