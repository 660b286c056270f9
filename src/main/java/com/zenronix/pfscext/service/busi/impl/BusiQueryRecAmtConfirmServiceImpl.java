/*
 * Lists a company's valid receipt confirmation records one page at a time, with the highest
 * document number first. The caller's user id is resolved to an org and a company, and the request
 * is turned into a pagination filter. A count query sizes the page before the row query runs. Each
 * row then becomes a response detail with names and enum descriptions filled in.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiQueryRecAmtConfirmService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryRecAmtConfirmDetailRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryRecAmtConfirmRspBO;
import com.zenronix.pfscext.dao.RecAmtConfirmMapper;
import com.zenronix.pfscext.dao.vo.RecAmtConfirmPagination;
import com.zenronix.pfscext.dao.vo.RecAmtConfirmVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.RecAmtConfirmStatus;
import com.zenronix.pfscext.enums.ReceiptStatus;
import com.zenronix.pfscext.enums.WFStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.bo.UserDetailInfoBO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiQueryRecAmtConfirmServiceImpl implements BusiQueryRecAmtConfirmService {
    private static final Logger logger = LoggerFactory.getLogger(BusiQueryRecAmtConfirmServiceImpl.class);

	private RecAmtConfirmMapper recAmtConfirmMapper;

	private OrganizationInfoService organizationInfoService;

	private EnumsService enumsService;

	private UserInfoService userInfoService;

	@Autowired
	public BusiQueryRecAmtConfirmServiceImpl(
			RecAmtConfirmMapper recAmtConfirmMapper,
			OrganizationInfoService organizationInfoService,
			EnumsService enumsService, UserInfoService userInfoService) {
		this.recAmtConfirmMapper = recAmtConfirmMapper;
		this.organizationInfoService = organizationInfoService;
		this.enumsService = enumsService;
		this.userInfoService = userInfoService;
	}

	/**
	 *
	 * @see com.zenronix.pfscext.api.busi.BusiQueryRecAmtConfirmService#queryRecAmtConfirm(com.zenronix.pfscext.api.busi.bo.BusiQueryRecAmtConfirmReqBO)
	 */
	public BusiQueryRecAmtConfirmRspBO queryRecAmtConfirm(BusiQueryRecAmtConfirmReqBO reqBO) {

		if(logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("查询收款单服务入参：").append(reqBO).toString());
        }

		// A user who is found overrides any orgId and companyId sent in the request. When the
		// lookup returns null, the request must carry its own companyId, or the check below
		// rejects it with 0001.
		UserDetailInfoBO userDetailInfoBO = userInfoService.queryUserInfoByUserId(reqBO.getUserId());
		if(userDetailInfoBO!=null){
			reqBO.setOrgId(userDetailInfoBO.getOrgId());
			reqBO.setCompanyId(userDetailInfoBO.getCompanyId());
		}
		if(reqBO.getCompanyId() == null || reqBO.getCompanyId() <= 0L){
			throw new PfscExtBusinessException("0001","公司ID[companyId]不能为空");
		}

    	//组装入参
		RecAmtConfirmPagination pagination = new RecAmtConfirmPagination();
		// Any failure while copying or setting the filter is reported as code 18000 instead of the
		// underlying exception.
		try{
			BeanUtils.copyProperties(reqBO,pagination);
			// The filter's orgId is set to the company id, replacing the org id just copied from
			// the request.
			pagination.setOrgId(reqBO.getCompanyId());
		}catch(Exception e){
			throw new PfscExtBusinessException("18000","初始化分页查询组件出错");
		}

		// An end date is widened to 23:59:59 of the same day, so records created at any time on
		// that day still pass the upper bound. A fresh formatter is built on each call.
		if (pagination.getCreateDateEnd() != null) {
			try {
				String createDateEndString = new SimpleDateFormat("yyyy-MM-dd").format(pagination.getCreateDateEnd())+" 23:59:59";
				pagination.setCreateDateEnd(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createDateEndString));
			} catch (ParseException e) {
				throw new PfscExtBusinessException("18000","格式化日期出错");
			}
		}

		// Only VALID records are listed, whatever status the request carried.
		pagination.setStatus(RecAmtConfirmStatus.VALID.getCode());

    	pagination.setOrderBy("c.DOC_NUM desc");
    	// The count runs between initPagination and completePagination, so the total is known
    	// before the page of rows is selected.
    	pagination.initPagination();
    	int recordsTotal = recAmtConfirmMapper.selectCountByConditionExt(pagination);
        pagination.completePagination(recordsTotal);
        List<RecAmtConfirmVO> rows = recAmtConfirmMapper.selectByConditionExt(pagination);

        BusiQueryRecAmtConfirmRspBO rspBO = new BusiQueryRecAmtConfirmRspBO();
		// The pagination's matching properties are copied onto the response, carrying the paging
		// state back to the caller.
		BeanUtils.copyProperties(pagination,rspBO);
		List<BusiQueryRecAmtConfirmDetailRspBO> detailRows = new ArrayList<>();
        for (RecAmtConfirmVO row: rows) {
			BusiQueryRecAmtConfirmDetailRspBO detail = new BusiQueryRecAmtConfirmDetailRspBO();
			BeanUtils.copyProperties(row,detail);
			detail.setDocNum(String.valueOf(row.getDocNum()));
			String orgName = organizationInfoService.queryOrgName(row.getOrgId());
			detail.setOrgName(orgName);
			detail.setStatusDescr(enumsService.getDescr(RecAmtConfirmStatus.getInstance(row.getStatus())));
			detail.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(row.getSource())));
			// A description is looked up only when an approval status is present. Blank values
			// leave approvalStatusDescr unset.
			if (StringUtils.isNotBlank(detail.getApprovalStatus())) {
				detail.setApprovalStatusDescr(enumsService.getDescr(WFStatus.getInstance(detail.getApprovalStatus())));
			}
			// The operator id copied from the row is overwritten with that user's name.
			detail.setLastOperator(userInfoService.queryUserNameByUserId(row.getLastOperator()));
			detail.setReceiptStatusDescr(enumsService.getDescr(ReceiptStatus.getInstance(row.getReceiptStatus())));
			detailRows.add(detail);
		}
		rspBO.setRows(detailRows);
        return rspBO;
    }

}
