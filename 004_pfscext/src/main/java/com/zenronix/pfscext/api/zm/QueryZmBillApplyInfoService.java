package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoRspBO;

/**
 * 合约PFSC查询开票申请信息表（未对账）
 *
 */
public interface QueryZmBillApplyInfoService {
    /**
     * 查询列表
     * @param busiQueryBillApplyInfoReqBO 请求对象
     * @return 响应对象
     */
    public BusiQueryBillApplyInfoRspBO query(BusiQueryBillApplyInfoReqBO busiQueryBillApplyInfoReqBO);
}
