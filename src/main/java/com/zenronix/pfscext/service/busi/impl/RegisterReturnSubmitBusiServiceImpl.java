/*
 * Registers an invoice return against an existing billing notification and exposes it as an HSF
 * service. dealRegReturnSubmit validates the request and stops if any apply record found for the
 * chosen invoice numbers still has bill status SEND_BILL. It then loads the original notification,
 * marks it SUBMITED_BACKING, and checks that the supplier exists. For each selected invoice it
 * inserts a red notification built by assemableRedBillNotifyInfo, which draws a notification
 * number and a date-prefixed batch number from generateSeqNoFormated, and it records a detail
 * linking the old invoice to that notification. Finally it inserts the register header under one
 * generated bill number and batch-inserts the details.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.pfscext.api.busi.RegisterReturnSubmitBusiService;
import com.zenronix.pfscext.api.busi.bo.PayInvoiceInfoBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnSubmitBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnSubmitBusiRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.RegisterReturnDetailMapper;
import com.zenronix.pfscext.dao.RegisterReturnMapper;
import com.zenronix.pfscext.dao.SaleItemApplyInfoMapper;
import com.zenronix.pfscext.dao.SupplierInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.RegisterReturnDetailPO;
import com.zenronix.pfscext.dao.po.RegisterReturnPO;
import com.zenronix.pfscext.dao.po.SupplierInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.dao.vo.SaleItemApplyInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.RegisterReturnStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Published under the FSC_GROUP_DEV group at version 1.0.0; HSF consumers must ask for that same
 * group and version to reach this provider.
 */
@HSFProvider(serviceInterface = RegisterReturnSubmitBusiService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class RegisterReturnSubmitBusiServiceImpl implements RegisterReturnSubmitBusiService {


    private static final Logger log = LoggerFactory.getLogger(RegisterReturnSubmitBusiServiceImpl.class);

    @Autowired
    private SaleItemApplyInfoMapper saleItemApplyInfoMapper;


    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;


    @Autowired
    private BillSNService billSNService;

    @Autowired
    private RegisterReturnMapper registerReturnMapper;

    @Autowired
    private RegisterReturnDetailMapper registerReturnDetailMapper;

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private SupplierInfoMapper supplierInfoMapper;

    /**
     * Supplies the numeric part of each red notification's batch number. Its nextId is declared to
     * throw SQLException, which generateSeqNoFormated catches.
     */
    @Resource(name = "billNotificationBatchNoSeq")
    private OrderSequence billNotificationBatchNoSeq;

    @Override
    public RegisterReturnSubmitBusiRspBO dealRegReturnSubmit(RegisterReturnSubmitBusiReqBO reqBO) {
        RegisterReturnSubmitBusiRspBO rspBO = new RegisterReturnSubmitBusiRspBO();
        // 1.入参检验
        this.validParam(reqBO);

        // Only the invoice numbers, not the invoice codes, are passed to the downstream lookup
        // below.
        List<PayInvoiceInfoBO> invoiceList = reqBO.getInvoiceList();
        List<String> invoiceNoList = new ArrayList<String>();
        for (PayInvoiceInfoBO payInvoiceInfoBO : invoiceList) {
            invoiceNoList.add(payInvoiceInfoBO.getInvoiceNo());
        }
        // 2.查询下游是否有未发票处理完成业务,有则终止
        SaleItemApplyInfoVO saleItemApplyInfoVO = new SaleItemApplyInfoVO();
        saleItemApplyInfoVO.setInvoiceList(invoiceNoList);
        List<SaleItemApplyInfoVO> saleItemApplyInfoVOS = saleItemApplyInfoMapper.selectApplyNoJoinByConditions(saleItemApplyInfoVO);
        List<String> applyNoList = new ArrayList<String>();
        // A null or empty result leaves applyNoList empty, which skips the status count and lets
        // the flow continue.
        if (saleItemApplyInfoVOS != null && saleItemApplyInfoVOS.size() > 0) {
            for (SaleItemApplyInfoVO vo : saleItemApplyInfoVOS) {
                applyNoList.add(vo.getApplyNo());
            }
        }
        if (applyNoList.size() > 0) {
            BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
            billApplyInfoVO.setApplyNoList(applyNoList);
            billApplyInfoVO.setBillStatus(BillStatus.SEND_BILL.getCode());
            // One apply record in SEND_BILL status among the collected apply numbers is enough to
            // abort with 18003, before any insert or update runs.
            int count = billApplyInfoMapper.selectCount(billApplyInfoVO);
            if (count > 0) {
                throw new PfscExtBusinessException("18003", "下游有未处理完成发票业务，请完成后再进行退票登记操作！");
            }
        }


        // 3.查询通知单记录,查询不到终止
        BillNotificationInfo billNotificationInfo =
                billNotificationInfoMapper.selectByPrimaryKey(reqBO.getNotificationNo());

        if (billNotificationInfo == null) {
            throw new PfscExtBusinessException("18001", "未查询到原开票通知单记录");
        }

        // 4.生成退票登记单号
        String billNo = billSNService.getSnAsString(BillType.INVOICE_RETURN_REGISTER);
        log.info("退票登记单号billNo=" + billNo);

        // 5.更新原通知单状态
        BillNotificationInfoVO oldBillNotificationInfo = new BillNotificationInfoVO();
        oldBillNotificationInfo.setNotificationNo(reqBO.getNotificationNo());
        oldBillNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED_BACKING.getCode());
        // The update object carries only the notification number and the new status.
        billNotificationInfoMapper.update(oldBillNotificationInfo);

        // 6重新组装并保存新的发票通知单
        SupplierInfo supplierInfo = supplierInfoMapper.selectByPrimaryKey(reqBO.getSupplierNo());
        if (supplierInfo == null) {
            throw new PfscExtBusinessException("18001", "未查询到供应商记录");
        }
        // redType decides the red amount. Only "1" sets it to the negated invoice amount, so an
        // invoice of 100.00 becomes -100.00. Any other value, including null, leaves the amount
        // unset here.
        String redType = supplierInfo.getRedType(); // 供应商的红票冲票类型
        Map<String, RegisterReturnDetailPO> registerReturnDetailPOMap = new HashMap<String, RegisterReturnDetailPO>();

        for (PayInvoiceInfoBO payInvoiceInfoBO : invoiceList) {
            // 5.1生成开票通知单号\批次号
            BillNotificationInfo redBillNotifyInfo = this.assemableRedBillNotifyInfo(billNotificationInfo);
            redBillNotifyInfo.setUserId(reqBO.getUserId());
            redBillNotifyInfo.setDrawerName(reqBO.getUsername()); //设置开票人

            // 5.2 红票冲票类型为1时，红票金额取发票金额的负数
            if ("1".equals(redType)) {
                redBillNotifyInfo.setAmt(payInvoiceInfoBO.getAmt().negate());
            }
            RegisterReturnDetailPO tmpRegReturnDetail = new RegisterReturnDetailPO();
            tmpRegReturnDetail.setBillNo(billNo);
            tmpRegReturnDetail.setNotifyNo1(reqBO.getNotificationNo());
            tmpRegReturnDetail.setInvoiceCode1(payInvoiceInfoBO.getInvoiceCode());
            tmpRegReturnDetail.setInvoiceNo1(payInvoiceInfoBO.getInvoiceNo());
            // NotifyNo1 holds the original notification and NotifyNo2 the red one made for this
            // invoice; this pair links the invoice to its reversal.
            tmpRegReturnDetail.setNotifyNo2(redBillNotifyInfo.getNotificationNo());

            // Keyed by invoice code and number. Two entries with the same pair insert two red
            // notifications but keep only one detail, the last.
            registerReturnDetailPOMap.put(payInvoiceInfoBO.getInvoiceCode() + "_" + payInvoiceInfoBO.getInvoiceNo(), tmpRegReturnDetail);

            // 5.2 保存开票通知单
            billNotificationInfoMapper.insert(redBillNotifyInfo);

        }

        // 5.3 生成退票登记单
        RegisterReturnPO registerReturnPO = new RegisterReturnPO();
        registerReturnPO.setBillNo(billNo);
        registerReturnPO.setNotificationNo(reqBO.getNotificationNo());
        registerReturnPO.setReturnType(reqBO.getReturnType());
        registerReturnPO.setRemark(reqBO.getRemark());
        registerReturnPO.setStatus(RegisterReturnStatus.RETURN_STATUS_UNCOMMITED.getCode());
        registerReturnPO.setSupplierNo(reqBO.getSupplierNo());
        registerReturnPO.setOperUnitNo(reqBO.getOrgId());
        registerReturnPO.setCreateUser(reqBO.getUsername());
        registerReturnPO.setCreateUserId(reqBO.getUserId());
        registerReturnPO.setCreateDate(new Date());
        registerReturnMapper.insert(registerReturnPO);
        List<RegisterReturnDetailPO> registerReturnDetailPOS = new ArrayList<RegisterReturnDetailPO>();
        // Details come out of the HashMap in hash order, not request order, one per distinct code
        // and number pair. The loop variable holds that composite key, not a bare invoice number.
        for (String invoiceNo : registerReturnDetailPOMap.keySet()) {
            RegisterReturnDetailPO registerReturnDetailPO = registerReturnDetailPOMap.get(invoiceNo);
            registerReturnDetailPOS.add(registerReturnDetailPO);
        }
        // The list has at least one entry, because validParam rejects an empty invoice list.
        registerReturnDetailMapper.insertBatch(registerReturnDetailPOS);

        // No code or description is set on the response here; callers learn of failures only
        // through the thrown PfscExtBusinessException.
        return rspBO;

    }


    /**
     * 函数功能说明:入参校验
     */
    private void validParam(RegisterReturnSubmitBusiReqBO reqBO) {
        // Each check tests only for null, so blank values pass. The invoice list is the one field
        // also rejected when empty, since CollectionUtils.isEmpty treats null and empty alike. The
        // invoice entries themselves are not inspected.
        if (null == reqBO) {
            throw new PfscExtBusinessException("0001", "退票登记提交业务服务-入参对象不能为空");
        }
        if (null == reqBO.getNotificationNo()) {
            throw new PfscExtBusinessException("0001", "退票登记提交业务服务-开票通知单号[notificationNo]不能为空");
        }
        //退票原因
        if (null == reqBO.getReturnType()) {
            throw new PfscExtBusinessException("0001", "退票登记提交业务服务-退票原因[returnType]不能为空");
        }
        //退票说明
        if (null == reqBO.getRemark()) {
            throw new PfscExtBusinessException("0001", "退票登记提交业务服务-退票说明[remark]不能为空");
        }

        if (null == reqBO.getSupplierNo()) {
            throw new PfscExtBusinessException("0001", "退票登记提交业务服务-供应商编号[supplierNo]不能为空");
        }

        if (CollectionUtils.isEmpty(reqBO.getInvoiceList())) {
            throw new PfscExtBusinessException("0001", "退票登记提交业务服务-勾选的发票集合[invoiceList]不能为空");
        }

    }

    /***
     * 组装红票通知单
     */
    private BillNotificationInfo assemableRedBillNotifyInfo(BillNotificationInfo billNotificationInfo) {
        // Copies the supplier, invoice header, bank, contact and region fields from the original
        // notification. It sets a new notification number, a batch number, an apply date of now
        // and SUBMITED status. Amount, user and drawer are left for the caller to fill.
        BillNotificationInfo retRedBillNotifyInfo = new BillNotificationInfo();
        retRedBillNotifyInfo.setNotificationNo(billSNService.getSnAsString(BillType.INVOICE_NOTIFYCATION));
        // The prefix is today's date as yyyyMMdd, eight characters, which leaves four digits for
        // the sequence part.
        retRedBillNotifyInfo.setBatchNo(generateSeqNoFormated(new SimpleDateFormat("yyyyMMdd").format(new Date())));
        retRedBillNotifyInfo.setApplyDate(new Date());
        retRedBillNotifyInfo.setSupplierNo(billNotificationInfo.getSupplierNo());
        retRedBillNotifyInfo.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
        retRedBillNotifyInfo.setPurchaseSaleType(billNotificationInfo.getPurchaseSaleType());
        retRedBillNotifyInfo.setInvoceType(billNotificationInfo.getInvoceType());
        retRedBillNotifyInfo.setInvoceName(billNotificationInfo.getInvoceName());
        retRedBillNotifyInfo.setTaxNo(billNotificationInfo.getTaxNo());
        retRedBillNotifyInfo.setAddr(billNotificationInfo.getAddr());
        retRedBillNotifyInfo.setPhone(billNotificationInfo.getPhone());
        retRedBillNotifyInfo.setBankName(billNotificationInfo.getBankName());
        retRedBillNotifyInfo.setBankAccNo(billNotificationInfo.getBankAccNo());
        retRedBillNotifyInfo.setOperNo(billNotificationInfo.getOperNo());
        retRedBillNotifyInfo.setSource(billNotificationInfo.getSource());
        retRedBillNotifyInfo.setCompany(billNotificationInfo.getCompany());
        retRedBillNotifyInfo.setName(billNotificationInfo.getName());
        retRedBillNotifyInfo.setProvince(billNotificationInfo.getProvince());
        retRedBillNotifyInfo.setCity(billNotificationInfo.getCity());
        retRedBillNotifyInfo.setCounty(billNotificationInfo.getCounty());
        retRedBillNotifyInfo.setTown(billNotificationInfo.getTown());
        retRedBillNotifyInfo.setProvId(billNotificationInfo.getProvId());
        retRedBillNotifyInfo.setCityId(billNotificationInfo.getCityId());
        retRedBillNotifyInfo.setCountyId(billNotificationInfo.getCountyId());
        retRedBillNotifyInfo.setTownId(billNotificationInfo.getTownId());
        retRedBillNotifyInfo.setAddrDesc(billNotificationInfo.getAddrDesc());
        retRedBillNotifyInfo.setPostCode(billNotificationInfo.getPostCode());
        retRedBillNotifyInfo.setMobile(billNotificationInfo.getMobile());
        retRedBillNotifyInfo.setTel(billNotificationInfo.getTel());


        return retRedBillNotifyInfo;
    }

    /**
     * 函数功能说明:获取批次号
     */
    private String generateSeqNoFormated(String prefix) {
        // A null or blank prefix counts as empty, so all twelve digits then come from the
        // sequence.
        prefix = StringUtils.hasText(prefix) ? prefix : "";
        // 12位数
        int lengthWithoutPrefix = 12 - prefix.length();
        String withoutPrefix;
        try {
            // With an eight-character prefix the pattern is "%04d", so sequence value 7 becomes
            // "0007" and the result is twelve characters. The %0Nd pattern pads but never
            // truncates, so a value above 9999 makes the batch number longer than twelve.
            withoutPrefix = String.format("%0" + lengthWithoutPrefix + "d", billNotificationBatchNoSeq.nextId());
        } catch (SQLException e) {
            // The failure is logged only at debug level, and the thrown error carries code 18000
            // without the SQL cause attached.
            log.debug("生成序列号异常" + e);
            throw new PfscExtBusinessException("18000", "生成批次号异常");
        }
        return prefix + withoutPrefix;
    }
}
