/*
 * Looks up the invoices filed under a notification number and then, per invoice, the invoice
 * detail lines matched by invoice code, number and date, flattening every detail into one list on
 * the response. A null request or null notification number throws code 0001. Finding no invoices
 * returns an empty list, and invoices without details are logged and skipped.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiQryNtfInvoiceDetailDlzqService;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfInvoiceDetailDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfInvoiceDetailDlzqRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceDetailVO;
import com.zenronix.pfscext.dao.PayInvoiceDetailMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc 查询发票明细
 */
@Service
public class BusiQryNtfInvoiceDetailDlzqServiceImpl implements BusiQryNtfInvoiceDetailDlzqService{

    private static final Logger logger = LoggerFactory.getLogger(BusiQryNtfInvoiceDetailDlzqServiceImpl.class);

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    @Autowired
    private PayInvoiceDetailMapper payInvoiceDetailMapper;

    @Override
    public BusiQryNtfInvoiceDetailDlzqRspBO query(BusiQryNtfInvoiceDetailDlzqReqBO reqBO) {
        if(logger.isDebugEnabled()){
            logger.info("查询配送类业务开票通知下的发票明细信息服务入参");
        }

        // 判空
        if(reqBO == null){
            throw new PfscExtBusinessException("0001","不参不能为空");
        }

        // Only null is rejected; an empty notification number still goes to the lookup.
        if(reqBO.getNotificationNo() == null){
            throw new PfscExtBusinessException("0001","开票申请单号不能为空");
        }


        // 根据开票通知单号查询发票信息
        List<PayInvoiceInfo> invoiceList = payInvoiceInfoMapper.selectByNotifyNo(reqBO.getNotificationNo());

        BusiQryNtfInvoiceDetailDlzqRspBO rspBO = new BusiQryNtfInvoiceDetailDlzqRspBO();

        // The list is attached before it is filled, so the early return below still yields a
        // non-null, empty dataList, and later adds show through the same reference.
        List<InvoiceDetailVO> detailsOut = new LinkedList<>();
        rspBO.setDataList(detailsOut);
        // 根据付款通知单号查发票信息为空，返回空
        if(invoiceList == null || invoiceList.isEmpty()){
            logger.debug("付款通知单号为:"+reqBO.getNotificationNo()+"的付款通知找不到发票信息");
            return rspBO;
        }

        // 根据发票信息查询对应的发票明细
        for (PayInvoiceInfo singleInvoice : invoiceList) {
            List<PayInvoiceDetail> invoiceDetails = payInvoiceDetailMapper.selectByInvoiceListPK(
                    singleInvoice.getInvoiceCode(),
                    singleInvoice.getInvoiceNo(),
                    singleInvoice.getInvoiceDate());

            // Skipping keeps going with the next invoice; for example, two invoices where only one
            // has three details give a dataList of three entries.
            if(invoiceDetails == null||invoiceDetails.isEmpty()){
                logger.info("查询该发票对应的发票明细为空，发票信息："+singleInvoice.getInvoiceCode()+","+singleInvoice.getInvoiceNo()+","+singleInvoice.getInvoiceDate());
                continue;
            }


            // 拼装对外详情
            for (PayInvoiceDetail singleDetail : invoiceDetails) {
                InvoiceDetailVO invoiceDetailOut = new InvoiceDetailVO();
                // The copy runs first so the explicit orderId below overrides it; a null orderId
                // becomes "" and 1024 becomes "1024".
                BeanUtils.copyProperties(singleDetail,invoiceDetailOut);
                invoiceDetailOut.setOrderId(singleDetail.getOrderId() == null ? "" : String.valueOf(singleDetail.getOrderId()));
                detailsOut.add(invoiceDetailOut);
            }
        }

        rspBO.setDataList(detailsOut);
        return rspBO;
    }
}
