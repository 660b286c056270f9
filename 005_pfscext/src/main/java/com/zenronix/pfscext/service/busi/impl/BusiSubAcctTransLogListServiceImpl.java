/*
 * Looks up one sub-account's transaction history page by page and returns it with the account's
 * own details. The account is checked first, then the request fields are copied into a query
 * object. Each returned row is then filled in with an organisation name, a business-type
 * description, a fallback service number and a signed amount. The account's organisation name is
 * read once and reused for every row, and the organisation service is called per row only when
 * that name is null.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiSubAcctTransLogListService;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAcctTranLogListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAcctTransLogReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAcctTransLogRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.dao.AcctTranInfoMapper;
import com.zenronix.pfscext.dao.bo.AcctTranInfoExt;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.SubAccountRespInitService;
import com.zenronix.pfscext.service.atom.SubAccountService;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 子账号交易流水查询.
 *
 */
public class BusiSubAcctTransLogListServiceImpl implements BusiSubAcctTransLogListService {
	private static final Logger logger = LoggerFactory.getLogger(BusiSubAcctTransLogListServiceImpl.class);

	@Autowired
	private AcctTranInfoMapper mapper;

	@Autowired
	private SubAccountService subAccountService;
	
	@Autowired
	private SubAccountRespInitService respInitService;
	
	@Autowired
	private OrganizationInfoService orgService;
	
	@Autowired
	private EnumsService enumsService;
	
	@Autowired
	private DictionaryAtomService dictionaryAtomService;
	
	@Override
	public BusiSubAcctTranLogListRspBO list(BusiSubAcctTransLogReqBO busiSubAcctTransLogReqBO) {
		if(logger.isDebugEnabled()) {
			logger.debug("查询子账号交易历史BO:" + busiSubAcctTransLogReqBO);
		}
		BusiSubAcctTranLogListRspBO resp = new BusiSubAcctTranLogListRspBO();
		String subAcctNo = busiSubAcctTransLogReqBO.getSubAcctNo();
		String orgName = null;
		
		// StringUtils.hasText rejects null, empty and whitespace-only numbers, so a blank
		// sub-account number fails here before any lookup.
		if(!StringUtils.hasText(subAcctNo)) {
			throw new PfscExtBusinessException("0001", "子账号必须输入");
		}
		if(subAcctNo != null && subAcctNo.length() > 0) {
			SubAcctInfoExt actInfoExt = subAccountService.getWithMainAccount(subAcctNo);
			if(actInfoExt==null) {
				throw new PfscExtBusinessException("0001", "子账号不存在");
			}
			BusiSubAccountInfoRspBO bo = new BusiSubAccountInfoRspBO();
			resp.setSubAcctInfo(bo);
			// The response account block is attached before initRespBo fills it, and its
			// organisation name is then read back. A null name makes every row look up its own
			// organisation below.
			respInitService.initRespBo(actInfoExt, bo);
			
			orgName = bo.getAcctOrgName();
		}
		
		AcctTranInfoExt extInfo = new AcctTranInfoExt();
		// Spring BeanUtils copies every property whose name and type match on both sides, so the
		// request's filter fields become query criteria.
		BeanUtils.copyProperties(busiSubAcctTransLogReqBO, extInfo);
		
		Page<Map<String, Object>> page = new Page<Map<String, Object>>(busiSubAcctTransLogReqBO.getPageNo(), busiSubAcctTransLogReqBO.getPageSize());
		List<AcctTranInfoExt> ls = mapper.unionQuery(extInfo, page);
		// The totals and page number are read from the page object after unionQuery runs, so they
		// reflect what the query stored there.
		resp.setRecordsTotal(page.getTotalCount());
		resp.setTotal(page.getTotalPages());
		resp.setPageNo(page.getPageNo());
		resp.setRows(new ArrayList<>());
		for(int i=0; i<ls.size(); i++) {
			AcctTranInfoExt inf = ls.get(i);
			BusiSubAcctTransLogRspBO respBo = new BusiSubAcctTransLogRspBO();
			// The row is added to the list before it is filled; later setters still show in the
			// response because the list holds the same object.
			resp.getRows().add(respBo);
			BeanUtils.copyProperties(inf, respBo);
			
			if(orgName != null) {
				respBo.setOrgName(orgName);
			}
			else {
				String name = orgService.queryOrgName(respBo.getOrgId());
				respBo.setOrgName(name);
			}
		    // The description is looked up under parent code BUSINESS_TYPE, and the returned map
		    // is keyed by the row's business-type code. A null reply leaves the description unset.
		    DictionaryAtomReqBo dicBO = new DictionaryAtomReqBo();
		    dicBO.setCode(inf.getBusinessType());
		    dicBO.setpCode("BUSINESS_TYPE");
		    DictionaryAtomRspBo dicRspBO = dictionaryAtomService.qryDic(dicBO);
		    if(dicRspBO!=null) {
		    	Map<String, String> map = dicRspBO.getData();
		    	respBo.setBusinessTypeDescr(map.get(inf.getBusinessType()));
		    }
		    
		    // A row with no service number shows its sequence number as text, for example seq 42
		    // becomes "42".
		    if(!StringUtils.hasText(respBo.getServiceNo())) {
		    	respBo.setServiceNo(""+respBo.getSeq());
		    }
		    // Debit rows are shown as negative amounts, so a "DR" row of 100.00 becomes -100.00.
		    // Any other flag and null amounts are left as they are.
		    if(respBo.getTranAmt() != null && "DR".equals(inf.getDrcrFlag())) {
		    	respBo.setTranAmt(respBo.getTranAmt().negate());
		    }
		}
		return resp;
	}

}
