/*
 * Moves an invoice-return registration, keyed by bill number, to the status given in the VO, but
 * only after checks that depend on that status. For "returned" it loads the return details and, by
 * channel, requires either that none of their blue invoices is still in the sent state or that
 * every detail has a red invoice number. For "billing" it writes the status directly. For "billed"
 * it requires every linked blue-invoice application to be in the sent state. A failed check or any
 * other status leaves the record unchanged and raises no error.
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
public class InvoiceReturnDzcsAtomService {

    private static final Logger logger = LoggerFactory.getLogger(InvoiceReturnDzcsAtomService.class);

    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;

    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;


    /**
     * The method returns nothing, so callers cannot tell whether the status was written; only the
     * three statuses handled below can lead to an update.
     */
    public void updateStatus(InvoiceReturnVO invoiceReturnVO) {
        if (logger.isDebugEnabled()) {
            logger.debug("更新状态入参：" + invoiceReturnVO);
        }
        String billNo = invoiceReturnVO.getBillNo();
        String status = invoiceReturnVO.getStatus();
        if (InvoiceReturnStatus.RETURNED.getCode().equals(status)) {
            // 登记状态为已退票时进行退票校验
            boolean passCheck = true;
            // 根据单据编号查询所有退票申请明细
            InvoiceReturnDetailVO invoiceReturnDetailVO = new InvoiceReturnDetailVO();
            invoiceReturnDetailVO.setBillNo(billNo);
            List<InvoiceReturnDetail> invoiceReturnDetails = invoiceReturnDetailMapper.selectList(invoiceReturnDetailVO);
            logger.debug("退票申请明细数目：" + invoiceReturnDetails.size());

            String invoiceChan = invoiceReturnVO.getInvoiceReturnChannel();
            // Channel "1" checks the sales-invoice table for sent invoices; any other value, null
            // included, checks the red invoice numbers on the details instead.
            if ("1".equals(invoiceChan)) {
                // 退票渠道为1：退票相关的蓝票中仍有已寄送状态的，则不通过
                List<String> invoiceNoList = new ArrayList();
                for (InvoiceReturnDetail invoiceReturnDetail : invoiceReturnDetails) {
                    invoiceNoList.add(invoiceReturnDetail.getInvoiceNo1());
                }

                SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
                saleInvoiceInfoVO.setInvoiceNoList(invoiceNoList);
                saleInvoiceInfoVO.setInvoiceStatus(SaleInvoiceInfoInvoiceStatus.SEND_BILL.getCode());
                List<SaleInvoiceInfo> invoiceInfos1 = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);

                // Any matching row blocks the update; an empty result means none of the related
                // blue invoices is still in the sent state.
                if(!invoiceInfos1.isEmpty()) passCheck=false;
            } else {
                // 存在未填写红票发票号的退票明细，则不通过，不更新登记状态为"已退票"
                for (InvoiceReturnDetail invoiceReturnDetail : invoiceReturnDetails) {
                    // Null, empty or blank-only numbers all count as missing; with no details at
                    // all the loop never runs and the check passes.
                    if (!StringUtils.hasText(invoiceReturnDetail.getInvoiceNo2())) {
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
                // Handler and process date are recorded only on this path; the billing and billed
                // updates change the status alone.
                invoiceReturn.setProcessUser(invoiceReturnVO.getProcessUser());
                invoiceReturn.setProcessDate(new Date());
                invoiceReturnMapper.updateByPrimaryKeySelective(invoiceReturn);
            }
        } else if (InvoiceReturnStatus.BILLING.getCode().equals(status)) {
            // 登记状态为开票中，不进行校验
            // 登记状态更新为开票中
            InvoiceReturn invoiceReturn = new InvoiceReturn();
            invoiceReturn.setBillNo(billNo);
            invoiceReturn.setStatus(status);
            invoiceReturnMapper.updateByPrimaryKeySelective(invoiceReturn);
        } else if (InvoiceReturnStatus.BILLED.getCode().equals(status)) {
            // 根据单据编号查询所有退票申请明细
            InvoiceReturnDetailVO invoiceReturnDetailVO = new InvoiceReturnDetailVO();
            invoiceReturnDetailVO.setBillNo(billNo);
            List<InvoiceReturnDetail> invoiceReturnDetails = invoiceReturnDetailMapper.selectList(invoiceReturnDetailVO);
            // 取出所有蓝票申请单编号
            Set<String> applyNo3Set = new HashSet();
            // A set drops duplicate application numbers and blank ones are skipped, so the query
            // receives each distinct number once.
            for (InvoiceReturnDetail invoiceReturnDetail : invoiceReturnDetails) {
                if (StringUtils.hasText(invoiceReturnDetail.getApplyNo3())) {
                    applyNo3Set.add(invoiceReturnDetail.getApplyNo3());
                }
            }
            // If no detail carries an application number the status stays unchanged, unlike the
            // returned branch, where an empty detail list passes.
            if (!applyNo3Set.isEmpty()) {
                // 根据蓝票申请单编号查询普票/专票申请单信息
                BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
                billApplyInfoVO.setApplyNoList(new ArrayList(applyNo3Set));
                List<BillApplyInfo> billApplyInfos3 = billApplyInfoMapper.getList(billApplyInfoVO);
                //如果蓝票申请单中发票申请单状态不全为“已寄送”，则阻断，不更新登记状态
                boolean passCheck = true;
                // One application not in the sent state stops the update; with statuses sent,
                // sent, pending the loop stops at the third. An empty query result lets the update
                // through.
                for (BillApplyInfo billApplyInfo3 : billApplyInfos3) {
                    if (!BillStatus.SEND_BILL.getCode().equals(billApplyInfo3.getBillStatus())) {
                        passCheck = false;
                        break;
                    }
                }
                if (passCheck) {
                    InvoiceReturn invoiceReturn = new InvoiceReturn();
                    invoiceReturn.setBillNo(billNo);
                    invoiceReturn.setStatus(status);
                    invoiceReturnMapper.updateByPrimaryKeySelective(invoiceReturn);
                }
            }
        }
    }
}
