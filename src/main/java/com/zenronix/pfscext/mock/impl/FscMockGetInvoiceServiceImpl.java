/*
 * Produces simulated invoice data for a billing notification. It checks that markId has text and
 * that the notification exists, then reads order totals through orderStatis and combines them with
 * the notification's buyer and bank details. Invoice number, id and code are random digit strings,
 * the date is the current time, and nothing is written back.
 */
package com.zenronix.pfscext.mock.impl;

import com.ohaotian.plugin.common.util.DateUtils;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.mock.FscMockGetInvoiceService;
import com.zenronix.pfscext.mock.bo.FscMockGetInvoiceBO;

import java.util.Date;
import java.util.Random;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 申请开票获取模拟接口
 *
 */

@Service
public class FscMockGetInvoiceServiceImpl implements FscMockGetInvoiceService {


    @Autowired
    BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    PayItemInfoMapper payItemInfoMapper;


    @Override
    public FscMockGetInvoiceBO getInvoiceData(String markId) {
        FscMockGetInvoiceBO getInvoiceBO = new FscMockGetInvoiceBO();

        // A blank or null markId is rejected before any lookup; both this case and an unknown
        // notification use code 0001.
        if (!StringUtils.hasText(markId)) {
            throw new PfscExtBusinessException("0001", "通知单号markId必须输入");
        }
        BillNotificationInfo bill = billNotificationInfoMapper.selectByPrimaryKey(markId);
        if (bill == null) {
            throw new PfscExtBusinessException("0001", "通知单号不存在");
        }
        Statis ordStatis = payItemInfoMapper.orderStatis(markId);

        // Each value takes the digits after the leading "0." in the text of a random double. For
        // example, 0.7153921846 gives 71539218: eight digits for number and id, and ten for the
        // code.
        getInvoiceBO.setInvoiceNo(String.valueOf(new Random().nextDouble()).substring(2, 10));
        getInvoiceBO.setInvoiceId(String.valueOf(new Random().nextDouble()).substring(2, 10));
        getInvoiceBO.setInvoiceCode(String.valueOf(new Random().nextDouble()).substring(2, 12));
        getInvoiceBO.setInvoiceDate(DateUtils.dateToStrLong(new Date()));

        // Gross, untaxed and tax amounts are copied from the aggregated statistics as strings
        // without further rounding.
        getInvoiceBO.setInvoiceAmount(String.valueOf(ordStatis.getTotAmt()));
        getInvoiceBO.setInvoiceNakedAmount(String.valueOf(ordStatis.getTotUntaxAmt()));
        getInvoiceBO.setInvoiceTaxAmount(String.valueOf(ordStatis.getTotTaxAmt()));


        getInvoiceBO.setTitle(bill.getInvoceName());
        getInvoiceBO.setEnterpriseTaxpayer(bill.getTaxNo());
        getInvoiceBO.setAddress(bill.getAddr());
        getInvoiceBO.setTel(bill.getPhone());
        getInvoiceBO.setBank(bill.getBankName());
        getInvoiceBO.setAccount(bill.getBankAccNo());

        getInvoiceBO.setInvoiceType(String.valueOf(bill.getInvoceType()));
        return getInvoiceBO;
    }


}
