/*
 * Validates and then pushes a batch of supermarket invoice-return requests to tax control. The
 * caller's bill numbers select the return headers. A first pass checks every header and each of
 * its detail rows, and throws before anything is written if a header is not in TO_BILL, a detail
 * has no blue application number, that application cannot be found, or it is not in NO_APPLY. Only
 * after every header passes does a second pass move paper blue applications to APPLIED and set
 * each header to BILLED or BILLING.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnPushTaxSystemService;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnPushTaxSystemReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnPushTaxSystemRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InvoiceReturnDetailMapper;
import com.zenronix.pfscext.dao.InvoiceReturnMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.dao.po.InvoiceReturnDetail;
import com.zenronix.pfscext.dao.vo.InvoiceReturnDetailVO;
import com.zenronix.pfscext.dao.vo.InvoiceReturnVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceReturnStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.InvoiceReturnDzcsAtomService;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 推送税控服务（电子超市退票）
 */
@Service
public class DzcsInvoiceReturnPushTaxSystemServiceImpl implements DzcsInvoiceReturnPushTaxSystemService {
    private static final Logger logger = LoggerFactory.getLogger(DzcsInvoiceReturnPushTaxSystemServiceImpl.class);
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;
    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private InvoiceReturnDzcsAtomService invoiceReturnDzcsAtomService;

    @Override
    public DzcsInvoiceReturnPushTaxSystemRspBO process(DzcsInvoiceReturnPushTaxSystemReqBO reqBO) {
        // The guard skips building the concatenated string from reqBO when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("推送税控服务（电子超市退票）入参：" + reqBO);
        }
        List<String> billNos = reqBO.getBillNos();
        // A null or empty selection is rejected with code 0001 before any query runs.
        if (CollectionUtils.isEmpty(billNos)) {
            throw new PfscExtBusinessException("0001", "请勾选");
        }

        InvoiceReturnVO invoiceReturnVO = new InvoiceReturnVO();
        invoiceReturnVO.setBillNos(billNos);
        // Bill numbers with no matching header are simply absent from this list, so they are
        // skipped without error. If none match, both loops do nothing and an empty response is
        // returned.
        List<InvoiceReturn> invoiceReturnList = this.invoiceReturnMapper.selectListBy(invoiceReturnVO);

        // This loop only reads and throws, so a failing header stops the call before the second
        // loop writes anything.
        for (InvoiceReturn invoiceReturn : invoiceReturnList) {
            String billNo = invoiceReturn.getBillNo();
            // 校验退票申请单状态，以及其对应的蓝字开票申请单是否已生成且状态为NO_APPLY
            if (!InvoiceReturnStatus.TO_BILL.getCode().equals(invoiceReturn.getStatus())) {
                throw new PfscExtBusinessException("0001", "状态必须是：" + enumsService.getDescr(InvoiceReturnStatus.TO_BILL));
            }
            InvoiceReturnDetailVO invoiceReturnDetailVO = new InvoiceReturnDetailVO();
            invoiceReturnDetailVO.setBillNo(billNo);
            List<InvoiceReturnDetail> invoiceReturnDetailList = this.invoiceReturnDetailMapper.selectList(invoiceReturnDetailVO);
            // A header with no detail rows passes this check, because the inner loop never runs.
            for (InvoiceReturnDetail detail : invoiceReturnDetailList) {
                if (!StringUtils.hasText(detail.getApplyNo3())) {
                    throw new PfscExtBusinessException("0001", "退票申请" + billNo + "还没有生成蓝字开票申请单，不能推送税控");
                }
                // A non-blank number is not enough on its own; the application row must also exist
                // and be in NO_APPLY.
                BillApplyInfo apply3 = this.billApplyInfoMapper.selectByPrimaryKey(detail.getApplyNo3());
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
            // 根据退票申请单号到退票申请详情中查询
            InvoiceReturnDetailVO invoiceReturnDetailVO = new InvoiceReturnDetailVO();
            invoiceReturnDetailVO.setBillNo(billNo);
            List<InvoiceReturnDetail> invoiceReturnDetailList = this.invoiceReturnDetailMapper.selectList(invoiceReturnDetailVO);
            // 退票详情里面有多条记录，里面会有多个applyNo3，对这些applyNo3去重
            Set<String> applyNo3Set = new HashSet<>();
            for (InvoiceReturnDetail detail : invoiceReturnDetailList) {
                applyNo3Set.add(detail.getApplyNo3());
            }
            for (String applyNo3 : applyNo3Set) {
                // 根据蓝字开票申请单号到蓝字开票申请单中查询开票种类
                BillApplyInfo apply3 = this.billApplyInfoMapper.selectByPrimaryKey(applyNo3);
                // The variable is overwritten for each application, and the value left after the
                // loop decides the header status below.
                invoiceClasses = apply3.getInvoiceClasses();
                // 如果发票种类是纸质发票，则修改蓝字开票申请单状态为APPLIED
                if (InvoiceClasses.PAPER_INVOICE.getCode().equals(invoiceClasses)) {
                    BillApplyInfo apply3Update = new BillApplyInfo();
                    apply3Update.setApplyNo(applyNo3);
                    apply3Update.setBillStatus(BillStatus.APPLIED.getCode());
                    // A selective update writes only the non-null fields set here, so only the key
                    // and bill status are used and the application's other columns stay as they
                    // are.
                    this.billApplyInfoMapper.updateByPrimaryKeySelective(apply3Update);
                }
            }
            // 如果是电子发票，就修改退票申请单的状态为BILLED；否则修改为BILLING
            InvoiceReturnVO updateVO = new InvoiceReturnVO();
            updateVO.setBillNo(billNo);
            // Any other class, including null when the header has no detail rows, yields BILLING.
            // For example, a paper application becomes APPLIED and its header becomes BILLING.
            if (InvoiceClasses.ELECTRONIC_INVOICE.getCode().equals(invoiceClasses)) {
                updateVO.setStatus(InvoiceReturnStatus.BILLED.getCode());
            } else {
                updateVO.setStatus(InvoiceReturnStatus.BILLING.getCode());
            }
            this.invoiceReturnDzcsAtomService.updateStatus(updateVO);

        }

        // The response carries no data; success is shown by returning without an exception.
        return new DzcsInvoiceReturnPushTaxSystemRspBO();
    }
}
