package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.FscActCreditRecordAddBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscActCreditRecordAddBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordPayBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordPayBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordWriteOffFailBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordWriteOffFailBusiRspBO;

/**
 * 信控记录业务服务
 */
public interface FscCreditRecordBusiService {

    /**
     * 信控运营、订单本身记录
     *
     * @param reqBo
     * @return
     */
    FscOrderCreditRecordBusiRspBO dealOrderCreditRecord(FscOrderCreditRecordBusiReqBO reqBo);

    /**
     * 挂起记录 订单核销失败中心生成记录
     *
     * @param reqBo
     * @return
     */
    FscOrderCreditRecordWriteOffFailBusiRspBO dealOrderCreditRecordWriteOffFail(FscOrderCreditRecordWriteOffFailBusiReqBO reqBo);

    /**
     * 活动信控记录业务服务
     *
     * @param reqBo
     * @return
     */
    FscActCreditRecordAddBusiRspBO dealActCreditRecord(FscActCreditRecordAddBusiReqBO reqBo);

    /**
     * 支付阶段被冻结的单子，解锁释放冻结金额
     * @param orderCreditRecordPayBusiReqBO
     * @return
     */
    FscOrderCreditRecordPayBusiRspBO dealOrderCreditRecordPay(FscOrderCreditRecordPayBusiReqBO orderCreditRecordPayBusiReqBO);
}
