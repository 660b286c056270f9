package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.SelectProjectNameBySubAcctReqBO;
import com.zenronix.pfscext.api.busi.bo.SelectProjectNameBySubAcctRspBO;

/**
 * 按子账户查询项目名称服务
 */
public interface SelectProjectNameBySubAcctBusiService {

    /**
     * 按子账户查询项目名称
     */
    SelectProjectNameBySubAcctRspBO select(SelectProjectNameBySubAcctReqBO reqBO);
}
