/*
 * Answers a reconciliation detail request for one sub-account. It loads the account and resolves
 * its project's name, then computes the same balance as the manage list: the flow total minus the
 * sent invoice total. It then returns one page of the account's fund flow records. The balance
 * covers the whole account, while the page honours the request's business type, service number and
 * date range. Each flow amount goes into an add column when it is zero or positive, and its
 * magnitude goes into a subtract column when it is negative.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiCheckAccountBalanceTranDetailService;
import com.zenronix.pfscext.api.busi.bo.BusiCheckAccountBalanceTranDetailPageRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckAccountBalanceTranDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckAccountBalanceTranDetailRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SubAcctInfoMapper;
import com.zenronix.pfscext.dao.TranDetailMapper;
import com.zenronix.pfscext.dao.bo.TranDetailExt;
import com.zenronix.pfscext.dao.po.TranDetail;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.BusinessType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiCheckAccountBalanceTranDetailServiceImpl implements BusiCheckAccountBalanceTranDetailService {
    private static final Logger logger = LoggerFactory.getLogger(BusiCheckAccountBalanceTranDetailServiceImpl.class);
    /** 是否打印debug日志 */
    private static final boolean isDebugEnabled = logger.isDebugEnabled();

    @Autowired
    private TranDetailMapper tranDetailMapper;
    /** 开票申请信息 */
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    /**子账户表*/
    @Autowired
    private SubAcctInfoMapper subAcctInfoMapper;
    /**
     * Used only to resolve the purchase unit name from the account's project.
     */
    @Autowired
    private OrganizationInfoService  organizationInfoService;
    /**
     * Turns each row's business type code into its display description.
     */
    @Autowired
    private EnumsService enumsService;

    @Override
    public BusiCheckAccountBalanceTranDetailPageRspBO query(BusiCheckAccountBalanceTranDetailReqBO reqBO) {
        if (isDebugEnabled) {
            logger.debug("查询对账余额下开票申请明细入参{}", reqBO);
        }
        // Only a null request is rejected here; a null sub-account number is passed on to the
        // lookup as it is.
        if (reqBO == null){
            throw new PfscExtBusinessException("0001","入参不能为空");
        }

        BusiCheckAccountBalanceTranDetailPageRspBO resultRspBO = new BusiCheckAccountBalanceTranDetailPageRspBO();
        SubAcctInfoExt subAcctInfoExt = new SubAcctInfoExt();
        subAcctInfoExt.setSubAcctNo(reqBO.getSubAcctNo());
        // Looks the account up by number through the same query the manage list uses. No match
        // raises code 18001, and when several records match, only the first is used.
        List<SubAcctInfoExt> subAcctInfoExtList = subAcctInfoMapper.selectWihtMainAcct(subAcctInfoExt);
        if (CollectionUtils.isEmpty(subAcctInfoExtList)){
            throw new PfscExtBusinessException("18001", "资金子账户不存在");
        }
        SubAcctInfoExt subAcctInfo = subAcctInfoExtList.get(0);
        resultRspBO.setSubAcctName(subAcctInfo.getSubAcctName());

        // The name shown as purchase unit is the account name of the record returned for the
        // account's project.
        resultRspBO.setPurchaseUnitName(organizationInfoService.queryProjectName(subAcctInfo.getProjectId()).getAccountName());

        // The balance is computed before the page query and ignores the request filters, so it
        // matches the manage list figure for this account.
        BigDecimal addItemAmtSum = getTranDetailAddItemSum(subAcctInfo.getSubAcctNo());
        BigDecimal invoiceAmtSum = getAmtSumApplyInfo(subAcctInfo.getProjectId(),OrderSource.ELECTRIC_AREA.getCode(),BillStatus.SEND_BILL.getCode(),subAcctInfo.getSuperiorOrgId());
        resultRspBO.setCheckBalanceAmtSum(addItemAmtSum.subtract(invoiceAmtSum));

        // This Page is handed to the list query, and its total count, page count and page number
        // are read back into the result after the loop.
        Page<Map<String, Object>> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());
        TranDetailExt tranDetailExt = new TranDetailExt();
        tranDetailExt.setSubAcctNo(reqBO.getSubAcctNo());
        tranDetailExt.setBusinessType(reqBO.getBusinessType());
        tranDetailExt.setServiceNo(reqBO.getServiceNo());
        // The start date is passed unchanged; the end date is first copied raw, then replaced
        // below when present.
        tranDetailExt.setTranDateStart(reqBO.getTranDate());
        tranDetailExt.setTranDateEnd(reqBO.getEndTranDate());
        if(reqBO.getEndTranDate() != null) {
            // Moves the end bound to the last second of its day, so an end date given at midnight
            // still includes every record of that day; formatting drops any time part of the
            // input.
            String endDate = DateUtil.dateToStr(reqBO.getEndTranDate(), "yyyy-MM-dd") + " 23:59:59";
            tranDetailExt.setTranDateEnd(DateUtil.strToDate(endDate, "yyyy-MM-dd HH:mm:ss"));
        }
        List<TranDetail>data = tranDetailMapper.selectManageTranDetailPageList(tranDetailExt, page);

        List<BusiCheckAccountBalanceTranDetailRspBO> rows = new ArrayList<>();
        for (TranDetail tranDetail : data){
            BusiCheckAccountBalanceTranDetailRspBO infoRspBO = new BusiCheckAccountBalanceTranDetailRspBO();
            infoRspBO.setBusinessType(tranDetail.getBusinessType());
            // The stored code is converted to an enum instance before the description lookup.
            infoRspBO.setBusinessTypeDescr(enumsService.getDescr(BusinessType.getInstance(tranDetail.getBusinessType())));
            infoRspBO.setServiceNo(tranDetail.getServiceNo());
            infoRspBO.setTranDate(tranDetail.getTranDate());
            // BigDecimal.ZERO.compareTo(amt) > 0 holds only for negative amounts: -150 becomes
            // subtract 150 with add 0, while 0 or 150 goes to the add column with subtract 0.
            if (BigDecimal.ZERO.compareTo(tranDetail.getTranAmt()) > 0){
                infoRspBO.setSubtractItemAmt(tranDetail.getTranAmt().negate());
                infoRspBO.setAddItemAmt(BigDecimal.ZERO);
            }else{
                infoRspBO.setAddItemAmt(tranDetail.getTranAmt());
                infoRspBO.setSubtractItemAmt(BigDecimal.ZERO);
            }
            rows.add(infoRspBO);
        }
        resultRspBO.setRows(rows);
        resultRspBO.setRecordsTotal(page.getTotalCount());
        resultRspBO.setTotal(page.getTotalPages());
        resultRspBO.setPageNo(page.getPageNo());
        return resultRspBO;
    }

    /**
     * 按项目、来源、开票状态和运营单位汇总开票申请金额
     */
    private BigDecimal getAmtSumApplyInfo(Long projectId, String source, String billStatus, Long operUnitNo){
        // Filters on project, status, source and operating unit only; the sub-account number plays
        // no part in this sum.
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
        // Only the account number is passed, so request filters such as dates never narrow this
        // total.
        ext.setSubAcctNo(subAcctNo);
        return tranDetailMapper.selectManageTranDetailSum(ext);
    }
}
