/*
 * Builds the detail view of one purchase order, looked up by its inspection id. The order header
 * is read, given a status description, a project name and supplier contact data, and returned
 * together with each pay item recorded under the same inspection id. The four collaborators come
 * in through the constructor and are only read after that, so the service keeps no state between
 * requests.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiQueryPurchaseOrderDetailInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiPurchaseOrderDetailInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPurchaseOrderDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.PayItemInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoRspBO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.bo.TsupplierInfoRspBO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class BusiQueryPurchaseOrderDetailInfoServiceImpl implements BusiQueryPurchaseOrderDetailInfoService {

	private static final Logger LOGGER = LoggerFactory.getLogger(BusiQueryPurchaseOrderDetailInfoServiceImpl.class);

	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
	private PayItemInfoMapper payItemInfoMapper;
	private EnumsService enumsService;
	private OrganizationInfoService organizationInfoService;

	@Autowired
	public BusiQueryPurchaseOrderDetailInfoServiceImpl(
			PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper,
			PayItemInfoMapper payItemInfoMapper,
			EnumsService enumsService,
			OrganizationInfoService organizationInfoService) {
		this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
		this.payItemInfoMapper = payItemInfoMapper;
		this.enumsService = enumsService;
		this.organizationInfoService = organizationInfoService;
	}

	/**
	 *
	 * @see com.zenronix.pfscext.api.busi.BusiQueryPurchaseOrderDetailInfoService#queryPurchaseOrderDetailInfo(com.zenronix.pfscext.api.busi.bo.BusiPurchaseOrderDetailInfoReqBO)
	 */
	public BusiPurchaseOrderDetailInfoRspBO queryPurchaseOrderDetailInfo(BusiPurchaseOrderDetailInfoReqBO reqBO) {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug(new StringBuilder(" 查询采购订单明细信息服务入参：").append(reqBO).toString());
		}

		// The inspection id is the only key for both the order lookup and the item lookup below,
		// so a missing id is rejected with code 0001 before any database access.
		if (reqBO.getInspectionId() == null) {
			throw new PfscExtBusinessException("0001", "验收单号不能为空");
		}

		BusiPurchaseOrderDetailInfoRspBO rspBO = new BusiPurchaseOrderDetailInfoRspBO();
		// The probe carries only the inspection id, so getModelBy matches on that field alone. Its
		// result replaces the probe, and null means no order exists, which is logged and then
		// thrown as code 18001.
		PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
		payPurchaseOrderInfo.setInspectionId(reqBO.getInspectionId());
		payPurchaseOrderInfo = payPurchaseOrderInfoMapper.getModelBy(payPurchaseOrderInfo);
		if(payPurchaseOrderInfo == null){
			LOGGER.error(new StringBuilder("根据验收单号：").append(reqBO.getInspectionId()).append("找不到采购订单。").toString());
			throw new PfscExtBusinessException("18001",new StringBuilder("根据验收单号：").append(reqBO.getInspectionId()).append("找不到采购订单").toString());
		}

		PayPurchaseOrderInfoRspBO payPurchaseOrder = new PayPurchaseOrderInfoRspBO();
		// Only properties with matching names and types are copied. Fields the response adds, such
		// as the status text, project name and supplier contacts, are filled in by the lines that
		// follow.
		BeanUtils.copyProperties(payPurchaseOrderInfo, payPurchaseOrder);
		OrderStatus orderStatusEnum = OrderStatus.getInstance(payPurchaseOrderInfo.getOrderStatus());
		payPurchaseOrder.setOrderStatusStr(enumsService.getDescr(orderStatusEnum));
		payPurchaseOrder.setPurchaseProjectName(organizationInfoService.queryProjectName(payPurchaseOrderInfo.getPurchaseProjectId()).getAccountName());
		List<Long> supIds = new ArrayList<>();
		supIds.add(payPurchaseOrderInfo.getSupplierNo());
		// The supplier service takes a list and returns a map keyed by supplier number. Here it
		// gets a one-element list, and the same supplier number picks the entry back out.
		Map<Long, TsupplierInfoRspBO> suppliers = organizationInfoService.querySupplies(supIds);
		// A null map or a missing entry leaves linkMan, tel, phoneNumber and addrDesc unset
		// instead of failing the query.
		if(suppliers != null){
			TsupplierInfoRspBO supplier = suppliers.get(payPurchaseOrderInfo.getSupplierNo());
			if (supplier != null) {
				payPurchaseOrder.setLinkMan(supplier.getLinkMan());
				payPurchaseOrder.setTel(supplier.getTel());
				payPurchaseOrder.setPhoneNumber(supplier.getPhoneNumber());
				payPurchaseOrder.setAddrDesc(supplier.getAddrDesc());
			}
		}
		rspBO.setPayPurchaseOrderInfo(payPurchaseOrder);

		List<PayItemInfoRspBO> itemList = new LinkedList<>();
		PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
		payItemInfoVO.setInspectionId(reqBO.getInspectionId());
		// Items are fetched by the same inspection id rather than by the order's own key. When no
		// rows match, the response carries an empty item list.
		List<PayItemInfo> payItemInfoList = payItemInfoMapper.selectBy(payItemInfoVO);
		for ( PayItemInfo singleItem : payItemInfoList) {
			PayItemInfoRspBO payItemInfoRspBO = new PayItemInfoRspBO();
			BeanUtils.copyProperties(singleItem,payItemInfoRspBO);
			itemList.add(payItemInfoRspBO);
		}
		rspBO.setPayItemList(itemList);

		// Code 0000 marks success; every failure path above leaves by exception instead.
		rspBO.setRespCode("0000");
		rspBO.setRespDesc("查询采购订单明细信息成功");
		return rspBO;
	}

}
