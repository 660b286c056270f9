/*
 * Declares two remote queries over the same bill and order criteria. One returns a paged list of
 * combined bill and order records, and the other returns only a count result for those bills.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoReqBO;
import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoRspBO;
import com.zenronix.pfscext.api.zm.bo.BillInfoNumRsoBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV",version ="1.0.0",invokeTypes = ServiceInvokeType.Dubbo)
public interface NewQueryZmBillInfoService {
    /**
     * 账单接口
     * @param reqBo
     * @return
     */
    PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> queryZmBillInfo (BillInfoAndOrderInfoReqBO reqBo);

    //提供账单条数
    BillInfoNumRsoBO queryZmBillNum (BillInfoAndOrderInfoReqBO  reqBo);
}
