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
import com.zenronix.pfscext.service.atom.ElectronicInvoiceAtomService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.InvoiceReturnAtomService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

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
        return null;
    }

    /**
     * 记录错误日志
     * @param applyNo
     * @param errorMsg
     */
    private void recordErrorLog(String applyNo, String errorMsg) {
        // 记录错误日志
        BillApplyInfo record = new BillApplyInfo();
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
