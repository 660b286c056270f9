/*
 * Recomputes each listed user's overdue control status from the order counts in the request. It
 * writes the status, with the raw counts and amounts, to that user's overdue statistics row. For
 * each user the control config is read to get the statistics id, the thresholds and the previous
 * status. After the update the config is read again and cached as JSON under a per-user key.
 * Entries without a user id or without a config are logged and skipped rather than ending the
 * batch.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.pfscext.dao.FscUserOverdueControlConfigMapper;
import com.zenronix.pfscext.dao.FscUserOverdueStatisticsMapper;
import com.zenronix.pfscext.dao.po.FscUserOverdueControlConfigPO;
import com.zenronix.pfscext.dao.po.FscUserOverdueStatisticsPO;
import com.zenronix.pfscext.enums.FscPayConfigControlStatus;
import com.zenronix.pfscext.service.busi.FscCreditControlUserOverdueBusiService;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlUserOverdueBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlUserOverdueBusiRspBO;
import com.zenronix.pfscext.service.comb.bo.FscUserOverdueInfoBO;
import com.zenronix.pfscext.utils.FscRu;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class FscCreditControlUserOverdueBusiServiceImpl implements FscCreditControlUserOverdueBusiService {
    private static final Logger log = LoggerFactory.getLogger(FscCreditControlUserOverdueBusiServiceImpl.class);

    @Autowired
    private FscUserOverdueStatisticsMapper fscUserOverdueStatisticsMapper;
    @Autowired
    private FscUserOverdueControlConfigMapper fscUserOverdueControlConfigMapper;

    @Autowired
    private CacheClient cacheClient;

    @Override
    public FscCreditControlUserOverdueBusiRspBO dealCreditControlUser(FscCreditControlUserOverdueBusiReqBO reqBo) {
        // The response is marked successful up front. Skipped users do not change it, and an empty
        // list only adds a description.
        FscCreditControlUserOverdueBusiRspBO rspBo = FscRu.success(FscCreditControlUserOverdueBusiRspBO.class);
        if (CollectionUtils.isEmpty(reqBo.getInfoList())) {
            rspBo.setRespDesc("入参[infoList]为空");
            return rspBo;
        }
        for (FscUserOverdueInfoBO fscUserOverdueInfoBo : reqBo.getInfoList()) {
            Long userId = fscUserOverdueInfoBo.getUserId();
            // A zero id is treated the same as a missing one.
            if (userId == null || userId == 0) {
                log.error("userId为空.{}", JSON.toJSONString(fscUserOverdueInfoBo));
                continue;
            }
            FscUserOverdueControlConfigPO modelBy = null;
            FscUserOverdueControlConfigPO fscUserOverdueControlConfigQry = new FscUserOverdueControlConfigPO();
            fscUserOverdueControlConfigQry.setConfigUserId(userId);
            // A query failure is logged and leaves modelBy null, so the user falls into the skip
            // just below.
            try {
                modelBy = fscUserOverdueControlConfigMapper.getUserOverdueControlConfig(fscUserOverdueControlConfigQry);
            } catch (Exception e) {
                log.error("根据userId查询用户逾期管控数据异常.userId:{}.错误信息:{}", userId, e.toString());
            }
            if (modelBy == null) {
                log.error("根据userId查询配置为空.{}", userId);
                continue;
            }
            FscUserOverdueStatisticsPO fscUserOverdueStatisticsUpdate = new FscUserOverdueStatisticsPO();
            // The statistics row to update is identified through the config row's statisticsId,
            // not by user id.
            fscUserOverdueStatisticsUpdate.setStatisticsId(modelBy.getStatisticsId());
            fscUserOverdueStatisticsUpdate.setCurrentOrderOverdueNum(fscUserOverdueInfoBo.getOverdueCount());
            fscUserOverdueStatisticsUpdate.setCurrentOrderCreditNum(fscUserOverdueInfoBo.getOrderCount());
            fscUserOverdueStatisticsUpdate.setOrderOverdueAmount(fscUserOverdueInfoBo.getOverdueSaleFeeTotal());
            fscUserOverdueStatisticsUpdate.setOrderCreditAmount(fscUserOverdueInfoBo.getSaleFeeTotal());
//            数量管控状态
            int DEFAULT_ZERO = 0;
            // Null counts and thresholds become 0 for the comparison only; the update object above
            // still receives the raw overdue count. With a zero or missing control threshold, any
            // count, including 0, gives RESTRICTED.
            Integer currentOrderOverdueNum = Optional.ofNullable(fscUserOverdueInfoBo.getOverdueCount()).orElse(DEFAULT_ZERO);
            Integer orderWarningNum = Optional.ofNullable(modelBy.getOrderWarningNum()).orElse(DEFAULT_ZERO);
            Integer orderControlNum = Optional.ofNullable(modelBy.getOrderControlNum()).orElse(DEFAULT_ZERO);
            Integer orderRecoveryNum = Optional.ofNullable(modelBy.getOrderRecoveryNum()).orElse(DEFAULT_ZERO);
            String controlStatusBefore = modelBy.getCurrentUserControlStatus();
            FscPayConfigControlStatus userControlStatus = FscPayConfigControlStatus.NORMAL;
            // Restriction starts at the control threshold. Once restricted, a user leaves it only
            // when the count drops to the recovery threshold or below. Example with warning 2,
            // recovery 3, control 5 and previous status RESTRICTED: 4 overdue stays RESTRICTED (4
            // > 3), 3 becomes WARNING (3 ≥ 2), and 1 becomes NORMAL. Without a previous
            // restriction, 4 gives WARNING.
            if (currentOrderOverdueNum >= orderControlNum) {
                userControlStatus = FscPayConfigControlStatus.RESTRICTED;
            } else if (FscPayConfigControlStatus.RESTRICTED.getCode().equals(controlStatusBefore)) {
                if (currentOrderOverdueNum > orderRecoveryNum) {
                    userControlStatus = FscPayConfigControlStatus.RESTRICTED;
                } else if (currentOrderOverdueNum >= orderWarningNum) {
                    userControlStatus = FscPayConfigControlStatus.WARNING;
                } else {
                    userControlStatus = FscPayConfigControlStatus.NORMAL;
                }
            } else {
                // For a user not previously restricted, only WARNING or the default NORMAL can
                // result here.
                if (currentOrderOverdueNum >= orderWarningNum) {
                    userControlStatus = FscPayConfigControlStatus.WARNING;
                }
            }
            fscUserOverdueStatisticsUpdate.setCurrentUserControlStatus(userControlStatus.getCode());
            int count = fscUserOverdueStatisticsMapper.updateById(fscUserOverdueStatisticsUpdate);
            log.error("更新用户逾期订单数量结果：{}", count);
            try {
                // The config is read again after the update instead of reusing modelBy, so the
                // cached copy is taken after the write. A cache failure is logged and does not
                // undo the database update.
                FscUserOverdueControlConfigPO cachePo = fscUserOverdueControlConfigMapper.getUserOverdueControlConfig(fscUserOverdueControlConfigQry);
                if (cachePo != null) {
                    // There is one cache entry per user, keyed by the fixed prefix plus the user
                    // id, holding the re-read config serialised with fastjson.
                    String key = "TipsUseRedisUser_" + userId;
                    log.debug("刷新用户授信管控redis：{}", key);
                    cacheClient.set(key, JSON.toJSONString(cachePo));
                }
            } catch (Exception e) {
                log.error("刷新用户授信管控redis异常：{}", e.toString());
            }
        }
        return rspBo;
    }
}
