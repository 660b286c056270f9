/*
 * Totals the invoice-applicable amount and the distinct inspection ids for a billing request over
 * sale orders. The request's inspection ids are first resolved to sale orders, and all of those
 * orders must share one purchase project. A type of 1 then sums the whole unapplied remainder of
 * every NO_APPLY item under those ids. Any other positive type prices only the listed item lines,
 * at the quantities given. Both paths feed one running total and one id set, and those become the
 * response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiSumUpSaleOrderInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByItemsDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoRspBO;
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

@Service
public class BusiSumUpSaleOrderInfoServiceImpl implements BusiSumUpSaleOrderInfoService {

    private static final Logger logger = LoggerFactory.getLogger(BusiSumUpSaleOrderInfoServiceImpl.class);

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    /**
     * Checks run in this order, each raising code 0001 before any database read: null request,
     * then a missing or non-positive type, then an empty inspection id list.
     */
    @Override
    public BusiSumUpSaleOrderInfoRspBO query(BusiAddBillApplyInfoReqBO busiAddBillApplyInfoReqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("统计销售订单笔数和金额服务(电子超市)(专业公司和采购单位共用)入参："+busiAddBillApplyInfoReqBO);
        }
        if (busiAddBillApplyInfoReqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }

        // 申请单类型
        Integer type = busiAddBillApplyInfoReqBO.getType();
        if (type == null || type <= 0) {
            throw new PfscExtBusinessException("0001", "入参申请单类型不能为空");
        }

        if (CollectionUtils.isEmpty(busiAddBillApplyInfoReqBO.getInspectionIds())) {
            throw new PfscExtBusinessException("0001", "未勾选订单数据，请选择");
        }

        // 采购项目list
        List<SaleOrderInfo> saleOrderList;
        // 采购项目id set
        Set<Long> purchaseProjectIdSets = new HashSet<>();
        // 验证同一个采购单位提交
        SaleOrderInfoVO saleOrderInfoVO=new SaleOrderInfoVO();
        saleOrderInfoVO.setInspectionIdList(busiAddBillApplyInfoReqBO.getInspectionIds());
        // An empty result passes the project check below because the set stays empty. A null
        // project id on an order is kept in the set as a value of its own.
        saleOrderList=saleOrderInfoMapper.getList(saleOrderInfoVO);
        for (SaleOrderInfo saleOrderInfo:saleOrderList){
            purchaseProjectIdSets.add(saleOrderInfo.getPurchaseProjectId());
        }
        // 同一笔申请单只能同一个采购项目
        if (purchaseProjectIdSets.size() > 1) {
            // Orders with different purchase project ids fail here; for example, ids {7, 9} give a
            // set size of 2.
            throw new PfscExtBusinessException("0001", "不同采购单位不能一起提交开票申请");
        }

        // 待开票金额
        BigDecimal totalAmt = BigDecimal.ZERO;
        // 待开票笔数
        Set<Long> inspectionSets = new HashSet<>();
        // 金额汇总
        if (type != 1) {
            List<BusiAddBillApplyInfoByItemsDetailReqBO> detailInfoList = busiAddBillApplyInfoReqBO.getDetailInfoList();
            if (detailInfoList == null || detailInfoList.isEmpty()) {
                throw new PfscExtBusinessException("0001", "请选择待提交的商品明细");
            }
            for (BusiAddBillApplyInfoByItemsDetailReqBO detailReqBO : detailInfoList) {
                // 待开票数量
                BigDecimal quantityApply = detailReqBO.getQuantityApply();
                // 验证seq有效性
                if (detailReqBO.getSeq() == null || detailReqBO.getSeq() <= 0) {
                    // Seq is used as the primary key of the sale item row fetched below, so it
                    // must be positive.
                    throw new PfscExtBusinessException("0001", "商品明细不能为空");
                }
                // 待开票数量 小于等于0 抛出参数不正确异常
                if (quantityApply == null || quantityApply.compareTo(BigDecimal.ZERO) <= 0) {
                    throw new PfscExtBusinessException("0001", "待开票数量必须大于0");
                }
                SaleItemInfo itemInfo = saleItemInfoMapper.getModelByPrimaryKey(detailReqBO.getSeq());
                if (itemInfo == null) {
                    throw new PfscExtBusinessException("0001", "商品明细不存在，请核实");
                }
                // 订单商品数量
                BigDecimal itemDeliveryQnt = itemInfo.getQuantity();
                // 已经开票数量
                BigDecimal itemdeliveryQntAlreadyInv = itemInfo.getQuantityApplied();
                // 待开票数量大于剩余可提开票申请数量 抛出参数不正确异常
                if (quantityApply.compareTo(itemDeliveryQnt.subtract(itemdeliveryQntAlreadyInv)) > 0) {
                    // The remaining quantity is the item quantity minus the quantity already
                    // applied. For example, 10 ordered with 4 applied allows at most 6 here.
                    throw new PfscExtBusinessException("0001", "填写的开票数量不能大于剩余可提开票申请数量");
                }
                // 按照开票数量计算待开票金额
                BigDecimal alreadyAmt = itemInfo.getAmount().multiply(quantityApply).divide(itemDeliveryQnt,2,4);

                // 先计算按比例的值，再计算商品明细剩余可提交开票的值
                BigDecimal itemdeliveryAmtAlreadyInv = itemInfo.getAmount().subtract(itemInfo.getAmountApplied());
                // The prorated value above is rounded to two places half-up (mode 4): amount
                // 100.00 over quantity 3 with 1 requested gives 33.33. The remainders computed
                // here are the item totals minus what earlier applications took.
                BigDecimal itemDeliverQnt = itemDeliveryQnt.subtract(itemdeliveryQntAlreadyInv);

                // 按比例金额不小于剩余金额时，取商品剩余未提开票申请金额
                if (itemdeliveryAmtAlreadyInv.compareTo(alreadyAmt) <= 0) {
                    // A prorated value at or above what is left is cut to the remaining amount, so
                    // repeated applications cannot exceed the item amount.
                    alreadyAmt = itemdeliveryAmtAlreadyInv;
                }

                // 如果待开票数量刚好是剩余可提申请数量，则提交剩余的未提交申请金额
                if (quantityApply.compareTo(itemDeliverQnt) == 0) {
                    // Requesting exactly the remaining quantity takes the whole remaining amount,
                    // which absorbs rounding. With 100.00 over 3 units and 66.66 already applied,
                    // the last unit yields 33.34, not the prorated 33.33.
                    alreadyAmt = itemdeliveryAmtAlreadyInv;
                }

                // The inspection id comes from the item row, so several lines of one order count
                // once.
                totalAmt = totalAmt.add(alreadyAmt);
                inspectionSets.add(itemInfo.getInspectionId());
            }
        } else {
            List<Long> inspectionIds = busiAddBillApplyInfoReqBO.getInspectionIds();
            SaleItemInfoVO itemInfoVO = new SaleItemInfoVO();
            itemInfoVO.setInspectionIdList(inspectionIds);
            itemInfoVO.setItemStatus(OrderStatus.NO_APPLY.getCode());
            // Only items in NO_APPLY status under the selected inspection ids come back, joined
            // with their order data.
            List<SaleItemInfoVO> itemInfoList = saleItemInfoMapper.querySaleJoinOrderItemList(itemInfoVO);
            if (itemInfoList.isEmpty()) {
                throw new PfscExtBusinessException("18001", "订单明细不存在，请核实");
            }
            for (SaleItemInfoVO itemInfoVO1 : itemInfoList) {
                // 订单商品数量
                BigDecimal itemDeliveryQnt = itemInfoVO1.getQuantity();
                // 订单商品已提开票申请数量
                BigDecimal itemdeliveryQntAlreadyInv = itemInfoVO1.getQuantityApplied();
                // 求当前订单的待开票数
                itemDeliveryQnt = itemDeliveryQnt.subtract(itemdeliveryQntAlreadyInv);
                // 订单商品金额
                BigDecimal itemDeliveryAmt = itemInfoVO1.getAmount();
                // 订单商品已提开票申请金额
                BigDecimal itemDeliveryAmtAlreadyInv = itemInfoVO1.getAmountApplied();
                // 求当前订单的待开票金额
                itemDeliveryAmt = itemDeliveryAmt.subtract(itemDeliveryAmtAlreadyInv);
                // The id is recorded even when the item adds nothing to the total. An order whose
                // items are fully applied therefore still counts and is not reported as missing
                // below.
                inspectionSets.add(itemInfoVO1.getInspectionId());
                // 待开票数量或金额不大于0时，不计入金额
                if (itemDeliveryQnt.compareTo(BigDecimal.ZERO) > 0 && itemDeliveryAmt.compareTo(BigDecimal.ZERO) > 0) {
                    // Items with no remaining quantity or amount are skipped; for example, 5 of 5
                    // units applied leaves quantity 0.
                    totalAmt = totalAmt.add(itemDeliveryAmt);
                }
            }
            // Requested ids that produced no item are left after the removal. For example, a
            // request of {1,2,3} with items only for 1 and 3 leaves {2}.
            Set<Long> inspectionIdsSet = new HashSet<>(inspectionIds);
            inspectionIdsSet.removeAll(inspectionSets);
            if (inspectionIdsSet.size() > 0) {
                StringBuffer notFoundOrder = new StringBuffer();
                for (Long inspectionId : inspectionIdsSet) {
                    notFoundOrder.append(String.valueOf(inspectionId)).append(",");
                }
                // The listed ids keep a trailing comma and follow HashSet iteration order.
                throw new PfscExtBusinessException("18001", "以下验收单号为" + notFoundOrder + "的订单对应的明细为空，请核实！");
            }
        }

        BusiSumUpSaleOrderInfoRspBO busiSumUpSaleOrderInfoRspBO = new BusiSumUpSaleOrderInfoRspBO();
        // The ids come from a HashSet, so their order is unspecified and duplicates are gone.
        // recordsTotal is the count of distinct ids.
        busiSumUpSaleOrderInfoRspBO.setInspectionIds(new LinkedList<>(inspectionSets));
        busiSumUpSaleOrderInfoRspBO.setType(type);
        busiSumUpSaleOrderInfoRspBO.setRecordsTotal(inspectionSets.size());
        busiSumUpSaleOrderInfoRspBO.setTotalAmt(totalAmt);
        return busiSumUpSaleOrderInfoRspBO;
    }
}
