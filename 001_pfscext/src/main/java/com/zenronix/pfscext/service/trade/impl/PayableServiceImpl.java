/*
 * Serves payable records through a remote service interface: a paged list with display fields
 * added, submission of a payment application, a detail query for one application, and a batch
 * status update. submitApplyPay checks the request and the selected payables. It then draws a
 * daily serial number from getPayInfoId and writes one apply-detail row per payable. It adjusts
 * each payable's amounts through doAction and inserts the application header last. doAction loads
 * the payable through checkParamter and issues one amount update, whose row count must be exactly
 * one. The list's selectable flag reads the same payableAmt, paidAmt and pendingAmt fields that
 * doAction changes.
 */
package com.zenronix.pfscext.service.trade.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.ApplyPayBO;
import com.zenronix.pfscext.api.busi.bo.ApplyPayInfoBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceRspBO;
import com.zenronix.pfscext.api.busi.bo.PayableDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.api.busi.vo.ApplyDetailVO;
import com.zenronix.pfscext.api.trade.PayableService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailItemMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayableDetailItemPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.AgreePayType;
import com.zenronix.pfscext.enums.ApplyPayStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.PayablePayType;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrderService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.bo.SaleOrderBO;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * 预付应付
 */

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = PayableService.class)
public class PayableServiceImpl implements PayableService {

	/**
	 * Used only by getPayInvoiceInfoMap; the rest of the class logs through logger, which has the
	 * same class category.
	 */
	private static final Logger log = LoggerFactory.getLogger(PayableServiceImpl.class);
	/** 日志 */
	private static final Logger logger = LoggerFactory.getLogger(PayableServiceImpl.class);

	/** 预付应付 Mapper */
	@Autowired
	private PayableDetailMapper payableDetailMapper;

	/**
	 * Turns the enum instances looked up from stored codes into the display descriptions shown on
	 * list and detail rows.
	 */
	@Autowired
	private EnumsService enumsService;

	/**
	 * Resolves supplier, organisation and service department names from ids; the list and detail
	 * methods call it once per row.
	 */
	@Autowired
	private OrganizationInfoService organizationInfoService;

	/**
	 * Reads and writes payment application headers and supplies the highest serial suffix for a
	 * daily prefix in getPayInfoId.
	 */
	@Autowired
	private ApplyPayInfoMapper applyPayInfoMapper;

	/**
	 * Stores one row per payable in a payment application and lists those rows again for the
	 * detail query.
	 */
	@Autowired
	private ApplyDetailMapper applyDetailMapper;

    /**
     * Used only in the detail query to resolve the sale order behind each payable's order id.
     */
    @Autowired
    private OrderService orderService;
    /**
     * Queried once per list row to copy the purchase order id of the payable's order.
     */
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    /**
     * Looked up in batches by notification number in getPayInvoiceInfoMap.
     */
    @Autowired
	private PayInvoiceInfoMapper payInvoiceInfoMapper;

    /**
     * Queried once per list row; whether a payable has items decides the pay type name and the
     * external invoice key.
     */
    @Autowired
    private PayableDetailItemMapper payableDetailItemMapper;

	/**
	 * Rewrites some filters from the request, validates the sort, and fetches one page of
	 * payables. Each row is then filled with descriptions, names, the purchase order id, a
	 * selectable flag and invoice numbers. The response code is always 0000 once the page is
	 * built.
	 */
	@Override
	public PfscExtRspPageBaseBO<PayableDetailInfoRspBO> queryPayableListPage(QueryPayableDetailReqBO reqBO) {

		if (logger.isDebugEnabled()) {
            logger.debug("查询预付应付服务入参：{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        }

        // An isShop value of 0 forces the source filter to the price-frame source and overrides
        // any source the caller sent.
        if(null != reqBO.getIsShop() && 0 == reqBO.getIsShop()) {
            reqBO.setSource(OrderSource.PRICE_FRAME.getCode());
        }
        // A value of 1 filters by purchaser and 2 filters by supplier; both copy the caller's
        // companyId into that field. Any other value leaves both filters as sent.
        if("1".equals(reqBO.getIsProfessionalOrgExt())){
            reqBO.setPurchaseNo(reqBO.getCompanyId());
        }
        if("2".equals(reqBO.getIsProfessionalOrgExt())){
            reqBO.setSupplierId(reqBO.getCompanyId());
        }
		PfscExtRspPageBaseBO<PayableDetailInfoRspBO> rspPageBO = new PfscExtRspPageBaseBO<>();

		String orderBy = null;
        // Name and direction are joined into ORDER BY text, so both are screened before use. The
        // name must start with a letter or underscore and contain only letters, digits,
        // underscores and dots. The direction must be asc or desc in any case. For example,
        // create_date with DESC yields "create_date DESC", while a name containing a semicolon
        // fails with code 18000.
        if(!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
            String sortName = reqBO.getSortName().trim();
            String sortOrder = reqBO.getSortOrder().trim();
            if(AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())
                    || !sortName.matches("[A-Za-z_][A-Za-z0-9_.]*")
                    || !("asc".equalsIgnoreCase(sortOrder) || "desc".equalsIgnoreCase(sortOrder))) {
                logger.error("您发送请求中的参数中含有非法字符");
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            }
            orderBy = sortName + " " + sortOrder;
        }else {
            // Newest records come first when either sort value is missing or empty.
            orderBy = " CREATE_DATE desc";
        }

		// The mapper fills this page object during the query, so its total count and total pages
		// are read only after getListPageByTerms has run.
		Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());

//		获取预付应付列表
		List<PayableDetailPO> payableDetailPOs = payableDetailMapper.getListPageByTerms(reqBO, page, orderBy);

//		组装响应参数
		List<PayableDetailInfoRspBO> payableDetailBOList = new LinkedList<>();
		if (!CollectionUtils.isEmpty(payableDetailPOs)) {
			// 查询开票通知
			Map<String, List<PayInvoiceInfo>> payInvoiceInfoMap = this.getPayInvoiceInfoMap(payableDetailPOs);
			for (PayableDetailPO payableDetailPO : payableDetailPOs) {
				PayableDetailInfoRspBO singleDetail = new PayableDetailInfoRspBO();
				// Same-named properties are copied first; the lines after this override or add the
				// fields that need conversion or lookup.
				BeanUtils.copyProperties(payableDetailPO, singleDetail);

				singleDetail.setOrderId(FscStringUtils.valueOf(payableDetailPO.getOrderId()));

                // The numeric payable type is turned into a string to find its enum, and only that
                // enum's description is shown.
                if (singleDetail.getPayableType() != null) {
                    singleDetail.setPayableTypeStr(PayableType.getInstance(payableDetailPO.getPayableType().toString()).getDescr());
                }

                //枚举描述
                logger.debug("getPayableStatus："+payableDetailPO.getPayableStatus());
                PayableStatus payableEnum = PayableStatus.getInstance(payableDetailPO.getPayableStatus());
                singleDetail.setPayableStatusStr(enumsService.getDescr(payableEnum));
                logger.debug("getPayableStatusStr："+singleDetail.getPayableStatusStr());

                OrderSource orderSourceEnum = OrderSource.getInstance(singleDetail.getSource());
                singleDetail.setSourceStr(enumsService.getDescr(orderSourceEnum));
                String supplierStr = organizationInfoService.querySupplierName(singleDetail.getSupplierId());
                singleDetail.setSupplierStr(supplierStr);
                String orgNameStr = organizationInfoService.queryOrgName(singleDetail.getOperatorId());
                singleDetail.setOperatorStr(orgNameStr);

				PayablePayType payTypeEnum = PayablePayType.getInstance(singleDetail.getPayType());
				singleDetail.setPayTypeStr(enumsService.getDescr(payTypeEnum));
                singleDetail.setPayTypeName(enumsService.getDescr(payTypeEnum));
				AgreePayType agreePayType = AgreePayType.getInstance(singleDetail.getAgreePayTpe());
				singleDetail.setAgreePayTpeStr(enumsService.getDescr(agreePayType));
                singleDetail.setProfessionalDepartDescr(organizationInfoService.queryOrgName(singleDetail.getProfessionalDepartId()));
                singleDetail.setServiceDepartDescr(organizationInfoService.queryServiceDepartName(singleDetail.getServiceDepartId()));
                singleDetail.setBranchCompanyName(organizationInfoService.queryOrgName(payableDetailPO.getBranchCompany()));
                singleDetail.setOrderAmt(payableDetailPO.getOrderAmt());

                // 获取单据对应的购方采购计划单号
                SaleOrderInfoVO saleOrderInfo = new SaleOrderInfoVO();
                saleOrderInfo.setOrderId(payableDetailPO.getOrderId());
                // Only the first sale order found is used; if none is found, the purchase order id
                // is left unset.
                List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getList(saleOrderInfo);
                if(saleOrderInfos != null && saleOrderInfos.size()>0){
                    singleDetail.setPurchaseOrderId(saleOrderInfos.get(0).getPurchaseOrderId());
                }
                // 应付总额
                BigDecimal totAmt = singleDetail.getPayableAmt();
                // 已付及付款中总额
                BigDecimal paidAmt = singleDetail.getPaidAmt().add(singleDetail.getPendingAmt());
                if(totAmt.compareTo(paidAmt) <= 0) {
                    // 已经是支付中,页面不允许勾选
                    singleDetail.setAllInPaying("Y");
                }else {
                    singleDetail.setAllInPaying("N");
                }

                PayableDetailItemPO payableDetailItemPO = new PayableDetailItemPO();
                payableDetailItemPO.setPayableNo(payableDetailPO.getPayableNo());
                List<PayableDetailItemPO> payableDetailItemBOS = payableDetailItemMapper.getList(payableDetailItemPO);
                // The payable's own external apply pay number takes priority as the invoice key,
                // and an item's number is used only when it is blank.
                if(StringUtils.isNotBlank(payableDetailPO.getExtApplyPayNo())){
                    singleDetail.setExtInvoicePreKey(payableDetailPO.getExtApplyPayNo());
                }
                // If items exist, the pay type name is cleared and the first item's number can
                // fill the key. Without items, the name is cleared only when the status is
                // WAIT_APPLY; otherwise it keeps the description set above.
                if(payableDetailItemBOS != null && payableDetailItemBOS.size() >0){
                    singleDetail.setPayTypeName(null);
                    if(StringUtils.isBlank(singleDetail.getExtInvoicePreKey())){
                        singleDetail.setExtInvoicePreKey(payableDetailItemBOS.get(0).getExtApplyPayNo());
                    }
                }else if(PayableStatus.WAIT_APPLY.getCode().equals(payableDetailPO.getPayableStatus())){
                    singleDetail.setPayTypeName(null);
                }


                // Rows without a notification number, or whose number has no entry in the map, get
                // no invoice fields.
                if (StringUtils.isNotBlank(payableDetailPO.getNotificationNo())) {
					// 查询开票通知
					List<PayInvoiceInfo> invoiceInfos = payInvoiceInfoMap.get(payableDetailPO.getNotificationNo());
					if (!CollectionUtils.isEmpty(invoiceInfos)) {
						// 增加开票通知内容
						List<String> nnos = new ArrayList<>();
						// Each number gets a leading comma, and the first character is then
						// deleted. For invoices A1 and B2, the list becomes [A1, B2] and the
						// string becomes "A1,B2".
						StringBuilder sb = new StringBuilder();
						invoiceInfos.forEach(i -> {
							nnos.add(i.getInvoiceNo());
							sb.append(",").append(i.getInvoiceNo());
						});
						if (invoiceInfos.size() > 0) {
							sb.deleteCharAt(0);
						}
						singleDetail.setInvoiceNo(nnos);
						singleDetail.setInvoiceNoStr(sb.toString());
					}
				}
				payableDetailBOList.add(singleDetail);
			}
		}

		rspPageBO.setRows(payableDetailBOList);
		// Totals come from the page object the mapper filled, not from the size of the returned
		// rows.
		rspPageBO.setRecordsTotal(page.getTotalCount());
		rspPageBO.setTotal(page.getTotalPages());
		rspPageBO.setPageNo(page.getPageNo());
		rspPageBO.setRespCode("0000");

		return rspPageBO;
	}

	/**
	 * 通过 notificationNo 获取开票信息
	 *
	 * @param payableDetailPOs
	 * @return
	 */
	private Map<String, List<PayInvoiceInfo>> getPayInvoiceInfoMap(List<PayableDetailPO> payableDetailPOs) {

		// Blank notification numbers are dropped; duplicates are kept and sent as they are.
		List<String> collect = payableDetailPOs.stream()
				.filter(v -> StringUtils.isNotBlank(v.getNotificationNo()))
				.map(PayableDetailPO::getNotificationNo)
				.collect(Collectors.toList());
		List<PayInvoiceInfo> payInvoiceInfos = new ArrayList<>();
		Map<String, List<PayInvoiceInfo>> payInvoiceInfoMap = new HashMap<>();
		// When no row has a notification number, no query runs and the empty map is returned.
		if (!CollectionUtils.isEmpty(collect)) {
			int LIST_SIZE = collect.size();
			int MAX_COUNT = 500;
			// The numbers are queried in slices of at most 500. For example, 1203 numbers give the
			// slices 0–500, 500–1000 and 1000–1203, with toIndex capped at the list size.
			if (LIST_SIZE > MAX_COUNT) { // 判断这个参数大于500开始拆分数据
				for (int i = 0; i < LIST_SIZE; i += MAX_COUNT) {
					int toIndex = i + MAX_COUNT > LIST_SIZE ? LIST_SIZE : i + MAX_COUNT;
					List<String> subList = collect.subList(i, toIndex);
					// A failing slice is logged and skipped, so its numbers just have no entry in
					// the map and the list query still succeeds.
					try {
						List<PayInvoiceInfo> invoiceInfos = payInvoiceInfoMapper.selectListByNotificationNos(subList);
						payInvoiceInfos.addAll(invoiceInfos);
					}catch (Exception e) {
						log.error("查询selectListByNotificationNos失败，E：{}", e);
					}
				}
			} else {
				try {
					List<PayInvoiceInfo> invoiceInfos = payInvoiceInfoMapper.selectListByNotificationNos(collect);
					payInvoiceInfos.addAll(invoiceInfos);
				}catch (Exception e) {
					log.error("查询selectListByNotificationNos失败，E：{}", e);
				}
			}
			// Invoices are grouped by their own notification number, so a number with no invoices
			// has no key and gives null on lookup.
			payInvoiceInfoMap = payInvoiceInfos.stream().collect(Collectors.groupingBy(PayInvoiceInfo::getNotificationNo));
		}
		return payInvoiceInfoMap;
	}

	/**
	 * synchronized lets only one submission per service instance run at a time. That keeps the
	 * max-serial read in getPayInfoId and the header insert from interleaving between threads of
	 * this instance.
	 */
	@Override
	public synchronized BusiApplyPayServiceRspBO submitApplyPay(BusiApplyPayServiceReqBO reqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("付款申请业务服务入参：{}", JSON.toJSONString(reqBO));
		}

//		入参校验
		if (!org.springframework.util.StringUtils.hasText(reqBO.getReceiptAcctNo())) {
			throw new PfscExtBusinessException("18000", "收款方账户不能为空");
		}
		if (!org.springframework.util.StringUtils.hasText(reqBO.getRecAcctName())) {
			throw new PfscExtBusinessException("18000", "收款方户名不能为空");
		}
		if (CollectionUtils.isEmpty(reqBO.getApplyPayBOList())) {
			throw new PfscExtBusinessException("18000", "来源、开票编号、付款金额和开票通知编号组成的集合不能为空");
		}

		// A voucher is required only when the pay channel is the string "1"; other channels may
		// omit it.
		if ("1".equals(reqBO.getPayChannel())) {
			// 付款渠道为1时需要付款凭证
			if (!org.springframework.util.StringUtils.hasText(reqBO.getPayVoucher())) {
				throw new PfscExtBusinessException("18000", "付款凭证不能为空");
			}
		}

		List<String> payableNoList = new ArrayList<>();
		List<String> sourceList = new ArrayList<>();
		List<Integer> payableTypeList = new ArrayList<>();
		List<ApplyPayBO> applyPayBOList = reqBO.getApplyPayBOList();

		// Each entry needs a payable number, an amount and a source; the order of these lists
		// follows the request entries.
		for (ApplyPayBO applyPayBO : applyPayBOList) {
			if (!org.springframework.util.StringUtils.hasText(applyPayBO.getPayableNo())) {
				throw new PfscExtBusinessException("18000", "付款编号不能为空");
			}
			if (applyPayBO.getPayAmt() == null) {
				throw new PfscExtBusinessException("18000", "付款金额不能为空");
			}
			if (!org.springframework.util.StringUtils.hasText(applyPayBO.getSource())) {
				throw new PfscExtBusinessException("18000", "来源不能为空");
			}
			payableNoList.add(applyPayBO.getPayableNo());
			sourceList.add(applyPayBO.getSource());
			payableTypeList.add(applyPayBO.getPayableType());
		}

//		来源一致性校验
		String firstSource = sourceList.get(0);
		// All entries must share the first entry's source, which then decides the merge checks
		// below and is stored on the header.
		for (String source : sourceList) {
			if (firstSource.compareTo(source) != 0) {
				throw new PfscExtBusinessException("18000", "不同来源不能一起汇总");
			}
		}

        Integer firstPaybaleType = payableTypeList.get(0);
        // Every entry's payable type must equal the first entry's, checked with compareTo.
        for (Integer payableType : payableTypeList) {
            if (firstPaybaleType.compareTo(payableType) != 0) {
                throw new PfscExtBusinessException("18000", "应付类行不同不能一起付款");
            }
        }

//		根据payable_no 获取预付应付
		PayableDetailVO payableDetailVO = new PayableDetailVO();
		payableDetailVO.setPayableNos(payableNoList);
		// Only the payables this query finds are checked below; the supplier, company and branch
		// checks run over these rows.
		List<PayableDetailPO> payableDetailPOs = payableDetailMapper.selectList(payableDetailVO);

//		数据校验
		Long branchCompany = null;
		Long supplierId = null;
		for (PayableDetailPO payableDetailPO : payableDetailPOs) {
			if (supplierId == null) {
				supplierId = payableDetailPO.getSupplierId();
			} else {
				if (!supplierId.equals(payableDetailPO.getSupplierId())) {
					throw new PfscExtBusinessException("18000", "不同供应商不能一起付款");
				}
			}

			// The caller's companyId must equal the operator of every selected payable; a null
			// companyId cannot pass this check.
			if (!reqBO.getCompanyId().equals(payableDetailPO.getOperatorId())) {
				throw new PfscExtBusinessException("18000", "不能办理其他公司的业务");
			}

            // The header's branch company is taken from the first payable found; the others are
            // not compared.
            if (branchCompany == null) {
                branchCompany = payableDetailPO.getBranchCompany();
            }
		}

		// 订单编号校验
		if (OrderSource.ELECTRIC_AREA.getCode().equals(firstSource)
				|| OrderSource.CONSULT_PRICE.getCode().equals(firstSource)
				|| OrderSource.COAL_AREA.getCode().equals(firstSource)
				|| OrderSource.PRICE_FRAME.getCode().equals(firstSource)
		) {

			// Distinct order ids decide whether this is a merged payment. A merge covers more than
			// one order; several payables of a single order skip both checks.
			Set<Long> orders = new HashSet<>();
			for (PayableDetailPO payableDetailPO : payableDetailPOs) {
				orders.add(payableDetailPO.getOrderId());
			}

			if (orders.size() > 1) {
				// For three of the four sources, though not consult price, every payable in a
				// merge needs a purchase contract code, and all the codes must match. For example,
				// codes C1, C1 and C2 fail on the third payable.
				if(OrderSource.ELECTRIC_AREA.getCode().equals(firstSource) || OrderSource.COAL_AREA.getCode().equals(firstSource) || OrderSource.PRICE_FRAME.getCode().equals(firstSource)){
					// 合并支付的采购合同编号校验
					String plaAgreementCode = null;
					for (PayableDetailPO payableDetailPO:payableDetailPOs) {
						if(!org.springframework.util.StringUtils.hasText(payableDetailPO.getPlaAgreementCode())){
							throw new PfscExtBusinessException("18000", "订单（采购订单编号：" + payableDetailPO.getPurchaseOrderCode() + "）的应付记录上没有记录采购合同编号，不能付款");

						}else{
							if(plaAgreementCode == null){
								plaAgreementCode = payableDetailPO.getPlaAgreementCode();
							}else{
								if(!plaAgreementCode.equals(payableDetailPO.getPlaAgreementCode())){
									throw new PfscExtBusinessException("18000", "采购合同编号不同的订单不能合并付款");
								}
							}

						}

					}
				}

				List<Long> purchaseOrderIds = new ArrayList<>(orders);

//				合并支付付款方式校验
				payableDetailVO = new PayableDetailVO();
				payableDetailVO.setOrderIdList(purchaseOrderIds);
				payableDetailPOs = payableDetailMapper.selectList(payableDetailVO);

				for (PayableDetailPO payableDetailPO : payableDetailPOs) {
					String payType = payableDetailPO.getPayType();
					if (PayablePayType.PREPAY.getCode().equals(payType)) {
						throw new PfscExtBusinessException("18000", "订单（采购订单编号：" + payableDetailPO.getPurchaseOrderCode() + "）有"
								+ PayablePayType.getInstance(payType).getDescr() + "，不能和其他订单合并付款");
					}

				}

			}
		}

//		生成流水号
		String payno = getPayInfoId();

		logger.info("流水号：" + payno);

//		遍历付款集合
		BigDecimal payAmtCount = new BigDecimal(0);
		// The header amount is the sum of the entry amounts. For example, 30.00 and 70.50 give
		// 100.50.
		for (ApplyPayBO applyPayBO : applyPayBOList) {
			payAmtCount = applyPayBO.getPayAmt().add(payAmtCount);

//			保存付款申请明细
			ApplyDetail applyDetail = new ApplyDetail();
			applyDetail.setApplyNo(payno);
			applyDetail.setPayableNo(applyPayBO.getPayableNo());
			applyDetail.setOperatorId(reqBO.getUserId());
			applyDetail.setSource(applyPayBO.getSource());
			// The detail's supplier comes from the request, not from the supplierId checked
			// against the payables above.
			applyDetail.setSupplierId(reqBO.getSupplierId());
			applyDetail.setStatus(ApplyPayStatus.PAY_CONFIRMED.getCode());
			applyDetail.setAmt(applyPayBO.getPayAmt());
			applyDetail.setCompanyId(reqBO.getCompanyId());
			applyDetailMapper.insert(applyDetail);

//			修改应付信息
			doAction(applyPayBO.getPayableNo(), applyPayBO.getPayAmt(), 2);

		}

//		保存付款申请
		Date applyDate = new Date();
		ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
		// Same-named request fields are copied first; the lines after this set the computed total,
		// serial, source, date, operator, status and branch.
		BeanUtils.copyProperties(reqBO, applyPayInfoPO);
		applyPayInfoPO.setPayAmt(payAmtCount);
		applyPayInfoPO.setPayno(payno);
		applyPayInfoPO.setSource(firstSource);
		applyPayInfoPO.setApplyDate(applyDate);
		applyPayInfoPO.setOperatorId(reqBO.getUserId());
		applyPayInfoPO.setPayStatus(ApplyPayStatus.PAY_CONFIRMED.getCode());
		applyPayInfoPO.setBranchCompany(branchCompany);
		applyPayInfoPO.setPayVoucher(reqBO.getPayVoucher());
		applyPayInfoPO.setPayVoucherName(reqBO.getPayVoucherName());

		// The header is inserted only after all detail rows and payable updates, so a failure
		// earlier in the loop leaves no header row.
		applyPayInfoMapper.insert(applyPayInfoPO);

		BusiApplyPayServiceRspBO rspBO = new BusiApplyPayServiceRspBO();
		rspBO.setRespCode("0000");
		rspBO.setRespDesc("成功");
		return rspBO;
	}

	/**
	 * 查询付款申请详情.
	 */
	@Override
	public QueryApplyPayInfoByIdRspBO qryApplyPayDetail(QueryApplyPayInfoByIdReqBO reqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("查询付款申请详情服务入参：" + reqBO.toString());
		}

		// The id is required before any lookup; a missing application or an empty detail list each
		// raise code 18001.
		if (reqBO.getId() == null) {
			throw new PfscExtBusinessException("18000", "入参[ID]不能为空");
		}

//		响应参数对象
		QueryApplyPayInfoByIdRspBO queryApplyPayInfoByIdRspBO = new QueryApplyPayInfoByIdRspBO();

//		获取付款申请
		ApplyPayInfoPO applyPayInfoPO = applyPayInfoMapper.getModelById(reqBO.getId());
		if (applyPayInfoPO == null) {
			throw new PfscExtBusinessException("18001", "付款申请不存在");
		}
		ApplyPayInfoBO applyPayInfoBO = new ApplyPayInfoBO();
		BeanUtils.copyProperties(applyPayInfoPO, applyPayInfoBO);
		logger.debug("-----付款渠道-----" + applyPayInfoPO.getPayChannel());
		// The stored pay channel string is turned into an Integer for the response, so it must be
		// numeric when present.
		if (applyPayInfoPO.getPayChannel() != null && !"".equals(applyPayInfoPO.getPayChannel())) {
			applyPayInfoBO.setPayChannel(Integer.valueOf(applyPayInfoPO.getPayChannel()));
			applyPayInfoBO.setPayChannelStr(PayChannel.getInstance(applyPayInfoPO.getPayChannel()).getDescr());
			logger.debug("-----付款渠道-----" + applyPayInfoBO.getPayChannel());
		}

        //枚举描述
        PayResultStatus payResultEnum = PayResultStatus.getInstance(applyPayInfoBO.getPayStatus());
        applyPayInfoBO.setPayStatusStr(enumsService.getDescr(payResultEnum));
        OrderSource orderSourceEnum = OrderSource.getInstance(applyPayInfoBO.getSource());
        applyPayInfoBO.setSourceStr(enumsService.getDescr(orderSourceEnum));

        String supplierStr = organizationInfoService.querySupplierName(applyPayInfoBO.getSupplierId());
        applyPayInfoBO.setSupplierStr(supplierStr);
        applyPayInfoBO.setSupplierName(supplierStr);

        PayablePayType psPayTypeEnum = PayablePayType.getInstance(applyPayInfoBO.getPayMathod());
        applyPayInfoBO.setPayMathodStr(enumsService.getDescr(psPayTypeEnum));

        logger.debug("付款渠道----"+applyPayInfoBO.getPayChannelStr());
        queryApplyPayInfoByIdRspBO.setApplyPayInfoBO(applyPayInfoBO);

//		获取付款明细
		List<ApplyDetail> applyDetails = applyDetailMapper.selectPayableList(reqBO.getId());
		// An application with no detail rows is treated as not found, like a missing header.
		if (CollectionUtils.isEmpty(applyDetails)) {
			throw new PfscExtBusinessException("18001", "付款申请明细不存在");
		}

        List<ApplyDetailVO> rows = new LinkedList<>();

//		遍历查出应付
		for (ApplyDetail singleDetail : applyDetails) {
			// Each detail row's payable number is looked up one by one, and any missing payable
			// ends the whole query with 18001.
			PayableDetailPO singlePayable = payableDetailMapper.getModelById(singleDetail.getPayableNo());
			if (singlePayable == null) {
				throw new PfscExtBusinessException("18001", "付款申请明细不存在");
			}
			singlePayable.getPayType();

			ApplyDetailVO payableDetailBO = new ApplyDetailVO();
			// The detail row is copied first and the payable second, so any property present on
			// both takes the payable's value.
			BeanUtils.copyProperties(singleDetail, payableDetailBO);
			BeanUtils.copyProperties(singlePayable, payableDetailBO);
			if (payableDetailBO.getPayableType() != null) {
				payableDetailBO.setPayableTypeStr(PayableType.getInstance(payableDetailBO.getPayableType().toString()).getDescr());
			}

			PayResultStatus payResultStatus = PayResultStatus.getInstance(payableDetailBO.getStatus());
			payableDetailBO.setPayResultStatusStr(enumsService.getDescr(payResultStatus));
            OrderSource orderSourceEnum2 = OrderSource.getInstance(payableDetailBO.getSource());
            payableDetailBO.setSourceStr(enumsService.getDescr(orderSourceEnum2));
            String supplierStr2 = organizationInfoService.querySupplierName(payableDetailBO.getSupplierId());
            payableDetailBO.setSupplierStr(supplierStr2);
            String orgNameStr = organizationInfoService.queryOrgName(payableDetailBO.getOperatorId());
            payableDetailBO.setOperatorStr(orgNameStr);

//			合并支付编码 转订单编码
			SaleOrderBO saleOrderBO = orderService.obtainSaleOrder(singlePayable.getOrderId());
			// A sale order query is built from the payable's source and the sale order that
			// orderService resolved from the payable's order id.
			SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
			saleOrderInfoVO.setSource(singlePayable.getSource());
			saleOrderInfoVO.setOrderId(saleOrderBO.getSaleOrderId());
			saleOrderInfoVO.setSaleOrderCode(saleOrderBO.getSaleOrderCode());
			orderService.obtainReceiveDetail(saleOrderInfoVO);


			rows.add(payableDetailBO);
		}

		queryApplyPayInfoByIdRspBO.setRows(rows);

		return queryApplyPayInfoByIdRspBO;
	}

	/**
	 * Sets the status of the application or applications matching the pay number. Any exception,
	 * including a null payStatus at toString, is logged and rethrown as 18000.
	 */
	@Override
	public PfscExtRspBaseBO updateApplyPay(BusiApplyPayServiceReqBO reqBO) {
		PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
		try {
			ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
			applyPayInfoPO.setPayno(reqBO.getPayNo());
			applyPayInfoPO.setPayStatus(reqBO.getPayStatus().toString());
			applyPayInfoMapper.updateStatusBatch(applyPayInfoPO);
			pfscExtRspBaseBO.setRespCode("0000");
			pfscExtRspBaseBO.setRespDesc("成功");
			return pfscExtRspBaseBO;
		} catch (Exception e) {
			logger.error("修改应付信息失败", e);
			throw new PfscExtBusinessException("18000", "修改应付信息失败");
		}
	}
	
	//生成付款流水号
    private String getPayInfoId() {
		//当天日期
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		// The yyyyMMdd text goes through Long and back, so the eight digits are unchanged and form
		// the day part of the prefix.
		String dateL = Long.valueOf(df.format(new Date())).toString();
		
		String prefix = "CGFK";
		//查询最大流水号
		String maxNum = applyPayInfoMapper.selectMaxPayNoNum(prefix+dateL);
		// Numbering starts at 000001 for a day with no serial yet. Otherwise the stored maximum
		// plus one is padded to six digits. For example, 41 gives 000042, and the result is CGFK,
		// then the day digits, then 000042.
		String num = "000001";
		if (maxNum != null && !"".equals(maxNum)) {
			num = String.format("%06d", Integer.parseInt(maxNum)+1);
		}

		StringBuilder sb = new StringBuilder();
		sb.append(prefix).append(dateL).append(num);
		
		return sb.toString();		
	}

    /**
     * 应付借贷公共入口方法,涉及的更新采用乐观锁
     * @param payableNo 应付编号
     * @param amount 借贷金额
     * @param actType 1增加付款中金额,
     *                2减少付款中金额,
     *                3减少付款中金额并增加已付款金额(付清时状态置为成功)
     */
    private void doAction(String payableNo,BigDecimal amount,int actType) {
        logger.debug("---准备处理应付单的相关金额操作,应付单号="+payableNo+",涉及金额="+amount+",actType="+actType);
        // checkParamter has already rejected a blank number, a null or non-positive amount, and a
        // missing payable, so payable is non-null from here on.
        PayableDetailPO payable = this.checkParamter(payableNo, amount);
        // Both amounts are read by every action below, so a null here is reported as a data error
        // with 18000 rather than failing later.
        if(payable.getPendingAmt() == null) {
            logger.debug("应付单的付款中金额(pendingAmt)为null,应付单号="+payableNo);
            throw new PfscExtBusinessException("18000","此应付单的付款中金额数据异常");
        }
        if(payable.getPayableAmt() == null) {
            logger.debug("应付单的付款金额(payableAmt)为null,应付单号="+payableNo);
            throw new PfscExtBusinessException("18000","此应付单的付款金额数据异常");
        }
        PayableDetailPO forUpdate = new PayableDetailPO();
        forUpdate.setPayableAmt(payable.getPendingAmt());
        // Before adding to the pending amount, the amount must fit both the total and what is
        // still unpaid and not pending.
        if(actType == 1) {
            //增加付款中金额
            if(payable.getPayableAmt().compareTo(amount)<0) {
                logger.debug("应付付款失败,应付单="+payableNo+",涉及金额="+amount+",总金额="+payable.getPayableAmt());
                throw new PfscExtBusinessException("18000","涉及的金额超出应付单号的总金额"+payable.getPayableAmt());
            }
            // Remaining is payable minus paid minus pending. For example, 100, 30 and 50 leave 20,
            // so an amount of 25 fails while 20 passes.
            BigDecimal remainAmt = payable.getPayableAmt().subtract(payable.getPaidAmt()).subtract(payable.getPendingAmt());
            if(remainAmt.compareTo(amount)<0) {
                logger.debug("应付付款失败,超出剩余金额,应付单="+payableNo+",涉及金额="+amount+",剩余金额="+remainAmt);
                throw new PfscExtBusinessException("18000","涉及的金额超出剩余需支付的金额"+remainAmt);
            }
            // The update carries the signed change (the amount here, its negation below) rather
            // than a new total.
            forUpdate.setPendingAmt(amount);
            forUpdate.setPayableStatus(PayableStatus.PAYING.getCode());
        }else{
            //拿到应付单原始的付款中和已付款金额
            BigDecimal pendingAmt = payable.getPendingAmt();
            BigDecimal paidAmt = payable.getPaidAmt();
            // For the other actions, the amount cannot exceed what is currently pending. For
            // example, pending 40 allows at most 40.
            if(pendingAmt.compareTo(amount)<0) {
                logger.debug("应付付款失败,超出付款中金额,应付单="+payableNo+",涉及金额="+amount+",付款中金额="+payable.getPendingAmt());
                throw new PfscExtBusinessException("18000","涉及的金额超出付款中的金额"+payable.getPendingAmt());
            }
            // For example, payable 100, paid 60, pending 40 and amount 40 make paid 100, equal to
            // the total, so the status becomes SUCCESS.
            if(actType == 3) {
                paidAmt = paidAmt.add(amount);
                if(paidAmt.compareTo(payable.getPayableAmt())==0) {
                    //相等说明是最后一笔了
                    forUpdate.setPayableStatus(PayableStatus.SUCCESS.getCode());
                }
                forUpdate.setPaidAmt(amount);
            }
            forUpdate.setPendingAmt(amount.negate());
            pendingAmt = pendingAmt.subtract(amount);
            // Both totals are recomputed locally to detect release. For example, action 2 with
            // pending 20, paid 0 and amount 20 leaves both at zero, so the status returns to
            // PENDING.
            if(pendingAmt.compareTo(BigDecimal.ZERO)==0 && paidAmt.compareTo(BigDecimal.ZERO)==0) {
                //付款中和已付款都为0,说明应付单释放,更新应付单状态为待申请
                forUpdate.setPayableStatus(PayableStatus.PENDING.getCode());
            }

        }
        forUpdate.setPayableNo(payableNo);
        logger.debug("准备修改应付单的相关金额,act="+actType+",参数="+forUpdate);
        // Any row count other than one is reported as the payable having changed (18006), so the
        // caller has to reload and retry.
        int cnt = payableDetailMapper.updateAmount(forUpdate);
        if(cnt !=1) {
            logger.error("应付单设置付款金额失败,应付单="+payableNo+",金额="+amount+",更新数="+cnt);
            throw new PfscExtBusinessException("18006","付款申请失败,此预付单发生了变化,请重新操作.");
        }
    }    

    private PayableDetailPO checkParamter(String payableNo,BigDecimal amount) {
        // Input errors use code 0001, while lookup failures use 18000 and a missing payable uses
        // 18001.
        if(!org.springframework.util.StringUtils.hasText(payableNo)) {
            throw new PfscExtBusinessException("0001","应付单号必须输入");
        }
        if(amount==null || amount.compareTo(BigDecimal.ZERO)<=0) {
            throw new PfscExtBusinessException("0001","涉及金额必须大于0");
        }        
        PayableDetailPO payable = null;
        try {
            // Mapper exceptions are logged and turned into a business exception that carries the
            // original message.
            payable = payableDetailMapper.getModelById(payableNo);
        }catch (Exception e) {
            logger.error("查询应付单失败,应付单="+payableNo,e);
            throw new PfscExtBusinessException("18000","查询应付单失败"+e.getMessage());
        }
        if(payable==null) {
            logger.debug("应付单不存在,应付单="+payableNo);
            throw new PfscExtBusinessException("18001","应付单不存在");
        }
        return payable;
    }
	
}
