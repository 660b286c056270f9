/*
 * Exposes three HTTP POST endpoints that auto-sign batches of records: notifications in one, and
 * apply records from two different mapper queries in the other two. Every endpoint follows the
 * same order. It takes its own Redis lock, reads a day count from its config row through
 * dealAutoSignDay, and queries a capped batch. It then removes duplicate record numbers and passes
 * each number, one at a time, to BusiInvoiceAutoSignService. Once the lock is taken, a finally
 * block releases it. Responses carry code 0000 for normal ends, skipped runs included, and 18000
 * when a step throws.
 */
package com.zenronix.pfscext.service.comb.impl;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.comb.FscNotificationAutoSignCombService;
import com.zenronix.pfscext.api.comb.bo.FscNotificationAutoSignCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscNotificationAutoSignCombRspBO;
import com.zenronix.pfscext.dao.AutoInvoiceConfigMapper;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.po.AutoInvoiceConfigInfo;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.service.busi.BusiInvoiceAutoSignService;
import com.zenronix.pfscext.service.busi.bo.BusiInvoiceAutoSignReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiInvoiceAutoSignRspBO;
import com.zenronix.pfscext.utils.RedisLock;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Three separate auto-sign jobs. Each has its own lock key and config row, so one job running does
 * not block the other two.
 */
@RestController
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.comb.FscNotificationAutoSignCombService")
public class FscNotificationAutoSignCombServiceImpl implements FscNotificationAutoSignCombService {

    private static final Logger log = LoggerFactory.getLogger(FscNotificationAutoSignCombServiceImpl.class);
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private BusiInvoiceAutoSignService busiInvoiceAutoSignService;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    /**
     * Supplies the config rows read by dealAutoSignDay, looked up by the fixed ids 6, 7 and 8 that
     * the three endpoints pass.
     */
    @Autowired
    private AutoInvoiceConfigMapper autoInvoiceConfigMapper;

    /**
     * 自动签收天数
     */
    @Value("${AUTO_SIGN_DAYS:7}")
    private Integer autoSignDay;
    /**
     * 单次处理最大数量
     */
    @Value("${AUTO_SIGN_LIMIT_NUM:10}")
    private Long limitNum;
    /**
     * 签收失败最大次数
     */
    @Value("${SIGN_FAIL_MAX_COUNT:3}")
    private Long signFailMaxCount;
    /**
     * Shared by all three endpoints, and each endpoint locks and unlocks only its own key.
     */
    @Resource
    private RedisLock redisLock;

    @PostMapping(value = "dealNotificationAutoSign")
    public FscNotificationAutoSignCombRspBO dealNotificationAutoSign(@RequestBody FscNotificationAutoSignCombReqBO reqBo) {
        // Code and description are set before the lock check. The already-running and empty-batch
        // returns therefore keep code 0000, and only the description tells them apart from a full
        // run.
        FscNotificationAutoSignCombRspBO rspBo = new FscNotificationAutoSignCombRspBO();
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("撮合自动签收发票完成");

        // A true result is treated as the job already running. This check sits outside the try, so
        // the finally never releases a lock held by another run. 7200 is passed as the lock
        // expiry, which limits how long a stuck run can block later calls.
        if (redisLock.getLock("FSC_NOTIFICATION_AUTO_SIGN_LOCK", 7200)) {
            // hutool's formatBetween reads its argument as milliseconds and renders it as a
            // readable duration for the log line.
            log.error("撮合自动签收发票异常,签收任务正在执行中" + DateUtil.formatBetween(redisLock.getExpireTime("FSC_NOTIFICATION_AUTO_SIGN_LOCK")));
            rspBo.setRespDesc("撮合自动签收发票异常,签收任务正在执行中");
            return rspBo;
        }
        // Config row 6 belongs to this endpoint, and the other two endpoints use rows 7 and 8.
        try {
            // 1、根据配置来读取自动签收天数
            Integer signDay = dealAutoSignDay(6L);
            log.error("撮合自动签收发票时间：{}", signDay);
            // Null means the config row is missing, not enabled, or has no day count. The job
            // returns code 0000, and the finally still releases the lock.
            if (signDay == null) {
                rspBo.setRespDesc("撮合自动签收发票异常,自动签收时间为空");
                return rspBo;
            }
            // 2、查询需要自动签收的通知单
            List<BillNotificationInfo> billNotificationInfos = billNotificationInfoMapper.qryNotificationAutoSign(signDay, limitNum, signFailMaxCount);
            if (CollectionUtils.isEmpty(billNotificationInfos)) {
                rspBo.setRespDesc("撮合自动签收发票完成,未查询到未签收通知单");
                return rspBo;
            }
            // Null numbers are dropped and repeats merged, so each notification is signed at most
            // once per run even when the query returns several rows for it.
            List<String> notificationNos = billNotificationInfos.stream().map(BillNotificationInfo::getNotificationNo).filter(Objects::nonNull).distinct().collect(Collectors.toList());
            // 3、走签收操作
            for (String notificationNo : notificationNos) {
                log.info("撮合自动签收发票通知单[{}]开始签收", notificationNo);
                BusiInvoiceAutoSignReqBO busiInvoiceAutoSignReqBO = new BusiInvoiceAutoSignReqBO();
                busiInvoiceAutoSignReqBO.setNotificationNo(notificationNo);
                // The result is only logged. An exception here ends the loop, so the remaining
                // numbers are not signed in this run, and the job answers 18000 with the failure.
                BusiInvoiceAutoSignRspBO busiInvoiceAutoSignRspBo = busiInvoiceAutoSignService.dealNotifitionSign(busiInvoiceAutoSignReqBO);
                log.info("撮合自动签收发票通知单[{}]签收完成.rsp:{}", notificationNo, JSON.toJSONString(busiInvoiceAutoSignRspBo));
            }
        } catch (Exception e) {
            log.error("撮合自动签收发票失败:" + e.getMessage());
            e.printStackTrace();
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("撮合自动签收发票失败:" + e.getMessage());
            return rspBo;
        } finally {
            // Runs on every path after the lock was taken, including the early returns inside the
            // try.
            redisLock.unLock("FSC_NOTIFICATION_AUTO_SIGN_LOCK");
        }
        // Reached only when every number was passed to the sign service without an exception. It
        // sets the same code and description the response started with.
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("撮合自动签收发票完成");
        return rspBo;
    }

    /**
     * Same flow as the notification endpoint, but with lock key FSC_APPLY_AUTO_SIGN_LOCK, config
     * row 7 and qryApplyAutoSign, and it signs by apply number through dealApplySign.
     */
    @PostMapping(value = "dealApplyAutoSign")
    public FscNotificationAutoSignCombRspBO dealApplyAutoSign(@RequestBody FscNotificationAutoSignCombReqBO reqBo) {
        FscNotificationAutoSignCombRspBO rspBo = new FscNotificationAutoSignCombRspBO();
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("统签下游开票自动签收完成");

        // This key differs from the other two endpoints' keys, so a run here does not make the
        // other endpoints report themselves as running.
        if (redisLock.getLock("FSC_APPLY_AUTO_SIGN_LOCK", 7200)) {
            log.error("统签下游开票自动签收发票异常,签收任务正在执行中" + DateUtil.formatBetween(redisLock.getExpireTime("FSC_APPLY_AUTO_SIGN_LOCK")));
            rspBo.setRespDesc("统签下游开票自动签收发票异常,签收任务正在执行中");
            return rspBo;
        }

        try {
            // 1、根据配置来读取自动签收天数
            Integer signDay = dealAutoSignDay(7L);
            if (signDay == null) {
                rspBo.setRespDesc("统签下游开票自动签收发票异常,自动签收时间为空");
                return rspBo;
            }
            // 2、查询需要自动签收的申请单
            List<BillApplyInfoVO> billApplyInfos = billApplyInfoMapper.qryApplyAutoSign(signDay, limitNum, signFailMaxCount);
            if (CollectionUtils.isEmpty(billApplyInfos)) {
                rspBo.setRespDesc("统签下游开票自动签收发票完成,未查询到未签收通知单");
                return rspBo;
            }
            // Example: rows with apply numbers A1, A1, null and A2 give [A1, A2]. dealApplySign is
            // then called twice, in the order the numbers first appear.
            List<String> applyNos = billApplyInfos.stream().map(BillApplyInfo::getApplyNo).filter(Objects::nonNull).distinct().collect(Collectors.toList());
            // 3、走签收操作
            for (String applyNo : applyNos) {
                log.info("统签下游开票自动签收发票通知单[{}]开始签收", applyNo);
                BusiInvoiceAutoSignReqBO busiInvoiceAutoSignReqBo = new BusiInvoiceAutoSignReqBO();
                busiInvoiceAutoSignReqBo.setApplyNo(applyNo);
                // A response that reports failure does not throw, so the loop moves on to the next
                // number. Only an exception ends the loop and produces code 18000.
                BusiInvoiceAutoSignRspBO busiInvoiceAutoSignRspBo = busiInvoiceAutoSignService.dealApplySign(busiInvoiceAutoSignReqBo);
                log.info("统签下游开票自动签收发票通知单[{}]签收完成.rsp:{}", applyNo, JSON.toJSONString(busiInvoiceAutoSignRspBo));
            }
        } catch (Exception e) {
            log.error("统签下游开票自动签收发票失败:" + e.getMessage());
            e.printStackTrace();
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("统签下游开票自动签收发票失败:" + e.getMessage());
            return rspBo;
        } finally {
            // Releases the lock whether the run finished, returned early or threw, so the next
            // scheduled call can acquire it.
            redisLock.unLock("FSC_APPLY_AUTO_SIGN_LOCK");
        }
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("统签下游开票自动签收完成");
        return rspBo;
    }

    /**
     * Same flow as dealApplyAutoSign, but with lock key FSC_APPLY_ACT_AUTO_SIGN_LOCK, config row 8
     * and qryApplyActAutoSign. Each apply number is also signed through dealApplySign, so the two
     * apply endpoints differ only in key, config row and query.
     */
    @PostMapping(value = "dealApplyActAutoSign")
    public FscNotificationAutoSignCombRspBO dealApplyActAutoSign(@RequestBody FscNotificationAutoSignCombReqBO reqBo) {
        FscNotificationAutoSignCombRspBO rspBo = new FscNotificationAutoSignCombRspBO();
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("员工福利开票自动签收完成");

        if (redisLock.getLock("FSC_APPLY_ACT_AUTO_SIGN_LOCK", 7200)) {
            log.error("员工福利自动签收发票异常,签收任务正在执行中" + DateUtil.formatBetween(redisLock.getExpireTime("FSC_APPLY_ACT_AUTO_SIGN_LOCK")));
            rspBo.setRespDesc("员工福利自动签收发票异常,签收任务正在执行中");
            return rspBo;
        }
        try {
            // 1、根据配置来读取自动签收天数
            Integer signDay = dealAutoSignDay(8L);
            if (signDay == null) {
                rspBo.setRespDesc("员工福利开票自动签收发票异常,自动签收时间为空");
                return rspBo;
            }
            // 2、查询需要自动签收的申请单
            List<BillApplyInfoVO> billApplyInfos = billApplyInfoMapper.qryApplyActAutoSign(signDay, limitNum, signFailMaxCount);
            if (CollectionUtils.isEmpty(billApplyInfos)) {
                rspBo.setRespDesc("员工福利开票自动签收发票完成,未查询到未签收申请单");
                return rspBo;
            }
            List<String> applyNos = billApplyInfos.stream().map(BillApplyInfo::getApplyNo).filter(Objects::nonNull).distinct().collect(Collectors.toList());
            // 3、走签收操作
            for (String applyNo : applyNos) {
                log.info("员工福利开票自动签收发票申请单[{}]开始签收", applyNo);
                BusiInvoiceAutoSignReqBO busiInvoiceAutoSignReqBo = new BusiInvoiceAutoSignReqBO();
                busiInvoiceAutoSignReqBo.setApplyNo(applyNo);
                BusiInvoiceAutoSignRspBO busiInvoiceAutoSignRspBo = busiInvoiceAutoSignService.dealApplySign(busiInvoiceAutoSignReqBo);
                log.info("员工福利开票自动签收发票申请单[{}]签收完成.rsp:{}", applyNo, JSON.toJSONString(busiInvoiceAutoSignRspBo));
            }
        } catch (Exception e) {
            log.error("员工福利开票自动签收发票失败:" + e.getMessage());
            e.printStackTrace();
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("员工福利开票自动签收发票失败:" + e.getMessage());
            return rspBo;
        } finally {
            redisLock.unLock("FSC_APPLY_ACT_AUTO_SIGN_LOCK");
        }
        // Unlike the other two endpoints, this one does not set code and description again here.
        // The values set at the start are still in place, so a full run returns 0000 with the
        // completion description.
        return rspBo;
    }


    /**
     * 处理自动签收时间
     */
    public Integer dealAutoSignDay(Long configId) {
        // The endpoints here always pass 6, 7 or 8. This guard covers other callers of this public
        // method, giving them null instead of a mapper lookup with a null id.
        if (configId == null) {
            return null;
        }
        // One lookup per call with no caching, so a status or day change in the config table takes
        // effect on the next run.
        AutoInvoiceConfigInfo configInfo = autoInvoiceConfigMapper.queryAutoInvoiceConfigInfoById(configId);
        // A missing row returns null, which every endpoint here treats the same as a disabled row.
        if (configInfo == null) {
            return null;
        }
        // Only status "1" enables auto-sign; any other status, including null, gives null. An
        // enabled row's invoiceDay is returned as stored. If it is null, the caller also stops.
        if ("1".equals(configInfo.getConfigStatus())) {
            //启用
            return configInfo.getInvoiceDay();
        } else {
            return null;
        }
    }
}
