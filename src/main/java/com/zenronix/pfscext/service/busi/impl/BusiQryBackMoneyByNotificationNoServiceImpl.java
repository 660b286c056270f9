/*
 * Answers a paged query for the collection records of every purchase order on one invoicing
 * notice, plus totals for the whole notice. The notice number resolves to detail lines, and their
 * purchase order codes drive a paged sale-order query. Each row is copied into a response item
 * with a status label. The paid and payable sums cover all matching rows, not just the current
 * page. A refund total for those orders is taken off both sums before the collection ratio is
 * computed.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQryBackMoneyByNotificationNoService;
import com.zenronix.pfscext.api.busi.bo.BusiBackMoney;
import com.zenronix.pfscext.api.busi.bo.BusiQryBackMoneyByNotificationNoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryBackMoneyByNotificationNoRspBO;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoDetailBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BusiBackMoneyPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.AmountUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryBackMoneyByNotificationNoService")
public class BusiQryBackMoneyByNotificationNoServiceImpl implements BusiQryBackMoneyByNotificationNoService {

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;

    /**
     * Throws a business exception when the notice number is null or empty, before any query runs.
     */
    @PostMapping("qryBackMoneyByNotificationNo")
    public BusiQryBackMoneyByNotificationNoRspBO qryBackMoneyByNotificationNo(@RequestBody BusiQryBackMoneyByNotificationNoReqBO reqBO) {
        if(StringUtils.isEmpty(reqBO.getNotificationNo())){
            throw new PfscExtBusinessException("失败","开票通知单号不能为空！");
        }
        BusiQryBackMoneyByNotificationNoRspBO rspBO = new BusiQryBackMoneyByNotificationNoRspBO();
        //返回开票通知单号
        rspBO.setNotificationNo(reqBO.getNotificationNo());

        List<BusiBackMoney> backMonies = new ArrayList<>();
        // The paged query must fill in this page's total count, because both the re-query decision
        // and the response paging fields read it afterwards.
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        //查询发票通知单明细
        List<PayPurchaseOrderInfoDetailBO> payPurchaseOrderInfoDetailBOs = payPurchaseOrderInfoMapper.getListByNo(reqBO.getNotificationNo());
        //查询出开票通知单下所有订单编号
        List<String> orderCodes = new ArrayList<>();
        // Adds one code per detail line, so duplicates are kept; an empty code list still reaches
        // the paged query.
        for (PayPurchaseOrderInfoDetailBO payPurchaseOrderInfoDetailBO:payPurchaseOrderInfoDetailBOs) {
            orderCodes.add(payPurchaseOrderInfoDetailBO.getPurchaseOrderCode());
        }

        //根据采购单编号查询回款数据列表
        List<BusiBackMoneyPO> moneyPOS = saleOrderInfoMapper.getListPageForBackMoney(orderCodes,page);
        // With no rows, the amount, ratio and supplier fields stay unset, but the rows, counts and
        // page number are still returned.
        if(!CollectionUtils.isEmpty(moneyPOS)){
            BigDecimal receiptAmt = new BigDecimal("0");
            String receiptProp = null;
            BigDecimal realAmt = new BigDecimal(0);
            for (BusiBackMoneyPO po:moneyPOS) {
                BusiBackMoney busiBackMoney = new BusiBackMoney();
                BeanUtils.copyProperties(po,busiBackMoney);
                if(po.getPayableStatus()!=null){
                    busiBackMoney.setPayableStatusStr(PayableStatus.getInstance(po.getPayableStatus()).getDescr());
                }
                backMonies.add(busiBackMoney);
                // Each row overwrites the supplier name, so the response carries the supplier of
                // the last row on the page.
                rspBO.setSupplierName(po.getSupplierName());
            }
            // 金额合计按通知单下全部订单计算
            List<BusiBackMoneyPO> allMoneyPOS = moneyPOS;
            // Example: page size 10 with 25 matching rows gives 10 rows here, so a second query
            // with one page of 25 loads every row for the totals. When all rows fit on this page,
            // it is reused.
            if (page.getTotalCount() > moneyPOS.size()) {
                Page<Map<String, Object>> allPage = new Page<Map<String, Object>>(1, page.getTotalCount());
                allMoneyPOS = saleOrderInfoMapper.getListPageForBackMoney(orderCodes, allPage);
            }
            for (BusiBackMoneyPO po : allMoneyPOS) {
                realAmt = realAmt.add(po.getPaidAmt());
                receiptAmt = receiptAmt.add(po.getPayableAmt());
            }

            // 根据采购单编号查询退款金额
            if(!CollectionUtils.isEmpty(orderCodes)){
                PaymentFlowInfo paymentFlowInfo = paymentFlowInfoMapper.selectByOrderCodeListRefund(orderCodes);
                if(paymentFlowInfo != null && paymentFlowInfo.getOrderAmt() != null){
                    // The single refund amount is subtracted from both sums: paid 30 and 50,
                    // payable 100 and 100, and a refund of 20 give a real amount of 60 and a
                    // receivable of 180.
                    realAmt = realAmt.subtract(paymentFlowInfo.getOrderAmt());
                    receiptAmt = receiptAmt.subtract(paymentFlowInfo.getOrderAmt());
                }
            }

            // The ratio string is built from the net paid amount against the net payable amount.
            receiptProp = AmountUtils.calcTaxRateEndWithPercentage(realAmt,receiptAmt);
            rspBO.setReceiptProp(receiptProp);
            rspBO.setRealAmt(realAmt);
            rspBO.setReceiptAmt(receiptAmt);
        }
        rspBO.setRows(backMonies);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询成功");
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());

        return rspBO;
    }
}
