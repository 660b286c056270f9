/*
 * Validates a batch of invoice application numbers before an electronic-supermarket invoice
 * return. It loads the matching application rows through the mapper and walks them once. Each row
 * must already be in the invoiced status, and all rows must share one purchasing unit, one
 * operating unit, one invoice type and one invoice class. The first violation throws a business
 * exception with code 0001; otherwise an empty base response is returned.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnCheckService;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnCheckReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * ID: DzcsInvoiceReturnCheckServiceImpl 功能说明：退票校验服务（电子超市退票）
 */
@Service
public class DzcsInvoiceReturnCheckServiceImpl implements DzcsInvoiceReturnCheckService {

    private final static Logger logger = LoggerFactory.getLogger(DzcsInvoiceReturnCheckServiceImpl.class);

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    /**
     * 开票申请单状态必须为已开票状态才能申请退票。 不同采购单位、不同专业公司、专票和普票、电子发票和纸质发票不能一起申请退票。
     */
    @Override
    public PfscExtRspBaseBO query(DzcsInvoiceReturnCheckReqBO reqBO) {
        // The guard skips building the log string when debug output is off.
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("退票校验服务（电子超市退票）入参：").append(reqBO).toString());
        }
        List<String> applyNos = reqBO.getApplyNos();
        // A null or empty selection is rejected before any query, so the mapper is never called
        // with an empty number list.
        if (CollectionUtils.isEmpty(applyNos)) {
            throw new PfscExtBusinessException("0001", "请勾选");
        }
        BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(applyNos);
        // Only the rows the mapper returns are checked, and an empty result falls through to
        // success.
        List<BillApplyInfo> applys = billApplyInfoMapper.getList(billApplyInfoVO);
        // Each tracker takes its value from the first row that has one, and later rows must equal
        // it. While a tracker is still null, a row's null value leaves it unset; once it is set, a
        // null on a later row fails the equals check.
        Long purchaseProjectId = null;
        Long operUnitNo = null;
        String invoiceType = null;
        String invoiceClasses = null;
        for (BillApplyInfo apply : applys) {
            // Status is checked before the grouping fields, so on a single row the status error is
            // reported first. Example: rows A and B are both invoiced, with purchasing units 7 and
            // 8; the check fails at B with the different-purchasing-unit message.
            if (!BillStatus.SEND_BILL.getCode().equals(apply.getBillStatus())) {
                throw new PfscExtBusinessException("0001", "开票申请单的状态必须是" + enumsService.getDescr(BillStatus.SEND_BILL));
            }
            if (purchaseProjectId == null) {
                purchaseProjectId = apply.getPurchaseProjectId();
            } else if (!purchaseProjectId.equals(apply.getPurchaseProjectId())) {
                throw new PfscExtBusinessException("0001", "不同采购单位不能一起申请退票");
            }
            if (operUnitNo == null) {
                operUnitNo = apply.getOperUnitNo();
            } else if (!operUnitNo.equals(apply.getOperUnitNo())) {
                throw new PfscExtBusinessException("0001", "不同专业公司不能一起申请退票");
            }
            if (invoiceType == null) {
                invoiceType = apply.getInvoiceType();
            } else if (!invoiceType.equals(apply.getInvoiceType())) {
                throw new PfscExtBusinessException("0001", "专票和普票不能一起申请退票");
            }
            if (invoiceClasses == null) {
                invoiceClasses = apply.getInvoiceClasses();
            } else if (!invoiceClasses.equals(apply.getInvoiceClasses())) {
                throw new PfscExtBusinessException("0001", "电子发票和纸质发票不能一起申请退票");
            }
        }
        // Reaching here means every returned row passed all four checks; this method sets no
        // fields on the response.
        return new PfscExtRspBaseBO();
    }
}
