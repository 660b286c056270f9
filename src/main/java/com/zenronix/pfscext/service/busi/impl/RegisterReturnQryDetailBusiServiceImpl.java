/*
 * Builds the detail view of one return registration identified by billNo. It loads the header,
 * copies its matching properties into the response, adds the return-type description and the
 * supplier name, and then loads the detail rows. From the detail rows it collects blue invoice
 * numbers and red notice numbers. It sums the amounts of the invoices found for the blue numbers,
 * maps each red notice and the header's original notice into BillNotificationInfoVO, and, when the
 * request carries an invoiceNo, attaches the first matching invoice. A missing header or a null
 * detail list throws; every other missing piece leaves its response field unset.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.RegisterReturnQryDetailBusiService;
import com.zenronix.pfscext.api.busi.bo.PayInvoiceInfoBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnQryDetailBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnQryDetailBusiRspBO;
import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.RegisterReturnDetailMapper;
import com.zenronix.pfscext.dao.RegisterReturnMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.RegisterReturnDetailPO;
import com.zenronix.pfscext.dao.po.RegisterReturnPO;
import com.zenronix.pfscext.enums.ReturnType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 发票管理-查询退票登记详情
 * 业务处理实现
 */

@Service
public class RegisterReturnQryDetailBusiServiceImpl implements RegisterReturnQryDetailBusiService {

    private static final Logger log = LoggerFactory.getLogger(RegisterReturnQryDetailBusiServiceImpl.class);

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private RegisterReturnMapper registerReturnMapper;

    @Autowired
    private RegisterReturnDetailMapper registerReturnDetailMapper;

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Override
    public RegisterReturnQryDetailBusiRspBO qryInvoiceReturnDetail(RegisterReturnQryDetailBusiReqBO registerReturnQryDetailBusiReqBO) {
        RegisterReturnQryDetailBusiRspBO registerReturnQryDetailBusiRspBO = new RegisterReturnQryDetailBusiRspBO();
        //1、入参检查--非空校验
        if(registerReturnQryDetailBusiReqBO == null){
            throw new PfscExtBusinessException("0001","查询退票登记详情业务服务-入参对象不能为空");
        }
        if(registerReturnQryDetailBusiReqBO.getBillNo() == null){
            throw new PfscExtBusinessException("0001","查询退票登记详情业务服务-退票登记单号[billNo]不能为空");
        }
        //2、查询退票登记单
        String billNo = registerReturnQryDetailBusiReqBO.getBillNo();
        RegisterReturnPO registerReturnPO = registerReturnMapper.selectByPrimaryKey(billNo);
        if (registerReturnPO == null) {
            throw new PfscExtBusinessException("18001", "未查询到退票登记单【退票登记单号="+ billNo + "】");
        }
        // Spring BeanUtils copies each same-named readable/writable property from the header to
        // the response; the setters that follow overwrite or add fields after this copy.
        BeanUtils.copyProperties(registerReturnPO, registerReturnQryDetailBusiRspBO);
        //3.1、退票方描述
        registerReturnQryDetailBusiRspBO.setReturnTypeStr(enumsService.getDescr(ReturnType.getInstance(registerReturnPO.getReturnType())));
        //3.2、查询供应商信息
        String supplierName = organizationInfoService.querySupplierName(registerReturnPO.getSupplierNo());
        // The supplier name comes from a separate lookup by the header's supplierNo, because the
        // header itself carries only the number.
        registerReturnQryDetailBusiRspBO.setSupplierName(supplierName);

        //4、查询退票登记单明细
        List<RegisterReturnDetailPO> registerReturnDetailList =registerReturnDetailMapper.selectByPrimaryKey(billNo);
        // Only a null list throws. An empty list passes, skips step 5 entirely, and leaves amt at
        // zero with no red or original notice info in the response.
        if (registerReturnDetailList == null) {
            throw new PfscExtBusinessException("18001", "未查询到退票登记单明细【退票登记单号="+ billNo + "】");
        }

        //5、查询蓝字发票和红字开票通知单
        //5.1、初始化
        BillNotificationInfoVO oldBillNotificationInfo = new BillNotificationInfoVO(); //原蓝字发票使用的开票通知单
        List<BillNotificationInfoVO> redBillNotificationInfos = new ArrayList<>();  //红字开票通知单
        // Stays zero unless invoices are found for the detail rows, and is written to the response
        // in every case.
        BigDecimal amt = BigDecimal.ZERO; //已开红冲金额

        if(registerReturnDetailList.size() > 0){
            //5.1 查询蓝字发票信息
            List<String> invoiceNos = new LinkedList<>();
            //5.2 查询红字发票通知单信息
            List<String> redNotifyNos = new LinkedList<>();
            // Every row adds its invoiceNo1 without a null check, while red notice numbers are
            // added only when notifyNo2 is non-null, so rows without a red notice contribute
            // nothing to the red query.
            for(RegisterReturnDetailPO registerReturnDetailPO : registerReturnDetailList){
                invoiceNos.add(registerReturnDetailPO.getInvoiceNo1());
                if (registerReturnDetailPO.getNotifyNo2() != null) {
                    redNotifyNos.add(registerReturnDetailPO.getNotifyNo2());
                }
            }
            //5.1、查询已开红冲金额概要信息
            List<PayInvoiceInfo> payInvoiceInfoList = payInvoiceInfoMapper.selectByBatchInvoiceNo(invoiceNos);
            if(payInvoiceInfoList != null && payInvoiceInfoList.size() > 0){
                for (PayInvoiceInfo payInvoiceInfo : payInvoiceInfoList) {
                    // BigDecimal is immutable, so add returns a new value that must be reassigned.
                    // For example, invoices of 100.00 and 50.00 give amt = 0 + 100.00 + 50.00 =
                    // 150.00.
                    amt = amt.add(payInvoiceInfo.getAmt());
                }
            }
            //5.2、开具红冲信息
            List<BillNotificationInfo> billNotificationInfoList = billNotificationInfoMapper.selectBatchNotifyNo(redNotifyNos);
            if (billNotificationInfoList != null && billNotificationInfoList.size() > 0) {
                for (BillNotificationInfo billNotificationInfo : billNotificationInfoList) {
                    BillNotificationInfoVO billNotificationInfoVO = new BillNotificationInfoVO();
                    billNotificationInfoVO.setNotificationNo(billNotificationInfo.getNotificationNo());
                    billNotificationInfoVO.setAmt(billNotificationInfo.getAmt());
                    billNotificationInfoVO.setApplyDate(billNotificationInfo.getApplyDate());
                    // Only the number, amount and apply date of each red notice are carried over.
                    redBillNotificationInfos.add(billNotificationInfoVO);
                }
                // Set only when the red query returns rows; otherwise the response's red notice
                // field is left unset rather than holding an empty list.
                registerReturnQryDetailBusiRspBO.setRedNotificationInfo(redBillNotificationInfos);
            }

            //5.3、查询退票登记原蓝字发票信息
            BillNotificationInfo oldBillNotifyInfo = billNotificationInfoMapper.selectByPrimaryKey(registerReturnPO.getNotificationNo());
            if(oldBillNotifyInfo != null){
                oldBillNotificationInfo.setApplyDate(oldBillNotifyInfo.getApplyDate());
                oldBillNotificationInfo.setAmt(oldBillNotifyInfo.getAmt());
                oldBillNotificationInfo.setNotificationNo(oldBillNotifyInfo.getNotificationNo());
                registerReturnQryDetailBusiRspBO.setOldNotificationInfo(oldBillNotificationInfo);
            }
        }

        //6、蓝字红冲金额概要信息
        registerReturnQryDetailBusiRspBO.setAmt(amt);
        //7、发票概要信息
        if(registerReturnQryDetailBusiReqBO.getInvoiceNo() != null){
            // The invoice number comes from the request, not from the registration, so this block
            // is independent of the steps above.
            PayInvoiceInfoBO payInvoiceInfoBO = new PayInvoiceInfoBO();
            List<PayInvoiceInfo> invoiceInfos = payInvoiceInfoMapper.selectByInvoiceNo(registerReturnQryDetailBusiReqBO.getInvoiceNo());
            if (invoiceInfos != null && invoiceInfos.size() > 0) {
                // When several invoices share the number, only the first row returned is copied.
                BeanUtils.copyProperties(invoiceInfos.get(0), payInvoiceInfoBO);
                registerReturnQryDetailBusiRspBO.setOldInvoiceInfo(payInvoiceInfoBO);
            }
        }

        return registerReturnQryDetailBusiRspBO;
    }
}
