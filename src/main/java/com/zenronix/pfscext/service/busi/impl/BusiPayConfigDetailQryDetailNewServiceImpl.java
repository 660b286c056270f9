/*
 * Looks up exactly one payment configuration, returns it as a response with readable descriptions,
 * and attaches the configuration's payment channels. A query object is built from the request
 * filters. When no explicit selector is given, the member user type fills in sub-class and
 * sub-type. The FL business type and the GR sub-type then adjust the query further. A missing
 * configuration or a failed query becomes a PfscExtBusinessException with code 18000.
 * qryPayConfigDetailOrPayConfig is a plain alias of payConfigDetailQryDetail.
 */
package com.zenronix.pfscext.service.busi.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.BusiPayConfigDetailQryDetailNewService;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListNewReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListNewRspBo;
import com.zenronix.pfscext.api.busi.bo.PayTypeConfigFscQryListRspBo;
import com.zenronix.pfscext.dao.FscPayConfigChannelMapper;
import com.zenronix.pfscext.dao.FscPayConfigMapper;
import com.zenronix.pfscext.dao.po.FscPayConfigChannelPO;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.enums.FscPayConfigBusiType;
import com.zenronix.pfscext.enums.FscPayConfigPayType;
import com.zenronix.pfscext.enums.FscPayConfigSubClass;
import com.zenronix.pfscext.enums.FscPayConfigSubType;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiPayConfigDetailQryDetailNewService")
public class BusiPayConfigDetailQryDetailNewServiceImpl implements BusiPayConfigDetailQryDetailNewService {

    private static final Logger log = LoggerFactory.getLogger(BusiPayConfigDetailQryDetailNewServiceImpl.class);


    /**
     * Provides the single configuration row matching the built query.
     */
    @Resource
    private FscPayConfigMapper fscPayConfigMapper;

    /**
     * Provides the channel rows attached to a configuration id.
     */
    @Resource
    private FscPayConfigChannelMapper fscPayConfigChannelMapper;

    /**
     * Builds the query, fetches one configuration, maps it and, for MAIN, EXT_ORG or DEF
     * configuration types, adds the channel list. Both lookup failure and an empty result throw
     * rather than returning a failure code.
     */
    @Override
    @PostMapping("payConfigDetailQryDetail")
    public PayConfigDetailFscQryListNewRspBo payConfigDetailQryDetail(@RequestBody PayConfigDetailFscQryListNewReqBo reqBo){
        // 入参校验
        ValUtil.isEmpty(reqBo).exception("入参不能为空");

        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        // The names cross over: the request's detail id filters the configuration's own id, and
        // the request's config id filters its parent id. The response mapping reverses this.
        fscPayConfigQry.setPayConfigId(reqBo.getPayConfigDetailId());
        fscPayConfigQry.setParentConfigId(reqBo.getPayConfigId());
        fscPayConfigQry.setPayBusiType(reqBo.getPayBusiType());
        fscPayConfigQry.setPaySubClass(reqBo.getPaySubClass());
        fscPayConfigQry.setPaySubType(reqBo.getPaySubType());
        fscPayConfigQry.setPayType(reqBo.getPayType());
        // exceptId is used as the paying organisation filter.
        fscPayConfigQry.setPayOrgId(reqBo.getExceptId());
        // 按会员用户类型转换支付配置
        String memUserType = reqBo.getMemUserType();
        // Member user type is consulted only when sub-class, sub-type, config id and detail id are
        // all empty. Values "1" to "4" map to OUT/GR, OUT/QY, IN/GR and IN/QY. Any other value
        // leaves sub-class and sub-type empty.
        if(StringUtils.isEmpty(reqBo.getPaySubClass()) && StringUtils.isEmpty(reqBo.getPaySubType())
                && StringUtils.isEmpty(reqBo.getPayConfigId()) && StringUtils.isEmpty(reqBo.getPayConfigDetailId())){
            if("1".equals(memUserType)){
                fscPayConfigQry.setPaySubClass(FscPayConfigSubClass.OUT.getCode());
                fscPayConfigQry.setPaySubType(FscPayConfigSubType.GR.getCode());
            }else if("2".equals(memUserType)){
                fscPayConfigQry.setPaySubClass(FscPayConfigSubClass.OUT.getCode());
                fscPayConfigQry.setPaySubType(FscPayConfigSubType.QY.getCode());
            }else if("3".equals(memUserType)){
                fscPayConfigQry.setPaySubClass(FscPayConfigSubClass.IN.getCode());
                fscPayConfigQry.setPaySubType(FscPayConfigSubType.GR.getCode());
            }else if("4".equals(memUserType)){
                fscPayConfigQry.setPaySubClass(FscPayConfigSubClass.IN.getCode());
                fscPayConfigQry.setPaySubType(FscPayConfigSubType.QY.getCode());
            }
        }
        // For business type FL, a GR sub-type is forced to QY. For example, member type "1" with
        // FL becomes OUT/QY, so the user-id filter below is skipped.
        if(FscPayConfigBusiType.FL.getCode().equals(reqBo.getPayBusiType()) && FscPayConfigSubType.GR.getCode().equals(fscPayConfigQry.getPaySubType())){
            fscPayConfigQry.setPaySubType(FscPayConfigSubType.QY.getCode());
        }
        // The user id filter applies only when the final sub-type is GR, so enterprise lookups are
        // not narrowed to a single user.
        if (FscPayConfigSubType.GR.getCode().equals(fscPayConfigQry.getPaySubType())) {
            fscPayConfigQry.setPayUserId(reqBo.getUserId());
        }
        FscPayConfigPO modelBy = null;
        // Any exception from the mapper is logged as JSON and replaced by a business exception, so
        // callers see only code 18000 and the generic message.
        try {
            // 查询单个支付配置
            modelBy = fscPayConfigMapper.getModelBy(fscPayConfigQry);
        } catch (Exception e) {
            log.error("支付配置查询异常:{}", JSON.toJSONString(e));
            throw new PfscExtBusinessException("18000","支付配置查询异常");
        }

        if (modelBy == null) {
            // The message joins the sub-class, sub-type and business-type descriptions. A code
            // with no description contributes an empty string instead of "null".
            String format = StrUtil.format("{}{}{}支付配置查询为空，请联系运营配置",
                    Optional.ofNullable(FscPayConfigSubClass.desc(fscPayConfigQry.getPaySubClass())).orElse(""),
                    Optional.ofNullable(FscPayConfigSubType.desc(fscPayConfigQry.getPaySubType())).orElse(""),
                    Optional.ofNullable(FscPayConfigBusiType.desc(fscPayConfigQry.getPayBusiType())).orElse(""));
            throw new PfscExtBusinessException("18000", format);
        }


        PayConfigDetailFscQryListNewRspBo rspBo = FscRu.success(PayConfigDetailFscQryListNewRspBo.class);

        // This maps the row's own id back to payConfigDetailId and the parent id back to
        // payConfigId, mirroring the query mapping.
        rspBo.setPayConfigDetailId(modelBy.getPayConfigId());
        rspBo.setPayConfigId(modelBy.getParentConfigId());
        rspBo.setPayBusiType(modelBy.getPayBusiType());
        rspBo.setPayBusiTypeStr(FscPayConfigBusiType.desc(rspBo.getPayBusiType()));
        rspBo.setPaySubClass(modelBy.getPaySubClass());
        rspBo.setPaySubClassStr(FscPayConfigSubClass.desc(rspBo.getPaySubClass()));
        rspBo.setPaySubType(modelBy.getPaySubType());
        rspBo.setPaySubTypeStr(FscPayConfigSubType.desc(rspBo.getPaySubType()));
        rspBo.setExceptId(modelBy.getPayOrgId());
        rspBo.setExceptName(modelBy.getPayOrgName());
        // isExcept is 1 only for the EXT_ORG configuration type and 0 for every other type.
        rspBo.setIsExcept(FscPayConfigType.EXT_ORG.getCode().equals(modelBy.getPayConfigType()) ? 1 : 0);
        rspBo.setIsExceptStr(YesOrNo.desc(rspBo.getIsExcept()));
        rspBo.setPayType(modelBy.getPayType());
        rspBo.setPayTypeStr(FscPayConfigPayType.desc(rspBo.getPayType()));
        rspBo.setDwnPaymentRatio(modelBy.getDownPaymentRatio());
        rspBo.setCheckPaymentRatio(modelBy.getCheckPaymentRatio());
        rspBo.setDays(modelBy.getPaymentDays());
        rspBo.setOverdraftQuota(modelBy.getCreditAmount());
        rspBo.setUsedQuota(modelBy.getUsedAmount());
        rspBo.setBalance(modelBy.getBalanceAmount());
        rspBo.setUpdateTime(modelBy.getUpdateTime());
        rspBo.setUpdateUserId(modelBy.getUpdateUserId());
        rspBo.setUpdateUserName(modelBy.getUpdateUserName());
        rspBo.setRemark(modelBy.getRemark());
        rspBo.setIsDelete(modelBy.getDeleteFlag());
        // The used-period flag must be non-null here, because toString is called on it directly.
        rspBo.setIsOverdraft(modelBy.getPayUsedPeriodFlag().toString());
        rspBo.setIsOverdraftStr(YesOrNo.desc(modelBy.getPayUsedPeriodFlag()));

        // Channels are loaded only for MAIN, EXT_ORG and DEF types. Any other type returns without
        // a channel list.
        if (FscPayConfigType.MAIN.getCode().equals(modelBy.getPayConfigType()) || FscPayConfigType.EXT_ORG.getCode().equals(modelBy.getPayConfigType())
        || FscPayConfigType.DEF.getCode().equals(modelBy.getPayConfigType())) {
            FscPayConfigChannelPO fscPayConfigChannelQry = new FscPayConfigChannelPO();
            // MAIN and EXT_ORG rows own their channels, while a DEF row reads the channels stored
            // under its parent configuration id.
            if (FscPayConfigType.MAIN.getCode().equals(modelBy.getPayConfigType()) || FscPayConfigType.EXT_ORG.getCode().equals(modelBy.getPayConfigType())) {
                fscPayConfigChannelQry.setPayConfigId(modelBy.getPayConfigId());
            } else if (FscPayConfigType.DEF.getCode().equals(modelBy.getPayConfigType())) {
                fscPayConfigChannelQry.setPayConfigId(modelBy.getParentConfigId());
            }
            List<FscPayConfigChannelPO> channels =  fscPayConfigChannelMapper.getList(fscPayConfigChannelQry);
            // An empty channel result leaves the list field as FscRu.success created it.
            if (!CollectionUtils.isEmpty(channels)) {
                rspBo.setPayTypeConfigFscQryListRspBoList(channels.stream().map( i -> {
                    // Fields are copied first, then specific ones are overridden. payConfigId is
                    // cleared, the detail id takes the channel's configuration id, and payMentStr
                    // is filled from the channel remark.
                    PayTypeConfigFscQryListRspBo payTypeConfigFscQryListRspBo = FscRu.js(i, PayTypeConfigFscQryListRspBo.class);
                    payTypeConfigFscQryListRspBo.setPayTypeConfigId(i.getPayConfigChannelId());
                    payTypeConfigFscQryListRspBo.setPayConfigId(null);
                    payTypeConfigFscQryListRspBo.setPayConfigDetailId(i.getPayConfigId());
                    payTypeConfigFscQryListRspBo.setPayChannels(i.getPayChannels());
                    payTypeConfigFscQryListRspBo.setPayChannelsStr(PayChannel.desc(i.getPayChannels()));
                    payTypeConfigFscQryListRspBo.setPayMent(i.getPayMethod());
                    payTypeConfigFscQryListRspBo.setPayMentStr(i.getRemark());
                    payTypeConfigFscQryListRspBo.setRemark(i.getRemark());
                    return payTypeConfigFscQryListRspBo;
                }).collect(Collectors.toList()));
            }
        }
        return rspBo;
    }

    @Override
    @PostMapping("qryPayConfigDetailOrPayConfig")
    public PayConfigDetailFscQryListNewRspBo qryPayConfigDetailOrPayConfig(@RequestBody PayConfigDetailFscQryListNewReqBo reqBo){
        // This delegates unchanged, so both endpoints share the same filters, errors and mapping.
        return payConfigDetailQryDetail(reqBo);
    }

}
