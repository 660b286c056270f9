/*
 * Decides whether a requested status may be written onto a bill's invoice return record, checking
 * the bill's return details first for the RETURNED and BILLED statuses. Details are read by bill
 * number. RETURNED then takes the invoice class from the first detail's apply number 1 and checks
 * red invoice numbers or the statuses of the blue invoices. BILLED gathers the distinct apply
 * numbers 3 and checks their billing statuses. Every write is a selective update keyed by the bill
 * number, and the class keeps no state besides the injected mappers.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InvoiceReturnDetailMapper;
import com.zenronix.pfscext.dao.InvoiceReturnMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.dao.po.InvoiceReturnDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.InvoiceReturnDetailVO;
import com.zenronix.pfscext.dao.vo.InvoiceReturnVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceReturnStatus;
import com.zenronix.pfscext.enums.SaleInvoiceInfoInvoiceStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class InvoiceReturnAtomService {

    private static final Logger logger = LoggerFactory.getLogger(InvoiceReturnAtomService.class);

    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;

    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;

    /**
     * Used in two ways: by primary key for the first detail's apply number 1 under RETURNED, and
     * as a list query over the apply-number-3 set under BILLED.
     */
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    /**
     * Queried only in the non-electronic RETURNED branch, with the blue invoice numbers of all
     * details.
     */
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;


    /**
     * Updates the return registration of one bill. Only RETURNED, BILLING and BILLED are handled,
     * and any other status changes nothing. A failed check returns quietly, with no update and no
     * exception.
     */
    public void updateStatus(InvoiceReturnVO invoiceReturnVO) {
        if (logger.isDebugEnabled()) {
            logger.debug("更新状态入参：" + invoiceReturnVO);
        }
        String billNo = invoiceReturnVO.getBillNo();
        // Each branch compares an enum code with this value, so a status that matches none of the
        // three codes updates nothing.
        String status = invoiceReturnVO.getStatus();
        if (InvoiceReturnStatus.RETURNED.getCode().equals(status)) {
            // 登记状态为已退票时进行退票校验
            boolean passCheck = true;
            // 根据单据编号查询所有退票申请明细
            InvoiceReturnDetailVO invoiceReturnDetailVO = new InvoiceReturnDetailVO();
            invoiceReturnDetailVO.setBillNo(billNo);
            List<InvoiceReturnDetail> invoiceReturnDetails = invoiceReturnDetailMapper.selectList(invoiceReturnDetailVO);
            logger.debug("退票申请明细数目：" + invoiceReturnDetails.size());
            // With no details there is nothing to check against, so RETURNED is not written.
            if (invoiceReturnDetails.isEmpty()) {
                return;
            }
            // 取第一个退票申请明细的蓝票申请单编号，查询申请单信息以确定发票种类
            BillApplyInfo billApplyInfo1 = billApplyInfoMapper.selectByPrimaryKey(invoiceReturnDetails.get(0).getApplyNo1());
            // An unknown apply number ends the method without writing RETURNED.
            if (billApplyInfo1 == null) {
                return;
            }
            if (InvoiceClasses.ELECTRONIC_INVOICE.getCode().equals(billApplyInfo1.getInvoiceClasses())) {
                for (InvoiceReturnDetail invoiceReturnDetail : invoiceReturnDetails) {
                    logger.debug("退票申请明细：" + invoiceReturnDetail);

                    // Electronic invoices pass only when every detail carries a red invoice
                    // number.
                    if (!StringUtils.hasText(invoiceReturnDetail.getInvoiceNo2())) {
                        // 电子发票：存在未填写红票发票号的退票明细，则不通过，不更新登记状态为"已退票"
                        passCheck = false;
                        break;
                    }
                }
            } else {
                // 非电子发票：退票相关的蓝票不全为作废状态，则不通过，不更新登记状态为"已退票"
                List<String> invoiceNoList = new ArrayList();
                // Duplicate blue numbers and null values go into the list as they are.
                for (InvoiceReturnDetail invoiceReturnDetail : invoiceReturnDetails) {
                    invoiceNoList.add(invoiceReturnDetail.getInvoiceNo1());
                }
                SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
                saleInvoiceInfoVO.setInvoiceNoList(invoiceNoList);
                // Only invoices found in the sale invoice table are checked; a number with no row
                // does not block.
                List<SaleInvoiceInfo> invoiceInfos1 = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);
                // For example, with blue invoices A and B where A is CANCEL and B is not, the loop
                // stops at B and RETURNED is not written. An empty query result leaves passCheck
                // true.
                for (SaleInvoiceInfo invoiceInfo1 : invoiceInfos1) {
                    if (!SaleInvoiceInfoInvoiceStatus.CANCEL.getCode().equals(invoiceInfo1.getInvoiceStatus())) {
                        passCheck = false;
                        break;
                    }
                }
            }
            if (passCheck) {
                // 登记状态更新为已退票
                InvoiceReturn invoiceReturn = new InvoiceReturn();
                invoiceReturn.setBillNo(billNo);
                invoiceReturn.setStatus(status);
                invoiceReturn.setProcessUser(invoiceReturnVO.getProcessUser());
                // The process date is the server's current time when the update runs, not a value
                // taken from the input.
                invoiceReturn.setProcessDate(new Date());
                // The selective update writes only the fields set here, so other columns keep
                // their values.
                invoiceReturnMapper.updateByPrimaryKeySelective(invoiceReturn);
            }
        } else if (InvoiceReturnStatus.BILLING.getCode().equals(status)) {
            // 登记状态为开票中，不进行校验
            // 登记状态更新为开票中
            InvoiceReturn invoiceReturn = new InvoiceReturn();
            invoiceReturn.setBillNo(billNo);
            invoiceReturn.setStatus(status);
            // BILLING sets only the status; process user and process date stay unchanged.
            invoiceReturnMapper.updateByPrimaryKeySelective(invoiceReturn);
        } else if (InvoiceReturnStatus.BILLED.getCode().equals(status)) {
            // 根据单据编号查询所有退票申请明细
            InvoiceReturnDetailVO invoiceReturnDetailVO = new InvoiceReturnDetailVO();
            invoiceReturnDetailVO.setBillNo(billNo);
            // Unlike RETURNED, an empty detail list does not return early here; it yields an empty
            // set, and the status is left unchanged further down.
            List<InvoiceReturnDetail> invoiceReturnDetails = invoiceReturnDetailMapper.selectList(invoiceReturnDetailVO);
            // 取出所有蓝票申请单编号
            Set<String> applyNo3Set = new HashSet();
            for (InvoiceReturnDetail invoiceReturnDetail : invoiceReturnDetails) {
                if (StringUtils.hasText(invoiceReturnDetail.getApplyNo3())) {
                    applyNo3Set.add(invoiceReturnDetail.getApplyNo3());
                }
            }
            // When no detail has an apply number 3, the status is left as it was.
            if (!applyNo3Set.isEmpty()) {
                // 根据蓝票申请单编号查询普票/专票申请单信息
                BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
                billApplyInfoVO.setApplyNoList(new ArrayList(applyNo3Set));
                List<BillApplyInfo> billApplyInfos3 = billApplyInfoMapper.getList(billApplyInfoVO);
                //如果蓝票申请单中发票申请单状态不全为“已寄送”，则阻断，不更新登记状态
                boolean passCheck = true;
                // Apply numbers with no row in the getList result are not checked and do not
                // block.
                for (BillApplyInfo billApplyInfo3 : billApplyInfos3) {
                    // For example, if apply numbers X and Y are both SEND_BILL, BILLED is written;
                    // if either has another status, nothing is written. If getList returns no
                    // rows, the check passes.
                    if (!BillStatus.SEND_BILL.getCode().equals(billApplyInfo3.getBillStatus())) {
                        passCheck = false;
                        break;
                    }
                }
                if (passCheck) {
                    // As with BILLING, only the bill number and status are set, so process user
                    // and process date keep their stored values.
                    InvoiceReturn invoiceReturn = new InvoiceReturn();
                    invoiceReturn.setBillNo(billNo);
                    invoiceReturn.setStatus(status);
                    invoiceReturnMapper.updateByPrimaryKeySelective(invoiceReturn);
                }
            }
        }
    }
}
