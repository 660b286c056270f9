/*
 * Returns one page of receivable records for a company that are of the able-to-receive type,
 * oldest order date first, each turned into a display row. The request's matching properties act
 * as filters, and the company id is applied as the operating unit number. Each row carries its
 * outstanding amount and status and source descriptions. It also carries display names for the
 * purchaser, operating unit, supplier and purchase project. The organization service is called
 * four times for each row. Paging totals are read from the page object after the query has run.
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

/**
 * 查询待核销应收记录服务
 **/
@Service
public class BusiQueryReceivable4WriteOffServiceImpl implements BusiQueryReceivable4WriteOffService {
    private final static Logger logger = LoggerFactory.getLogger(BusiQueryReceivable4WriteOffServiceImpl.class);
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
        if (logger.isDebugEnabled()) {
            logger.debug("查询待核销应收记录服务入参：" + reqBO);
        }
        // Rejects a null company id and also any value of zero or below; for example, a company id
        // of 0 fails with code 0001.
        if (reqBO.getCompanyId() == null || reqBO.getCompanyId() <= 0) {
            throw new PfscExtBusinessException("0001", "公司ID不能为空");
        }
        RecvAbleInfoVO recvAbleInfoVO = new RecvAbleInfoVO();
        // The bean copy brings over the request fields whose names match as query criteria; the
        // lines after it set values explicitly.
        BeanUtils.copyProperties(reqBO, recvAbleInfoVO);
        recvAbleInfoVO.setSource(reqBO.getSource());
        // The request calls it a company id, but the records are filtered on their operating unit
        // number.
        recvAbleInfoVO.setOperUnitNo(reqBO.getCompanyId());
        //应收核销端，查询可核销的记录。
        recvAbleInfoVO.setRecvType(RecvAbleInfoRecvType.ABLE_RECV.getCode());

        // Passed as a raw ordering clause, so the oldest order dates come first on each page.
        recvAbleInfoVO.setOrderBy(" ORDER_DATE ASC ");
        // The page number and size come straight from the request.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<RecvAbleInfo> recvAbleInfoList = this.recvAbleInfoMapper.selectListPage(recvAbleInfoVO, page);

        BusiQueryReceivable4WriteOffRspBO rspBO = new BusiQueryReceivable4WriteOffRspBO();
        List<BusiQueryReceivable4WriteOffDetailRspBO> rows = new ArrayList<>();
        rspBO.setRows(rows);
        // Total count, page count and page number are read only after the mapper call that
        // received this page object.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        for (RecvAbleInfo recvAbleInfo : recvAbleInfoList) {
            BusiQueryReceivable4WriteOffDetailRspBO row = new BusiQueryReceivable4WriteOffDetailRspBO();
            BeanUtils.copyProperties(recvAbleInfo, row);
            row.setOrderId(String.valueOf(recvAbleInfo.getOrderId()));
            // The outstanding amount is the receivable minus what is already written off; for
            // example, 1000.00 receivable with 250.00 written off gives 750.00.
            row.setToWriteoffAmt(recvAbleInfo.getRecvableAmt().subtract(recvAbleInfo.getWriteoffAmt()));
            row.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(recvAbleInfo.getSource())));
            // A single local variable is reused for the three name lookups: purchaser and
            // operating unit by org name, supplier by supplier name.
            String orgName = this.organizationInfoService.queryOrgName(recvAbleInfo.getPurchaseNo());
            row.setPurchaseName(orgName);
            orgName = this.organizationInfoService.queryOrgName(recvAbleInfo.getOperUnitNo());
            row.setOperUnitName(orgName);
            orgName = this.organizationInfoService.querySupplierName(recvAbleInfo.getSupplierNo());
            row.setSupplierName(orgName);
            row.setPurchaseProjectName(this.organizationInfoService.queryProjectName(recvAbleInfo.getPurchaseProjectId()).getAccountName());
            // The purchaser number and project id are turned into text by string concatenation,
            // replacing whatever the bean copy put in these fields.
            row.setPurchaseNo(recvAbleInfo.getPurchaseNo() + "");
            row.setPurchaseProjectId(recvAbleInfo.getPurchaseProjectId() + "");
            row.setRecvStatusDescr(enumsService.getDescr(RecvAbleInfoRecvStatus.getInstance(recvAbleInfo.getRecvStatus())));
            rows.add(row);
        }
        return rspBO;
    }
}
