/*
 * Receives a framework-agreement sales order pushed over HSF and stores it as one sales-order row
 * plus its item rows. add validates the order and the item list, then merges items that share an
 * item number. If the order id already exists, the push is refused when any stored item has left
 * the not-applied status; otherwise the stored items and order are deleted and then reinserted.
 * The new order gets supplier and organisation names looked up by number, fixed not-applied and
 * pending statuses, a mapped pay type and an inspection id drawn from a sequence, which every
 * inserted item also carries.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * @Description: 接收订单中心框架协议推送订单信息服务实现
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiPushSaleOrderInfoForFrameService.class)
public class BusiPushSaleOrderInfoForFrameServiceImpl implements BusiPushSaleOrderInfoForFrameService{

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
     * Supplies the inspection id; one value is drawn per call of add and shared by the order and
     * all of its items.
     */
    @Resource(name = "frameOrderIdSeq")
    private OrderSequence frameOrderIdSeqSeqService;

    @Override
    public PfscExtRspBaseBO add(BusiPushSaleOrderInfoReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("接收订单中心推送销售订单信息服务入参：" + reqBO);
        }
        if (reqBO == null){
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        BusiPushSaleOrderInfoOrderReqBO orderInfo = reqBO.getOrderInfo();
        if (orderInfo == null){
            throw new PfscExtBusinessException("0001", "入参销售订单信息【orderInfo】不能为空");
        }
        Long orderId = orderInfo.getOrderId();
        Long purchaseOrderId = orderInfo.getPurchaseOrderId();
        // Zero and negative ids are rejected as well as null, under the same message as a missing
        // value.
        if (orderId == null || orderId <= 0){
            throw new PfscExtBusinessException("0001", "入参销售订单编号【orderId】不能为空");
        }
        if (purchaseOrderId == null || purchaseOrderId <= 0){
            throw new PfscExtBusinessException("0001", "入参采购订单编号【purchaseOrderId】不能为空");
        }

        List<BusiPushSaleOrderInfoItemReqBO> itemList = reqBO.getItemList();
        if (itemList == null || itemList.isEmpty()){
            throw new PfscExtBusinessException("0001", "入参销售商品信息【itemList】不能为空");
        }

        // Keyed by item number; a later entry with the same number is folded into the first one
        // found, whose request object is changed in place. For example, item 7 with quantity 2 and
        // amount 20 plus item 7 with quantity 3 and amount 30 become one item with quantity 5 and
        // amount 50.
        Map<Long, BusiPushSaleOrderInfoItemReqBO> itemMap = new HashMap<>(itemList.size() + 1);
        for (BusiPushSaleOrderInfoItemReqBO itemInfo: itemList){
            if (!itemMap.containsKey(itemInfo.getItemNo())){
                itemMap.put(itemInfo.getItemNo(), itemInfo);
            }else{
                //同一个商品合并处理
                BusiPushSaleOrderInfoItemReqBO itemInMap = itemMap.get(itemInfo.getItemNo());
                itemInMap.setQuantity(itemInMap.getQuantity().add(itemInfo.getQuantity()));
                itemInMap.setAmount(itemInMap.getAmount().add(itemInfo.getAmount()));
            }
        }

        // From here the list holds one entry per item number, in the HashMap's iteration order
        // rather than the request's order.
        itemList = new ArrayList<>(itemMap.values());

        //订单查询
        SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
        saleOrderInfo.setOrderId(orderId);
        saleOrderInfo = saleOrderInfoMapper.getModelBy(saleOrderInfo);

        //查询是否存在商品已提交
        SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
        saleItemInfoVO.setOrderId(orderId);
        List<String> itemStatusNotIn = new ArrayList<>();
        //除未申请
        itemStatusNotIn.add(OrderStatus.NO_APPLY.getCode());
        saleItemInfoVO.setItemStatusNotIn(itemStatusNotIn);
        // Counts stored items of this order whose status is anything other than not-applied; the
        // count only matters when the order already exists.
        int count = saleItemInfoMapper.selectCount(saleItemInfoVO);
        if (saleOrderInfo != null){
            // A resent order may replace the stored one only while every stored item is still not
            // applied for; otherwise the push is refused with code 18000.
            if (count > 0){
                logger.error("交易失败：订单[订单号="+orderId+"]重复推送，且原推送验收单有商品已提交开票申请。");
                throw new PfscExtBusinessException("18000", "交易失败：订单[订单单号="+orderId+"]重复推送，且原推送验收单有商品已提交开票申请。");
            }

            //删除销售商品信息
            SaleItemInfo saleItemInfo = new SaleItemInfo();
            saleItemInfo.setOrderId(orderId);
            // Items are removed before the order, and both before the new rows are written, so a
            // resend replaces the earlier rows rather than adding to them.
            saleItemInfoMapper.deleteBy(saleItemInfo);

            //删除销售订单
            saleOrderInfo = new SaleOrderInfo();
            saleOrderInfo.setOrderId(orderId);
            saleOrderInfoMapper.deleteBy(saleOrderInfo);
        }
        String source = orderInfo.getSource();
        //重新添加
        saleOrderInfo = new SaleOrderInfo();
        // Properties are copied by matching name, so busiMode, whose target is named busiModel,
        // has to be set on the next line by hand.
        BeanUtils.copyProperties(orderInfo, saleOrderInfo);
        saleOrderInfo.setBusiModel(orderInfo.getBusiMode());
        //供应商名称
        String supplierName = organizationInfoService.querySupplierName(saleOrderInfo.getSupplierNo());
        saleOrderInfo.setSupplierName(supplierName);
        //采购单位
        String orgName = organizationInfoService.queryOrgName(saleOrderInfo.getPurchaseNo());
        saleOrderInfo.setPurchaseName(orgName);
        //运营单位名称
        orgName = organizationInfoService.queryOrgName(saleOrderInfo.getOperUnitNo());
        saleOrderInfo.setOperUnitName(orgName);

        //订单状态与支付状态
        saleOrderInfo.setApplyNo(null);
        saleOrderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
        saleOrderInfo.setPayStatus(SaleOrderPayStatus.PENDING.getCode());

        // The branch company is looked up from the purchase project id only for the two
        // consult-price sources; for other sources it keeps whatever the copy set.
        if(OrderSource.CONSULT_PRICE_FRAME.getCode().equals(source) || OrderSource.CONSULT_PRICE.getCode().equals(source)){
            //查询归属分公司
            Long branchCompany = organizationInfoService.queryBranchCompanyByAccountId(saleOrderInfo.getPurchaseProjectId());
            saleOrderInfo.setBranchCompany(branchCompany);
        }
        //转换支付方式，未传入支付方式时报错
        if (null != saleOrderInfo.getPayType()) {
            // Codes 0, 1 and 2 map to bank receipt, bill agreement and bill receipt; any other
            // non-null code is stored unchanged, and a null code ends the call with 18000.
            switch(saleOrderInfo.getPayType()) {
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
        }else{
            throw new PfscExtBusinessException("18000","支付方式不能为空【payType】");
        }
        saleOrderInfo.setIsPayFlag("0");
        List<SaleItemInfo> saleItemInfoList = new ArrayList<>();
        Long inspectionID = 0L;
        // Any failure drawing the id or inserting the order is logged and rethrown as a 18000
        // business exception without the cause attached.
        try {
            //插入销售订单，验收单ID取自序列
            inspectionID = frameOrderIdSeqSeqService.nextId();
            saleOrderInfo.setInspectionId(inspectionID);
            saleOrderInfoMapper.insert(saleOrderInfo);
        }catch (Exception e){
            logger.error("销售订单添加失败:" + e.toString());
            throw new PfscExtBusinessException("18000", "销售订单添加失败");
        }

        for (BusiPushSaleOrderInfoItemReqBO itemInfo: itemList) {
            SaleItemInfo saleItemInfo = new SaleItemInfo();
            BeanUtils.copyProperties(itemInfo, saleItemInfo);
            //设置订单编号
            saleItemInfo.setOrderId(orderId);
            saleItemInfo.setSaleOrderCode(saleOrderInfo.getSaleOrderCode());
            saleItemInfo.setInspectionId(inspectionID);
            //设置采购订单编号
            saleItemInfo.setPurchaseOrderId(purchaseOrderId);
            //设置申请单编号、商品状态
            saleItemInfo.setApplyNo(null);
            saleItemInfo.setItemStatus(OrderStatus.NO_APPLY.getCode());
            //设置单位名称
            if (!StringUtils.hasText(saleItemInfo.getUnitName())){
                saleItemInfo.setUnitName("个");
            }
            //SkuName超过100个字符时截断
            if (StringUtils.hasText(saleItemInfo.getSkuName()) && saleItemInfo.getSkuName().length() > 100) {
                saleItemInfo.setSkuName(saleItemInfo.getSkuName().substring(0, 100));
            }

            // Items with a zero or negative amount are dropped after their common fields are set
            // and never reach the insert list.
            if (saleItemInfo.getAmount().compareTo(BigDecimal.ZERO) <= 0){
                //金额小于等于0，不处理
                continue;
            }
            // Without a tax rate, the default rate is stored and the amounts below use it.
            if (null == saleItemInfo.getTaxRate()) {
                saleItemInfo.setTaxRate(enumsService.queryDefaultTaxRate());
            }
            {
                // Amounts are treated as tax-inclusive: tax is amount / (1 + rate) rounded half-up
                // to 5 places, times rate, rounded half-up to 2 places, and the untaxed amount is
                // the remainder. For example, amount 113 at rate 0.13 gives 113 / 1.13 =
                // 100.00000, tax 13.00 and untaxed 100.00. The rate enters BigDecimal through its
                // string form.
                BigDecimal taxAmt = saleItemInfo.getAmount().divide(BigDecimal.ONE.add(new BigDecimal(saleItemInfo.getTaxRate().toString())), 5, 4).multiply(new BigDecimal(saleItemInfo.getTaxRate().toString())).setScale(2, 4);
                saleItemInfo.setUntaxAmt(saleItemInfo.getAmount().subtract(taxAmt));
                logger.error("taxAmt" + taxAmt + "UntaxAmt " + saleItemInfo.getUntaxAmt());
                saleItemInfo.setTaxAmt(taxAmt);
                logger.error("getAmount" + saleItemInfo.getAmount() + "taxAmt" + taxAmt);
            }
            // The tax category code is parsed from the request item; a non-numeric value is only
            // logged, and the code keeps whatever the copy set.
            if (StringUtils.hasText(itemInfo.getTaxId())) {
                try {
                    saleItemInfo.setTaxCatCode(Long.parseLong(itemInfo.getTaxId()));
                } catch (Exception e) {
                    logger.error("获取税收分类编码失败,税收分类编码为:" + itemInfo.getTaxId());
                }
            }

            //扣率为0时置空
            if (null != saleItemInfo.getSettleRate() && saleItemInfo.getSettleRate().intValue() == 0){
                saleItemInfo.setSettleRate(null);
            }

            //加入待插入商品列表
            saleItemInfoList.add(saleItemInfo);
        }

        // If every item was dropped for a non-positive amount, the call fails with 18000 instead
        // of writing items.
        if (saleItemInfoList.isEmpty()){
            logger.error("订单[订单号=" + orderId + "]没有有效的商品明细。");
            throw new PfscExtBusinessException("18000", "订单[订单号=" + orderId + "]没有有效的商品明细。");
        }

        // All remaining items are written in a single batch insert.
        saleItemInfoMapper.insertBatch(saleItemInfoList);

        PfscExtRspBaseBO rspBo = new PfscExtRspBaseBO();
        // 0000 is the success code returned to the caller.
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        return rspBo;
    }

}
