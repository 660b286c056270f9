/*
 * Checks a batch of invoice notification numbers before a check-and-sign step, without writing
 * anything. query rejects a null or empty list, then loads each notification by primary key and
 * stops at the first one that is missing, whose invoice status maps to no
 * NotificationInvoiceStatus, or whose status is anything other than HAS_MAKE. Only when every
 * number passes does it return a base response with code 0000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiCheckSignService;
import com.zenronix.pfscext.api.busi.bo.BusiCheckSignServiceReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class BusiCheckSignServiceImpl implements BusiCheckSignService {

    private static final Logger logger = LoggerFactory.getLogger(BusiCheckSignServiceImpl.class);
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Override
    public PfscExtRspBaseBO query(BusiCheckSignServiceReqBO reqBO) {
        if(logger.isDebugEnabled()){
            logger.debug(new StringBuilder("开票通知单批量核对签收校验服务入参：").append(reqBO).toString());
        }
        // reqBO itself is dereferenced here without a null check, so only the list inside it gets
        // the business-error treatment.
        List<String> notificationNos=reqBO.getNotificationNos();
        if(CollectionUtils.isEmpty(notificationNos)){
            throw new PfscExtBusinessException("0001","请勾选");
        }else{
            // Checks stop at the first failure, so a later bad number is reported only once every
            // earlier one has passed.
            for (String notificationNo : notificationNos) {
                BillNotificationInfo bill=billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
                if (bill==null){
                    throw new PfscExtBusinessException("0001",new StringBuilder("开票通知单").append(notificationNo).append("不存在").toString());
                }
                NotificationInvoiceStatus nowSta = NotificationInvoiceStatus.getInstance(bill.getInvoiceStatus());
                if (nowSta==null){
                    throw new PfscExtBusinessException("0001",new StringBuilder("开票通知单").append(notificationNo).append("无效的发票状态值").toString());
                }
                // Enum constants are singletons, so reference comparison is enough to test the
                // status.
                if (NotificationInvoiceStatus.HAS_MAKE != nowSta){
                    throw new PfscExtBusinessException("0001","只有已开票状态的开票通知单才可进行核对签收操作");
                }
            }
        }
        PfscExtRspBaseBO rspBo = new PfscExtRspBaseBO();
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("批量核对签收校验成功");
        return rspBo;
    }
}
