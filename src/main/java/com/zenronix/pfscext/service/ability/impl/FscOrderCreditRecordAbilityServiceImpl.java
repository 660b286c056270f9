/*
 * Validates order credit-record requests before passing them to the credit record business
 * service, and reports how much credit an order uses by summing its credit records.
 * dealAddCreditRecord checks the fields in a fixed order: the order-add extras first, then
 * category, document type, order identifiers and amount. It then copies the request into the
 * business BO, delegates, and converts the reply back. getOrdCreditUsedAmt reads the order's
 * records through the mapper and negates their sum. The two methods share only the injected beans.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.zenronix.pfscext.api.ability.FscOrderCreditRecordAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscOrderCreditRecordAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderCreditRecordAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderCreditUsedAmountQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderCreditUsedAmountQryAbilityRspBO;
import com.zenronix.pfscext.dao.FscCreditRecordMapper;
import com.zenronix.pfscext.dao.po.FscCreditRecordPO;
import com.zenronix.pfscext.enums.FscCreditBusiCategory;
import com.zenronix.pfscext.enums.FscCreditBusiType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscCreditRecordBusiService;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordBusiRspBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 功能描述 [订单记录单据]
 *
 */
@RestController
@RequestMapping({"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscOrderCreditRecordAbilityService"})
public class FscOrderCreditRecordAbilityServiceImpl implements FscOrderCreditRecordAbilityService {

    // Writes the credit record. The ability method around it only validates and converts.
    @Autowired
    private FscCreditRecordBusiService fscCreditRecordBusiService;

    // Only getOrdCreditUsedAmt uses this mapper, reading records directly instead of going through
    // the business service.
    @Autowired
    private FscCreditRecordMapper fscCreditRecordMapper;


    @PostMapping("dealAddCreditRecord")
    @Override
    public FscOrderCreditRecordAbilityRspBO dealAddCreditRecord(@RequestBody FscOrderCreditRecordAbilityReqBO reqBo) {
        // The request must be present, because every later check reads from it.
        ValUtil.isEmpty(reqBo).exception("入参为空");
        // 新增订单时校验支付配置与结算信息
        if (FscCreditBusiCategory.ORD_ADD.getCode().equals(reqBo.getBusiCategory())) {
            // A null category never equals the ORD_ADD code, so these four checks run only for
            // order-add requests. They run before the general category check at 48.
            ValUtil.isEmpty(reqBo.getPayConfigId()).exception("支付配置ID不能为空");
            // The purchasing unit's account set is required only when adding an order. Other
            // categories may leave it empty.
            ValUtil.isEmpty(reqBo.getAccountId()).exception("采购单位帐套不能为空");
            ValUtil.isEmpty(reqBo.getSupplierNo()).exception("供应商编号不能为空");
            // The settlement mode is likewise required only for order add.
            ValUtil.isEmpty(reqBo.getBusiModel()).exception("结算模式不能为空");

        }
        // A null category skips the order-add block above and is rejected here.
        ValUtil.isEmpty(reqBo.getBusiCategory()).exception("授信额度使用类型不能为空");
        // The category must be one of these eight order codes. Any other value is rejected with
        // code 18000.
        if(!Arrays.asList(
                FscCreditBusiCategory.ORD_PAY.getCode(),
                FscCreditBusiCategory.ORD_ADD.getCode(),
                FscCreditBusiCategory.ORD_CANCEL.getCode(),
                FscCreditBusiCategory.ORD_RETURN.getCode(),
                FscCreditBusiCategory.ORD_ADJUST.getCode(),
                FscCreditBusiCategory.ORD_DIFF.getCode(),
                FscCreditBusiCategory.ORD_ABNORMAL.getCode(),
                FscCreditBusiCategory.ORD_ADJUST_REFUND.getCode()
                ).contains(reqBo.getBusiCategory())){
            // The document-type check below also uses 18000, so only the message tells the two
            // failures apart.
            throw new PfscExtBusinessException("18000", "授信额度使用类型值未知");
        }
        // The document type is checked only after the category has been accepted.
        ValUtil.isEmpty(reqBo.getBusiType()).exception("单据类型不能为空");
        // Only ordinary and welfare order document types are accepted here.
        if(!Arrays.asList(
                FscCreditBusiType.ORD.getCode(),
                FscCreditBusiType.ORD_FL.getCode()
                ).contains(reqBo.getBusiType())){
            throw new PfscExtBusinessException("18000", "订单授信单据类型只有普通订单和福利订单");
        }
        ValUtil.isEmpty(reqBo.getOrderId()).exception("订单ID不能为空");
        ValUtil.isEmpty(reqBo.getOrderCode()).exception("订单编号不能为空");
        // Only the amount's presence is checked here. Its sign is not checked in this method.
        ValUtil.isEmpty(reqBo.getBusiAmount()).exception("金额不能为空");
        // The request is copied into the business BO and the business response is converted back
        // unchanged. This method adds no check of its own on the result.
        FscOrderCreditRecordBusiReqBO busiReqBo = FscRu.js(reqBo,FscOrderCreditRecordBusiReqBO.class);
        // The business service performs the write. Its response is passed back as is.
        FscOrderCreditRecordBusiRspBO busiRspBo = fscCreditRecordBusiService.dealOrderCreditRecord(busiReqBo);
        return FscRu.js(busiRspBo,FscOrderCreditRecordAbilityRspBO.class);
    }

    /**
     * 该订单占用的授信额度：订单全部授信记录金额合计的相反数（扣减记为负数，恢复记为正数）
     */
    @PostMapping("getOrdCreditUsedAmt")
    @Override
    public FscOrderCreditUsedAmountQryAbilityRspBO getOrdCreditUsedAmt(@RequestBody FscOrderCreditUsedAmountQryAbilityReqBO reqBo) {
        ValUtil.isEmpty(reqBo.getOrderId()).exception("订单ID不能为空");
        FscCreditRecordPO fscCreditRecordQry = new FscCreditRecordPO();
        fscCreditRecordQry.setObjId(reqBo.getOrderId());
        // Only objId is set on the query PO, so every record for the order is returned, whatever
        // its category or type.
        List<FscCreditRecordPO> creditRecordList = fscCreditRecordMapper.getList(fscCreditRecordQry);
        // Records with a null amount are skipped, and an empty list sums to zero. Example: a
        // deduction of -100 and a restore of +30 sum to -70.
        BigDecimal busiAmountSum = creditRecordList.stream().map(FscCreditRecordPO::getBusiAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
        FscOrderCreditUsedAmountQryAbilityRspBO rspBo = FscRu.success(FscOrderCreditUsedAmountQryAbilityRspBO.class);
        rspBo.setOrderId(reqBo.getOrderId());
        // Negating turns that -70 into 70 of credit used. With no records the result is zero.
        rspBo.setUsedAmount(busiAmountSum.negate());
        return rspBo;
    }
}
