/*
 * Marks bill applications as invoiced. Every application number in the request must refer to an
 * application with status "00". The application, its sale orders and its sale items are then moved
 * to new status codes through their mappers.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.order.third.intf.constant.BusinessException;
import com.zenronix.pfscext.api.zm.MarkInvoiceService;
import com.zenronix.pfscext.api.zm.bo.MarkInvoiceReqBO;
import com.zenronix.pfscext.api.zm.bo.MarkInvoiceRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MarkInvoiceServiceImpl implements MarkInvoiceService {
    private static final Logger logger = LoggerFactory.getLogger(MarkInvoiceServiceImpl.class);

    private BillApplyInfoMapper billApplyInfoMapper;
    private SaleOrderInfoMapper saleOrderInfoMapper;
    private SaleItemInfoMapper saleItemInfoMapper;

    /**
     * All three mappers arrive through the constructor, so they are set as soon as the instance is
     * built.
     */
    @Autowired
    public MarkInvoiceServiceImpl(BillApplyInfoMapper billApplyInfoMapper, SaleOrderInfoMapper saleOrderInfoMapper, SaleItemInfoMapper saleItemInfoMapper) {
        this.billApplyInfoMapper = billApplyInfoMapper;
        this.saleOrderInfoMapper = saleOrderInfoMapper;
        this.saleItemInfoMapper = saleItemInfoMapper;
    }

    /**
     * A null request or a null list throws 18001. An empty list skips the loop and returns a
     * response with no code set. The status check runs inside the loop, so a missing or non-"00"
     * application throws 18003 after earlier entries in the list have already been updated.
     */
    @Override
    public MarkInvoiceRspBO markInvoice(MarkInvoiceReqBO markInvoiceReqBO) {
        MarkInvoiceRspBO rspBO = new MarkInvoiceRspBO();
        BillApplyInfo billApplyInfo;
        if (markInvoiceReqBO == null || markInvoiceReqBO.getApplyNo() == null) {
            throw new BusinessException("18001", "入参不能为空");
        }
        if (markInvoiceReqBO.getApplyNo() != null && markInvoiceReqBO.getApplyNo().size() > 0) {
            for (String s : markInvoiceReqBO.getApplyNo()) {
                billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(s);
                if (billApplyInfo == null || !"00".equals(billApplyInfo.getBillStatus())) {
                    throw new BusinessException("18003", "状态不是已提交");
                }
                // All three updates use the same application number, and each table gets its own
                // status code.
                billApplyInfoMapper.updateStatusByApplyNo(s, "03");
                saleOrderInfoMapper.updateStatusByApplyNo(s, "02");
                saleItemInfoMapper.updateStatusByApplyNo(s, "03");
            }
            rspBO.setRespDesc("成功");
            rspBO.setRespCode("0000");
        }
        return rspBO;
    }
}
