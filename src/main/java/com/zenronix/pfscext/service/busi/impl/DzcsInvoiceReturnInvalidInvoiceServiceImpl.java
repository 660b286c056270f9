/*
 * Cancels the sales invoices behind a set of return bills and advances the related statuses. It
 * first rejects the request unless every loaded return bill is in the to-return state and every
 * apply bill listed in its comma-separated applyNo1 is a paper invoice. It then marks every
 * invoice named in the bills' detail rows as cancelled. Next it recomputes the status of each
 * referenced apply bill from how many of its invoices are now cancelled. Finally it sets each
 * requested return bill to returned, with the current user as processor. All checks finish before
 * the first write.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnInvalidInvoiceService;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnInvalidInvoiceReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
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
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.InvoiceReturnDzcsAtomService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 作废发票服务（电子超市退票）
 */
@Service
public class DzcsInvoiceReturnInvalidInvoiceServiceImpl implements DzcsInvoiceReturnInvalidInvoiceService {
    private static final Logger logger = LoggerFactory.getLogger(DzcsInvoiceReturnInvalidInvoiceServiceImpl.class);

    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;
    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private UserInfoService userInfoService;
    /**
     * Writes the final status, channel and processor of each return bill.
     */
    @Autowired
    private InvoiceReturnDzcsAtomService invoiceReturnDzcsAtomService;

    @Override
    public PfscExtRspBaseBO process(DzcsInvoiceReturnInvalidInvoiceReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("作废发票服务（电子超市退票）入参：" + reqBO);
        }

        // 取参并校验
        List<String> billNos = reqBO.getBillNos();
        // A null or empty selection is rejected before any query runs.
        if (CollectionUtils.isEmpty(billNos)) {
            throw new PfscExtBusinessException("0001", "请勾选");
        }

        // 校验退票申请单的状态
        InvoiceReturnVO vo = new InvoiceReturnVO();
        vo.setBillNos(billNos);
        List<InvoiceReturn> invoiceReturns = invoiceReturnMapper.selectListBy(vo);
        for (InvoiceReturn invoiceReturn : invoiceReturns) {
            if (!InvoiceReturnStatus.TO_RETURN.getCode().equals(invoiceReturn.getStatus())) {
                throw new PfscExtBusinessException("0001", "退票申请单的状态必须是" + enumsService.getDescr(InvoiceReturnStatus.TO_RETURN));
            }

            String applyNo1 = invoiceReturn.getApplyNo1();
            // applyNo1 holds apply numbers joined with commas, the form the pre-apply service
            // stores, so it is split back into a list to load all of the bill's apply records in
            // one query.
            List<String> applyNo1s = FscStringUtils.string2List(applyNo1, ",");
            BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
            billApplyInfoVO.setApplyNoList(applyNo1s);
            List<BillApplyInfo> applys = billApplyInfoMapper.getList(billApplyInfoVO);
            for (BillApplyInfo apply: applys) {
                // A single non-paper apply bill anywhere in the selection aborts the whole
                // request.
                if (!InvoiceClasses.PAPER_INVOICE.getCode().equals(apply.getInvoiceClasses())) {  // 只能作废纸票
                    throw new PfscExtBusinessException("0001", "只能作废纸质发票");
                }
            }
        }

        // 作废开票信息
        InvoiceReturnDetailVO invoiceReturnDetailVO = new InvoiceReturnDetailVO();
        invoiceReturnDetailVO.setBillNos(billNos);
        List<InvoiceReturnDetail> invoiceReturnDetails = invoiceReturnDetailMapper.selectList(invoiceReturnDetailVO);
        // Invoice numbers go into a list for the bulk cancel, while apply numbers go into a set so
        // that an apply bill referenced by several detail rows is recomputed only once.
        List<String> invoiceNo1s = new ArrayList<>();
        Set<String> applyNo1s = new HashSet<>();
        for (InvoiceReturnDetail invoiceReturnDetail : invoiceReturnDetails) {
            invoiceNo1s.add(invoiceReturnDetail.getInvoiceNo1());
            applyNo1s.add(invoiceReturnDetail.getApplyNo1());
        }
        SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
        saleInvoiceInfoVO.setInvoiceNoList(invoiceNo1s);
        saleInvoiceInfoVO.setInvoiceStatus(SaleInvoiceInfoInvoiceStatus.CANCEL.getCode());
        // updateBy is given the collected invoice number list together with the cancel status, so
        // all of them are changed in one call.
        saleInvoiceInfoMapper.updateBy(saleInvoiceInfoVO);

        // 更新单据状态为 已退票、部分退票
        for (String applyNo1 : applyNo1s) {
            saleInvoiceInfoVO = new SaleInvoiceInfoVO();
            saleInvoiceInfoVO.setApplyNo(applyNo1);
            // Reads every invoice of the apply bill, including ones cancelled by earlier requests,
            // so the count reflects the bill's full state after this cancel.
            List<SaleInvoiceInfo> invoice1s = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);

            int count = 0;
            for (SaleInvoiceInfo invoice1 : invoice1s) {
                if (SaleInvoiceInfoInvoiceStatus.CANCEL.getCode().equals(invoice1.getInvoiceStatus())) {
                    count++;
                }
            }

            // Worked case: with 3 invoices of which 2 are cancelled the bill becomes partly
            // returned; with 3 of 3 it becomes fully returned; with none cancelled its status is
            // left untouched.
            if (count > 0) {
                String billStatus = count == invoice1s.size() ? BillStatus.INVOICE_RETURN.getCode() : BillStatus.INVOICE_RETURN_PART.getCode();
                BillApplyInfo apply1 = new BillApplyInfo();
                apply1.setApplyNo(applyNo1);
                apply1.setBillStatus(billStatus);
                billApplyInfoMapper.updateByPrimaryKeySelective(apply1);
            }
        }

        // 更新申请单状态和渠道
        for (String billNo : billNos) {
            vo = new InvoiceReturnVO();
            vo.setBillNo(billNo);
            vo.setStatus(InvoiceReturnStatus.RETURNED.getCode());
            // Every bill gets the same fixed channel value and the same processor name, which is
            // looked up from the request's user id again on each pass.
            vo.setInvoiceReturnChannel("1");
            vo.setProcessUser(userInfoService.queryUserNameByUserId(reqBO.getUserId()));
            invoiceReturnDzcsAtomService.updateStatus(vo);
        }

        return new PfscExtRspBaseBO();
    }

}
