/*
 * Looks up payable detail records by a list of ids and builds one response from them. Each record
 * becomes a row with a computed paying amount, status and source descriptions, and supplier and
 * operator names. The response header gets a contract number, supplier id and supplier name. For
 * three order sources the contract number is the record's agreement code; for all others it comes
 * from the supplier's configuration. Ids are processed in request order, and a missing record or
 * supplier ends the whole call with a business exception, so no partial result is returned.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.QueryPayableDetailByIdService;
import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailByIdRspBO;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SupplierInfoMapper;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SupplierInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrderService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.bo.SaleOrderBO;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * Title : QueryPayableDetailByIdService
 * Description:queryPayableDetailById ：应付明细表详情查询业务服务
 */
public class QueryPayableDetailByIdServiceImpl implements QueryPayableDetailByIdService {
	private static final Logger logger = LoggerFactory.getLogger(QueryPayableDetailByIdServiceImpl.class);

	@Autowired
	private PayableDetailMapper payableDetailMapper;

	// 枚举取值描述服务
	@Autowired
	private EnumsService enumsService;
	// 机构查询服务
	@Autowired
	private OrganizationInfoService organizationInfoService;

	@Autowired
	private SupplierInfoMapper supplierInfoMapper;
	@Autowired
	private OrderService orderService;

	@Override
	public QueryPayableDetailByIdRspBO queryById(QueryPayableDetailByIdReqBO reqBO) {
		// 校验入参对象 子对象List<ID>不能为空，遍历查询应付明细边入参list,设置bo-list
		if (logger.isDebugEnabled()) {
			logger.debug("应付明细表详情查询业务服务入参：" + reqBO.toString());
		}
		// A null or empty id list is rejected with code 18001 before any database lookup.
		if (CollectionUtils.isEmpty(reqBO.getIds())) {
			throw new PfscExtBusinessException("18001", "应付明细表详情查询业务服务-入参ID列表不能为空");
		}
		String contractNo;
		QueryPayableDetailByIdRspBO rspBO = new QueryPayableDetailByIdRspBO();
		List<String> idList = reqBO.getIds();
		List<PayableDetailBO> payDetailBOList = new LinkedList<PayableDetailBO>();
		Set<Long> purchaseOrderIdsSet = new HashSet<Long>();
		for (String id : idList) {
			// Each id is fetched on its own, and a missing record stops the loop with code 18000
			// naming that id.
			PayableDetailPO payableDetailPO = payableDetailMapper.getModelById(id);
			if (payableDetailPO == null) {
				throw new PfscExtBusinessException("18000",
						"应付编号:" + id + "，" + "在应付单详情查询中无匹配结果");
			}
			String payTypeStr = payableDetailPO.getPayType();

			// For the electric area, consult price and coal area sources, the contract number is
			// the record's own agreement code and no supplier lookup is made. Any other source,
			// including null, goes through the supplier table.
			if (OrderSource.ELECTRIC_AREA.getCode().equals(payableDetailPO.getSource())
					|| OrderSource.CONSULT_PRICE.getCode().equals(payableDetailPO.getSource())
					|| OrderSource.COAL_AREA.getCode().equals(payableDetailPO.getSource())) {
				rspBO.setContractNo(payableDetailPO.getPlaAgreementCode());
			} else {
				SupplierInfo supplierInfo = supplierInfoMapper.selectByPrimaryKey(payableDetailPO.getSupplierId());
				// A supplier id with no row in the supplier table ends the call, even if earlier
				// ids already succeeded.
				if (supplierInfo == null) {
					throw new PfscExtBusinessException("18000",
							"供应商:" + payableDetailPO.getSupplierId() + "，" + "在t_supplier_info表中未配置");
				}
				contractNo = supplierInfo.getEffectContactNo();
				rspBO.setContractNo(contractNo);
			}
			// 表头信息设置
			rspBO.setSupplierId(String.valueOf(payableDetailPO.getSupplierId()));
			// 供应商名称
			String supplierStr = organizationInfoService.querySupplierName(payableDetailPO.getSupplierId());
			rspBO.setSupplierName(supplierStr);
			// 数据库表记录的基础信息
			PayableDetailBO payableDetailBO = new PayableDetailBO();
			// Copies same-named properties from the record into the row. The order id is then set
			// separately as a string made from the record's Long order id.
			BeanUtils.copyProperties(payableDetailPO, payableDetailBO);
			// 采购订单号将其单独存出
			payableDetailBO.setOrderId(FscStringUtils.valueOf(payableDetailPO.getOrderId()));
			// Only non-null order ids are collected, and the set keeps each id once even when
			// several records share an order.
			if (payableDetailPO.getOrderId() != null) {
				purchaseOrderIdsSet.add(payableDetailPO.getOrderId());
			}
			// 设置 申请支付金额 = 应付金额-待支付金额-已支付金额
			BigDecimal payingAmt = payableDetailBO.getPayableAmt().subtract(payableDetailBO.getPendingAmt())
					.subtract(payableDetailBO.getPaidAmt());
			// Worked example: payable 100.00, pending 30.00 and paid 50.00 give 100.00 - 30.00 -
			// 50.00 = 20.00. All three amounts must be non-null, or subtract throws.
			payableDetailBO.setPayingAmt(payingAmt);
			// 获得各描述字段
			payableDetailBO.setSupplierStr(supplierStr);
			// 枚举类处理
			PayableStatus payableEnum = PayableStatus.getInstance(payableDetailBO.getPayableStatus());
			// The stored status code is turned into its enum and then into a display description
			// through the enum description service. The source code is handled the same way below.
			payableDetailBO.setPayableStatusStr(enumsService.getDescr(payableEnum));
			OrderSource orderSourceEnum = OrderSource.getInstance(payableDetailBO.getSource());
			payableDetailBO.setSourceStr(enumsService.getDescr(orderSourceEnum));
			// 经办人姓名
			String orgNameStr = organizationInfoService.queryOrgName(payableDetailBO.getOperatorId());
			// The operator's display name is looked up with the organization name query, using the
			// operator id.
			payableDetailBO.setOperatorStr(orgNameStr);
			//根据订单id获取发票信息
			SaleOrderBO saleOrderBO = orderService.obtainSaleOrder(payableDetailPO.getOrderId());
			// A sale order lookup and a receive detail lookup, keyed by the sale order id, code
			// and record source, run once per record. Each id therefore costs these extra service
			// calls.
			SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
			saleOrderInfoVO.setSource(payableDetailPO.getSource());
			saleOrderInfoVO.setOrderId(saleOrderBO.getSaleOrderId());
			
			saleOrderInfoVO.setSaleOrderCode(saleOrderBO.getSaleOrderCode());
			orderService.obtainReceiveDetail(saleOrderInfoVO);
			//bo暂时不用写入发票信息了
			
			payDetailBOList.add(payableDetailBO);
		}
		// Rows keep the order of the request's id list, because each row is appended as its id is
		// processed.
		rspBO.setRows(payDetailBOList);
		return rspBO;
	}
}
