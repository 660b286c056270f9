/*
 * Resolves two values through remote UMC ability services injected as HSF consumers: a supplier's
 * credit number from a supplier id, and a user's registration account from a user id. Each method
 * builds a request, calls its service, logs the reply, and reads fields only when the response
 * code equals "0000". The credit lookup returns the given supplier id itself whenever no usable
 * credit number is found. The account lookup returns null in the matching cases.
 */
package com.zenronix.pfscext.external.umc.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.external.umc.api.UmcPurSupInfoListQryExternalService;
import com.zenronix.umc.ability.UmcMemDetailQueryAbilityService;
import com.zenronix.umc.ability.bo.UmcMemDetailQueryAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcMemDetailQueryAbilityRspBO;
import com.zenronix.umcext.ability.supplier.UmcPurSupInfoListQryAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcPurSupInfoListQryAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcPurSupInfoListQryAbilityRspBO;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @Desc 根据供应商id查询统一信息社会代码
 */
@Service
public class UmcPurSupInfoListQryExternalServiceImpl implements UmcPurSupInfoListQryExternalService {

    private static final Logger log = LoggerFactory.getLogger(UmcPurSupInfoListQryExternalServiceImpl.class);
    /**
     * HSF binds this field to the remote provider with this version and group, so changing either
     * value sends calls to a different provider.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcPurSupInfoListQryAbilityService umcPurSupInfoListQryAbilityService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcMemDetailQueryAbilityService umcMemDetailQueryAbilityService;

    /**
     * Both methods treat only this code as success, and any other code sends them to their
     * fallback.
     */
    public static final String RSP_CODE_SUCCESS = "0000";
    /**
     * 根据供应商id查询统一信息社会代码
     */
    @Override
    public String getCreditNoFromUMC(String supplierId) {

        // hasText is false for null, empty or whitespace, so an input of "  " skips the remote
        // call and is returned unchanged.
        if (StringUtils.hasText(supplierId)) {

            //查询供应商信息，用于获取统一社会信用代码
            UmcPurSupInfoListQryAbilityReqBO umcPurSupInfoListQryAbilityReqBO = new UmcPurSupInfoListQryAbilityReqBO();
            log.debug("根据供应商id查询统一信息社会代码入参：{}", supplierId);
            // A non-numeric id such as "S01" makes Long.valueOf throw NumberFormatException, which
            // reaches the caller instead of the fallback.
            umcPurSupInfoListQryAbilityReqBO.setSupplierId(Long.valueOf(supplierId));
            UmcPurSupInfoListQryAbilityRspBO umcPurSupInfoListQryAbilityRspBO =
                    umcPurSupInfoListQryAbilityService.qryPurSupInfoList(umcPurSupInfoListQryAbilityReqBO);
            log.debug("根据供应商id查询统一信息社会代码出参：{}", JSON.toJSONString(umcPurSupInfoListQryAbilityRspBO, SerializerFeature.WriteMapNullValue));
            // Putting the constant first means a null respCode compares as false rather than
            // throwing.
            if (RSP_CODE_SUCCESS.equals(umcPurSupInfoListQryAbilityRspBO.getRespCode())) {
                if (!CollectionUtils.isEmpty(umcPurSupInfoListQryAbilityRspBO.getRows())) {
                    // Only the first row is read, and any further rows are ignored.
                    String creditNo = umcPurSupInfoListQryAbilityRspBO.getRows().get(0).getCreditNo();
                    if (StringUtils.hasText(creditNo)) {
                        return creditNo;
                    }
                }
            }
        }
        // 查询不到统一社会信用代码时返回供应商id本身
        return supplierId;
    }

    @Override
    public String getBillMakerUMC(Long userId){
        // This stays null unless userId is present and the lookup reports success.
        String billMaker = null;
        if(Objects.nonNull(userId)){
            UmcMemDetailQueryAbilityReqBO detailQueryAbilityReqBO = new UmcMemDetailQueryAbilityReqBO();
            detailQueryAbilityReqBO.setUserId(userId);
            UmcMemDetailQueryAbilityRspBO umcMemDetailQueryAbilityRspBO = umcMemDetailQueryAbilityService.memDetailQuery(detailQueryAbilityReqBO);
            log.info("<=============当前登陆人账号===================> 入参：{},查询结果：{}", userId, JSON.toJSONString(umcMemDetailQueryAbilityRspBO, SerializerFeature.WRITE_MAP_NULL_FEATURES));
            if(RSP_CODE_SUCCESS.equals(umcMemDetailQueryAbilityRspBO.getRespCode())){
                // The account comes from the nested member detail object's regAccount field.
                billMaker = umcMemDetailQueryAbilityRspBO.getUmcMemDetailInfoAbilityRspBO().getRegAccount();
            }
        }
        return billMaker;
    }
}
