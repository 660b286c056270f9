package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryPayStatusReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryPayStatusRspBO;
import com.zenronix.pfscext.api.busi.vo.TranDetailVo;

import java.util.List;

/**
 * 查询银行流水返回状态
 */
public interface BusiQryPayStatusService {
    /**
     * 查询银行流水返回状态
     *
     * @param busiQryPayStatusReqBO
     * @return
     */
    BusiQryPayStatusRspBO busiQryAcctStat(BusiQryPayStatusReqBO busiQryPayStatusReqBO);

    /**
     * 根据业务类型和流水查询流水详情
     * @param busiType
     * @param serialNo
     * @return
     */
    List<TranDetailVo> selectByBusiTypeAndServiceNo(String busiType, String serialNo);

}
