/*
 * Pushes selected invoice-return requests to tax control. It loads the returns for the given bill
 * numbers, then in a first pass checks that each return is TO_BILL and that each blue apply its
 * detail rows reference exists and is NO_APPLY, throwing before any update is made. A second pass
 * issues an electronic blue invoice for each electronic apply, or marks a paper apply APPLIED, and
 * then sets the return's status. applyNo3s supplies the deduplicated apply numbers to both passes,
 * and recordErrorLog stores a truncated invoicing error on the apply's remark.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.InvoiceReturnPushTaxSystemService;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnPushTaxSystemReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnPushTaxSystemRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InvoiceReturnDetailMapper;
import com.zenronix.pfscext.dao.InvoiceReturnMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.dao.po.InvoiceReturnDetail;
import com.zenronix.pfscext.dao.vo.InvoiceReturnDetailVO;
import com.zenronix.pfscext.dao.vo.InvoiceReturnVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceReturnStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.ElectronicInvoiceAtomService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.InvoiceReturnAtomService;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class InvoiceReturnPushTaxSystemServiceImpl implements InvoiceReturnPushTaxSystemService {
    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory.getLogger(InvoiceReturnPushTaxSystemServiceImpl.class);

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;

    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Autowired
    private ElectronicInvoiceAtomService electronicInvoiceAtomService;

    @Autowired
    private SaleInvoiceDetailMapper saleInvoiceDetailMapper;

    @Autowired
    private InvoiceReturnAtomService invoiceReturnAtomService;

    /**
     * Maximum number of characters kept from an error message written to a settlement's remark.
     */
    private static final int ERR_MSG_MAX_LENGTH = 150;

    @Override
    public InvoiceReturnPushTaxSystemRspBO process(InvoiceReturnPushTaxSystemReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("推送税控服务（平台使用费退票）入参：" + reqBO);
        }
        List<String> billNos = reqBO.getBillNos();
        // A null or empty selection is rejected up front; otherwise the mapper query would run
        // with no bill numbers.
        if (CollectionUtils.isEmpty(billNos)) {
            throw new PfscExtBusinessException("0001", "请勾选");
        }
        InvoiceReturnVO invoiceReturnVO = new InvoiceReturnVO();
        invoiceReturnVO.setBillNos(billNos);
        // Bill numbers that match no return simply yield no row and raise no error, so an
        // unmatched selection ends with no updates and an empty response.
        List<InvoiceReturn> invoiceReturnList = invoiceReturnMapper.selectListBy(invoiceReturnVO);

        // 校验退票申请单状态，以及其对应的蓝字开票申请单是否已生成且状态为NO_APPLY
        for (InvoiceReturn invoiceReturn : invoiceReturnList) {
            String billNo = invoiceReturn.getBillNo();
            // Validation runs over the whole list before the second loop, so one return in the
            // wrong state stops the push for every selected return.
            if (!InvoiceReturnStatus.TO_BILL.getCode().equals(invoiceReturn.getStatus())) {
                throw new PfscExtBusinessException("0001", "状态必须是：" + enumsService.getDescr(InvoiceReturnStatus.TO_BILL));
            }
            for (String applyNo3 : applyNo3s(billNo)) {
                // An empty or null apply number from a detail row is treated the same as an apply
                // that does not exist, and the mapper is not called for it.
                BillApplyInfo apply3 = StringUtils.hasText(applyNo3) ? billApplyInfoMapper.selectByPrimaryKey(applyNo3) : null;
                if (apply3 == null) {
                    throw new PfscExtBusinessException("0001", "退票申请" + billNo + "还没有生成蓝字开票申请单，不能推送税控");
                }
                if (!BillStatus.NO_APPLY.getCode().equals(apply3.getBillStatus())) {
                    throw new PfscExtBusinessException("0001", "蓝字开票申请单的状态必须是：" + enumsService.getDescr(BillStatus.NO_APPLY));
                }
            }
        }

        for (InvoiceReturn invoiceReturn : invoiceReturnList) {
            String billNo = invoiceReturn.getBillNo();
            String invoiceClasses = null;
            for (String applyNo3 : applyNo3s(billNo)) {
                // The apply was looked up and found in the first pass, so the result is expected
                // to be non-null here. invoiceClasses is overwritten on each iteration, so after
                // the loop it holds the class of the last apply in detail order, or null when the
                // return has no detail rows.
                invoiceClasses = billApplyInfoMapper.selectByPrimaryKey(applyNo3).getInvoiceClasses();
                if (InvoiceClasses.ELECTRONIC_INVOICE.getCode().equals(invoiceClasses)) {
                    // 电子发票：开具蓝字电子发票，失败时记录到申请单备注
                    try {
                        electronicInvoiceAtomService.applyBlueInvoice(applyNo3, true);
                    } catch (Exception e) {
                        logger.error("蓝字开票申请单" + applyNo3 + "开具电子发票出错", e);
                        // String.valueOf turns a null exception message into the text "null",
                        // which meets recordErrorLog's need for a non-null message. The failure is
                        // caught, so the remaining applies and the return's status update still
                        // run.
                        recordErrorLog(applyNo3, String.valueOf(e.getMessage()));
                    }
                } else {
                    // 纸质发票：蓝字开票申请单状态改为APPLIED
                    BillApplyInfo apply3Update = new BillApplyInfo();
                    apply3Update.setApplyNo(applyNo3);
                    apply3Update.setBillStatus(BillStatus.APPLIED.getCode());
                    billApplyInfoMapper.updateByPrimaryKeySelective(apply3Update);
                }
            }
            // 电子发票退票申请单改为BILLED，否则改为BILLING
            InvoiceReturnVO updateVO = new InvoiceReturnVO();
            updateVO.setBillNo(billNo);
            // For example, a return whose last apply is electronic becomes BILLED; a return whose
            // last apply is paper, or one with no details, becomes BILLING.
            updateVO.setStatus(InvoiceClasses.ELECTRONIC_INVOICE.getCode().equals(invoiceClasses)
                    ? InvoiceReturnStatus.BILLED.getCode() : InvoiceReturnStatus.BILLING.getCode());
            invoiceReturnAtomService.updateStatus(updateVO);
        }
        // The response carries no data; success is signalled by returning without an exception.
        return new InvoiceReturnPushTaxSystemRspBO();
    }

    /**
     * 退票申请详情中的蓝字开票申请单号（去重）
     */
    private Set<String> applyNo3s(String billNo) {
        InvoiceReturnDetailVO invoiceReturnDetailVO = new InvoiceReturnDetailVO();
        invoiceReturnDetailVO.setBillNo(billNo);
        // A LinkedHashSet drops duplicate apply numbers shared by several detail rows while
        // keeping the order of the query result, so each apply is invoiced only once.
        Set<String> applyNo3Set = new LinkedHashSet<>();
        for (InvoiceReturnDetail detail : invoiceReturnDetailMapper.selectList(invoiceReturnDetailVO)) {
            applyNo3Set.add(detail.getApplyNo3());
        }
        return applyNo3Set;
    }

    /**
     * 记录错误日志
     * @param applyNo
     * @param errorMsg
     */
    private void recordErrorLog(String applyNo, String errorMsg) {
        // 记录错误日志
        BillApplyInfo record = new BillApplyInfo();
        // The apply number is the primary key for the selective update below, and the remark is
        // the only other field set.
        record.setApplyNo(applyNo);
        // errorMsg must not be null, since length() is called on it. For example, a 200-character
        // message is cut to its first 150 characters.
        if (errorMsg.length() > ERR_MSG_MAX_LENGTH)
            errorMsg = errorMsg.substring(0, ERR_MSG_MAX_LENGTH);
        record.setRemark(errorMsg);
        // The selective update changes only the remark of the settlement with this number.
        billApplyInfoMapper.updateByPrimaryKeySelective(record);
    }
}
