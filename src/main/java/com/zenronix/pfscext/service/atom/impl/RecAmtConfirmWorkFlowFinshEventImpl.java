/*
 * Turns an approved receipt confirmation bill into a transfer request for an external finance
 * interface and reports the outcome as a WFEventResult. process loads the bill by its number. It
 * then finds the finance configuration for the mapped target source, the company and the
 * COL_RECEIVABLE_BUSINESS bill type, and reads a dictionary of display values for that same source
 * and type. It builds one detail line per advance receipt row, attaches the distinct receipt files
 * as Base64 and sends the request. Lookup and configuration gaps throw PfscExtBusinessException,
 * while a failed transfer call is reported as an unsuccessful result.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.ohaotian.plugin.file.FileProcessing;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.dao.AdvanceReceiveExtMapper;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.FinanceConfigMapper;
import com.zenronix.pfscext.dao.RecAmtConfirmMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.po.FinanceConfig;
import com.zenronix.pfscext.dao.po.PurchaseUnitInfo;
import com.zenronix.pfscext.dao.po.RecAmtConfirm;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import com.zenronix.pfscext.dao.vo.AdvanceReceiveExtVO;
import com.zenronix.pfscext.dao.vo.AdvanceReceiveVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.dao.vo.WFEventResult;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.ReceiveType;
import com.zenronix.pfscext.enums.YuanGuangType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiTransferRecAmtConfirmService;
import com.zenronix.pfscext.external.api.bo.BusiTransferRecAmtConfirmAttachDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferRecAmtConfirmDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferRecAmtConfirmReqBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferRecAmtConfirmRspBO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.QueryDictKeyValueService;
import com.zenronix.pfscext.service.atom.SourceMappingService;
import com.zenronix.pfscext.service.atom.SubAccountService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.service.atom.WorkFlowFinishEvent;
import com.zenronix.pfscext.utils.ContactUtils;
import com.zenronix.pfscext.utils.FileUtils;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.io.File;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * 收款处理单、收款确认单，工作流完成后执行的方法
 *
 */
@Service("recAmtConfirmWorkFlowFinshEventImpl")
public class RecAmtConfirmWorkFlowFinshEventImpl implements WorkFlowFinishEvent {

	private static final Logger logger = LoggerFactory.getLogger(RecAmtConfirmWorkFlowFinshEventImpl.class);

	/**
	 * Sends the assembled request; its response decides the success flag of the returned result.
	 */
	@Autowired
	private BusiTransferRecAmtConfirmService busiTransferRecAmtConfirmService;
	@Autowired
	private RecAmtConfirmMapper recAmtConfirmMapper;
	/**
	 * Finance parameters keyed by target source, company and bill type; a missing row stops
	 * processing before any detail is built.
	 */
	@Autowired
	private FinanceConfigMapper financeConfigMapper;
	@Autowired
	private AdvanceReceiveMapper advanceReceiveMapper;
	@Autowired
	private SaleOrderInfoMapper saleOrderInfoMapper;
	@Autowired
	private QueryDictKeyValueService queryDictKeyValueService;
	@Autowired
	private SubAccountService subAccountService;
	@Autowired
	private OrganizationInfoService organizationInfoService;
	@Autowired
	private SourceMappingService sourceMappingService;
	/**
	 * Used here only to turn an order source into its description for error text and the summary.
	 */
	@Autowired
    private EnumsService enumsService;
	@Autowired
	private UserInfoService userInfoService;
	/**
	 * Reads the second receipt table, which is queried only when the source is not the
	 * electric-market one.
	 */
	@Autowired
	private AdvanceReceiveExtMapper advanceReceiveExtMapper;

	/**
	 * Called once the bill's workflow finishes; billType is only logged, and billNo must be the
	 * numeric primary key of d_rec_amt_confirm. The result's success flag is true only when the
	 * remote call answers with code "1". Exceptions raised before the remote call propagate to the
	 * caller.
	 */
	@Override
	public WFEventResult process(WorkFlowDataInfo workFlowDataInfo, String billType, String billNo) {
		if(logger.isDebugEnabled()){
			logger.debug("收款确认单审批流完成事件处理入参：workFlowDataInfo="+workFlowDataInfo+";billType="+billType+";billNo="+billNo);
		}
		// A blank billNo is rejected here; a non-blank but non-numeric one fails in Long.valueOf
		// below with a NumberFormatException rather than a business error.
		if(!StringUtils.hasText(billNo)){
			throw new PfscExtBusinessException("0001", "收款单流水号[billNo]不能为空");
		}

		// Formats each row's post date into the detail remark; it is created per call, so no
		// instance is shared between invocations.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		Long docNum = Long.valueOf(billNo);			// 收款单流水号
		RecAmtConfirm recAmtConfirm = recAmtConfirmMapper.selectByPrimaryKey(docNum);
		if(recAmtConfirm == null){
			logger.debug("根据收款单流水号："+docNum+"在收款单信息表d_rec_amt_confirm中查不到数据！");
			throw new PfscExtBusinessException("18001", "根据收款单流水号："+docNum+"在收款单信息表d_rec_amt_confirm中查不到数据！");
		}
		String source = recAmtConfirm.getSource();		// 订单来源
		// The raw source drives the branching and the contract lookup, while the mapped target
		// source keys the finance configuration and the dictionary.
		String targetSource = sourceMappingService.queryYuanguangTargetSource(source);

		// Only docNum is set, so the electric-market query filters on the bill number alone.
		AdvanceReceiveVO vo = new AdvanceReceiveVO();
		vo.setDocNum(docNum);

		BusiTransferRecAmtConfirmReqBO reqBO = new BusiTransferRecAmtConfirmReqBO();	// 调用第三方接口的请求对象

		FinanceConfig financeConfig = financeConfigMapper.selectByPrimaryKey(targetSource, recAmtConfirm.getOrgId()
				, YuanGuangType.COL_RECEIVABLE_BUSINESS.getCode());
		if(financeConfig == null){
			throw new PfscExtBusinessException("18001",
					"专业公司未配置财务参数（来源："+enumsService.getDescr(OrderSource.getInstance(source))+
						"，专业公司："+organizationInfoService.queryOrgName(recAmtConfirm.getOrgId())+"，"
							+"单据类型："+YuanGuangType.COL_RECEIVABLE_BUSINESS.getDescr()+"）");
		}
		// 送给远光处理单（收款确认单）流水号
		reqBO.setSeqid(new StringBuilder("PAY").append(YuanGuangType.COL_RECEIVABLE_BUSINESS.getCode()).append(billNo).toString());
		reqBO.setSsdw(financeConfig.getUnitName());		// 收款方 ： 单位名称
		// The finance user code depends on the source, the configuration and the bill's login ID
		// together.
		reqBO.setYhdm(userInfoService.queryFinanceUserCodeByUserId(source, financeConfig, recAmtConfirm.getLoginId()));		// 用户代码

		reqBO.setFlowid(financeConfig.getProcessId());	// 取专业公司配置的流程实例ID

		// Collects each non-zero row's date in yyyy年M月d日 form followed by ";". It is filled only
		// by the non-electric-market branch and read only when the area summary is built.
		StringBuilder postDate = new StringBuilder("");
		List<BusiTransferRecAmtConfirmDetailReqBO> items = new LinkedList<BusiTransferRecAmtConfirmDetailReqBO>();

		// Display values keyed by Chinese labels; a label missing from the map leaves the matching
		// detail field null instead of failing.
		Map<String, String> map = queryDictKeyValueService.queryDictKeyValue(targetSource
				, YuanGuangType.COL_RECEIVABLE_BUSINESS.getCode());
		// A set, so a receipt file shared by several rows is downloaded and attached once.
		Set<String> receipts = new HashSet<String>();	// 附件名称

		// Electric-market branch: every row produces a detail, including rows with a zero amount,
		// and an empty result is an error.
		if(OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {	// 来源为电商：查询预收款信息表
			List<AdvanceReceive> advanceReceiveList = advanceReceiveMapper.selectByCondition(vo);

			if(advanceReceiveList == null || advanceReceiveList.size() == 0){
				logger.error("根据收款单流水号："+docNum+"在预收款信息表d_advance_receive中查不到数据！");
				throw new PfscExtBusinessException("18001", "根据收款单流水号："+docNum+"在预收款信息表d_advance_receive中查不到数据！");
			}

			for (AdvanceReceive advanceReceive : advanceReceiveList) {
				if(StringUtils.hasText(advanceReceive.getReceipt())){	// 如果附件不为空，则获取
					receipts.add(advanceReceive.getReceipt());
				}
				BusiTransferRecAmtConfirmDetailReqBO item = new BusiTransferRecAmtConfirmDetailReqBO();

				item.setYwlx(map.get("业务类型（预收）"));

				// The sub-account identifies the purchasing project whose contract number goes on
				// the line.
				SubAcctInfoExt subAcctInfoExt = subAccountService.getWithMainAccount(advanceReceive.getRecSubAcct());

				if(subAcctInfoExt == null){	// 查询此子账号为哪个电商账号的子账号
					logger.error("根据转入方子账号："+advanceReceive.getRecSubAcct()+"在子账户信息表d_sub_acct_info中查不到数据！");
					throw new PfscExtBusinessException("18001", "根据转入方子账号："+advanceReceive.getRecSubAcct()+"在子账户信息表d_sub_acct_info中查不到数据！");
				}
				// queryParentAccount searches the project or its parents for contract data; when
				// none is found, the project name is fetched only to build the error text.
				PurchaseUnitInfo purchaseUnitInfo = organizationInfoService.queryParentAccount(subAcctInfoExt.getProjectId());
				if(purchaseUnitInfo == null){	// 根据电商项目账套，查询主体合同号码
					String projectName = organizationInfoService.queryProjectName(subAcctInfoExt.getProjectId()).getAccountName();
					logger.error("根据采购单位账套[账套ID="+subAcctInfoExt.getProjectId()+"，账套名称="+projectName+"]或其父账套查不到合同，请配置");
					throw new PfscExtBusinessException("18004", "根据采购单位账套[账套ID="+subAcctInfoExt.getProjectId()+"，账套名称="+projectName+"]或其父账套查不到合同，请配置");
				}
				/**
				 * 取销售合同编号
				 */
				String xshtbh = ContactUtils.obtainXshtbh(financeConfig,purchaseUnitInfo,source);
				item.setHtbh(xshtbh);
				item.setCppzfl(map.get("产品品种分类"));
				item.setFkf(advanceReceive.getTransferAcctName());		// 付款方，即转入方

				item.setSkf(financeConfig.getUnitNameNormal());		// 收款方 ： 单位简称
				item.setYwsx(map.get("业务事项"));

				// 银行汇款取 收款方式（银行收款），否则取 收款方式（票据）
				if(ReceiveType.BANK_RECEIVE.getCode().equals(advanceReceive.getRecType())){
					item.setSkfs(map.get("收款方式（银行收款）"));
				}else{
					item.setSkfs(map.get("收款方式（票据）"));
				}
				item.setSkyhzh(advanceReceive.getRecAcct());		// 收款银行账号（即，我方银行账号）
				item.setXjllfl(map.get("现金流量分类"));			// 现金流量分类
				// A null amount counts as zero in both the received amount and the current advance
				// amount, while the advance-to-receipt amount is always zero.
				item.setSkje(advanceReceive.getTranAmt() == null ? BigDecimal.ZERO : advanceReceive.getTranAmt());	// 收款金额
				item.setSkqyskje(BigDecimal.ZERO);		// 预收款金额转收款金额
				item.setBcysje(advanceReceive.getTranAmt() == null ? BigDecimal.ZERO : advanceReceive.getTranAmt());	// 本次预收金额

				// The remark reads "付款时间：", then the full timestamp, then ";" and the row remark,
				// with a null remark shown as empty.
				item.setBz("付款时间："+sdf.format(advanceReceive.getPostDate())+";"+(advanceReceive.getRemark() == null ? "" : advanceReceive.getRemark()));	// 拼 付款时间及备注

				items.add(item);
			}
		}else{

			// Other sources: rows come from two tables. Rows with a null or zero amount are
			// skipped entirely and add no detail, attachment or date.
			List<AdvanceReceiveVO> advanceReceiveListDlzq = advanceReceiveMapper.selectListDlzq(docNum);
			DateFormat dateFormat = new SimpleDateFormat("yyyy年M月d日");
			for (AdvanceReceiveVO advanceReceiveVO : advanceReceiveListDlzq) {
				if(advanceReceiveVO.getAmount() == null
						|| advanceReceiveVO.getAmount().compareTo(BigDecimal.ZERO) == 0){
					// 如果金额为空或零，不显示
					continue;
				}
				if(StringUtils.hasText(advanceReceiveVO.getReceipt())){	// 如果附件不为空，则获取
					receipts.add(advanceReceiveVO.getReceipt());
				}
				postDate.append(dateFormat.format(advanceReceiveVO.getPostDate())).append(";");	// 收款时间拼接

				BusiTransferRecAmtConfirmDetailReqBO item = new BusiTransferRecAmtConfirmDetailReqBO();

				item.setCppzfl(map.get("产品品种分类"));

				Long projectId = null;	// 采购单位账套ID
				// For the consult-price source the purchasing project comes from the first sale
				// order of the row's order ID; otherwise it comes from the receiving sub-account,
				// as in the electric-market branch.
				if(OrderSource.CONSULT_PRICE.getCode().equals(source)){	// 询价
					SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
					saleOrderInfoVO.setOrderId(advanceReceiveVO.getOrderId());
					List<SaleOrderInfo> orders = saleOrderInfoMapper.getList(saleOrderInfoVO);
					projectId = orders.get(0).getPurchaseProjectId();
				}else{
					SubAcctInfoExt subAcctInfoExt = subAccountService.getWithMainAccount(advanceReceiveVO.getRecSubAcct());
					if(subAcctInfoExt == null){	// 查询此子账号为哪个电商账号的子账号
						logger.error("根据转入方子账号：" + advanceReceiveVO.getRecSubAcct() + "未找到子账户");
						throw new PfscExtBusinessException("18001", "根据转入方子账号：" + advanceReceiveVO.getRecSubAcct() + "未找到子账户");
					}
					projectId = subAcctInfoExt.getProjectId();
				}
				PurchaseUnitInfo purchaseUnitInfo = organizationInfoService.queryParentAccount(projectId);
				if(purchaseUnitInfo == null){	// 根据电商项目账套，查询主体合同号码
					String projectName = organizationInfoService.queryProjectName(projectId).getAccountName();
					logger.error("根据采购单位账套[账套ID="+projectId+"，账套名称="+projectName+"]或其父账套查不到合同，请配置");
					throw new PfscExtBusinessException("18004", "根据采购单位账套[账套ID="+projectId+"，账套名称="+projectName+"]或其父账套查不到合同，请配置");
				}
				item.setFkf(advanceReceiveVO.getTransferAcctName());		// 付款方，即转入方
				item.setSkf(financeConfig.getUnitNameNormal());		// 收款方 ： 单位简称

				item.setYwsx(map.get("业务事项"));
				// 银行汇款取 收款方式（银行收款），否则取 收款方式（票据）
				if(ReceiveType.BANK_RECEIVE.getCode().equals(advanceReceiveVO.getRecType())){
					item.setSkfs(map.get("收款方式（银行收款）"));
				}else{
					item.setSkfs(map.get("收款方式（票据）"));
				}
				item.setSkyhzh(advanceReceiveVO.getRecAcct());		// 收款银行账号（即，我方银行账号）
				item.setXjllfl(map.get("现金流量分类"));			// 现金流量分类


				item.setSkje(advanceReceiveVO.getAmount() == null ? BigDecimal.ZERO : advanceReceiveVO.getAmount());	// 收款金额

				/**
				 * 取销售合同编号
				 */
				String xshtbh = ContactUtils.obtainXshtbh(financeConfig,purchaseUnitInfo,source);
				item.setHtbh(xshtbh);

				item.setSkqyskje(BigDecimal.ZERO);		// 预收款金额转收款金额
				item.setBcysje(advanceReceiveVO.getAmount() == null ? BigDecimal.ZERO : advanceReceiveVO.getAmount());	// 本次预收金额

				item.setYwlx(map.get("业务类型（预收）"));	// 业务类型
				item.setBz("付款时间："+sdf.format(advanceReceiveVO.getPostDate())+";"+(advanceReceiveVO.getRemark() == null ? "" : advanceReceiveVO.getRemark()));	// 拼 付款时间及备注

				items.add(item);
			}

			// Second table: its rows carry no receipt type or attachment, so the payment method is
			// always the bank-receipt value and the project always comes from the row's first sale
			// order.
			AdvanceReceiveExtVO advanceReceiveExtVO = new AdvanceReceiveExtVO();
			advanceReceiveExtVO.setDocNum(docNum);
			List<AdvanceReceiveExtVO> advanceReceiveExtList = advanceReceiveExtMapper.selectListDlzq(advanceReceiveExtVO);
			if(!CollectionUtils.isEmpty(advanceReceiveExtList)){
				for (AdvanceReceiveExtVO advanceExt : advanceReceiveExtList) {
					if(advanceExt.getAmount() == null
							|| advanceExt.getAmount().compareTo(BigDecimal.ZERO) == 0){
						// 如果金额为空或零，不显示
						continue;
					}

					postDate.append(dateFormat.format(advanceExt.getPostDate())).append(";");	// 收款时间拼接

					BusiTransferRecAmtConfirmDetailReqBO item = new BusiTransferRecAmtConfirmDetailReqBO();

					item.setCppzfl(map.get("产品品种分类"));

					SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
					saleOrderInfoVO.setOrderId(advanceExt.getOrderId());
					List<SaleOrderInfo> orders = saleOrderInfoMapper.getList(saleOrderInfoVO);

					Long projectId = orders.get(0).getPurchaseProjectId();	// 采购单位账套ID

					PurchaseUnitInfo purchaseUnitInfo = organizationInfoService.queryParentAccount(projectId);
					if(purchaseUnitInfo == null){	// 根据电商项目账套，查询主体合同号码
						String projectName = organizationInfoService.queryProjectName(projectId).getAccountName();
						logger.error("根据采购单位账套[账套ID="+projectId+"，账套名称="+projectName+"]或其父账套查不到合同，请配置");
						throw new PfscExtBusinessException("18004", "根据采购单位账套[账套ID="+projectId+"，账套名称="+projectName+"]或其父账套查不到合同，请配置");
					}
					item.setFkf(advanceExt.getTransferAcctName());		// 付款方，即转入方
					item.setSkf(financeConfig.getUnitNameNormal());		// 收款方 ： 单位简称

					item.setYwsx(map.get("业务事项"));
					// 收款方式固定为 收款方式（银行收款）
					item.setSkfs(map.get("收款方式（银行收款）"));
					item.setSkyhzh(advanceExt.getRecAcct());		// 收款银行账号（即，我方银行账号）
					item.setXjllfl(map.get("现金流量分类"));			// 现金流量分类

					item.setSkje(advanceExt.getAmount() == null ? BigDecimal.ZERO : advanceExt.getAmount());	// 收款金额

					/**
					 * 取销售合同编号
					 */
					String xshtbh = ContactUtils.obtainXshtbh(financeConfig,purchaseUnitInfo,source);
					item.setHtbh(xshtbh);

					item.setSkqyskje(BigDecimal.ZERO);		// 预收款金额转收款金额
					item.setBcysje(advanceExt.getAmount() == null ? BigDecimal.ZERO : advanceExt.getAmount());	// 本次预收金额

					item.setYwlx(map.get("业务类型（预收）"));	// 业务类型
					// Blank remarks are replaced with an empty string on the row itself, so the
					// remark text never shows "null".
					if(!StringUtils.hasText(advanceExt.getRemark())){
						advanceExt.setRemark("");
					}
					item.setBz("付款时间："+sdf.format(advanceExt.getPostDate())+";"+advanceExt.getRemark());	// 拼 付款时间及备注

					items.add(item);
				}
			}

			// The error fires only when both queries return nothing. Rows that exist but all have
			// zero amounts leave items empty, and the request is still sent.
			if(CollectionUtils.isEmpty(advanceReceiveListDlzq) && CollectionUtils.isEmpty(advanceReceiveExtList)){
				logger.error("根据收款单流水号："+docNum+"在预收款信息表d_advance_receive或者其他银行预收款信息表d_advance_receive_ext中查不到数据！");
				throw new PfscExtBusinessException("18001", "根据收款单流水号："+docNum+"在预收款信息表或者其他银行预收款信息表中查不到数据！");
			}
		}

		// Both branches fill this list, in the order the rows were read.
		reqBO.setItems(items);		// 收款明细，同一张发票的明细

		StringBuilder summary = new StringBuilder();
		// Area sources get a summary with the source description and the collected dates, after
		// the trailing ";" is removed. Two dates D1 and D2 therefore appear as "D1;D2" inside the
		// parentheses. Every other source gets a fixed text.
		if(OrderSource.ELECTRIC_AREA.getCode().equals(source)
				|| OrderSource.COAL_AREA.getCode().equals(source)){		// 摘要中拼接收款日期
			if(postDate.length() > 0){
				postDate.deleteCharAt(postDate.lastIndexOf(";"));
			}
			summary.append("收到商城").append(enumsService.getDescr(OrderSource.getInstance(source)))
					.append("预存款(")
					.append(postDate).append(")");
		}else{
			summary.append("收采购单位电商预收账款");
		}

		String summaryStr = summary.toString();
		// The summary is trimmed to at most 200 UTF-8 bytes, so a long date list can be cut off
		// partway.
		summaryStr = FscStringUtils.cutStringByByte(summaryStr, "UTF-8", 200);	// 截断后的摘要
		reqBO.setSummary(summaryStr);		// 摘要

		// 下载附件，上传到远光接口
		List<BusiTransferRecAmtConfirmAttachDetailReqBO> attachItems = new ArrayList<BusiTransferRecAmtConfirmAttachDetailReqBO>();
		// The list is set on the request before it is filled; the request holds this same
		// reference, so files added in the loop reach the request.
		reqBO.setAttachItems(attachItems);	// 附件

		// A failed download is logged and that file is skipped, so the request is still sent with
		// the attachments that succeeded.
		for(String receipt : receipts){
			File file = null;
			try {
				file = FileProcessing.downloadFile(receipt, "PAY", null);
			} catch (Exception e) {
				logger.error("从OSS下载文件出错。文件名："+receipt);
			}
			if(file != null){
				String content = FileUtils.fileToBase64(file);
				BusiTransferRecAmtConfirmAttachDetailReqBO fjxx = new BusiTransferRecAmtConfirmAttachDetailReqBO();
				fjxx.setName(receipt);
				fjxx.setContent(content);
				attachItems.add(fjxx);
			}
			// Removes the local downloaded copy after encoding; deleteQuietly accepts null, which
			// covers the failed-download case.
			org.apache.commons.io.FileUtils.deleteQuietly(file);	// 删除文件
		}

		WFEventResult wfEventResult = new WFEventResult();

		BusiTransferRecAmtConfirmRspBO rspBO = null;

		try {
			rspBO = busiTransferRecAmtConfirmService.transfer(reqBO);
			// The finance document ID from the response is stored even when the response code is
			// not "1".
			wfEventResult.setSsn(rspBO.getCwdjid());
			if("1".equals(rspBO.getRspcode())){
				wfEventResult.setSuccess(true);
			}else {
				wfEventResult.setSuccess(false);
			}
			wfEventResult.setRespDesc(rspBO.getRspmsg());					// 返回的信息
			wfEventResult.setRespCode(rspBO.getRspcode());
		} catch (Exception e) {
			// Any exception here, including a null response, yields a failed result that carries
			// the exception's text and no response code, instead of propagating.
			wfEventResult.setSuccess(false);	// 返回失败
			wfEventResult.setRespDesc("错误信息："+e);
			logger.error("收款单（收款业务处理单）调第三方接口失败！ ", e);
		}

		return wfEventResult;
	}

}
