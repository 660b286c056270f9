/*
 * Checks whether a return registration may be started for one billing notice, and only returns
 * when every check passes. The request and its notification number must be non-null, the notice
 * must exist, its invoice status must equal the HAS_MAKE code, and an after-sale record must be
 * linked to the notice. Each failed check throws PfscExtBusinessException with its own code and
 * message. The checks run in that order, so a missing notice is reported before a wrong status,
 * and the after-sale lookup only runs for invoiced notices.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.RegisterReturnCheckBusiService;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnCheckBusiServiceReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.AfterSaleMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.po.AfterSale;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 发起退票登记校验处理
 * 业务处理实现
 */

@Service
public class RegisterReturnCheckBusiServiceImpl implements RegisterReturnCheckBusiService {

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private AfterSaleMapper afterSaleMapper;

    @Override
    public PfscExtRspBaseBO checkRegReturn(RegisterReturnCheckBusiServiceReqBO registerReturnCheckBusiServiceReqBO) {
        // The response is created up front but only filled and returned once every check below has
        // passed.
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        if(registerReturnCheckBusiServiceReqBO == null){
            throw new PfscExtBusinessException("0001","入参对象不能为空");
        }
        if(registerReturnCheckBusiServiceReqBO.getNotificationNo() == null){
            throw new PfscExtBusinessException("0001","入参开票通知单号[notificatioNo]不能为空");
        }

        //根据开票通知单号(notificationNo)查询对应的开票通知单
        BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(registerReturnCheckBusiServiceReqBO.getNotificationNo());
        if(billNotificationInfo == null){
            throw new PfscExtBusinessException("18001", "未查询到对应的开票通知单记录");
        }
        //如果不为“已开票”状态，则业务处理失败，返回异常业务逻辑信息
        //开票状态不是已开票状态
        if(!NotificationInvoiceStatus.HAS_MAKE.getCode().equals(billNotificationInfo.getInvoiceStatus())){
            // Reached for a null status as well as any other code, because equals is called on the
            // enum's code rather than on the stored status, so a null status cannot raise a
            // NullPointerException.
            throw new PfscExtBusinessException("18003", "开票通知单状态不是已开票");
        }

        //根据开票通知单号(notificationNo)查询对应的订单的售后信息数据
        AfterSale afterSale = afterSaleMapper.selectAfterByNotificationNo(registerReturnCheckBusiServiceReqBO.getNotificationNo());
        // A null result means no after-sale record exists for the notice; it is reported with code
        // 18001, the same code used for a missing notice.
        if(afterSale == null){
            throw new PfscExtBusinessException("18001", "当前开票通知单对应的订单无售后记录，不能发起退票登记");
        }


        // Code 0000 marks success; failures never reach this point because they leave by
        // exception.
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("校验通过");
        return pfscExtRspBaseBO;
    }

}
