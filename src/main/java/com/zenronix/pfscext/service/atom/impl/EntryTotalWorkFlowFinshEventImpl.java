/*
 * Turns a finished workflow for a material entry summary bill into a transfer request for an
 * external finance system, sends it, and maps the reply onto a workflow result. process loads the
 * summary by bill number, looks up the finance config and dictionary values, builds one request
 * item per entry line, and collects purchase order codes across all lines into the summary text.
 * Order source decides where the contract number, supplier name and deductions come from. A switch
 * can attach up to three exported PDF files, and a reply code of "1" counts as success.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.EntryTotalInfoMapper;
import com.zenronix.pfscext.dao.FinanceConfigMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.ReceiptInfoMapper;
import com.zenronix.pfscext.dao.SupplierInfoMapper;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.dao.po.EntryTotalInfoPO;
import com.zenronix.pfscext.dao.po.FinanceConfig;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PurchaseUnitInfo;
import com.zenronix.pfscext.dao.po.ReceiptInfoPO;
import com.zenronix.pfscext.dao.po.SupplierInfo;
import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import com.zenronix.pfscext.dao.vo.EntryTotalInfoVO;
import com.zenronix.pfscext.dao.vo.WFEventResult;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.YuanGuangBillType;
import com.zenronix.pfscext.enums.YuanGuangType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiTransferEntryTotalService;
import com.zenronix.pfscext.external.api.bo.BusiTransferEntryTotalFileVO;
import com.zenronix.pfscext.external.api.bo.BusiTransferEntryTotalItemVO;
import com.zenronix.pfscext.external.api.bo.BusiTransferEntryTotalReqBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferEntryTotalRspBO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.InvokePaycenterService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.QueryDictKeyValueService;
import com.zenronix.pfscext.service.atom.SourceMappingService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.service.atom.WorkFlowFinishEvent;
import com.zenronix.pfscext.utils.AmountUtils;
import com.zenronix.pfscext.utils.ContactUtils;
import com.zenronix.pfscext.utils.FileUtils;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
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
 * 汇总单工作流原子服务的实现类
 */
@Service("entryTotalWorkFlowFinshEventImpl")
public class EntryTotalWorkFlowFinshEventImpl implements WorkFlowFinishEvent {

	private static final Logger logger = LoggerFactory.getLogger(EntryTotalWorkFlowFinshEventImpl.class);

	/**
	 * Client for the only outbound call; process sends it the finished request and reads success,
	 * finance number and message from its reply.
	 */
	private BusiTransferEntryTotalService busiTransferEntryTotalService;

	private EntryTotalInfoMapper entryTotalMapper;
	private EntryInfoMapper entryInfoMapper;
	private SupplierInfoMapper supplierInfoMapper;
	private ReceiptInfoMapper receiptInfoMapper;
	private QueryDictKeyValueService queryDictKeyValueService;
	private FinanceConfigMapper financeConfigMapper;
	private OrganizationInfoService organizationInfoService;
	private SourceMappingService sourceMappingService;
	private EnumsService enumsService;
	private InvokePaycenterService invokePaycenterService;
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
	private UserInfoService userInfoService;

	/**
	 * Constructor injection fills every dependency; none is replaced after construction, and the
	 * class keeps no per-call state in fields.
	 */
	@Autowired
	public EntryTotalWorkFlowFinshEventImpl(QueryDictKeyValueService queryDictKeyValueService, BusiTransferEntryTotalService busiTransferEntryTotalService,
											PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper, UserInfoService userInfoService,
											EntryTotalInfoMapper entryTotalMapper,
											EntryInfoMapper entryInfoMapper,
											SupplierInfoMapper supplierInfoMapper,
											ReceiptInfoMapper receiptInfoMapper,
											FinanceConfigMapper financeConfigMapper,
											OrganizationInfoService organizationInfoService,
											SourceMappingService sourceMappingService,
											EnumsService enumsService,
											InvokePaycenterService invokePaycenterService) {
		this.queryDictKeyValueService = queryDictKeyValueService;
		this.busiTransferEntryTotalService = busiTransferEntryTotalService;
		this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
		this.userInfoService = userInfoService;
		this.entryTotalMapper = entryTotalMapper;
		this.entryInfoMapper = entryInfoMapper;
		this.supplierInfoMapper = supplierInfoMapper;
		this.receiptInfoMapper = receiptInfoMapper;
		this.financeConfigMapper = financeConfigMapper;
		this.organizationInfoService = organizationInfoService;
		this.sourceMappingService = sourceMappingService;
		this.enumsService = enumsService;
		this.invokePaycenterService = invokePaycenterService;
	}

	/**
	 * Runs the whole transfer in one pass: validate, load, build items, build summary, attach
	 * files, call, map the reply. Missing data at any lookup throws PfscExtBusinessException and
	 * stops the call before anything is sent.
	 */
	@Override
	public WFEventResult process(WorkFlowDataInfo workFlowDataInfo, String billType, String billNo) {
		// The guard skips building the concatenated debug string, including
		// workFlowDataInfo.toString(), when debug logging is off.
		if (logger.isDebugEnabled()) {
			logger.debug("物资汇总单工作流原子服务的实现类入参，workFlowDataInfo=" + workFlowDataInfo.toString()
					+ ";billType=" + billType + ";billNo=" + billNo);
		}

		//校验
		if (!StringUtils.hasText(billNo)) {
			// hasText rejects null, empty and whitespace-only bill numbers, so the mapper lookups
			// below never run with a blank key.
			logger.error("汇总单号不能为空");
			throw new PfscExtBusinessException("0001","汇总单号不能为空");
		}

		//查询入库汇总信息
		EntryTotalInfoVO entryTotalInfoVO = new EntryTotalInfoVO();
		// The probe object carries only the bill number as applyNo, so the summary is looked up by
		// that number alone.
		entryTotalInfoVO.setApplyNo(billNo);
		EntryTotalInfoPO entryTotalPO = entryTotalMapper.getModelById(entryTotalInfoVO);
		if (entryTotalPO == null) {
			logger.error("根据汇总单号查询汇总单信息返回为空，汇总单号为：" + billNo);
			throw new PfscExtBusinessException("18001",
					"根据汇总单号查询汇总单信息返回为空");
		}

		//获取来源映射到源广系统的目标来源
		String source = entryTotalPO.getSource();
		// targetSource keys the finance config and dictionary lookups, while the raw source is
		// what the branches below and the user lookup compare against.
		String targetSource = sourceMappingService.queryYuanguangTargetSource(source);

		//金额转换为大写
		String hjdx = AmountUtils.upper(entryTotalPO.getAmt());

		//查询按公司与来源的单据类型
		String documentType = YuanGuangType.ENTRY_MATERIAL_PURCHASE.getCode();

		// The config is keyed by three parts: mapped target source, company ID, and a document
		// type fixed to ENTRY_MATERIAL_PURCHASE.
		FinanceConfig financeConfig = new FinanceConfig();
		financeConfig.setSource(targetSource);
		financeConfig.setOperUnitNo(entryTotalPO.getCompanyId());
		financeConfig.setBillType(documentType);

		//查询财务配置
		financeConfig = financeConfigMapper.selectByFinanceConfig(financeConfig);
		// The result replaces the probe object; a null means no config exists for that
		// combination, and processing stops.
		if (financeConfig == null) {
			logger.error("根据来源+专业公司+单据类型查询财务配置表返回为空，来源为："
					+ source + ",专业公司ID为：" + entryTotalPO.getCompanyId() + ",单据类型为："
					+ documentType);
			throw new PfscExtBusinessException("18001",
					"根据来源+专业公司+单据类型查询财务配置表返回为空");
		}

		// Dictionary values keyed by Chinese labels; the same map feeds every item, so all items
		// share these classification and deduction flags.
		Map<String, String> keyValue = queryDictKeyValueService.queryDictKeyValue(targetSource,documentType, entryTotalPO.getCompanyId());

		//构造入参
		BusiTransferEntryTotalReqBO reqBO = new BusiTransferEntryTotalReqBO();
		//序列号（付款单号）
		reqBO.setSeqid("PAY" + YuanGuangType.ENTRY_MATERIAL_PURCHASE.getCode() + billNo);
		//预制源广的流程ID
		reqBO.setFlowid(financeConfig.getProcessId());
		//税收单位
		reqBO.setSsdw(financeConfig.getUnitName());
		//经办人
		String documentsManager = userInfoService.queryFinanceUserCodeByUserId(source, financeConfig, entryTotalPO.getDocumentationId());
		// The handler code is resolved from the raw source plus the loaded config and the
		// summary's documentation ID.
		reqBO.setYhdm(documentsManager);
		List<BusiTransferEntryTotalItemVO> items = new ArrayList<>();
		// The list is attached before it is filled; the items added in the loop land in the
		// request through this same reference.
		reqBO.setItems(items);
		// Set inside the loop, so after it the value comes from the last entry whose source branch
		// assigned it; the summary text uses that value.
		String supplierName = null;

		//根据汇总单号查询入库明细
		EntryInfoPO entryInfo = new EntryInfoPO();
		entryInfo.setApplyNo(billNo);
		List<EntryInfoPO> entryInfoList = entryInfoMapper.getList(entryInfo);
        // Only null aborts here; an empty list passes and the request goes out with no items.
        if (entryInfoList == null) {
			logger.error("根据汇总单号查询汇总单详情返回为空，汇总单号为:" + billNo);
			throw new PfscExtBusinessException("18000",
					"根据汇总单号查询汇总单详情返回为空");
		}
		// Collected across all entries; the HashSet removes duplicate codes but gives no fixed
		// order in the summary.
		Set<String> purchaseOrderCodes = new HashSet<>();
		//拼入参
		for (EntryInfoPO entryInfoPO : entryInfoList) {
			BusiTransferEntryTotalItemVO item = new BusiTransferEntryTotalItemVO();
			//物资分类
			item.setWzfl(keyValue.get("物资分类"));
			//是否入库
			item.setSfrk(keyValue.get("是否入库"));
			//仓库分类
			item.setCkfl(keyValue.get("仓库分类"));
			//货物支出金额
			item.setHwzcje(entryInfoPO.getNotTaxAmt());
			//货物支出税率
			item.setHwzcsl(enumsService.queryDefaultTaxRate());
			//货物支出税额
			item.setHwzcse(entryInfoPO.getTax());
			//货物支出是否抵扣
			item.setHwzcsfdk(keyValue.get("货物支出是否抵扣"));
			//货物支出金额合计
			item.setHwzcjshj(entryInfoPO.getAmt());

			//运费支出金额前期默认0
			item.setYfzcje(BigDecimal.ZERO);

			//运费支出税率前期默认0
			item.setYfzcsl(BigDecimal.ZERO);

			//运费支出税额前期默认0
			item.setYfzcse(BigDecimal.ZERO);

			//运费支出是否抵扣
			item.setYfzcsf(keyValue.get("运费支出是否抵扣"));

			//运费支出金额合计
			item.setYfzcjshj(BigDecimal.ZERO);
			//预留，目前默认0
			item.setGs(BigDecimal.ZERO);
			item.setZf(BigDecimal.ZERO);
			item.setQtfy(BigDecimal.ZERO);

			//本次金额金额小写即本次付款
			item.setJexj(entryInfoPO.getAmt());
			//汇总大写
			item.setHjdx(hjdx);

			Set<Long> inspectionIds = new HashSet<>();
			//根据来源注入采购合同编号
			//—如果是电力区域或者协商价，则通过关系表根据采购竞价单找到采购合同ID，再根据采购合同和单位账套，通过关系表找到销售合同，取编号给到源广。
			//—如果是电力超市，取采购合同相关表中的“有效合同编号”对应的“合同编号”
			Long supplierId = entryInfoPO.getPurchaseId();
			// ELECTRIC_AREA, CONSULT_PRICE and COAL_AREA take the contract number from the
			// receipt, order and account chain; ELECTRIC_MARKET reads it from the supplier record.
			// Any other source leaves the contract, supplier and overpayment fields unset.
			if (OrderSource.ELECTRIC_AREA.getCode().equals(source)
					|| OrderSource.CONSULT_PRICE.getCode().equals(source)
					|| OrderSource.COAL_AREA.getCode().equals(source)) {

				//根据入库单号查询入库明细
				ReceiptInfoPO receiptInfoPO = new ReceiptInfoPO();
				receiptInfoPO.setEntryNo(entryInfoPO.getEntryNo());
				// Receipts are found by the entry's own entry number; none found aborts the whole
				// transfer.
				List<ReceiptInfoPO> receiptInfoList = receiptInfoMapper.getList(receiptInfoPO);
                if (CollectionUtils.isEmpty(receiptInfoList)) {
					logger.error("根据入库单号未找到入库明细，入库单号=" + entryInfoPO.getEntryNo());
					throw new PfscExtBusinessException("18001",
							"根据入库单号未找到入库明细，入库单号=" + entryInfoPO.getEntryNo());
				}
				List<PayPurchaseOrderInfo> orderInfoList = new ArrayList<>();
				//根据订单ID找到采购订单
				for (ReceiptInfoPO receiptInfo : receiptInfoList) {
					Long orderId = receiptInfo.getOrderNo();
					PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
					payPurchaseOrderInfo.setOrderId(orderId);
					// Reassigned for each receipt, so after the loop the list holds only the
					// orders of the last receipt, while inspection IDs and order codes gather from
					// every receipt.
					orderInfoList = payPurchaseOrderInfoMapper.getListByCondition(payPurchaseOrderInfo);
					if (CollectionUtils.isEmpty(orderInfoList)) {
						logger.error("根据订单ID未找到采购订单，订单ID=" + orderId);
						throw new PfscExtBusinessException("18001",
								"根据订单ID未找到采购订单，订单ID=" + orderId);
					}
					for (PayPurchaseOrderInfo orderInfo : orderInfoList) {
						inspectionIds.add(orderInfo.getInspectionId());
						purchaseOrderCodes.add(orderInfo.getPurchaseOrderCode());
					}
				}
				//采购项目ID
				Long purchaseProjectId = orderInfoList.get(0) == null ? null : orderInfoList.get(0).getPurchaseProjectId();
				// A null unit means neither the account nor its parent has a contract; the error
				// message adds the project's account name to help configure it.
				PurchaseUnitInfo purchaseUnitInfo = organizationInfoService.queryParentAccount(purchaseProjectId);

				if (purchaseUnitInfo == null) {
					String projectName = organizationInfoService.queryProjectName(purchaseProjectId).getAccountName();
					logger.error("根据采购单位账套[账套ID=" + purchaseProjectId +
							"，账套名称=" + projectName + "]或其父账套查不到合同，请配置");
					throw new PfscExtBusinessException("18004",
							"根据采购单位账套[账套ID=" + purchaseProjectId +
									"，账套名称=" + projectName + "]或其父账套查不到合同，请配置");
				}
				//需要根据汇总单的来源、招标单位账套和采购单位账套去查找销售合同编号。（汇总单的来源、招标单位账套 通过明细找采购订单找到招标单位账套，
				// 这两个参数再通过关系表；采购合同 + 单位账套 =》销售合同）
				String xshtbh = ContactUtils.obtainXshtbh(financeConfig, purchaseUnitInfo, source);
				item.setCghtbh(xshtbh);

				// The supplier name comes from the summary's purchaseId, not the entry's, so every
				// entry in these sources gets the same name.
				supplierName = organizationInfoService.querySupplierName(entryTotalPO.getPurchaseId());
				item.setGhdw(supplierName);
				//本次超节余付款
				item.setBccxyfk(entryInfoPO.getWriteoffAmt());

			} else if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
				//查询有效合同编号
				SupplierInfo supplierInfo = supplierInfoMapper.selectByPrimaryKey(supplierId);
				if (supplierInfo == null) {
					logger.error("根据供应商Id查询供应商开票限额配置表返回为空，供应商Id为：" + entryInfoPO.getPurchaseId());
					throw new PfscExtBusinessException("18001",
							"根据供应商Id查询供应商开票限额配置表返回为空");
				}

				// Market orders take the supplier's effective contract number and name directly,
				// and their overpayment field is zero.
				item.setCghtbh(supplierInfo.getEffectContactNo());
				item.setGhdw(supplierInfo.getSupplierName());
				supplierName = supplierInfo.getSupplierName();

				//本次超节余付款
				item.setBccxyfk(BigDecimal.ZERO);
			}

			//材料类别
			item.setCllb(keyValue.get("材料类别"));

			//预付款余额（前期）
			item.setYfkye(BigDecimal.ZERO);
			//本次使用预付款余额（前期）
			item.setBcsyyfkye(BigDecimal.ZERO);

			//*******调用付款单接口，查询关联表明细详情，计算质保金额，本次应付金额取汇总单的值-质保金*********
			BigDecimal bzjkkje = BigDecimal.ZERO;
			// Payable starts at the entry amount and loses the warranty deduction. Example: amt
			// 1000 with warranties 50 and 30 gives bzjkkje 80 and bcyfje 920.
			BigDecimal bcyfje = entryInfoPO.getAmt();
			// CONSULT_PRICE is excluded here, so its deduction stays zero even though it fills
			// inspection IDs.
			if (OrderSource.ELECTRIC_AREA.getCode().equals(source)
					|| OrderSource.COAL_AREA.getCode().equals(source)) {
				//根据验收单ID调用付款接口获取质保金
				Map<Long, BigDecimal> warrantyAmts = invokePaycenterService.obtainWarrantyAmt4PurchaseInspection(new ArrayList<>(inspectionIds));
				// The map is keyed by inspection ID; only its values are summed, across every
				// inspection collected for this entry.
				for (BigDecimal warrantyAmt : warrantyAmts.values()) {
					bzjkkje = bzjkkje.add(warrantyAmt);
				}
				bcyfje = bcyfje.subtract(bzjkkje);
			}
			//保证金扣款金额
			item.setBzjkkje(bzjkkje);
			//本次应付金额
			item.setBcyfje(bcyfje);

			//本次采购金额
			item.setBccgje(entryInfoPO.getAmt());

			items.add(item);
		}

		// Both builders start empty; summary becomes the request text and stringBuilder holds the
		// joined order codes.
		StringBuilder summary = new StringBuilder();
		StringBuilder stringBuilder = new StringBuilder();
		for (String purchaseOrderCode : purchaseOrderCodes) {
			stringBuilder.append(purchaseOrderCode).append(";");
		}
		if(stringBuilder.length() > 0){
			// Drops the trailing separator: codes A and B give "A;B;" and then "A;B". With no
			// codes the builder stays empty.
			stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(";"));
		}
		// ELECTRIC_AREA and COAL_AREA append the order codes in brackets. CONSULT_PRICE also puts
		// the bill number in square brackets first. Other sources get only the settlement phrase
		// with the supplier name.
		if(OrderSource.ELECTRIC_AREA.getCode().equals(source) || OrderSource.COAL_AREA.getCode().equals(source)){
			summary.append("结算").append(supplierName).append("材料款").append("(").append(stringBuilder).append(")");
		} else {
			if (OrderSource.CONSULT_PRICE.getCode().equals(source)) {
				summary.append("[").append(billNo).append("]");
			}
			summary.append("结算").append(supplierName).append("材料款");
			if(OrderSource.CONSULT_PRICE.getCode().equals(source)) {
				summary.append("(").append(stringBuilder).append(")");
			}
		}

		// The cut counts UTF-8 bytes, not characters; a Chinese character takes three bytes, so
		// long supplier names and code lists are truncated.
		String summaryStr = summary.toString();
		//截取到200字节
		summaryStr = FscStringUtils.cutStringByByte(summaryStr, "UTF-8", 200);

		reqBO.setSummary(summaryStr);
		// Filled only when the transmit switch for the source is "1", with at most three files.
		List<BusiTransferEntryTotalFileVO> attachItems = new LinkedList<>();
		//文件传送处理, 传送文件, 1 为真实  0 为死数据
		if ("1".equals(enumsService.querFileTransmitYuanGuangSwitch(source))) {
			// Running byte total passed into each file call and replaced by the returned total
			// only when that file is transmitted, so each call sees the size of the files already
			// attached.
			double bytesTotalLen = 0;
			//调用文件传送
			String subUrl = "/rest/download/busiExportEntryTotalInfoController";
			Map<String, Object> urlParam = new HashMap<>();
			urlParam.put("applyNo", billNo);
			urlParam.put("companyId", entryTotalPO.getCompanyId());
			Map<String, Object> fileInfoMap = FileUtils.getTransmitYuanGuangFileInfo(YuanGuangBillType.ENTRY_MATERIAL_PURCHASE.getCode(), billNo, entryTotalPO.getCompanyId(),
					".pdf", subUrl, urlParam, bytesTotalLen);
			// The returned map carries transmit, bytesTotalLen, name and content; the casts assume
			// those types, and a false transmit skips this file without error.
			if ((Boolean) fileInfoMap.get("transmit")) {
				bytesTotalLen = (Double) fileInfoMap.get("bytesTotalLen");
				BusiTransferEntryTotalFileVO fjxx = new BusiTransferEntryTotalFileVO();
				fjxx.setName((String) fileInfoMap.get("name"));
				fjxx.setContent((String) fileInfoMap.get("content"));
				attachItems.add(fjxx);
			}

			// Second file, the receipt detail export, under its own bill type code.
			subUrl = "/rest/download/busiExportReceiptDetailInfoController";
			urlParam = new HashMap<>(2);
			urlParam.put("applyNo", billNo);
			fileInfoMap = FileUtils.getTransmitYuanGuangFileInfo(YuanGuangBillType.ENTRY_MATERIAL_PURCHASE_ENTRY.getCode(), billNo, entryTotalPO.getCompanyId(),
					".pdf", subUrl, urlParam, bytesTotalLen);
			if ((Boolean) fileInfoMap.get("transmit")) {
				bytesTotalLen = (Double) fileInfoMap.get("bytesTotalLen");
				BusiTransferEntryTotalFileVO fjxx = new BusiTransferEntryTotalFileVO();
				fjxx.setName((String) fileInfoMap.get("name"));
				fjxx.setContent((String) fileInfoMap.get("content"));
				attachItems.add(fjxx);
			}

			// Third file, the receipt list export, again tagged with a distinct bill type code.
			subUrl = "/rest/download/busiExportListReceiptInfoController";
			urlParam = new HashMap<>(2);
			urlParam.put("applyNo", billNo);
			fileInfoMap = FileUtils.getTransmitYuanGuangFileInfo(YuanGuangBillType.ENTRY_MATERIAL_PURCHASE_ENTRY_DETAIL.getCode(), billNo, entryTotalPO.getCompanyId(),
					".pdf", subUrl, urlParam, bytesTotalLen);
			if ((Boolean) fileInfoMap.get("transmit")) {
				bytesTotalLen = (Double) fileInfoMap.get("bytesTotalLen");
				BusiTransferEntryTotalFileVO fjxx = new BusiTransferEntryTotalFileVO();
				fjxx.setName((String) fileInfoMap.get("name"));
				fjxx.setContent((String) fileInfoMap.get("content"));
				attachItems.add(fjxx);
			}

			logger.debug("传送文件字节长度:" + bytesTotalLen);
		}
        // When the switch is off or no file was transmitted, a single entry with empty name and
        // content is added, so the request always carries at least one attachment.
        if (CollectionUtils.isEmpty(attachItems)) {
			BusiTransferEntryTotalFileVO fjxx = new BusiTransferEntryTotalFileVO();
			fjxx.setName("");
			fjxx.setContent("");
			attachItems.add(fjxx);
		}
		reqBO.setAttachItems(attachItems);

		//调用服务生成源广汇总单接口
		BusiTransferEntryTotalRspBO rspBO = busiTransferEntryTotalService.transferEntryTotal(reqBO);

		WFEventResult wfEventResult = new WFEventResult();
		// Success only for response code "1"; the code, finance number and message are copied onto
		// the result either way.
		if ("1".equals(rspBO.getResponeCode())) {
			wfEventResult.setSuccess(true);
		} else {
			wfEventResult.setSuccess(false);
		}
		wfEventResult.setRespCode(rspBO.getResponeCode());
		wfEventResult.setSsn(rspBO.getFinanceNo());
		wfEventResult.setRespDesc(rspBO.getRspMsg());

		return wfEventResult;
	}
}
