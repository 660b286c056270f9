/*
 * Totals the amount that can be invoiced and counts the distinct inspection records behind a
 * billing application request. It first validates the type and requires either inspection ids or a
 * bill number. It then loads the sale orders for those ids and rejects any mix of purchasing
 * projects. Type 1 sums the unapplied remainder of every not-yet-applied item under the chosen
 * inspections. Any other positive type prices each submitted item line pro rata and checks it
 * against the item's remaining quantity. The response carries the distinct inspection ids, their
 * count, the type and the total.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByItemsDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoRspBO;
import com.zenronix.pfscext.api.zm.SumUpSaleOrderInfoService;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 统计销售订单笔数和金额服务(电子超市)(专业公司和采购单位共用)
 */

@Service
public class SumUpSaleOrderInfoServiceImpl implements SumUpSaleOrderInfoService {
    private static final Logger logger = LoggerFactory.getLogger(SumUpSaleOrderInfoServiceImpl.class);

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Override
    public BusiSumUpSaleOrderInfoRspBO query(BusiAddBillApplyInfoReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("统计销售订单笔数和金额服务(电子超市)(专业公司和采购单位共用)入参："+reqBO);
        }
        // 入参校验
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001","入参不能为空");
        }
        // 申请单类型
        Integer type = reqBO.getType();
        // The type must be positive. A value of 1 selects whole inspections; any other positive
        // value selects individual item lines.
        if (type == null || type.intValue() <= 0) {
            throw new PfscExtBusinessException("0001","入参申请单类型不能为空");
        }
        System.out.println("1" + CollectionUtils.isEmpty(reqBO.getInspectionIds()));
        System.out.println("2" + (null != reqBO.getBillNo()));
        // Either inspection ids or a bill number is required; an empty id list with no bill number
        // is rejected.
        if (CollectionUtils.isEmpty(reqBO.getInspectionIds()) && reqBO.getBillNo() == null) {
            throw new PfscExtBusinessException("0001","未勾选订单数据或未传入账单");
        }
        // A bill number takes priority: the inspection ids found for it replace whatever ids the
        // caller sent.
        if (reqBO.getBillNo() != null ) {
            reqBO.setInspectionIds(saleOrderInfoMapper.getInspectionIdByBillNo(reqBO.getBillNo()));
        }

        // 判断采购单位是否一致
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        saleOrderInfoVO.setInspectionIdList(reqBO.getInspectionIds());
        List<SaleOrderInfo> saleOrderList = saleOrderInfoMapper.getList(saleOrderInfoVO);

        Set<Long> purchaseProjectIdSets = new HashSet<>();

        // A null project id counts as its own entry in the set, so orders with and without a
        // project id also fail the check. An empty order list passes.
        for (SaleOrderInfo saleOrderInfo : saleOrderList) {
            purchaseProjectIdSets.add(saleOrderInfo.getPurchaseProjectId());
        }

        if (purchaseProjectIdSets.size() > 1) {
            throw new PfscExtBusinessException("0001","不同采购单位不能一起提交开票申请");
        }

        // totalAmt accumulates in whichever branch runs, and inspectionSets collects the distinct
        // inspection ids for the response.
        BigDecimal totalAmt = BigDecimal.ZERO;
        // 验收单号
        List<Long> inspectionIds = new LinkedList<Long>();
        Set<Long> inspectionSets = new HashSet<Long>();

        if (type.intValue() == 1) {
            // 已勾选验收单需要验证
            inspectionIds = reqBO.getInspectionIds();
            SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
            saleItemInfoVO.setInspectionIdList(inspectionIds);
            // 只查询未申请状态的明细
            saleItemInfoVO.setItemStatus(OrderStatus.NO_APPLY.getCode());
            List<SaleItemInfoVO> saleItemList = saleItemInfoMapper.querySaleJoinOrderItemList(saleItemInfoVO);
            if (saleItemList.isEmpty()) {
                throw new PfscExtBusinessException("18001","订单明细不存在，请核实");
            }
            for (SaleItemInfoVO saleItemVO : saleItemList) {
                // 剩余申请数量
                BigDecimal quantityRemain = saleItemVO.getQuantity().subtract(saleItemVO.getQuantityApplied());
                // 订单剩余金额
                BigDecimal amountRemain = saleItemVO.getAmount().subtract(saleItemVO.getAmountApplied());
                // The inspection is marked as found before the remainder check, so items with
                // nothing left to apply still count it as found.
                inspectionSets.add(saleItemVO.getInspectionId());
                // Example: quantity 10 with 4 applied and amount 100 with 40 applied adds 60. If
                // either the remaining quantity or the remaining amount is zero, the item adds
                // nothing.
                if (quantityRemain.compareTo(BigDecimal.ZERO) > 0
                        && amountRemain.compareTo(BigDecimal.ZERO) > 0) {
                    totalAmt = totalAmt.add(amountRemain);
                }
            }
            // This is the set of requested ids minus the found ids. Each leftover id is listed
            // with a trailing comma, e.g. "12,15,", in hash-set order.
            Set<Long> inspectionIdsSet = new HashSet<Long>(inspectionIds);
            inspectionIdsSet.removeAll(inspectionSets);
            if (inspectionIdsSet.size() > 0) {
                StringBuffer notFoundOrder = new StringBuffer();
                for (Long inspectionId : inspectionIdsSet) {
                    notFoundOrder.append(String.valueOf(inspectionId)).append(",");
                }
                throw new PfscExtBusinessException("18001","以下验收单号为"+notFoundOrder+"的订单对应的明细为空，请核实！");
            }
        } else { // 验证申请的明细
            List<BusiAddBillApplyInfoByItemsDetailReqBO> detailInfoList = reqBO.getDetailInfoList();
            // 判断明细是否为空
            if (detailInfoList == null || detailInfoList.isEmpty()) {
                throw new PfscExtBusinessException("0001","请选择待提交的商品明细");
            }

            for (BusiAddBillApplyInfoByItemsDetailReqBO detail : detailInfoList) {
                BigDecimal quantityApply = detail.getQuantityApply();// 商品明细申请数量
                // Each line needs a positive item seq and a positive quantity; the first invalid
                // line aborts the whole request.
                if (detail.getSeq() == null || detail.getSeq() <= 0) {
                    throw new PfscExtBusinessException("0001","商品明细不能为空");
                }
                if (quantityApply == null || quantityApply.compareTo(BigDecimal.ZERO) <= 0) {
                    throw new PfscExtBusinessException("0001","待开票数量必须大于0");
                }
                // 查询商品明细
                SaleItemInfo saleInfo  = saleItemInfoMapper.getModelByPrimaryKey(detail.getSeq());
                if (saleInfo == null) {
                    throw new PfscExtBusinessException("0001","商品明细不存在，请核实");
                }

                BigDecimal quantity = saleInfo.getQuantity();
                BigDecimal quantityApplied = saleInfo.getQuantityApplied();

                // 申请数量不能大于明细剩余可申请数量
                if (quantityApply.compareTo(quantity.subtract(quantityApplied)) > 0) {
                    throw new PfscExtBusinessException("0001","填写的开票数量不能大于剩余可提开票申请数量");
                }
                // 待开票金额=明细订单金额*待开票数量/明细订单数量
                BigDecimal amountToApply = saleInfo.getAmount().multiply(quantityApply).divide(quantity,2, BigDecimal.ROUND_HALF_UP);

                // 判断可开票余额与可开票申请余额
                BigDecimal amountRemain = saleInfo.getAmount().subtract(saleInfo.getAmountApplied());
                BigDecimal quantityRemain = quantity.subtract(quantityApplied);
                // 待开票金额不小于可开票余额时，直接开完，例：待开票金额0.6，明细可开票余额0.5
                if (amountRemain.compareTo(amountToApply)<= 0) {
                    amountToApply = amountRemain;
                }
                // 申请数量等于剩余申请数量时，待开票金额取剩余金额
                if (quantityApply.compareTo(quantityRemain) == 0) {
                    amountToApply = amountRemain;
                }
                totalAmt = totalAmt.add(amountToApply);
                // In this branch the inspection ids come from the looked-up items, not from the
                // request's id list.
                inspectionSets.add(saleInfo.getInspectionId());
            }
        }

        BusiSumUpSaleOrderInfoRspBO rspBO = new BusiSumUpSaleOrderInfoRspBO();
        // Copying the set removes duplicates, and the list order is hash-set order. recordsTotal
        // is the number of distinct inspections: three items under two inspections give 2.
        rspBO.setInspectionIds(new LinkedList<Long>(inspectionSets));
        rspBO.setType(type);
        rspBO.setRecordsTotal(inspectionSets.size());
        rspBO.setTotalAmt(totalAmt);
        return rspBO;
    }
}
