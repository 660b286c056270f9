/*
 * Checks each invoicing notice in the request against its invoices and order items, and returns
 * one detail record per notice, matches first and then mismatches. For each notice, query loads
 * the notice, its invoices, invoice and item statistics and items through the three mappers, in
 * that order. It rejects a notice that is missing, belongs to another company, is not in the
 * HAS_MAKE state, or has no invoices or items. A rejected notice throws a PfscExtBusinessException
 * and ends the whole request, so no partial result is returned. verify then fills the record's
 * MatchingResult summaries and its verifyResult, and the records are grouped and sorted.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiQueryInvoiceVerifyService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryInvoiceVerifyDetailRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryInvoiceVerifyRspBO;
import com.zenronix.pfscext.api.busi.vo.MatchingResult;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiQueryInvoiceVerifyServiceImpl implements BusiQueryInvoiceVerifyService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQueryInvoiceVerifyServiceImpl.class);

    /**
     * Notices are fetched by their notice number, used here as the primary key.
     */
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    /**
     * Supplies both the invoice list and the invoice-side totals for a notice.
     */
    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    /**
     * Supplies both the order-item totals and the item list for a notice.
     */
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    /**
     * 查询发票核对校验服务.
     */
    @Override
    public BusiQueryInvoiceVerifyRspBO query(BusiQueryInvoiceVerifyReqBO reqBO) {
        // The guard avoids building the concatenated message when debug logging is off.
        if(logger.isDebugEnabled()) {
            logger.debug("查询发票核对校验服务入参："+reqBO);
        }
        //非空校验
        if (reqBO == null) {
            // Code 0001 marks request validation failures. The 18000-18003 codes below mark
            // failures tied to a specific notice.
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        List<String> notificationNos = reqBO.getNotificationNos();
        // CollectionUtils.isEmpty treats both a null list and an empty list as missing.
        if(CollectionUtils.isEmpty(notificationNos)) {
            throw new PfscExtBusinessException("0001", "开票通知单号集合不能为空");
        }
        // 公司ID
        Long companyId = reqBO.getCompanyId();
        // This is checked before the loop because the ownership test calls equals on companyId,
        // which would throw on null.
        if(companyId == null) {
            throw new PfscExtBusinessException("0001", "公司ID必须输入");
        }

        BusiQueryInvoiceVerifyRspBO queryInvoiceVerifyServiceRspBO = new BusiQueryInvoiceVerifyRspBO();
        // The rows list is created here so the addAll calls at the end have a target, even when
        // both lists are empty.
        queryInvoiceVerifyServiceRspBO.setRows(new LinkedList());
        /**
         * 将输出排序：成功置前，失败置后，
         * 均按通知单号升序排序
         */
        List<BusiQueryInvoiceVerifyDetailRspBO> matchingDetailList = new LinkedList<>();
        List<BusiQueryInvoiceVerifyDetailRspBO> misMatchingDetailList = new LinkedList<>();

        /* 遍历通知单(查询该通知单的发票列表)
         *  如果该通知单不存在发票, 则核对时抛异常
         */
        for(String notificationNo : notificationNos) {
            //开票通知单
            BillNotificationInfo bill = billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
            // Because this throws, one unknown number fails the whole request, even after earlier
            // notices in the list have been checked.
            if(bill == null) {
                logger.error("发票核对失败,找不到开票通知单,通知单号="+notificationNo+",companyId="+companyId);
                throw new PfscExtBusinessException("18001", "开票通知单号"+ notificationNo +"不存在!");
            }
            // 只能办理本公司的业务
            if(!companyId.equals(bill.getOperNo())) {
                // The notice's operNo must equal the request's companyId, or the request is
                // refused.
                throw new PfscExtBusinessException("18000", "不能办理其他公司的业务");
            }

            String billSta=bill.getInvoiceStatus();
            // getInstance yields null for a status code it cannot map, and that is reported as
            // corrupt data rather than as a wrong state.
            NotificationInvoiceStatus nowSta =NotificationInvoiceStatus.getInstance(billSta);
            //数据异常
            if(nowSta == null) {
                logger.error("发票核对失败,通知单的状态数据异常,通知单号="+notificationNo+",单状态="+billSta);
                throw new PfscExtBusinessException("18003", "通知单"+ notificationNo +"状态数据异常,无效的发票状态值");
            }
            //开票通知单当前状态不为已开票
            if(NotificationInvoiceStatus.HAS_MAKE!=nowSta){
                // Only HAS_MAKE passes. For example, a notice still waiting to be invoiced is
                // rejected here, not reported as a mismatch.
                logger.error("发票核对失败,通知单的状态不是已开票(02),通知单号="+notificationNo+",单状态="+billSta);
                throw new PfscExtBusinessException("18003", "通知单"+ notificationNo +"状态不正确,只有已开票状态才可进行核对操作");
            }
            //发票
            List<PayInvoiceInfo> invoices = payInvoiceInfoMapper.selectByNotifyNo(notificationNo);
            logger.debug("发票核对,通知单内涉及发票数量="+invoices.size()+",通知单号="+notificationNo);
            // At least one invoice is required because verify reads invoices.get(0) without
            // checking.
            if(invoices.size() == 0) {
                logger.error("发票核对失败,找不到开票通知单对应的发票,通知单号="+notificationNo);
                throw new PfscExtBusinessException("18001", "未找到通知单"+ notificationNo +"对应的发票");
            }

            //统计（发票）统计条件:通知单号
            Statis ivStatis = payInvoiceInfoMapper.invoiceStatis(notificationNo);
            //统计（订单商品明细）统计条件:通知单号
            Statis ordStatis = payItemInfoMapper.orderStatis(notificationNo);
            logger.debug("发票核对,订单商品统计="+ordStatis);
            logger.debug("发票核对,发票商品明细统计="+ivStatis);
            //该通知单对应的订单商品明细传递给核对方法
            List<PayItemInfo> sampsInOrders = payItemInfoMapper.selectByNotifNoAndOrderId(notificationNo,null,null);
            logger.debug("发票核对,通知单内商品明细数量="+sampsInOrders.size()+",通知单号="+notificationNo);
            // A notice with no order items is rejected before any record is built, even when its
            // invoices exist.
            if(sampsInOrders.size() == 0) {
                logger.error("发票核对失败,找不到开票通知单对应的订单及其商品明细,通知单号="+notificationNo);
                throw new PfscExtBusinessException("18001", "未找到通知对应的订单及其商品明细");
            }
            //核对
            BusiQueryInvoiceVerifyDetailRspBO verifyDetailRspBO = new BusiQueryInvoiceVerifyDetailRspBO();
            verifyDetailRspBO.setNotificationNo(notificationNo);
            // Order totals come from item statistics and invoice totals from invoice statistics,
            // both keyed by notice number. verify compares these pairs.
            verifyDetailRspBO.setOrderAmount(ordStatis.getTotAmt());
            verifyDetailRspBO.setOrderUntaxAmt(ordStatis.getTotUntaxAmt());
            verifyDetailRspBO.setOrderTaxAmt(ordStatis.getTotTaxAmt());
            verifyDetailRspBO.setInvoiceAmount(ivStatis.getTotAmt());
            verifyDetailRspBO.setInvoiceTaxAmt(ivStatis.getTotTaxAmt());
            verifyDetailRspBO.setInvoiceUntaxAmt(ivStatis.getTotUntaxAmt());
            // verify writes its results into verifyDetailRspBO, setting its summaries and
            // verifyResult, so the grouping below must run after it.
            verify(reqBO, verifyDetailRspBO,bill, invoices, sampsInOrders);
            //按核对结果分组
            if(1 == verifyDetailRspBO.getVerifyResult()) {
                matchingDetailList.add(verifyDetailRspBO);
            } else {
                misMatchingDetailList.add(verifyDetailRspBO);
            }
        }

        // Output order is matches first, then mismatches, each ascending by notice number. For
        // example, input N3, N1, N2 with N2 failing gives N1, N3, N2.
        ascSortForNotificationNoList(matchingDetailList);//升序排序
        ascSortForNotificationNoList(misMatchingDetailList);//升序排序
        // Matches are appended before mismatches, so their relative order in the rows list is
        // fixed.
        queryInvoiceVerifyServiceRspBO.getRows().addAll(matchingDetailList);
        queryInvoiceVerifyServiceRspBO.getRows().addAll(misMatchingDetailList);
        return queryInvoiceVerifyServiceRspBO;
    }
    /**
     * 核对通知单与发票的金额及开票信息
     * */

    private void verify(BusiQueryInvoiceVerifyReqBO reqBO, BusiQueryInvoiceVerifyDetailRspBO resp,BillNotificationInfo bill , List<PayInvoiceInfo> invoices,
                             List<PayItemInfo> sampsInOrders) {
        // 取第一张发票核对
        PayInvoiceInfo invoice = invoices.get(0);
        // Each call starts a fresh summaries list, so results from another notice never carry
        // over.
        resp.setSummaries(new ArrayList<>());
        // Starts as success and is only ever lowered to 0 below, so any single failed comparison
        // fails the whole notice.
        resp.setVerifyResult(1); // 核对结果初始化为成功

        //供应商编号为1时，发票信息为空的项取通知单的值
        if(bill.getSupplierNo() !=null && bill.getSupplierNo().longValue()==1){
            invoice.setName(StringUtils.hasText(invoice.getName())?invoice.getName():bill.getInvoceName());
            invoice.setTaxNo(StringUtils.hasText(invoice.getTaxNo())?invoice.getTaxNo():bill.getTaxNo());
            invoice.setAddress(StringUtils.hasText(invoice.getAddress())?invoice.getAddress():bill.getAddr());
            invoice.setPhone(StringUtils.hasText(invoice.getPhone())?invoice.getPhone():bill.getPhone());
            invoice.setBankName(StringUtils.hasText(invoice.getBankName())?invoice.getBankName():bill.getBankName());
            invoice.setBankAcNo(StringUtils.hasText(invoice.getBankAcNo())?invoice.getBankAcNo():bill.getBankAccNo());
        }
        //总金额-含税核对
        resp.getSummaries().add(new MatchingResult().compare("汇总金额(含税)", resp.getOrderAmount(), resp.getInvoiceAmount()));
        //总金额-不含税核对
        MatchingResult untaxAmtMatchingResult = new MatchingResult();
        // With the untaxed and tax amounts forced to match, the tax-inclusive total is the only
        // amount comparison that can fail the notice. The six buyer fields after it can each fail
        // it too.
        untaxAmtMatchingResult = untaxAmtMatchingResult.compare("汇总金额(不含税)", resp.getOrderUntaxAmt(), resp.getInvoiceUntaxAmt());
        // Compared for display only. Forcing matched to 1 keeps the untaxed totals out of the
        // overall result.
        untaxAmtMatchingResult.setMatched(1);// 无需核对,设置为匹配成功
        resp.getSummaries().add( untaxAmtMatchingResult );
        //总金额-税额
        MatchingResult taxAmtMatchingResult = new MatchingResult();
        taxAmtMatchingResult = taxAmtMatchingResult.compare("税额", resp.getOrderTaxAmt(), resp.getInvoiceTaxAmt());
        // As with the untaxed total, the tax difference is shown but never fails the check.
        taxAmtMatchingResult.setMatched(1);// 无需核对,设置为匹配成功
        resp.getSummaries().add( taxAmtMatchingResult );
        //公司名称
        resp.getSummaries().add(new MatchingResult().compare("名称", bill.getInvoceName(), invoice.getName()));
        //纳税人识别号
        resp.getSummaries().add(new MatchingResult().compare("纳税人识别号", bill.getTaxNo(), invoice.getTaxNo()));
        //地址
        resp.getSummaries().add(new MatchingResult().compare("地址", bill.getAddr(), invoice.getAddress()));
        //电话
        resp.getSummaries().add(new MatchingResult().compare("电话", bill.getPhone(), invoice.getPhone()));
        //开户行
        resp.getSummaries().add(new MatchingResult().compare("开户行", bill.getBankName(), invoice.getBankName()));
        //账户
        resp.getSummaries().add(new MatchingResult().compare("账户", bill.getBankAccNo(), invoice.getBankAcNo()));

        //一项失败整体即失败
        for (MatchingResult result : resp.getSummaries()) {
            // Only an explicit 0 fails. A null matched value leaves the result as success.
            if(new Integer(0).equals(result.getMatched())) {
                // The loop keeps going after a failure. Later failures leave the result at 0, and
                // the summaries list still holds every comparison.
                resp.setVerifyResult(0); // 核对结果失败
            }
        }
    }


    /**
     * 按通知单号升序排序
     * */
    private void ascSortForNotificationNoList(List<BusiQueryInvoiceVerifyDetailRspBO> sortList) {
        // Uses natural String order, so "N10" sorts before "N9".
        sortList.sort(Comparator.comparing(BusiQueryInvoiceVerifyDetailRspBO::getNotificationNo));
    }
}
