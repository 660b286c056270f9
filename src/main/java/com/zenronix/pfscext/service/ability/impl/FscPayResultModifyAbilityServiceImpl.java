/*
 * Checks a request to correct pay results for a set of pay numbers, then passes it to the business
 * service while holding a marker per number in the shared cache. The numbers are cleaned of blanks
 * and duplicates and looked up through the mapper. Each record must exist and have the
 * pay-confirmed status. Each number's cache counter is then incremented, and the call stops if any
 * counter comes back other than 1. Markers this call took are deleted before that exception, or
 * after the business call returns or throws.
 */
package com.zenronix.pfscext.service.ability.impl;

import cn.hutool.core.util.StrUtil;

import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.pfscext.api.ability.FscPayResultModifyAbilityService;
import com.zenronix.pfscext.api.busi.BusiPayResultModifyService;
import com.zenronix.pfscext.api.busi.bo.BusiPayResultModifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPayResultModifyRspBO;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 校正付款结果能力层
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPayResultModifyAbilityService")
public class FscPayResultModifyAbilityServiceImpl implements FscPayResultModifyAbilityService {

    private static final Logger log = LoggerFactory.getLogger(FscPayResultModifyAbilityServiceImpl.class);
    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;
    @Autowired
    private BusiPayResultModifyService busiPayResultModifyService;
    @Autowired
    private CacheClient cacheClient;

    @Override
    @PostMapping("modifyResult")
    public BusiPayResultModifyRspBO modifyResult(@RequestBody BusiPayResultModifyReqBO reqBo) {
        List<String> payNos = reqBo.getPayNos();
        if (CollectionUtils.isEmpty(payNos)) {
            throw new PfscExtBusinessException("0001", "付款单号(payNo)必须输入");
        }
        // Blank entries are dropped and duplicates removed, so ["A"," ","A","B"] becomes
        // ["A","B"]. A list of only blanks gets past the first check but fails the next one, with
        // a different message.
        List<String> payNoList = payNos.stream().filter(StrUtil::isNotBlank).distinct().collect(Collectors.toList());
        if (CollectionUtils.isEmpty(payNoList)) {
            throw new PfscExtBusinessException("0001", "付款单号(payNo)不能为空");
        }

        List<ApplyPayInfoPO> applyPayInfoList = applyPayInfoMapper.getListByPayNoList(payNoList);
        if (CollectionUtils.isEmpty(applyPayInfoList)) {
            throw new PfscExtBusinessException("0001", "根据付款单号(payNo)查询结果为空");
        }

        // These are the numbers the mapper found. Requested numbers missing from it are joined by
        // commas, so asking for A,B when only A is stored reports B as not existing.
        List<String> payNoListSearch = applyPayInfoList.stream().map(ApplyPayInfoPO::getPayno).collect(Collectors.toList());

        String noFoundPayNo = payNoList.stream()
                .filter(i -> !payNoListSearch.contains(i))
                .collect(Collectors.joining(","));

        if (StrUtil.isNotBlank(noFoundPayNo)) {
            throw new PfscExtBusinessException("0001", "付款单[" + noFoundPayNo + "]不存在");
        }
        // Builds one message for each record whose status is not PAY_CONFIRMED and joins them with
        // semicolons. When getInstance finds no status for the code, a generic invalid-status
        // message replaces the status description.
        String errorPayStatus = applyPayInfoList.stream()
                .filter(i -> !PayResultStatus.PAY_CONFIRMED.getCode().equals(i.getPayStatus()))
                .map(i -> Optional.ofNullable(PayResultStatus.getInstance(i.getPayStatus()))
                        .map(item -> StrUtil.format("付款申请单[{}]付款状态[{}]错误,不为[{}]",
                                i.getPayno(), item.getDescr(), PayResultStatus.PAY_CONFIRMED.getDescr()))
                        .orElse(StrUtil.format("付款申请单[{}]付款结果状态不合法", i.getPayno())))
                .collect(Collectors.joining(";"));
        if (StrUtil.isNotBlank(errorPayStatus)) {
            throw new PfscExtBusinessException("0001", errorPayStatus);
        }

        //业务校验 redis缓存
        List<String> errorList = new ArrayList<>();
        // cacheList holds only the keys this call brought to 1, so the cleanup never deletes a
        // marker held by another call.
        List<String> cacheList = new ArrayList<>();
        for (String payNo : payNoList) {
            // The key acts as a per-payNo in-progress marker. INCR takes it in one step of the
            // shared cache, so of two calls at the same time only one gets 1; any marker this call
            // took is cleared on every exit shown here.
            String key = "FSC_APPLY_PAY_INFO_MODIFY_RESULT_PREFIX_" + payNo;
            Long cachePayNo = null;
            try {
                //加一并读取缓存的值
                cachePayNo = cacheClient.incr(key);
                log.error("缓存的redis.key:{}.value：{}", key, cachePayNo);
            } catch (Exception e) {
                // Markers taken in earlier loop passes are removed before the exception, so those
                // numbers do not stay blocked.
                log.error("添加缓存异常：{}", e.toString());
                //兼容处理 清理添加的缓存key
                if (!CollectionUtils.isEmpty(cacheList)) {
                    cacheList.forEach(cacheClient::delete);
                }
                throw new PfscExtBusinessException("0001", "REDIS缓存异常，请联系运营处理");
            }
            //付款单已在处理中
            if (cachePayNo != null && cachePayNo != 1) {
                errorList.add(payNo);
            } else {
                //添加key到缓存 设置key时效时间 1天有效期
                cacheList.add(key);
                // The 86400-second (one-day) expiry lets a marker lapse if it is never deleted.
                cacheClient.expire(key, 86400);
            }
        }
        //存在处理中的付款单 直接抛出异常
        if (!CollectionUtils.isEmpty(errorList)) {
            //移除已添加缓存的值
            if (!CollectionUtils.isEmpty(cacheList)) {
                cacheList.forEach(cacheClient::delete);
            }
            // Every number is checked before this throw, so the message lists all busy numbers at
            // once.
            throw new PfscExtBusinessException("0001", "付款申请单" + errorList + "已经在确认付款中,请稍后刷新列表后重试");
        }

        BusiPayResultModifyRspBO busiRspBo;
        try {
            // The request object itself is passed on, including any blank or duplicate entries.
            // The finally block releases the markers whether this call returns or throws.
            busiRspBo = busiPayResultModifyService.modifyResult(reqBo);
        } finally {
            //业务执行结束，删除缓存
            if (!CollectionUtils.isEmpty(cacheList)) {
                cacheList.forEach(i -> cacheClient.delete(i));
            }
        }
        return busiRspBo;
    }
}
