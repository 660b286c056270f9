/*
 * Validates a batch of invoice notifications before a check-and-sign step, without changing any
 * data. Each listed notification number is loaded by primary key in turn. The first one that is
 * missing, has an unrecognised invoice status or is not in the HAS_MAKE state aborts the whole
 * batch with a business exception. Only when every number passes is a response with code 0000
 * returned.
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 开票通知单批量核对签收校验服务
 **/
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCheckSignService")
public class BusiCheckSignServiceImpl implements BusiCheckSignService {

    private static final Logger logger = LoggerFactory.getLogger(BusiCheckSignServiceImpl.class);
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Override
    @PostMapping("query")
    public PfscExtRspBaseBO query(@RequestBody BusiCheckSignServiceReqBO reqBO) {

        // The guard skips building the concatenated message when debug logging is off.
        if(logger.isDebugEnabled()){
            logger.debug("开票通知单批量核对签收校验服务入参："+reqBO);
        }
        List<String> notificationNos = reqBO.getNotificationNos();
        if (CollectionUtils.isEmpty(notificationNos)) {
            throw new PfscExtBusinessException("0001","请勾选");
        }
        for (String notificationNo : notificationNos) {
            BillNotificationInfo bill = billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
            if (null == bill) {
                throw new PfscExtBusinessException("0001","开票通知单" +notificationNo + "不存在");
            }else {
                NotificationInvoiceStatus nowSta = NotificationInvoiceStatus.getInstance(bill.getInvoiceStatus());
                // A null result from getInstance is reported as an invalid status value, which is
                // kept apart from a valid status that is merely the wrong one.
                if (null == nowSta) {
                    throw new PfscExtBusinessException("0001","开票通知单" +notificationNo + "无效的发票状态值");
                }
                // Comparing by reference works because each enum constant is a single instance.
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
