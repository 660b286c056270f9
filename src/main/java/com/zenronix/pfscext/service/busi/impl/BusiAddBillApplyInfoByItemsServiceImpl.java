/*
 * Turns a caller's chosen sale-item lines into one or more invoice applications. The add method
 * checks the request and each line's requested quantity against what is still unapplied. It then
 * reloads the not-yet-applied lines joined with their order data and runs them through a chain of
 * split methods, where each one takes a list of groups and returns finer groups, so the chain
 * order fixes the final grouping. Each non-empty group gets its own apply number, a bill header,
 * one apply row per line and a conditional update of that line's applied totals. At the end the
 * orders touched are moved to the applied status.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiAddBillApplyInfoByItemsService;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByItemsDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByItemsReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByItemsRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleItemApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleItemApplyInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.ApplyType;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.SaleItemApplyInfoStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Exposed as an HSF provider for this interface; a consumer must use the same service group and
 * version to reach it.
 */
@HSFProvider(serviceInterface = BusiAddBillApplyInfoByItemsService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiAddBillApplyInfoByItemsServiceImpl implements BusiAddBillApplyInfoByItemsService {

    private static final Logger logger = LoggerFactory.getLogger(BusiAddBillApplyInfoByItemsServiceImpl.class);

    //枚举服务
    @Autowired
    private EnumsService enumsService;

    //订单流水
    @Autowired
    private BillSNService billSNService;

    //商品明细查询服务
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    //商品明细申请
    @Autowired
    private SaleItemApplyInfoMapper saleItemApplyInfoMapper;

    //业务申请
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    //销售订单
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    /**
     * Builds the groups first and writes afterwards; the per-line quantity check here runs on a
     * first read, and the conditional update later re-checks against concurrent changes.
     */
    @Override
    public BusiAddBillApplyInfoByItemsRspBO add(BusiAddBillApplyInfoByItemsReqBO reqBO) {
        // The guard skips building the concatenated request string unless debug logging is on.
        if (logger.isDebugEnabled()) {
            logger.debug("拆分开票申请单新增服务:" + reqBO);
        }
        // The request is rejected before any field is read; the debug line above only logs it.
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        InvoiceHeaderVO invoiceInfo = reqBO.getInvoiceInfo();
        InvoiceMailAddrInfoVO mailAddrInfo = reqBO.getMailAddrInfo();
        List<BusiAddBillApplyInfoByItemsDetailReqBO> detailInfoList = reqBO.getDetailInfoList();
        // Only the invoice title and the mail recipient name are required; the other invoice and
        // address fields are copied as they are, even if empty.
        if (invoiceInfo == null) {
            throw new PfscExtBusinessException("18000", "发票信息不正确");
        }
        if (!StringUtils.hasText(invoiceInfo.getInvoiceTitle())) {
            throw new PfscExtBusinessException("18000", "发票信息中的发票抬头不能为空");
        }
        if (mailAddrInfo == null || !StringUtils.hasText(mailAddrInfo.getName())) {
            throw new PfscExtBusinessException("18000", "邮寄信息不正确");
        }
        //校验商品明细
        if (CollectionUtils.isEmpty(detailInfoList)) {
            // A non-empty detail list is needed; with no lines there is nothing to split and no
            // application is made.
            throw new PfscExtBusinessException("18000", "请选择商品明细");
        }
        // seqList feeds the joined query below, and dataMap maps each seq to its requested
        // quantity for the amount step. If a seq appears twice, each entry is checked on its own
        // against the same remaining quantity, and dataMap keeps the later quantity.
        List<Long> seqList = new ArrayList<>();
        Map<Long, BigDecimal> dataMap = new HashMap<>(2);
        for (BusiAddBillApplyInfoByItemsDetailReqBO detail : detailInfoList) {
            // Seq must be a positive id; zero or negative is treated as missing.
            if (detail.getSeq() == null || detail.getSeq() <= 0) {
                throw new PfscExtBusinessException("18000", "商品明细不能为空");
            }
            // A requested quantity must be strictly positive; zero is refused.
            if (detail.getQuantityApply() == null || detail.getQuantityApply().compareTo(BigDecimal.ZERO) <= 0) {
                throw new PfscExtBusinessException("18000", "待开票数量必须大于0");
            }
            // Each line is loaded by primary key so that its quantities can be checked before
            // anything is written.
            SaleItemInfo saleInfo = saleItemInfoMapper.getModelByPrimaryKey(detail.getSeq());
            if (saleInfo == null) {
                throw new PfscExtBusinessException("18000", "商品明细不存在，请核实");
            }
            //校验可申请的数量
            BigDecimal remain = saleInfo.getQuantity().subtract(saleInfo.getQuantityApplied());
            // Remaining quantity is quantity minus quantityApplied; with quantity 10 and 4
            // applied, a request of 6 passes and 7 is refused.
            if (detail.getQuantityApply().compareTo(remain) > 0) {
                throw new PfscExtBusinessException("18000", "填写的开票数量不能大于剩余可提开票申请数量");
            }
            seqList.add(detail.getSeq());
            dataMap.put(detail.getSeq(), detail.getQuantityApply());
        }
        // The switch value is read once per call; only the exact string "1" turns on splitting by
        // order below.
        String empApplyIsolateOrderSwitch = enumsService.queryEmApplyIsolateOrderSwitch();
        // Only lines still in the NO_APPLY status come back, so requested lines in any other
        // status are left out of every group.
        SaleItemInfoVO queryItemVO = new SaleItemInfoVO();
        queryItemVO.setSeqList(seqList);
        queryItemVO.setItemStatus(OrderStatus.NO_APPLY.getCode());

        List<SaleItemInfoVO> itemInfosList = saleItemInfoMapper.querySaleJoinOrderItemList(queryItemVO);
        // The call stops if none of the requested lines is still unapplied.
        if(CollectionUtils.isEmpty(itemInfosList)){
            throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "请选择未提交的商品订单明细");
        }

        // Wrapping the whole list as a single group lets every later split method take and return
        // the same list-of-groups shape.
        List<List<SaleItemInfoVO>> saleItemInfosList = splitByBase(itemInfosList);
        saleItemInfosList = splitBySupplierNo(saleItemInfosList);
        if("1".equals(empApplyIsolateOrderSwitch)){
            // 1：需拆订单 ，非1不需要
            saleItemInfosList = splitByOrder(saleItemInfosList);
        }

        //专票时拆发票类型
        if (InvoiceType.SPECIAL.getCode().equals(invoiceInfo.getInvoiceType())) {
            // Only for a special-invoice request are lines with a positive tax rate kept apart
            // from zero-rate ones.
            saleItemInfosList = splitByInvoiceType(saleItemInfosList);
        }

        //按是否有结算比例拆分
        saleItemInfosList = splitBySettleRate(saleItemInfosList);
        //拆结算税率
        saleItemInfosList = splitBySettleTaxRate(saleItemInfosList);

        logger.info("########################生成开票申请单==========start");

        // Collects each new apply number followed by a comma, for the reply message.
        StringBuilder sb = new StringBuilder();

        // Holds the distinct inspection ids across all groups, so each order is updated once after
        // the loop.
        Set<Long> inspectionIds = new HashSet<>();
        for (List<SaleItemInfoVO> dataList : saleItemInfosList) {
            // An empty group yields no header and no apply number.
            if (dataList.isEmpty()) {
                continue;
            }
            // A fresh apply number per group makes every group its own application, tying the
            // header to its apply rows.
            String applyNo = billSNService.getSnAsString(BillType.INVOICE_APPLICATION);//申请单号
            BillApplyInfo billApplyInfo = new BillApplyInfo();
            // A request invoice type of 0 maps to the special code and any other value to the
            // normal code, stored as a string.
            billApplyInfo.setInvoiceType(String.valueOf((invoiceInfo.getInvoiceType() == 0) ? InvoiceType.SPECIAL.getCode() : InvoiceType.NORMAL.getCode()));
            // The first line stands for the whole group here: tax-rate splitting puts lines of
            // equal rate together, so a zero-rate group asking for a special invoice is downgraded
            // to normal.
            if (String.valueOf(InvoiceType.SPECIAL.getCode()).equals(billApplyInfo.getInvoiceType()) && dataList.get(0).getTaxRate().compareTo(BigDecimal.ZERO) == 0) {
                billApplyInfo.setInvoiceType(String.valueOf(InvoiceType.NORMAL.getCode()));
            }
            billApplyInfo.setInvoceName(invoiceInfo.getInvoiceTitle());
            billApplyInfo.setTaxNo(invoiceInfo.getTaxpayerId());
            billApplyInfo.setAddr(invoiceInfo.getAddress());
            billApplyInfo.setPhone(invoiceInfo.getPhone());
            billApplyInfo.setBankName(invoiceInfo.getBank());
            billApplyInfo.setBankAcctNo(invoiceInfo.getAccount());
            billApplyInfo.setName(mailAddrInfo.getName());
            billApplyInfo.setProvince(mailAddrInfo.getProvince());
            billApplyInfo.setCity(mailAddrInfo.getCity());
            billApplyInfo.setCounty(mailAddrInfo.getCounty());
            // A town value of "0" is stored as null.
            billApplyInfo.setTown("0".equals(mailAddrInfo.getTown()) ? null : mailAddrInfo.getTown());
            billApplyInfo.setProvId(mailAddrInfo.getProvId());
            billApplyInfo.setCityId(mailAddrInfo.getCityId());
            billApplyInfo.setCountyId(mailAddrInfo.getCountyId());
            billApplyInfo.setTownId(mailAddrInfo.getTownId());
            billApplyInfo.setAddrDesc(mailAddrInfo.getAddrDesc());
            // The request's tel is stored as mobile and its specialPlane as tel.
            billApplyInfo.setMobile(mailAddrInfo.getTel());
            billApplyInfo.setTel(mailAddrInfo.getSpecialPlane());
            billApplyInfo.setPostCode(mailAddrInfo.getPostCode());
            billApplyInfo.setApplyNo(applyNo);
            billApplyInfo.setApplyDate(new Date());
            // Every new header starts in the NO_APPLY bill status, with fixed source and
            // item-based apply type.
            billApplyInfo.setBillStatus(BillStatus.NO_APPLY.getCode());
            billApplyInfo.setUserId(reqBO.getUserId());
            billApplyInfo.setSource(OrderSource.ELECTRIC_MARKET.getCode());
            billApplyInfo.setApplyType(ApplyType.APPLY_TYPE_ITEM.getCode());
            // Purchase, unit and supplier fields come from the first line; supplier is uniform
            // within a group because of the supplier split, while the purchase and unit fields are
            // not split on.
            billApplyInfo.setPurchaseNo(dataList.get(0).getPurchaseNo());
            billApplyInfo.setPurchaseName(dataList.get(0).getPurchaseName());
            billApplyInfo.setPurchaseProjectId(dataList.get(0).getPurchaseProjectId());
            billApplyInfo.setOperUnitNo(dataList.get(0).getOperUnitNo());
            billApplyInfo.setOperUnitName(dataList.get(0).getOperUnitName());
            billApplyInfo.setSupplierNo(dataList.get(0).getSupplierNo());
            billApplyInfo.setSupplierName(dataList.get(0).getSupplierName());
            // The invoice class is always set to paper, whatever the request holds.
            billApplyInfo.setInvoiceClasses(InvoiceClasses.PAPER_INVOICE.getCode());

            // Sums the amounts of the group's apply rows and becomes the header amount after the
            // loop.
            BigDecimal applyAmtTotal = BigDecimal.ZERO;
            for (SaleItemInfoVO saleInfoVO : dataList) {
                inspectionIds.add(saleInfoVO.getInspectionId());

                //根据商品明细生成业务申请明细
                SaleItemApplyInfo applyInfo = new SaleItemApplyInfo();
                applyInfo.setApplyNo(applyNo);
                applyInfo.setInspectionId(saleInfoVO.getInspectionId());
                applyInfo.setSeq(saleInfoVO.getSeq());
                applyInfo.setStatus(SaleItemApplyInfoStatus.VALID.getCode());
                applyInfo.setItemNo(saleInfoVO.getItemNo());
                //计算待开票金额
                BigDecimal quantityToApply = dataMap.get(saleInfoVO.getSeq());

                // The amount is prorated as amount times requested quantity over total quantity,
                // at 2 decimals HALF_UP; amount 100.00 over quantity 3 with 1 requested gives
                // 33.33.
                BigDecimal amountToApply = saleInfoVO.getAmount().multiply(quantityToApply)
                    .divide(saleInfoVO.getQuantity(), 2, RoundingMode.HALF_UP);

                // Remaining amount and quantity come from the joined row read above, not from the
                // earlier per-line read.
                BigDecimal amountRemain = saleInfoVO.getAmount().subtract(saleInfoVO.getAmountApplied());
                BigDecimal quantityRemain = saleInfoVO.getQuantity().subtract(saleInfoVO.getQuantityApplied());

                //剩余金额
                if (amountRemain.compareTo(amountToApply) <= 0) {
                    // Caps the prorated amount at what is left, so a line is never applied beyond
                    // its total amount.
                    amountToApply = amountRemain;
                }
                if (quantityToApply.compareTo(quantityRemain) == 0) {
                    // Applying the whole remaining quantity takes the whole remaining amount,
                    // absorbing rounding; 100.00 over 3 units applied one at a time gives 33.33,
                    // 33.33, then 33.34.
                    amountToApply = amountRemain;
                }
                applyInfo.setAmount(amountToApply);
                applyInfo.setQuantity(quantityToApply);
                // The apply row is inserted before the line update, so it exists even if the
                // update below throws.
                saleItemApplyInfoMapper.insertSelective(applyInfo);
                applyAmtTotal = applyAmtTotal.add(amountToApply);
                SaleItemInfo updateItemInfo = new SaleItemInfo();
                updateItemInfo.setSeq(saleInfoVO.getSeq());
                // The status is set only when this request uses up the remaining amount; otherwise
                // it is left out of the update.
                if (amountToApply.compareTo(amountRemain) == 0) {//本次全部开完，置已申请状态
                    updateItemInfo.setItemStatus(OrderStatus.APPLIED.getCode());
                }
                // New totals are the values read plus this request's quantity and amount.
                updateItemInfo.setQuantityApplied(quantityToApply.add(saleInfoVO.getQuantityApplied()));
                updateItemInfo.setAmountApplied(amountToApply.add(saleInfoVO.getAmountApplied()));
                //只在已申请数量、金额仍为读到的值时更新，否则该明细已被另一申请占用
                SaleItemInfoVO whereItemVO = new SaleItemInfoVO();
                whereItemVO.setSeq(saleInfoVO.getSeq());
                whereItemVO.setQuantityApplied(saleInfoVO.getQuantityApplied());
                whereItemVO.setAmountApplied(saleInfoVO.getAmountApplied());
                // Zero matched rows means the line's applied totals changed after being read, so
                // the call stops with the same message as the quantity check.
                if (saleItemInfoMapper.updateByCondition(whereItemVO, updateItemInfo) < 1) {
                    throw new PfscExtBusinessException("18000", "填写的开票数量不能大于剩余可提开票申请数量");
                }
            }
            // The header is inserted after its lines because its amount is known only once every
            // line is done.
            billApplyInfo.setAmt(applyAmtTotal);
            billApplyInfoMapper.insertSelective(billApplyInfo);
            // Each apply number is added only after its header is written.
            sb.append(applyNo).append(",");
        }
        //更新订单为已申请状态
        SaleOrderInfoVO updateOrderVO = new SaleOrderInfoVO();
        updateOrderVO.setOrderStatus(OrderStatus.APPLIED.getCode());
        // Covers orders of lines from every group, since the set is filled across all of them.
        updateOrderVO.setInspectionIdList(new ArrayList<>(inspectionIds));

        // 订单明细均为已申请、已开票或已失效时，才将订单状态置为已申请状态
        updateOrderVO.setItemStatusNotIn(Arrays.asList(OrderStatus.APPLIED.getCode(), OrderStatus.SEND_BILL.getCode(),
                OrderStatus.INVALID.getCode()));
        // This order update runs before the empty-result check below.
        saleOrderInfoMapper.updateOrderByCondition(updateOrderVO);
        logger.info("########################生成开票申请单==========end");
        BusiAddBillApplyInfoByItemsRspBO rspBO = new BusiAddBillApplyInfoByItemsRspBO();
        // The builder is empty only when every group was skipped, and then the call fails instead
        // of replying.
        if(StringUtils.isEmpty(sb.toString())){
            throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "生成开票申请单失败");
        }
        // Drops the trailing comma, turning "A1,A2," into "A1,A2".
        String msg = sb.deleteCharAt(sb.length() - 1).toString();
        rspBO.setMsg("成功，开票申请单号为：" + msg);
        return rspBO;
    }


    /**
     * 拆分
     */
    private List<List<SaleItemInfoVO>> splitByBase(List<SaleItemInfoVO> itemInfoList) {
        // Returns a new single-element list holding the given list as one group.
        List<List<SaleItemInfoVO>> itemsInfoList = new LinkedList<>();
        itemsInfoList.add(itemInfoList);
        return itemsInfoList;
    }

    /**
     * 根据供应商 拆分
     */
    private List<List<SaleItemInfoVO>> splitBySupplierNo(List<List<SaleItemInfoVO>> itemInfoList) {
        // Each input group is split by supplierNo; lines keep their input order inside a group,
        // but new groups follow HashMap iteration order, not input order.
        List<List<SaleItemInfoVO>> itemsInfoList = new LinkedList<>();

        for (List<SaleItemInfoVO> saleItemInfoVOS : itemInfoList) {
            Map<Long, List<SaleItemInfoVO>> tmpMap = new HashMap<>(16);
            List<SaleItemInfoVO> saleList = null;
            for (SaleItemInfoVO saleInfoVO : saleItemInfoVOS) {
                // A null supplierNo is a valid HashMap key, so such lines form a group of their
                // own.
                if (tmpMap.containsKey(saleInfoVO.getSupplierNo())) {
                    tmpMap.get(saleInfoVO.getSupplierNo()).add(saleInfoVO);
                } else {
                    saleList = new LinkedList<>();
                    saleList.add(saleInfoVO);
                    tmpMap.put(saleInfoVO.getSupplierNo(), saleList);
                }
            }
            for (Map.Entry<Long, List<SaleItemInfoVO>> entry : tmpMap.entrySet()) {
                itemsInfoList.add(entry.getValue());
            }
        }
        return itemsInfoList;
    }

    /**
     * 根据订单ID 拆分
     */
    private List<List<SaleItemInfoVO>> splitByOrder(List<List<SaleItemInfoVO>> itemInfoList) {
        // Works like the supplier split but keyed on orderId, and runs only when the switch is
        // "1".
        List<List<SaleItemInfoVO>> itemsInfoList = new LinkedList<>();

        for (List<SaleItemInfoVO> saleItemInfoVOS : itemInfoList) {
            Map<Long, List<SaleItemInfoVO>> tmpMap = new HashMap<>(16);
            List<SaleItemInfoVO> saleList = null;
            for (SaleItemInfoVO saleInfoVO : saleItemInfoVOS) {
                if (tmpMap.containsKey(saleInfoVO.getOrderId())) {
                    tmpMap.get(saleInfoVO.getOrderId()).add(saleInfoVO);
                } else {
                    saleList = new LinkedList<>();
                    saleList.add(saleInfoVO);
                    tmpMap.put(saleInfoVO.getOrderId(), saleList);
                }
            }
            for (Map.Entry<Long, List<SaleItemInfoVO>> entry : tmpMap.entrySet()) {
                itemsInfoList.add(entry.getValue());
            }
        }
        return itemsInfoList;
    }


    /**
     * 根据发票类型拆分
     */
    private List<List<SaleItemInfoVO>> splitByInvoiceType(List<List<SaleItemInfoVO>> itemInfoList) {
        // Each group yields at most two groups: lines with a tax rate above zero first, then zero
        // or negative ones; an empty side is not added.
        List<List<SaleItemInfoVO>> itemsInfoList = new LinkedList<>();
        for (List<SaleItemInfoVO> itemList : itemInfoList) {
            List<SaleItemInfoVO> specialList = new LinkedList<>();
            List<SaleItemInfoVO> normalList = new LinkedList<>();
            for (SaleItemInfoVO saleInfoVO : itemList) {
                if (saleInfoVO.getTaxRate().compareTo(BigDecimal.ZERO) > 0) {
                    specialList.add(saleInfoVO);
                } else {
                    normalList.add(saleInfoVO);
                }
            }
            if (!specialList.isEmpty()) {
                itemsInfoList.add(specialList);
            }
            if (!normalList.isEmpty()) {
                itemsInfoList.add(normalList);
            }
        }
        return itemsInfoList;
    }

    /**
     * 根据采购单位拆分
     */
    private List<List<SaleItemInfoVO>> splitByPurchaseUnit(List<List<SaleItemInfoVO>> itemInfoList) {
        // Groups lines by purchaseProjectId within each input group, in the same way as the
        // supplier split.
        List<List<SaleItemInfoVO>> itemsInfoList = new LinkedList<>();
        List<SaleItemInfoVO> saleList = null;
        for (List<SaleItemInfoVO> saleItemInfoVOS : itemInfoList) {

            Map<Long, List<SaleItemInfoVO>> tmpMap = new HashMap<>(16);
            for (SaleItemInfoVO saleInfoVO : saleItemInfoVOS) {
                if (tmpMap.containsKey(saleInfoVO.getPurchaseProjectId())) {
                    tmpMap.get(saleInfoVO.getPurchaseProjectId()).add(saleInfoVO);
                } else {
                    saleList = new LinkedList<>();
                    saleList.add(saleInfoVO);
                    tmpMap.put(saleInfoVO.getPurchaseProjectId(), saleList);
                }
            }
            for (Map.Entry<Long, List<SaleItemInfoVO>> entry : tmpMap.entrySet()) {
                itemsInfoList.add(entry.getValue());
            }
        }
        return itemsInfoList;
    }

    /**
     * 根据是否有结算比例拆分
     */
    private List<List<SaleItemInfoVO>> splitBySettleRate(List<List<SaleItemInfoVO>> itemInfoList) {
        // Keys 0L and 1L are labels only: 0L collects lines with any settle rate and 1L lines
        // without one, so different rate values stay together.
        List<List<SaleItemInfoVO>> itemsInfoList = new LinkedList<>();
        for (List<SaleItemInfoVO> saleItemInfoVOS : itemInfoList) {
            Map<Long, List<SaleItemInfoVO>> settleRateMap = new HashMap<>(16);
            List<SaleItemInfoVO> saleList = null;
            for (SaleItemInfoVO saleInfoVO : saleItemInfoVOS) {
                if (null != saleInfoVO.getSettleRate()) {
                    if (settleRateMap.get(0L) != null) {
                        settleRateMap.get(0L).add(saleInfoVO);
                    } else {
                        saleList = new LinkedList<>();
                        saleList.add(saleInfoVO);
                        settleRateMap.put(0L, saleList);
                    }
                } else {
                    if (settleRateMap.get(1L) != null) {
                        settleRateMap.get(1L).add(saleInfoVO);
                    } else {
                        saleList = new LinkedList<>();
                        saleList.add(saleInfoVO);
                        settleRateMap.put(1L, saleList);
                    }
                }
            }
            for (Map.Entry<Long, List<SaleItemInfoVO>> entry : settleRateMap.entrySet()) {
                itemsInfoList.add(entry.getValue());
            }
        }
        return itemsInfoList;
    }

    /**
     * 根据结算税率拆分
     */
    private List<List<SaleItemInfoVO>> splitBySettleTaxRate(List<List<SaleItemInfoVO>> itemInfoList) {
        // Keys on the BigDecimal tax rate; HashMap uses equals, which also compares scale, so 0.13
        // and 0.130 end up in separate groups.
        List<List<SaleItemInfoVO>> itemsInfoList = new LinkedList<>();
        List<SaleItemInfoVO> saleList = null;
        for (List<SaleItemInfoVO> saleItemInfoVOS : itemInfoList) {
            Map<BigDecimal, List<SaleItemInfoVO>> settleRateMap = new HashMap<>(16);
            for (SaleItemInfoVO saleInfoVO : saleItemInfoVOS) {
                if (settleRateMap.containsKey(saleInfoVO.getTaxRate())) {
                    settleRateMap.get(saleInfoVO.getTaxRate()).add(saleInfoVO);
                } else {
                    saleList = new LinkedList<>();
                    saleList.add(saleInfoVO);
                    settleRateMap.put(saleInfoVO.getTaxRate(), saleList);
                }
            }
            // Output groups follow the map's iteration order, which need not match the order in
            // which the rates first appeared.
            for (Map.Entry<BigDecimal, List<SaleItemInfoVO>> entry : settleRateMap.entrySet()) {
                itemsInfoList.add(entry.getValue());
            }
        }
        return itemsInfoList;
    }


}
