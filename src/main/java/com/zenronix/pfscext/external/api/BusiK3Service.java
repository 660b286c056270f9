/*
 * Declares two queries and two void read-status updates. Paybill sync data and purchase payable
 * details are each fetched by their own query. Each kind has a matching update that reports it
 * back as read. The updates return nothing, so callers get no result to check.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.QryPurPayableDetailReqBO;
import com.zenronix.pfscext.external.api.bo.QryPurPayableDetailRspBO;
import com.zenronix.pfscext.external.api.bo.QryTSyncPaybillReqBO;
import com.zenronix.pfscext.external.api.bo.QryTSyncPaybillRspBO;
import com.zenronix.pfscext.external.api.bo.UpPayableDetailReqBO;
import com.zenronix.pfscext.external.api.bo.UpPaybillInfoReqBO;

public interface BusiK3Service {

    /**
     * 获取金蝶订单信息
     * @param qryTSyncPaybillReqBO
     * @return
     */
    QryTSyncPaybillRspBO getTSyncPaybillData(QryTSyncPaybillReqBO qryTSyncPaybillReqBO);

    /**
     * 查询金蝶订单回告付款单信息
     * @param qryPurPayableDetailReqBO
     * @return
     */
    QryPurPayableDetailRspBO getPurPayableDetailData(QryPurPayableDetailReqBO qryPurPayableDetailReqBO);

    /**
     * 回告订单
     * @param upPaybillInfoReqBO
     */
    void updatePaybillReadStatus(UpPaybillInfoReqBO upPaybillInfoReqBO);

    /**
     * 回告付款信息
     * @param upPayableDetailReqBO
     */
    void updatePayableDetailReadStatus(UpPayableDetailReqBO upPayableDetailReqBO);

}
