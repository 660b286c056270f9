/*
 * Creates one invoice application for a set of pay orders and picks one of two paths by the fee
 * type of the first order number. add checks the request and then delegates to
 * addBillApplyForPlatUseFee or addBillApplyForTradeServiceFee. Each path validates the invoice
 * header and delivery details, draws an application number from billSNService, and loads the
 * orders. It requires every order to be unsubmitted and all orders to share one operating unit,
 * then totals their amounts. Finally it inserts a BillApplyInfo and marks the orders applied under
 * that number. The paths differ in where the invoice type comes from and in whether electronic
 * delivery is allowed.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiAddBillApplyInfoXbjService;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoXbjReqBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderXbjVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoXbjVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.vo.PayInvoiceVO;
import com.zenronix.pfscext.enums.ApplyType;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.InquiryPayFeeType;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.RedBlue;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 	电力专区-新增开票申请服务(专业公司和供应商共用)
 */
@Service
public class BusiAddBillApplyInfoXbjServiceImpl implements BusiAddBillApplyInfoXbjService {

	private static final Logger logger = LoggerFactory.getLogger(BusiAddBillApplyInfoXbjServiceImpl.class);
	
	@Autowired
	private BillSNService billSNService;

	@Autowired
	private BillApplyInfoMapper billApplyInfoMapper;

	@Autowired
	private InquiryPayOrderMapper inquiryPayOrderMapper;

	@Autowired
	private OrganizationInfoService organizationInfoService;

	

	/**
	 * 根据第一个缴费订单的缴费类型,分别按"平台使用费"或"成交服务费/采购服务费"新增开票申请
	 */
	@Override
	public PfscExtRspBaseBO add(BusiAddBillApplyInfoXbjReqBO busiAddBillApplyInfoXbjReqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("新增开票申请服务(电力专区)(专业公司和供应商共用)入参："+busiAddBillApplyInfoXbjReqBO);
		}
		//入参对象空校验
		if(busiAddBillApplyInfoXbjReqBO==null){
			throw new PfscExtBusinessException("0001", "入参不能为空");
		}
		
		List<String> payOrderNos = busiAddBillApplyInfoXbjReqBO.getPayOrderNos();
		// Both a null list and an empty list are rejected before any lookup, so payOrderNos.get(0)
		// below always has an element.
		if(payOrderNos==null || payOrderNos.isEmpty()){
			throw new PfscExtBusinessException("0001", "入参缴费订单号不能为空");
		}
		
		//根据订单判别缴费类型
		String payFeeType = inquiryPayOrderMapper.queryOrderTypeByOrderNo(payOrderNos.get(0));
		
		// Only the fee type of the first order number decides the route, and the other orders'
		// types are not compared here. A null type, as when no order is found, falls to the else
		// branch and throws.
		if(InquiryPayFeeType.PLAT_USE_FEE.getCode().equals(payFeeType)){
			//平台使用费
			addBillApplyForPlatUseFee(busiAddBillApplyInfoXbjReqBO, payOrderNos);
		}else if(InquiryPayFeeType.TRADE_SERVICE_FEE.getCode().equals(payFeeType) || InquiryPayFeeType.PURCH_SERVICE_FEE.getCode().equals(payFeeType)){
			//成交服务费/采购服务费
			addBillApplyForTradeServiceFee(busiAddBillApplyInfoXbjReqBO, payOrderNos);
		}else{
			throw new PfscExtBusinessException("18000", "未查到所勾选订单的信息或缴费类型不支持开票");
		}
		
		return new PfscExtRspBaseBO();
	}


	/**
	 * 	平台使用费开票
	 */
	public void addBillApplyForPlatUseFee(BusiAddBillApplyInfoXbjReqBO busiAddBillApplyInfoXbjReqBO,
			List<String> payOrderNos) {
		// Platform-usage-fee path. The invoice class must be given, and it decides which delivery
		// details are required: paper needs a mail address with a recipient name, and electronic
		// needs a receiving phone and email. A class matching neither code passes validation with
		// no delivery checks.
		String invoiceClasses=busiAddBillApplyInfoXbjReqBO.getInvoiceClasses();
		if(!StringUtils.hasText(invoiceClasses)){
			throw new PfscExtBusinessException("0001", "发票类别不能为空");
		}

		InvoiceHeaderXbjVO invoiceInfo = busiAddBillApplyInfoXbjReqBO.getInvoiceInfo();
		InvoiceMailAddrInfoXbjVO mailAddrInfo = busiAddBillApplyInfoXbjReqBO.getMailAddrInfo();
		
		//发票信息不能为空
		if(invoiceInfo==null) {
			throw new PfscExtBusinessException("0001", "发票信息不正确");
		}
		
		//发票信息校验
		if(!StringUtils.hasText(invoiceInfo.getCompName())) {
			throw new PfscExtBusinessException("0001", "发票的名称不能为空");
		}
		if(InvoiceClasses.PAPER_INVOICE.getCode().equals(invoiceClasses)){//纸质
			if(mailAddrInfo==null) {
				throw new PfscExtBusinessException("0001", "邮寄信息不正确");
			}
			if(!StringUtils.hasText(mailAddrInfo.getName())) {
				throw new PfscExtBusinessException("0001", "邮寄信息不正确");
			}
		}else if(InvoiceClasses.ELECTRONIC_INVOICE.getCode().equals(invoiceClasses)){//电子
			if(!StringUtils.hasText(busiAddBillApplyInfoXbjReqBO.getReceiveInvoicePhone())) {
				throw new PfscExtBusinessException("0001", "收票人手机号不能为空");
			}
			if(!StringUtils.hasText(busiAddBillApplyInfoXbjReqBO.getReceiveInvoiceEmail())) {
				throw new PfscExtBusinessException("0001", "收票人邮箱不能为空");
			}
		}
		
		//生成开票单号
		String applyNo = billSNService.getSnAsString(BillType.INVOICE_APPLICATION);
		
		// 开票金额
		BigDecimal amt = BigDecimal.ZERO;
		
		//查询所勾选的订单信息
		List<InquiryPayOrder> list = inquiryPayOrderMapper.selectByPayOrderNos(payOrderNos);
		// A null or empty result means none of the chosen orders were found, and the request fails
		// after the application number above was already drawn.
		if (null != list && !list.isEmpty()) {
			// The fee type stored on the application is taken from the first loaded order.
			String payFeeType = list.get(0).getPayFeeType();
			
			Set<Long> operUnitSet = new HashSet<>();
			
			for (InquiryPayOrder inquiryPayOrder : list) {
				// Any order not in the unsubmitted status aborts the whole request before anything
				// is written.
				if(!OrderStatus.NO_APPLY.getCode().equals(inquiryPayOrder.getOrderStatus())) {
					throw new PfscExtBusinessException("18000", "请勾选开票状态为未提交的订单");
				}
				// Amounts are summed exactly with BigDecimal; for example, orders of 100.00 and
				// 50.50 give an application amount of 150.50.
				amt = amt.add(inquiryPayOrder.getPayMoney());
				operUnitSet.add(inquiryPayOrder.getOperUnitNo());
			}
			
			// Orders can be merged into one application only if they all belong to one operating
			// unit. Supplier ids are not compared, and the first order's supplier is used.
			if(1!=operUnitSet.size()) {
				throw new PfscExtBusinessException("18000", "不支持不同专业公司信息的订单合并开票");
			}
			
			Long supplierNo = list.get(0).getSupplierId();	// 供应商ID
			Long operUnitNo = list.get(0).getOperUnitNo();	// 专业公司ID
			
			BillApplyInfo billApplyInfo = new BillApplyInfo();
			billApplyInfo.setSource(OrderSource.CONSULT_PRICE.getCode()); //来源：询比价
			billApplyInfo.setSupplierNo(supplierNo);
			billApplyInfo.setOperUnitNo(operUnitNo);
			//通过ID获取专业公司名称
			billApplyInfo.setOperUnitName(organizationInfoService.queryOrgName(operUnitNo));
			//通过ID获取供应商名称
			billApplyInfo.setSupplierName(organizationInfoService.querySupplierName(supplierNo));
			
			billApplyInfo.setPayFeeType(payFeeType);
			// Invoice type comes straight from the request here, whereas the service-fee path
			// derives it from the invoice header's type.
			billApplyInfo.setInvoiceType(busiAddBillApplyInfoXbjReqBO.getInvoiceType());
			
			//发票信息
			billApplyInfo.setInvoceName(invoiceInfo.getCompName());//发票的名称
			billApplyInfo.setTaxNo(invoiceInfo.getNum());//纳税识别号
			billApplyInfo.setAddr(invoiceInfo.getAddress());//注册地址
			billApplyInfo.setPhone(invoiceInfo.getTel());//注册台式电话
			billApplyInfo.setBankName(invoiceInfo.getBankName());//开户银行
			billApplyInfo.setBankAcctNo(invoiceInfo.getBankAcct());//银行账号
			
			//如果开票类别为纸质,则写入邮寄信息
			if(InvoiceClasses.PAPER_INVOICE.getCode().equals(invoiceClasses)){
				
				billApplyInfo.setName(mailAddrInfo.getName());//收票人
				billApplyInfo.setProvince(mailAddrInfo.getProvinceName());//所在省
				billApplyInfo.setCity(mailAddrInfo.getCityName());//所在地市
				billApplyInfo.setCounty(mailAddrInfo.getCountyName());//所在区县
				billApplyInfo.setTown(mailAddrInfo.getTown());//所在城镇
				billApplyInfo.setProvId(mailAddrInfo.getProvId());//所在省ID
				billApplyInfo.setCityId(mailAddrInfo.getCityId());//所在地市ID
				billApplyInfo.setCountyId(mailAddrInfo.getCountyId());//所在区县ID
				billApplyInfo.setTownId(mailAddrInfo.getTownId());//所在城镇ID
				billApplyInfo.setAddrDesc(mailAddrInfo.getAddrDesc());//详细地址
				billApplyInfo.setMobile(mailAddrInfo.getTel());//移动电话
				billApplyInfo.setTel(mailAddrInfo.getSpecialPlane());//台式电话
				billApplyInfo.setPostCode(mailAddrInfo.getPostCode());//邮编
				billApplyInfo.setInvoiceClasses(InvoiceClasses.PAPER_INVOICE.getCode());//发票类别,纸质发票
			}
			//如果开票类别为电子,则写入邮箱和手机号
			else if (InvoiceClasses.ELECTRONIC_INVOICE.getCode().equals(invoiceClasses)) {
				billApplyInfo.setReceiveInvoicePhone(busiAddBillApplyInfoXbjReqBO.getReceiveInvoicePhone());//收票人手机号(电子时必填)
				billApplyInfo.setReceiveInvoiceEmail(busiAddBillApplyInfoXbjReqBO.getReceiveInvoiceEmail());//收票人邮箱(电子时必填)
				billApplyInfo.setInvoiceClasses(InvoiceClasses.ELECTRONIC_INVOICE.getCode());//发票类别,电子发票
			}
			
			//基础信息
			billApplyInfo.setApplyNo(applyNo);
			billApplyInfo.setApplyDate(new Date());
			billApplyInfo.setAmt(amt);
			// Every new application starts in the not-yet-submitted status, whichever path created
			// it.
			billApplyInfo.setBillStatus(BillStatus.NO_APPLY.getCode());//待提交状态
			
			billApplyInfo.setUserId(busiAddBillApplyInfoXbjReqBO.getUserId()); // 用户ID
			
			billApplyInfo.setSource(OrderSource.CONSULT_PRICE.getCode()); //来源：询比价
			billApplyInfo.setApplyType(ApplyType.APPLY_TYPE_ORDER.getCode());//单一申请
			billApplyInfo.setRedBlue(RedBlue.BLUE.getCode());	  //蓝票
			// The application is inserted first, and only then are the orders tagged with its
			// number.
			billApplyInfoMapper.insert(billApplyInfo);
			
			//修改订单状态为已申请
			PayInvoiceVO payInvoiceVO = new PayInvoiceVO();
			payInvoiceVO.setPayOrderNos(payOrderNos);
			payInvoiceVO.setApplyNo(applyNo);
			payInvoiceVO.setOrderStatus(OrderStatus.APPLIED.getCode());
			// Marks all requested orders APPLIED and ties them to applyNo, so submitting the same
			// orders again fails the unsubmitted-status check above.
			inquiryPayOrderMapper.updateForBill(payInvoiceVO);
		}else{//未查询到所勾选订单的信息
			throw new PfscExtBusinessException("18000", "未查到所勾选订单的信息");
		}
	}

	/**
	 * 	成交服务费/采购服务费开票
	 */
	public void addBillApplyForTradeServiceFee(BusiAddBillApplyInfoXbjReqBO busiAddBillApplyInfoXbjReqBO,
			List<String> payOrderNos) {
		
		// Trade and purchase service fee path. It always issues a paper invoice, so the invoice
		// header and a mail address with a recipient name are required whatever invoice class the
		// request carries.
		InvoiceHeaderXbjVO invoiceInfo = busiAddBillApplyInfoXbjReqBO.getInvoiceInfo();
		if(invoiceInfo==null) {
			throw new PfscExtBusinessException("0001", "发票信息不正确");
		}
		// A header type of 3 is rejected before the other checks. Every other type value is
		// accepted and later stored as text.
		if(invoiceInfo.getType() == 3) {
			throw new PfscExtBusinessException("18000", "成交服务费不支持开具电子发票");
		}
		
		InvoiceMailAddrInfoXbjVO mailAddrInfo = busiAddBillApplyInfoXbjReqBO.getMailAddrInfo();
		
		//发票信息校验
		if(!StringUtils.hasText(invoiceInfo.getCompName())) {
			throw new PfscExtBusinessException("0001", "发票的名称不能为空");
		}
		// Mail details are required unconditionally here, unlike the platform-fee path, because
		// this path always records a paper invoice.
		if(mailAddrInfo==null) {
			throw new PfscExtBusinessException("0001", "邮寄信息不正确");
		}
		if(!StringUtils.hasText(mailAddrInfo.getName())) {
			throw new PfscExtBusinessException("0001", "邮寄信息不正确");
		}
		
		//生成开票单号
		String applyNo = billSNService.getSnAsString(BillType.INVOICE_APPLICATION);
		
		// 开票金额
		BigDecimal amt = BigDecimal.ZERO;
		
		//查询所勾选的订单信息
		List<InquiryPayOrder> list = inquiryPayOrderMapper.selectByPayOrderNos(payOrderNos);
		if (null != list && !list.isEmpty()) {
			String payFeeType = list.get(0).getPayFeeType();
			
			Set<Long> operUnitSet = new HashSet<>();
			
			// Same rules as the platform-fee path: every order must be unsubmitted, and their
			// amounts are summed into amt.
			for (InquiryPayOrder inquiryPayOrder : list) {
				if(!OrderStatus.NO_APPLY.getCode().equals(inquiryPayOrder.getOrderStatus())) {
					throw new PfscExtBusinessException("18000", "请勾选开票状态为未提交的订单");
				}
				amt = amt.add(inquiryPayOrder.getPayMoney());
				operUnitSet.add(inquiryPayOrder.getOperUnitNo());
			}
			
			// As in the other path, all orders must share a single operating unit, and supplier
			// and fee type are taken from the first order.
			if(1!=operUnitSet.size()) {
				throw new PfscExtBusinessException("18000", "不支持不同专业公司信息的订单合并开票");
			}
			
			Long supplierNo = list.get(0).getSupplierId();	// 供应商ID
			Long operUnitNo = list.get(0).getOperUnitNo();	// 专业公司ID
			
			BillApplyInfo billApplyInfo = new BillApplyInfo();
			billApplyInfo.setSource(OrderSource.CONSULT_PRICE.getCode()); //来源：询比价
			billApplyInfo.setSupplierNo(supplierNo);
			billApplyInfo.setOperUnitNo(operUnitNo);
			//通过ID获取专业公司名称
			billApplyInfo.setOperUnitName(organizationInfoService.queryOrgName(operUnitNo));
			//通过ID获取供应商名称
			billApplyInfo.setSupplierName(organizationInfoService.querySupplierName(supplierNo));
			
			billApplyInfo.setPayFeeType(payFeeType);
			// The header's numeric type is stored as its decimal string; for example, 2 becomes
			// "2".
			billApplyInfo.setInvoiceType(String.valueOf(invoiceInfo.getType()));
		
			//发票信息
			billApplyInfo.setInvoceName(invoiceInfo.getCompName());//发票的名称
			billApplyInfo.setTaxNo(invoiceInfo.getNum());//纳税识别号
			billApplyInfo.setAddr(invoiceInfo.getAddress());//注册地址
			billApplyInfo.setPhone(invoiceInfo.getTel());//注册台式电话
			billApplyInfo.setBankName(invoiceInfo.getBankName());//开户银行
			billApplyInfo.setBankAcctNo(invoiceInfo.getBankAcct());//银行账号
			
			//写入邮寄信息
			billApplyInfo.setName(mailAddrInfo.getName());//收票人
			billApplyInfo.setProvince(mailAddrInfo.getProvinceName());//所在省
			billApplyInfo.setCity(mailAddrInfo.getCityName());//所在地市
			billApplyInfo.setCounty(mailAddrInfo.getCountyName());//所在区县
			billApplyInfo.setTown(mailAddrInfo.getTown());//所在城镇
			billApplyInfo.setProvId(mailAddrInfo.getProvId());//所在省ID
			billApplyInfo.setCityId(mailAddrInfo.getCityId());//所在地市ID
			billApplyInfo.setCountyId(mailAddrInfo.getCountyId());//所在区县ID
			billApplyInfo.setTownId(mailAddrInfo.getTownId());//所在城镇ID
			billApplyInfo.setAddrDesc(mailAddrInfo.getAddrDesc());//详细地址
			billApplyInfo.setMobile(mailAddrInfo.getTel());//移动电话
			billApplyInfo.setTel(mailAddrInfo.getSpecialPlane());//台式电话
			billApplyInfo.setPostCode(mailAddrInfo.getPostCode());//邮编
			
			//基础信息
			billApplyInfo.setApplyNo(applyNo);
			billApplyInfo.setApplyDate(new Date());
			billApplyInfo.setAmt(amt);
			billApplyInfo.setBillStatus(BillStatus.NO_APPLY.getCode());//待提交状态
			
			billApplyInfo.setUserId(busiAddBillApplyInfoXbjReqBO.getUserId()); // 用户ID
			
			billApplyInfo.setSource(OrderSource.CONSULT_PRICE.getCode()); //来源：询比价
			billApplyInfo.setApplyType(ApplyType.APPLY_TYPE_ORDER.getCode());//单一申请
			// Invoice class is fixed to paper rather than read from the request.
			billApplyInfo.setInvoiceClasses(InvoiceClasses.PAPER_INVOICE.getCode());//纸质发票
			billApplyInfo.setRedBlue(RedBlue.BLUE.getCode());	  //蓝票
			billApplyInfoMapper.insert(billApplyInfo);
			
			//修改订单状态为已申请
			PayInvoiceVO payInvoiceVO = new PayInvoiceVO();
			payInvoiceVO.setPayOrderNos(payOrderNos);
			payInvoiceVO.setApplyNo(applyNo);
			payInvoiceVO.setOrderStatus(OrderStatus.APPLIED.getCode());
			// Links the orders to applyNo and moves them to APPLIED, which keeps them from being
			// invoiced again through either path.
			inquiryPayOrderMapper.updateForBill(payInvoiceVO);
		}else{//未查询到所勾选订单的信息
			throw new PfscExtBusinessException("18000", "未查到所勾选订单的信息");
		}
		
	}




}
