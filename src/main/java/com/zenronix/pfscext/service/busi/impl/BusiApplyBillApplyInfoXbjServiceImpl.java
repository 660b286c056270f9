/*
 * Pushes inquiry-comparison invoice applications onward by invoice class. After validating the
 * input, one count query confirms that every requested apply number is still in NO_APPLY status.
 * The numbers are then split into electronic and paper lists. Paper applications are marked
 * APPLIED directly, and electronic ones are passed in one batch to
 * ElectronicInvoiceAtomService.applyBlueInvoice. Last, every requested record is stamped with the
 * pushing user's id. The status check must come before the split, because neither branch checks
 * status again.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiApplyBillApplyInfoXbjService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyBillApplyInfoXbjReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.ElectronicInvoiceAtomService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 询比价，推送税控
 */
@Service
public class BusiApplyBillApplyInfoXbjServiceImpl implements BusiApplyBillApplyInfoXbjService {

    private static final Logger logger = LoggerFactory.getLogger(BusiApplyBillApplyInfoXbjServiceImpl.class);

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    /**
     * Handles the electronic-invoice branch, and is called only with apply numbers classed as
     * electronic.
     */
    @Autowired
    private ElectronicInvoiceAtomService electronicInvoiceAtomService;

    @Override
    public PfscExtRspBaseBO update(BusiApplyBillApplyInfoXbjReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("推送税控服务(询比价)入参：" + reqBO);
        }

        // 入参检查
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        List<String> applyNoList = reqBO.getApplyNoList();
        if (applyNoList == null || applyNoList.isEmpty()) {
            throw new PfscExtBusinessException("0001", "入参开票申请单号不能为空");
        }

        //非未申请的开票申请单不能操作
        BillApplyInfoVO query = new BillApplyInfoVO();
        query.setApplyNoList(applyNoList);
        List<String> billStatusNotIn = new ArrayList<String>();
        billStatusNotIn.add(BillStatus.NO_APPLY.getCode());
        query.setBillStatusNotIn(billStatusNotIn);
        // Counts the requested records whose status is not NO_APPLY; any such record rejects the
        // whole request before a write or a push.
        int count = billApplyInfoMapper.selectCount(query);
        if (count > 0) {
            throw new PfscExtBusinessException("18000", "开票申请单的开票状态必须是" + "已提交");
        }

        //根据发票类型：电子发票和纸质发票处理
        List<String> applyNoList1 = new ArrayList<>();//电子发票
        List<String> applyNoList2 = new ArrayList<>();//纸质发票
        for (String applyNo : applyNoList) {
            // One primary-key lookup runs per apply number. A number whose class is neither
            // electronic nor paper lands in neither list, so it is neither marked applied nor
            // pushed.
            BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
            String invoiceClasses = billApplyInfo.getInvoiceClasses();
            if (InvoiceClasses.ELECTRONIC_INVOICE.getCode().equals(invoiceClasses)) {
                applyNoList1.add(applyNo);
            } else if (InvoiceClasses.PAPER_INVOICE.getCode().equals(invoiceClasses)) {
                applyNoList2.add(applyNo);
            }
        }

        // Paper invoices need no external step, so they move straight to APPLIED. The update keeps
        // the NO_APPLY condition, like the other services.
        if (!CollectionUtils.isEmpty(applyNoList2)) {
            //将纸质发票状态修改为已申请；
            BillApplyInfoVO applyInfoVO = new BillApplyInfoVO();
            applyInfoVO.setApplyNoList(applyNoList2);
            applyInfoVO.setBillStatus(BillStatus.NO_APPLY.getCode());
            BillApplyInfo billApplyInfo = new BillApplyInfo();
            billApplyInfo.setBillStatus(BillStatus.APPLIED.getCode());
            billApplyInfoMapper.updateByCondition(applyInfoVO, billApplyInfo);
        }
        // Electronic numbers are handed over as one list only when there is at least one;
        // applyBlueInvoice runs after the paper update.
        if (!CollectionUtils.isEmpty(applyNoList1)) {
            //电子发票申领蓝字发票；
            electronicInvoiceAtomService.applyBlueInvoice(applyNoList1);
        }
        //更新全部开票申请单的推送人id；
        BillApplyInfoVO applyInfo = new BillApplyInfoVO();
        applyInfo.setApplyNoList(applyNoList);
        BillApplyInfo updateBillApply = new BillApplyInfo();
        updateBillApply.setPushPeopleId(reqBO.getUserId());
        billApplyInfoMapper.updateByCondition(applyInfo, updateBillApply);

        // An empty base response means success; every failure surfaces as an exception.
        return new PfscExtRspBaseBO();
    }
}
