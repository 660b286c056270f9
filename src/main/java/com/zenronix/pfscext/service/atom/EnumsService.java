/*
 * Reads settings from the dictionary service and turns them into typed values with fallbacks. Most
 * public methods fetch the whole "PAY_CENTER_SYSTEM_CONFIG" group through
 * queryPayCenterSystemConfig on every call. They then read one key and either parse it or keep a
 * hard-coded default when the group is absent, the text is blank or parsing throws. getDescr
 * instead maps a BaseEnums code to a dictionary description, caching each group's map in
 * descrCaches through getMapInCache and putMapToCache, and falling back to the enum's own
 * description. That cache is the only state kept between calls, and no call order is required.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.enums.BaseEnums;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.service.atom.bo.CacheInfo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 字典服务
 *
 */
@Service("enumsService")
public class EnumsService {
	private static final Logger LOGGER = LoggerFactory.getLogger(EnumsService.class);
	/**
	 * Constructor-injected and used by every lookup; getDescr still checks it for null and returns
	 * "" in that case.
	 */
	private final DictionaryAtomService dictionaryAtomService;

	/**
	 * Keyed by dictionary group name and shared by all getDescr callers. The synchronized wrapper
	 * makes each get and put atomic, but a miss-then-load is not atomic, so two threads may both
	 * query the same group and the last put wins.
	 */
	private Map<String, CacheInfo> descrCaches = Collections.synchronizedMap(new HashMap<>());

    public EnumsService(DictionaryAtomService dictionaryAtomService) {
        this.dictionaryAtomService = dictionaryAtomService;
    }

    /** 
     * @return 获取税务机构查询页大小
     */
    public int queryTaxOrgQueryPageSize() {
		// Default kept when the group is absent or the value does not parse; a missing key gives
		// Integer.valueOf(null), which throws NumberFormatException and is caught below.
		int taxOrgQueryPageSize = 50;

		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			try {
				taxOrgQueryPageSize = Integer.valueOf(payCenterSystemConfig.get("TAX_ORG_QUERY_PAGE_SIZE"));
			} catch (Exception e) {
				LOGGER.error("读取字典值出错", e);
			}
		}

		return taxOrgQueryPageSize;
	}

    /**
	 * 
	 * @return 返回销货联系人编号
	 */
	public String querySupplierPaySaleContactNo() {
		// The default "xbjfwf" applies both when the group is absent and when the stored value is
		// null, empty or whitespace only.
		String supplierPaySaleContactNo = null;

		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			supplierPaySaleContactNo = payCenterSystemConfig.get("SUPPLIER_PAY_SALE_CONTACT_NO");
		}

		if (!StringUtils.hasText(supplierPaySaleContactNo)) {
			supplierPaySaleContactNo = "xbjfwf";
		}
		return supplierPaySaleContactNo;
	}

	/**
	 * 
	 * @return 返回消息提醒(议价)销货联系人编号
	 */
	public String querySaleContactNo4ConsultPrice() {
		String saleContactNo = null;

		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			saleContactNo = payCenterSystemConfig.get("SALE_CONTACT_NO_4_CONSULT_PRICE");
		}

		if (!StringUtils.hasText(saleContactNo)) {
			saleContactNo = "xbjht-pszy";
		}
		return saleContactNo;
	}
	
	/**
	 * 
	 * @param operUnitNo 供应商编号
	 * @return 返回账单计算账户编号
	 */
	public Long querySupplierPayIncomeCalcUserId(Long operUnitNo) {
		// Starts as null so that any failure path below ends in the default of 1.
		Long userId = null;

		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			// Builds a per-supplier key, e.g. operUnitNo 1024 gives "INCOME_CALC_USERID_1024"; a
			// null, zero or negative number leaves the bare prefix, which acts as the shared
			// entry.
			String code = "INCOME_CALC_USERID_";
			if (operUnitNo != null && operUnitNo > 0) {
				code += operUnitNo;
			}
			
			try {
				userId = Long.valueOf(payCenterSystemConfig.get(code));
			} catch (Exception e) {
				LOGGER.error("读取字典值出错", e);
			}
		}

		// Reached when the group is absent, the key is missing or the text is not a valid long;
		// all of these yield 1.
		if (userId == null) {
			userId = 1L;
		}
		return userId;
	}

	/** 
	 * 获取是否自动获取对账单
	 * @return 1:自动获取对账单 0:不自动获取对账单，默认为1:自动获取对账单
	 */
	public String queryObtainCheckingFileSwitch() {
		String obtainCheckingFileSwitch = null;
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			obtainCheckingFileSwitch = payCenterSystemConfig.get("OBTAIN_CHECKING_FILE_SWITCH");
		}
		// 默认自动生成对账单
		if (!StringUtils.hasText(obtainCheckingFileSwitch)) {
			obtainCheckingFileSwitch = "1";
		}
		return obtainCheckingFileSwitch;
	}

	/** 
	 * 获取对账单文件保存路径
	 * @return 对账单文件保存路径，默认为/opt/tecent
	 */
	public String queryObtainCheckingFileSavePath() {
		String path = null;
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			path = payCenterSystemConfig.get("OBTAIN_CHECKING_FILE_SAVE_PATH");
		}
		// 默认path
		if (!StringUtils.hasText(path)) {
			path = "/opt/tecent";
		}
		return path;
	}
	
	/** 
	 * @return 获取对账单文件保存天数
	 */
	public Integer queryObtainCheckingFileSaveDays() {
		// Null marks "not read", so the check below can tell a parsed value from a failure.
		Integer days = null;
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			try {
				days = Integer.valueOf(payCenterSystemConfig.get("OBTAIN_CHECKING_FILE_SAVE_DAYS"));
			} catch (Exception e) {
				LOGGER.error("读取字典值出错", e);
			}
		}

		// 默认保存最近30天
		if (days == null || days < 0) {
			days = 30;
		}
		return days;
	}
	/**
	 * 
	 * @return 返回支付中心全局类型配置
	 */
	private Map<String, String> queryPayCenterSystemConfig() {
		DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
		dictionaryAtomReqBo.setpCode("PAY_CENTER_SYSTEM_CONFIG");
		DictionaryAtomRspBo dictionaryAtomRspBo = dictionaryAtomService.qryDic(dictionaryAtomReqBo);
		return dictionaryAtomRspBo.getData();
	}

	/**
	 * 返回转换enum到字典描述,父及代码从enum中给出
	 *
	 * @param dictEnums
	 * @return 描述(当没有取到时,返回enum默认的描述)
	 */
	public String getDescr(BaseEnums dictEnums) {
		// Returned as is for a null enum or missing service, and also when the enum's code string
		// is blank even though a cached map exists.
		String descr = "";
		if (dictEnums == null) {
			return descr;
		}

		if (dictionaryAtomService == null) {
			LOGGER.info("dictionaryAtomService 未注入成功,忽略调用");
			return descr;
		}
		String grp = dictEnums.getGroupName();

		// A null here means either no entry or an expired entry; both force a reload below.
		CacheInfo inf = getMapInCache(grp);
		if (inf == null) {
			// With a blank group nothing is queried or cached, so inf stays null and the enum's
			// own description is returned.
			if (!StringUtils.hasText(grp)) {
				// 如果忘了设置grp,将不尝试从字典中读取
			} else {
				// Stays an empty map when the response is null, so an empty entry is cached and
				// repeated lookups in that window use enum descriptions without querying again.
				Map<String, String> resultRsp = new HashMap<String, String>(1);
				// 不在cache中，则从数据库里重新读取

				DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
				dictionaryAtomReqBo.setpCode(grp);
				DictionaryAtomRspBo dictionaryAtomRspBo = dictionaryAtomService.qryDic(dictionaryAtomReqBo);
				if (dictionaryAtomRspBo != null) {
					// May be null; putMapToCache then caches a null map, which the branch below
					// treats as "no dictionary" and answers from the enum.
					resultRsp = dictionaryAtomRspBo.getData();
				}
				// Always non-null here because grp has text, so the lookup below always runs after
				// a load.
				inf = putMapToCache(grp, resultRsp);
			}
		}

		if (inf != null) { // 说明读到了东西
			String eCode = dictEnums.getCodeAsString();
			if (StringUtils.hasText(eCode)) {
				@SuppressWarnings("unchecked")
				Map<String, Object> descrMap = (Map<String, Object>) inf.getOb();
				if (descrMap != null) {
					// The cast assumes string values; any other value type would fail here with
					// ClassCastException.
					descr = (String) descrMap.get(eCode);
					if (descr == null) {
						descr = dictEnums.getDescr();// 如果找代码没找着,则从原有的enum中取
					}
				} else {
					descr = dictEnums.getDescr();// 如果根本就没读到字典,则从原有的enum中取
				}
			}
		} else {
			// 如果没取到,则用默认的描述
			descr = dictEnums.getDescr();
		}

		return descr;
	}

	private CacheInfo getMapInCache(String grpName) {
		// Expired entries are not removed; they stay until putMapToCache overwrites them on the
		// next load.
		CacheInfo inf = descrCaches.get(grpName);
		if (inf != null && inf.isExpired()) {// 如果值过时，则要求重新刷新
			inf = null;
		}
		return inf;
	}

	private CacheInfo putMapToCache(String grpName, Map<String, String> descrMap) {
		// Guard for a null group name; getDescr only calls this with a non-blank group.
		if (grpName == null) {
			return null;
		}
		// Each load replaces the group's entry, restarting its expiry window.
		CacheInfo inf = new CacheInfo(descrMap, 120); // cache120秒
		descrCaches.put(grpName, inf);
		return inf;
	}

	/** 
	 * @return 转账账户名
	 */
	public String queryLikeSupplierPayTransferAcctName() {
		// "" is returned only when the group is absent; if the group exists but lacks the key,
		// Map.get yields null.
		String transferAcctName = "";

		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			transferAcctName = payCenterSystemConfig.get("SUPPLIER_PAY_TRANSFER_ACCT_NAME");
		}

		return transferAcctName;
	}

	/** 
	 * @return 是否按照供应商开票信息限制拆单
	 */
	public Boolean splitBySupplierInvoiceLimit() {
		// Only the exact text "1" enables splitting; null, "0", " 1" or "true" all give false.
		boolean isSplit = false;
		
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			String result = payCenterSystemConfig.get("SPLIT_BY_SUPPLIER_INVOICE_LIMIT");
			
			isSplit = "1".equals(result);
		}
		
		return isSplit;
	}

	/** 
	 * @return 默认税率
	 */
	public BigDecimal queryDefaultTaxRate() {
		// Replaced only by a successfully parsed value; a missing key makes new BigDecimal(null)
		// throw, which is caught and keeps 0.16.
		BigDecimal taxRate = new BigDecimal("0.16"); // 默认为16%

		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			try {
				taxRate = new BigDecimal(payCenterSystemConfig.get("DEFAULT_TAX_RATE"));
			} catch (Exception e) {
				LOGGER.error("读取字典值出错", e);
			}
		}
		
		return taxRate;
	}

	/** 
	 * @return 默认服务费税率
	 */
	public BigDecimal queryDefaultServiceFeeTaxRate() {
		// Same pattern as the default tax rate, with 0.06 kept on any parse failure.
		BigDecimal taxRate = new BigDecimal("0.06"); // 默认为6%

		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			try {
				taxRate = new BigDecimal(payCenterSystemConfig.get("DEFAULT_SERVICE_FEE_TAX_RATE"));
			} catch (Exception e) {
				LOGGER.error("读取字典值出错", e);
			}
		}
		
		return taxRate;
	}
	
	/**
	 * 分组汇总使用
	 * @return 超此阈值不使用分组汇总
	 */
	public int queryOstGroupByOsdLimit() {
		int limit = 400; // 默认为400

		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			String result = payCenterSystemConfig.get("OST_GROUP_BY_OSD_LIMIT");
			
			try {
				// The explicit null check avoids a logged error when the key is simply unset; only
				// malformed text reaches the catch.
				if (result != null) {
					limit = Integer.valueOf(result);
				}
			} catch (Exception e) {
				LOGGER.error("读取字典值出错", e);
			}
		}
		
		return limit;
	}

	/** 
	 * @return 是否分拣账单
	 */
	public String queryEmApplyIsolateOrderSwitch() {
		// Any blank value falls back to "1", so a stored "0" is the only way to turn this off.
		String emApplyIsolateOrderSwitch = null;
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			emApplyIsolateOrderSwitch = payCenterSystemConfig.get("EM_APPLY_ISOLATE_ORDER_SWITCH");
		}
		// 默认自动分拣账单
		if (!StringUtils.hasText(emApplyIsolateOrderSwitch)) {
			emApplyIsolateOrderSwitch = "1";
		}
		return emApplyIsolateOrderSwitch;
	}

	/** 
	 * @return 电子发票物料名称(平台使用服务费)
	 */
	public String queryPlatUseFeeMaterialName() {
		String materialName = null;
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			materialName = payCenterSystemConfig.get("PLAT_USE_FEE_MATERIAL_NAME");
		}
		// 默认平台使用服务费
		if (!StringUtils.hasText(materialName)) {
			materialName = "平台使用服务费";
		}
		return materialName;
	}
	
	/** 
	 * @return 增值税编码分类(平台使用服务费)
	 */
	public String queryPlatUseFeeTaxClassCode() {
		String taxClassCode = null;
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			taxClassCode = payCenterSystemConfig.get("PLAT_USE_FEE_TAX_CLASS_CODE");
		}
		// 默认平台使用服务费
		if (!StringUtils.hasText(taxClassCode)) {
			// Used when the value is blank; the code is returned as a string, not parsed.
			taxClassCode = "3040205";
		}
		return taxClassCode;
	}
	
	/** 
	 * @return 电子发票物料名称(服务费)
	 */
	public String queryTradeServiceFeeMaterialName() {
		String materialName = null;
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			materialName = payCenterSystemConfig.get("TRADE_SERVICE_FEE_MATERIAL_NAME");
		}
		// 默认服务费
		if (!StringUtils.hasText(materialName)) {
			materialName = "服务费";
		}
		return materialName;
	}
	
	/** 
	 * @return 增值税编码分类(服务费)
	 */
	public String queryTradeServiceFeeTaxClassCode() {
		String taxClassCode = null;
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			taxClassCode = payCenterSystemConfig.get("TRADE_SERVICE_FEE_TAX_CLASS_CODE");
		}
		// 默认服务费
		if (!StringUtils.hasText(taxClassCode)) {
			taxClassCode = "30499";
		}
		return taxClassCode;
	}
		
	/** 
	 * @return 是否启动预收入账功能
	 */
	public String queryAddAdvanceReceiveSwitch() {
		String addAdvanceReceiveSwitch = null;
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			addAdvanceReceiveSwitch = payCenterSystemConfig.get("ADD_ADVANCE_RECEIVE_SWITCH");
		}
		// 默认不用预收入账
		if (!StringUtils.hasText(addAdvanceReceiveSwitch)) {
			// Unlike the other switches, this one defaults to off ("0").
			addAdvanceReceiveSwitch = "0";
		}
		return addAdvanceReceiveSwitch;
	}
	
	/** 
	 * @return 是否必须生成回单
	 */
	public String queryReceiptMustSwitch() {
		String receiptMustSwitch = null;
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			receiptMustSwitch = payCenterSystemConfig.get("RECEIPT_MUST_SWITCH");
		}
		// 默认开启
		if (!StringUtils.hasText(receiptMustSwitch)) {
			receiptMustSwitch = "1";
		}
		return receiptMustSwitch;
	}
	
	/** 
	 * @return 是否显示账单编码
	 */
	public String queryShowOrderCodeSwitch() {
		String showOrderCodeSwitch = null;
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			showOrderCodeSwitch = payCenterSystemConfig.get("SHOW_ORDER_CODE_SWITCH");
		}
		// 默认显示账单编码
		if (!StringUtils.hasText(showOrderCodeSwitch)) {
			showOrderCodeSwitch = "1";
		}
		return showOrderCodeSwitch;
	}

	/** 
	 * @return 电子发票开票人
	 */
	public String queryElectronicInvoiceKpr() {
		// As with the other plain string getters, "" survives only when the group is absent; a
		// missing key returns null.
		String kpr = "";
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			kpr = payCenterSystemConfig.get("ELECTRONIC_INVOICE_KPR");
		}
		return kpr;
	}

	/** 
	 * @return 电子发票收款人
	 */
	public String queryElectronicInvoiceSkr() {
		String skr = "";
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			skr = payCenterSystemConfig.get("ELECTRONIC_INVOICE_SKR");
		}
		return skr;
	}

	/** 
	 * @return 电子发票复核人
	 */
	public String queryElectronicInvoiceFhr() {
		String fhr = "";
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			fhr = payCenterSystemConfig.get("ELECTRONIC_INVOICE_FHR");
		}
		return fhr;
	}

	/** 
	 * @return 收票人邮箱
	 */
	public String queryReceiveInvoiceEmail() {
		String receiveInvoiceEmail = "";
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			receiveInvoiceEmail = payCenterSystemConfig.get("RECEIVE_INVOICE_EMAIL");
		}
		return receiveInvoiceEmail;
	}
	
	/**
	 * @param supplierId 供应商ID
	 * @return 该供应商的开关配置
	 */
	public String queryOpenSwitch(Long supplierId) {
		// "1" survives only when the group is absent; otherwise the result is whatever the key
		// holds, possibly null. A null supplierId produces the key "OPEN_SWITCH_null" through
		// string concatenation.
		String openSwitch = "1";
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			openSwitch = payCenterSystemConfig.get("OPEN_SWITCH_"+supplierId);
		}
		return openSwitch;
	}

	/** 
	 * @return 收票人电话
	 */
	public String queryReceiveInvoicePhone() {
		String receiveInvoicePhone = "";
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			receiveInvoicePhone = payCenterSystemConfig.get("RECEIVE_INVOICE_PHONE");
		}
		return receiveInvoicePhone;
	}

	/** 
	 * @return 电子发票测试开关
	 */
	public String queryElectronicInvoiceTestSwitch() {
		String electronicInvoiceTestSwitch = "";
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			electronicInvoiceTestSwitch = payCenterSystemConfig.get("ELECTRONIC_INVOICE_TEST_SWITCH");
		}
		return electronicInvoiceTestSwitch;
	}

	/** 
	 * @return 发票退票模版一名称
	 */
	public String queryInvoiceReturnTemplate1() {
		String filename = "";
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			filename = payCenterSystemConfig.get("INVOICE_RETURN_TEMPLATE1");
		}
		return filename;
	}

	/** 
	 * @return 发票退票模版二名称
	 */
	public String queryInvoiceReturnTemplate2() {
		String filename = "";
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			filename = payCenterSystemConfig.get("INVOICE_RETURN_TEMPLATE2");
		}
		return filename;
	}

	/** 
	 * @return 最大线程休眠时间
	 */
	public int queryMaxSleepTime() {
		// The unit is not given here; callers decide how to interpret the value.
		int maxSleepTime = 60;
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			try {
				maxSleepTime = Integer.valueOf(payCenterSystemConfig.get("MAX_SLEEP_TIME"));
			} catch (Exception e) {
				LOGGER.error("读取字典值出错", e);
			}
		}
		return maxSleepTime;
	}

	/** 
	 * @return 最大线程数,默认20
	 */
	public int queryMaxThreadSize() {
		int maxThreadSize = 20;
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			try {
				maxThreadSize = Integer.valueOf(payCenterSystemConfig.get("MAX_THREAD_SIZE"));
			} catch (Exception e) {
				LOGGER.error("读取字典值出错", e);
			}
		}
		return maxThreadSize;
	}

	/** 
	 * @return 是否发送短信,1:发送 0:不发送
	 */
	public int queryIsSendSms() {
		// Returns the parsed integer as stored, so values other than 0 and 1 pass through
		// unchanged.
		int isSendSms = 1;
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			try {
				isSendSms = Integer.valueOf(payCenterSystemConfig.get("IS_SEND_SMS"));
			} catch (Exception e) {
				LOGGER.error("读取字典值出错", e);
			}
		}
		return isSendSms;
	}

	/** 
	 * @return 发票退票通知内容项
	 */
	public String queryDzcsInvoiceReturnNoticeItem() {
		String noticeItem = "";
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			noticeItem = payCenterSystemConfig.get("DZCS_INVOICE_RETURN_NOTICE_ITEM");
		}
		return noticeItem;
	}

	/** 
	 * @return 远光单据类型
	 */
	public Map<String, String> queryYuanGuangBillTypeConfig() {
		// Returns the whole group map rather than one key; it is not cached and not null-guarded,
		// unlike the per-key getters.
		DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
		dictionaryAtomReqBo.setpCode("YUAN_GUANG_BILL_TYPE");
		DictionaryAtomRspBo dictionaryAtomRspBo = dictionaryAtomService.qryDic(dictionaryAtomReqBo);
		return dictionaryAtomRspBo.getData();
	}

	/** 
	 * 获取文件传输远光财务系统开关
	 * @return 1:文件传输远光财务系统按钮展示
	 */
	public String querFileTransmitYuanGuangSwitch(String source) {
		String fileSwitch = "1";
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			// Comparing from the enum side handles a null source, which falls to the "_1" key; the
			// "1" default survives only when the group is absent.
			if(OrderSource.ELECTRIC_MARKET.getCode().equals(source)){//电子超市
				fileSwitch = payCenterSystemConfig.get("FILE_TRANSMIT_YUANGUANG_SWITCH_2");
			}else{//散单
				fileSwitch = payCenterSystemConfig.get("FILE_TRANSMIT_YUANGUANG_SWITCH_1");
			}
		}
		return fileSwitch;
	}
	
	/** 
	 * @return 获取文件传输远光财务系统最大大小
	 */
	public double querAttachmentTransmitYuanGuangMaxSize() {
		double maxSize = 5.0;
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			String maxSizeStr = payCenterSystemConfig.get("FILE_TRANSMIT_YUANGUANG_MAX_SIZE");
			try {
				// A missing key makes parseDouble(null) throw NullPointerException, which is
				// caught and keeps 5.0.
				maxSize = Double.parseDouble(maxSizeStr);
				LOGGER.debug("文件传输远光财务系统限定总大小为" + maxSizeStr+"MB");
			} catch (Exception e) {
				LOGGER.error("查询文件限定大小失败:"+e.getMessage());
			}
		}
		return maxSize;
	}

	/** 
	 * 获取合力中税配置信息
	 * @return Map<String, Object> :tryCount:循环读取合力中税生成pdf结果次数，默认为30次, 
	 * 				waitSecond:等待秒数,默认为2秒,fileSizeCompareVal:文件大小相差阈值，默认1000
	 */
	public Map<String, Object> querHolytaxConfigInfo() {
		// Defaults for all three values; each one is overwritten only if parsing reaches it.
		int tryCount = 30;
		int waitSecond = 2;
		double fileSizeCompareVal = 1000d;
		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		Map<String, Object> configInfoMap = new HashMap<String, Object>(4);
		if (payCenterSystemConfig != null) {
			String tryCountStr = payCenterSystemConfig.get("HOLY_TAX_TRY_COUNT");
			String waitSecondStr = payCenterSystemConfig.get("HOLY_TAX_WAIT_SECOND");
			String compareValStr = payCenterSystemConfig.get("HOLY_TAX_FILE_SIZE_COMPARE_VAL");
			// All three parses share one try block, so a failure stops the later ones. For
			// example, tryCount "10" with waitSecond missing gives tryCount 10, waitSecond 2 and
			// fileSizeCompareVal 1000.0.
			try {
				tryCount = Integer.parseInt(tryCountStr);
				waitSecond = Integer.parseInt(waitSecondStr);
				fileSizeCompareVal = Double.parseDouble(compareValStr);
			} catch (Exception e) {
				LOGGER.error("获取合力中税配置信息失败:"+e.getMessage());
			}
		}
		// Values are boxed as Integer, Integer and Double, so callers must cast with those types.
		configInfoMap.put("tryCount", tryCount);
		configInfoMap.put("waitSecond", waitSecond);
		configInfoMap.put("fileSizeCompareVal", fileSizeCompareVal);
		return configInfoMap;
	}

    /** 
     * 银联支付阈值
     * @return 银联支付金额上限
     */
	public BigDecimal queryUnionPayAmountLimit() {
		// Kept when the group is absent or the stored text is missing or not a valid decimal.
		BigDecimal limit = new BigDecimal("300000"); // 默认为30万

		Map<String, String> payCenterSystemConfig = queryPayCenterSystemConfig();
		if (payCenterSystemConfig != null) {
			try {
				limit = new BigDecimal(payCenterSystemConfig.get("UNION_PAY_AMOUNT_LIMIT"));
			} catch (Exception e) {
				LOGGER.error("获取字典失败", e);
			}
		}
		
		return limit;
	}
}
