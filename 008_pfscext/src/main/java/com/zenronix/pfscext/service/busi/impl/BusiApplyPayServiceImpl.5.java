package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityRspBo;
import com.zenronix.pfscext.api.busi.BusiAddCreditLineService;
import com.zenronix.pfscext.api.busi.BusiApplyPayService;
import com.zenronix.pfscext.api.busi.bo.AddCreditLineFscReqBo;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.ContinuePayCheckReqBO;
import com.zenronix.pfscext.api.busi.bo.ContinuePayCheckRspBO;
import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.OrgMerchantConfigMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.OrgMerchantConfigPO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.pay.api.FscPayProAbleQueryOrderStatusAbilityService;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 应付单申请付款
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiApplyPayService")
public class BusiApplyPayServiceImpl implements BusiApplyPayService {

    private static final Logger log = LoggerFactory.getLogger(BusiApplyPayServiceImpl.class);
    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;
    @Autowired
    private ApplyDetailMapper applyDetailMapper;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Resource
    private FscPayProAbleQueryOrderStatusAbilityService fscPayProAbleQueryOrderStatusAbilityService;

    @Autowired
    private BusiAddCreditLineService busiAddCreditLineService;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private OrgMerchantConfigMapper orgMerchantConfigMapper;

    @Deprecated
    private void dealOrderPayCredit(BusiApplyPayServiceReqBO reqBO, Long payno, PayableDetailPO payableDetailPO){
        AddCreditLineFscReqBo creditLineFscReqBo=new AddCreditLineFscReqBo();
        creditLineFscReqBo.setChangeType("3");
        creditLineFscReqBo.setChangeInfo(reqBO.getApplyPayBOList().get(0).getPayAmt());
        creditLineFscReqBo.setPayApplyCode(String.valueOf(payno));
        if(payableDetailPO.getPayableType()==1&&1==payableDetailPO.getBusiModel()){
            String notificationNo=payableDetailPO.getNotificationNo();//通知单号
            List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(notificationNo);
            for(PayPurchaseOrderInfo payPurchaseOrderInfo:payPurchaseOrderInfos){
                creditLineFscReqBo.setOrderCode(String.valueOf(payPurchaseOrderInfo.getPurchaseOrderCode()));
                creditLineFscReqBo.setChangeInfo(payPurchaseOrderInfo.getOrderAmt());
                creditLineFscReqBo.setSupplierNo(payPurchaseOrderInfo.getSupplierNo());
                if(!StringUtils.isEmpty(payPurchaseOrderInfo.getBusiModel())){
                    creditLineFscReqBo.setBusiModel(Integer.valueOf(payPurchaseOrderInfo.getBusiModel()));
                }
                busiAddCreditLineService.addCreditLine(creditLineFscReqBo);
            }

        }
        else if(payableDetailPO.getPayableType()==6){
            String applyNo=payableDetailPO.getApplyNo();
            List<SaleOrderInfo> saleOrderInfos=saleOrderInfoMapper.getMarketSaleOrderListByApplyNo(applyNo);
            for(SaleOrderInfo saleOrderInfo:saleOrderInfos){
                creditLineFscReqBo.setOrderCode(String.valueOf(saleOrderInfo.getSaleOrderCode()));
                creditLineFscReqBo.setChangeInfo(saleOrderInfo.getOrderAmt());
                creditLineFscReqBo.setSupplierNo(saleOrderInfo.getSupplierNo());
                if(!StringUtils.isEmpty(saleOrderInfo.getBusiModel())){
                    creditLineFscReqBo.setBusiModel(Integer.valueOf(saleOrderInfo.getBusiModel()));
                }
                busiAddCreditLineService.addCreditLine(creditLineFscReqBo);
            }
        }
        else if((payableDetailPO.getPayableType()==2)||(payableDetailPO.getPayableType()==3)||(payableDetailPO.getPayableType()==5)){
            creditLineFscReqBo.setSupplierNo(payableDetailPO.getSupplierId());
            if(!StringUtils.isEmpty(payableDetailPO.getBusiModel())){
                creditLineFscReqBo.setBusiModel(payableDetailPO.getBusiModel());
            }
            creditLineFscReqBo.setOrderCode(payableDetailPO.getPurchaseOrderCode());
            busiAddCreditLineService.addCreditLine(creditLineFscReqBo);
        }
        log.error("##############################："+creditLineFscReqBo.toString());
    }

    /**
     * @description 继续付款校验接口
     */
    @Override
    @PostMapping("continuePayCheck")
    public ContinuePayCheckRspBO continuePayCheck(@RequestBody ContinuePayCheckReqBO reqBO){
        log.info("继续付款校验入参"+ JSON.toJSONString(reqBO));
        if(StringUtils.isEmpty(reqBO.getPayNo())){
            throw  new PfscExtBusinessException("0001","入参不能为空");
        }
        ContinuePayCheckRspBO rspBO=new ContinuePayCheckRspBO();
        PayProAbleQueryOrderStatusAbilityReqBo queryOrderStatusAbilityReqBo=new PayProAbleQueryOrderStatusAbilityReqBo();
        ApplyPayInfoPO model = applyPayInfoMapper.getModelById(reqBO.getPayNo());
        if(model.getReceiptCompany()!=null){
            OrgMerchantConfigPO orgMerchantConfigPO = orgMerchantConfigMapper.selectByOrgId(model.getReceiptCompany());
            if(orgMerchantConfigPO!=null){
                queryOrderStatusAbilityReqBo.setBusiCode(orgMerchantConfigPO.getBusiCode());
            }else {
                queryOrderStatusAbilityReqBo.setBusiCode("D500");
            }
        }else {
            queryOrderStatusAbilityReqBo.setBusiCode("D500");
        }
        queryOrderStatusAbilityReqBo.setOriOrderId(model.getPayno());
        queryOrderStatusAbilityReqBo.setRealQueryFlag("1");
        log.info("调用支付中心查询支付状态入参："+JSON.toJSONString(queryOrderStatusAbilityReqBo));
        PayProAbleQueryOrderStatusAbilityRspBo orderStatusAbilityRspBo = fscPayProAbleQueryOrderStatusAbilityService.queryStatusDealCode(queryOrderStatusAbilityReqBo);
        log.info("支付中心返回支付状态"+JSON.toJSONString(orderStatusAbilityRspBo));
        if(!"0000".equals(orderStatusAbilityRspBo.getRespCode())){
            throw  new PfscExtBusinessException("18000",orderStatusAbilityRspBo.getRespDesc());
        }
        //支付响应码"SUCCESS"-支付成功,"PAYING"-支付中,"FAIL"-支付失败
        if("SUCCESS".equals(orderStatusAbilityRspBo.getPayStatus())){
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("付款申请单["+reqBO.getPayNo()+"]已成功付款，请勿重复付款");
            rspBO.setContinuePayFlag("0");
            return rspBO;
        }
        if("PAYING".equals(orderStatusAbilityRspBo.getPayStatus())){
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("您的付款申请单正在处理中请等待第三方系统返回付款状态");
            rspBO.setContinuePayFlag("0");
            return rspBO;
        }
        if("FAIL".equals(orderStatusAbilityRspBo.getPayStatus())){
           List<ApplyDetail> applyDetails =  applyDetailMapper.selectByApplyNo(reqBO.getPayNo());
            List<String> payableNos = new LinkedList<>();
            applyDetails.forEach(applyDetail -> {
                payableNos.add(applyDetail.getPayableNo());
            });
            List<PayableDetailPO> payableDetailPOS = payableDetailMapper.getListByIds(payableNos);
            List<PayableDetailBO> payableDetailBOS = new LinkedList<>();
            for (PayableDetailPO payableDetailPO :payableDetailPOS){
                PayableDetailBO bo = new PayableDetailBO();
                BeanUtils.copyProperties(payableDetailPO,bo);
                payableDetailBOS.add(bo);
            }
            rspBO.setPayableDetailBOS(payableDetailBOS);
            rspBO.setContinuePayFlag("1");
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
        }
        return rspBO;
    }

    /**
     * 检查参数 并获取对象
     * */
    private PayableDetailPO checkParamter(String payableNo,BigDecimal amount){
        if(!StringUtils.hasText(payableNo)){
            throw new PfscExtBusinessException("0001","应付单号必须输入");
        }
        if(amount==null||amount.compareTo(BigDecimal.ZERO)<=0){
            throw new PfscExtBusinessException("0001","涉及金额必须大于0");
        }
        PayableDetailPO payable = null;
        try{
            payable = payableDetailMapper.getModelById(payableNo);
        }catch(Exception e){
            log.error("查询应付单失败,应付单="+payableNo,e);
            throw new PfscExtBusinessException("18000","查询应付单失败"+e.getMessage());
        }
        if(payable==null){
            log.debug("应付单不存在,应付单="+payableNo);
            throw new PfscExtBusinessException("18001","应付单不存在");
        }
        return payable;
    }

}
