/*
 * Records a red (negative) invoice against an existing return-registration detail and runs the
 * follow-up bookkeeping. The request is validated, the detail row is found by bill number and
 * original invoice number, and its two notification numbers drive the rest: notifyNo1 is the
 * original billing notification and notifyNo2 the red one. The red invoice is inserted with
 * negated amounts, both notifications get new invoice statuses, a return entry record is created,
 * and its entry number is posted to the accounting engine with totals aggregated over the red
 * notification's invoices. The steps run in a fixed order because later steps read what earlier
 * ones wrote.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.RegisterReturnSaveRedInvoiceBusiService;
import com.zenronix.pfscext.api.busi.bo.PayInvoiceInfoBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnSaveRedInvoiceBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnSaveRedInvoiceBusiRspBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.RegisterReturnDetailMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.RegisterReturnDetailPO;
import com.zenronix.pfscext.dao.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.BusinessType;
import com.zenronix.pfscext.enums.InvoiceMailStatus;
import com.zenronix.pfscext.enums.InvoiceStatus;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.AccountantEngineService;
import com.zenronix.pfscext.service.atom.CreateReturnEntryInfoService;
import com.zenronix.pfscext.service.atom.SourceMappingService;
import com.zenronix.pfscext.service.atom.bo.AccountantEngineReqBO;
import com.zenronix.pfscext.service.atom.bo.CreateReturnEntryInfoReqBO;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述:      退票登记红票录入业务服务
 */
@Service
public class RegisterReturnSaveRedInvoiceBusiServiceImpl implements RegisterReturnSaveRedInvoiceBusiService {
    private static final Logger log = LoggerFactory.getLogger(RegisterReturnSaveRedInvoiceBusiServiceImpl.class);

    @Autowired
    private RegisterReturnDetailMapper registerReturnDetailMapper;

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private CreateReturnEntryInfoService createReturnEntryInfoService;

    @Autowired
    private AccountantEngineService accountantEngineService;

    @Autowired
    private SourceMappingService sourceMappingService;


    /**
     * Returns an empty response object on success. Every failure is reported by throwing
     * PfscExtBusinessException, either from validParam or from a missing detail or notification
     * record.
     */
    @Override
    public RegisterReturnSaveRedInvoiceBusiRspBO saveRedInvoice(RegisterReturnSaveRedInvoiceBusiReqBO reqBO) {
        RegisterReturnSaveRedInvoiceBusiRspBO rspBO = new RegisterReturnSaveRedInvoiceBusiRspBO();

        //1.校验入参对象非空字段
        validParam(reqBO);

        //2.校验参数对象是否合法
        RegisterReturnDetailPO registerReturnDetailPO = new RegisterReturnDetailPO();
        // The lookup matches on both the bill number and the original invoice number. When no row
        // matches, select yields null and the call stops with code 18001 before anything is
        // written.
        registerReturnDetailPO.setBillNo(reqBO.getBillNo());
        registerReturnDetailPO.setInvoiceNo1(reqBO.getInvoiceNo());
        RegisterReturnDetailPO resultPo = registerReturnDetailMapper.select(registerReturnDetailPO);
        if (null == resultPo) {
            throw new PfscExtBusinessException("18001", "未查询到原发票[" + reqBO.getInvoiceNo() + "]退票登记明细记录");
        }


        //3.插入发票信息记录
        PayInvoiceInfoBO payInvoiceInfoBO = reqBO.getRedInvoiceInfo();
        PayInvoiceInfo payInvoiceInfo = new PayInvoiceInfo();
        BeanUtils.copyProperties(payInvoiceInfoBO, payInvoiceInfo);
        // The red invoice is attached to the red notification (notifyNo2), not to the original
        // one.
        payInvoiceInfo.setNotificationNo(resultPo.getNotifyNo2());
        payInvoiceInfo.setCreateDate(new Date());
        payInvoiceInfo.setInvoiceStatus(InvoiceStatus.HAS_MAKE.getCode());
        payInvoiceInfo.setMailStatus(InvoiceMailStatus.NOT_SENT.getCode());
        // The caller supplies positive amounts and they are stored negated, so an amount of 100.00
        // is saved as -100.00. validParam does not check these three amounts, so a null one throws
        // NullPointerException here.
        payInvoiceInfo.setNotTaxAmt(payInvoiceInfoBO.getNotTaxAmt().negate());
        payInvoiceInfo.setTaxAmt(payInvoiceInfoBO.getTaxAmt().negate());
        payInvoiceInfo.setAmt(payInvoiceInfoBO.getAmt().negate());
        // The insert runs before the notification check below. If that check throws, this insert
        // has already been issued.
        payInvoiceInfoMapper.insert(payInvoiceInfo);


        //4.更新原开票通知单开票状态为已退回
        BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(resultPo.getNotifyNo2());
        if (null == billNotificationInfo) {
            throw new PfscExtBusinessException("18001", "未查询到原开票通知单记录");
        }
        // The update VO carries only a notification number and a status, so only the original
        // notification (notifyNo1) is addressed here.
        BillNotificationInfoVO oldBillNotificationInfo = new BillNotificationInfoVO();
        oldBillNotificationInfo.setNotificationNo(resultPo.getNotifyNo1());
        oldBillNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.RETURN_BACK.getCode());
        billNotificationInfoMapper.update(oldBillNotificationInfo);

        //5.更新红字开票通知单开票状态为已录入发票开票完毕
        BillNotificationInfoVO redBillNotificationInfo = new BillNotificationInfoVO();
        redBillNotificationInfo.setNotificationNo(resultPo.getNotifyNo2());
        redBillNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.HAS_MAKE.getCode());
        billNotificationInfoMapper.update(redBillNotificationInfo);

        //6.生成发票产品入库单
        log.debug("准备产生红票负数入库单号,通知单号=" + resultPo.getNotifyNo2());
        CreateReturnEntryInfoReqBO createReturnEntryInfoReqBO = new CreateReturnEntryInfoReqBO();
        createReturnEntryInfoReqBO.setEntryType(2);
        createReturnEntryInfoReqBO.setInvoiceNo(resultPo.getInvoiceNo1());
        createReturnEntryInfoReqBO.setOldNotificationNo(resultPo.getNotifyNo1());
        createReturnEntryInfoReqBO.setRedNotificationNo(resultPo.getNotifyNo2());
        // No write-off amount is passed for this entry.
        createReturnEntryInfoReqBO.setWriteoffAmt(BigDecimal.ZERO);
        createReturnEntryInfoReqBO.setUserId(reqBO.getUserId());
        // The returned entry number becomes the service number of the accounting posting in step
        // 7.
        String entryNo = createReturnEntryInfoService.createEntryInfo(createReturnEntryInfoReqBO);

        //7.红票负数进行入库记账
        Statis ivStatis = payInvoiceInfoMapper.invoiceStatis(resultPo.getNotifyNo2());
        log.debug("准备进行入库记账,入库单号=" + entryNo + ",应付金额=" + ivStatis.getTotAmt() + ",应税金额=" + ivStatis.getTotTaxAmt());
        AccountantEngineReqBO accBo = new AccountantEngineReqBO();
        accBo.setBusinessType(BusinessType.STOCK_IN.getCode());

        // The source stored on the red notification is mapped to the source the accounting engine
        // expects.
        String targetSource = sourceMappingService.queryAccountingTargetSource(billNotificationInfo.getSource());
        accBo.setSource(targetSource);
        accBo.setOperUnit(reqBO.getOrgId());
        accBo.setServiceNo(entryNo);
        accBo.setRemark("退票红票签收入库记账");
        // Only two amounts are posted, untaxed total first and tax total second. The total amount
        // printed in the debug log above is not part of the posting.
        accBo.setAmounts(Arrays.asList(ivStatis.getTotUntaxAmt(), ivStatis.getTotTaxAmt()));
        accountantEngineService.executeAccountantEngine(accBo);
        log.debug("开票通知单涉及的发票签收完毕,通知单号=" + resultPo.getNotifyNo2());
        return rspBO;
    }

    /**
     * 功能描述:入参对象校验
     *
     * @return void
     */
    private void validParam(RegisterReturnSaveRedInvoiceBusiReqBO reqBO) {
        // Only the request, billNo and redInvoiceInfo are checked here. invoiceNo, userId, orgId
        // and the invoice amounts are read later without being checked.
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "退票登记红票录入业务服务-入参对象不能为空");
        }
        if (reqBO.getBillNo() == null) {
            throw new PfscExtBusinessException("0001", "退票登记红票录入业务服务-退票登记单号[billNo]不能为空");
        }
        if (reqBO.getRedInvoiceInfo() == null) {
            throw new PfscExtBusinessException("0001", "退票登记红票录入业务服务-红票发票信息[redInvoiceInfo]不能为空");
        }
    }
}
