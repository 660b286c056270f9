/*
 * Serves three paged POST queries over pay-config change data and turns stored codes into display
 * strings. The first query pages change-log rows. The second pages the detail rows of one log,
 * batch-loads the new and old history records they point to, and builds before and after views
 * with their channels. The third pages the history records of one config, optionally narrowed
 * through matching logs by time or user, and attaches each record's log creator and time. Two
 * private helpers are shared: initRspInfoStr fills description strings and qryPayConfigChannels
 * loads one history record's channels. The only state is the four injected mappers.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.ability.FscPayConfigLogQryAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigChangeLogDetailRecordInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigChangeLogDetailRecordQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigChangeLogDetailRecordQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigChannelBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigLogDetailInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigLogDetailQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigLogDetailQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigLogHisInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigLogInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigLogQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigLogQryAbilityRspBO;
import com.zenronix.pfscext.dao.FscPayConfigChannelHisMapper;
import com.zenronix.pfscext.dao.FscPayConfigHisMapper;
import com.zenronix.pfscext.dao.FscPayConfigLogDetailMapper;
import com.zenronix.pfscext.dao.FscPayConfigLogMapper;
import com.zenronix.pfscext.dao.po.FscPayConfigChannelHisPO;
import com.zenronix.pfscext.dao.po.FscPayConfigHisPO;
import com.zenronix.pfscext.dao.po.FscPayConfigLogDetailPO;
import com.zenronix.pfscext.dao.po.FscPayConfigLogPO;
import com.zenronix.pfscext.enums.FscPayConfigBusiType;
import com.zenronix.pfscext.enums.FscPayConfigPayLogFlag;
import com.zenronix.pfscext.enums.FscPayConfigPayNodeRule;
import com.zenronix.pfscext.enums.FscPayConfigPayType;
import com.zenronix.pfscext.enums.FscPayConfigSubClass;
import com.zenronix.pfscext.enums.FscPayConfigSubType;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.utils.DateUtil;
import com.zenronix.pfscext.utils.FscRu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Serves as both the ability service and its HTTP endpoints. Each method answers a POST under the
 * path prefix above.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPayConfigLogQryAbilityService")
public class FscPayConfigLogQryAbilityServiceImpl implements FscPayConfigLogQryAbilityService {

	/**
	 * Change-log rows: the first query pages them, and the third uses them to filter by time or
	 * user and to supply the record time and user.
	 */
	@Autowired
	private FscPayConfigLogMapper fscPayConfigLogMapper;

	/**
	 * Detail rows of a change log, read only by listPagePayConfigLogDetail.
	 */
	@Autowired
	private FscPayConfigLogDetailMapper fscPayConfigLogDetailMapper;

	/**
	 * History records: batch-loaded by id in the detail query and paged by config id in the record
	 * query.
	 */
	@Autowired
	private FscPayConfigHisMapper fscPayConfigHisMapper;

	/**
	 * Channel rows keyed by history id, read only through qryPayConfigChannels.
	 */
	@Autowired
	private FscPayConfigChannelHisMapper fscPayConfigChannelHisMapper;

	/**
	 * 分页查询支付配置变更日志
	 * @param reqBo
	 * @return
	 */
	@Override
	@PostMapping("listPagePayConfigLog")
	public FscPayConfigLogQryAbilityRspBO listPagePayConfigLog(@RequestBody FscPayConfigLogQryAbilityReqBO reqBo) {
		// The response starts as a success, and nothing below switches it to a failure.
		FscPayConfigLogQryAbilityRspBO rspBo = FscRu.success(FscPayConfigLogQryAbilityRspBO.class);
		// 查询条件
		FscPayConfigLogPO fscPayConfigLogQry = new FscPayConfigLogPO();
		// 支付配置变更日志ID
		fscPayConfigLogQry.setPayLogIdList(reqBo.getPayLogIdList());
		// 操作日期
		fscPayConfigLogQry.setCreateTime(reqBo.getCreateTime());
		// The start time is moved to 00:00:00 of its day and the end time to 23:59:59 of its day,
		// so both boundary days are fully included. For example, an end time of 14:30 becomes
		// 23:59:59 on the same day.
		String patternStart = "yyyy-MM-dd 00:00:00"; // 开始时间格式
		String patternEnd = "yyyy-MM-dd 23:59:59"; // 结束时间格式
		// Each bound is set only when the request gives it, so either side of the range may stay
		// open.
		if (reqBo.getCreateTimeStart() != null) {
			// The date is formatted with a fixed time of day and the text is parsed back into a
			// Date, which replaces the original time.
			fscPayConfigLogQry.setCreateTimeStart(DateUtil.strToDateLong(DateUtil.dateToStr(reqBo.getCreateTimeStart(), patternStart)));
		}
		if (reqBo.getCreateTimeEnd() != null) {
			fscPayConfigLogQry.setCreateTimeEnd(DateUtil.strToDateLong(DateUtil.dateToStr(reqBo.getCreateTimeEnd(), patternEnd)));
		}
		// 操作人
		fscPayConfigLogQry.setCreateUserNameLike(reqBo.getCreateUserName());
		// Both the fuzzy name and the exact name list are passed on. The two conditions can be
		// combined.
		fscPayConfigLogQry.setCreateUserNameList(reqBo.getCreateUserNameList());
		// 业务类型
		fscPayConfigLogQry.setPayBusiType(reqBo.getPayBusiType());
		// 业务小类
		fscPayConfigLogQry.setPaySubType(reqBo.getPaySubType());
		// 服务小类
		fscPayConfigLogQry.setPaySubClass(reqBo.getPaySubClass());
		// 支付配置异常类型
		if (FscPayConfigType.MAIN.getCode().equals(reqBo.getPayConfigType())) {
			// Each branch compares against the same request value. A null or unmatched type sets
			// none of the four flags, so no exception filter applies.
			fscPayConfigLogQry.setExceptionMain(YesOrNo.YES.getCode());
		}
		if (FscPayConfigType.EXT_ORG.getCode().equals(reqBo.getPayConfigType())) {
			fscPayConfigLogQry.setExceptionOrg(YesOrNo.YES.getCode());
		}
		if (FscPayConfigType.EXT_AGR.getCode().equals(reqBo.getPayConfigType())) {
			fscPayConfigLogQry.setExceptionAgr(YesOrNo.YES.getCode());
		}
		if (FscPayConfigType.EXT_CONN.getCode().equals(reqBo.getPayConfigType())) {
			fscPayConfigLogQry.setExceptionConn(YesOrNo.YES.getCode());
		}
		// Rows are ordered by log id, highest first.
		fscPayConfigLogQry.setOrderBy(" PAY_LOG_ID DESC ");
		// 分页条件
		Page<FscPayConfigLogPO> pager = new Page<FscPayConfigLogPO>(reqBo.getPageNo(), reqBo.getPageSize());
		// 查询
		List<FscPayConfigLogPO> listPage = fscPayConfigLogMapper.getListPage(fscPayConfigLogQry, pager);
		// These values are read from pager only after getListPage has run with it.
		rspBo.setPageNo(pager.getPageNo());
		// Total holds the page count and RecordsTotal the row count.
		rspBo.setTotal(pager.getTotalPages());
		rspBo.setRecordsTotal(pager.getTotalCount());
		// Rows start as an empty list, so a page with no rows returns an empty list rather than
		// null.
		rspBo.setRows(new ArrayList<>());
		// 拼装返回参数
		if (!CollectionUtils.isEmpty(listPage)) {
			// 循环处理返回结构
			for (FscPayConfigLogPO po : listPage) {
				// The PO is converted into the info BO through FscRu.js, and the description
				// strings are added after that.
				FscPayConfigLogInfoBO infoBo = FscRu.js(po, FscPayConfigLogInfoBO.class);
				// 业务类型
				infoBo.setPayBusiTypeStr(FscPayConfigBusiType.desc(po.getPayBusiType()));
				// 业务小类
				infoBo.setPaySubTypeStr(FscPayConfigSubType.desc(po.getPaySubType()));
				// 服务小类
				infoBo.setPaySubClassStr(FscPayConfigSubClass.desc(po.getPaySubClass()));
				// 异常标记-支付信息未维护
				infoBo.setExceptionMainStr(YesOrNo.desc(po.getExceptionMain()));
				// 异常标记-单位无支付配置
				infoBo.setExceptionOrgStr(YesOrNo.desc(po.getExceptionOrg()));
				// 异常标记-协议无支付配置
				infoBo.setExceptionAgrStr(YesOrNo.desc(po.getExceptionAgr()));
				// 异常标记-链接合同无支付配置
				infoBo.setExceptionConnStr(YesOrNo.desc(po.getExceptionConn()));
				// 获取异常类-支付信息配置
				if (YesOrNo.YES.getCode().equals(po.getExceptionMain())) {
					// The four checks run in this order and each overwrites the last, so the
					// latest YES flag wins. For example, main and conn both YES give EXT_CONN.
					infoBo.setPayConfigType(FscPayConfigType.MAIN.getCode());
				}
				// 获取异常类-单位无支付配置
				if (YesOrNo.YES.getCode().equals(po.getExceptionOrg())) {
					infoBo.setPayConfigType(FscPayConfigType.EXT_ORG.getCode());
				}
				// 获取异常类-协议无支付配置
				if (YesOrNo.YES.getCode().equals(po.getExceptionAgr())) {
					infoBo.setPayConfigType(FscPayConfigType.EXT_AGR.getCode());
				}
				if (YesOrNo.YES.getCode().equals(po.getExceptionConn())) {
					infoBo.setPayConfigType(FscPayConfigType.EXT_CONN.getCode());
				}
				// 异常类型
				infoBo.setPayConfigTypeStr(FscPayConfigType.desc(infoBo.getPayConfigType()));
				// Rows keep the mapper's order, which is log id descending.
				rspBo.getRows().add(infoBo);
			}
		}
		return rspBo;
	}

	/**
	 * 查询支付配置变更日志明细对象
	 * @param reqBo
	 * @return
	 */
	@Override
	@PostMapping("listPagePayConfigLogDetail")
	public FscPayConfigLogDetailQryAbilityRspBO listPagePayConfigLogDetail(@RequestBody FscPayConfigLogDetailQryAbilityReqBO reqBo) {
		// The response starts as a success, and an empty request still returns one.
		FscPayConfigLogDetailQryAbilityRspBO rspBo = FscRu.success(FscPayConfigLogDetailQryAbilityRspBO.class);
		// 日志ID
		if (reqBo.getPayLogId() == null) {
			// With no log id the method returns page 1 with zero totals and runs no query.
			rspBo.setPageNo(1);
			rspBo.setTotal(0);
			rspBo.setRecordsTotal(0);
			rspBo.setRows(new ArrayList<>());
			return rspBo;
		}
		// 查询条件
		FscPayConfigLogDetailPO fscPayConfigLogDetailQry = new FscPayConfigLogDetailPO();
		// Only detail rows of this log are paged.
		fscPayConfigLogDetailQry.setPayLogId(reqBo.getPayLogId());
		// The request's exceptionType is used as the config type filter for the detail rows.
		fscPayConfigLogDetailQry.setPayConfigType(reqBo.getExceptionType());
		// 分页条件
		Page<FscPayConfigLogDetailPO> pager = new Page<FscPayConfigLogDetailPO>(reqBo.getPageNo(), reqBo.getPageSize());
		// 查询
		List<FscPayConfigLogDetailPO> listPage = fscPayConfigLogDetailMapper.getListPage(fscPayConfigLogDetailQry, pager);
		// Paging values are read back after the query has filled the pager.
		rspBo.setPageNo(pager.getPageNo());
		rspBo.setTotal(pager.getTotalPages());
		rspBo.setRecordsTotal(pager.getTotalCount());
		rspBo.setRows(new ArrayList<>());
		// A single map keyed by history id serves both the new and the old lookups below.
		Map<Long, FscPayConfigHisPO> mapPayConfigHis = new HashMap<>();
		// 组装返回
		if (!CollectionUtils.isEmpty(listPage)) {
			// Each stream is distinct on its own, but one id may appear on both sides, so the
			// combined list can hold it twice.
			List<Long> payConfigHisIdList = new ArrayList<>();
			// New and old history ids are pooled into one lookup, so a single query serves both
			// sides. Null and 0 are dropped because 0 also means no record, as in
			// qryPayConfigChannels.
			payConfigHisIdList.addAll(listPage.stream().map(FscPayConfigLogDetailPO::getPayConfigHisNewId).filter(i -> (i != null && i != 0)).distinct().collect(Collectors.toList()));
			payConfigHisIdList.addAll(listPage.stream().map(FscPayConfigLogDetailPO::getPayConfigHisOldId).filter(i -> (i != null && i != 0)).distinct().collect(Collectors.toList()));
			// The history query runs only when at least one usable id remains.
			if (!CollectionUtils.isEmpty(payConfigHisIdList)) {
				FscPayConfigHisPO fscPayConfigHisQry = new FscPayConfigHisPO();
				fscPayConfigHisQry.setPayConfigHisIdList(payConfigHisIdList);
				// One unpaged query loads every history record needed by this page.
				List<FscPayConfigHisPO> payConfigHisList = fscPayConfigHisMapper.getList(fscPayConfigHisQry);
				if (!CollectionUtils.isEmpty(payConfigHisList)){
					// Collectors.toMap needs each payConfigHisId to appear once in the result. A
					// repeated id throws IllegalStateException, so the same history record cannot
					// be returned twice here.
					mapPayConfigHis.putAll(payConfigHisList.stream().collect(Collectors.toMap(FscPayConfigHisPO::getPayConfigHisId, Function.identity())));
				}
			}
			// Each detail row becomes one response row, in the mapper's order.
			for (FscPayConfigLogDetailPO detailPo : listPage) {
				// An id that was null, 0 or not found gives null here. Every later step checks for
				// that before reading the record.
				FscPayConfigHisPO fscPayConfigHisNew = mapPayConfigHis.get(detailPo.getPayConfigHisNewId());
				FscPayConfigHisPO fscPayConfigHisOld = mapPayConfigHis.get(detailPo.getPayConfigHisOldId());
				// If the chosen record is missing, the base fields keep the BO's defaults and only
				// the fields set below are filled.
				FscPayConfigLogDetailInfoBO infoBo = new FscPayConfigLogDetailInfoBO();
				// A deleted entry has no new record, so the row takes its base fields from the old
				// record. Every other flag copies from the new record.
				if (FscPayConfigPayLogFlag.DEL.getCode().equals(detailPo.getPayLogFlag())) {
					// For DEL, only the old record supplies base fields, even when a new record
					// also exists.
					if (fscPayConfigHisOld != null) {
						BeanUtils.copyProperties(fscPayConfigHisOld, infoBo);
					}
				}else {
					// Every flag other than DEL takes its base fields from the new record, and a
					// missing new record leaves them unset.
					if (fscPayConfigHisNew != null) {
						BeanUtils.copyProperties(fscPayConfigHisNew, infoBo);
					}
				}
				// 日志标记
				infoBo.setPayLogFlag(detailPo.getPayLogFlag());
				// The flag and its description come from the detail row, overriding any value
				// copied from the history record.
				infoBo.setPayLogFlagStr(FscPayConfigPayLogFlag.desc(detailPo.getPayLogFlag()));
				// 配置类型
				infoBo.setPayConfigType(detailPo.getPayConfigType());
				// 变更字段
				List<String> changeFiled = JSON.parseArray(detailPo.getChangeFieldCollection(), String.class);
				// The field list is parsed from the JSON array text stored in
				// changeFieldCollection.
				infoBo.setChangeFiled(changeFiled);
				// 新老配置信息默认空对象
				infoBo.setNewPayConfigInfo(new FscPayConfigLogHisInfoBO());
				// Both sides get an empty object first, so the operation descriptions set later
				// always have a target even when a record is missing.
				infoBo.setOldPayConfigInfo(new FscPayConfigLogHisInfoBO());
				if (fscPayConfigHisNew != null){
					// The new side is converted separately from infoBo, so infoBo's base fields
					// and newInfo are independent objects.
					FscPayConfigLogHisInfoBO newInfo = FscRu.js(fscPayConfigHisNew, FscPayConfigLogHisInfoBO.class);
					// 用于获取支付信息支付方式字段
					if (FscPayConfigType.MAIN.getCode().equals(detailPo.getPayConfigType())) {
						// For MAIN this is only a provisional flag. The old record or the mismatch
						// check below can replace it.
						infoBo.setPayTypeFlag(newInfo.getPayType());
					}
					// 查询支付渠道配置
					List<FscPayConfigChannelBO> payConfigChannels = qryPayConfigChannels(fscPayConfigHisNew.getPayConfigHisId());
					// Channels are loaded per record with one query each, so a row with both
					// records costs two extra queries.
					newInfo.setPayConfigChannels(payConfigChannels);
					// With no channels, the channel and method strings keep whatever values were
					// copied from the record.
					if (!CollectionUtils.isEmpty(payConfigChannels)) {
						// 支付渠道
						newInfo.setPayChannelsStr(payConfigChannels.stream().map(FscPayConfigChannelBO::getPayChannelsStr).collect(Collectors.joining(",")));
						// 支付方法
						newInfo.setPayMethodsStr(payConfigChannels.stream().map(FscPayConfigChannelBO::getRemark).collect(Collectors.joining(",")));
					}
					// 返回对象值及描述赋值
					initRspInfoStr(newInfo);
					// Replaces the empty default set above.
					infoBo.setNewPayConfigInfo(newInfo);
				}
				if (fscPayConfigHisOld != null){
					// The old side is handled like the new side. Here descriptions are filled
					// before channels, which changes nothing because initRspInfoStr leaves the
					// channel strings alone.
					FscPayConfigLogHisInfoBO oldInfo = FscRu.js(fscPayConfigHisOld, FscPayConfigLogHisInfoBO.class);
					// 用于获取支付信息支付方式字段
					if (FscPayConfigType.MAIN.getCode().equals(detailPo.getPayConfigType())) {
						// When both records exist, the old pay type overwrites the one taken from
						// the new record. The check below then replaces it with "4" if the two
						// differ.
						infoBo.setPayTypeFlag(oldInfo.getPayType());
					}
					// 返回对象值及描述赋值
					initRspInfoStr(oldInfo);
					// 支付渠道配置
					List<FscPayConfigChannelBO> payConfigChannels = qryPayConfigChannels(fscPayConfigHisOld.getPayConfigHisId());
					// The list is never null, because qryPayConfigChannels returns an empty list
					// when it finds nothing.
					oldInfo.setPayConfigChannels(payConfigChannels);
					if (!CollectionUtils.isEmpty(payConfigChannels)) {
						// 支付渠道
						oldInfo.setPayChannelsStr(payConfigChannels.stream().map(FscPayConfigChannelBO::getPayChannelsStr).collect(Collectors.joining(",")));
						// 支付方法
						oldInfo.setPayMethodsStr(payConfigChannels.stream().map(FscPayConfigChannelBO::getRemark).collect(Collectors.joining(",")));
					}
					// Replaces the empty default set above.
					infoBo.setOldPayConfigInfo(oldInfo);
				}
				// 新老支付方式不一致时，支付方式标记置为4
				if (FscPayConfigType.MAIN.getCode().equals(detailPo.getPayConfigType())) {
					// Pay types are compared only when both records exist. With one side missing,
					// the flag keeps the value set above.
					if (fscPayConfigHisNew != null && fscPayConfigHisOld != null) {
						// For example, new pay type "1" and old "2" give flag "4", while equal
						// types keep the old record's pay type as the flag.
						if (!fscPayConfigHisNew.getPayType().equals(fscPayConfigHisOld.getPayType())) {
							// The flag is a plain string, not a FscPayConfigPayType code taken
							// from the enum.
							infoBo.setPayTypeFlag("4");
						}
					}
				}
				// 修改前描述
				infoBo.getOldPayConfigInfo().setOperationDesc("修改前值");
				// 修改后描述
				infoBo.getNewPayConfigInfo().setOperationDesc("当前值");
				// 按日志类型和配置类型设置操作描述
				if (FscPayConfigPayLogFlag.ADD.getCode().equals(infoBo.getPayLogFlag())) {
					// Descriptions are overridden only for ADD or DEL rows of the three EXT types.
					// MAIN rows and other flags keep the defaults above. Among these cases, only
					// ADD with EXT_ORG clears the old side's text.
					if (FscPayConfigType.EXT_ORG.getCode().equals(infoBo.getPayConfigType())) {
						infoBo.getOldPayConfigInfo().setOperationDesc("");
						infoBo.getNewPayConfigInfo().setOperationDesc("新增例外单位");
					}
					if (FscPayConfigType.EXT_AGR.getCode().equals(infoBo.getPayConfigType())) {
						infoBo.getOldPayConfigInfo().setOperationDesc("修改前值");
						infoBo.getNewPayConfigInfo().setOperationDesc("新增例外协议");
					}
					if (FscPayConfigType.EXT_CONN.getCode().equals(infoBo.getPayConfigType())) {
						infoBo.getOldPayConfigInfo().setOperationDesc("修改前值");
						infoBo.getNewPayConfigInfo().setOperationDesc("新增例外合同");
					}
				}else if (FscPayConfigPayLogFlag.DEL.getCode().equals(infoBo.getPayLogFlag())) {
					// Every DEL case keeps the old side as 修改前值 and only changes the new side's
					// text.
					if (FscPayConfigType.EXT_ORG.getCode().equals(infoBo.getPayConfigType())) {
						infoBo.getOldPayConfigInfo().setOperationDesc("修改前值");
						infoBo.getNewPayConfigInfo().setOperationDesc("删除例外单位");
					}
					if (FscPayConfigType.EXT_AGR.getCode().equals(infoBo.getPayConfigType())) {
						infoBo.getOldPayConfigInfo().setOperationDesc("修改前值");
						infoBo.getNewPayConfigInfo().setOperationDesc("删除例外协议");
					}
					if (FscPayConfigType.EXT_CONN.getCode().equals(infoBo.getPayConfigType())) {
						infoBo.getOldPayConfigInfo().setOperationDesc("修改前值");
						infoBo.getNewPayConfigInfo().setOperationDesc("删除例外合同");
					}
				}
				// Rows keep the mapper's order within the page.
				rspBo.getRows().add(infoBo);
			}
		}
		return rspBo;
	}

	/**
	 * 分页查询支付配置的修改记录：该配置的历史记录，修改时间和修改人取自所属变更日志
	 * @param reqBo
	 * @return
	 */
	@Override
	@PostMapping("listPagePayConfigChangeLogDetailRecord")
	public FscPayConfigChangeLogDetailRecordQryAbilityRspBO listPagePayConfigChangeLogDetailRecord(@RequestBody FscPayConfigChangeLogDetailRecordQryAbilityReqBO reqBo) {
		// Defaults are set before any check, so every early return below yields an empty first
		// page marked as a success.
		FscPayConfigChangeLogDetailRecordQryAbilityRspBO rspBo = FscRu.success(FscPayConfigChangeLogDetailRecordQryAbilityRspBO.class);
		rspBo.setPageNo(1);
		rspBo.setTotal(0);
		rspBo.setRecordsTotal(0);
		rspBo.setRows(new ArrayList<>());
		// 配置ID
		if (reqBo.getPayConfigId() == null) {
			// Without a config id the method returns the empty default and runs no query.
			return rspBo;
		}
		FscPayConfigHisPO fscPayConfigHisQry = new FscPayConfigHisPO();
		fscPayConfigHisQry.setPayConfigId(reqBo.getPayConfigId());
		// The caller may also narrow the records to specific history ids. This list is passed
		// through as given.
		fscPayConfigHisQry.setPayConfigHisIdList(reqBo.getPayConfigHisIdList());
		// 修改时间、修改人条件按变更日志过滤
		if (reqBo.getRecordTimeStart() != null || reqBo.getRecordTimeEnd() != null
				|| reqBo.getRecordUserName() != null || !CollectionUtils.isEmpty(reqBo.getRecordUserNameList())) {
			// The logs are queried only when at least one time or user filter is present, so
			// without them the record query is not narrowed by log.
			FscPayConfigLogPO fscPayConfigLogQry = new FscPayConfigLogPO();
			if (reqBo.getRecordTimeStart() != null) {
				fscPayConfigLogQry.setCreateTimeStart(DateUtil.strToDateLong(DateUtil.dateToStr(reqBo.getRecordTimeStart(), "yyyy-MM-dd 00:00:00")));
			}
			if (reqBo.getRecordTimeEnd() != null) {
				fscPayConfigLogQry.setCreateTimeEnd(DateUtil.strToDateLong(DateUtil.dateToStr(reqBo.getRecordTimeEnd(), "yyyy-MM-dd 23:59:59")));
			}
			fscPayConfigLogQry.setCreateUserNameLike(reqBo.getRecordUserName());
			fscPayConfigLogQry.setCreateUserNameList(reqBo.getRecordUserNameList());
			// This lookup is unpaged and returns every matching log.
			List<FscPayConfigLogPO> logList = fscPayConfigLogMapper.getList(fscPayConfigLogQry);
			if (CollectionUtils.isEmpty(logList)) {
				// If no log matches, no history record can match either, so the empty default
				// returns before the record query runs.
				return rspBo;
			}
			// Records are limited to those written by the matching logs, deduplicated by log id.
			fscPayConfigHisQry.setPayLogIdList(logList.stream().map(FscPayConfigLogPO::getPayLogId).distinct().collect(Collectors.toList()));
		}
		// 分页条件
		Page<FscPayConfigHisPO> pager = new Page<FscPayConfigHisPO>(reqBo.getPageNo(), reqBo.getPageSize());
		// Paging applies to the history records, not to the logs.
		List<FscPayConfigHisPO> listPage = fscPayConfigHisMapper.getListPage(fscPayConfigHisQry, pager);
		// These overwrite the defaults only once the paged query has run.
		rspBo.setPageNo(pager.getPageNo());
		rspBo.setTotal(pager.getTotalPages());
		rspBo.setRecordsTotal(pager.getTotalCount());
		if (!CollectionUtils.isEmpty(listPage)) {
			// 所属变更日志
			FscPayConfigLogPO fscPayConfigLogQry = new FscPayConfigLogPO();
			// Records without a log id are left out of the lookup, so they get no record time or
			// user.
			fscPayConfigLogQry.setPayLogIdList(listPage.stream().map(FscPayConfigHisPO::getPayLogId).filter(i -> i != null).distinct().collect(Collectors.toList()));
			Map<Long, FscPayConfigLogPO> mapPayConfigLog = new HashMap<>();
			// The log query is skipped when no record on the page has a log id.
			if (!CollectionUtils.isEmpty(fscPayConfigLogQry.getPayLogIdList())) {
				// Collectors.toMap throws IllegalStateException if the mapper returns the same
				// payLogId twice.
				mapPayConfigLog.putAll(fscPayConfigLogMapper.getList(fscPayConfigLogQry).stream().collect(Collectors.toMap(FscPayConfigLogPO::getPayLogId, Function.identity())));
			}
			// Each history record becomes one response row, with one channel query per row.
			for (FscPayConfigHisPO hisPo : listPage) {
				FscPayConfigChangeLogDetailRecordInfoBO infoBo = FscRu.js(hisPo, FscPayConfigChangeLogDetailRecordInfoBO.class);
				// A record whose log is not found keeps its record time and user fields unset.
				FscPayConfigLogPO logPo = mapPayConfigLog.get(hisPo.getPayLogId());
				if (logPo != null) {
					infoBo.setRecordTime(logPo.getCreateTime());
					infoBo.setRecordUserId(logPo.getCreateUserId());
					infoBo.setRecordUserName(logPo.getCreateUserName());
				}
				// Descriptions are read from the converted BO, not from the PO, so they rely on
				// FscRu.js carrying these codes across.
				infoBo.setPayBusiTypeStr(FscPayConfigBusiType.desc(infoBo.getPayBusiType()));
				infoBo.setPaySubClassStr(FscPayConfigSubClass.desc(infoBo.getPaySubClass()));
				infoBo.setPaySubTypeStr(FscPayConfigSubType.desc(infoBo.getPaySubType()));
				// The mode text is the same fixed string for every record, whatever the record
				// holds.
				infoBo.setPayConfigModeStr("统一配置");
				infoBo.setPayTypeStr(FscPayConfigPayType.desc(infoBo.getPayType()));
				infoBo.setPayNodeRuleStr(FscPayConfigPayNodeRule.desc(infoBo.getPayNodeRule()));
				infoBo.setPayAllowExceptionFlagStr(YesOrNo.desc(infoBo.getPayAllowExceptionFlag()));
				infoBo.setPayUsedPeriodFlagStr(YesOrNo.desc(infoBo.getPayUsedPeriodFlag()));
				// 支付渠道配置
				List<FscPayConfigChannelBO> payConfigChannels = qryPayConfigChannels(hisPo.getPayConfigHisId());
				// The list is set even when empty, so the caller gets an empty list rather than
				// null.
				infoBo.setPayConfigChannels(payConfigChannels);
				if (!CollectionUtils.isEmpty(payConfigChannels)) {
					// Values are joined with commas in channel row order. A null description or
					// remark appears as the text "null".
					infoBo.setPayChannelsStr(payConfigChannels.stream().map(FscPayConfigChannelBO::getPayChannelsStr).collect(Collectors.joining(",")));
					infoBo.setPayMethodsStr(payConfigChannels.stream().map(FscPayConfigChannelBO::getRemark).collect(Collectors.joining(",")));
				}
				rspBo.getRows().add(infoBo);
			}
		}
		return rspBo;
	}

	/**
	 * 返回值描述处理
	 * @param hisInfo
	 */
	private void initRspInfoStr (FscPayConfigLogHisInfoBO hisInfo) {
		// A null argument is ignored, leaving nothing to describe.
		if (hisInfo != null) {
			// Each description is derived from the code already on the BO. The channel and method
			// strings are not touched here.
			hisInfo.setPayBusiTypeStr(FscPayConfigBusiType.desc(hisInfo.getPayBusiType()));
			// 服务小类
			hisInfo.setPaySubClassStr(FscPayConfigSubClass.desc(hisInfo.getPaySubClass()));
			// 支付类型
			hisInfo.setPayTypeStr(FscPayConfigPayType.desc(hisInfo.getPayType()));
			// 业务小类
			hisInfo.setPaySubTypeStr(FscPayConfigSubType.desc(hisInfo.getPaySubType()));
			// 支付模式
			hisInfo.setPayConfigModeStr("统一配置");
			// 支付节点规则
			hisInfo.setPayNodeRuleStr(FscPayConfigPayNodeRule.desc(hisInfo.getPayNodeRule()));
			// 允许例外标记
			hisInfo.setPayAllowExceptionFlagStr(YesOrNo.desc(hisInfo.getPayAllowExceptionFlag()));
			// 使用账期标记
			hisInfo.setPayUsedPeriodFlagStr(YesOrNo.desc(hisInfo.getPayUsedPeriodFlag()));
		}
	}

	/**
	 * 查询历史支付渠道配置
	 * @param payConfigHisId
	 * @return
	 */
	private List<FscPayConfigChannelBO> qryPayConfigChannels(Long payConfigHisId) {
		// The result is always a new mutable list and never null, so callers can assign it
		// directly.
		List<FscPayConfigChannelBO> payConfigChannels = new ArrayList<>();
		// 支付记录ID为空
		if (payConfigHisId == null || payConfigHisId == 0) {
			// A null or 0 id returns the empty list without querying, matching the ids filtered
			// out in the detail query.
			return payConfigChannels;
		}
		FscPayConfigChannelHisPO fscPayConfigChannelHisQry = new FscPayConfigChannelHisPO();
		fscPayConfigChannelHisQry.setPayConfigHisId(payConfigHisId);
		// Each call that passes the check costs one database query.
		List<FscPayConfigChannelHisPO> list = fscPayConfigChannelHisMapper.getList(fscPayConfigChannelHisQry);
		// 历史支付配置列表解析
		if (!CollectionUtils.isEmpty(list)) {
			// Each channel row is converted, then given the PayChannel description of its
			// payChannels code.
			payConfigChannels.addAll(list.stream().map(i -> {
				FscPayConfigChannelBO bo = FscRu.js(i, FscPayConfigChannelBO.class);
				bo.setPayChannelsStr(PayChannel.desc(bo.getPayChannels()));
				return bo;
			}).collect(Collectors.toList()));
		}
		// The list keeps the mapper's row order, which the comma-joined strings built by the
		// callers depend on.
		return payConfigChannels;
	}

}
