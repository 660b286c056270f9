/*
 * Consumes manual invoicing messages whose JSON content picks one of two jobs through
 * ACTION_CATEGORY. For "export", the request is loaded from the cache under REDIS_KEY and handed
 * to the export service. For "import", the request travels inside the message as BUSI_REQ_BO and
 * goes to the invoice service; the response code and description are then written back onto the
 * bill application through updateBillApplyManualInvoiceStatus. The cache key is removed once the
 * job has run, or once the request is found to be missing. An exception before that point leaves
 * the key in place for the redelivery that RECONSUME_LATER requests.
 */
package com.zenronix.pfscext.consumer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.cache.CacheClient;
import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageConsumer;
import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;
import com.zenronix.pfscext.api.busi.bo.BusiSaleInvoiceInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSaleInvoiceInfoRspBO;
import com.zenronix.pfscext.service.busi.FscBillApplyInfoBusiService;
import com.zenronix.pfscext.service.busi.bo.FscBillApplyManualInvoiceUpdateBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscBillApplyManualInvoiceUpdateBusiRspBO;
import com.zenronix.pfscext.service.comb.api.FscSaleInvoiceInfoCombService;
import com.zenronix.pfscext.service.comb.api.FscSaleInvoiceInfoExportCombService;
import com.zenronix.pfscext.service.comb.bo.FscSaleInvoiceInfoExportExcelCombReqBO;
import com.zenronix.pfscext.service.comb.bo.FscSaleInvoiceInfoExportExcelCombRspBO;
import com.zenronix.pfscext.utils.DateUtil;
import com.zenronix.pfscext.utils.FscRu;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * @title: 手动开票MQ消费者
 **/
public class FscBillApplyInvoicingConsumer extends DefaultProxyMessageConfig implements ProxyMessageConsumer {

    private static final Logger log = LoggerFactory.getLogger(FscBillApplyInvoicingConsumer.class);

    @Autowired
    private FscSaleInvoiceInfoExportCombService fscSaleInvoiceInfoExportCombService;
    @Autowired
    private FscSaleInvoiceInfoCombService fscSaleInvoiceInfoCombService;
    @Autowired
    private FscBillApplyInfoBusiService fscBillApplyInfoBusiService;
    @Autowired
    private CacheClient cacheClient;



    /**
     * Handles manual invoicing messages whose JSON content carries ACTION_CATEGORY "export" or
     * "import". Any other category, or content that parses to null, is only logged. Exceptions are
     * logged and the method returns RECONSUME_LATER, so a failing message is delivered again.
     */
    @Override
    public ProxyConsumerStatus onMessage(ProxyMessage message) {
        try {
            // A null result reaches the final else branch and is only logged, while malformed JSON
            // throws and ends in RECONSUME_LATER.
            JSONObject redisKeyData = JSON.parseObject(message.getContent());
            if (redisKeyData != null){
                String actionCategory = redisKeyData.getString("ACTION_CATEGORY");
                if ("export".equals(actionCategory)) {
                    String redisKey = redisKeyData.getString("REDIS_KEY");
                    // A blank or absent REDIS_KEY skips the export entirely, and the message is
                    // still acknowledged as consumed.
                    if (StringUtils.hasText(redisKey)){
                        FscSaleInvoiceInfoExportExcelCombReqBO combReqBo = cacheClient.get(redisKey,FscSaleInvoiceInfoExportExcelCombReqBO.class);

                        // A missing cache entry is logged and acknowledged rather than retried;
                        // the key is deleted here and again below.
                        if (combReqBo == null){
                            log.error("手动开票异步导出发票MQ消费失败，缓存为空.content:{}", message.getContent());
                            cacheClient.delete(redisKey);
                        }else {

                            // startTime is kept so both log lines report the same start, and the
                            // pair brackets the export's duration.
                            Date startTime = new Date();
                            log.info("手动开票异步导出发票.开票申请单号：{}.开始时间：{}", combReqBo.getApplyNo(),DateUtil.dateToStrLong(startTime));

                            FscSaleInvoiceInfoExportExcelCombRspBO combRspBo = fscSaleInvoiceInfoExportCombService.dealManualInvoiceExportExcel(combReqBo);

                            log.info("手动开票异步导出发票.开票申请单号：{}.开始时间：{}.结束：{}.执行结果：{}", combReqBo.getApplyNo(),DateUtil.dateToStrLong(startTime), DateUtil.dateToStrLong(new Date()), JSON.toJSONString(combRspBo));

                        }
                        //清空缓存
                        cacheClient.delete(redisKey);

                    }
                }
                else if ("import".equals(actionCategory)) {
                    String redisKey = redisKeyData.getString("REDIS_KEY");
                    // Unlike export, the import request is read from the message body itself, and
                    // REDIS_KEY, if present, is only cleaned up below.
                    BusiSaleInvoiceInfoReqBO busiReqBo = redisKeyData.getObject("BUSI_REQ_BO", BusiSaleInvoiceInfoReqBO.class);
                    if (busiReqBo == null){
                        log.error("手动开票确认开票异步导入发票MQ消费失败，缓存为空.content:{}", message.getContent());
                    }else {
                        // The response's code and description become the application's manual
                        // invoice status and failure message, so whatever code the invoice service
                        // returns is stored as that status.
                        BusiSaleInvoiceInfoRspBO busiRspBo = fscSaleInvoiceInfoCombService.dealManualInvoice(busiReqBo);
                         //更新账单申请确认开票状态
                        updateBillApplyManualInvoiceStatus(busiReqBo.getApplyNo(), busiRspBo.getRespCode(), busiRspBo.getRespDesc());
                    }
                    // The key is deleted even when BUSI_REQ_BO was missing, so the error log above
                    // is the only trace of that message.
                    if (redisKey != null){
                        //清空缓存
                        cacheClient.delete(redisKey);
                    }
                }else {
                    // Unknown categories are logged and acknowledged, not retried.
                    log.error("MQ消费失败，ACTION_CATEGORY.content:{}", message.getContent());
                }

            }else {
                log.error("MQ消费失败.content为空:{}", message.getContent());
            }
        } catch (Exception e) {
            log.error("手动开票MQ消费异常.content:{}", message.getContent(), e);
            return ProxyConsumerStatus.RECONSUME_LATER;
        }
        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }

    /**
     * Builds an update request from the invoice outcome and sends it to the bill application
     * service; a blank applyNo skips the update and leaves only a log entry.
     */
    private void updateBillApplyManualInvoiceStatus(String applyNo, String manualInvoiceStatus, String manualInvoiceFailMessage){
        if (StringUtils.hasText(applyNo)){
            //更新账单申请确认开票状态
            FscBillApplyManualInvoiceUpdateBusiReqBO busiReqBo = new FscBillApplyManualInvoiceUpdateBusiReqBO();
            busiReqBo.setApplyNo(applyNo);
            busiReqBo.setManualInvoiceStatus(manualInvoiceStatus);
            busiReqBo.setManualInvoiceFailMessage(manualInvoiceFailMessage);

            FscBillApplyManualInvoiceUpdateBusiRspBO busiRspBo = fscBillApplyInfoBusiService.updateBillApplyManualInvoice(busiReqBo);
            // A failed update is logged but not thrown, so the message is still acknowledged and
            // the invoice is not processed again.
            if (FscRu.isFailed(busiRspBo.getRespCode())){
                log.error("更新开票申请确认开票状态失败:{}", JSON.toJSONString(busiRspBo));
            }
        }else {
            log.error("更新开票申请确认开票状态失败，申请单号为空");
        }
    }

}
