/*
 * Returns one sale order with its line items, looked up by the pair of inspection id and order id.
 * The sale order is loaded first. The purchase order that shares its inspection id then supplies
 * the external order id, and OrganizationInfoService adds the purchase project name and supplier
 * contact details. Finally SaleItemInfoMapper loads the items for the same pair. A missing sale
 * order, a missing purchase order or any failure in the organization calls ends the request with a
 * PfscExtBusinessException, not a partial result.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiQrySaleOrderDetailInfoForApplyService;
import com.zenronix.pfscext.api.busi.bo.BusiSaleOrderDetailInfoForApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSaleOrderDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.SaleItemInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.SaleOrderInfoRspBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.bo.ProjectInfoBO;
import com.zenronix.pfscext.external.api.bo.TsupplierInfoRspBO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 根据销售单号、验收单号查询售卖单明细  供应商查询销售单明细
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQrySaleOrderDetailInfoForApplyService")
public class BusiQrySaleOrderDetailInfoForApplyServiceImpl implements BusiQrySaleOrderDetailInfoForApplyService {

	private final static Logger log = LoggerFactory.getLogger(BusiQrySaleOrderDetailInfoForApplyServiceImpl.class);

	@Autowired
	private SaleOrderInfoMapper saleOrderInfoMapper;
	@Autowired
	private SaleItemInfoMapper saleItemInfoMapper;
	@Autowired
	private EnumsService enumsService;
	@Autowired
	private OrganizationInfoService organizationInfoService;
	@Autowired
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

	@Override
	@PostMapping("querySaleOrderDetailInfoForApply")
	public BusiSaleOrderDetailInfoRspBO querySaleOrderDetailInfoForApply(@RequestBody BusiSaleOrderDetailInfoForApplyReqBO reqBO) {
		// The guard skips building the concatenated message when debug logging is off.
		if(log.isDebugEnabled()){
			log.debug(" 查询销售订单明细信息服务入参："+reqBO);
		}
		// 验收单号非空判断
		if(null == reqBO.getInspectionId()) {
			throw new PfscExtBusinessException("18000", "验收单号不能为空");
		}
		// 订单号非空判断
		if (null == reqBO.getOrderId()) {
			throw new PfscExtBusinessException("18000", "订单号不能为空");
		}

		BusiSaleOrderDetailInfoRspBO rspBO = new BusiSaleOrderDetailInfoRspBO();

		//根据入参查询销售单
		SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
		saleOrderInfo.setInspectionId(reqBO.getInspectionId());
		saleOrderInfo.setOrderId(reqBO.getOrderId());

		// The probe object carries only the two ids. The not-found message embeds the whole
		// request through toString.
		SaleOrderInfo saleOrder = saleOrderInfoMapper.getModelBy(saleOrderInfo);
		if (saleOrder == null) {
			log.error("根据入参："+reqBO.toString()+"找不到销售订单。");
			throw new PfscExtBusinessException("18000","根据入参："+reqBO.toString()+"找不到销售订单");
		}

		// 处理销售单
		SaleOrderInfoRspBO saleOrderInfoRspBO = new SaleOrderInfoRspBO();
		BeanUtils.copyProperties(saleOrder, saleOrderInfoRspBO);
		//状态中文转换
		saleOrderInfoRspBO.setOrderStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleOrder.getOrderStatus())));
		//根据验收单号查询采购订单
		PayPurchaseOrderInfo purchaseOrder = new PayPurchaseOrderInfo();
		// The purchase order is found by the inspection id of the loaded sale order. If none is
		// found, the request fails with code 18001, which differs from the 18000 used elsewhere
		// here.
		purchaseOrder.setInspectionId(saleOrder.getInspectionId());
		purchaseOrder  = payPurchaseOrderInfoMapper.getModelBy(purchaseOrder);
		if(purchaseOrder == null){
			throw new PfscExtBusinessException("18001","根据验收单号："+saleOrder.getInspectionId()+"找不到采购订单");
		}
		//外围订单id
		saleOrderInfoRspBO.setExtOrderId(purchaseOrder.getExtOrderId());
		// serviceName is updated before each external call so the catch block can report which one
		// failed. For example, an exception from querySupplies gives a message naming
		// UmcQrySupplierInfoListAbilityService.
		String serviceName = "";
		try {
			//若销售单存在根据采购方和采购方项目查询采购项目名称
			serviceName = "UmcQryEnterpriseAccountDetailAbilityService";
			ProjectInfoBO projectInfoBO = organizationInfoService.queryProjectName(saleOrder.getPurchaseProjectId());
			// The project name field is filled from the project's purchase org name. A null result
			// leaves it unset.
			if (projectInfoBO != null) {
				saleOrderInfoRspBO.setPurchaseProjectName(projectInfoBO.getPurchaseOrgName());
			}

			//调用组织中心接口查询供应商信息
			serviceName = "UmcQrySupplierInfoListAbilityService";
			// Suppliers are queried as a one-element list, and the result map is keyed by supplier
			// number, so the same number picks the entry.
			List<Long> supIds = new ArrayList<>();
			supIds.add(saleOrder.getSupplierNo());
			Map<Long, TsupplierInfoRspBO> suppliers = organizationInfoService.querySupplies(supIds);
			// A null map or a missing entry leaves the link man, phone numbers and address unset
			// without raising an error.
			if (suppliers != null) {
				TsupplierInfoRspBO supplier = suppliers.get(saleOrder.getSupplierNo());
				if (supplier != null) {
					saleOrderInfoRspBO.setLinkMan(supplier.getLinkMan());
					saleOrderInfoRspBO.setTel(supplier.getTel());
					saleOrderInfoRspBO.setPhoneNumber(supplier.getPhoneNumber());
					saleOrderInfoRspBO.setAddrDesc(supplier.getAddrDesc());
				}
			}
		} catch (Exception e) {
			log.error(e.getMessage());
			throw new PfscExtBusinessException("18000", "调用会员中心接口"+serviceName+"异常");
		}
		rspBO.setSaleOrderInfo(saleOrderInfoRspBO);

		//查询销售单明细
		SaleItemInfoVO vo = new SaleItemInfoVO();
		vo.setOrderId(reqBO.getOrderId());
		vo.setInspectionId(reqBO.getInspectionId());
		// Items are looked up with the ids from the request, not read again from the loaded sale
		// order.
		List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.getList(vo);
		List<SaleItemInfoRspBO> itemList = new ArrayList<SaleItemInfoRspBO>();
		for(SaleItemInfo saleItemInfo : saleItemInfoList) {
			SaleItemInfoRspBO saleItemInfoRspBO = new SaleItemInfoRspBO();
			// Items are copied property by property with no status or name added, unlike the order
			// header.
			BeanUtils.copyProperties(saleItemInfo, saleItemInfoRspBO);
			itemList.add(saleItemInfoRspBO);
		}
		rspBO.setSaleItemList(itemList);
		return rspBO;
	}
}
