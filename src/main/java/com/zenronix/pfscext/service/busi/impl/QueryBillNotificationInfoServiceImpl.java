/*
 * Checks an invoice notification and then removes the invoice information rows linked to it. The
 * notification is looked up by its number and must exist, must come from the source held in
 * SOURCE_DZCS and must be in SUBMITED or HAS_MAKE status. Only then are the linked rows deleted
 * and the notification's fields copied into a 0000 response. Every failed check throws a business
 * exception before the deletion.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.QueryBillNotificationInfoService;
import com.zenronix.pfscext.api.busi.bo.QueryBillNotificationInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillNotificationInfoRspBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QueryBillNotificationInfoServiceImpl implements QueryBillNotificationInfoService {

    private static final Logger logger = LoggerFactory.getLogger(QueryBillNotificationInfoServiceImpl.class);

    private final static String SOURCE_DZCS = "2";//来源：电子超市

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Override
    public QueryBillNotificationInfoRspBO deleteAndqueryBillNotifiInfo(QueryBillNotificationInfoReqBO queryBillNotificationInfoReqBO) {
        QueryBillNotificationInfoRspBO rspBO = new QueryBillNotificationInfoRspBO();
        //1.参数校验
        String notificationNo = queryBillNotificationInfoReqBO.getNotificationNo();
        // Only null is rejected here; an empty string goes on to the lookup.
        if(notificationNo == null){
            throw new PfscExtBusinessException("0001", "开票通知单号不能为空");
        }
        //2.根据开票通知单号查询状态
        logger.debug("根据开票通知单号查询开票通知表");
        BillNotificationInfo selectByPrimaryKey = billNotificationInfoMapper.selectByPrimaryKey(notificationNo);

        // Unknown numbers stop with code 18000 before any deletion.
        if(selectByPrimaryKey == null){
            throw new PfscExtBusinessException("18000", "该发票通知单号不存在");
        }
        //3.判断状态-已提交或者已开票之后可删除
        if(SOURCE_DZCS.equals(selectByPrimaryKey.getSource())){
            // Status is compared against the codes of SUBMITED and HAS_MAKE; any other status is
            // rejected with 18000.
            if(!(selectByPrimaryKey.getInvoiceStatus().equals(NotificationInvoiceStatus.SUBMITED.getCode())
                    || selectByPrimaryKey.getInvoiceStatus().equals(NotificationInvoiceStatus.HAS_MAKE.getCode()))){
                throw new PfscExtBusinessException("18000", "电子超市的状态必须是已提交或已开票!");
            }
            //4.根据通知单号删除发票信息表
            logger.debug("根据开票通知单号删除发票信息表");
            // Deletes by notification number with null as the second argument; the notification
            // record itself is left in place, and the response is built from the copy read before
            // this deletion.
            payInvoiceInfoMapper.deleteByNotificationNo(notificationNo, null);
            //5.生成返回结果
            BeanUtils.copyProperties(selectByPrimaryKey, rspBO);
            rspBO.setRespCode("0000");
            return rspBO;
        } else {
            // Reached when the source differs from the constant, including a null source, because
            // equals is called on the constant.
            throw new PfscExtBusinessException("18000", "开票通知单来源必须是电子超市!");
        }
    }
}
