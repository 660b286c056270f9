/*
 * Returns one page of a company's receivable records that are open to write-off, ordered by order
 * date from oldest to newest. The request is copied into a mapper filter, and a page object drives
 * the paged select and then supplies the totals. Each record becomes a display row that shows its
 * open amount, with organization, supplier, project and status names looked up one at a time.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryReceivable4WriteOffService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryReceivable4WriteOffDetailRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryReceivable4WriteOffReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryReceivable4WriteOffRspBO;
import com.zenronix.pfscext.dao.RecvAbleInfoMapper;
import com.zenronix.pfscext.dao.po.RecvAbleInfo;
import com.zenronix.pfscext.dao.vo.RecvAbleInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.RecvAbleInfoRecvStatus;
import com.zenronix.pfscext.enums.RecvAbleInfoRecvType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.SequenceNoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiQueryReceivable4WriteOffServiceImpl implements BusiQueryReceivable4WriteOffService{
	private static final Logger logger = LoggerFactory.getLogger(BusiQueryReceivable4WriteOffServiceImpl.class);
	
	@Resource
	private SequenceNoService recAmtConfirmSeqNoService;

	@Autowired
	private OrganizationInfoService organizationInfoService;

	@Autowired
	private EnumsService enumsService;

	@Autowired
	private RecvAbleInfoMapper recvAbleInfoMapper;

	@Override
	public BusiQueryReceivable4WriteOffRspBO query(BusiQueryReceivable4WriteOffReqBO reqBO) {
		if(logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("查询待核销应收记录服务入参：").append(reqBO).toString());
        }

		// Zero and negative ids are rejected as well as null, because the id becomes the
		// operating-unit filter below.
		if(reqBO.getCompanyId() == null || reqBO.getCompanyId() <= 0L){
			throw new PfscExtBusinessException("0001","公司ID不能为空");
		}

		RecvAbleInfoVO recvAbleInfoVO = new RecvAbleInfoVO();
		// Matching request fields are copied first. The following lines then fix the filter to
		// this company as the operating unit and to the ABLE_RECV receivable type, overriding
		// anything the copy set for those fields.
		BeanUtils.copyProperties(reqBO,recvAbleInfoVO);
		recvAbleInfoVO.setSource(reqBO.getSource());
		recvAbleInfoVO.setOperUnitNo(reqBO.getCompanyId());
		recvAbleInfoVO.setRecvType(RecvAbleInfoRecvType.ABLE_RECV.getCode());
		recvAbleInfoVO.setOrderBy(" ORDER_DATE ASC ");
		Page<Map<String, Object>> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());
		List<RecvAbleInfo> recvAbleInfoList = recvAbleInfoMapper.selectListPage(recvAbleInfoVO, page);

		BusiQueryReceivable4WriteOffRspBO rspBO = new BusiQueryReceivable4WriteOffRspBO();
		List<BusiQueryReceivable4WriteOffDetailRspBO> rows = new ArrayList<>();
		// The list is attached to the response before it is filled, so rows added in the loop
		// reach the response through the same reference.
		rspBO.setRows(rows);
		// The totals are read from page only after selectListPage has run with it.
		rspBO.setRecordsTotal(page.getTotalCount());
		rspBO.setTotal(page.getTotalPages());
		rspBO.setPageNo(page.getPageNo());
		for (RecvAbleInfo recvAbleInfo:recvAbleInfoList) {
			BusiQueryReceivable4WriteOffDetailRspBO row = new BusiQueryReceivable4WriteOffDetailRspBO();
			BeanUtils.copyProperties(recvAbleInfo,row);
			row.setOrderId(String.valueOf(recvAbleInfo.getOrderId()));
			// The open amount is the receivable amount minus the amount already written off. For
			// example, 1000.00 minus 350.00 gives 650.00.
			row.setToWriteoffAmt(recvAbleInfo.getRecvableAmt().subtract(recvAbleInfo.getWriteoffAmt()));
			row.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(recvAbleInfo.getSource())));
			// Every row makes its own organization, supplier and project lookups, so a page of n
			// rows triggers 4n such calls.
			String orgName = organizationInfoService.queryOrgName(recvAbleInfo.getPurchaseNo());
			row.setPurchaseName(orgName);
			orgName = organizationInfoService.queryOrgName(recvAbleInfo.getOperUnitNo());
			row.setOperUnitName(orgName);
			orgName = organizationInfoService.querySupplierName(recvAbleInfo.getSupplierNo());
			row.setSupplierName(orgName);
			row.setPurchaseProjectName(organizationInfoService.queryProjectName(recvAbleInfo.getPurchaseProjectId()).getAccountName());
			// Numeric ids are turned into text for the response. A null reference would be written
			// as the text "null".
			row.setPurchaseNo(new StringBuilder().append(recvAbleInfo.getPurchaseNo()).toString());
			row.setPurchaseProjectId(new StringBuilder().append(recvAbleInfo.getPurchaseProjectId()).toString());
			row.setRecvStatusDescr(enumsService.getDescr(RecvAbleInfoRecvStatus.getInstance(recvAbleInfo.getRecvStatus())));
			rows.add(row);
		}
		return rspBO;
	}
}
