/*
 * Cancels mailed-invoice shipments for a batch of express numbers. cancelExpress checks the
 * request, then for each number loads its mail records, requires the first one to be in the
 * not-sent state, and passes it to processCancelExpress. That method asks the logistics-center
 * service to cancel the order by its logistics id. On code "0000" it marks the mail record
 * cancelled and clears the number from the invoices that carried it. Successes are counted into
 * effectRecord; a logistics failure code is copied onto the response while the loop goes on, and
 * any thrown error stops the whole batch.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.logistics.api.UlcOrderCancelAbilityService;
import com.zenronix.logistics.api.bo.UlcOrderCancelAbilityReqBo;
import com.zenronix.logistics.api.bo.UlcOrderCancelAbilityRspBo;
import com.zenronix.pfscext.api.busi.BusiCancelExpressService;
import com.zenronix.pfscext.api.busi.bo.BusiCancelExpressReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelExpressRspBO;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceMailInfoMapper;
import com.zenronix.pfscext.dao.po.SaleInvoiceMailInfo;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.InvoiceMailSentStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 功能描述：取消邮寄发票
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCancelExpressService")
public class BusiCancelExpressServiceImpl implements BusiCancelExpressService {

    private static final Logger logger = LoggerFactory.getLogger(BusiCancelExpressServiceImpl.class);

    @Autowired
    private SaleInvoiceMailInfoMapper saleInvoiceMailInfoMapper;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Autowired
    private UlcOrderCancelAbilityService ulcOrderCancelAbilityService;

    /**
     * Example: for numbers A, B, C where the logistics center rejects B, the result is
     * effectRecord 2 with B's code and description. When two are rejected, the later one's code is
     * returned. When none are rejected, the response code is never set here.
     */
    @PostMapping("cancelExpress")
    @Override
    public BusiCancelExpressRspBO cancelExpress(@RequestBody BusiCancelExpressReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("取消邮寄发票服务(专业公司) 入参：" + reqBO);
        }
        BusiCancelExpressRspBO rspBO = new BusiCancelExpressRspBO();

        if (reqBO.getCompanyId() == null) {
            throw new PfscExtBusinessException("0001", "专业公司不能为空");
        }
        // Only null is rejected; an empty list skips the loop and returns effectRecord 0 without
        // error.
        if (reqBO.getExpressNo() == null) {
            throw new PfscExtBusinessException("0001", "快递单号不能为空");
        }

        // 批量快递单号遍历执行
        int effectRecord = 0;
        // Numbers are handled one at a time in list order, so an exception for a later number
        // leaves earlier ones already processed and the rest untouched.
        for (String eachExpressNo : reqBO.getExpressNo()) {
            List<SaleInvoiceMailInfo> expressInfos = saleInvoiceMailInfoMapper.selectByExpressNo(eachExpressNo);
            if (expressInfos.isEmpty()) {
                throw new PfscExtBusinessException("18001", "快递单号:" + eachExpressNo + "录入不正确");
            }
            // Only the first record for the number decides the status check and supplies the
            // logistics id; further rows are not inspected.
            SaleInvoiceMailInfo firstExpressInfo = expressInfos.get(0);
            if (!InvoiceMailSentStatus.NOT_SENT.getCode().equals(firstExpressInfo.getMailStatus())) {
                throw new PfscExtBusinessException("18000", "快递单号:" + eachExpressNo + "状态为" +
                        InvoiceMailSentStatus.getInstance(firstExpressInfo.getMailStatus().toString()).getDescr() + "，不允许取消");
            }
            // 一条记录取消邮寄发票处理
            BusiCancelExpressRspBO eachRspBO = new BusiCancelExpressRspBO();
            // Preset to "0000" because processCancelExpress only overwrites the code on a
            // logistics failure, so an untouched object means success.
            eachRspBO.setRespCode("0000");
            eachRspBO = processCancelExpress(eachExpressNo, firstExpressInfo, eachRspBO);
            if ("0000".equals(eachRspBO.getRespCode())) {
                effectRecord++;
            } else {
                rspBO.setRespCode(eachRspBO.getRespCode());
                rspBO.setRespDesc(eachRspBO.getRespDesc());
            }
        }

        // 响应参数
        rspBO.setEffectRecord(effectRecord);
        return rspBO;
    }

    // 取消邮寄发票处理
    private BusiCancelExpressRspBO processCancelExpress(String eachExpressNo, SaleInvoiceMailInfo firstExpressInfo, BusiCancelExpressRspBO rspBO) {
        logger.debug("取消邮寄-快递单号:" + eachExpressNo + "正在取消");
        try {
            // 请求入参:物流中心取消邮寄发票服务
            UlcOrderCancelAbilityReqBo ulcOrderCancelAbilityReqBo = new UlcOrderCancelAbilityReqBo();
            ulcOrderCancelAbilityReqBo.setOutLogisticsOrderId(firstExpressInfo.getLogisticsCenterId());
            ulcOrderCancelAbilityReqBo.setBusiCode("ULC");
            // 调用物流中心取消邮寄发票服务
            UlcOrderCancelAbilityRspBo ulcOrderCancelAbilityRspBo = ulcOrderCancelAbilityService.dealCancel(ulcOrderCancelAbilityReqBo);
            logger.debug("物流中心取消邮寄发票服务出参：" + ulcOrderCancelAbilityRspBo.getRespCode() + ulcOrderCancelAbilityRspBo.getRespDesc());
            // The two updates below run only after the logistics center confirms, so a rejected
            // cancellation leaves the local records unchanged.
            if (ulcOrderCancelAbilityRspBo != null && "0000".equals(ulcOrderCancelAbilityRspBo.getRespCode())) {

                // 是否邮寄状态：是否-已取消邮寄
                SaleInvoiceMailInfo saleInvoiceMailInfo = new SaleInvoiceMailInfo();
                // The express number serves as the key for this update, and the status is the only
                // other value set.
                saleInvoiceMailInfo.setMailTicketNo(eachExpressNo);
                saleInvoiceMailInfo.setMailStatus(InvoiceMailSentStatus.SENT_CANCEL.getCode());
                saleInvoiceMailInfoMapper.updateByPrimaryKeySelective(saleInvoiceMailInfo);

                // 快递单号生成订单 置空
                SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
                // Matches invoices by their current mail number and sets it to null, detaching
                // them from the cancelled shipment.
                saleInvoiceInfoVO.setOldMailTicketNo(eachExpressNo);
                saleInvoiceInfoVO.setMailTicketNo(null);
                saleInvoiceInfoMapper.updateMailTicketNoByMailTicketNo(saleInvoiceInfoVO);
            } else {
                rspBO.setRespCode(ulcOrderCancelAbilityRspBo.getRespCode());
                rspBO.setRespDesc(ulcOrderCancelAbilityRspBo.getRespDesc());
            }
        } catch (Exception e) {
            throw new PfscExtBusinessException("18000", "快递单号:" + eachExpressNo + ",取消失败，操作数据库错误", e);
        }
        return rspBO;
    }

}
