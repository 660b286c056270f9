/*
 * Turns a caller's selection of pay item rows, identified by seq, into invoice notifications and
 * returns the new notification numbers. makeNotify first validates the request. It then checks
 * that the selected rows are still unapplied and that they cover every unapplied row under the
 * same inspections. The source of the first row's order decides how rows are grouped:
 * consult-price sources group by supplier through getGroupBySupplierNo, and all others group by
 * order through getGroupByOrderId. Each group yields one notification, built from the request's
 * invoice and mailing data plus that group's order. Rows and orders are marked applied before the
 * notifications are batch-inserted.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiNotificationDlzqService;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationDlzqRspBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfoExt;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.InvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.SequenceNoService;
import com.zenronix.pfscext.service.atom.SmsService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * Registered as an HSF provider for BusiNotificationDlzqService, so remote callers reach
 * makeNotify through that interface, group and version.
 */
@HSFProvider(serviceInterface = BusiNotificationDlzqService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiNotificationDlzqServiceImpl implements BusiNotificationDlzqService {

	private static final Logger logger = LoggerFactory.getLogger(BusiNotificationDlzqServiceImpl.class);

    @Autowired
    private SequenceNoService notificationSeqNoService;

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * Supplies one new number of type INVOICE_NOTIFYCATION for each notification group.
     */
    @Autowired
    private BillSNService billSNService;

    @Autowired
    private SmsService smsService;

    @Autowired
    private EnumsService enumsService;

    @Override
	public BusiNotificationDlzqRspBO makeNotify(BusiNotificationDlzqReqBO reqBO) {
        // The guard skips building the concatenated debug string when debug logging is off.
        if(logger.isDebugEnabled()){
            logger.debug("电力专区-开票通知业务服务入参：" + reqBO.toString());
		}
        /* 对入参进行校验 */
        if (null==reqBO.getInvoiceInfo() || !StringUtils.hasText(reqBO.getInvoiceInfo().getInvoiceTitle())) {
            throw new PfscExtBusinessException("0001", "发票信息不正确");
        }
        if (null==reqBO.getMailAddrInfo() || !StringUtils.hasText(reqBO.getMailAddrInfo().getName())) {
            throw new PfscExtBusinessException("0001", "邮寄信息不正确");
        }
        if (null==reqBO.getCompanyId()) {
            throw new PfscExtBusinessException("0001", "开票通知业务服务-Session专业公司机构ID[companyId]不能为空");
        }
        List<Long> seqNos = reqBO.getSeqNos();
		if (seqNos==null || seqNos.isEmpty()) {
            throw new PfscExtBusinessException("0001", "请选择商品明细");
		}
        // 校验商品明细状态
        PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
        payItemInfoVO.setSeqList(seqNos);
        payItemInfoVO.setItemStatus(OrderStatus.NO_APPLY.getCode());
        List<PayItemInfo> payItemList = payItemInfoMapper.selectBy(payItemInfoVO);
        // Only rows with one of the given seqs and the not-applied status are fetched. A seq that
        // no longer matches such a row makes the sizes differ. For example, 3 seqs with 1 already
        // applied returns 2 rows, and the request is rejected.
        if (payItemList.size()!=seqNos.size()) {
            throw new PfscExtBusinessException("18001", "状态已变化，请刷新页面后重试");
        }

        // 根据首个商品明细的验收单获取订单来源
        PayPurchaseOrderInfo order = new PayPurchaseOrderInfo();
        // The list cannot be empty here, because its size equals the non-empty seqNos. The source
        // of the first row's order decides the grouping for the whole request.
        order.setInspectionId(payItemList.get(0).getInspectionId());
        order = payPurchaseOrderInfoMapper.getModelBy(order);
        String source = order.getSource();

        // 所涉验收单下未开票的商品明细必须全部选中
        Set<Long> inspectionIds = new HashSet<>();
        for (PayItemInfo payItemInfo : payItemList) {
            inspectionIds.add(payItemInfo.getInspectionId());
        }
        payItemInfoVO = new PayItemInfoVO();
        payItemInfoVO.setInspectionIds(new ArrayList<>(inspectionIds));
        payItemInfoVO.setItemStatus(OrderStatus.NO_APPLY.getCode());
        // Counts every not-applied row under the involved inspections, whether selected or not. If
        // inspection 5 has 3 such rows and only 2 were selected, then total is 3, the selection is
        // 2, and the request fails with 18000.
        int total = payItemInfoMapper.selectCount(payItemInfoVO);
        if (payItemList.size()<total) {
            throw new PfscExtBusinessException("18000", "订单的商品明细必须全选");
        }
        /* 处理需要开票的商品明细 */
        // 按订单或供应商进行分组
        List<String> notificationNos = new LinkedList<>();


        List<List<PayItemInfo>> groupList =null;
        // Both consult-price sources group rows by supplier number. Every other source groups them
        // by order id.
        if(OrderSource.CONSULT_PRICE.getCode().equals(source) || OrderSource.CONSULT_PRICE_FRAME.getCode().equals(source)){
            groupList =  getGroupBySupplierNo(payItemList,new ArrayList<>(inspectionIds));
        }else {
            groupList =  getGroupByOrderId(payItemList);
        }

		// The supplier grouping can return no groups when no fetched order matches any row's
		// inspection id.
		if (CollectionUtils.isEmpty(groupList)) {
            throw new PfscExtBusinessException("18001", "请选择商品明细");
		}
		if(logger.isDebugEnabled()){
            logger.debug("groupList========：" + groupList.size());
            logger.debug("groupList.tostring========：" + groupList.toString());
		}

        Set<Long> inspectionIdSet = new HashSet<>();

        List<BillNotificationInfoExt> insertList = new LinkedList<>();
        // Rows are updated one group at a time. The notifications are only collected here and
        // inserted after the loop.
        for (List<PayItemInfo> payItems : groupList) {
            if (CollectionUtils.isEmpty(payItems) ) {
				// 循环过程出现组内数据为空
				continue;
			}

            // 创建通知单
            PayItemInfo firstPayItemInfo = payItems.get(0);
            // The group's header fields come from the order of the group's first row, looked up by
            // that row's order id and inspection id together.
            PayPurchaseOrderInfo payPurchaseOrderInfo = payPurchaseOrderInfoMapper.getModelByPrimaryKey(firstPayItemInfo.getOrderId(), firstPayItemInfo.getInspectionId());
            if (payPurchaseOrderInfo == null) {
                throw new PfscExtBusinessException("18001", "订单号为：" + payItems.get(0).getOrderId() + "订单信息不存在");
            }
            // 校验下是否为本公司
            source = payPurchaseOrderInfo.getSource();

            Long operUnitNo = payPurchaseOrderInfo.getOperUnitNo();
            // A group whose order belongs to another operating unit aborts the whole request, even
            // when earlier groups were already processed in this loop.
            if (!operUnitNo.equals(reqBO.getCompanyId())) {
                throw new PfscExtBusinessException("18001", "不能办理其他公司的业务");
            }

            // Each group gets its own notification number, which is also written onto every row of
            // the group below.
            String notifyNo = billSNService.getSnAsString(BillType.INVOICE_NOTIFYCATION);
            BillNotificationInfoExt notifyInfo = new BillNotificationInfoExt();
            BigDecimal sumAmt = BigDecimal.ZERO;
            notifyInfo.setNotificationNo(notifyNo);
            notifyInfo.setApplyDate(new Date());
            notifyInfo.setOperNo(operUnitNo);
            // 枚举兼容
            if(OrderSource.CONSULT_PRICE.getCode().equals(payPurchaseOrderInfo.getSource()) || OrderSource.CONSULT_PRICE_FRAME.getCode().equals(payPurchaseOrderInfo.getSource())){
                notifyInfo.setSource(OrderSource.CONSULT_PRICE.getCode());
            }else{
                notifyInfo.setSource(payPurchaseOrderInfo.getSource());
            }

            notifyInfo.setSupplierNo(payPurchaseOrderInfo.getSupplierNo());
            notifyInfo.setUserId(reqBO.getUserId());
            notifyInfo.setAddr(reqBO.getInvoiceInfo().getAddress());
            notifyInfo.setBankAccNo(reqBO.getInvoiceInfo().getAccount());
            notifyInfo.setBankName(reqBO.getInvoiceInfo().getBank());
            notifyInfo.setInvoceName(reqBO.getInvoiceInfo().getInvoiceTitle());
            notifyInfo.setInvoceType(reqBO.getInvoiceInfo().getInvoiceType());
            notifyInfo.setInvoiceStatus(InvoiceStatus.HAS_MAKE.getCode());
            notifyInfo.setPhone(reqBO.getInvoiceInfo().getPhone());
            notifyInfo.setTaxNo(reqBO.getInvoiceInfo().getTaxpayerId());
            notifyInfo.setAddrDesc(reqBO.getMailAddrInfo().getAddrDesc());
            notifyInfo.setProvince(reqBO.getMailAddrInfo().getProvince());
            notifyInfo.setCity(reqBO.getMailAddrInfo().getCity());
            notifyInfo.setCounty(reqBO.getMailAddrInfo().getCounty());
            notifyInfo.setTown(reqBO.getMailAddrInfo().getTown());
            notifyInfo.setProvId(reqBO.getMailAddrInfo().getProvId());
            notifyInfo.setCityId(reqBO.getMailAddrInfo().getCityId());
            notifyInfo.setCountyId(reqBO.getMailAddrInfo().getCountyId());
            notifyInfo.setTownId(reqBO.getMailAddrInfo().getTownId());
            notifyInfo.setCompany(reqBO.getMailAddrInfo().getCompany());
            // The mailing tel is stored as the mobile, and the special-plane value is stored as
            // the tel.
            notifyInfo.setMobile(reqBO.getMailAddrInfo().getTel());
            notifyInfo.setTel(reqBO.getMailAddrInfo().getSpecialPlane());
            notifyInfo.setName(reqBO.getMailAddrInfo().getName());
            notifyInfo.setPostCode(reqBO.getMailAddrInfo().getPostCode());
            notifyInfo.setProfessionalDepartId(payPurchaseOrderInfo.getProfessionalDepartId());
            notifyInfo.setServiceDepartId(payPurchaseOrderInfo.getServiceDepartId());
            notifyInfo.setBranchCompany(payPurchaseOrderInfo.getBranchCompany());

            for (PayItemInfo singleItem : payItems) {
				// 更新商品明细信息和收集验收单Id和合计金额
				if (singleItem.getInspectionId()==null || singleItem.getInspectionId()<=0) {
					throw new PfscExtBusinessException("18001", "未找到商品明细对应的采购订单，请核实");
				}
				inspectionIdSet.add(singleItem.getInspectionId());
				// 更新商品明细,仅更新状态未变化的商品明细
				PayItemInfo item = new PayItemInfo();
				item.setSeq(singleItem.getSeq());
				item.setNotificationNo(notifyNo);
				item.setItemStatus(OrderStatus.APPLIED.getCode());
                payItemInfoMapper.updateByPKSeqUnsent(item);
                // The notification amount is the sum of the group's row amounts. For example, rows
                // of 100.00 and 50.50 give 150.50.
                sumAmt = sumAmt.add(singleItem.getAmount());
			}
			notifyInfo.setAmt(sumAmt);
            insertList.add(notifyInfo);
            notificationNos.add(notifyNo);
		}

        // 更新通知单涉及的采购订单的状态
        payPurchaseOrderInfoMapper.updateOrderStatusByInspectionIds(new ArrayList<>(inspectionIdSet),OrderStatus.APPLIED.getCode());

		// insertList and notificationNos are filled in the same loop step, so the returned numbers
		// follow the order of the inserted notifications.
		billNotificationInfoMapper.insertBatch(insertList);
		BusiNotificationDlzqRspBO rspBO = new BusiNotificationDlzqRspBO();
		rspBO.setNotificationNos(notificationNos);
		// 发送短信
		if(reqBO.getIsSendSms()!=null && reqBO.getIsSendSms() == 1){
            sendSms(payItemList,inspectionIds);
        }
		return rspBO;
	}

    private void sendSms(List<PayItemInfo> payItemList,Set<Long> inspectionIds) {
    }

    /**
     * Buckets rows by order id and rejects any row whose order id is null or not positive. Rows
     * keep their input order inside a bucket, but the buckets come out in HashMap iteration order
     * rather than input order. For example, rows with order ids 7, 9 and 7 give the groups [row1,
     * row3] and [row2] in either order.
     */
    private List<List<PayItemInfo>> getGroupByOrderId(List<PayItemInfo> payItemList) {
        List<List<PayItemInfo>> groupList = new LinkedList<>();
        Map<Long,List<PayItemInfo>> dataMap =new HashMap<>(16);
        for (PayItemInfo payItemInfo : payItemList) {
            if(payItemInfo.getOrderId()!=null && payItemInfo.getOrderId()>0){
                if(dataMap.get(payItemInfo.getOrderId())!=null){
                    dataMap.get(payItemInfo.getOrderId()).add(payItemInfo);
                }else{
                    List<PayItemInfo> dataList = new LinkedList<>();
                    dataList.add(payItemInfo);
                    dataMap.put(payItemInfo.getOrderId(), dataList);

                }
            }else{
                throw new PfscExtBusinessException("18001", "未找到商品明细对应的采购订单，请核实");
            }
        }

        for(Map.Entry<Long, List<PayItemInfo>> entry : dataMap.entrySet()){
            groupList.add(entry.getValue());
        }
        return groupList;
    }

    /**
     * One query loads the orders for all inspection ids. Each row is then matched against every
     * loaded order with the same inspection id and bucketed by that order's supplier number. A row
     * whose inspection id matches no loaded order lands in no group. As in getGroupByOrderId,
     * group order follows HashMap iteration.
     */
    private List<List<PayItemInfo>> getGroupBySupplierNo(List<PayItemInfo> payItemList,List<Long> inspectionIds) {
        List<List<PayItemInfo>> groupList = new LinkedList<>();
        Map<Long,List<PayItemInfo>> dataMap =new HashMap<>(16);
        PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
        payPurchaseOrderInfoVO.setInspectionIds(inspectionIds);
        List<PayPurchaseOrderInfo> purchaseOrderInfoList = payPurchaseOrderInfoMapper.getListByVO(payPurchaseOrderInfoVO);

        for (PayItemInfo payItemInfo : payItemList) {
            for (PayPurchaseOrderInfo payPurchaseOrder : purchaseOrderInfoList) {
                // The equals call is made on the order's inspection id, so that value must be
                // non-null. The row's inspection id may be null, in which case the row simply
                // matches nothing.
                if(payPurchaseOrder.getInspectionId().equals(payItemInfo.getInspectionId())){
                    if(dataMap.get(payPurchaseOrder.getSupplierNo())!=null){
                        dataMap.get(payPurchaseOrder.getSupplierNo()).add(payItemInfo);
                    }else{
                        List<PayItemInfo> dataList = new LinkedList<>();
                        dataList.add(payItemInfo);
                        dataMap.put(payPurchaseOrder.getSupplierNo(), dataList);
                    }
                }
            }
        }
        for(Map.Entry<Long, List<PayItemInfo>> entry : dataMap.entrySet()){
            groupList.add(entry.getValue());
        }

        return groupList;
    }
}
