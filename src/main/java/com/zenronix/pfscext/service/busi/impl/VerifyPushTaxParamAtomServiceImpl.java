/*
 * Decides whether the given invoice application numbers may be pushed to tax control. It checks,
 * in order, for upstream orders still missing invoices, applications already pushed or being
 * pushed, items with no tax classification code, and, unless the caller has already confirmed,
 * items with a zero tax rate. Three mappers answer these checks. The response starts with
 * upstreamStatus 1 and zeroTaxConfirm "1", and only the branch that stops the run changes those
 * fields.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.VerifyPushTaxParamAtomService;
import com.zenronix.pfscext.api.busi.bo.SaleItemInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPushTaxParamAtomReqBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPushTaxParamAtomRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.VerifyPushTaxParamAtomService")
public class VerifyPushTaxParamAtomServiceImpl implements VerifyPushTaxParamAtomService {

    private static final Logger log = LoggerFactory.getLogger(VerifyPushTaxParamAtomServiceImpl.class);
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    /**
     * upstreamStatus is 1 by default and becomes 0 only when upstream orders lack invoices.
     */
    private static final Integer UPSTREAM_STATUS_YES = 1;
    private static final Integer UPSTREAM_STATUS_NO = 0;

    /**
     * Runs the checks in a fixed order. Each check (unfetched invoice, already pushed, missing tax code, zero tax)
     * returns as soon as it finds something.
     */
    @Override
    @PostMapping("verifyParam")
    public VerifyPushTaxParamAtomRspBO verifyParam(@RequestBody VerifyPushTaxParamAtomReqBO reqBO) {

        // A null or empty list throws before any query runs.
        if (CollectionUtils.isEmpty(reqBO.getApplyNoList())) {
            throw new PfscExtBusinessException("0001", "开票申请单号不能为空");
        }

        // 记录接口入参
        log.info("开票申请单推送税控入参：" + JSON.toJSONString(reqBO));

        VerifyPushTaxParamAtomRspBO rspBO = new VerifyPushTaxParamAtomRspBO();

        // 上游状态
        rspBO.setUpstreamStatus(UPSTREAM_STATUS_YES);

        // 0税率处理
        rspBO.setZeroTaxConfirm("1");

        // 查询上游是否全部获取发票
        List<String> orderCodeList = saleOrderInfoMapper.checkOrderStatus(reqBO.getApplyNoList());
        // This is reported with respCode "0000", not as an error. Callers must read upstreamStatus
        // 0 and orderCodeList to tell it apart from success.
        if (!CollectionUtils.isEmpty(orderCodeList)) {

            rspBO.setRespCode("0000");
            rspBO.setOrderCodeList(orderCodeList);
            rspBO.setUpstreamStatus(UPSTREAM_STATUS_NO);
            rspBO.setRespDesc("上游存在未获取发票的订单");

            return rspBO;
        }

        // 校验开票申请单号是否已经提交推送税控
        List<String> applyNoList = billApplyInfoMapper.getListByApplyNoList(reqBO.getApplyNoList());
        // Any application found here is already pushed or being pushed. The response returns
        // "18000" and lists those numbers so the caller can show them.
        if (!CollectionUtils.isEmpty(applyNoList)) {
            log.error(reqBO.getApplyNoList().toString() + "存在开票申请已经");
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("选中的开票申请单已经推送完成或者正在推送中，请不要重复推送!");
            rspBO.setPushingTaxApplyNos(applyNoList);
            return rspBO;
        }

        // 校验是否有商品税收分类编码为空
        List<SaleItemInfo> nullTaxCodeList = saleItemInfoMapper.getNullTaxCodeList(reqBO.getApplyNoList());
        if (!CollectionUtils.isEmpty(nullTaxCodeList)) {

            List<SaleItemInfoRspBO> itemInfoList = new ArrayList<>();
            nullTaxCodeList.stream().forEach(saleItemInfo -> {
                SaleItemInfoRspBO itemInfoRspBO = new SaleItemInfoRspBO();
                // Only properties with matching names and types are copied, and the rest keep
                // their defaults.
                BeanUtils.copyProperties(saleItemInfo, itemInfoRspBO);
                itemInfoList.add(itemInfoRspBO);

            });

            rspBO.setRespCode("18000");
            rspBO.setRespDesc("失败");
            rspBO.setNullTaxCodeFlag("1");
            rspBO.setNullTaxCodeList(itemInfoList);
            return rspBO;
        }

        // 校验是否有0税率商品
        if (!"1".equals(reqBO.getZeroTaxConfirm())) {

            List<String> zeroTaxApplyNos = new ArrayList<>();

            for (String applyNo : reqBO.getApplyNoList()) {
                int zeroTaxItemCount = saleItemInfoMapper.getZeroTaxItemByApply(applyNo);
                if (zeroTaxItemCount > 0) {
                    zeroTaxApplyNos.add(applyNo);
                }
            }

            // The response returns "0000" with zeroTaxConfirm "0" and the affected numbers, so the
            // user can confirm and the request can be resent with "1".
            if (!CollectionUtils.isEmpty(zeroTaxApplyNos)) {
                log.error(reqBO.getApplyNoList().toString() + "存在0税率商品，返回前端待用户确认");
                rspBO.setZeroTaxConfirm("0");
                rspBO.setRespCode("0000");
                rspBO.setZeroTaxApplyNos(zeroTaxApplyNos);
                return rspBO;
            }
        }

        // Reaching this point means all four checks passed, or the zero-tax check was skipped by
        // confirmation.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");

        return rspBO;
    }
}
