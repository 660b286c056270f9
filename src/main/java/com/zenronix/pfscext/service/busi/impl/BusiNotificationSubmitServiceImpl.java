/*
 * Turns an external invoice request into an invoice notification record. It checks that a supplier
 * number is present, then finds the matching purchase orders. Each order is marked as applied
 * under one new notification number while their amounts are summed. It next builds order and item
 * views, which requires each order to have unapplied items. Last, it inserts the notification with
 * invoice, mailing and status details. The shared notification number links the updated orders to
 * the inserted record, and any failure surfaces as a PfscExtBusinessException rather than an error
 * response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.BusiNotificationSubmitService;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;
import com.zenronix.pfscext.api.busi.vo.OrderInfoVO;
import com.zenronix.pfscext.api.busi.vo.OrderItemVO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfoExt;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.BillInfoType;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.IsProOrgType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.umcext.ability.org.UmcZhEnterpriseOrgQueryAbilityService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * 说明：接受外部系统提供的开票申请
 */
@HSFProvider(serviceInterface = BusiNotificationSubmitService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiNotificationSubmitServiceImpl implements BusiNotificationSubmitService {
	private static final Logger LOGGER = LoggerFactory.getLogger(BusiNotificationSubmitServiceImpl.class);
	@Autowired
	private BillNotificationInfoMapper billNotificationInfoMapper;
	
	@Autowired
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
	
	@Autowired
	private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;
	
	@Autowired
	private PayItemInfoMapper payItemInfoMapper;
	
	@Autowired
	private BillSNService billSNService;
	
	/**
	 * Returns a response only on full success, with code 0000. Every rejection is thrown, so
	 * callers never receive a failure code in rspBO. Order updates happen before the item lookup
	 * and the insert, so a later failure occurs after some orders were already changed.
	 */
	public BusiNotificationRspBO makeNotify(BusiNotificationReqBO reqBO){
		LOGGER.info("生成开票通知单入参reqBo"+reqBO);
		
		BusiNotificationRspBO rspBO = new BusiNotificationRspBO();
		List<OrderInfoVO> orderInfos = new LinkedList<OrderInfoVO>();

		//校验订单信息
		if(null==reqBO.getSupplierNo()){
			// Supplier number is the only request field checked before querying; the other filter
			// fields are passed to the query as they are.
			throw new PfscExtBusinessException("0001", "开票通知业务服务-供应商编号[supplierNo]不能为空");
		}
		//查询采购订单
		
		PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
		// Source, purchase order code, external order id, supplier number and purchaser id
		// together form the filter for getListExt.
		payPurchaseOrderInfoVO.setSource(
				reqBO.getSource());
		payPurchaseOrderInfoVO.setPurchaseOrderCode(
				reqBO.getPurchaseOrderCode());
		payPurchaseOrderInfoVO.setExtOrderId(reqBO.getExtOrderId());
		payPurchaseOrderInfoVO.setSupplierNo(
				reqBO.getSupplierNo());
		payPurchaseOrderInfoVO.setPurchaserId(reqBO.getPurchaserId());
		List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = payPurchaseOrderInfoMapper.getListExt(payPurchaseOrderInfoVO);
		if(payPurchaseOrderInfoPOs.isEmpty()){
			// An empty match stops the call before a notification number is drawn or any order is
			// touched.
			throw new PfscExtBusinessException("18000", "开票通知业务服务-入参对应待开票结果查询为空");
		}
		// 生成开票通知单
		String notifyNo = null;
		// One id is drawn per call and written to every matched order and to the notification
		// record, which is how they are tied together.
		notifyNo = String.valueOf(Sequence.getInstance().nextId());
		
		
		// Running total of all matched orders, e.g. orders of 100.00 and 250.50 give 350.50, which
		// becomes the notification amount.
		BigDecimal allOrderAmt = BigDecimal.ZERO;
		for(PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfoPOs){
			allOrderAmt = allOrderAmt.add(payPurchaseOrderInfo.getOrderAmt());
			//更新订单状态
			PayPurchaseOrderInfo payOrderInfo = new PayPurchaseOrderInfo();
			
			payOrderInfo.setOrderId(payPurchaseOrderInfo.getOrderId());
			
			// Unboxes the inspection id, so an order without one throws NullPointerException here.
			payOrderInfo.setInspectionId(payPurchaseOrderInfo.getInspectionId().longValue());
			
			payOrderInfo.setNotificationNo(notifyNo);
			
			payOrderInfo.setOrderStatus(OrderStatus.APPLIED.getCode());
			payOrderInfo.setPayModel(reqBO.getPayModel());
			
			// The update object carries only the key fields, notification number, APPLIED status
			// and pay model. If no row is affected for any order, the whole call is aborted.
			int update = payPurchaseOrderInfoMapper.updateByPKUnsent(payOrderInfo);
			if(update<1){
				throw new PfscExtBusinessException("18000", "更新采购订单信息异常");
			}
		}
		
		// Runs after the status updates; the item lookup inside throws if any order has no items
		// still in NO_APPLY status.
		orderInfos = moveOrderInfosToVO(payPurchaseOrderInfoPOs);
		if(CollectionUtils.isEmpty(orderInfos)){
			throw new PfscExtBusinessException("0001", "开票通知业务服务-没有满足条件的订单");
		}
		
		BillNotificationInfoExt notifyInfo = new BillNotificationInfoExt();
		notifyInfo.setNotificationNo(notifyNo);
		notifyInfo.setAmt(allOrderAmt);
		notifyInfo.setApplyDate(new Date());
		// The operator number is filled from the company id, not from a user field.
		notifyInfo.setOperNo(reqBO.getCompanyId());
		// Source is always set to ELECTRIC_MARKET, whatever source the request used to find the
		// orders.
		notifyInfo.setSource(OrderSource.ELECTRIC_MARKET.getCode());
		notifyInfo.setSupplierNo(reqBO.getSupplierNo());
		notifyInfo.setUserId(reqBO.getUserId());
		
		notifyInfo.setDrawerName(reqBO.getUsername());
		// Invoice and mailing details are read without null checks, so a request lacking either
		// object fails here, after the orders were updated.
		notifyInfo.setAddr(reqBO.getInvoiceInfo().getAddress());
		notifyInfo.setBankAccNo(reqBO.getInvoiceInfo().getAccount());
		notifyInfo.setBankName(reqBO.getInvoiceInfo().getBank());
		notifyInfo.setInvoceName(reqBO.getInvoiceInfo().getInvoiceTitle());
		
		// An invoice type of 0 maps to SPECIAL; any other value maps to NORMAL.
		notifyInfo.setInvoceType(reqBO.getInvoiceInfo().getInvoiceType()==0 ?
		 InvoiceType.SPECIAL.getCode()
		: InvoiceType.NORMAL.getCode()) ;
		LOGGER.debug("===========================判断登陆人信息"+reqBO.getIsProfessionalOrgExt());
		// A supplier login gives BECONFIRMEDC and a purchaser login gives BECONFIRMED; any other
		// value leaves the invoice status unset.
		if(IsProOrgType.SUPPLIER.getCode().equals(reqBO.getIsProfessionalOrgExt())){
			notifyInfo.setInvoiceStatus(BillInfoType.BECONFIRMEDC.getCode());
		}else if(IsProOrgType.PURCHASER.getCode().equals(reqBO.getIsProfessionalOrgExt())){
			notifyInfo.setInvoiceStatus(BillInfoType.BECONFIRMED.getCode());
		}
		LOGGER.debug("===========================查询提交的票据信息"+notifyInfo.getInvoiceStatus());
		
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
		// The mailing address tel goes to mobile, and the specialPlane value goes to tel.
		notifyInfo.setMobile(reqBO.getMailAddrInfo().getTel());
		notifyInfo.setTel(reqBO.getMailAddrInfo().getSpecialPlane());
		notifyInfo.setName(reqBO.getMailAddrInfo().getName());
		notifyInfo.setPostCode(reqBO.getMailAddrInfo().getPostCode());
		notifyInfo.setStartOrgId(String.valueOf(reqBO.getOrgId()));
		// Every notification created here is flagged with isPay 1.
		notifyInfo.setIsPay(1);
		// 设置开印领取人信息
		notifyInfo.setDrawerId(reqBO.getUserId());
		notifyInfo.setDrawerName(reqBO.getUsername());
		
		/* 保存采购单号、审核人员名称 */
		notifyInfo.setPurchaseNo(reqBO.getPurchaseNo() == null ? null : reqBO.getPurchaseNo().toString());
		notifyInfo.setVerifyPersonName(reqBO.getVerifyPersonName());
		
		//生成开票信息
		int insert = billNotificationInfoMapper.insert(notifyInfo);
		// A failed insert throws after the orders already carry this notification number and
		// APPLIED status.
		if(insert<1){
			throw new PfscExtBusinessException("18000", "生成开票通知信息异常");
		}
		
		rspBO.setRespCode("0000");
		rspBO.setRespDesc("成功");
		
		return rspBO;
	}
	
	/**
	 * Builds one view per order, in input order, running one item query per order. Both confirm
	 * dates are copied from the receive date.
	 */
	private List<OrderInfoVO> moveOrderInfosToVO(List<PayPurchaseOrderInfo> orderInfos){
		List<OrderInfoVO> infos = new LinkedList<OrderInfoVO>();
		
		for (PayPurchaseOrderInfo singleInfo : orderInfos) {
			OrderInfoVO singleVO = new OrderInfoVO();
			
			singleVO.setConfirmDate(singleInfo.getRecvDate());
			
			singleVO.setInspectionId(String.valueOf(singleInfo.getInspectionId()));
			
			singleVO.setLastConfirmDate(singleInfo.getRecvDate());
			
			singleVO.setOrderAmt(singleInfo.getOrderAmt());
			
			singleVO.setOrderCreateDate(singleInfo.getOrderDate());
			
			singleVO.setOrderCreator(singleInfo.getPurchaserName());
			
			singleVO.setOrderId(String.valueOf(singleInfo.getOrderId()));
			
			singleVO.setExtOrderId(singleInfo.getExtOrderId());
			
			singleVO.setOrderStatus(singleInfo.getOrderStatus());
			
			singleVO.setOrderType(singleInfo.getOrderType());
			
			singleVO.setPurchaseNo(singleInfo.getPurchaseNo());
			
			singleVO.setPurchaseProjectId(singleInfo.getPurchaseProjectId());
			
			singleVO.setPurchaseOrderCode(singleInfo.getPurchaseOrderCode());
			
			singleVO.setSupplierNo(singleInfo.getSupplierNo());
			
			singleVO.setPurchaseSaleType(singleInfo.getPurchaseSaleType());
			
			singleVO.setSource(singleInfo.getSource());
			
			//查询订单明细
			PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
			// Selects only items of this inspection that are still in NO_APPLY status.
			payItemInfoVO.setItemStatus(OrderStatus.NO_APPLY.getCode());
			payItemInfoVO.setInspectionId(singleInfo.getInspectionId());
			
			List<PayItemInfo> itemInfos = payItemInfoMapper.selectBy(payItemInfoVO);
			
			if(itemInfos.isEmpty()){
				// The error names the purchase order code so the caller can see which order had no
				// eligible items.
				throw new PfscExtBusinessException("18000", "订单编号："+singleInfo.getPurchaseOrderCode()+"没有商品明细");
			}
			
			List<OrderItemVO> itemVOs = new LinkedList<OrderItemVO>();
			for(PayItemInfo itemInfo : itemInfos){
				OrderItemVO vo = new OrderItemVO();
				
				vo.setItemName(itemInfo.getItemName());
				
				vo.setSpec(itemInfo.getSpec());
				
				vo.setModel(itemInfo.getModel());
				
				vo.setUnit(itemInfo.getUnitName());
				
				vo.setUnitId(itemInfo.getUnitId());
				
				vo.setQuantity(itemInfo.getQuantity());
				
				// The sale price is the item's purchase unit price.
				vo.setSalePrice(itemInfo.getPurchaseUnitPrice());
				
				// The tax-inclusive total is untaxed plus tax amount, e.g. 100.00 + 13.00 =
				// 113.00.
				vo.setSumTaxPrice(itemInfo.getUntaxAmt().add(itemInfo.getTaxAmt()));
				
				itemVOs.add(vo);
			}
			
			singleVO.setItemList(itemVOs);
			
			infos.add(singleVO);
		}
		
		return infos;
	}
}
