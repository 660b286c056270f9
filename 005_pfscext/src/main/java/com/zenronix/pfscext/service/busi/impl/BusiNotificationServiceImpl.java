/*
 * Creates invoice notifications for a supplier's orders and marks those orders as applied.
 * makeNotify validates the request and gathers orders from one of three sources: a reconciliation
 * version query, a supplier filter query, or the caller's own list. moveOrderInfosToVO turns
 * database rows into OrderInfoVO objects and loads their pending item lines. The split service
 * groups the orders, and each group becomes one notification row. Every order and item in a group
 * then gets that group's notification number. All notifications in a call share one batch number
 * from generateSeqNoFormated, and that number is pushed onward at the end.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.pfscext.api.busi.BusiNotificationService;
import com.zenronix.pfscext.api.busi.NotificationSendRequestService;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;
import com.zenronix.pfscext.api.busi.bo.NotificationSendRequestReqBO;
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
import com.zenronix.pfscext.dao.vo.QueryReconcilitionOrderVO;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.BusiNotificationSplitService;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class BusiNotificationServiceImpl implements BusiNotificationService {
	private static final Logger LOGGER = LoggerFactory.getLogger(BusiNotificationServiceImpl.class);

	/**
	 * Matched case-insensitively against selectAllFlag: "Y" loads orders by query and "N" takes
	 * the caller's own order list.
	 */
	private static final String SELECT_ALL_YES = "Y";

	private static final String SELECT_ALL_NO = "N";
	
	//不合并开票
	private static final String GROUPWAY_NOSPLIT = "noSplitGroup";
	//按照采购单位合并
	private static final String GROUPWAY_PURUNIT = "purchaseUnitGroup";
	//按照订单合并
	private static final String GROUPWAY_ORDER = "orderGroup";
	
	//电子超市单张开票通知单最大开票金额500万
	private static final String MAX_ORDER_AMT = "500";
	
	//电子超市单张开票通知单最大订单数量300条
	private static final Integer MAX_ORDER_NUM = 300;
	private PayItemInfoMapper payItemInfoMapper;

	private BillNotificationInfoMapper billNotificationInfoMapper;

	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

	private BillSNService billSNService;

	private BusiNotificationSplitService busiNotificationSplitService;

	private NotificationSendRequestService notificationSendRequestService;

	/**
	 * Injected by bean name, separately from the constructor's collaborators; its nextId supplies
	 * the numeric tail of each batch number.
	 */
	@Resource(name = "billNotificationBatchNoSeq")
	private OrderSequence billNotificationBatchNoSeq;

	/**
	 * Constructor injection of the six collaborators; the batch sequence field above is filled by
	 * name instead.
	 */
	@Autowired
	public BusiNotificationServiceImpl(PayItemInfoMapper payItemInfoMapper,
			BillNotificationInfoMapper billNotificationInfoMapper,
			PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper, BillSNService billSNService,
			BusiNotificationSplitService busiNotificationSplitService,
			NotificationSendRequestService notificationSendRequestService) {
		super();
		this.payItemInfoMapper = payItemInfoMapper;
		this.billNotificationInfoMapper = billNotificationInfoMapper;
		this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
		this.billSNService = billSNService;
		this.busiNotificationSplitService = busiNotificationSplitService;
		this.notificationSendRequestService = notificationSendRequestService;
	}

	/**
	 * Order of work: validate, pick the orders, cap the per-notification count and amount, split
	 * into groups, then for each group insert one notification and mark its orders and items
	 * applied, and finally push the batch. A business exception stops the call at the first failed
	 * check, empty query or zero-row write.
	 */
	@Override
	public BusiNotificationRspBO makeNotify(BusiNotificationReqBO reqBO) {
		// The guard skips building the request string when debug logging is off.
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug(new StringBuilder("开票通知业务服务入参：").append(reqBO.toString()).toString());
		}
		// 参数验证
		if (reqBO.getMaxOrderNumber() == null || reqBO.getMaxOrderNumber() <= 0) {
			throw new PfscExtBusinessException("0001", "单张通知最大订单数[maxOrderNumber]不能为空");
		}
		if (!StringUtils.hasText(reqBO.getMaxOrderAmt())) {
			throw new PfscExtBusinessException("0001", "单张通知最大金额[maxOrderAmt]不能为空");
		}
		if (reqBO.getGroupWay() == null) {
			throw new PfscExtBusinessException("0001", "分组方式[groupWay]不能为空");
		}
		if (reqBO.getInvoiceInfo() == null || !StringUtils.hasText(reqBO.getInvoiceInfo().getInvoiceTitle())) {
			throw new PfscExtBusinessException("0001", "发票信息不正确");
		}
		if (reqBO.getMailAddrInfo() == null || !StringUtils.hasText(reqBO.getMailAddrInfo().getName())) {
			throw new PfscExtBusinessException("0001", "邮寄信息不正确");
		}

		//电子超市不确定数据来源
		reqBO.setSource(OrderSource.ELECTRIC_MARKET.getCode());
		// Starts empty and is replaced by exactly one source below; the same branch also decides
		// groupWay.
		List<OrderInfoVO> orderInfos = new LinkedList<>();
		String groupWay;
		// Version path: loads orders for that version that are not yet applied and whose
		// reconciliation agreed, smallest amount first. Supplier, flag, date and company are not
		// required here, and groupWay is not compared with the three known names.
		if(reqBO.getVersionNo() != null) {
			QueryReconcilitionOrderVO queryReconcilitionOrderVO = new QueryReconcilitionOrderVO();
			queryReconcilitionOrderVO.setVersionNo(reqBO.getVersionNo());
			//未申请开票
			queryReconcilitionOrderVO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
			//对账成功
			queryReconcilitionOrderVO.setReconcilitionStatus(ReconciliationStatus.AGREEMENT.getCode());
			//根据订单金额升序排列
			queryReconcilitionOrderVO.setOrderBy("orderAmt asc");
			List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = payPurchaseOrderInfoMapper.getListByReconcilition(queryReconcilitionOrderVO);
			if(payPurchaseOrderInfoPOs.isEmpty()) {
				throw new PfscExtBusinessException("18000", "开票通知业务服务-入参对应待开票结果查询为空");
			}
			// Conversion also reads each order's pending items and throws if an order has none.
			orderInfos = moveOrderInfosToVO(payPurchaseOrderInfoPOs);
			groupWay = reqBO.getGroupWay();
		}else {
			// 参数验证
			if (reqBO.getSupplierNo() == null) {
				throw new PfscExtBusinessException("0001", "开票通知业务服务-供应商编号[supplierNo]不能为空");
			}
			if (reqBO.getSelectAllFlag() == null) {
				throw new PfscExtBusinessException("0001", "开票通知业务服务-是否全选标识[selectAllFlag]不能为空");
			}
			if (reqBO.getOrderDateEnd() == null) {
				throw new PfscExtBusinessException("0001", "开票通知业务服务-结束日期[orderDateEnd]不能为空");
			}
			if (reqBO.getCompanyId() == null) {
				throw new PfscExtBusinessException("0001", "开票通知业务服务-Session专业公司机构ID[companyId]不能为空");
			}

			// 分组方式为不合并、订单、采购单位合并
			groupWay = reqBO.getGroupWay();
			// Only the no-split, purchase-unit and order grouping names are accepted on this path.
			if (!GROUPWAY_NOSPLIT.equals(groupWay) && !GROUPWAY_PURUNIT.equals(groupWay) && !GROUPWAY_ORDER.equals(groupWay)) {
				throw new PfscExtBusinessException("0001", "分组方式不正确");
			}

			// 是否全选标识符，只能为“Y”或者“N”
			if (!SELECT_ALL_YES.equalsIgnoreCase(reqBO.getSelectAllFlag()) && !SELECT_ALL_NO.equalsIgnoreCase(reqBO.getSelectAllFlag())) {
				throw new PfscExtBusinessException("0001", "开票通知业务服务-全选标识[selectAllFlag]只能输入Y或N");

			}
			// Select-all builds a filter from the request's search fields with the source fixed to
			// the electronic market, sorted by amount ascending as on the version path.
			if (SELECT_ALL_YES.equalsIgnoreCase(reqBO.getSelectAllFlag())) {
				PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
				payPurchaseOrderInfoVO.setSource(OrderSource.ELECTRIC_MARKET.getCode());
				payPurchaseOrderInfoVO.setOperUnitNo(reqBO.getCompanyId());
				payPurchaseOrderInfoVO.setPurchaseOrderCode(reqBO.getPurchaseOrderCode());
				payPurchaseOrderInfoVO.setExtOrderId(reqBO.getExtOrderId());
				payPurchaseOrderInfoVO.setSupplierNo(reqBO.getSupplierNo());
				payPurchaseOrderInfoVO.setPurchaseNo(reqBO.getPurchaseNo());
				payPurchaseOrderInfoVO.setOrderDateStart(reqBO.getOrderDateStart());
				payPurchaseOrderInfoVO.setOrderDateEnd(reqBO.getOrderDateEnd());
				payPurchaseOrderInfoVO.setRecvDateStart(reqBO.getRecvDateStart());
				payPurchaseOrderInfoVO.setRecvDateEnd(reqBO.getRecvDateEnd());
				payPurchaseOrderInfoVO.setReconcilitionStatus(reqBO.getReconcilitionStatus());
				payPurchaseOrderInfoVO.setOrderBy("orderAmt asc");
				payPurchaseOrderInfoVO.setPurchaseSaleType(reqBO.getPurchaseSaleType());
				List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = payPurchaseOrderInfoMapper.getListExt(payPurchaseOrderInfoVO);
				// 验证集合，为空则直接抛业务失败异常
				if (payPurchaseOrderInfoPOs.isEmpty()) {
					throw new PfscExtBusinessException("18000", "开票通知业务服务-入参对应待开票结果查询为空");
				}
				orderInfos = moveOrderInfosToVO(payPurchaseOrderInfoPOs);
			} else if (SELECT_ALL_NO.equalsIgnoreCase(reqBO.getSelectAllFlag())) {
				// A null list is rejected here; an empty list passes on and is caught by the
				// general empty check below.
				if (reqBO.getOrderInfos() == null) {
					throw new PfscExtBusinessException("0001", "开票通知业务服务-非全选时，订单列表不得为空");
				}
				// Caller-supplied orders are used as given and not re-read; their orderId and
				// inspectionId must later parse as Long values.
				orderInfos = reqBO.getOrderInfos();
			}
		}
		// 验证集合，为空则直接抛业务失败异常
		if (CollectionUtils.isEmpty(orderInfos)) {
			// Reached when the caller passed an empty list, since both query paths already throw
			// on empty results.
			throw new PfscExtBusinessException("0001", "开票通知业务服务-没有满足条件的订单");
		}
		
		//从选中明细中拿购销类型
		String purchaseSaleType = orderInfos.get(0).getPurchaseSaleType();

		// 验证最大单张单数，前面已验证非空
		Integer maxOrderNumber = reqBO.getMaxOrderNumber();
		
		//电子超市单张开票通知单最大订单数量300条
		if(maxOrderNumber>MAX_ORDER_NUM) {
			// The earlier check required a value above zero, so 1 to 300 pass and 301 is rejected.
			throw new PfscExtBusinessException("0001", "开票通知业务服务-一张开票通知单最大允许订单数量为300条");
		}

		// 验证最大单张金额
		BigDecimal maxOrderAmt = new BigDecimal(reqBO.getMaxOrderAmt());
		
		//电子超市单张开票通知单最大订单金额500万
		if(maxOrderAmt.compareTo(new BigDecimal(MAX_ORDER_AMT)) > 0) {
			// The amount text becomes a BigDecimal, and text that is not a number throws there.
			// compareTo ignores scale, so "500.00" passes and "500.01" fails.
			throw new PfscExtBusinessException("0001", "开票通知业务服务-一张开票通知单最大允许开票金额为500万元");
		}
		// 获取分组结果
		List<List<OrderInfoVO>> invoices = busiNotificationSplitService.getSplitResult(orderInfos, maxOrderNumber,
				groupWay, maxOrderAmt);

		List<BillNotificationInfoExt> notifications = new LinkedList<>();
		// 生成批次号
		String batchNo = generateSeqNoFormated(new SimpleDateFormat("yyyyMMdd").format(new Date()));
		// 遍历生成开票通知
		for (List<OrderInfoVO> singleInvoice : invoices) {
			// 计算金额
			BigDecimal sumAmt = BigDecimal.ZERO;
			// Group total is the plain sum of order amounts; for example 120.50 and 80 give
			// 200.50.
			for (OrderInfoVO orderInfoVO : singleInvoice) {
				sumAmt = sumAmt.add(orderInfoVO.getOrderAmt());
			}
			// 生成开票通知单
			Date now = new Date();
			// Each group gets its own notification number, while batchNo is shared by every group
			// in this call.
			String notifyNo = billSNService.getSnAsString(BillType.INVOICE_NOTIFYCATION);
			BillNotificationInfoExt notifyInfo = new BillNotificationInfoExt();

			notifyInfo.setNotificationNo(notifyNo);
			notifyInfo.setAmt(sumAmt);
			notifyInfo.setApplyDate(now);
			notifyInfo.setOperNo(reqBO.getCompanyId());
			notifyInfo.setSource(String.valueOf(reqBO.getSource()));
			notifyInfo.setSupplierNo(reqBO.getSupplierNo());
			notifyInfo.setUserId(reqBO.getUserId());

			notifyInfo.setAddr(reqBO.getInvoiceInfo().getAddress());
			notifyInfo.setBankAccNo(reqBO.getInvoiceInfo().getAccount());
			notifyInfo.setBankName(reqBO.getInvoiceInfo().getBank());
			notifyInfo.setInvoceName(reqBO.getInvoiceInfo().getInvoiceTitle());

			// Invoice type 0 maps to special; any other value maps to normal.
			notifyInfo.setInvoceType(reqBO.getInvoiceInfo().getInvoiceType() == 0 ? InvoiceType.SPECIAL.getCode()
					: InvoiceType.NORMAL.getCode());

			// New notifications start as not submitted.
			notifyInfo.setInvoiceStatus(NotificationInvoiceStatus.NO_SUBMITED.getCode());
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
			// The mailing address's tel goes into mobile, and its specialPlane goes into tel.
			notifyInfo.setMobile(reqBO.getMailAddrInfo().getTel());
			notifyInfo.setTel(reqBO.getMailAddrInfo().getSpecialPlane());
			notifyInfo.setName(reqBO.getMailAddrInfo().getName());
			notifyInfo.setPostCode(reqBO.getMailAddrInfo().getPostCode());

			notifyInfo.setBatchNo(batchNo);
			// The purchase/sale type of the first order is stamped on every notification in the
			// batch.
			notifyInfo.setPurchaseSaleType(purchaseSaleType);
			
			// The notification row is inserted before the order updates so that its number exists
			// when orders reference it; zero inserted rows aborts.
			int insert = billNotificationInfoMapper.insert(notifyInfo);
			if (insert < 1) {
				throw new PfscExtBusinessException("18000",
						"生成开票通知信息异常");
			}
			List<String> orderIdCombStr = new LinkedList<>();
			// 更新订单和商品
			for (OrderInfoVO singleOrder : singleInvoice) {

				PayPurchaseOrderInfo payOrderInfo = new PayPurchaseOrderInfo();
				payOrderInfo.setOrderId(Long.valueOf(singleOrder.getOrderId()));
				payOrderInfo.setInspectionId(Long.valueOf(singleOrder.getInspectionId()));
				payOrderInfo.setNotificationNo(notifyNo);
				payOrderInfo.setOrderStatus(OrderStatus.APPLIED.getCode());
				// Sets the order to applied with this notification number, keyed by orderId and
				// inspectionId; zero affected rows aborts the request.
				int update = payPurchaseOrderInfoMapper.updateByPKUnsent(payOrderInfo);
				if (update < 1) {
					throw new PfscExtBusinessException("18000",
							"更新采购订单信息异常");
				}
				// External order ids are collected so the notification lists the orders it covers.
				orderIdCombStr.add(singleOrder.getExtOrderId());

				PayItemInfo item = new PayItemInfo();
				item.setOrderId(Long.valueOf(singleOrder.getOrderId()));
				item.setInspectionId(Long.valueOf(singleOrder.getInspectionId()));
				item.setNotificationNo(notifyNo);
				item.setItemStatus(OrderStatus.APPLIED.getCode());
				// Item lines sharing the same order and inspection ids get the same notification
				// number and applied status, with the same zero-row rule.
				update = payItemInfoMapper.updateByPKUnsent(item);
				if (update < 1) {
					throw new PfscExtBusinessException("18000",
							"更新采购商品明细信息异常");
				}
			}
			// Attached only after every order in the group was updated.
			notifyInfo.setOrderIds(orderIdCombStr);
			notifications.add(notifyInfo);
		}
		BusiNotificationRspBO rspBO = new BusiNotificationRspBO();
		rspBO.setBatchNo(batchNo);
		// The push request carries only the batch number, after all groups have been written.
		NotificationSendRequestReqBO notificationSendRequestReqBO = new NotificationSendRequestReqBO();
		notificationSendRequestReqBO.setBatchNo(batchNo);
		notificationSendRequestService.processPushInfo(notificationSendRequestReqBO);
		// The response reports only the batch number; individual notification numbers are not
		// returned.
		return rspBO;
	}

	/**
	 * Converts each order row into a VO and loads its item lines with one item query per order, so
	 * the cost grows with the number of orders.
	 */
	private List<OrderInfoVO> moveOrderInfosToVO(List<PayPurchaseOrderInfo> orderInfos) {
		List<OrderInfoVO> infos = new LinkedList<>();
		for (PayPurchaseOrderInfo singleInfo : orderInfos) {
			OrderInfoVO singleVO = new OrderInfoVO();
			// The receive date fills both the confirm date and the last confirm date.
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

			PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
			// Only items still in not-applied status for this inspection are loaded.
			payItemInfoVO.setItemStatus(OrderStatus.NO_APPLY.getCode());
			payItemInfoVO.setInspectionId(singleInfo.getInspectionId());
			List<PayItemInfo> itemInfos = payItemInfoMapper.selectBy(payItemInfoVO);
			// An order with no pending items aborts the whole request, not just that order.
			if (itemInfos.isEmpty()) {
				throw new PfscExtBusinessException("18000",
						new StringBuilder("订单编号：").append(singleInfo.getPurchaseOrderCode()).append("没有商品明细")
								.toString());
			}
			List<OrderItemVO> itemVOs = new LinkedList<>();
			for (PayItemInfo itemInfo : itemInfos) {
				OrderItemVO vo = new OrderItemVO();
				vo.setItemName(itemInfo.getItemName());
				vo.setSpec(itemInfo.getSpec());
				vo.setModel(itemInfo.getModel());
				vo.setUnit(itemInfo.getUnitName());
				vo.setUnitId(itemInfo.getUnitId());
				vo.setQuantity(itemInfo.getQuantity());
				vo.setSalePrice(itemInfo.getPurchaseUnitPrice());
				// Tax-inclusive total is the untaxed amount plus tax; for example 100.00 and 13.00
				// give 113.00.
				vo.setSumTaxPrice(itemInfo.getUntaxAmt().add(itemInfo.getTaxAmt()));
				itemVOs.add(vo);
			}
			singleVO.setItemList(itemVOs);
			infos.add(singleVO);
		}
		return infos;
	}

	/**
	 * Builds a twelve-character batch number: the given prefix followed by the next sequence
	 * value, zero-padded to fill the rest.
	 */
	private String generateSeqNoFormated(String prefix) {
		prefix = StringUtils.hasText(prefix) ? prefix : "";
		// With the eight-character date prefix the padded width is 4, and with no prefix it is 12.
		int lengthWithoutPrefix = 12 - prefix.length();
		String withoutPrefix;
		try {
			// For width 4 the format is "%04d", so id 7 becomes "0007"; an id with more digits
			// than the width is printed in full and is not truncated.
			withoutPrefix = String.format(new StringBuilder("%0").append(lengthWithoutPrefix).append("d").toString(),
					billNotificationBatchNoSeq.nextId());
		} catch (SQLException e) {
			// 生成序列号异常，记录日志并抛出业务异常
			LOGGER.debug(new StringBuilder("生成序列号异常").append(e).toString());
			// The SQL failure is logged at debug level and rethrown as a business exception, so
			// callers see no SQLException.
			throw new PfscExtBusinessException("18000", "生成批次号异常");
		}
		return new StringBuilder(prefix).append(withoutPrefix).toString();
	}

}
