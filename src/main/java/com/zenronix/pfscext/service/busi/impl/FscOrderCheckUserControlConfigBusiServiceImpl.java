/*
 * Makes sure an ordering user has an overdue-statistics row, creating one from member-center data
 * on the user's first order. The input user id is checked first. An existing row for that user
 * returns at once, and otherwise the member center is asked for the user's details. The returned
 * members are keyed by user id, ids that already have a statistics row are removed, and the active
 * main control config is loaded. One zeroed statistics row is then inserted per remaining user,
 * linked to that config. Every problem on the way ends the call with a response carrying code
 * "18000" and a description instead of an exception. Only mapper or service calls that fail on
 * their own can throw.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.dao.FscUserOverdueControlConfigMapper;
import com.zenronix.pfscext.dao.FscUserOverdueStatisticsMapper;
import com.zenronix.pfscext.dao.po.FscUserOverdueControlConfigPO;
import com.zenronix.pfscext.dao.po.FscUserOverdueStatisticsPO;
import com.zenronix.pfscext.enums.FscPayConfigControlStatus;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.external.umc.api.FscUmcQryAccountListExternalService;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryMemListExternalReqBO;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryMemListExternalRspBO;
import com.zenronix.pfscext.service.busi.FscOrderCheckUserControlConfigBusiService;
import com.zenronix.pfscext.service.busi.bo.FscOrderCheckUserControlConfigBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCheckUserControlConfigBusiRspBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.umc.ability.bo.UmcMemDetailInfoAbilityBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class FscOrderCheckUserControlConfigBusiServiceImpl implements FscOrderCheckUserControlConfigBusiService {

    private static final Logger log = LoggerFactory.getLogger(FscOrderCheckUserControlConfigBusiServiceImpl.class);

    @Autowired
    private FscUserOverdueStatisticsMapper fscUserOverdueStatisticsMapper;
    @Autowired
    private FscUserOverdueControlConfigMapper fscUserOverdueControlConfigMapper;
    @Autowired
    private FscUmcQryAccountListExternalService fscUmcQryAccountListExternalService;


    @Override
    public FscOrderCheckUserControlConfigBusiRspBO dealOrderCheckUserControlConfig(FscOrderCheckUserControlConfigBusiReqBO reqBo) {
        // The response starts as a success, and each early exit overwrites its code and
        // description on this same object.
        FscOrderCheckUserControlConfigBusiRspBO rspBo = FscRu.success(FscOrderCheckUserControlConfigBusiRspBO.class);
        // Null and zero are both treated as a missing user id.
        if(reqBo.getUmcUserId() == null || reqBo.getUmcUserId() == 0L){
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("入参用户ID为空");
            return rspBo;
        }
        FscUserOverdueStatisticsPO statisticsPo = new FscUserOverdueStatisticsPO();
        statisticsPo.setConfigUserId(reqBo.getUmcUserId());
        statisticsPo = fscUserOverdueStatisticsMapper.getModelBy(statisticsPo);
        // An existing row counts as success ("0000"). Repeating the call for the same user
        // therefore changes nothing and still succeeds.
        if(statisticsPo != null){
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("根据用户ID["+reqBo.getUmcUserId()+"]已存在");
            return rspBo;
        }

        FscUmcQryMemListExternalReqBO umcReqBo = new FscUmcQryMemListExternalReqBO();
        // Only one user id is queried, so the first page of ten is enough to hold its result.
        umcReqBo.setPageSize(10);
        umcReqBo.setPageNo(1);
        umcReqBo.setUserIds(Collections.singletonList(reqBo.getUmcUserId()));
        // The response is used without a null check, so a null reply from the service fails with a
        // NullPointerException on getRows.
        FscUmcQryMemListExternalRspBO umcRspBo = fscUmcQryAccountListExternalService.qryMem(umcReqBo);
        if(CollectionUtils.isEmpty(umcRspBo.getRows())){
            log.error("根据用户ID调用会员中心接口查询个人信息结果为空。查询条件:"+ JSON.toJSONString(umcReqBo)+".查询子账户出参："+JSON.toJSONString(umcRspBo, SerializerFeature.WRITE_MAP_NULL_FEATURES));
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("根据用户ID["+reqBo.getUmcUserId()+"]调用会员中心接口查询个人信息结果为空");
            return rspBo;
        }


        // Rows whose user id is null or zero are dropped so they never become keys. If the member
        // center returns the same id twice, the merge function keeps the first row.
        Map<Long, UmcMemDetailInfoAbilityBO> mapUserInfo =umcRspBo.getRows().stream().filter(i->i.getUserId() != null && i.getUserId() != 0L)
                .collect(Collectors.toMap(UmcMemDetailInfoAbilityBO::getUserId, Function.identity(),(c,o)->c));
        if(mapUserInfo.keySet().isEmpty()){
            log.error("根据用户ID调用会员中心接口查询个人信息结果中userId全为空。查询条件:"+ JSON.toJSONString(umcReqBo)+".查询账户出参："+JSON.toJSONString(umcRspBo, SerializerFeature.WRITE_MAP_NULL_FEATURES));
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("根据用户ID["+reqBo.getUmcUserId()+"]调用会员中心接口查询个人信息结果中userId全为空");
            return rspBo;
        }

        FscUserOverdueStatisticsPO fscUserOverdueStatisticsQry = new FscUserOverdueStatisticsPO();
        fscUserOverdueStatisticsQry.setConfigUserIdList(new ArrayList<>(mapUserInfo.keySet()));
        List<FscUserOverdueStatisticsPO> statisticsList = fscUserOverdueStatisticsMapper.getList(fscUserOverdueStatisticsQry);
        List<Long> configUserIdListNew = new ArrayList<>();
        if(!CollectionUtils.isEmpty(statisticsList)){
            // With map keys {5, 7} and a stored row for 7, configUserIdList is [7] and the filter
            // leaves [5] to insert.
            List<Long> configUserIdList = statisticsList.stream().map(FscUserOverdueStatisticsPO::getConfigUserId).distinct().collect(Collectors.toList());
            configUserIdListNew.addAll(mapUserInfo.keySet().stream().filter(i->!configUserIdList.contains(i)).collect(Collectors.toList()));
        }else{
            configUserIdListNew.addAll(mapUserInfo.keySet());
        }
        // Finding all ids already present at this point returns "18000", even though finding the
        // requested id present earlier returned "0000".
        if(CollectionUtils.isEmpty(configUserIdListNew)){
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("根据用户ID["+reqBo.getUmcUserId()+"]调用会员中心接口查询个人信息所有userId都已存在");
            return rspBo;
        }

        FscUserOverdueControlConfigPO configPo = new FscUserOverdueControlConfigPO();
        // The query looks up the undeleted config of type "1". The rows inserted below are tagged
        // with type "0" and carry this config's id.
        configPo.setConfigType("1");
        configPo.setDeleteFlag(YesOrNo.NO.getCode());
        configPo = fscUserOverdueControlConfigMapper.getModelBy(configPo);
        if(configPo == null){
            log.error("根据用户ID新增子账户用户逾期配置失败，主配置不存在:"+configUserIdListNew);
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("根据用户ID["+reqBo.getUmcUserId()+"]新增子账户用户逾期配置失败，主配置不存在");
            return rspBo;
        }

        for (Long configUserId : configUserIdListNew) {
            UmcMemDetailInfoAbilityBO umcInfoBo = mapUserInfo.get(configUserId);
            if(umcInfoBo != null){
                FscUserOverdueStatisticsPO fscUserOverdueStatisticsPo = new FscUserOverdueStatisticsPO();
                // Each row gets a new id from the shared Sequence generator, not from the
                // database.
                fscUserOverdueStatisticsPo.setStatisticsId(Sequence.getInstance().nextId());
                fscUserOverdueStatisticsPo.setConfigId(configPo.getConfigId());
                fscUserOverdueStatisticsPo.setConfigType("0");
                // A new row starts in normal control status with all overdue and credit counts and
                // amounts at zero.
                fscUserOverdueStatisticsPo.setCurrentUserControlStatus(FscPayConfigControlStatus.NORMAL.getCode());
                fscUserOverdueStatisticsPo.setCurrentOrderOverdueNum(0);
                fscUserOverdueStatisticsPo.setCurrentOrderCreditNum(0);
                fscUserOverdueStatisticsPo.setOrderCreditAmount(BigDecimal.ZERO);
                fscUserOverdueStatisticsPo.setOrderOverdueAmount(BigDecimal.ZERO);
                fscUserOverdueStatisticsPo.setConfigOrgId(umcInfoBo.getOrgId());
                fscUserOverdueStatisticsPo.setConfigOrgName(umcInfoBo.getOrgName());
                fscUserOverdueStatisticsPo.setConfigOrgPath(umcInfoBo.getOrgTreePath());
                fscUserOverdueStatisticsPo.setConfigOrgFullName(umcInfoBo.getOrgFullName());
                fscUserOverdueStatisticsPo.setConfigUserId(umcInfoBo.getUserId());
                fscUserOverdueStatisticsPo.setConfigUserAccount(umcInfoBo.getRegAccount());
                fscUserOverdueStatisticsPo.setConfigUserName(umcInfoBo.getMemName2());
                fscUserOverdueStatisticsPo.setConfigAuthRole(umcInfoBo.getUserFullRoleName());
                fscUserOverdueStatisticsPo.setDeleteFlag(YesOrNo.NO.getCode());
                fscUserOverdueStatisticsPo.setCreateTime(new Date());
                // The user is recorded as the creator of its own row, with a fixed creator name
                // that marks rows made during ordering.
                fscUserOverdueStatisticsPo.setCreateUserId(umcInfoBo.getUserId());
                fscUserOverdueStatisticsPo.setCreateUserName("下单生成");
                // The inserts run one per id, and their row counts are not checked. An exception
                // on a later id leaves earlier inserts in place as far as this method is
                // concerned.
                fscUserOverdueStatisticsMapper.insert(fscUserOverdueStatisticsPo);
            }else{
                log.error("根据用户ID新增子账户用户逾期配置异常，机构数据不存在userId:"+configUserId);
            }
        }
        return rspBo;
    }
}
