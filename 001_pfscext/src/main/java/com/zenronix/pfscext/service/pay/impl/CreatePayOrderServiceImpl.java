/*
 * Prepares the payment request for one order. After checking the id, order type and pay method, it
 * loads either an apply-pay record (type "0") or a service-fee PayOrderInfo row (any other type).
 * It then derives the amount as the value times 100, and looks up busiCode and merchantId through
 * OrgMerchantConfigMapper. For the PayMethod.ICBC_E code it also builds a JSON body with payee and
 * goods entries. The apply-pay branch finds the merchant config by the supplier's org id, while
 * the service-fee branch uses the configured openUnitNo. Every error inside the main block is
 * rethrown as one generic code 18000 exception.
 */
package com.zenronix.pfscext.service.pay.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.pfscext.api.pay.CreatePayOrderService;
import com.zenronix.pfscext.api.pay.bo.CreatePayOrderReqBO;
import com.zenronix.pfscext.api.pay.bo.CreatePayOrderRspBO;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.OrgMerchantConfigMapper;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.OrgMerchantConfigPO;
import com.zenronix.pfscext.dao.po.PayOrderInfoPO;
import com.zenronix.pfscext.enums.PayMethod;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * 创建订单服务
 */
@HSFProvider(serviceInterface = CreatePayOrderService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class CreatePayOrderServiceImpl implements CreatePayOrderService{
    private static final Logger logger = LoggerFactory.getLogger(CreatePayOrderServiceImpl.class);
    /**
     * 订单sequence
     */
    @Resource(name = "payOrderSeq")
    private OrderSequence payOrderSeq;

    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;
    @Autowired
    private PayOrderInfoMapper payOrderInfoMapper;

    @Value("${web_url:http://x.x.x.x}")
    private String web_url;

    @Value("${service_url:http://x.x.x.x/cnnc/estore/fsc/payment/payReturnInfo}")
    private String service_url;

    /**
     * Org id used to find the merchant config for service-fee orders; Spring injects it from the
     * openUnitNo property and converts it to Long.
     */
    @Value("${openUnitNo:1111111111111}")
    private Long openUnitNo;

    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;

    @Autowired
    private OrgMerchantConfigMapper orgMerchantConfigMapper;

    @Override
    public CreatePayOrderRspBO createPayOrder(CreatePayOrderReqBO reqBO) {
        CreatePayOrderRspBO rspBO = new CreatePayOrderRspBO();
        //验证入参
        if (null == reqBO.getId()) {
            throw new PfscExtBusinessException("18000", "入参[ID]不能为空");
        }
        // An empty string is rejected along with null. Any non-empty value other than "0" later
        // selects the service-fee branch.
        if (null == reqBO.getPaymentOrderType() || reqBO.getPaymentOrderType().equals("")){
            throw new PfscExtBusinessException("18000", "付款单类型不能为空！");
        }
        if (null == reqBO.getPayMethod()){
            throw new PfscExtBusinessException("18000", "支付方式不能为空！");
        }
        // For type "0" the id is used as a string key. Otherwise it must parse as a Long, and a
        // NumberFormatException there is caught below and becomes the generic error.
        String orderNo = reqBO.getId();
        try {
            String busiCode = "";
            Long merchantId = null;
            StringBuffer payOrderNo = new StringBuffer();
            String payAmt ="0";
            String detailName  = "";
            String recAcctName = "";
            String receiptAcctNo = "";
            String payAcctNo = "";
            if(reqBO.getPaymentOrderType().equals("0")){
                //付款申请单
                ApplyPayInfoPO applyPayInfoPO = applyPayInfoMapper.getModelById(orderNo);
                // The pay order number is the PAYMENT- prefix followed by the record's payno.
                payOrderNo.append("PAYMENT-").append(applyPayInfoPO.getPayno());
                // A null or zero amount is rejected.
                if(null == applyPayInfoPO.getPayAmt() || applyPayInfoPO.getPayAmt().compareTo(BigDecimal.ZERO) == 0){
                    throw new PfscExtBusinessException("18000", "付款金额不能为0");
                }
                // Multiplying by 100 and setting scale 0 with ROUND_DOWN truncates toward zero:
                // 12.345 becomes 1234.500 and then "1234", and -1.239 becomes "-123".
                BigDecimal payAmtB = applyPayInfoPO.getPayAmt().multiply(new BigDecimal(100));
                payAmt = payAmtB.setScale(0,BigDecimal.ROUND_DOWN).toString();//转分为单位
                // Merchant settings come from the supplier's org id, so apply-pay payments use
                // that supplier's busiCode and merchantId.
                OrgMerchantConfigPO orgMerchantConfigPO = orgMerchantConfigMapper.selectByOrgId(applyPayInfoPO.getSupplierId());
                busiCode = orgMerchantConfigPO.getBusiCode();
                merchantId = orgMerchantConfigPO.getMerchantId();
                detailName = "付款申请单付款";
                // Only this branch fills the payee account name and account numbers. On the
                // service-fee branch they stay empty strings, and the payee entries below carry
                // those empty values.
                recAcctName = applyPayInfoPO.getRecAcctName();
                receiptAcctNo = applyPayInfoPO.getReceiptAcctNo();
                payAcctNo = applyPayInfoPO.getPayAcctNo();
            }else{
                //成交服务费付款单
                PayOrderInfoPO payOrderInfoPO = payOrderInfoMapper.selectByPrimaryKey(Long.valueOf(orderNo));
                payOrderNo.append("SERVICE-FEE-").append(orderNo);
                // Only a null actual amount is rejected here. Unlike the apply-pay branch, a zero
                // amount continues and yields payAmt "0".
                if(null == payOrderInfoPO.getActualAmount()){
                    throw new PfscExtBusinessException("18000", "付款金额不能为0");
                }
                BigDecimal payAmtC = payOrderInfoPO.getActualAmount().multiply(new BigDecimal(100));
                payAmt = payAmtC.setScale(0,BigDecimal.ROUND_DOWN).toString();//转分为单位
                // Service-fee payments all use the merchant config of the single org given by
                // openUnitNo.
                OrgMerchantConfigPO orgMerchantConfigPO = orgMerchantConfigMapper.selectByOrgId(openUnitNo);
                busiCode = orgMerchantConfigPO.getBusiCode();
                merchantId = orgMerchantConfigPO.getMerchantId();
                detailName = "成交服务费缴费";
            }
            //构造支付参数
            JSONObject busiReqJson = new JSONObject();
            busiReqJson.put("payMemno", "111111111111111");
            //工银e支付请求参数
            if(reqBO.getPayMethod().equals(PayMethod.ICBC_E.getCode())){//工行e支付
                JSONArray payeeInfos = new JSONArray();
                JSONObject payeeInfo = new JSONObject();
                //收款方商城网站
                payeeInfo.put("mallCode", "YOUR_MALL_CODE");
                payeeInfo.put("mallName", "测试环境");
                //收款方客商名称
                payeeInfo.put("payeeCompanyName",recAcctName);
                // payeeSysflag is taken straight from the request's bankType, with no null check.
                payeeInfo.put("payeeSysflag",reqBO.getBankType());
                //收款方在商城开户的银行账号
                payeeInfo.put("payeeAccno",receiptAcctNo);
                //收款金额
                payeeInfo.put("payAmount",payAmt);
                payeeInfos.add(payeeInfo);
                //goodsInfo
                JSONArray goodsInfos = new JSONArray();
                JSONObject goodsInfo = new JSONObject();
                goodsInfo.put("goodsSubId","13412");
                goodsInfo.put("goodsName","goodsName");
                goodsInfo.put("payeeCompanyName",recAcctName);
                goodsInfo.put("goodsNumber","1");
                goodsInfo.put("goodsUnit","1");
                goodsInfo.put("goodsAmt","1");
                goodsInfos.add(goodsInfo);
                busiReqJson.put("payeeInfos",payeeInfos);
                busiReqJson.put("goodsInfos",goodsInfos);
                String busiReqData = busiReqJson.toJSONString();
                logger.error("busiReqDataStr："+busiReqData);
            }
        } catch (Exception e) {
            // Business exceptions thrown above, such as the zero-amount check, are caught here
            // too. Callers then receive only the generic create-order message, and the cause is
            // only logged.
            logger.error("创建订单]失败,：" + e);
            throw new PfscExtBusinessException("18000", "创建订单失败:");
        }
        return rspBO;
    }
}
