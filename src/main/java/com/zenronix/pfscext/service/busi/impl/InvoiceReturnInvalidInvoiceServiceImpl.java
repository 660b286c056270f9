/*
 * Voids the paper invoices behind a set of selected platform-usage-fee return requests, then
 * updates the records that depend on them. The method first checks every request before anything
 * is written. Each request must be in to-return status, and each apply record it references must
 * be a paper invoice. It then marks the referenced sale invoices as cancelled, recomputes each
 * affected apply record's bill status from how many of its invoices are now cancelled, and finally
 * marks each request returned with the processing user's name. The order matters because step 3
 * reads the cancel statuses that step 2 writes.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.InvoiceReturnInvalidInvoiceService;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnInvalidInvoiceReqBO;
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
import com.zenronix.pfscext.service.atom.InvoiceReturnAtomService;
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
 * 平台使用费退票业务类<br/>
 */
@Service
public class InvoiceReturnInvalidInvoiceServiceImpl implements InvoiceReturnInvalidInvoiceService {

    private static final Logger logger = LoggerFactory.getLogger(InvoiceReturnInvalidInvoiceServiceImpl.class);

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

    @Autowired
    private InvoiceReturnAtomService invoiceReturnAtomService;

    @Override
    public PfscExtRspBaseBO process(InvoiceReturnInvalidInvoiceReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("作废发票服务（平台使用费退票）入参：" + reqBO);
        }

        /**
         * 作废发票服务（平台使用费退票）包括下列功能：
         * 1、必须是由前端选择了才能进行
         */
        List<String> billNos = reqBO.getBillNos();
        // A null or empty selection is rejected before any query runs.
        if (CollectionUtils.isEmpty(billNos)) {
            throw new PfscExtBusinessException("0001", "请勾选");
        }

        List<InvoiceReturn> invoiceReturns = null;
        List<BillApplyInfo> applys = null;
        List<SaleInvoiceInfo> saleInvoices = null;
        int count = 0;
        InvoiceReturnVO vo = new InvoiceReturnVO();
        vo.setBillNos(billNos);
        // This loop only validates, so one request in the wrong state or one non-paper apply
        // aborts the whole call before any invoice or status is changed.
        invoiceReturns = invoiceReturnMapper.selectListBy(vo);
        for (InvoiceReturn invoiceReturn : invoiceReturns) {
            if (!InvoiceReturnStatus.TO_RETURN.getCode().equals(invoiceReturn.getStatus())) {
                throw new PfscExtBusinessException("0001", "退票申请单的状态必须是" + enumsService.getDescr(InvoiceReturnStatus.TO_RETURN));
            }

            String applyNos1 = invoiceReturn.getApplyNo1();
            // applyNo1 holds several apply numbers joined by commas, so "A1,A2" becomes two
            // entries that are fetched in one query.
            List<String> applyNoList = FscStringUtils.string2List(applyNos1, ",");
            BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
            billApplyInfoVO.setApplyNoList(applyNoList);
            applys = billApplyInfoMapper.getList(billApplyInfoVO);
            // Paper applies are skipped with continue, and the first apply of any other invoice
            // class throws.
            for (BillApplyInfo apply : applys) {
                if (InvoiceClasses.PAPER_INVOICE.getCode().equals(apply.getInvoiceClasses())) {
                    continue;
                }
                /**
                 * 必须是纸质发票
                 */
                throw new PfscExtBusinessException("0001", "只能作废纸质发票");
            }
        }

        /**
         * 2、发票状态更新成作废
         */
        InvoiceReturnDetailVO invoiceReturnDetailVO = new InvoiceReturnDetailVO();
        invoiceReturnDetailVO.setBillNos(billNos);
        List<InvoiceReturnDetail> invoiceReturnDetails = invoiceReturnDetailMapper.selectList(invoiceReturnDetailVO);
        List<String> invoiceNo1s = new ArrayList<>();
        // A Set is used because several detail rows can share one apply number, and each apply's
        // status should be recomputed only once.
        Set<String> applyNo1s = new HashSet<>();
        for (InvoiceReturnDetail invoiceReturnDetail : invoiceReturnDetails) {
            invoiceNo1s.add(invoiceReturnDetail.getInvoiceNo1());
            applyNo1s.add(invoiceReturnDetail.getApplyNo1());
        }
        SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
        saleInvoiceInfoVO.setInvoiceNoList(invoiceNo1s);
        saleInvoiceInfoVO.setInvoiceStatus(SaleInvoiceInfoInvoiceStatus.CANCEL.getCode());
        // One bulk update sets the cancel status on every invoice number gathered from the
        // selected requests' details.
        saleInvoiceInfoMapper.updateBy(saleInvoiceInfoVO);

        /**
         * 3、更新账单申请单的状态
         */
        for (String applyNo1 : applyNo1s) {
            saleInvoiceInfoVO = new SaleInvoiceInfoVO();
            saleInvoiceInfoVO.setApplyNo(applyNo1);
            saleInvoices = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);
            // The count is reset per apply, because it counts only that apply's cancelled
            // invoices.
            count = 0;
            for (SaleInvoiceInfo saleInvoice : saleInvoices) {
                if (SaleInvoiceInfoInvoiceStatus.CANCEL.getCode().equals(saleInvoice.getInvoiceStatus())) {
                    ++count;
                }
            }
            // An apply with no cancelled invoices keeps its current bill status.
            if (count > 0) {
                String billStatus = BillStatus.INVOICE_RETURN_PART.getCode();
                // The count covers every sale invoice of the apply, including ones cancelled
                // earlier. With 3 invoices and 2 cancelled the apply becomes partially returned,
                // and with 3 of 3 it becomes fully returned.
                if (count == saleInvoices.size()) {
                    billStatus = BillStatus.INVOICE_RETURN.getCode();
                }
                BillApplyInfo billApply = new BillApplyInfo();
                billApply.setApplyNo(applyNo1);
                billApply.setBillStatus(billStatus);
                billApplyInfoMapper.updateByPrimaryKeySelective(billApply);
            }
        }

        /**
         * 4、修改退票状态为已退票
         */
        for (String billNo : billNos) {
            vo = new InvoiceReturnVO();
            vo.setBillNo(billNo);
            vo.setStatus(InvoiceReturnStatus.RETURNED.getCode());
            // The user name is looked up again on every iteration, even though the user ID stays
            // the same.
            vo.setProcessUser(userInfoService.queryUserNameByUserId(reqBO.getUserId()));
            invoiceReturnAtomService.updateStatus(vo);
        }

        // Success returns an empty base response, and every failure above is reported by throwing
        // PfscExtBusinessException.
        return new PfscExtRspBaseBO();

    }

}
