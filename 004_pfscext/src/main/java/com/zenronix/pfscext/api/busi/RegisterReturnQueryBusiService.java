package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.RegisterReturnQueryBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnQueryBusiRspBO;

/**
 * One method covers both query modes listed below through a single request BO.
 */
public interface RegisterReturnQueryBusiService {
    /**
     * 功能：返回单查询
     * 1、根据发票明细单id查询 历史返回单
     * 2、根据返回单list查询 关联关系 （类型不同 -）
     * @param reqBO
     * @return
     */
    public RegisterReturnQueryBusiRspBO qryRegReturnOrder(RegisterReturnQueryBusiReqBO reqBO);
}
