/*
 * Adds up the order amounts and counts the rows for a set of selected item sequence numbers, so
 * invoicing can be requested for them together. It reads grouped item totals, the matching orders,
 * and one order found by the first group's inspection id. That order's source picks the rules.
 * Consult-price orders must share one purchase project, and all other sources must share one
 * supplier. Electric-area and coal-area orders must also all belong to a single order id. Any
 * broken rule throws a business exception instead of returning a partial result.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiSumUpSaleOrderInfoDlzqService;
import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoDlzqRspBO;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *统计销售订单笔数和金额服务(电力专区)(专业公司和采购单位共用)
 */
@Service
public class BusiSumUpSaleOrderInfoDlzqServiceImpl implements BusiSumUpSaleOrderInfoDlzqService {

    private static final Logger logger = LoggerFactory.getLogger(BusiSumUpSaleOrderInfoDlzqServiceImpl.class);


    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Override
    public BusiSumUpSaleOrderInfoDlzqRspBO query(BusiSumUpSaleOrderInfoDlzqReqBO reqBO) {
        BusiSumUpSaleOrderInfoDlzqRspBO rspBO = new BusiSumUpSaleOrderInfoDlzqRspBO();

        if (logger.isDebugEnabled()) {
            logger.debug("统计销售订单笔数和金额服务(电力专区)(专业公司和采购单位共用)入参：" + reqBO);
        }

        // This null check comes after the debug log, which only builds a string from the request
        // and so prints "null" harmlessly.
        if(reqBO == null){
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }

        List<Long> seqNos = reqBO.getSeqNos();

        if(seqNos == null || seqNos.isEmpty()){
            throw new PfscExtBusinessException("0001", "入参商品ID【seqNos】不能为空");
        }

        SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
        saleItemInfoVO.setSeqList(seqNos);
        // 查询订单明细信息
        List<SaleOrderInfo> saleOrderInfoList = saleItemInfoMapper.selectSumGroupByInspectionId(saleItemInfoVO);
        if(saleOrderInfoList == null || saleOrderInfoList.isEmpty()){
            throw new PfscExtBusinessException("18000", "未查询到订单明细信息");
        }

        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        saleOrderInfoVO.setSeqList(seqNos);
        // 查询订单信息
        List<SaleOrderInfo> list = saleOrderInfoMapper.getList(saleOrderInfoVO);
        // Only the first group's inspection id is used to load the reference order, so its source
        // decides which rules apply to the whole selection.
        SaleOrderInfo order = new SaleOrderInfo();
        order.setInspectionId(saleOrderInfoList.get(0).getInspectionId());
        order = saleOrderInfoMapper.getModelBy(order);
        if(!OrderSource.CONSULT_PRICE_FRAME.getCode().equals(order.getSource())
                && !OrderSource.CONSULT_PRICE.getCode().equals(order.getSource())) {
            // The supplier ids are put into a set to remove duplicates, and exactly one must
            // remain. For example, [7, 7, 9] becomes {7, 9} and is rejected, and an empty list
            // also fails.
            List<Long> supplierIds = saleItemInfoMapper.getSupIdBySeqs(seqNos);
            Set<Long> set = new HashSet<>(supplierIds);
            if (set.size() != 1) {
                throw new PfscExtBusinessException("18000", "不同供应商不能一起提交开票申请");
            }
        }
        if(OrderSource.CONSULT_PRICE_FRAME.getCode().equals(order.getSource())
                || OrderSource.CONSULT_PRICE.getCode().equals(order.getSource())
        ) {
            // The first order's purchase project is the reference. Every order, the first
            // included, must equal it through Long.equals, which compares values.
            Long purchaseProjectId =  list.get(0).getPurchaseProjectId();
            logger.debug("list.get(0)====" + purchaseProjectId);
            for (SaleOrderInfo saleOrderInfo : list) {
                logger.debug("saleOrderInfo.getPurchaseProjectId()====" + saleOrderInfo.getPurchaseProjectId());
                if(!saleOrderInfo.getPurchaseProjectId().equals(purchaseProjectId)){
                    throw new PfscExtBusinessException("18000", "必须为同一个采购单位的订单才能够合并发起开票通知，请重新选择。");
                }
            }
        }
        // The count is the number of grouped rows, not the number of sequence numbers. For
        // example, groups of 100 and 250.50 give a total of 350.50 and a count of 2.
        BigDecimal totalAmt = BigDecimal.ZERO;
        Integer recordsTotal = saleOrderInfoList.size();
        Long orderId = null;

        for (SaleOrderInfo saleOrderInfo : saleOrderInfoList) {
            totalAmt = totalAmt.add(saleOrderInfo.getOrderAmt());

            //电力专区 & 煤炭专区 不能多个订单 勾选 提交开票申请
            if(OrderSource.ELECTRIC_AREA.getCode().equals(order.getSource())
                    ||OrderSource.COAL_AREA.getCode().equals(order.getSource())){
                // The first row sets orderId, and each later row must match it. For example, order
                // ids 11 then 11 pass, but 11 then 12 fail on the second row.
                if(orderId != null && !orderId.equals(saleOrderInfo.getOrderId())){
                    //电力专区/煤炭专区不允许多个订单一起申请开票
                    throw new PfscExtBusinessException("18000", "电力专区/煤炭专区不允许多个订单一起申请开票");
                }
                orderId = saleOrderInfo.getOrderId();
            }
        }

        rspBO.setRecordsTotal(recordsTotal);
        rspBO.setTotalAmt(totalAmt);
        return rspBO;
    }
}
