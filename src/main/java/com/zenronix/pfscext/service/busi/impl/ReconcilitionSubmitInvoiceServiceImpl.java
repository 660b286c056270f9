/*
 * Checks whether a reconciliation batch can be submitted for invoicing and, if so, returns its
 * order count, total amount and supplier number. All data comes from the history mapper in two
 * reads: first the supplier numbers for the batch, then a count-and-sum summary of its rows. Each
 * failed check returns an 18000 response with its own description, while a failed summary query
 * throws a business exception instead.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.ReconcilitionSubmitInvoiceService;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionSubmitInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionSubmitInvoiceRspBO;
import com.zenronix.pfscext.dao.ReconcilitionHisMapper;
import com.zenronix.pfscext.dao.po.ReconcilitionSubmitInvoicePO;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 结算对账提交开票
 */
@Service
public class ReconcilitionSubmitInvoiceServiceImpl implements ReconcilitionSubmitInvoiceService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ReconcilitionSubmitInvoiceServiceImpl.class);

    private ReconcilitionHisMapper reconcilitionHisMapper;

    @Autowired
    public ReconcilitionSubmitInvoiceServiceImpl( ReconcilitionHisMapper reconcilitionHisMapper) {
        this.reconcilitionHisMapper = reconcilitionHisMapper;
    }

    @Override
    public ReconcilitionSubmitInvoiceRspBO submitInvoice(ReconcilitionSubmitInvoiceReqBO reqBO) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(new StringBuilder("结算对账提交开票服务的实现类入参：版本号：").append(reqBO.getBatchNo()).toString());
        }
        ReconcilitionSubmitInvoiceRspBO rspBO = new ReconcilitionSubmitInvoiceRspBO();
        //查询对应版本号的结算单是否为同一个供应商
        if (!StringUtils.hasText(reqBO.getBatchNo())) {
            // A blank batch number means no reconciliation has run, so nothing is queried.
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("未进行对账，不能提交！");
            return rspBO;
        }
        // Integer.valueOf is outside the try, so a non-numeric batch number throws
        // NumberFormatException rather than the business exception below.
        List<Integer> supplierNo = reconcilitionHisMapper.selectSupplierNo(Integer.valueOf(reqBO.getBatchNo()));
        // Only more than one supplier is rejected here. The supplier number returned at the end is
        // the first entry.
        if(supplierNo.size()>1){
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("不是同一供应商，不能提交！");
            return rspBO;
        }
        ReconcilitionSubmitInvoicePO reconcilitionSubmitInvoicePO;
        // Only the summary query sits inside this try. Any failure there is logged with the batch
        // number and rethrown as business exception 18000, so the caller gets an exception rather
        // than a response.
        try {
            // Only rows in the AGREEMENT reconciliation status are counted and summed.
            reconcilitionSubmitInvoicePO = reconcilitionHisMapper.selectAccount(Integer.valueOf(reqBO.getBatchNo()),ReconciliationStatus.AGREEMENT.getCode());
        } catch (Exception e) {
            LOGGER.error(new StringBuilder("结算对账提交开票失败，版本号为：").append(reqBO.getBatchNo()).toString(), e);
            throw new PfscExtBusinessException("18000", "结算对账提交开票失败");
        }
        //无数据
        if (reconcilitionSubmitInvoicePO == null||reconcilitionSubmitInvoicePO.getOrderNum()==null||reconcilitionSubmitInvoicePO.getOrderAmt()==null) {
            // A missing summary, or one whose count or amount is null, gets the generic "失败"
            // description. This is kept apart from a count of zero, which gets its own message
            // below.
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("失败");
            return rspBO;
        }else if(reconcilitionSubmitInvoicePO.getOrderNum()==0){
            // A count of zero means no rows in the batch matched the agreed status. The message
            // also covers orders that are not in the not-yet-submitted state.
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("无对账一致数据或订单状态不为未提交，不能提交！");
            return rspBO;
        }
        // On success the count and amount are passed on from the summary unchanged.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setAmountCount(reconcilitionSubmitInvoicePO.getOrderNum());
        rspBO.setAmountPrice(reconcilitionSubmitInvoicePO.getOrderAmt());
        rspBO.setSupplierNo(supplierNo.get(0).toString());
        return rspBO;
    }
}
