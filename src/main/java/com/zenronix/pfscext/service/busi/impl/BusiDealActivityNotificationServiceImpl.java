/*
 * Submits upstream invoicing applications for one activity and one supplier after checking that
 * their orders are reconciled. Validation comes first, then a count of unreconciled orders that
 * can stop the request, then a query for reconciled orders in the date range. Orders with source
 * "2" are grouped by supplier number, and all other orders are grouped by purchase number. Each
 * group then becomes one call to applyCreateNotification carrying that group's order codes. The
 * shared response object returns "0000" when every group succeeds, and "18000" with the downstream
 * description at the first group that fails.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiApplyCreateNotificationService;
import com.zenronix.pfscext.api.busi.BusiDealActivityNotificationService;
import com.zenronix.pfscext.api.busi.bo.BusiDealActivityNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiDealActivityNotificationRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 活动上游开票业务层处理 实现类
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiDealActivityNotificationService")
public class BusiDealActivityNotificationServiceImpl implements BusiDealActivityNotificationService {

    /**
     * Runs both order queries: the reconciliation count and the list of reconciled orders.
     */
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    /**
     * Creates one merged invoicing notification per order group.
     */
    @Autowired
    private BusiApplyCreateNotificationService busiApplyCreateNotificationService;

    @Override
    @PostMapping("dealActivityNotification")
    public BusiDealActivityNotificationRspBO dealActivityNotification(@RequestBody BusiDealActivityNotificationReqBO reqBO) {
        // Each failed required-field check throws with code "0001" before any database access. The
        // two date strings are only checked for emptiness here, and are parsed later.
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参对象不能为空");
        }
        if (reqBO.getActivityId() == null) {
            throw new PfscExtBusinessException("0001", "入参活动ID不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getOrderDateBeg())) {
            throw new PfscExtBusinessException("0001", "入参订单开始时间不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getOrderDateEnd())) {
            throw new PfscExtBusinessException("0001", "入参订单结束时间不能为空");
        }
        if (reqBO.getSupplierId() == null) {
            throw new PfscExtBusinessException("0001", "入参供应商ID不能为空");
        }

        // Single response object that every return path fills and returns.
        BusiDealActivityNotificationRspBO rspBO = new BusiDealActivityNotificationRspBO();
        //判断未提交的订单是否全部对账，如不是，则提示前端请先对账
        SaleOrderInfo orderInfo = new SaleOrderInfo();
        // The activity and the single-element supplier list form the filter for the reconciliation
        // count.
        orderInfo.setActivityId(reqBO.getActivityId());
        // The same one-element list is reused at the later order-list query, so both queries cover
        // exactly the requested supplier.
        List<Long> supplierIds = new ArrayList<>();
        supplierIds.add(reqBO.getSupplierId());
        orderInfo.setSupplierIds(supplierIds);
        // Any positive count ends the request with "18000", and no notification is created.
        int count = saleOrderInfoMapper.getCheckByReconciliation(orderInfo);
        if (count > 0) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("该活动对应的订单未全部对账，请先对象对账操作");
            return rspBO;
        }

        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        // Both bounds are converted by DateUtil.strToDateLong. A string it cannot parse is not
        // checked here.
        saleOrderInfoVO.setOrderDateStart(DateUtil.strToDateLong(reqBO.getOrderDateBeg()));
        saleOrderInfoVO.setOrderDateEnd(DateUtil.strToDateLong(reqBO.getOrderDateEnd()));
        saleOrderInfoVO.setActivityId(reqBO.getActivityId());
        //仅上游对账的订单
        saleOrderInfoVO.setReconciliationStatus("1");
        saleOrderInfoVO.setSupplierIds(supplierIds);
        // Only orders with reconciliation status "1" in the activity, date range and supplier are
        // returned.
        List<SaleOrderInfo> saleOrderInfos= saleOrderInfoMapper.getListPageJoinActivityNoNollOnlyPrivate(saleOrderInfoVO);
        // An empty result still reports the success code "0000", with a message saying there is
        // nothing to submit.
        if (CollectionUtils.isEmpty(saleOrderInfos)) {
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("该活动下上游没有未提交开票的订单");
            return rspBO;
        }
        //合单处理
        Long openUnitNo = saleOrderInfos.get(0).getOperUnitNo();
        // map holds one request per supplier number for source "2" orders, and purMap holds the
        // order list per purchase number for all other sources. openUnitNo above comes from the
        // first order overall and is later applied to every source "2" group.
        Map<Long, QueryPayPurchaseOrderInfoReqBO> map = new HashMap<>();
        Map<Long,List<SaleOrderInfo>> purMap = new HashMap<>();
        for(SaleOrderInfo saleOrderInfo : saleOrderInfos){
            // Example: source "2" orders with supplier numbers 10, 10 and 20 give two map entries.
            // The entry for 10 holds two child requests and the entry for 20 holds one.
            if("2".equals(saleOrderInfo.getSource())){
                QueryPayPurchaseOrderInfoReqBO reqBO1 = new QueryPayPurchaseOrderInfoReqBO();
                QueryPayPurchaseOrderInfoReqBO reqBO2 = new QueryPayPurchaseOrderInfoReqBO();
                // reqBO2 is filled by matching property names from the request. It is only stored
                // when this supplier number is seen for the first time.
                BeanUtils.copyProperties(reqBO,reqBO2);
                reqBO1.setOrderId(saleOrderInfo.getOrderId());
                reqBO1.setInspectionId(saleOrderInfo.getInspectionId());
                reqBO1.setOrderDate(saleOrderInfo.getOrderDate());
                reqBO1.setOrderAmt(saleOrderInfo.getOrderAmt());
                reqBO1.setPurchaseOrderCode(saleOrderInfo.getSaleOrderCode());
                reqBO1.setExtOrderId(saleOrderInfo.getExtOrderId());
                reqBO1.setJdOrgId(saleOrderInfo.getJdOrgId());
                // Later orders for an already seen supplier add only their per-order child
                // request.
                if(map.get(saleOrderInfo.getSupplierNo())!=null){
                    map.get(saleOrderInfo.getSupplierNo()).getQueryPayPurchaseOrderInfoReqBOs().add(reqBO1);
                }
                else{
                    List<QueryPayPurchaseOrderInfoReqBO> reqBOs = new ArrayList<>();
                    reqBOs.add(reqBO1);
                    reqBO2.setSupplierName(saleOrderInfo.getSupplierName());
                    reqBO2.setQueryPayPurchaseOrderInfoReqBOs(reqBOs);
                    map.put(saleOrderInfo.getSupplierNo(),reqBO2);
                }
            }
            else{
                // Orders whose source is null or anything other than "2" land here. HashMap
                // accepts a null purchase number, so all such orders share one group.
                if(purMap.get(saleOrderInfo.getPurchaseNo()) !=null){
                    purMap.get(saleOrderInfo.getPurchaseNo()).add(saleOrderInfo);
                }
                else{
                    List<SaleOrderInfo> saleOrderInfoList = new ArrayList<>();
                    saleOrderInfoList.add(saleOrderInfo);
                    purMap.put(saleOrderInfo.getPurchaseNo(),saleOrderInfoList);
                }
            }
        }
        //采购类订单的处理
        if(map.size()>0){
            // HashMap iteration order is unspecified, so the order in which supplier groups are
            // submitted is not fixed.
            for(Map.Entry<Long, QueryPayPurchaseOrderInfoReqBO> entry : map.entrySet()){
                //订单开票申请总表创建申请合并单
                Long supplierId = entry.getKey();
                QueryPayPurchaseOrderInfoReqBO orderInfos = entry.getValue();
                List<String> codes = new ArrayList<>();
                for(QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO : orderInfos.getQueryPayPurchaseOrderInfoReqBOs()){
                    // The child's purchase order code holds the order's saleOrderCode, which was
                    // copied at the grouping step.
                    codes.add(queryPayPurchaseOrderInfoReqBO.getPurchaseOrderCode()); //订单编号
                }
                BusiNotificationReqBO busiNotificationReqBO = new BusiNotificationReqBO();
                // Request fields are copied first so that the explicit setters below override
                // them.
                BeanUtils.copyProperties(reqBO,busiNotificationReqBO);
                busiNotificationReqBO.setOrderCodes(codes);
                busiNotificationReqBO.setOperUnitNo(openUnitNo);
                busiNotificationReqBO.setSupplierNo(supplierId);
                busiNotificationReqBO.setSource("2"); //采购
                // The user id is cleared for purchase groups. Contract groups below keep whatever
                // user id was copied from the request.
                busiNotificationReqBO.setUserId(null);
                busiNotificationReqBO.setBusiModel(BusiModel.TRADE_MODEL.getCode());
                busiNotificationReqBO.setName("活动订单上游手动开票");
                BusiNotificationRspBO busiNotificationRspBO = busiApplyCreateNotificationService.applyCreateNotification(busiNotificationReqBO);
                // A failure returns at once with "18000", and the remaining groups, including
                // every contract group, are not submitted.
                if(!"0000".equals(busiNotificationRspBO.getRespCode())){
                    rspBO.setRespCode("18000");
                    rspBO.setRespDesc(busiNotificationRspBO.getRespDesc());
                    return rspBO;
                }
            }

        }

        //合同类订单处理
        if(purMap.size()>0){
            // One notification is created per purchase-number group.
            for(Map.Entry<Long,List<SaleOrderInfo>>entry :purMap.entrySet()){
                //订单开票申请总表创建申请合并单
                List<SaleOrderInfo> orderInfos = entry.getValue();
                if(orderInfos.size()>0){
                    List<String> codes = new ArrayList<>();
                    for(SaleOrderInfo SaleOrderInfo1 : orderInfos){
                        codes.add(SaleOrderInfo1.getSaleOrderCode()); //订单编号
                    }
                    BusiNotificationReqBO busiNotificationReqBO = new BusiNotificationReqBO();
                    BeanUtils.copyProperties(reqBO,busiNotificationReqBO);
                    busiNotificationReqBO.setOrderCodes(codes);
                    // The operating unit and supplier number come from the group's first order,
                    // not from openUnitNo.
                    busiNotificationReqBO.setOperUnitNo(orderInfos.get(0).getOperUnitNo());
                    busiNotificationReqBO.setSupplierNo(orderInfos.get(0).getSupplierNo());
                    busiNotificationReqBO.setBusiModel(BusiModel.TRADE_MODEL.getCode());
                    busiNotificationReqBO.setSource("1"); //合同
                    busiNotificationReqBO.setName("活动订单上游手动开票");

                    BusiNotificationRspBO busiNotificationRspBO = busiApplyCreateNotificationService.applyCreateNotification(busiNotificationReqBO);
                    if(!"0000".equals(busiNotificationRspBO.getRespCode())){
                        rspBO.setRespCode("18000");
                        rspBO.setRespDesc(busiNotificationRspBO.getRespDesc());
                        return rspBO;
                    }
                }
            }
        }
        // Reached only after every group call has returned "0000", or when there were no groups to
        // submit.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("活动上游开票提交成功");
        return rspBO;
    }
}
