/*
 * Records uploaded electronic invoices against an existing billing notice in one transaction.
 * Required fields are checked and the notice is loaded, with failures returned as code "8888".
 * Each uploaded invoice becomes a PayInvoiceInfo row that also carries the notice's tax, address,
 * bank, company, amount, type and status. The notice's logistics number is updated first, and then
 * the rows are passed to the busi upload service. A failure code or runtime exception from that
 * service marks the transaction rollback-only, undoing the logistics update.
 */
package com.zenronix.pfscext.service.comb.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.FscOrderBillUploadService;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillUploadInfoBo;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillUploadReqBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillUploadRspBO;
import com.zenronix.pfscext.api.comb.FscOrderBillUploadCombService;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;

/**
 * 功能 :电子发票上传信息
 */
@HSFProvider(serviceInterface = FscOrderBillUploadCombService.class,serviceGroup = "FSC_GROUP_DEV",serviceVersion = "1.0.0")
public class FscOrderBillUploadCombServiceImpl implements FscOrderBillUploadCombService {
    private static final Logger log = LoggerFactory.getLogger(FscOrderBillUploadCombServiceImpl.class);

    @Autowired
    private FscOrderBillUploadService fscOrderBillUploadService;

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;


    /**
     * Any exception that leaves this method rolls the whole transaction back. Handled failures
     * instead set rollback-only and return normally.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public FscOrderBillUploadRspBO uploadOrderBill(FscOrderBillUploadReqBO reqBO) {
        log.info("=-========reqBO============" + JSON.toJSONString(reqBO));

        FscOrderBillUploadRspBO rspBO = new FscOrderBillUploadRspBO();
        // These checks return a code before any database write, so nothing needs rolling back.
        if (null == reqBO.getNotificationNo()) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("开票通知单号不能为空");
            return rspBO;
        }

        if (null == reqBO.getLogisticsOrderNo()) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("物流单号不能为空");
            return rspBO;
        }

        if (CollectionUtils.isEmpty(reqBO.getOrderBills())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("发票信息不能为空");
            return rspBO;
        }
        BillNotificationInfo billNotificationInfo = billNotificationInfoMapper
                .selectByPrimaryKey(reqBO.getNotificationNo());
        log.info("=-========billNotificationInfo============" + JSON.toJSONString(billNotificationInfo));
        // A missing notice is answered with a code here, while the status-change service throws
        // for the same case.
        if (null == billNotificationInfo) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("根据开票通知号未查询到开票通知单！");
            return rspBO;
        }

        String taxNo = billNotificationInfo.getTaxNo();//税号
        String addrDesc = billNotificationInfo.getAddrDesc();//地址
        String phone = billNotificationInfo.getPhone();//电话
        String bankName = billNotificationInfo.getBankName();//银行名
        String bankAccNo = billNotificationInfo.getBankAccNo();//银行帐号
        String name = billNotificationInfo.getCompany();//单位名称
        BigDecimal amt = billNotificationInfo.getAmt();//订单金额
        String invoiceStatus = billNotificationInfo.getInvoiceStatus();//发票状态
        Integer invoceType = billNotificationInfo.getInvoceType();//发票类型
        // Read once, so every row built from one upload gets the same creation time.
        Date createTime = new Date();
        List<FscOrderBillUploadInfoBo> orderBills = reqBO.getOrderBills();
        List<PayInvoiceInfo> payInvoiceInfos=new ArrayList<PayInvoiceInfo>();
        orderBills.forEach(fscInfoBo -> {
            PayInvoiceInfo payInvoiceInfo = new PayInvoiceInfo();
            // Matching properties are copied first. The setters below then overwrite any of them
            // with the notice's values.
            BeanUtils.copyProperties(fscInfoBo,payInvoiceInfo);
            // The same notice amount is set on every row, whatever the number of invoices.
            payInvoiceInfo.setAmt(amt);
            payInvoiceInfo.setNotificationNo(reqBO.getNotificationNo());
            payInvoiceInfo.setLogisticsOrderNo(reqBO.getLogisticsOrderNo());
            payInvoiceInfo.setTaxNo(taxNo);
            payInvoiceInfo.setAddress(addrDesc);
            payInvoiceInfo.setPhone(phone);
            payInvoiceInfo.setBankName(bankName);
            payInvoiceInfo.setBankAcNo(bankAccNo);
            payInvoiceInfo.setName(name);
            payInvoiceInfo.setInvoiceType(invoceType);
            payInvoiceInfo.setInvoiceStatus(invoiceStatus);
            payInvoiceInfo.setCreateDate(createTime);
            payInvoiceInfos.add(payInvoiceInfo);
        });
        // The key "payInvoiceInfos" is the name under which the upload service receives the rows.
        HashMap<String, List> map = new HashMap<>();
        map.put("payInvoiceInfos", payInvoiceInfos);
        /**
         * 1.更新开票通知单 只更新物流单号
         */

        BillNotificationInfo billInfo = new BillNotificationInfo();
        // A selective update writes only non-null fields, so with just the key and logistics
        // number set, no other column changes.
        billInfo.setNotificationNo(reqBO.getNotificationNo());
        billInfo.setLogisticsOrderNo(reqBO.getLogisticsOrderNo());
        int i = billNotificationInfoMapper.updateByPrimaryKeySelective(billInfo);
        // Zero updated rows throws, and rollbackFor undoes the transaction. The upload service is
        // then never called.
        if (i==0){
            throw new PfscExtBusinessException("失败","更新开票通知单物流单号出错！");
        }
        try {
            rspBO = fscOrderBillUploadService.uploadOrderBill(map);
            log.info("=====rspBO======="+JSON.toJSONString(rspBO));
            // The upload service answers its own failures as a code, not as an exception.
            if (!"0000".equals(rspBO.getRespCode())) {
                // The update stays inside the transaction, and this flag rolls it back. The
                // service's response is still returned to the caller unchanged.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            }
                return rspBO;
        }catch (RuntimeException e){
            log.info("=========exception============"+e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            rspBO.setRespCode("8888");
            rspBO.setRespDesc(e.getMessage());
            return rspBO;
        }
    }
}
