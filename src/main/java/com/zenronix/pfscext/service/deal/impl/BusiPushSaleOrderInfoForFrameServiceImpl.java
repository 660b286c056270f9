/*
 * Receives a pushed sale order with its item lines, validates it, and stores it as one sale order
 * row plus a batch of sale item rows. Item lines that share an itemNo are merged first. An order
 * already stored is replaced only while none of its items has left the not-applied status. The
 * order gets supplier, purchaser and operating-unit names, a normalized pay type and an inspection
 * id from a sequence, and every stored item shares that id. Each item line has its tax split out
 * of its tax-inclusive amount, and lines with a non-positive amount are dropped.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoItemReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoReqBO;
import com.zenronix.pfscext.api.deal.BusiPushSaleOrderInfoForFrameService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.SaleOrderPayStatus;
import com.zenronix.pfscext.enums.SaleOrderPayType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiPushSaleOrderInfoForFrameService.class)
public class BusiPushSaleOrderInfoForFrameServiceImpl implements BusiPushSaleOrderInfoForFrameService {

    private static final Logger logger = LoggerFactory.getLogger(BusiPushSaleOrderInfoForFrameServiceImpl.class);

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private EnumsService enumsService;

    /**
     * Issues the inspection id shared by the new order and all of its items; it comes from the
     * bean named frameOrderIdSeq.
     */
    @Resource(name = "frameOrderIdSeq")
    private OrderSequence frameOrderIdSeqSeqService;

    @Override
    public PfscExtRspBaseBO add(BusiPushSaleOrderInfoReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("接收订单中心推送销售订单信息服务入参："+reqBO);
        }

        // 数据校验
        if(reqBO == null){
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }

        BusiPushSaleOrderInfoOrderReqBO orderInfo = reqBO.getOrderInfo();
        if (orderInfo == null) {
            throw new PfscExtBusinessException("0001", "入参销售订单信息【orderInfo】不能为空");
        }

        Long orderId = orderInfo.getOrderId();
        // Zero and negative ids are rejected along with null.
        if(orderId == null ||orderId <=0){
            throw new PfscExtBusinessException("0001", "入参销售订单编号【orderId】不能为空");
        }
        Long purchaseOrderId= orderInfo.getPurchaseOrderId();
        if(purchaseOrderId == null||purchaseOrderId <=0){
            throw new PfscExtBusinessException("0001", "入参采购订单编号【purchaseOrderId】不能为空");
        }

        List<BusiPushSaleOrderInfoItemReqBO> itemList = reqBO.getItemList();
        if(itemList == null || itemList.isEmpty()){
            throw new PfscExtBusinessException("0001", "入参销售商品信息【itemList】不能为空");
        }

        /**
         * 商品明细列表中itemNo相同的，需要合并数量、金额
         */
        Map<Long,BusiPushSaleOrderInfoItemReqBO> itemMap = new HashMap<>(itemList.size()+1);
        // Merging keeps the first line seen for an itemNo and adds later quantities and amounts
        // into it, which changes that request object. Example: two lines with itemNo 7 and amounts
        // 30 and 20 leave one line of amount 50, while amounts 10 and -10 merge to 0 and that line
        // is dropped later.
        for(BusiPushSaleOrderInfoItemReqBO itemInfo : itemList){
            if(!itemMap.containsKey(itemInfo.getItemNo())){
                itemMap.put(itemInfo.getItemNo(),itemInfo);
            }else{
                BusiPushSaleOrderInfoItemReqBO itemInMap = itemMap.get(itemInfo.getItemNo());
                itemInMap.setQuantity(itemInMap.getQuantity().add(itemInfo.getQuantity()));
                itemInMap.setAmount(itemInMap.getAmount().add(itemInfo.getAmount()));
            }
        }

        // HashMap values have no defined order, so the stored items need not follow the pushed
        // order.
        itemList = new ArrayList<>(itemMap.values());

        //2、判断是否有重复推送 根据销售订单编号查询销售订单信息
        SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
        saleOrderInfo.setOrderId(orderId);
        // The lookup result replaces the probe object; null is treated as an order that has not
        // been stored before.
        saleOrderInfo = saleOrderInfoMapper.getModelBy(saleOrderInfo);
        SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
        saleItemInfoVO.setOrderId(orderId);
        List<String> itemStatusNotIn = new ArrayList<>();
        itemStatusNotIn.add(OrderStatus.NO_APPLY.getCode());
        saleItemInfoVO.setItemStatusNotIn(itemStatusNotIn);
        // Counts this order's stored items whose status is anything other than not-applied.
        int count = saleItemInfoMapper.selectCount(saleItemInfoVO);

        // A repeat push with a count of 0 deletes the old items and then the old order before the
        // fresh insert below. Any count above 0 aborts with code 18000 and leaves the stored data
        // untouched.
        if(saleOrderInfo != null){
            // 当单据已推送并且有商品已提交开票申请时，不允许重复推送
            if(count >0){
                logger.error("交易失败：订单[订单号="+orderId+"]重复推送，且原推送验收单有商品已提交开票申请。");
                throw new PfscExtBusinessException("18000","交易失败：订单[订单单号="+orderId+"]重复推送，且原推送验收单有商品已提交开票申请。");
            }else{
                SaleItemInfo saleItemInfo = new SaleItemInfo();
                saleItemInfo.setOrderId(orderId);
                saleItemInfoMapper.deleteBy(saleItemInfo);
                saleOrderInfo = new SaleOrderInfo();
                saleOrderInfo.setOrderId(orderId);
                saleOrderInfoMapper.deleteBy(saleOrderInfo);
            }
        }


        //订单来源
        String source = orderInfo.getSource();

        saleOrderInfo = new SaleOrderInfo();
        // Copies same-named fields from the pushed order; busiMode is named differently and is set
        // by hand on the next line.
        BeanUtils.copyProperties(orderInfo,saleOrderInfo);

        saleOrderInfo.setBusiModel(orderInfo.getBusiMode());

        // 供应商名称获取
        String supplierName = organizationInfoService.querySupplierName(saleOrderInfo.getSupplierNo());
        // The three names are resolved from the copied supplier, purchaser and operating-unit
        // numbers, not taken from the request.
        saleOrderInfo.setSupplierName(supplierName);
        //采购商名称定义
        String orgName = organizationInfoService.queryOrgName(saleOrderInfo.getPurchaseNo());
        saleOrderInfo.setPurchaseName(orgName);
        //经营单位名称定义
        orgName = organizationInfoService.queryOrgName(saleOrderInfo.getOperUnitNo());
        saleOrderInfo.setOperUnitName(orgName);



        // 申请单号
        saleOrderInfo.setApplyNo(null);
        // 订单状态 未申请
        saleOrderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
        // 支付状态 未支付
        saleOrderInfo.setPayStatus(SaleOrderPayStatus.PENDING.getCode());

        //销售订单推送：判断订单来源，若是询价或询价框架，则设置二级单位
        if (OrderSource.CONSULT_PRICE_FRAME.getCode().equals(source) || OrderSource.CONSULT_PRICE.getCode().equals(source)) {
            //根据计划项目id查询二级单位
            Long branchCompany = organizationInfoService.queryBranchCompanyByAccountId(saleOrderInfo.getPurchaseProjectId());
            // Only orders whose source is consult-price or consult-price-frame get a branch
            // company, which is looked up from the purchase project id.
            saleOrderInfo.setBranchCompany(branchCompany);
        }

        if(null == saleOrderInfo.getPayType()){
            throw new PfscExtBusinessException("18000","支付方式不能为空【payType】");
        }else {
            // Incoming codes 0, 1 and 2 are replaced by the bank-receive, bill-agreement and
            // bill-receive enum codes; any other non-null value is stored as sent.
            switch (saleOrderInfo.getPayType()){
                case "0":
                    saleOrderInfo.setPayType(SaleOrderPayType.BANK_RECEIVE.getCode());
                    break;
                case "1":
                    saleOrderInfo.setPayType(SaleOrderPayType.BILL_AGREEMENT.getCode());
                    break;
                case "2":
                    saleOrderInfo.setPayType(SaleOrderPayType.BILL_RECEIVE.getCode());
                    break;
                default:
                    break;

            }
        }

        // 是否挂预付款 否
        saleOrderInfo.setIsPayFlag("0");

        // 验收单id
        Long inspectionID = 0L;
        // 创建日期 系统当前日期
        saleOrderInfo.setCreateTime(new Date());

        try {
            // The id is drawn before the insert, so a failed insert leaves that sequence value
            // unused. Any exception in either step becomes code 18000, and the cause is only
            // logged.
            inspectionID = frameOrderIdSeqSeqService.nextId();
            saleOrderInfo.setInspectionId(inspectionID);
            //插入销售订单信息
            saleOrderInfoMapper.insert(saleOrderInfo);
        }catch (Exception e){
            logger.error("销售订单添加失败:"+e.toString());
            throw new PfscExtBusinessException("18000", "销售订单添加失败");
        }

        //销售订单明细
        List<SaleItemInfo> saleItemInfoList = new ArrayList<>();

        // Each merged line becomes a SaleItemInfo with status not-applied, tied to this order by
        // orderId, sale order code, inspection id and purchase order id.
        for (BusiPushSaleOrderInfoItemReqBO itemInfo : itemList) {
            SaleItemInfo saleItemInfo = new SaleItemInfo();
            BeanUtils.copyProperties(itemInfo, saleItemInfo);
            saleItemInfo.setOrderId(orderId);
            saleItemInfo.setSaleOrderCode(saleOrderInfo.getSaleOrderCode());
            saleItemInfo.setInspectionId(inspectionID);
            saleItemInfo.setPurchaseOrderId(purchaseOrderId);

            // 申请单号
            saleItemInfo.setApplyNo(null);
            // 未申请
            saleItemInfo.setItemStatus(OrderStatus.NO_APPLY.getCode());
            // 计量单位
            if (!StringUtils.hasText(saleItemInfo.getUnitName())) {
                // A missing or blank unit name is replaced by a fixed default unit name.
                saleItemInfo.setUnitName("个");
            }
            //商品名称
            if (StringUtils.hasText(saleItemInfo.getSkuName()) && saleItemInfo.getSkuName().length() > 100) {
                // Names longer than 100 characters are cut to their first 100; shorter ones pass
                // unchanged.
                saleItemInfo.setSkuName(saleItemInfo.getSkuName().substring(0, 100));
            }


            //发生额应大于0，小于等于0的行舍去
            if (saleItemInfo.getAmount().compareTo(BigDecimal.ZERO) <= 0) {
                // A skipped line is never stored, even though its fields were already filled
                // above.
                continue;
            }

            // Without a rate, the default rate is set first. Tax is then taken out of the
            // tax-inclusive amount.
            // Example: amount 113 and rate 0.13 give 113/1.13 = 100.00000, times 0.13 = 13.00 tax,
            // leaving 100.00 untaxed.
            if (null == saleItemInfo.getTaxRate()) {
                //税率为空，设置默认税率
                saleItemInfo.setTaxRate(enumsService.queryDefaultTaxRate());
            }
            {
                //计算税额和不含税金额
                BigDecimal taxAmt = saleItemInfo.getAmount().divide(BigDecimal.ONE.add(new BigDecimal(saleItemInfo.getTaxRate().toString())), 5, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(saleItemInfo.getTaxRate().toString())).setScale(2, BigDecimal.ROUND_HALF_UP);
                // The untaxed amount is the amount minus the rounded tax, so untaxed plus tax
                // always equals the original amount exactly.
                saleItemInfo.setUntaxAmt(saleItemInfo.getAmount().subtract(taxAmt));
                // This line and the one after it log at error level for every stored item.
                logger.error("taxAmt"+taxAmt+"UntaxAmt "+saleItemInfo.getUntaxAmt());


                saleItemInfo.setTaxAmt(taxAmt);
                logger.error("getAmount"+saleItemInfo.getAmount()+"taxAmt"+taxAmt);

            }

            // 税收分类编码
            if (StringUtils.hasText(itemInfo.getTaxId())) {
                try {
                    // A tax id that is not a valid long is logged and leaves taxCatCode unchanged
                    // by this step, without failing the push.
                    saleItemInfo.setTaxCatCode(Long.parseLong(itemInfo.getTaxId()));
                }catch (Exception e){
                    logger.error("获取税收分类编码失败,税收分类编码为:"+itemInfo.getTaxId());
                }

            }
            // A settle rate of zero is stored as null.
            if(null != saleItemInfo.getSettleRate() && saleItemInfo.getSettleRate().compareTo(BigDecimal.ZERO) == 0){
                saleItemInfo.setSettleRate(null);
            }
            saleItemInfoList.add(saleItemInfo);
        }


        // Reached when every merged line had a non-positive amount; by this point the order row is
        // already inserted.
        if (saleItemInfoList.isEmpty()) {
            logger.error("订单[订单号="+orderId+"]没有有效的商品明细。");
            throw new PfscExtBusinessException("18000","订单[订单号="+orderId+"]没有有效的商品明细。");
        }
        // All remaining items are written in one batch call after the order row.
        saleItemInfoMapper.insertBatch(saleItemInfoList);

        PfscExtRspBaseBO rspBo = new PfscExtRspBaseBO();
        // Success is reported as code 0000.
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        return rspBo;
    }
}
