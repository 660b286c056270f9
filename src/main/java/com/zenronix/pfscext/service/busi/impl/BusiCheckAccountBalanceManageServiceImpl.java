/*
 * Builds one page of reconciliation balances for the sub-accounts under a company. It first uses
 * the caller's role to choose which organisations to filter on, then counts and pages the matching
 * sub-accounts. For each account it subtracts the sum of sent invoice applications from the sum of
 * its fund flow records. The two private helpers each wrap one aggregate mapper query and run once
 * per row, so a page of N accounts adds 2N sum queries after the count and list queries.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiCheckAccountBalanceManageService;
import com.zenronix.pfscext.api.busi.bo.BusiCheckAccountBalanceManageReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckAccountBalanceManageRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SubAcctInfoMapper;
import com.zenronix.pfscext.dao.TranDetailMapper;
import com.zenronix.pfscext.dao.bo.TranDetailExt;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.SubAccountServiceType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.RoleService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 对账余额管理查询
 */
@Service
public class BusiCheckAccountBalanceManageServiceImpl implements BusiCheckAccountBalanceManageService {


    /**
     * The debug flag below is read once when the class loads, so a log level changed at runtime
     * does not change whether query logs its input at debug level.
     */
    private static final Logger logger = LoggerFactory.getLogger(BusiCheckAccountBalanceManageServiceImpl.class);
    /** 是否打印debug日志 */
    private static final boolean isDebugEnabled = logger.isDebugEnabled();

    @Autowired
    private SubAcctInfoMapper subAcctInfoMapper;
    /** 开票申请信息 */
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    /** 资金流水 */
    @Autowired
    private TranDetailMapper tranDetailMapper;
    /**
     * Decides whether the caller holds the operating-unit settlement role, which switches off the
     * child-organisation lookup in query.
     */
    @Autowired
    private RoleService roleService;

    /**
     * Supplies the company's child organisation ids when the caller is not an operating-unit
     * settler.
     */
    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Override
    public PfscExtRspPageBaseBO<BusiCheckAccountBalanceManageRspBO> query(BusiCheckAccountBalanceManageReqBO reqBO) {
        if (isDebugEnabled) {
            logger.debug("查询对账余额管理入参：" + reqBO);
        }
        // A null request and a missing or non-positive company id are both rejected with code 0001
        // before any lookup runs.
        if (reqBO == null){
            throw new PfscExtBusinessException("0001","入参不能为空");
        }
        if (reqBO.getCompanyId() == null || reqBO.getCompanyId() <= 0){
            throw new PfscExtBusinessException("0001","专业公司不能为空");
        }

        // 判断当前登录人是不是运营单位，是的话，不用查组织机构，传过来的即是运营单位
        boolean isDepartSettle = roleService.isOperUnitSettleRole(reqBO.getUserId());

        // Starts empty, so no organisation filter is set for an operating-unit caller; for other
        // callers the company's children replace it.
        List<Long> childrenOrgIds = new ArrayList<>();
        if (!isDepartSettle){
            // 该公司是专业公司,要取出其所有的运营单位
            childrenOrgIds = organizationInfoService.getChildrenOrgIds(reqBO.getCompanyId());
        }
        logger.info("子机构集合为：" + childrenOrgIds);

        Page<Map<String, Object>> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());
        SubAcctInfoExt subAcctInfoExt = new SubAcctInfoExt();
        // A null or empty child list leaves multiOrgIds unset, so no organisation filter reaches
        // the mapper.
        if (childrenOrgIds != null && childrenOrgIds.size() >0){
            subAcctInfoExt.setMultiOrgIds(childrenOrgIds);
        }

        subAcctInfoExt.setProjectId(reqBO.getProjectId());
        // Source and service type are fixed filters, so only electric-area sub-accounts of the
        // default service type are asked for.
        subAcctInfoExt.setSource(OrderSource.ELECTRIC_AREA.getCode());
        subAcctInfoExt.setServiceType(SubAccountServiceType.DEFAULT.getCode());
        // The count runs before the paging fields below are set, so it receives only the filter
        // fields and gives the total over all pages.
        int total = subAcctInfoMapper.selectCountWihtMainAcct(subAcctInfoExt);
        page.setTotalCount(total);
        subAcctInfoExt.setPageSize(page.getPageSize());
        // Row offset of the requested page: pageNo 3 with pageSize 10 gives rowIndex 20, skipping
        // the first two pages.
        subAcctInfoExt.setRowIndex(page.getPageSize() * (page.getPageNo() - 1));
        subAcctInfoExt.setOrderBy("SUB_ACCT_NAME ASC");
        List<SubAcctInfoExt> extList = subAcctInfoMapper.selectWihtMainAcct(subAcctInfoExt);

        List<BusiCheckAccountBalanceManageRspBO> rows = new ArrayList<>();
        for (SubAcctInfoExt ext : extList){
            BusiCheckAccountBalanceManageRspBO row = new BusiCheckAccountBalanceManageRspBO();
            row.setSubAcctNo(ext.getSubAcctNo());
            row.setSubAcctName(ext.getSubAcctName());
            // The invoice sum is keyed by the account's project, the electric-area source, the
            // sent-bill status and the account's superior organisation as operating unit, not by
            // the sub-account number.
            row.setInvoiceAmtSum(getAmtSumApplyInfo(ext.getProjectId(),OrderSource.ELECTRIC_AREA.getCode(),BillStatus.SEND_BILL.getCode(),ext.getSuperiorOrgId()));
            row.setAddItemAmtSum(getTranDetailAddItemSum(ext.getSubAcctNo()));
            // Balance is the flow total minus the invoiced total: 500 in flow records and 320
            // invoiced give 180, and a negative result means more was invoiced than recorded.
            row.setCheckBalanceAmtSum(row.getAddItemAmtSum().subtract(row.getInvoiceAmtSum()));
            rows.add(row);
        }
        PfscExtRspPageBaseBO<BusiCheckAccountBalanceManageRspBO> resultRspBO = new PfscExtRspPageBaseBO<>();
        resultRspBO.setRows(rows);
        // Record and page totals come from the Page whose total was set from the count query
        // above.
        resultRspBO.setRecordsTotal(page.getTotalCount());
        resultRspBO.setTotal(page.getTotalPages());
        resultRspBO.setPageNo(page.getPageNo());
        return resultRspBO;
    }

    /**
     * 按项目、来源、开票状态和运营单位汇总开票申请金额
     */
    private BigDecimal getAmtSumApplyInfo(Long projectId, String source, String billStatus, Long operUnitNo){
        // A fresh filter object is built on every call, so no criteria carry over between rows.
        BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
        billApplyInfoVO.setPurchaseProjectId(projectId);
        billApplyInfoVO.setBillStatus(billStatus);
        billApplyInfoVO.setSource(source);
        billApplyInfoVO.setOperUnitNo(operUnitNo);
        return billApplyInfoMapper.getAmtSumApplyInfo(billApplyInfoVO);
    }

    /**
     * 取子账户的新增存在发生类流水金额合计
     */
    private BigDecimal getTranDetailAddItemSum (String subAcctNo){
        // 取新增存在发生类流水
        TranDetailExt ext = new TranDetailExt();
        // Only the sub-account number is set, so no date or business-type filter is passed to the
        // sum query.
        ext.setSubAcctNo(subAcctNo);
        return tranDetailMapper.selectManageTranDetailSum(ext);
    }
}
