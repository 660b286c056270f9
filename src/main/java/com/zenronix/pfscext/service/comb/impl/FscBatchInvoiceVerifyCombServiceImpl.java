/*
 * Verifies and signs a batch of invoice notification numbers one at a time, then reports how many
 * passed and how many failed. invoiceVerify first runs validateArg. It then checks, through the
 * mapper, that the count of stored notifications equals the list size, and only after that loops
 * over the list. Each loop pass builds a per-item request carrying the batch's sign mode, company
 * and user. An item counts as a success only when its code is "0000". The batch itself returns
 * "0000" even if every item failed, with the counts placed in resultInfo.
 */
package com.zenronix.pfscext.service.comb.impl;

import com.zenronix.pfscext.api.busi.BusiInvoiceVerifyService;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyRspBO;
import com.zenronix.pfscext.api.comb.FscBatchInvoiceVerifyCombService;
import com.zenronix.pfscext.api.comb.bo.FscBatchInvoiceVerifyCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscBatchInvoiceVerifyCombRspBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class FscBatchInvoiceVerifyCombServiceImpl implements FscBatchInvoiceVerifyCombService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscBatchInvoiceVerifyCombServiceImpl.class);

    private BusiInvoiceVerifyService busiInvoiceVerifyService;

    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    public FscBatchInvoiceVerifyCombServiceImpl(BusiInvoiceVerifyService busiInvoiceVerifyService,
                                                BillNotificationInfoMapper billNotificationInfoMapper) {
        this.busiInvoiceVerifyService = busiInvoiceVerifyService;
        this.billNotificationInfoMapper = billNotificationInfoMapper;
    }


    @Override
    public FscBatchInvoiceVerifyCombRspBO invoiceVerify(FscBatchInvoiceVerifyCombReqBO reqBO) {
        FscBatchInvoiceVerifyCombRspBO rspBO = new FscBatchInvoiceVerifyCombRspBO();
        // validateArg returns null for acceptable input, so hasText is false and processing
        // continues; any message ends the call with code "0001" and that message.
        String validateStr = validateArg(reqBO);
        if (StringUtils.hasText(validateStr)) {
            rspBO.setRespCode("0001");
            rspBO.setRespDesc(validateStr);
            return rspBO;
        }
        // 开票通知单集合
        List<String> notificationNos = reqBO.getNotificationNos();
        try {
            // Any exception from the count query is logged and turned into "18000" with a database
            // message, so no item is verified.
            int totalNum = billNotificationInfoMapper.checkExist(notificationNos);
            // A mismatch rejects the whole batch before any item is signed; e.g. 3 numbers with a
            // count of 2 returns "18000".
            if (totalNum != notificationNos.size()) {
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("部分开票通知单不存在!");
                return rspBO;
            }
        } catch (Exception e) {
            LOGGER.error("查询数据库表billNotificationInfoMapper发生异常："+e.toString());
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("数据库异常!");
            return rspBO;
        }
        int total = notificationNos.size();
        //失败条数
        int failed = 0;
        // A failing item does not stop the loop, but an exception from the item service is not
        // caught here and ends the call after earlier items were already processed.
        for (String notificationNo : notificationNos) {//逐笔核对签收开票通知单
            BusiInvoiceVerifyReqBO invoiceVerifyReqBO = new BusiInvoiceVerifyReqBO();
            invoiceVerifyReqBO.setSignMode(reqBO.getSignMode());
            invoiceVerifyReqBO.setNotificationNo(notificationNo);
            invoiceVerifyReqBO.setCompanyId(reqBO.getCompanyId());
            invoiceVerifyReqBO.setUserId(reqBO.getUserId());
            BusiInvoiceVerifyRspBO verifyRspBO = busiInvoiceVerifyService.invoiceVerify(invoiceVerifyReqBO);
            // A null item code also counts as a failure, because "0000".equals(null) is false.
            if(!"0000".equals(verifyRspBO.getRespCode())){
                failed ++;
            }
        }
        //成功条数
        int successed = total - failed;
        rspBO.setResultInfo("批量核对签收完成,总计" + total + "条,其中成功" + successed +  "条,失败" + failed + "条，请确认结果");
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("批量核对签收开票通知单完成");
        return rspBO;
    }

    /**
     * Checks run in order and the first failure's message is returned. The null check must come
     * before the comparison, which unboxes signMode, and only the value 1 passes.
     */
    private String validateArg(FscBatchInvoiceVerifyCombReqBO reqBO) {
        if (reqBO == null) {
            return "入参对象[reqBO]不能为空";
        }
        if (CollectionUtils.isEmpty(reqBO.getNotificationNos())) {
            return "开票通知单号集合不能为空";
        }
        if (reqBO.getSignMode() == null) {
            return "签收标志不能为空";
        }
        if (1 != reqBO.getSignMode()) {
            return "签收标志有误";
        }
        return null;
    }
}
