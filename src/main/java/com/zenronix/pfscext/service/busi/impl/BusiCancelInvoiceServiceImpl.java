/*
 * Voids the invoices of a notification in HAS_MAKE status. cancelInvoices checks that the
 * notification exists for the company and holds at least one invoice, then passes the
 * already-loaded invoice list to doCancelInv. doCancelInv deletes the invoice headers and their
 * details, moves the notification back to SUBMITED and sets its pay items to APPLIED. The list is
 * passed in because the header rows are deleted before the codes are read from it.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiCancelInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiCancelInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelInvoiceRspBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceDetailMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiCancelInvoiceServiceImpl implements BusiCancelInvoiceService {

    private static final Logger logger = LoggerFactory.getLogger(BusiCancelInvoiceServiceImpl.class);

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Autowired
    private PayInvoiceDetailMapper payInvoiceDetailMapper;

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;



    @Override
    public BusiCancelInvoiceRspBO cancelInvoices(BusiCancelInvoiceReqBO reqBO) {

        logger.info("取消发票请求BO=" + reqBO);

        String notificationNo= reqBO.getNotificationNo();

        Long companyId= reqBO.getCompanyId();
        
    	if(!StringUtils.hasText(notificationNo)) {
            throw new  PfscExtBusinessException("0001","通知单号必须输入(notificationNo)");
        }
        if(companyId == null) {
            throw new  PfscExtBusinessException("0001","在请求数据中无法确定专业公司");
        }
        
        
        //校验
        BillNotificationInfo bill= billNotificationInfoMapper.selectByPrimaryAndCompany(notificationNo,companyId);
        if(bill == null) {
            throw new  PfscExtBusinessException("0001","通知单不存在");
        }
        // Only HAS_MAKE passes; every other status is rejected with 0001.
        if(!NotificationInvoiceStatus.HAS_MAKE.getCode().equals(bill.getInvoiceStatus())) {
            throw new  PfscExtBusinessException("0001","只有已开票状态的通知单才可以退发票");
        }
        // An empty list stops here, so doCancelInv always receives at least one invoice to build
        // codes from.
        List<PayInvoiceInfo> invs= payInvoiceInfoMapper.selectByNotifyNo(notificationNo);
        int ivCnt= invs.size();
        if(ivCnt == 0) {
            throw new  PfscExtBusinessException("0001","通知单中未发现发票信息");
        }
        doCancelInv(notificationNo, invs);

        BusiCancelInvoiceRspBO rsp=new BusiCancelInvoiceRspBO();
        rsp.setRemark("发票作废成功");
        return rsp;
    }
    
    private void doCancelInv(String notificationNo,List<PayInvoiceInfo> invs) {

        // Headers can be deleted before the loop because the invoice codes and dates are already
        // held in invs.
        payInvoiceInfoMapper.deleteByNotificationNo(notificationNo,null);
        List<String> invoiceCodeAndNoList= new ArrayList<String>();
        Date invDate= null;
        for(PayInvoiceInfo iv : invs) {
            // Only the first invoice's date is kept, and it is used for the detail delete across
            // all codes in the list.
            if(invDate == null) {
                invDate= iv.getInvoiceDate();
            }
            // Code and number are joined with no separator; for example, code "1100" with number
            // "0001" gives "11000001".
            invoiceCodeAndNoList.add(iv.getInvoiceCode() + iv.getInvoiceNo());
        }

        payInvoiceDetailMapper.deleteByInvoiceList(invDate,invoiceCodeAndNoList);

        //更新通知单状态为已提交
        BillNotificationInfo updBill= new BillNotificationInfo();
        updBill.setNotificationNo(notificationNo);
        updBill.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());

        billNotificationInfoMapper.updateByPrimaryKeySelective(updBill);
        // The pay item update object is built with only the notification number and the APPLIED
        // status.
        PayItemInfo payItemUpd = new PayItemInfo();
        payItemUpd.setNotificationNo(notificationNo);
        payItemUpd.setItemStatus(OrderStatus.APPLIED.getCode());
        payItemInfoMapper.updateByPrimaryKeySelective(payItemUpd);
    }
    
}
