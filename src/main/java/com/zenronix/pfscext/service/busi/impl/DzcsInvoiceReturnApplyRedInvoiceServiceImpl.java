/*
 * Raises red (negative) invoice applications for return bills that are waiting to be returned.
 * process first checks every selected return bill, and only then writes. Each bill must be in
 * TO_RETURN status, and the original application of each of its details must be a paper invoice.
 * For each bill, the details that have no red application yet are grouped by original application
 * number. One red application is inserted per group, for minus the sum of that group's original
 * invoices. Its number is then stamped onto the grouped details, and the bill moves to RETURNING.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnApplyRedInvoiceService;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyRedInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyRedInvoiceRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InvoiceReturnDetailMapper;
import com.zenronix.pfscext.dao.InvoiceReturnMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.dao.po.InvoiceReturnDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.InvoiceReturnDetailVO;
import com.zenronix.pfscext.dao.vo.InvoiceReturnVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceReturnStatus;
import com.zenronix.pfscext.enums.RedBlue;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The only fields are the logger and the injected mappers and services, so calls share no state
 * held in this bean.
 */
@Service
public class DzcsInvoiceReturnApplyRedInvoiceServiceImpl implements DzcsInvoiceReturnApplyRedInvoiceService {

    private static final Logger logger = LoggerFactory.getLogger(DzcsInvoiceReturnApplyRedInvoiceServiceImpl.class);

    /**
     * 枚举值服务
     */
    @Autowired
    private EnumsService enumsService;
    /**
     * 退票单Mapper
     */
    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;
    /**
     * 退票单明细Mapper
     */
    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;
    /**
     * 票据申请Mapper
     */
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    /**
     * 销项发票主表
     */
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    /**
     * 单据服务
     */
    @Autowired
    private BillSNService billSNService;

    /**
     * The response object is returned empty. The outcome of a call is the application rows
     * inserted, the details updated and the status changes it makes.
     */
    @Override
    public DzcsInvoiceReturnApplyRedInvoiceRspBO process(DzcsInvoiceReturnApplyRedInvoiceReqBO reqBO) {
        // The request is joined into the message string only when debug logging is on.
        if (logger.isDebugEnabled()) {
            logger.debug("红字开票申请服务（电子超市退票）入参：" + reqBO);
        }

        List<String> billNos = reqBO.getBillNos();
        // A null or empty bill list is rejected before any query runs.
        if (CollectionUtils.isEmpty(billNos)) {
            throw new PfscExtBusinessException("0001", "请勾选");
        }

        // 查询退单
        InvoiceReturnVO invoiceReturnVO = new InvoiceReturnVO();
        invoiceReturnVO.setBillNos(billNos);
        // Bills are loaded by the given numbers. A number that matches no record simply yields no
        // entry and raises no error.
        List<InvoiceReturn> invoiceReturns = invoiceReturnMapper.selectListBy(invoiceReturnVO);

        // 校验退单
        for (InvoiceReturn invoiceReturn : invoiceReturns) {
            String billNo = invoiceReturn.getBillNo();
            // 校验是否待退票
            if (!InvoiceReturnStatus.TO_RETURN.getCode().equals(invoiceReturn.getStatus())) {
                // Only TO_RETURN passes. A bill already moved to RETURNING by an earlier call is
                // refused here, so the same bill cannot get a second red application.
                throw new PfscExtBusinessException("0001", "状态必须是：" + enumsService.getDescr(InvoiceReturnStatus.TO_RETURN));
            }

            // 查询退票单明细，校验原票
            InvoiceReturnDetailVO vo = new InvoiceReturnDetailVO();
            vo.setBillNo(billNo);
            // Every detail of the bill is checked, including details that already have a red
            // application.
            List<InvoiceReturnDetail> invoiceReturnDetails = invoiceReturnDetailMapper.selectList(vo);
            for (InvoiceReturnDetail invoiceReturnDetail : invoiceReturnDetails) {
                // 查询原票申请
                BillApplyInfo apply = billApplyInfoMapper.selectByPrimaryKey(invoiceReturnDetail.getApplyNo1());
                // 校验发票类别
                if (!InvoiceClasses.PAPER_INVOICE.getCode().equals(apply.getInvoiceClasses())) {
                    // A bill that fails either check throws before this method inserts or updates
                    // anything.
                    throw new PfscExtBusinessException("0001", "原票的发票类别必须是：" + enumsService.getDescr(InvoiceClasses.PAPER_INVOICE));
                }
            }
        }

        // 产生申请单
        for (InvoiceReturn invoiceReturn : invoiceReturns) {
            // The second pass starts only after all selected bills have passed validation.
            String billNo = invoiceReturn.getBillNo();
            // 查询尚无红票申请的明细，按原票分组
            InvoiceReturnDetailVO vo = new InvoiceReturnDetailVO();
            vo.setBillNo(billNo);
            // The applyNo2IsNull flag limits the list to details without a red application.
            // Details stamped further down are therefore skipped if the bill is processed again.
            vo.setApplyNo2IsNull("1");
            List<InvoiceReturnDetail> details = invoiceReturnDetailMapper.selectList(vo);
            // When every detail already has a red application, the bill is skipped and its status
            // is not changed.
            if (details.isEmpty()) {
                // 无待处理明细则跳过
                continue;
            }
            // Groups invoice numbers by original application. For example, details (A, inv1), (A,
            // inv2) and (B, inv3) give A → [inv1, inv2] and B → [inv3], and so two red
            // applications.
            Map<String, List<String>> applyNo1Map = new HashMap<>();
            for (InvoiceReturnDetail detail : details) {
                if (applyNo1Map.containsKey(detail.getApplyNo1())) {
                    applyNo1Map.get(detail.getApplyNo1()).add(detail.getInvoiceNo1());
                } else {
                    List<String> invoiceNo1s = new ArrayList<>();
                    invoiceNo1s.add(detail.getInvoiceNo1());
                    applyNo1Map.put(detail.getApplyNo1(), invoiceNo1s);
                }
            }
            // 为每种原票产生一张申请
            for (Map.Entry<String, List<String>> entry : applyNo1Map.entrySet()) {
                String applyNo1 = entry.getKey();
                List<String> invoiceNo1s = entry.getValue();
                // 查询原票
                SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
                saleInvoiceInfoVO.setApplyNo(applyNo1);
                saleInvoiceInfoVO.setInvoiceNoList(invoiceNo1s);
                List<SaleInvoiceInfo> invoices = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);
                // Every invoice number in the group must match a sale invoice under that
                // application. A mismatch in count throws code 0001.
                if (invoices.size() != invoiceNo1s.size()) {
                    throw new PfscExtBusinessException("0001", "原发票数据有误");
                }
                // 计算申请冲销金额
                BigDecimal amt = BigDecimal.ZERO;
                // The group's original amounts are summed, and the sum is stored negated below.
                // For example, 100 + 50 gives an application amount of -150.
                for (SaleInvoiceInfo invoice : invoices) {
                    amt = amt.add(invoice.getAmt());
                }
                // 查询原申请
                BillApplyInfo billApplyInfo1 = billApplyInfoMapper.selectByPrimaryKey(applyNo1);
                // 生成申请
                String applyNo2 = billSNService.getSnAsString(BillType.INVOICE_APPLICATION);
                BillApplyInfo billApplyInfo2 = new BillApplyInfo();
                // The new application starts as a copy of the original's matching properties. The
                // lines that follow then override its number, date, amount, status, user, return
                // bill, red/blue marker, urged flag and remark.
                BeanUtils.copyProperties(billApplyInfo1, billApplyInfo2);
                billApplyInfo2.setApplyNo(applyNo2);
                billApplyInfo2.setApplyDate(new Date());
                billApplyInfo2.setAmt(amt.negate());
                billApplyInfo2.setBillStatus(BillStatus.APPLIED.getCode());
                billApplyInfo2.setUserId(reqBO.getUserId());
                billApplyInfo2.setReturnBillNo(billNo);
                billApplyInfo2.setRedBlue(RedBlue.RED.getCode());
                billApplyInfo2.setUrgedInvoice(YesNo.NO.getCode());
                billApplyInfo2.setRemark(null);
                billApplyInfoMapper.insert(billApplyInfo2);
                // 记录红票申请
                InvoiceReturnDetailVO whereRecord = new InvoiceReturnDetailVO();
                whereRecord.setBillNo(billNo);
                whereRecord.setApplyNo1(applyNo1);
                InvoiceReturnDetailVO valueRecord = new InvoiceReturnDetailVO();
                valueRecord.setApplyNo2(applyNo2);
                // Writes the new application number to every detail of this bill that has this
                // original application number.
                invoiceReturnDetailMapper.updateBy(whereRecord, valueRecord);
            }
            // 更新主单状态
            invoiceReturn = new InvoiceReturn();
            invoiceReturn.setBillNo(billNo);
            invoiceReturn.setStatus(InvoiceReturnStatus.RETURNING.getCode());
            invoiceReturnMapper.updateByPrimaryKeySelective(invoiceReturn);
        }

        // 封装出参
        DzcsInvoiceReturnApplyRedInvoiceRspBO rspBO = new DzcsInvoiceReturnApplyRedInvoiceRspBO();
        // The response is returned with no fields set.
        return rspBO;
    }

}
