/*
 * Builds the paper-invoice requests a tax control client fetches for one company. It loads applied
 * paper bill applications for that company, reading only the first page, and turns each one into a
 * buyer header plus detail lines. Electronic-market applications with a return bill number go to a
 * separate service. Consult-price applications with a pay fee type become one service-fee line
 * built from configured values. Electronic-market, electronic-area, coal-area and fee-less
 * consult-price applications get one line per sale item, and every other source is skipped.
 * Applications lacking a material name, tax class code or sale items are logged and left out
 * instead of failing the call.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiGetBillDataService;
import com.zenronix.pfscext.api.busi.bo.BusiGetBillDataReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetBillDataRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.ApplyType;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InquiryPayFeeType;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.SaleItemApplyInfoStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 描述:税控获取开票申请单服务
 */
@Service
public class BusiGetBillDataServiceImpl implements BusiGetBillDataService {

	private static final Logger logger = LoggerFactory.getLogger(BusiGetBillDataServiceImpl.class);

	@Autowired
	private BillApplyInfoMapper billApplyInfoMapper;

	@Autowired
	private SaleItemInfoMapper saleItemInfoMapper;

	@Autowired
	private SaleOrderInfoMapper saleOrderInfoMapper;

	/**
	 * Supplies the page size, the service-fee material names, the tax class codes and the default
	 * service-fee tax rate.
	 */
	@Autowired
	private EnumsService enumsService;

	/**
	 * Resolves the purchasing organisation name written into the invoice notes.
	 */
	@Autowired
	private OrganizationInfoService organizationInfoService;
	
	/**
	 * Builds the bill data for electronic-market applications that carry a return bill number,
	 * taking the application and returning zero or more bills.
	 */
	@Autowired
	private BusiGetBillDataDzcsInvoiceReturnService busiGetBillDataDzcsInvoiceReturnService;



	/**
	 * The response always holds a non-null list, possibly empty, in the order the applications
	 * were queried; delegated bills are placed where their application was.
	 */
	@Override
	public BusiGetBillDataRspBO getBills(BusiGetBillDataReqBO reqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("税控获取开票申请单服务入参：" + reqBO);
		}
		/**
		 * ================入参校验================
		 */
		if (reqBO.getCompany_no() == null) {
			// The company number is the only filter taken from the request, so a missing one fails
			// at once with code 0001 before any query.
			throw new PfscExtBusinessException("0001", "专业公司编号[company_no]不能为空");
		}

		/**
		 * ================出参处理================
		 */
		BusiGetBillDataRspBO rspBO = new BusiGetBillDataRspBO();
		List<BusiGetBillDataRspBO.BusiGetBillData> result = new LinkedList<BusiGetBillDataRspBO.BusiGetBillData>();

		/**
		 * ================查询申请单信息================
		 */
		int pageSize = enumsService.queryTaxOrgQueryPageSize();
		// Only page 1 is read, so one call handles at most pageSize applications.
		Page<Map<String, Object>> page = new Page<>(1, pageSize);
		BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
		billApplyInfoVO.setOperUnitNo(reqBO.getCompany_no());
		billApplyInfoVO.setBillStatus(BillStatus.APPLIED.getCode());// 已发起开票
		// 纸质发票
		billApplyInfoVO.setInvoiceClasses(InvoiceClasses.PAPER_INVOICE.getCode());
		// Results come sorted by buyer invoice name, then name, and the output list keeps that
		// order.
		billApplyInfoVO.setOrderBy("t.INVOCE_NAME,t.NAME");
		List<BillApplyInfo> billApplyInfoList = billApplyInfoMapper.getListPage(billApplyInfoVO, page);
		
		for (BillApplyInfo billApplyInfo : billApplyInfoList) {
			// 电子超市退票单特殊处理
			if (OrderSource.ELECTRIC_MARKET.getCode().equals(billApplyInfo.getSource()) && StringUtils.hasText(billApplyInfo.getReturnBillNo())) {
				// 去单独的电子超市退票单获取开票申请信息
				try {
					// The delegate may return several bills or none; a null or empty list adds
					// nothing.
					List<BusiGetBillDataRspBO.BusiGetBillData> billsList= busiGetBillDataDzcsInvoiceReturnService.getBills(billApplyInfo);
					if (!CollectionUtils.isEmpty(billsList)) {
						result.addAll(billsList);
					}
				} catch (Exception e) {
					// A failure for one return application is logged and that application skipped,
					// so the loop goes on with the rest.
					logger.error("获取电子超市退票开票申请单信息失败!开票申请单号=" + billApplyInfo.getApplyNo(), e);
				}
			} else {
				String applyNo = billApplyInfo.getApplyNo();
				String source = billApplyInfo.getSource();
				String applyType = billApplyInfo.getApplyType();
				String payFeeType = billApplyInfo.getPayFeeType();
				BigDecimal amt = billApplyInfo.getAmt();
				// 非电子超市、电子专区、煤炭专区且非无服务费类型的询价单：仅询价服务费单单独开票，其余跳过
				if (!OrderSource.ELECTRIC_MARKET.getCode().equals(source)
						&& !OrderSource.ELECTRIC_AREA.getCode().equals(source)
						&& (!OrderSource.CONSULT_PRICE.getCode().equals(source) || StringUtils.hasText(billApplyInfo.getPayFeeType()))
						&& !OrderSource.COAL_AREA.getCode().equals(source)) {
					// Reached for sources outside the four listed, or for consult-price with a pay
					// fee type; only consult-price builds a bill, and other sources fall to the
					// continue below.
					if (OrderSource.CONSULT_PRICE.getCode().equals(source)) {
						// 询价采购服务费
						BusiGetBillDataRspBO.BusiGetBillData busiGetBillData = rspBO.new BusiGetBillData();
						busiGetBillData.setBill_no(applyNo);
						busiGetBillData.setBuyer_name(billApplyInfo.getInvoceName());
						busiGetBillData.setBuyer_tax(FscStringUtils.valueOf(billApplyInfo.getTaxNo()));
						// 注意：地址+电话最多为 100 字节
						String[] addrAndPhoneVal = FscStringUtils.getCutStrByByte(billApplyInfo.getAddr(), billApplyInfo.getPhone(), "GBK",
								100);
						// The two-element result holds the address at index 0 and the phone at
						// index 1.
						busiGetBillData.setBuyer_addr(FscStringUtils.valueOf(addrAndPhoneVal[0]));
						busiGetBillData.setBuyer_tel(FscStringUtils.valueOf(addrAndPhoneVal[1]));
						busiGetBillData.setBuyer_bank(FscStringUtils.valueOf(billApplyInfo.getBankName()));
						busiGetBillData.setBuyer_acc(FscStringUtils.valueOf(billApplyInfo.getBankAcctNo()));

						// 发票类别
						if (InvoiceType.NORMAL.getCode().equals(Integer.valueOf(billApplyInfo.getInvoiceType()))) {
							// 普通发票
							busiGetBillData.setInvoice_type("2");
						} else {
							// 非普通发票
							busiGetBillData.setInvoice_type("0");
						}

						// Both values stay null for any pay fee type other than the two handled,
						// so such applications are logged and skipped by the checks below.
						String materielName = null;
						String taxClassCode = null;
						if (InquiryPayFeeType.PLAT_USE_FEE.getCode().equals(payFeeType)) {
							// 从配置中获取服务费商品名称
							materielName = enumsService.queryPlatUseFeeMaterialName();
							// 给名称去掉换行符
							materielName = materielName.replaceAll("\n", " ");
							//服务费税收分类编码
							taxClassCode = enumsService.queryPlatUseFeeTaxClassCode();
						} else if (InquiryPayFeeType.TRADE_SERVICE_FEE.getCode().equals(payFeeType)) {
							// 从配置中获取服务费商品名称
							materielName = enumsService.queryTradeServiceFeeMaterialName();
							// 给名称去掉换行符
							materielName = materielName.replaceAll("\n", " ");
							//服务费税收分类编码
							taxClassCode = enumsService.queryTradeServiceFeeTaxClassCode();
						}

						if (!StringUtils.hasText(materielName)) {
							logger.error("开票申请单[开票申请单号=" + applyNo + "]的物料名称不正确");
							continue;
						}
						if (!StringUtils.hasText(taxClassCode)) {
							logger.error("开票申请单[开票申请单号=" + applyNo + "]的税收分类编码不正确");
							continue;
						}

						List<BusiGetBillDataRspBO.BusiGetBillData.BusiGetBillDataDetailRspBO> detail = new LinkedList<>();
						BusiGetBillDataRspBO.BusiGetBillData.BusiGetBillDataDetailRspBO busiBillDataDetail = busiGetBillData.new BusiGetBillDataDetailRspBO();
						// The fee line has no inspection or item behind it, so order and line
						// numbers are 0 and the unit is empty.
						busiBillDataDetail.setOrder_no(0L);
						busiBillDataDetail.setLines_number(0L);
						busiBillDataDetail.setMateriel_unit("");
						busiBillDataDetail.setQuantity(BigDecimal.ONE);//数量
						busiBillDataDetail.setTax_class_code(taxClassCode);//服务费税收分类编码

						// The whole fee is billed as one unit, so price and amount both equal amt;
						// for amt 300.00 the line is 1 × 300.00 = 300.00, with tax left null.
						busiBillDataDetail.setPrice(amt);
						busiBillDataDetail.setAmount(amt);
						busiBillDataDetail.setTax(null);
						busiBillDataDetail.setTax_rate(enumsService.queryDefaultServiceFeeTaxRate());
						busiBillDataDetail.setTax_flag(1);// 价税合计标志

						// 按 GBK 截断物料名称
						materielName = FscStringUtils.cutStringByByte(materielName, "GBK", 35);
						// The name is cut to 35 GBK bytes after line feeds were replaced, so the
						// limit applies to the final text.
						busiBillDataDetail.setMateriel_name(materielName);
						busiBillDataDetail.setMateriel_standard("");
						detail.add(busiBillDataDetail);
						busiGetBillData.setDetail(detail);
						result.add(busiGetBillData);
					}
					// Sources that reach this branch but are not consult-price end here with no
					// bill.
					continue;
				}
				// From here the source is electronic market without return bill, electronic area,
				// coal area, or consult-price without pay fee type.
				BusiGetBillDataRspBO.BusiGetBillData busiGetBillData = rspBO.new BusiGetBillData();
				busiGetBillData.setBill_no(applyNo);
				busiGetBillData.setBuyer_name(billApplyInfo.getInvoceName());
				busiGetBillData.setBuyer_tax(FscStringUtils.valueOf(billApplyInfo.getTaxNo()));
				// 注意：地址+电话最多为 100 字节
				String[] addrAndPhoneVal = FscStringUtils.getCutStrByByte(billApplyInfo.getAddr(), billApplyInfo.getPhone(), "GBK",
						100);
				busiGetBillData.setBuyer_addr(FscStringUtils.valueOf(addrAndPhoneVal[0]));
				busiGetBillData.setBuyer_tel(FscStringUtils.valueOf(addrAndPhoneVal[1]));
				busiGetBillData.setBuyer_bank(FscStringUtils.valueOf(billApplyInfo.getBankName()));
				busiGetBillData.setBuyer_acc(FscStringUtils.valueOf(billApplyInfo.getBankAcctNo()));

				// 发票类别
				if (InvoiceType.NORMAL.getCode().equals(Integer.valueOf(billApplyInfo.getInvoiceType()))) {
					// 普通发票
					busiGetBillData.setInvoice_type("2");
				} else {
					// 非普通发票
					busiGetBillData.setInvoice_type("0");
				}

				List<SaleItemInfo> saleItemInfoList = null;
				// Item-type applications read only items whose apply-info link is VALID; other
				// types read every sale item of the application.
				if (ApplyType.APPLY_TYPE_ITEM.getCode().equals(applyType)) {
					// 按商品开票
					SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
					saleItemInfoVO.setApplyNo(applyNo);
					saleItemInfoVO.setSaleItemApplyInfoStatus(SaleItemApplyInfoStatus.VALID.getCode());
					saleItemInfoList = saleItemInfoMapper.getListJoinSaleItemApplyInfo(saleItemInfoVO);
				} else {
					// 其他开票方式
					SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
					saleItemInfoVO.setApplyNo(applyNo);
					saleItemInfoList = saleItemInfoMapper.getList(saleItemInfoVO);
				}
				if (saleItemInfoList.isEmpty()) {
					logger.error("根据开票申请单号[" + applyNo + "]查不到商品明细");
					continue;
				}
				/**
				 * ================发票备注================
				 */
				String orgName = organizationInfoService.queryProjectName(billApplyInfo.getPurchaseProjectId()).getPurchaseOrgName();
				// The set keeps each sale order code once when several items share an order; as a
				// HashSet it gives no fixed code order.
				Set<String> saleOrderCodes = new HashSet<String>();
				for (SaleItemInfo saleItemInfo : saleItemInfoList) {
					saleOrderCodes.add(saleItemInfo.getSaleOrderCode());
				}
				
				StringBuilder notes = new StringBuilder();
				notes.append("采购单位：").append(orgName).append(",订单编号：");
				// The marker is stripped only from the prefix, before order codes are appended, so
				// only text in the organisation name is affected.
				notes = new StringBuilder(notes.toString().replace("(账套)", ""));
				for (String saleOrderCode : saleOrderCodes) {
					notes.append(saleOrderCode).append(",");
				}
				// For organisation X and codes A1 and B2 the notes become 采购单位：X,订单编号：A1,B2, with
				// the codes in either order.
				if (!saleOrderCodes.isEmpty()) {// 去掉尾部逗号
					notes.deleteCharAt(notes.length() - 1);
				}
				// This limit counts chars, not GBK bytes as the name and standard limits do.
				busiGetBillData.setNotes(notes.length() > 160 ? notes.substring(0, 160) : notes.toString());

				List<BusiGetBillDataRspBO.BusiGetBillData.BusiGetBillDataDetailRspBO> detail = new LinkedList<>();
				
				// Set when an item has no tax class code; the whole application is then dropped,
				// not only that line.
				boolean continueFlag = false;
				
				for (SaleItemInfo saleItemInfo : saleItemInfoList) {
					Long inspectionId = saleItemInfo.getInspectionId();
					
					// 普通商品
					BusiGetBillDataRspBO.BusiGetBillData.BusiGetBillDataDetailRspBO busiBillDataDetail = busiGetBillData.new BusiGetBillDataDetailRspBO();
					// Each line uses the item's inspection id as order number and its item number
					// as line number.
					busiBillDataDetail.setOrder_no(inspectionId);
					busiBillDataDetail.setLines_number(saleItemInfo.getItemNo());
					busiBillDataDetail.setMateriel_unit(saleItemInfo.getUnitName());
					busiBillDataDetail.setQuantity(saleItemInfo.getQuantity());
					busiBillDataDetail.setTax_class_code(saleItemInfo.getTaxCatCode() == null ? null : saleItemInfo.getTaxCatCode().toString());
					//取不到税收分类代码值，终止
					if (!StringUtils.hasText(busiBillDataDetail.getTax_class_code())) {
						logger.error("商品没有获取到税收分类编码。验收单号=" + inspectionId + "，商品行号=" + saleItemInfo.getItemNo());
						continueFlag = true;
						// Stops at the first item without a code; lines already built are
						// discarded along with the bill.
						break;
					}
					busiBillDataDetail.setPrice(saleItemInfo.getSaleUnitPrice());
					busiBillDataDetail.setAmount(saleItemInfo.getAmount());
					busiBillDataDetail.setTax(saleItemInfo.getTaxAmt());
					busiBillDataDetail.setTax_rate(saleItemInfo.getTaxRate());
					busiBillDataDetail.setTax_flag(1);// 价税合计标志
					
					// 物料名称去掉换行符
					String materiel_name = FscStringUtils.valueOf(saleItemInfo.getSkuName());
					materiel_name = materiel_name.replaceAll("\n", " ");
					// 物料规格去掉换行符
					String materiel_standard = FscStringUtils.valueOf(saleItemInfo.getSpec()) + FscStringUtils.valueOf(saleItemInfo.getModel()) + FscStringUtils.valueOf(saleItemInfo.getFigureNo());
					// Spec, model and figure number are joined without a separator; only line
					// feeds become spaces, and carriage returns remain.
					materiel_standard = materiel_standard.replaceAll("\n", " ");
					
					// 按 GBK 截断物料名称
					materiel_name = FscStringUtils.cutStringByByte(materiel_name, "GBK", 35);
					// 按 GBK 截断物料规格
					materiel_standard = FscStringUtils.cutStringByByte(materiel_standard, "GBK", 30);
					busiBillDataDetail.setMateriel_name(materiel_name);
					// A standard that is blank after the 30-byte cut is sent as 无, so the field is
					// never empty.
					busiBillDataDetail.setMateriel_standard(StringUtils.hasText(materiel_standard) ? materiel_standard : "无");
					detail.add(busiBillDataDetail);
				}

				if (!continueFlag) {
					busiGetBillData.setDetail(detail);
					result.add(busiGetBillData);
				}
			}
		}
		// The result holds only applications that passed every check above.
		rspBO.setResult(result);
		return rspBO;
	}
}
