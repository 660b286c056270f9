/*
 * Handles the end of an outstock summary bill's approval workflow. It builds up to two finance
 * requests from the same loaded data and sends them to external services: a stock goods transfer
 * and an income calculation. The data comes from the summary, its outstock records, their detail
 * lines, sale orders, billing applications, and per-source configuration and dictionary values.
 * The incoming financial status decides which of the two requests are sent, so a later call
 * resends only the half that did not succeed. Both outcomes are merged into one result that
 * carries a new financial status, the joined reference numbers and a combined message.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.FinanceConfigMapper;
import com.zenronix.pfscext.dao.OutstockDetailMapper;
import com.zenronix.pfscext.dao.OutstockInfoMapper;
import com.zenronix.pfscext.dao.OutstockTotalMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.StocksDetailMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.FinanceConfig;
import com.zenronix.pfscext.dao.po.OutstockDetail;
import com.zenronix.pfscext.dao.po.OutstockInfo;
import com.zenronix.pfscext.dao.po.OutstockTotal;
import com.zenronix.pfscext.dao.po.PurchaseUnitInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.po.StocksDetail;
import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import com.zenronix.pfscext.dao.vo.OutstockInfoVO;
import com.zenronix.pfscext.dao.vo.WFEventResult;
import com.zenronix.pfscext.enums.ApplyType;
import com.zenronix.pfscext.enums.FinancialStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.YuanGuangBillType;
import com.zenronix.pfscext.enums.YuanGuangType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiOutStockGoodsTraService;
import com.zenronix.pfscext.external.api.BusiOutStockIncomeCalcService;
import com.zenronix.pfscext.external.api.bo.BusiOutStockGoodsTraDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOutStockGoodsTraFileReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOutStockGoodsTraReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOutStockGoodsTraRspBO;
import com.zenronix.pfscext.external.api.bo.BusiOutStockIncomeCalcDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOutStockIncomeCalcReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOutStockIncomeCalcRspBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferPayIncomeCalcExcelAttachReqBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferPayIncomeCalcPdfAttachReqBO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.InvokePaycenterService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.QueryDictKeyValueService;
import com.zenronix.pfscext.service.atom.SourceMappingService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.service.atom.WorkFlowFinishEvent;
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
 * 出库汇总单工作流结束事件处理实现类
 */

@Service(value = "outstockTotalWorkFlowFinishEventImpl")
public class OutstockTotalWorkFlowFinishEventImpl implements WorkFlowFinishEvent{

	private final static Logger logger = LoggerFactory.getLogger(OutstockTotalWorkFlowFinishEventImpl.class);
	
	private OutstockTotalMapper outstockTotalMapper;

	private OutstockInfoMapper outstockInfoMapper;

	private OutstockDetailMapper outstockDetailMapper;

	private StocksDetailMapper stocksDetailMapper;

	private SaleOrderInfoMapper saleOrderInfoMapper;

	private SaleItemInfoMapper saleItemInfoMapper;

	private FinanceConfigMapper financeConfigMapper;
	
	private BillApplyInfoMapper billApplyInfoMapper;

	private BusiOutStockIncomeCalcService busiOutStockIncomeCalcService;

	private BusiOutStockGoodsTraService busiOutStockGoodsTraService;
	
	private QueryDictKeyValueService queryDictKeyValueService;
	
	private OrganizationInfoService organizationInfoService;
	
	private SourceMappingService sourceMappingService;
	
	private EnumsService enumsService;

    private InvokePaycenterService invokePaycenterService;

	private UserInfoService userInfoService;
	
	/**
	 * Spring supplies every collaborator through this constructor. No field is reassigned
	 * afterwards, and process keeps all per-call data in locals.
	 */
	@Autowired
	public OutstockTotalWorkFlowFinishEventImpl(
			OutstockDetailMapper outstockDetailMapper, OutstockTotalMapper outstockTotalMapper, OutstockInfoMapper outstockInfoMapper,
			StocksDetailMapper stocksDetailMapper, SaleOrderInfoMapper saleOrderInfoMapper, SaleItemInfoMapper saleItemInfoMapper,
			FinanceConfigMapper financeConfigMapper, BillApplyInfoMapper billApplyInfoMapper, EnumsService enumsService,
			UserInfoService userInfoService, OrganizationInfoService organizationInfoService, SourceMappingService sourceMappingService, InvokePaycenterService invokePaycenterService,
			BusiOutStockIncomeCalcService busiOutStockIncomeCalcService, BusiOutStockGoodsTraService busiOutStockGoodsTraService,
			QueryDictKeyValueService queryDictKeyValueService) {
		super();
		this.outstockDetailMapper = outstockDetailMapper;
		this.outstockTotalMapper = outstockTotalMapper;
		this.outstockInfoMapper = outstockInfoMapper;
		this.stocksDetailMapper = stocksDetailMapper;
		this.saleOrderInfoMapper = saleOrderInfoMapper;
		this.saleItemInfoMapper = saleItemInfoMapper;
		this.financeConfigMapper = financeConfigMapper;
		this.billApplyInfoMapper = billApplyInfoMapper;
		this.enumsService = enumsService;
		this.userInfoService = userInfoService;
		this.organizationInfoService = organizationInfoService;
		this.sourceMappingService = sourceMappingService;
		this.invokePaycenterService = invokePaycenterService;
		this.busiOutStockIncomeCalcService = busiOutStockIncomeCalcService;
		this.busiOutStockGoodsTraService = busiOutStockGoodsTraService;
        this.queryDictKeyValueService = queryDictKeyValueService;
	}

	@Override
	public WFEventResult process(WorkFlowDataInfo workFlowDataInfo, String billType, String billNo) {

		if (logger.isInfoEnabled()) {
			logger.debug("出库汇总单审批流结束处理入参，workFlowDataInfo:" + workFlowDataInfo + ",billType:" + billType + ",billNo:" + billNo);
		}
		// billNo is required because it is the summary's primary key, the outstock query condition
		// and the suffix of both request seqids.
		if(!StringUtils.hasText(billNo)) {
			throw new PfscExtBusinessException("0001","出库汇总单号[billNo]不能为空");
		}

		// financialStatus selects which halves run. refNo holds references from an earlier run and
		// is merged into the returned ssn.
		String financialStatus = workFlowDataInfo.getFinancialStatus();
		String refNo = workFlowDataInfo.getRefNo();
		// 查出出库汇总单
		OutstockTotal outstockTotal = this.outstockTotalMapper.selectByPrimaryKey(billNo);
		if (outstockTotal == null) {
			logger.error("根据出库汇总单号：" + billNo + "找不到出库汇总单。业务流水号=" + billNo);
			throw new PfscExtBusinessException("18001","根据出库汇总单号：" + billNo + "找不到出库汇总单");
		}
		String source = outstockTotal.getSource();
		// The mapped target source is the key for finance configuration and dictionary values. The
		// raw source still drives the summary text, the amount rules and the user-code lookup.
		String targetSource = this.sourceMappingService.queryYuanguangTargetSource(source);

		OutstockInfoVO outstockInfoVO = new OutstockInfoVO();
		outstockInfoVO.setTotalNo(billNo);
		// 查出出库单信息
		List<OutstockInfo> list = this.outstockInfoMapper.selectByCondition(outstockInfoVO);
		// A summary with no outstock records is rejected before anything is sent.
		if (list == null || list.size() == 0) {
			logger.error("根据出库汇总单号：" + billNo + "找不到出库单。业务流水号=" + billNo);
			throw new PfscExtBusinessException("18001","根据出库汇总单号：" + billNo + "找不到出库单");
		}

		// 组装项目名称
		Set<Long> purchaseProjectIds = new HashSet<>();
		StringBuilder purchaseProjectNames = new StringBuilder();
		// The set removes repeated project ids, so each organisation name appears once. HashSet
		// order is not fixed, so name order can vary between runs.
		for (OutstockInfo lists : list) {
			purchaseProjectIds.add(lists.getPurchaseProjectId());
		}

		// The joined names are used only in the CONSULT_PRICE summary of either half. They are
		// still built for every source. For example, two projects named A and B give "A,B" or
		// "B,A".
		for (Long purchaseProjectId : purchaseProjectIds) {
			String purcharseProjectName = this.organizationInfoService.queryOrgName(purchaseProjectId);
			if (purchaseProjectNames.length() == 0) {
				purchaseProjectNames.append(purcharseProjectName);
			} else {
				purchaseProjectNames.append(",").append(purcharseProjectName);
			}
		}

		// 库存商品结转单
		WFEventResult wfEventResult1 = new WFEventResult();
		BusiOutStockGoodsTraRspBO traRspBO = new BusiOutStockGoodsTraRspBO();
		// Rspcode is preset to "1" so that a skipped transfer half counts as successful when the
		// final status is chosen. If the incoming status is SEND_SUCCESS_1 and the income half
		// succeeds, the result becomes SEND_SUCCESS.
		traRspBO.setRspcode("1");
		// The transfer is sent on a first attempt, after a full failure, or after SEND_SUCCESS_2,
		// which is set when only the income half succeeded. SEND_SUCCESS_1, SEND_SUCCESS and any
		// other status skip it.
		if (FinancialStatus.NO_SEND.getCode().equals(financialStatus) || FinancialStatus.SEND_FAIL.getCode().equals(financialStatus) || FinancialStatus.SEND_SUCCESS_2.getCode().equals(financialStatus)) {
			BusiOutStockGoodsTraReqBO traReqBO = new BusiOutStockGoodsTraReqBO();
			
			// Configuration is looked up by target source, organisation and the transfer document
			// type. Without it there is no unit name, process id or bill name, so the call aborts.
			FinanceConfig financeConfig = this.financeConfigMapper.selectByPrimaryKey(targetSource, outstockTotal.getOrgId(), YuanGuangType.OUT_INVENTORY_STATEMENT.getCode());
			if (financeConfig == null) {
				logger.error("根据来源：" + source + "，专业公司：" + outstockTotal.getOrgId() + "单据类型：" + YuanGuangType.OUT_INVENTORY_STATEMENT.getCode() + "查不到配置信息。业务流水号=" + billNo);
				throw new PfscExtBusinessException("18001","根据来源：" + source + "，专业公司：" + outstockTotal.getOrgId() + "单据类型：" + YuanGuangType.OUT_INVENTORY_STATEMENT.getCode() + "查不到配置信息");
			}
		    //查询数据字典值
            Map<String,String> map = this.queryDictKeyValueService.queryDictKeyValue(targetSource,YuanGuangType.OUT_INVENTORY_STATEMENT.getCode(),outstockTotal.getOrgId());
			
			// The seqid is "PAY" followed by the type code and then billNo. Because it does not
			// vary, resending the same bill produces the same seqid.
			traReqBO.setSeqid("PAY" + YuanGuangType.OUT_INVENTORY_STATEMENT.getCode() + billNo);
			traReqBO.setSsdw(financeConfig.getUnitName());
			traReqBO.setYhdm(this.userInfoService.queryFinanceUserCodeByUserId(source, financeConfig, outstockTotal.getUserId()));
			traReqBO.setFlowid(financeConfig.getProcessId());
			
			// Maps each sale order code to the project name of the first detail that referenced
			// it. The map is used only in the area-source summary.
			Map<String,String> saleOrderCodes = new HashMap<>();
			List<BusiOutStockGoodsTraDetailReqBO> items = new LinkedList<>();
			
			// The transfer request gets one item per outstock detail line, gathered across all
			// outstock records of the summary.
			for (OutstockInfo outstockInfo : list) {
				// The billing application is read once per outstock record. Its apply type later
				// decides whether stock cost is prorated.
				BillApplyInfo billApplyInfo = this.billApplyInfoMapper.selectByPrimaryKey(outstockInfo.getApplyNo());
				if (billApplyInfo == null) {
					logger.error("根据开票申请单号：" + outstockInfo.getApplyNo() + "找不到开票申请单。业务流水号=" + billNo);
					throw new PfscExtBusinessException("18001","根据开票申请单号：" + outstockInfo.getApplyNo() + "找不到开票申请单");
				}
				
				// An outstock record with no detail lines throws rather than contributing zero
				// items.
				List<OutstockDetail> list1 = this.outstockDetailMapper.selectByCondition(outstockInfo.getOutstockNo());
				if (list1.isEmpty()) {
					logger.error("根据出库单号：" + outstockInfo.getOutstockNo() + "找不到出库明细。业务流水号=" + billNo);
					throw new PfscExtBusinessException("18001","根据出库单号：" + outstockInfo.getOutstockNo() + "找不到出库明细");
				}
				// 查出账套
				PurchaseUnitInfo purchaseUnitInfo = this.organizationInfoService.queryParentAccount(outstockInfo.getPurchaseProjectId());
				if(purchaseUnitInfo == null){
					String projectName = this.organizationInfoService.queryProjectName(outstockInfo.getPurchaseProjectId()).getAccountName();
					logger.error("根据采购单位账套" +
							    "[账套ID=" + outstockInfo.getPurchaseProjectId() + "，账套名称="+ projectName + "]" +
							    "或其父账套查不到合同，请配置。业务流水号=" + billNo);
					throw new PfscExtBusinessException("18004","根据采购单位账套" +
									"[账套ID=" + outstockInfo.getPurchaseProjectId() + "，账套名称="+ projectName + "]" +
									"或其父账套查不到合同，请配置");
				}
				for (OutstockDetail outstockDetail : list1) {
					BusiOutStockGoodsTraDetailReqBO traDetailReqBO = new BusiOutStockGoodsTraDetailReqBO();
					
					SaleOrderInfo saleOrderInfo1 = new SaleOrderInfo();
					saleOrderInfo1.setInspectionId(outstockDetail.getInspectionId());
					// The sale order is found by the detail's inspection id. Its only role here is
					// to fill saleOrderCodes.
					SaleOrderInfo saleOrderInfo = this.saleOrderInfoMapper.getModelBy(saleOrderInfo1);
					if (saleOrderInfo == null) {
						logger.error("根据验收单号：" + outstockDetail.getInspectionId() + "找不到销售订单。业务流水号=" + billNo);
						throw new PfscExtBusinessException("18001","根据验收单号：" + outstockDetail.getInspectionId() + "找不到销售订单");
					}
					// 组装销售订单编号和项目名称
					if (!saleOrderCodes.containsKey(saleOrderInfo.getSaleOrderCode())) {
						String projectName = this.organizationInfoService.queryProjectName(saleOrderInfo.getPurchaseProjectId()).getAccountName();
						saleOrderCodes.put(saleOrderInfo.getSaleOrderCode(), projectName);
					}
					//设置销售合同编号
					String xshtbh = ContactUtils.obtainXshtbh(financeConfig, purchaseUnitInfo, source);
					traDetailReqBO.setHtbh(xshtbh);
					// The description text is built from the contract number that was set on the
					// item just above.
					traDetailReqBO.setJjnr("结转" + purchaseUnitInfo.getPurchaseProjectName() + "《销售合同》" + traDetailReqBO.getHtbh() + "物资成本");
					traDetailReqBO.setWldw(purchaseUnitInfo.getPurchaseProjectName());

					traDetailReqBO.setSpzl(map.get("商品种类"));
					traDetailReqBO.setCk(map.get("仓库"));
					traDetailReqBO.setSpfl(map.get("商品分类"));
					traDetailReqBO.setYwsx(map.get("业务事项"));

					// Null unit names and quantities are sent as an empty string and zero, not as
					// nulls.
					traDetailReqBO.setJldw(outstockDetail.getUnitName() == null ? "" : outstockDetail.getUnitName());
					
					traDetailReqBO.setSl(outstockDetail.getQuantity() == null ? BigDecimal.ZERO : outstockDetail.getQuantity());

					// Unit cost is untaxed amount divided by quantity, at scale 2 with rounding
					// mode 4 (half up). For example, 100 / 3 gives 33.33. A null amount, null
					// quantity or zero quantity gives 0, which avoids division by zero.
					if(outstockDetail.getUntaxAmt() == null || outstockDetail.getQuantity() == null || outstockDetail.getQuantity().compareTo(BigDecimal.ZERO) == 0){
						traDetailReqBO.setDwcb(BigDecimal.ZERO);
					}else{
						traDetailReqBO.setDwcb(outstockDetail.getUntaxAmt().divide(outstockDetail.getQuantity(), 2, 4));
					}
					//库存详情
					StocksDetail stocksDetail = this.stocksDetailMapper.selectByConditions(outstockDetail.getInspectionId(), outstockDetail.getPurchaseItemNo());
					if (stocksDetail == null) {
						logger.error("根据验收单号：" + outstockDetail.getInspectionId() + "和商品行号：" + outstockDetail.getPurchaseItemNo() + "找不到库存。业务流水号=" + billNo);
						throw new PfscExtBusinessException("18001","根据验收单号：" + outstockDetail.getInspectionId() + "和商品行号：" + outstockDetail.getPurchaseItemNo() + "找不到库存");
					}
					
					BigDecimal spcb = stocksDetail.getUntaxAmt();
					// For item-type applications, cost is prorated as stock untaxed amount times
					// outstock quantity divided by sale item quantity, at scale 2 half up. For
					// example, 900 * 2 / 3 gives 600.00. Other types send the full stock amount.
					if (ApplyType.APPLY_TYPE_ITEM.getCode().equals(billApplyInfo.getApplyType())) {
						SaleItemInfo saleItemInfo = this.saleItemInfoMapper.selectByConditions(outstockDetail.getInspectionId(), outstockDetail.getItemNo());
						if (saleItemInfo == null) {
							logger.error("根据验收单号：" + outstockDetail.getInspectionId() + "和商品行号：" + outstockDetail.getItemNo() + "找不到销售商品。业务流水号=" + billNo);
							throw new PfscExtBusinessException("18001","根据验收单号：" + outstockDetail.getInspectionId() + "和商品行号：" + outstockDetail.getItemNo() + "找不到销售商品");
						}
						spcb = spcb.multiply(outstockDetail.getQuantity()).divide(saleItemInfo.getQuantity(), 2, 4);
					}
					traDetailReqBO.setSpcb(spcb);
					items.add(traDetailReqBO);
				}
			}
			traReqBO.setItems(items);
			
			StringBuilder summary = new StringBuilder();
			// Area sources list each sale order code with its project name in brackets, for
			// example "结转物资成本(SO1【P】SO2【Q】)". Entry order follows the HashMap. Other sources use
			// bill name plus seqid, and CONSULT_PRICE also appends the bracketed project names.
			if (OrderSource.ELECTRIC_AREA.getCode().equals(source) || OrderSource.COAL_AREA.getCode().equals(source)) {
				StringBuilder stringBuilder = new StringBuilder();
				for (Map.Entry<String, String> saleOrderCode :saleOrderCodes.entrySet()) {
					stringBuilder.append(saleOrderCode.getKey()).append("【").append(saleOrderCode.getValue()).append("】");
				}
				summary.append("结转物资成本(").append(stringBuilder).append(")");
			} else {
				summary.append(financeConfig.getBillName()).append(traReqBO.getSeqid());
				if (OrderSource.CONSULT_PRICE.getCode().equals(source)) {
					summary.append("[").append(purchaseProjectNames).append("]");
				}
			}
			String  summaryStr=summary.toString();
			// The summary goes through FscStringUtils.cutStringByByte with UTF-8 and a limit of
			// 200 before it is set.
			summaryStr = FscStringUtils.cutStringByByte(summaryStr, "UTF-8", 200);
			traReqBO.setSummary(summaryStr);

			List<BusiOutStockGoodsTraFileReqBO> attachItems = new LinkedList<>();

			// Attachments are built only when the source's transmit switch returns "1".
			if ("1".equals(this.enumsService.querFileTransmitYuanGuangSwitch(source))) {
				// bytesTotalLen is a running byte total. It is passed into each file request and
				// read back from the result map.
				double bytesTotalLen = 0;

				String subUrl = "/rest/download/busiExportOutstockTotalController";
				Map<String, Object> urlParam = new HashMap<String, Object>(4);
				urlParam.put("totalNo", billNo);
				urlParam.put("companyId", outstockTotal.getOrgId());
				urlParam.put("yuanGuangType", YuanGuangType.OUT_INVENTORY_STATEMENT.getCode());
				// The summary export is requested as a PDF. Its URL parameters carry the bill
				// number, organisation and document type.
				Map<String, Object> fileInfoMap = FileUtils.getTransmitYuanGuangFileInfo(YuanGuangBillType.OUTSTOCK_TOTAL_GOODS_FORWARD.getCode(), billNo, outstockTotal.getOrgId(), ".pdf", subUrl, urlParam, bytesTotalLen);
				// A file becomes an attachment only when the result map reports transmit as true.
				// Its name and content come from the same map.
				if ((Boolean) fileInfoMap.get("transmit")){
					bytesTotalLen = (Double) fileInfoMap.get("bytesTotalLen");
					BusiOutStockGoodsTraFileReqBO fjxx = new BusiOutStockGoodsTraFileReqBO();
					fjxx.setName((String) fileInfoMap.get("name"));
					fjxx.setContent((String)fileInfoMap.get("content"));
					attachItems.add(fjxx);
				}
				logger.debug("传送文件字节长度:" + bytesTotalLen);
			}

			// If no file was attached, one entry with an empty name and empty content is added, so
			// the transfer request always carries at least one attachment item.
			if (CollectionUtils.isEmpty(attachItems)) {
				BusiOutStockGoodsTraFileReqBO fjxx = new BusiOutStockGoodsTraFileReqBO();
				fjxx.setName("");
				fjxx.setContent("");
				attachItems.add(fjxx);
			}

			traReqBO.setAttachItems(attachItems);
			
			// The response is cleared before the call, so a thrown exception leaves it null. The
			// final status mapping then treats the transfer as failed.
			traRspBO = null;
			try {
				//库存商品结转单
				traRspBO = this.busiOutStockGoodsTraService.receiveStockGoodsTransfer(traReqBO);
				// The returned cwdjid becomes this half's ssn and later leads the joined reference
				// list.
				wfEventResult1.setSsn(traRspBO.getCwdjid());
				if ("1".equals(traRspBO.getRspcode())) {
					wfEventResult1.setSuccess(true);
				} else {
					wfEventResult1.setSuccess(false);
				}
				wfEventResult1.setRespDesc(traRspBO.getRspmsg());
				wfEventResult1.setRespCode(traRspBO.getRspcode());
			} catch (Exception e) {
				logger.error("库存商品结转单调第三方接口失败。业务流水号=" + billNo, e);
				wfEventResult1.setSuccess(false);
				wfEventResult1.setRespDesc("错误信息:" + e);
			}
		}
		
		// 收入计算单
		WFEventResult wfEventResult2 = new WFEventResult();
		BusiOutStockIncomeCalcRspBO calcRspBO = new BusiOutStockIncomeCalcRspBO();
		// Preset to "1" for the same reason as the transfer half: a skipped income half must count
		// as successful.
		calcRspBO.setRspcode("1");
		// The income calculation is sent on a first attempt, after a full failure, or after
		// SEND_SUCCESS_1, which is set when only the transfer succeeded. SEND_SUCCESS_2 and
		// SEND_SUCCESS skip it.
		if (FinancialStatus.NO_SEND.getCode().equals(financialStatus) || FinancialStatus.SEND_FAIL.getCode().equals(financialStatus) || FinancialStatus.SEND_SUCCESS_1.getCode().equals(financialStatus)) {
			BusiOutStockIncomeCalcReqBO calcReqBO = new BusiOutStockIncomeCalcReqBO();
			
			FinanceConfig financeConfig = this.financeConfigMapper.selectByPrimaryKey(targetSource, outstockTotal.getOrgId(), YuanGuangType.OUT_REVENUE_SHEET.getCode());
			if (financeConfig == null) {
				logger.error("根据来源：" + source + "，专业公司：" + outstockTotal.getOrgId() + "单据类型：" + YuanGuangType.OUT_REVENUE_SHEET.getCode() + "查不到配置信息。业务流水号=" + billNo);
				throw new PfscExtBusinessException("18001","根据来源：" + source + "，专业公司：" + outstockTotal.getOrgId() + "单据类型：" + YuanGuangType.OUT_REVENUE_SHEET.getCode() + "查不到配置信息");
			}
            //查询数据字典值
            Map<String,String> map = this.queryDictKeyValueService.queryDictKeyValue(targetSource,YuanGuangType.OUT_REVENUE_SHEET.getCode(),outstockTotal.getOrgId());

			calcReqBO.setSeqid("PAY" + YuanGuangType.OUT_REVENUE_SHEET.getCode() + billNo);
			calcReqBO.setSsdw(financeConfig.getUnitName());
			calcReqBO.setYhdm(this.userInfoService.queryFinanceUserCodeByUserId(source, financeConfig, outstockTotal.getUserId()));
			calcReqBO.setFlowid(financeConfig.getProcessId());
			
			// Plays the same role as in the transfer half but is built afresh here. It is used
			// only for the area-source income summary.
			Map<String,String> saleOrderCodes = new HashMap<>(16);
			List<BusiOutStockIncomeCalcDetailReqBO> itemS = new LinkedList<>();
			
			// Unlike the transfer request, the income request has one item per outstock record,
			// not one per detail line.
			for (OutstockInfo outstockInfo : list) {
                BusiOutStockIncomeCalcDetailReqBO calcDetailReqBO = new BusiOutStockIncomeCalcDetailReqBO();
                // 查出账套
                PurchaseUnitInfo purchaseUnitInfo = this.organizationInfoService.queryParentAccount(outstockInfo.getPurchaseProjectId());
                if(purchaseUnitInfo == null){
					String projectName = this.organizationInfoService.queryProjectName(outstockInfo.getPurchaseProjectId()).getAccountName();
					logger.error("根据采购单位账套" +
								"[账套ID=" + outstockInfo.getPurchaseProjectId() + "，账套名称="+ projectName + "]"+
								"或其父账套查不到合同，请配置。业务流水号=" + billNo);
					throw new PfscExtBusinessException("18004","根据采购单位账套" +
								"[账套ID=" + outstockInfo.getPurchaseProjectId() + "，账套名称="+ projectName + "]"+
								"或其父账套查不到合同，请配置");
                }
				//设置销售合同编号
				String xshtbh = ContactUtils.obtainXshtbh(financeConfig, purchaseUnitInfo, source);
				calcDetailReqBO.setXshtbh(xshtbh);
                calcDetailReqBO.setJjnr("应收" + purchaseUnitInfo.getPurchaseProjectName() + "《销售合同》" + calcDetailReqBO.getXshtbh() + "物资款");
				calcDetailReqBO.setWldw(purchaseUnitInfo.getPurchaseProjectName());

				// Bank name, account, tax number and address come from the billing application.
				// Nulls are sent as empty strings.
				BillApplyInfo billApplyInfo = this.billApplyInfoMapper.selectByPrimaryKey(outstockInfo.getApplyNo());
				if (billApplyInfo == null) {
					logger.error("根据开票申请编号：" + outstockInfo.getApplyNo() + "在采购单位开票申请表d_bill_apply_info查不到数据。业务流水号=" + billNo);
					throw new PfscExtBusinessException("18001","根据开票申请编号：" + outstockInfo.getApplyNo() + "在采购单位开票申请表d_bill_apply_info查不到数据");
				}
                calcDetailReqBO.setKhyh(billApplyInfo.getBankName() == null ? "" : billApplyInfo.getBankName());
                calcDetailReqBO.setYhzh(billApplyInfo.getBankAcctNo() == null ? "" : billApplyInfo.getBankAcctNo());
                calcDetailReqBO.setNsrsbh(billApplyInfo.getTaxNo() == null ? "" : billApplyInfo.getTaxNo());
                calcDetailReqBO.setLxdz(billApplyInfo.getAddr() == null ? "" : billApplyInfo.getAddr());

                // Receivables balance is always zero here. The offset receivable equals the record
                // amount for ELECTRIC_MARKET and is zero for every other source.
                calcDetailReqBO.setYszkje(BigDecimal.ZERO);
                if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
                    calcDetailReqBO.setBccxyszk(outstockInfo.getAmount());
                } else {
                    calcDetailReqBO.setBccxyszk(BigDecimal.ZERO);
                }
                calcDetailReqBO.setSpfl(map.get("商品分类"));
                calcDetailReqBO.setYwsx(map.get("业务事项"));
                calcDetailReqBO.setSpzl(map.get("商品种类"));
                calcDetailReqBO.setJldw(map.get("计量单位"));
                // Quantity and unit price are zero. The taxed amount, tax and untaxed amount are
                // taken from the outstock record's totals, and the default tax rate is applied.
                calcDetailReqBO.setAmount(BigDecimal.ZERO);
                calcDetailReqBO.setHsdj(BigDecimal.ZERO);
                calcDetailReqBO.setHsje(outstockInfo.getAmount());
                calcDetailReqBO.setTaxRate(this.enumsService.queryDefaultTaxRate());
                calcDetailReqBO.setSe(outstockInfo.getTaxAmt());
                calcDetailReqBO.setBhsje(outstockInfo.getUntaxAmt());

                // 查出出库明细
                Set<Long> inspectionIds = new HashSet<>();
                List<OutstockDetail> list1 = this.outstockDetailMapper.selectByCondition(outstockInfo.getOutstockNo());
                if (list1.isEmpty()) {
                    logger.error("未找到出库明细。出库单号：" + outstockInfo.getOutstockNo());
                    throw new PfscExtBusinessException("18001","未找到出库明细。出库单号：" + outstockInfo.getOutstockNo());
                }
                // The detail loop also checks that every inspection has a sale order, so a missing
                // one aborts the whole call.
                for (OutstockDetail outstockDetail : list1) {
                    inspectionIds.add(outstockDetail.getInspectionId());
                    SaleOrderInfo saleOrderInfo1 = new SaleOrderInfo();
                    saleOrderInfo1.setInspectionId(outstockDetail.getInspectionId());
                    SaleOrderInfo saleOrderInfo = this.saleOrderInfoMapper.getModelBy(saleOrderInfo1);
                    if (saleOrderInfo == null) {
                        logger.error("根据验收单号：" + outstockDetail.getInspectionId() + "找不到销售订单");
                        throw new PfscExtBusinessException("18001","根据验收单号：" + outstockDetail.getInspectionId() + "找不到销售订单");
                    }
                    // 组装销售订单编号和项目名称
                    if (!saleOrderCodes.containsKey(saleOrderInfo.getSaleOrderCode())) {
                        String projectName = this.organizationInfoService.queryProjectName(saleOrderInfo.getPurchaseProjectId()).getAccountName();
                        saleOrderCodes.put(saleOrderInfo.getSaleOrderCode(),projectName);
                    }
                }

                // 保证金金额处理
                BigDecimal bzjkk = BigDecimal.ZERO;
                BigDecimal ysje = null;
				if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
					ysje = BigDecimal.ZERO;
                } else if (OrderSource.ELECTRIC_AREA.getCode().equals(source) || OrderSource.COAL_AREA.getCode().equals(source)) {
					// For area sources, all warranty amounts returned for this record's
					// inspections are summed and subtracted from the amount. For example, 1000
					// with warranties 50 and 30 gives a deduction of 80 and a receivable of 920.
					Map<Long, BigDecimal> warrantyAmts = this.invokePaycenterService.obtainWarrantyAmt4SaleInspection(new ArrayList<>(inspectionIds));
					for (BigDecimal warrantyAmt : warrantyAmts.values()) {
						bzjkk = bzjkk.add(warrantyAmt);
					}
					ysje = outstockInfo.getAmount().subtract(bzjkk);
                } else {
					// Other non-market sources subtract the written-off amount. For example, 1000
					// minus 200 gives a receivable of 800.
					ysje = outstockInfo.getAmount().subtract(outstockInfo.getWriteoffAmt());
                }
                calcDetailReqBO.setBzjkk(bzjkk);
                calcDetailReqBO.setYsje(ysje);
				
				itemS.add(calcDetailReqBO);
			}
			calcReqBO.setItems(itemS);
			
			StringBuilder summary = new StringBuilder();
			if (OrderSource.ELECTRIC_AREA.getCode().equals(source) || OrderSource.COAL_AREA.getCode().equals(source)) {
				StringBuilder stringBuilder = new StringBuilder();
				for (Map.Entry<String, String> saleOrderCode :saleOrderCodes.entrySet()) {
					stringBuilder.append(saleOrderCode.getKey()).append("【").append(saleOrderCode.getValue()).append("】");
				}
				summary.append("销售物资款(").append(stringBuilder).append(")");
			} else {
				summary.append(financeConfig.getBillName()).append(calcReqBO.getSeqid());
				if (OrderSource.CONSULT_PRICE.getCode().equals(source)) {
					summary.append("[").append(purchaseProjectNames).append("]");
				}
			}
			String  summaryStr=summary.toString();
			summaryStr = FscStringUtils.cutStringByByte(summaryStr, "UTF-8", 200);
			calcReqBO.setSummary(summaryStr);
			
			// Both attachment lists are set on the request first and then filled through the same
			// references. The Excel list is never filled, and the PDF list may stay empty.
			List<BusiTransferPayIncomeCalcExcelAttachReqBO> excelAttachItems = new ArrayList<>();
			calcReqBO.setExcelAttachItems(excelAttachItems);
			List<BusiTransferPayIncomeCalcPdfAttachReqBO> pdfAttachItems = new LinkedList<>();
			calcReqBO.setPdfAttachItems(pdfAttachItems);
			
			// Up to three PDFs are requested in turn: the summary export, the outbound invoice and
			// the outbound detail list. Each call receives the byte total left by the previous
			// one.
			if ("1".equals(this.enumsService.querFileTransmitYuanGuangSwitch(source))) {
				double bytesTotalLen = 0;

				String subUrl = "/rest/download/busiExportOutstockTotalController";//文件传送url接口
				Map<String, Object> urlParam = new HashMap<String, Object>(4);
				//传递参数 totalNo:业务流水号，companyId:单位ID
				urlParam.put("totalNo", billNo);
				urlParam.put("companyId", outstockTotal.getOrgId());
				urlParam.put("yuanGuangType", YuanGuangType.OUT_REVENUE_SHEET.getCode());
				Map<String, Object> fileInfoMap = FileUtils.getTransmitYuanGuangFileInfo(YuanGuangBillType.OUTSTOCK_TOTAL_GOODS_SALES.getCode(), billNo, outstockTotal.getOrgId(), ".pdf", subUrl, urlParam, bytesTotalLen);
				if((Boolean)fileInfoMap.get("transmit")) {
					bytesTotalLen = (Double) fileInfoMap.get("bytesTotalLen");

					BusiTransferPayIncomeCalcPdfAttachReqBO fjxx = new BusiTransferPayIncomeCalcPdfAttachReqBO();
					fjxx.setName((String) fileInfoMap.get("name"));
					fjxx.setContent((String) fileInfoMap.get("content"));
					pdfAttachItems.add(fjxx);
				}

				// The invoice export takes the organisation's name rather than its id as a URL
				// parameter.
				subUrl = "/rest/download/busiExportOutInvoicePdfController";//文件传送url接口
				urlParam = new HashMap<String, Object>(4);
				//传递参数 totalNo:业务流水号
				urlParam.put("totalNo", billNo);
				String companyName = this.organizationInfoService.queryOrgName(outstockTotal.getOrgId());
				urlParam.put("companyName",companyName);
				String suffixName = ".pdf";
				fileInfoMap = FileUtils.getTransmitYuanGuangFileInfo(YuanGuangBillType.OUTSTOCK_TOTAL_OUTBOUND_INVOICE.getCode(), billNo, outstockTotal.getOrgId(), suffixName, subUrl, urlParam, bytesTotalLen);
				if ((Boolean) fileInfoMap.get("transmit")) {
					bytesTotalLen = (Double) fileInfoMap.get("bytesTotalLen");

					BusiTransferPayIncomeCalcPdfAttachReqBO fjxx = new BusiTransferPayIncomeCalcPdfAttachReqBO();
					fjxx.setName((String) fileInfoMap.get("name"));
					fjxx.setContent((String) fileInfoMap.get("content"));
					pdfAttachItems.add(fjxx);
				}

				// The detail-list export needs only the bill number.
				subUrl = "/rest/download/busiExportListOutstockInfoController";//文件传送url接口
				urlParam = new HashMap<String, Object>(2);
				// 出库汇总单号:totalNo
				urlParam.put("totalNo", billNo);
				fileInfoMap = FileUtils.getTransmitYuanGuangFileInfo(YuanGuangBillType.OUTSTOCK_TOTAL_OUTBOUND_DETAIL.getCode(),
						billNo, outstockTotal.getOrgId(), ".pdf", subUrl, urlParam, bytesTotalLen);
				if ((Boolean) fileInfoMap.get("transmit")) {
					bytesTotalLen = (Double) fileInfoMap.get("bytesTotalLen");

					BusiTransferPayIncomeCalcPdfAttachReqBO fjxx = new BusiTransferPayIncomeCalcPdfAttachReqBO();
					fjxx.setName((String) fileInfoMap.get("name"));
					fjxx.setContent((String) fileInfoMap.get("content"));
					pdfAttachItems.add(fjxx);
				}
				logger.debug("传送文件字节长度:" + bytesTotalLen);
			}

			// Cleared before the call so an exception leaves it null and the income half counts as
			// failed.
			calcRspBO = null;
			try {
				calcRspBO = this.busiOutStockIncomeCalcService.receiveIncomeCalc(calcReqBO);
				wfEventResult2.setSsn(calcRspBO.getCwdjid());
				if ("1".equals(calcRspBO.getRspcode())) {
					wfEventResult2.setSuccess(true);
				} else {
					wfEventResult2.setSuccess(false);
				}
				// Rspmsg feeds the combined message. The response code is copied only on this
				// non-exception path.
				wfEventResult2.setRespDesc(calcRspBO.getRspmsg());
				wfEventResult2.setRespCode(calcRspBO.getRspcode());
			} catch (Exception e) {
				logger.error("收入计算单调第三方接口失败。业务流水号=" + billNo, e);
				wfEventResult2.setSuccess(false);
				wfEventResult2.setRespDesc("错误信息:" + e);
			}
		}

		// 组装返回信息
		WFEventResult wfEventResult = new WFEventResult();
		// Success only when both responses carry "1". Transfer-only success gives SEND_SUCCESS_1,
		// and income-only success gives SEND_SUCCESS_2. These are the statuses that make the next
		// call resend just the missing half; any other outcome is SEND_FAIL.
		wfEventResult.setSuccess(false);
		if (traRspBO != null && "1".equals(traRspBO.getRspcode()) && calcRspBO != null && "1".equals(calcRspBO.getRspcode())) {
			wfEventResult.setFinancialStatus(FinancialStatus.SEND_SUCCESS.getCode());
			wfEventResult.setSuccess(true);
		} else if (traRspBO != null && "1".equals(traRspBO.getRspcode()) && (calcRspBO == null || !"1".equals(calcRspBO.getRspcode()))) {
			wfEventResult.setFinancialStatus(FinancialStatus.SEND_SUCCESS_1.getCode());
		} else if ((traRspBO == null || !"1".equals(traRspBO.getRspcode())) && calcRspBO != null && "1".equals(calcRspBO.getRspcode())) {
			wfEventResult.setFinancialStatus(FinancialStatus.SEND_SUCCESS_2.getCode());
		} else {
			wfEventResult.setFinancialStatus(FinancialStatus.SEND_FAIL.getCode());
		}
		
		// References are joined in a fixed order: the transfer ssn, the earlier refNo, then the
		// income ssn. Blank entries are dropped.
		List<String> refNos = new ArrayList<>();
		if(StringUtils.hasText(wfEventResult1.getSsn())) {
			refNos.add(wfEventResult1.getSsn());
		}
		if(StringUtils.hasText(refNo)) {
			refNos.add(refNo);
		}
		if(StringUtils.hasText(wfEventResult2.getSsn())) {
			refNos.add(wfEventResult2.getSsn());
		}
		refNo = FscStringUtils.list2String(refNos, ",");

		// The message joins each half's description with its document label. A half that was
		// skipped or has no description adds nothing.
		String returnMsg = "";
		if(StringUtils.hasText(wfEventResult1.getRespDesc())) {
			returnMsg = "库存商品结转单:" + wfEventResult1.getRespDesc() + "。";
		}
		if(StringUtils.hasText(wfEventResult2.getRespDesc())) {
			returnMsg += "收入计算单:" + wfEventResult2.getRespDesc() + "。";
		}
		wfEventResult.setSsn(refNo);
		wfEventResult.setRespDesc(returnMsg);
		
		// Only the status, success flag, joined ssn and message are returned. The per-half
		// response codes are not copied.
		return wfEventResult;
	}

}
