/*
 * Pages through account-checking results. It checks the data type, counts the matching rows, sets
 * the page window, fetches one page, and copies each row into a response object. For detail rows
 * (dataType 2) it also looks up the main account's name, org and source, caching those lookups in
 * a map for the current call only. It also splits the sub-account number into payer and receiver
 * accounts and takes their names from the sub-account service. Rows of any other data type are
 * only copied.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiAcctCheckingListService;
import com.zenronix.pfscext.api.busi.bo.BusiAccountCheckingReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAccountCheckingRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiAcctCheckingListRspBO;
import com.zenronix.pfscext.dao.AcctCheckingResultMapper;
import com.zenronix.pfscext.dao.bo.AcctCheckingResultExt;
import com.zenronix.pfscext.dao.po.AcctCheckingResult;
import com.zenronix.pfscext.dao.po.MainAcctInfo;
import com.zenronix.pfscext.dao.po.Pagination;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.MainAccountService;
import com.zenronix.pfscext.service.atom.SubAccountService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiAcctCheckingListServiceImpl implements BusiAcctCheckingListService {

	private static final Logger logger = LoggerFactory.getLogger(BusiAcctCheckingListServiceImpl.class);

	@Autowired
	private AcctCheckingResultMapper mapper;

	@Autowired(required=false)
	private MainAccountService mainAccountService;

	@Autowired
	private SubAccountService subAccountService;


	@Override
	public BusiAcctCheckingListRspBO listResult(BusiAccountCheckingReqBO busiAccountCheckingReqBO) {

		logger.info("查询对账结果reqBO="+busiAccountCheckingReqBO);

		Pagination<AcctCheckingResult> pageInfo = new Pagination<AcctCheckingResult>();
		pageInfo.setPage(busiAccountCheckingReqBO.getPageNo());
		pageInfo.setPageSize(busiAccountCheckingReqBO.getPageSize());

		Integer dataType = busiAccountCheckingReqBO.getDataType();
		String actType = busiAccountCheckingReqBO.getActType();


		//索引 和 明细
		Date acDate = busiAccountCheckingReqBO.getAcDate();
		Date endAcDate = busiAccountCheckingReqBO.getEndAcDate();

		// dataType is required. Its message names 1 as index and 2 as detail, and only 2 changes
		// the behaviour below.
		if(dataType==null){
			throw new PfscExtBusinessException("0001","请指定需要查询的数据类型(dataType),1=索引,2=明细");
		}

		// Detail queries cover exactly one day. endAcDate is overwritten with acDate, so a detail
		// request with any end date queries acDate alone. Other types keep the caller's range
		// unchecked, so either bound may be null there.
		if(dataType==2){//明细的时候只查询一天
			if(acDate==null){
				throw new PfscExtBusinessException("0001","查询明细需要提供对账日期(acDate)");
			}
			endAcDate = acDate;
		}

		//确定总记录数
		AcctCheckingResultExt record = new AcctCheckingResultExt();
		record.setResultType(busiAccountCheckingReqBO.getDataType());
		record.setCheckDate(acDate);
		record.setEndCheckDate(endAcDate);

		// actType "1" sets dataCount to 0 on the filter used by both the count and the page query.
		// Any other value leaves it unset.
		if("1".equals(actType)){
			record.setDataCount(Long.valueOf(0));
		}

		//查询总记录数
		int tot = mapper.selectForCount(record);
		logger.info("查询对账结果记录数:"+tot);
		pageInfo.setTotalCount(tot);

		// rowIndex is read only after the total is set. It then becomes the offset that, with the
		// page size, selects the page queried next.
		int rowIndex = pageInfo.getRowIndex();

		record.setPageSize(pageInfo.getPageSize());
		record.setRowIndex(rowIndex);

		List<AcctCheckingResult> rows = mapper.queryPage(record);

		BusiAcctCheckingListRspBO resp = new BusiAcctCheckingListRspBO();

		// Caches main accounts by number for this call only. A lookup that returns null is not
		// stored, so an unknown account is queried again for every row that names it.
		Map<String,MainAcctInfo> history = new HashMap<String,MainAcctInfo>();

		List<BusiAccountCheckingRspBO> outData = new ArrayList<BusiAccountCheckingRspBO>();

		for(AcctCheckingResult result : rows){

			BusiAccountCheckingRspBO rspBo = new BusiAccountCheckingRspBO();
			outData.add(rspBo);

			// BeanUtils copies same-named properties first. The three explicit sets then fill
			// response fields whose names differ on the row: drCr, checkDate and remark.
			BeanUtils.copyProperties(result, rspBo);

			rspBo.setDrcr(result.getDrCr());
			rspBo.setPostDate(result.getCheckDate());
			rspBo.setResultText(result.getRemark());

			if(dataType==2){

				String mainAcctNo = result.getMainAcctNo();

				MainAcctInfo main = history.get(mainAcctNo);
				if(main==null){
					main = this.getMainAcct(mainAcctNo);
					if(main!=null){
						history.put(mainAcctNo,main);
					}
				}
				rspBo.setMainAcctNo(mainAcctNo);
				if(main!=null){
					rspBo.setMainAcctName(main.getMainAcctName());
					rspBo.setMainOrgNo(main.getOrgId()+"");
					rspBo.setSource(main.getSource());

					// The main account's stored source code is turned into an OrderSource so its
					// description can be returned beside the code.
					OrderSource src = OrderSource.getInstance(main.getSource());
					rspBo.setSourceDescr(src.getDescr());
				}
				String subAcctNo = result.getSubAcctNo();
				// 格式:payAcctNo/recvAcctNo
				String[] inf = subAcctNo.split("/");
				// A value with at least one slash is split. For example, "A/B" gives payer A and
				// receiver B, and anything after a second slash is ignored. Without a slash, no
				// account name lookup is made.
				if(inf.length>1){
					rspBo.setPayAcctNo(inf[0]);
					rspBo.setPayAcctName(subAccountService.getAcctName(rspBo.getPayAcctNo()));
					rspBo.setRecvAcctNo(inf[1]);
					rspBo.setRecvAcctName(subAccountService.getAcctName(rspBo.getRecvAcctNo()));
				}


			}
		}

		// total carries the page count and recordsTotal the row count. pageNo echoes the page held
		// by the pagination object.
		resp.setTotal(pageInfo.getPageCount());
		resp.setRecordsTotal(pageInfo.getTotalCount());
		resp.setRows(outData);
		resp.setPageNo(pageInfo.getPage());

		return resp;
	}

	//获取主账户
	private MainAcctInfo getMainAcct(String mainAcctNo) {

		MainAcctInfo param = new MainAcctInfo();
		param.setMainAcctNo(mainAcctNo);

		// mainAccountService is injected with required=false, so this lookup needs that bean to be
		// present. The first listed match is used, and an empty list gives null.
		List<MainAcctInfo> ls = mainAccountService.listAccount(param );

		if(ls.size()==0){
			return null;
		}

		return ls.get(0);
	}




}
