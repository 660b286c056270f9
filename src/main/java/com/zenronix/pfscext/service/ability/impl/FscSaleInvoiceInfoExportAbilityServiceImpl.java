/*
 * Handles a manual-invoicing export request. It validates the apply number and purchase unit, and
 * refuses a repeat export while a cache entry exists for that pair. It then marks the apply's
 * export file status and checks through the comb service that the bill and push statuses allow
 * export. Finally it caches the export request and publishes only the cache key to a message topic
 * for asynchronous processing. Because the cache key also serves as the in-progress marker, the
 * failure path must both reset the file status and delete the key.
 */
package com.zenronix.pfscext.service.ability.impl;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.cache.CacheClient;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.ohaotian.plugin.mq.proxy.ProxySendResult;
import com.zenronix.pfscext.api.ability.FscSaleInvoiceInfoExportAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscSaleInvoiceInfoExportAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscSaleInvoiceInfoExportAbilityRspBO;
import com.zenronix.pfscext.api.aisino.bo.BusiUpdateBillApplyFileUrlReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateBillApplyFileUrlRspBO;
import com.zenronix.pfscext.api.busi.QueryBillApplyInfoExportService;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.PushStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.comb.api.FscSaleInvoiceInfoExportCombService;
import com.zenronix.pfscext.service.comb.bo.FscBillApplyInvoicingExportDataBO;
import com.zenronix.pfscext.service.comb.bo.FscSaleInvoiceInfoExportCombReqBO;
import com.zenronix.pfscext.service.comb.bo.FscSaleInvoiceInfoExportCombRspBO;
import com.zenronix.pfscext.service.comb.bo.FscSaleInvoiceInfoExportExcelCombReqBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscSaleInvoiceInfoExportAbilityService")
public class FscSaleInvoiceInfoExportAbilityServiceImpl implements FscSaleInvoiceInfoExportAbilityService {
    private static final Logger log = LoggerFactory.getLogger(FscSaleInvoiceInfoExportAbilityServiceImpl.class);
    /**
     * Producer for the export message; the topic and tag come from configuration, defaulting to
     * the topic name itself and the tag "*".
     */
    @Resource(name = "fscBillApplyInvoicingProvider")
    private ProxyMessageProducer fscBillApplyInvoicingProvider;
    @Value("${FSC_BILL_APPLY_INVOICING_TOPIC:FSC_BILL_APPLY_INVOICING_TOPIC}")
    private String FSC_BILL_APPLY_INVOICING_TOPIC;
    @Value("${FSC_BILL_APPLY_INVOICING_TAG:*}")
    private String FSC_BILL_APPLY_INVOICING_TAG;

    @Autowired
    private QueryBillApplyInfoExportService queryBillApplyInfoExportService;
    @Autowired
    private FscSaleInvoiceInfoExportCombService fscSaleInvoiceInfoExportCombService;
    @Autowired
    private CacheClient cacheClient;
    /**
     * 手动开票导出开票信息
     *
     * @param reqBo 入参BO
     * @return 出参BO
     */
    @Override
    @PostMapping("dealManualInvoiceExport")
    public FscSaleInvoiceInfoExportAbilityRspBO dealManualInvoiceExport(@RequestBody FscSaleInvoiceInfoExportAbilityReqBO reqBo) {
        ValUtil.isEmpty(reqBo).exception("入参不能为空");
        ValUtil.isBlank(reqBo.getApplyNo()).exception("入参[申请单号]不能为空");
        ValUtil.isBlank(reqBo.getPurchaseNo()).exception("入参[采购单位]不能为空");

        // The key is built per apply number and purchase unit, e.g. apply A1 and unit P9 give
        // APPLY_MANUAL_INVOICE_EXPORT_A1_P9. The same key is the lock checked here and the slot
        // where the request is cached below.
        String redisKey = "APPLY_MANUAL_INVOICE_EXPORT_" + reqBo.getApplyNo() + "_" + reqBo.getPurchaseNo();
        if (cacheClient.get(redisKey) != null) {
            // 1.如果正在导出发票，则直接提示已经在导出发票，稍后导出失败后再重试
            String errorMsg = "申请单[" + reqBo.getApplyNo() + "]正在导出发票，请稍后导出失败后再重试";
            Long expireTimeByKey = cacheClient.getExpireTimeByKey(redisKey);
            if (expireTimeByKey != null) {
                // The remaining expiry is treated as seconds and scaled to milliseconds for
                // Hutool's formatBetween, e.g. 90 becomes 90000 ms, so the message says how long
                // to wait; with no expiry the generic message is kept.
                String between = DateUtil.formatBetween(expireTimeByKey * 1000L);
                errorMsg = "申请单[" + reqBo.getApplyNo() + "]正在导出发票，请" + between + "后再重试";
            }
            throw new PfscExtBusinessException("18000", errorMsg);
        }

        // 2.更新申请单导出文件状态
        updateBillFileUrl(reqBo.getApplyNo(), "1");

        try {
            // 3.查询当前状态是否可以导出发票
            FscBillApplyInvoicingExportDataBO dataBo = queryBillApplyInfo(reqBo);

            // 4.通过MQ，发送请求开票信息到MQ
            // 放入缓存
            FscSaleInvoiceInfoExportExcelCombReqBO combReqBo = FscRu.js(reqBo, FscSaleInvoiceInfoExportExcelCombReqBO.class);
            combReqBo.setApplyNo(reqBo.getApplyNo());
            combReqBo.setPurchaseNo(reqBo.getPurchaseNo());
            combReqBo.setDataBo(dataBo);

            // The request must be cached before the send, because the message carries only the key
            // and the action name; the lock check above reads this entry's expiry of 600 as
            // seconds.
            cacheClient.set(redisKey, combReqBo, 600);

            JSONObject mqData = new JSONObject();
            mqData.put("REDIS_KEY", redisKey);
            mqData.put("ACTION_CATEGORY", "export");

            ProxySendResult sendResult = fscBillApplyInvoicingProvider.send(new ProxyMessage(FSC_BILL_APPLY_INVOICING_TOPIC, FSC_BILL_APPLY_INVOICING_TAG, mqData.toJSONString()));
            // A send that is not SEND_OK is logged and raised, so the catch below marks the export
            // "3" and drops the key.
            if (!"SEND_OK".equals(sendResult.getStatus())) {
                log.error("手动开票异步导出发票信息失败，MQ发送失败.");
                throw new PfscExtBusinessException("18000", "手动开票异步导出发票信息失败，MQ发送失败");
            }
        } catch (Exception e) {
            log.error("导出发票信息异常：{}", JSON.toJSONString(e));
            // 更新申请单导出文件状态
            updateBillFileUrl(reqBo.getApplyNo(), "3");
            cacheClient.delete(redisKey);
            throw new PfscExtBusinessException("18000", "导出发票信息异常：" + e.getMessage());
        }

        return FscRu.success(FscSaleInvoiceInfoExportAbilityRspBO.class);
    }

    /**
     * 查询开票数据，并校验申请单状态是否允许导出
     */
    private FscBillApplyInvoicingExportDataBO queryBillApplyInfo(FscSaleInvoiceInfoExportAbilityReqBO reqBo) {
        FscSaleInvoiceInfoExportCombReqBO combReqBo = FscRu.js(reqBo, FscSaleInvoiceInfoExportCombReqBO.class);
        // 查询开票数据
        FscSaleInvoiceInfoExportCombRspBO combRspBO = fscSaleInvoiceInfoExportCombService.queryManualInvoiceExportData(combReqBo);
        // A failed response is rethrown with the comb service's own code and description rather
        // than 18000.
        if (FscRu.isFailed(combRspBO.getRespCode())) {
            throw new PfscExtBusinessException(combRspBO.getRespCode(), combRspBO.getRespDesc());
        }
        FscBillApplyInvoicingExportDataBO dataBo = combRspBO.getDataBo();
        // 发票信息为空
        if (dataBo == null) {
            log.error("手动开票查询开票数据查询为空：{},{}", reqBo.getApplyNo(), reqBo.getPurchaseNo());
            throw new PfscExtBusinessException("18000", "开票数据查询为空");
        }
        // 校验申请单状态与推送状态
        String billStatus = dataBo.getBillStatus();
        String pushStatus = dataBo.getPushStatus();
        // Export is accepted in only two states: bill status NO_APPLY with push status NOT_PUSH or
        // PUSH_FAIL, or bill status SEND_BILL with no push status at all. For example, SEND_BILL
        // with any non-null push status, or any other bill status, is rejected with code 18000.
        if (BillStatus.NO_APPLY.getCode().equals(billStatus)) {
            if (PushStatus.NOT_PUSH.getCode().equals(pushStatus) || PushStatus.PUSH_FAIL.getCode().equals(pushStatus)) {
                // 正常处理
            } else {
                // 报错
                throw new PfscExtBusinessException("18000", "开票申请单号的推送状态不允许处理,billStatus:" + billStatus + " push_status:" + pushStatus);
            }
        } else if (BillStatus.SEND_BILL.getCode().equals(billStatus)) {
            if (pushStatus != null) {
                // 报错
                throw new PfscExtBusinessException("18000", "开票申请单号的推送状态不允许处理,billStatus:" + billStatus + " push_status:" + pushStatus);
            }
        } else {
            throw new PfscExtBusinessException("18000", "开票申请单号状态不允许手动开票，billStatus：" + billStatus);
        }
        return dataBo;
    }

    /**
     * 更新申请单导出文件状态
     */
    private void updateBillFileUrl(String applyNo,String templateStatus){
        // The file name is built from the apply number, e.g. A1 gives 手动开票模板导出A1.xls. A failed
        // update throws with the service's own code; the caller passes 1 when an export starts and
        // 3 when it fails.
        BusiUpdateBillApplyFileUrlReqBO updateFileReqBo = new BusiUpdateBillApplyFileUrlReqBO();
        updateFileReqBo.setApplyNo(applyNo);
        updateFileReqBo.setFileName("手动开票模板导出" + applyNo + ".xls");
        updateFileReqBo.setTemplateStatus(templateStatus);
        BusiUpdateBillApplyFileUrlRspBO rspBo = queryBillApplyInfoExportService.updateBillApplyInfoFileUrl(updateFileReqBo);
        if (FscRu.isFailed(rspBo.getRespCode())) {
            throw new PfscExtBusinessException(rspBo.getRespCode(), rspBo.getRespDesc());
        }
    }
}
