/*
 * A scheduled job exposed as an HTTP POST endpoint loads bill notifications that are in submitted
 * invoice status and come from the electric market source. For each one it asks the business
 * invoice service to fetch the invoice, one notification number per call, and tallies each outcome
 * as a success or a failure. The tallies are only logged, and the returned response object is
 * created empty, with no fields set on it in this code.
 */
package com.zenronix.pfscext.service.comb.impl;

import com.zenronix.pfscext.api.busi.BusiGetInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceRspBO;
import com.zenronix.pfscext.api.comb.FscTimedTaskGetInvoiceCombService;
import com.zenronix.pfscext.api.comb.bo.FscTimedTaskGetInvoiceServiceCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscTimedTaskGetInvoiceServiceCombRspBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.comb.FscTimedTaskGetInvoiceCombService")
public class FscTimedTaskGetInvoiceCombServiceImpl  implements FscTimedTaskGetInvoiceCombService {

    private final Logger LOGGER = LoggerFactory.getLogger(getClass());

    @Autowired
    private BusiGetInvoiceService busiGetInvoiceService;

    @Autowired
    private BillNotificationInfoMapper notificationInfomapper;
    @PostMapping("toGetInvoice")
    public FscTimedTaskGetInvoiceServiceCombRspBO  toGetInvoice(@RequestBody FscTimedTaskGetInvoiceServiceCombReqBO reqBO){
        LOGGER.info("定时任务获取发票comb服务 入参:"+reqBO);
        FscTimedTaskGetInvoiceServiceCombRspBO rspBO=new  FscTimedTaskGetInvoiceServiceCombRspBO();
        BillNotificationInfo billNotificationInfo=new  BillNotificationInfo();
        // Status and source set on this object are the criteria handed to selectList.
        billNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
        billNotificationInfo.setSource(OrderSource.ELECTRIC_MARKET.getCode());
        //查询开票状态为01(已提交)的记录
        List<BillNotificationInfo> billNotificationInfos=notificationInfomapper.selectList(billNotificationInfo);
        // A null or empty result returns the empty response right away, without calling the
        // invoice service.
        if(CollectionUtils.isEmpty(billNotificationInfos)){
            LOGGER.debug("无开票状态为01(已提交)的记录,程序退出");
            return rspBO;
        }
        Integer  success=0;
        Integer  fail=0;
        for(BillNotificationInfo notificationInfo:billNotificationInfos){
            // Null entries are skipped and counted neither as success nor failure.
            if(null != notificationInfo){

                BusiGetInvoiceServiceReqBO busiGetInvoiceServiceReqBO=new BusiGetInvoiceServiceReqBO();
                // Sending one number per call keeps a failing record from stopping the rest of the
                // loop.
                List<String> notificationNos=new ArrayList<>();
                notificationNos.add(notificationInfo.getNotificationNo());
                busiGetInvoiceServiceReqBO.setNotificationNos(notificationNos);
                try {
                    BusiGetInvoiceServiceRspBO  invoiceServiceRspBO=busiGetInvoiceService.dealInvoice(busiGetInvoiceServiceReqBO);
                    // Only the exact code "0000" counts as success, and any other code, including
                    // null, counts as a failure. A null response object throws inside the try and
                    // is counted in the catch instead.
                    if("0000".equals(invoiceServiceRspBO.getRespCode())){
                        ++success;
                    }else{
                        ++fail;
                    }
                }catch (Exception e){
                     // Only the exception message is logged, not the stack trace, and the loop
                     // moves on to the next record.
                     LOGGER.error("通知单号"+notificationInfo.getNotificationNo()+"上游获取发票失败:"+e.getMessage());
                    ++fail;
                }
            }
        }
        // For example, five records with three "0000" replies, one other code and one exception
        // log 3 successes and 2 failures.
        LOGGER.info("定时任务获取发票成功"+success+"条,失败"+fail+"条");
        return  rspBO;
    }
}
