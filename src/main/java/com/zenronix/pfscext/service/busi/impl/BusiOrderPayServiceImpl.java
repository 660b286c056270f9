/*
 * Debits a purchasing unit's main account for one order payment through the accounting engine,
 * with logging helpers from the BasePayService parent. makingOrderPay first calls
 * queryRspOrSaveLog and returns any non-null result directly. Otherwise it runs process and
 * records either the response or the exception through updateLog. process validates the request,
 * finds the main sub-account, and blocks a second debit for the same business type and sale order
 * code unless the any-pay flag is 1, then sends one amount to the engine. fillRspBO rebuilds a
 * response from a JSON string for the parent.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.BusiOrderPayService;
import com.zenronix.pfscext.api.busi.bo.BusiOrderPayReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiOrderPayRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.base.BasePayService;
import com.zenronix.pfscext.dao.TranDetailMapper;
import com.zenronix.pfscext.dao.po.TranDetail;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.AccountantEngineService;
import com.zenronix.pfscext.service.atom.SubAccountService;
import com.zenronix.pfscext.service.atom.bo.AccountantEngineReqBO;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 订单支付
 */
@Service
public class BusiOrderPayServiceImpl extends BasePayService<BusiOrderPayRspBO> implements BusiOrderPayService {
    private static final Logger logger = LoggerFactory.getLogger(BusiOrderPayServiceImpl.class);
    /**
     * These fields are injected; accEngineService performs the debit and subAccountService finds
     * the payer's account.
     */
    @Autowired
    private TranDetailMapper tranDetailMapper;
    @Autowired
    private AccountantEngineService accEngineService;
    @Autowired
    private SubAccountService subAccountService;

    /**
     * 单笔扣款
     */
    @Override
    public BusiOrderPayRspBO makingOrderPay(BusiOrderPayReqBO reqBO) {
        // A non-null response here is returned as is, skipping process and both updateLog calls.
        BusiOrderPayRspBO rspBO = queryRspOrSaveLog(reqBO);
        if (rspBO != null) {
            return rspBO;
        }
        try {
            logger.info("结算扣款服务 -> 入参：" + JSON.toJSONString(reqBO));
            rspBO = process(reqBO);
        } catch (Exception e) {
            // Every failure, including a 0001 validation error, is logged through updateLog and
            // rethrown with code 18000 and the original message, so callers see only 18000.
            logger.error("失败", e);
            updateLog(reqBO, e);
            throw new PfscExtBusinessException("18000", e.getMessage());
        }
        updateLog(reqBO, rspBO);
        return rspBO;
    }

    /**
     * The checks run in order, so only the first missing field is reported. Calling this directly
     * bypasses the log lookup and updates in makingOrderPay.
     */
    public BusiOrderPayRspBO process(BusiOrderPayReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("订单支付业务服务入参：" + reqBO);
        }
        if (!StringUtils.hasText(reqBO.getOrderNo())) {
            throw new PfscExtBusinessException("0001", "销售订单ID[orderNo]不能为空");
        }
        if (!StringUtils.hasText(reqBO.getSaleOrderCode())) {
            throw new PfscExtBusinessException("0001", "销售订单编号[saleOrderCode]不能为空");
        }
        if (reqBO.getBusinessType() == null) {
            throw new PfscExtBusinessException("0001", "业务类型[businessType]不能为空");
        }
        if (reqBO.getOperatingUnitNo() == null) {
            throw new PfscExtBusinessException("0001", "专业机构编号[operatingUnitNo]不能为空");
        }
        if (reqBO.getSource() == null) {
            throw new PfscExtBusinessException("0001", "来源[source]不能为空");
        }
        if (reqBO.getPurchaseUnitNo() == null) {
            throw new PfscExtBusinessException("0001", "采购单位编号[purchaseUnitNo]不能为空");
        }
        if (reqBO.getPurchaseBookNo() == null) {
            throw new PfscExtBusinessException("0001", "采购单位帐套编号[purchaseBookNo]不能为空");
        }
        if (reqBO.getOrderAmt() == null) {
            throw new PfscExtBusinessException("0001", "订单金额[orderAmt]不能为空");
        }
        // The sale order code is the service number for both the duplicate check and the engine
        // request.
        String serviceNo = reqBO.getSaleOrderCode();
        //获取采购单位主账户
        SubAcctInfoExt withMainAccount = subAccountService.getWithMainAccount(reqBO.getOperatingUnitNo(), reqBO.getSource(), reqBO.getPurchaseUnitNo(), reqBO.getPurchaseBookNo(), null);
        // A missing account stops the payment with 18000 before any duplicate check or debit.
        if (withMainAccount == null) {
            logger.error("找不到采购单位账户。订单支付业务服务入参：" + reqBO);
            throw new PfscExtBusinessException("18000", "找不到采购单位账户");
        }
        // 非任意结算模式的情况，需要判断订单是否已经支付过。
        if (reqBO.getAnyPayFlag() == null || reqBO.getAnyPayFlag() != 1) {
            // This check runs when the flag is null or any value but 1, for example 0 or 2. A
            // payment counts as done only if the first matching TranDetail has a txnNo, so a
            // record without one does not block.
            List<TranDetail> tranDetails = tranDetailMapper.selectByBusiTypeAndServiceNo(String.valueOf(reqBO.getBusinessType()), serviceNo);
            if (!tranDetails.isEmpty() && tranDetails.get(0).getTxnNo() != null) {
                throw new PfscExtBusinessException("18000", "请勿重复扣款");
            }
        }
        //调用扣款
        AccountantEngineReqBO accEngineReqBO = new AccountantEngineReqBO();
        accEngineReqBO.setBusinessType(String.valueOf(reqBO.getBusinessType()));// 业务类型
        accEngineReqBO.setClientAcctNo(withMainAccount.getSubAcctNo());//客户主账户
        accEngineReqBO.setSource(reqBO.getSource());// 来源
        accEngineReqBO.setOperUnit(reqBO.getOperatingUnitNo());// 业务操作机构
        // The engine takes a list of amounts, and this payment sends exactly one: the full order
        // amount.
        List<BigDecimal> amounts = new LinkedList<>();
        amounts.add(reqBO.getOrderAmt());
        accEngineReqBO.setAmounts(amounts);
        accEngineReqBO.setProjectId(reqBO.getProjectId());// 项目id
        accEngineReqBO.setServiceNo(serviceNo);
        accEngineReqBO.setOrgId(reqBO.getPurchaseUnitNo());// 采购单位编号
        List<Long> txnNos;
        try {
            // Engine errors get a fixed prefix plus the cause message, and makingOrderPay wraps
            // that message again under 18000.
            txnNos = accEngineService.executeAccountantEngine(accEngineReqBO);
        } catch (Exception e) {
            logger.error("订单支付服务异常", e);
            throw new PfscExtBusinessException("18000", "订单支付服务异常。" + e.getMessage());
        }
        // A null result counts as failure; otherwise only the first transaction number is
        // returned, as a string.
        if (txnNos == null) {
            logger.error("订单支付服务异常");
            throw new PfscExtBusinessException("18000", "订单支付服务异常");
        }
        // A returned response always reports success with code 0000, because failures throw
        // instead.
        BusiOrderPayRspBO bo = new BusiOrderPayRspBO();
        bo.setTxnNo(String.valueOf(txnNos.get(0)));
        bo.setIsSuccess(true);
        bo.setRespCode("0000");
        bo.setRespDesc("支付成功");
        return bo;
    }

    /**
     * Each of the four keys is optional, and a missing key leaves its field null.
     */
    @Override
    protected BusiOrderPayRspBO fillRspBO(String respPackage) {
        BusiOrderPayRspBO rspBO = new BusiOrderPayRspBO();
        JSONObject jsonObject = JSONObject.fromObject(respPackage);
        rspBO.setRespCode(jsonObject.containsKey("respCode") ? jsonObject.getString("respCode") : null);
        rspBO.setRespDesc(jsonObject.containsKey("respDesc") ? jsonObject.getString("respDesc") : null);
        rspBO.setTxnNo(jsonObject.containsKey("txnNo") ? jsonObject.getString("txnNo") : null);
        // Boolean.valueOf is true only for "true" in any letter case, so "TRUE" gives true, "1" or
        // "yes" give false, and an absent key gives null.
        rspBO.setIsSuccess(jsonObject.containsKey("isSuccess") ? Boolean.valueOf(jsonObject.getString("isSuccess")) : null);
        return rspBO;
    }
}
