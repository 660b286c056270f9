/*
 * Validates a request to record the invoice pre-selection for a payment order, then stores it as a
 * new row keyed by the order ID with its use flag set to NO. Before inserting, an existing row for
 * the same order is deleted only when the matching inquiry payment order is found and still
 * carries the NO_PAYMENT status.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiAddBillPrechooseService;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillPrechooseReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillPrechooseMapper;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.po.BillPrechoose;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.enums.InquiryPaymentStatus;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiAddBillPrechooseServiceImpl implements BusiAddBillPrechooseService {

    private static final Logger logger = LoggerFactory.getLogger(BusiAddBillPrechooseServiceImpl.class);

    @Autowired
    private BillPrechooseMapper billPrechooseMapper;

    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;

    @Override
    public PfscExtRspBaseBO add(BusiAddBillPrechooseReqBO req) {
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("新增发票预选信息服务入参：").append(req).toString());
        }
        // Checks run in a fixed order and the first failure throws with code 0001. A null or
        // non-positive address ID falls through to the final else, so the invoice class and type
        // are checked only once the order, bill and address IDs pass.
        if (req == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        } else if (!StringUtils.hasText(req.getOrderId())) {
            throw new PfscExtBusinessException("0001", "缴费单号不能为空");
        } else if ((req.getBillId() == null) || (req.getBillId() <= 0)) {
            throw new PfscExtBusinessException("0001", "发票抬头ID不能为空");
        } else if ((req.getAddrId() != null) && (req.getAddrId() > 0)) {
            if (!StringUtils.hasText(req.getInvoiceClasses())) {
                throw new PfscExtBusinessException("0001", "发票类别不能为空");
            } else if (!StringUtils.hasText(req.getInvoiceType())) {
                throw new PfscExtBusinessException("0001", "发票类型不能为空");
            } else {
                // The pre-selection table is looked up by the order ID, and that same ID is used
                // as the payment order number for the second lookup.
                BillPrechoose checkBillPrechoose = billPrechooseMapper.selectByPrimaryKey(req.getOrderId());
                InquiryPayOrder inquiryPayOrder = null;
                if (checkBillPrechoose != null) {
                    InquiryPayOrderExt inquiryPayOrderExt = new InquiryPayOrderExt();
                    inquiryPayOrderExt.setPayOrderNo(checkBillPrechoose.getOrderId());
                    inquiryPayOrder = inquiryPayOrderMapper.selectByPrimaryKey(inquiryPayOrderExt);
                }
                // All three conditions must hold for the delete: a row exists, its payment order
                // exists, and the payment status code equals NO_PAYMENT.
                if (checkBillPrechoose != null && inquiryPayOrder != null && InquiryPaymentStatus.NO_PAYMENT.getCode().equals(inquiryPayOrder.getPaymentStatus())) {
                    billPrechooseMapper.deleteByPrimaryKey(req.getOrderId());
                }
                BillPrechoose b = new BillPrechoose();
                // Copies every same-named property from the request, so any request field whose
                // name matches a BillPrechoose property is stored as well.
                BeanUtils.copyProperties(req, b);
                b.setUseFlag(YesNo.NO.getCode());
                billPrechooseMapper.insert(b);
                return new PfscExtRspBaseBO();
            }
        } else {
            throw new PfscExtBusinessException("0001", "地址ID不能为空");
        }
    }
}
