/*
 * Sets the paid flag on invoice notifications by issuing one update per listed notification
 * number, each carrying the request's isPay value.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.order.third.intf.constant.BusinessException;
import com.zenronix.pfscext.api.zm.BusiZmUpateIsPayService;
import com.zenronix.pfscext.api.zm.bo.BusiUpateIsPayReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiZmUpateIsPayServiceImpl implements BusiZmUpateIsPayService {
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Override
    public PfscExtRspBaseBO updateIsPay(BusiUpateIsPayReqBO reqBo) {
        // A null request or a null number list is rejected with code 18001. An empty list passes
        // and performs no updates.
        if(reqBo==null){
            throw new BusinessException("18001","入参不能为空");
        }else if(reqBo.getNotificationNos()==null){
            throw new BusinessException("18001","开票通知单号不能为空");
        }
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        for (String notificationNo : reqBo.getNotificationNos()) {
            BillNotificationInfo billNotificationInfo = new BillNotificationInfo();
            billNotificationInfo.setNotificationNo(notificationNo);
            billNotificationInfo.setIsPay(reqBo.getIsPay());
            billNotificationInfoMapper.updateIsPay(billNotificationInfo);
            // This is overwritten with 0000 after the loop, so a completed call always reports
            // 0000.
            pfscExtRspBaseBO.setRespCode("成功");
        }
        pfscExtRspBaseBO.setRespDesc("更新是否付款成功");
        pfscExtRspBaseBO.setRespCode("0000");
        return pfscExtRspBaseBO;
    }
}
