/*
 * Handles a bank's push notice of an incoming transfer and returns a response whose header is
 * prefilled as success. The body is checked, then the receiving sub-account is looked up. If the
 * paying side resolves to a sub-account under the same main account, the transfer is stored as a
 * normal transaction, and a background thread later links its core and business serial numbers.
 * Otherwise it is stored as an advance receipt and, unless its source is excluded, posted through
 * the accounting engine, whose first transaction number is written back. Validation failures
 * return a failure response, while accounting failures throw a business exception.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiAdvanceRecBankPushService;
import com.zenronix.pfscext.api.busi.bo.BusiAdvanceRecBankPushBodyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAdvanceRecBankPushReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAdvanceRecBankPushRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.NormalTransactionMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.po.NormalTransaction;
import com.zenronix.pfscext.enums.AdvanceReceiveStatus;
import com.zenronix.pfscext.enums.AdvanceReceiveTransactionType;
import com.zenronix.pfscext.enums.BusinessType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.ReceiveType;
import com.zenronix.pfscext.enums.SubAccountServiceType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.AccountantEngineService;
import com.zenronix.pfscext.service.atom.SequenceNoService;
import com.zenronix.pfscext.service.atom.SubAccountService;
import com.zenronix.pfscext.service.atom.TransactionService;
import com.zenronix.pfscext.service.atom.bo.AccountantEngineReqBO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiAdvanceRecBankPushServiceImpl implements BusiAdvanceRecBankPushService {

	/**
	 * 日志记录类
	 */
	private static final Logger logger = LoggerFactory
			.getLogger(BusiAdvanceRecBankPushServiceImpl.class);

	/**
	 * Values for ret_status in the response's sys_head; the response starts as SUCCESS and each
	 * rejection path switches it to FAIL.
	 */
	private static final String SUCCESS = "S";
	private static final String FAIL = "F";

	/**
	 * Supplies one number per request, used both as the 22-digit consumer sequence number in the
	 * response and as the seq primary key of whichever record is inserted.
	 */
	@Resource
	private SequenceNoService advanceReceiveSeqNoService;

	@Autowired
	private SubAccountService subAccountService;

	@Autowired
	private AccountantEngineService accountantEngineService;

	@Autowired
	private TransactionService transactionService;

	@Autowired
	private AdvanceReceiveMapper advanceReceiveMapper;

	@Autowired
	private NormalTransactionMapper normalTransactionMapper;

	/**
	 * Every rejection returns rspBO with respCode 18000 and its own ret_code: 0001 for an empty
	 * request, 0003 for an unknown receiving sub-account, 0011 and 0012 for a bad body or amount
	 * on the normal path, and 0002 and 0004 for the same on the advance-receipt path.
	 */
	@Override
	public BusiAdvanceRecBankPushRspBO addAdvanceRecBankPush(BusiAdvanceRecBankPushReqBO reqBO) {

		if (logger.isDebugEnabled()) {
			logger.debug("银行推送交易信息服务入参："+reqBO);
		}
		
		// The response is filled as a success first, so each failure branch only has to overwrite
		// the status, message and codes.
		BusiAdvanceRecBankPushRspBO rspBO = new BusiAdvanceRecBankPushRspBO();
		rspBO.setRespCode("0000");
		rspBO.setRespDesc("成功");
		rspBO.getSys_head().setService_code("bms_zizhmxts");
		rspBO.getSys_head().setService_scene("00");
		rspBO.getSys_head().setRet_status(SUCCESS);
		rspBO.getSys_head().getRet().getStruct().setRet_msg("交易成功");
		rspBO.getSys_head().getRet().getStruct().setRet_code("0000");
		rspBO.getSys_head().setTran_code("bms_zizhmxts00");
		rspBO.getSys_head().setTran_timestamp(new SimpleDateFormat("HHmmss").format(new Date()));
		rspBO.getSys_head().setVersion("2.0");
		// The sequence number is drawn before any validation, so a rejected request still uses one
		// up.
		Long id = advanceReceiveSeqNoService.generateSeqNo();
		// Zero-pads to 22 digits; for example, id 123 becomes "0000000000000000000123".
		rspBO.getSys_head().setConsumer_seq_no(String.format("%022d", id));
		rspBO.getApp_head().setBranch_id("9998");
		rspBO.getApp_head().setUser_id("EB001");
		rspBO.setLocal_head("\n");
		rspBO.setBody("\n");

		if (reqBO == null || reqBO.getBody() == null) {
			logger.error("交易失败。异常信息：银行推送的报文为空或者格式不正确。reqBO="+reqBO);
			rspBO.getSys_head().setRet_status(FAIL);	 		
			rspBO.getSys_head().getRet().getStruct().setRet_msg("交易失败。异常信息：银行推送的报文为空或者格式不正确。");
			rspBO.getSys_head().getRet().getStruct().setRet_code("0001");
			rspBO.setRespCode("18000");
			rspBO.setRespDesc("交易失败。异常信息：银行推送的报文为空或者格式不正确。");
			return rspBO;
		}
		
		BusiAdvanceRecBankPushBodyReqBO body = reqBO.getBody();
		
		//入账信息，收款子账号
		SubAcctInfoExt recSubAcct = subAccountService.getWithMainAccount(body.getZhuanrzizh());
		if (recSubAcct == null) {
			logger.error("交易失败。异常信息：收款子账号不存在或者信息有误。reqBO="+reqBO);
			rspBO.getSys_head().setRet_status(FAIL);	 		
			rspBO.getSys_head().getRet().getStruct().setRet_msg("交易失败。异常信息：收款子账号不存在或者信息有误。");
			rspBO.getSys_head().getRet().getStruct().setRet_code("0003");
			rspBO.setRespCode("18000");
			rspBO.setRespDesc("交易失败。异常信息：收款子账号不存在或者信息有误。");
			return rspBO;
		}


		//若出账与入账的子账号的主帐号一致，则将交易记录保存到普通交易表
		SubAcctInfoExt paySubAcct = subAccountService.getWithMainAccount(body.getZhuanczh());
		// The branch depends only on whether both sub-accounts belong to the same main account
		// number.
		if(paySubAcct!=null && paySubAcct.getMainAcctNo().equals(recSubAcct.getMainAcctNo())) {
			
			NormalTransaction normalTransaction = new NormalTransaction();
			
	        // Parsing errors are caught here and reported as code 0011: new BigDecimal throws on a
	        // null or non-numeric amount, and SimpleDateFormat.parse throws ParseException on a
	        // bad date or time.
	        try {
	        	normalTransaction.setSeq(id);
				normalTransaction.setJiaoylsh(body.getJiaoylsh());
				normalTransaction.setHexlsh(body.getHexlsh());
				normalTransaction.setTransferBankCode(body.getZhuanchh());
				normalTransaction.setTransferBankName(body.getZhuanchm());
				normalTransaction.setTransferAcct(body.getZhuanczh());
				normalTransaction.setTransferAcctName(body.getZhuanczhmc());
				normalTransaction.setRecBankCode(body.getZhuanrhh());
				normalTransaction.setRecBankName(body.getZhuanrhm());
				normalTransaction.setRecAcct(body.getZhuanrzhzh());
				normalTransaction.setRecAcctName(body.getZhuanrzhzhmc());
				normalTransaction.setRecSubAcct(body.getZhuanrzizh());
				normalTransaction.setRecSubAcctName(body.getZhuanrzizhmc());
				normalTransaction.setTranAmt(new BigDecimal(body.getJiaoyije()));				
				normalTransaction.setSubAcctBal(new BigDecimal(body.getZizhye()));
				normalTransaction.setCreateDate(new Date());
				// The date in yyyyMMdd and the time in HHmmss are joined into one 14-digit string.
				// SimpleDateFormat is lenient by default, so out-of-range fields roll over instead
				// of failing.
				normalTransaction.setTranDate(new SimpleDateFormat("yyyyMMddHHmmss").parse(body.getJiaoyirq() + body.getJiaoyisj()));
				normalTransaction.setBusiType(body.getYewulx());				
				normalTransaction.setRemark(body.getYinhbz());
				normalTransaction.setTransferRemark(body.getFuyan());
				normalTransaction.setTranRemark(body.getZhaiyao());
				normalTransaction.setDebitCreditFlag(body.getJiedaibz());
				
				// The paying org is taken from the paying sub-account, which is known to be
				// non-null only in this branch.
				normalTransaction.setPayOrgId(paySubAcct.getOrgId());
				normalTransaction.setRecOrgId(recSubAcct.getOrgId());				
				
			}catch(Exception e) {
				logger.error("交易失败。异常信息：银行推送的报文有误。reqBO="+reqBO,e);
				rspBO.getSys_head().setRet_status(FAIL);
				rspBO.getSys_head().getRet().getStruct().setRet_msg("交易失败。异常信息：银行推送的报文有误。"+e.getMessage());
				rspBO.getSys_head().getRet().getStruct().setRet_code("0011");
				rspBO.setRespCode("18000");
				rspBO.setRespDesc("交易失败。异常信息：银行推送的报文有误。");
				return rspBO;
			}
	        
	      //交易金额必须大于零
			if(normalTransaction.getTranAmt()==null || normalTransaction.getTranAmt().compareTo(BigDecimal.ZERO)<=0) {
				logger.error("交易失败。异常信息：交易金额有误，交易金额应大于0。reqBO="+reqBO);
				rspBO.getSys_head().setRet_status(FAIL);	 		
				rspBO.getSys_head().getRet().getStruct().setRet_msg("交易失败。异常信息：交易金额有误，交易金额应大于0。");
				rspBO.getSys_head().getRet().getStruct().setRet_code("0012");
				rspBO.setRespCode("18000");
				rspBO.setRespDesc("交易失败。异常信息：交易金额有误，交易金额应大于0。");
				return rspBO;
			}

			// 保存交易记录到数据库
			normalTransactionMapper.insert(normalTransaction);

			//用核心流水号关联交易流水号
			String coreSsn = normalTransaction.getHexlsh();
			String busiSsn = normalTransaction.getJiaoylsh();
			// Linking is attempted only when both serial numbers contain non-whitespace text;
			// otherwise the record is kept unlinked and no error remark is set.
			if(StringUtils.hasText(coreSsn) && StringUtils.hasText(busiSsn)) {
				// Runs asynchronously, so the response is returned without waiting for the link
				// result, and any failure in the thread cannot change it.
				new Thread(new Runnable() {
					@Override
					public void run() {
						
						//等待商城生成数据
						try {
							// A fixed four-second delay before linking.
							Thread.sleep(4000);
						} catch (InterruptedException e) {
							logger.error("回写流水号时，线程睡眠异常。核心流水号="+coreSsn+"，交易流水号="+busiSsn,e);
							// After an interrupt, the flag is restored and the link attempt still
							// goes ahead.
							Thread.currentThread().interrupt(); //重新设置中断标志
						}
						
						// A count of zero means no matching record was linked, so the stored
						// transaction is flagged instead.
						int count = transactionService.linkBusiAndCoreSsn(coreSsn,busiSsn);				
						if(count==0) {
							// Only seq and errorRemark are set, so the selective update changes
							// just the remark on the row inserted above.
							NormalTransaction record = new NormalTransaction();
							record.setSeq(id);
							record.setErrorRemark("商城无交易流水，可能是银行多做交易");
							normalTransactionMapper.updateByPrimaryKeySelective(record);
						}
					}
				}).start();
			}
						
			
		}else{
			// Advance-receipt path, taken when the paying side is unknown or sits under a
			// different main account.
			AdvanceReceive advanceReceive = new AdvanceReceive();

	        try {
	        	advanceReceive.setSeq(id);
				advanceReceive.setJiaoylsh(body.getJiaoylsh());
				advanceReceive.setHexlsh(body.getHexlsh());
				advanceReceive.setTransferBankCode(body.getZhuanchh());
				advanceReceive.setTransferBankName(body.getZhuanchm());
				advanceReceive.setTransferAcct(body.getZhuanczh());
				advanceReceive.setTransferAcctName(body.getZhuanczhmc());
				advanceReceive.setRecBankCode(body.getZhuanrhh());
				advanceReceive.setRecBankName(body.getZhuanrhm());
				advanceReceive.setRecAcct(body.getZhuanrzhzh());
				advanceReceive.setRecAcctName(body.getZhuanrzhzhmc());
				advanceReceive.setRecSubAcct(body.getZhuanrzizh());
				advanceReceive.setRecSubAcctName(body.getZhuanrzizhmc());
				advanceReceive.setTranAmt(new BigDecimal(body.getJiaoyije()));
				// A new receipt starts with nothing written off against it.
				advanceReceive.setWriteoffAmt(BigDecimal.ZERO);
				advanceReceive.setSubAcctBal(new BigDecimal(body.getZizhye()));
				// Uses the same 14-character date and time concatenation as the normal-transaction
				// path.
				advanceReceive.setPostDate(new SimpleDateFormat("yyyyMMddHHmmss").parse(body.getJiaoyirq() + body.getJiaoyisj()));
				advanceReceive.setCreateDate(new Date());
				advanceReceive.setBusiType(body.getYewulx());				
				advanceReceive.setRemark(body.getYinhbz());
				advanceReceive.setTransferRemark(body.getFuyan());
				advanceReceive.setTranRemark(body.getZhaiyao());
				advanceReceive.setDebitCreditFlag(body.getJiedaibz());
			}catch(Exception e) {
				logger.error("交易失败。异常信息：银行推送的报文有误。reqBO="+reqBO,e);
				rspBO.getSys_head().setRet_status(FAIL);
				rspBO.getSys_head().getRet().getStruct().setRet_msg("交易失败。异常信息：银行推送的报文有误。"+e.getMessage());
				rspBO.getSys_head().getRet().getStruct().setRet_code("0002");
				rspBO.setRespCode("18000");
				rspBO.setRespDesc("交易失败。异常信息：银行推送的报文有误。");
				return rspBO;
			}
	        
	        
			//交易金额必须大于零
			if(advanceReceive.getTranAmt()==null || advanceReceive.getTranAmt().compareTo(BigDecimal.ZERO)<=0) {
				logger.error("交易失败。异常信息：交易金额有误，交易金额应大于0。reqBO="+reqBO);
				rspBO.getSys_head().setRet_status(FAIL);	 		
				rspBO.getSys_head().getRet().getStruct().setRet_msg("交易失败。异常信息：交易金额有误，交易金额应大于0。");
				rspBO.getSys_head().getRet().getStruct().setRet_code("0004");
				rspBO.setRespCode("18000");
				rspBO.setRespDesc("交易失败。交易金额有误，交易金额应大于0。");
				return rspBO;
			}
			
			// Any exception in this block, including from the mappers or the engine, is logged and
			// rethrown as PfscExtBusinessException with code 18000, so the caller gets an
			// exception instead of a failure response.
			try {
				//记账
				advanceReceive.setRecOrgId(recSubAcct.getSuperiorOrgId());				
				advanceReceive.setSource(recSubAcct.getSource());				
				advanceReceive.setRecType(ReceiveType.BANK_RECEIVE.getCode());
				advanceReceive.setTranType(AdvanceReceiveTransactionType.BANK_PUSH_RECEIVE.getCode());
				advanceReceive.setStatus(AdvanceReceiveStatus.NO_CONFIRM.getCode());
				
				AccountantEngineReqBO accountantEngineReqBO = new AccountantEngineReqBO();
				
				//根据收款子账号的服务类型设置业务类型
				if(SubAccountServiceType.PLATFORM_FEE.getCode().equals(recSubAcct.getServiceType())) {
					accountantEngineReqBO.setBusinessType(BusinessType.PLAT_FEE_RECEIVE.getCode());
					advanceReceive.setPayOrgId(null);
				}else if(SubAccountServiceType.SERVICE_FEE.getCode().equals(recSubAcct.getServiceType())) {
					accountantEngineReqBO.setBusinessType(BusinessType.SERVICE_FEE_RECEIVE.getCode());
					advanceReceive.setPayOrgId(null);
				}else if (SubAccountServiceType.DISTRIBUTE_BUSINESS.getCode().equals(recSubAcct.getServiceType())) {
					accountantEngineReqBO.setBusinessType(BusinessType.XBJ_DISTRIBUTE_FEE_RECEIVE.getCode());
					advanceReceive.setPayOrgId(null);
				} else {
					accountantEngineReqBO.setBusinessType(BusinessType.BANK_PUSH_RECEIVE.getCode());
					advanceReceive.setPayOrgId(recSubAcct.getOrgId());
				}
			
				
				// The receipt row is inserted before the engine call, and txnNo is attached
				// afterwards by a separate update.
				advanceReceiveMapper.insert(advanceReceive);
				
				// Stays null for the excluded source, which skips the update below.
				Long txnNo = null;
				//电子班车来源的不调用核算引擎
				if(!OrderSource.ELECTRIC_AREA.getCode().equals(recSubAcct.getSource())) {
					accountantEngineReqBO.setClientAcctNo(advanceReceive.getRecSubAcct());
					accountantEngineReqBO.setSource(recSubAcct.getSource());
					accountantEngineReqBO.setOperUnit(recSubAcct.getSuperiorOrgId()); //收款子账号的上级机构id
					// The engine gets a list holding a single amount, the full transfer amount.
					List<BigDecimal> amounts = new ArrayList<BigDecimal>();
					amounts.add(advanceReceive.getTranAmt());
					accountantEngineReqBO.setAmounts(amounts);
					
					accountantEngineReqBO.setSsn(advanceReceive.getHexlsh());
					accountantEngineReqBO.setBusiSsn(advanceReceive.getJiaoylsh());
					accountantEngineReqBO.setRemark(advanceReceive.getTranRemark()); //备注

					List<Long> txnnoList = accountantEngineService.executeAccountantEngine(accountantEngineReqBO);
					// Only the first returned number is kept. An empty list makes get(0) throw,
					// and the catch below turns that into the business exception.
					txnNo = txnnoList.get(0);
				}
				
				if (txnNo != null) {
					// Carries only seq and txnNo, so the selective update adds the engine number
					// without overwriting the fields already inserted.
					AdvanceReceive record = new AdvanceReceive();
					record.setSeq(advanceReceive.getSeq());
					record.setTxnNo(txnNo.toString());
					advanceReceiveMapper.updateByPrimaryKeySelective(record);
				}
				
			} catch (Exception e) {
				logger.error("交易失败。异常信息：账务处理异常。reqBO="+reqBO,e);
				throw new PfscExtBusinessException("18000","交易失败。异常信息：账务处理异常。"+e.getMessage());
			}
		
		}
		
		// Reached only when a branch completes without rejection, returning the prefilled success
		// response.
		return rspBO;
	}

}
