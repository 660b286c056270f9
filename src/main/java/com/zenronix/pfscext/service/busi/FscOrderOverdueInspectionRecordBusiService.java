package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.FscOrderOverdueInspectionRecordAddBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderOverdueInspectionRecordAddBusiRspBO;

/**
 * 订单逾期检查记录新增服务
 */
public interface FscOrderOverdueInspectionRecordBusiService {

    /**
     * 保存订单逾期检查记录
     * @param fscOrderOverdueInspectionRecordAddBusiReqBO
     * @return
     */
    FscOrderOverdueInspectionRecordAddBusiRspBO dealOrderOverdueInspectionRecordSave(FscOrderOverdueInspectionRecordAddBusiReqBO fscOrderOverdueInspectionRecordAddBusiReqBO);
}
