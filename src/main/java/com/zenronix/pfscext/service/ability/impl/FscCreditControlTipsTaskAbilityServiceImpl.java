/*
 * Refreshes credit-control tip data in two batch jobs exposed as POST endpoints. The company job
 * reads pay configuration rows for each pay organization through FscPayConfigMapper. It writes
 * each row list to the cache as JSON, under a key built from the organization ID. The user job
 * picks user IDs that exist in the overdue statistics table and hands them, one chunk at a time,
 * to FscCreditControlUserOverdueCombService with operation flag "1". Each job works on the IDs
 * given in the request, or else on every ID found by paging through its table 100 at a time.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.cache.CacheClient;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.ability.FscCreditControlTipsTaskAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTipsCompanyTaskAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTipsCompanyTaskAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTipsUserTaskAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTipsUserTaskAbilityRspBO;
import com.zenronix.pfscext.dao.FscPayConfigMapper;
import com.zenronix.pfscext.dao.FscUserOverdueStatisticsMapper;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.dao.po.FscUserOverdueStatisticsPO;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.service.busi.FscOrderCheckUserControlConfigBusiService;
import com.zenronix.pfscext.service.comb.api.FscCreditControlUserOverdueCombService;
import com.zenronix.pfscext.service.comb.bo.FscCreditControlUserOverdueCombReqBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ListUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscCreditControlTipsTaskAbilityService")
public class FscCreditControlTipsTaskAbilityServiceImpl implements FscCreditControlTipsTaskAbilityService {

    private static final Logger log = LoggerFactory.getLogger(FscCreditControlTipsTaskAbilityServiceImpl.class);

    @Autowired
    private FscPayConfigMapper fscPayConfigMapper;
    @Autowired
    private FscUserOverdueStatisticsMapper fscUserOverdueStatisticsMapper;
    @Autowired
    private CacheClient cacheClient;
    @Autowired
    private FscCreditControlUserOverdueCombService fscCreditControlUserOverdueCombService;
    @Autowired
    private FscOrderCheckUserControlConfigBusiService fscOrderCheckUserControlConfigBusiService;

    /**
     * Every branch ends in a plain success response. Exceptions from the mapper or the cache are
     * not caught here, so they reach the caller.
     */
    @PostMapping("dealCreditControlTipsCompanyTask")
    public FscCreditControlTipsCompanyTaskAbilityRspBO dealCreditControlTipsCompanyTask(
            @RequestBody FscCreditControlTipsCompanyTaskAbilityReqBO reqBo) {
        // 按传入或全部已配置的支付机构ID，将其支付配置写入redis缓存
        if (!CollectionUtils.isEmpty(reqBo.getPayOrgIdList())) {
            // Duplicates are dropped first, so each organization is queried and written only once.
            // An ID with no config rows leaves its cache key as it was rather than clearing it.
            reqBo.getPayOrgIdList().stream().distinct().collect(Collectors.toList()).forEach(payOrgId -> {
                FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
                fscPayConfigQry.setPayOrgId(payOrgId);
                List<FscPayConfigPO> valueList = fscPayConfigMapper.getList(fscPayConfigQry);
                if (!CollectionUtils.isEmpty(valueList)) {
                    // The key is the prefix plus the ID: payOrgId 42 gives TipsUseRedisCompany_42.
                    // The value is the whole row list as one JSON array, and it overwrites any
                    // earlier value under that key.
                    String key = "TipsUseRedisCompany_" + payOrgId;
                    log.debug("刷新机构授信管控redis：{}", key);
                    cacheClient.set(key,JSON.toJSONString(valueList));
                }

            });

        } else {
            // With no IDs in the request, only organizations that have config rows of type EXT_ORG
            // or DEF are visited.
            FscPayConfigPO fscPayConfigQryPayOrgIds = new FscPayConfigPO();
            fscPayConfigQryPayOrgIds.setPayConfigTypeList(Arrays.asList(FscPayConfigType.EXT_ORG.getCode(),FscPayConfigType.DEF.getCode()));
            // A fixed ascending order keeps page boundaries stable, so the separate page queries
            // neither skip nor repeat IDs while the table is unchanged.
            fscPayConfigQryPayOrgIds.setOrderBy(" PAY_ORG_ID ASC ");

            // 分页查询支付机构ID
            int pageSize = 100;
            Page<FscPayConfigPO> pager = new Page<>(1, pageSize);
            // Page 1 is fetched on its own, and the pager is read afterwards for the total page
            // count used below.
            List<Long> payOrgIdList = fscPayConfigMapper.getListPagePayOrgId(fscPayConfigQryPayOrgIds, pager);
            if (!CollectionUtils.isEmpty(payOrgIdList)) {
                for (Long payOrgId : payOrgIdList) {
                    FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
                    fscPayConfigQry.setPayOrgId(payOrgId);
                    List<FscPayConfigPO> valueList = fscPayConfigMapper.getList(fscPayConfigQry);
                    if (!CollectionUtils.isEmpty(valueList)) {
                        String key = "TipsUseRedisCompany_" + payOrgId;
                        log.debug("刷新机构授信管控redis：{}", key);
                        cacheClient.set(key,JSON.toJSONString(valueList));
                    }
                }

            }

            // The remaining pages are fetched with fresh pagers. For example, 250 IDs at 100 per
            // page make 3 pages, so this loop asks for pages 2 and 3. Each ID then gets the same
            // per-organization query and cache write as on page 1.
            if (pager.getTotalPages() > 1) {
                for (int pageNo = 2; pageNo <= pager.getTotalPages(); pageNo++) {
                    Page<FscPayConfigPO> pagerTwo = new Page<>(pageNo, pageSize);
                    List<Long> payOrgIdTwoList = fscPayConfigMapper.getListPagePayOrgId(fscPayConfigQryPayOrgIds, pagerTwo);
                    if (!CollectionUtils.isEmpty(payOrgIdTwoList)) {
                        for (Long payOrgId : payOrgIdTwoList) {
                            FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
                            fscPayConfigQry.setPayOrgId(payOrgId);
                            List<FscPayConfigPO> valueList = fscPayConfigMapper.getList(fscPayConfigQry);
                            if (!CollectionUtils.isEmpty(valueList)) {
                                String key = "TipsUseRedisCompany_" + payOrgId;
                                log.debug("刷新机构授信管控redis：{}", key);
                                cacheClient.set(key,JSON.toJSONString(valueList));
                            }
                        }

                    }
                }
            }
        }

        return FscRu.success(FscCreditControlTipsCompanyTaskAbilityRspBO.class);
    }

    /**
     * User IDs are passed to the overdue comb service in chunks rather than all at once. Success
     * is returned once every chunk has been handled.
     */
    @Override
    @PostMapping("dealCreditControlTipsUserTask")
    public FscCreditControlTipsUserTaskAbilityRspBO dealCreditControlTipsUserTask(
            @RequestBody FscCreditControlTipsUserTaskAbilityReqBO reqBo) {
        if (!CollectionUtils.isEmpty(reqBo.getConfigUserIdList())) {
            // Nulls and zeros are removed and duplicates dropped before the list is split by
            // ListUtil.batchList with a size of 100. For example, [5, null, 0, 5, 7] becomes [5,
            // 7].
            List<List<Long>> configUserIdLists = ListUtil.batchList(reqBo.getConfigUserIdList().stream().filter(i -> i != null && i != 0)
                    .distinct().collect(Collectors.toList()), 100);

            for (List<Long> subIdList : configUserIdLists) {
                if (CollectionUtils.isEmpty(subIdList)) {
                    continue;
                }
                // 从用户账期统计表中查询存在的用户ID
                FscUserOverdueStatisticsPO fscUserOverdueStatisticsQry = new FscUserOverdueStatisticsPO();
                fscUserOverdueStatisticsQry.setConfigUserIdList(subIdList);
                // Only the IDs that the statistics table returns for this batch are sent on. A
                // batch with no matches makes no service call.
                List<Long> configUserIdList = fscUserOverdueStatisticsMapper.getListConfigUserId(fscUserOverdueStatisticsQry);
                if (!CollectionUtils.isEmpty(configUserIdList)) {
                    FscCreditControlUserOverdueCombReqBO busiReqBo = new FscCreditControlUserOverdueCombReqBO();
                    busiReqBo.setConfigUserIdList(configUserIdList);
                    busiReqBo.setOperationFlag("1");
                    fscCreditControlUserOverdueCombService.dealCreditControlUser(busiReqBo);
                }
            }

        } else {
            int pageSize = 100;
            // 分页查询用户账期统计表中的用户ID
            FscUserOverdueStatisticsPO fscUserOverdueStatisticsQry = new FscUserOverdueStatisticsPO();
            // Ordering by ascending user ID keeps page contents stable across the separate page
            // queries.
            fscUserOverdueStatisticsQry.setOrderBy(" CONFIG_USER_ID ASC ");

            Page<FscUserOverdueStatisticsPO> pager = new Page<>(1, pageSize);

            // After the first page is queried, the pager is read for the total page count used
            // below.
            List<Long> configUserIdList = fscUserOverdueStatisticsMapper.getListPageConfigUserId(fscUserOverdueStatisticsQry, pager);
            if (!CollectionUtils.isEmpty(configUserIdList)) {
                FscCreditControlUserOverdueCombReqBO busiReqBo = new FscCreditControlUserOverdueCombReqBO();
                busiReqBo.setConfigUserIdList(configUserIdList);
                busiReqBo.setOperationFlag("1");
                fscCreditControlUserOverdueCombService.dealCreditControlUser(busiReqBo);
            }

            // Pages 2 through the last are each sent to the comb service as their own request, so
            // no call carries more than one page of 100 IDs.
            if (pager.getTotalPages() > 1) {
                for (int pageNo = 2; pageNo <= pager.getTotalPages(); pageNo++) {
                    Page<FscUserOverdueStatisticsPO> pagerTwo = new Page<>(pageNo, pageSize);
                    List<Long> configUserIdsTwo = fscUserOverdueStatisticsMapper.getListPageConfigUserId(fscUserOverdueStatisticsQry, pagerTwo);
                    if (!CollectionUtils.isEmpty(configUserIdsTwo)) {
                        FscCreditControlUserOverdueCombReqBO busiReqBo = new FscCreditControlUserOverdueCombReqBO();
                        busiReqBo.setConfigUserIdList(configUserIdsTwo);
                        busiReqBo.setOperationFlag("1");
                        fscCreditControlUserOverdueCombService.dealCreditControlUser(busiReqBo);

                    }
                }
            }
        }

        return FscRu.success(FscCreditControlTipsUserTaskAbilityRspBO.class);
    }
}
