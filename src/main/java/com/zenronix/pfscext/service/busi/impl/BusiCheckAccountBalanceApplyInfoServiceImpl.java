/*
 * Builds one page of the invoice-apply records behind a fund sub-account, along with that
 * account's name, its project's unit name and a balance figure. query first resolves the
 * sub-account to its project and superior org. It then computes the balance as the
 * transaction-detail sum minus the summed apply amounts. Next it runs the paged list query with
 * the same source, bill status, project and org criteria. For each row, getServiceNo adds a second
 * lookup to collect that apply's distinct sale order codes.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiCheckAccountBalanceApplyInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiCheckAccountBalanceApplyInfoPageRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckAccountBalanceApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckAccountBalanceApplyInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.SubAcctInfoMapper;
import com.zenronix.pfscext.dao.TranDetailMapper;
import com.zenronix.pfscext.dao.bo.TranDetailExt;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 查询对账余额下开票申请明细业务服务类
 */
@Service
public class BusiCheckAccountBalanceApplyInfoServiceImpl implements BusiCheckAccountBalanceApplyInfoService {

    private static final Logger logger = LoggerFactory.getLogger(BusiCheckAccountBalanceApplyInfoServiceImpl.class);
    /**
     * Evaluated once when the class initializes, so changing the logger level at runtime does not
     * turn the entry debug print in query on or off.
     */
    private final static boolean IS_DEBUG_ENABLED = logger.isDebugEnabled();

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private SubAcctInfoMapper subAcctInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private TranDetailMapper tranDetailMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Override
    public BusiCheckAccountBalanceApplyInfoPageRspBO query(BusiCheckAccountBalanceApplyInfoReqBO reqBO) {
        if (IS_DEBUG_ENABLED) {
            logger.debug("查询对账余额下开票申请明细入参{}", reqBO);
        }
        //0、校验入参
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getSubAcctNo())) {
            throw new PfscExtBusinessException("0001", "账号不能为空");
        }

        //返回参数
        BusiCheckAccountBalanceApplyInfoPageRspBO resultRspBO = new BusiCheckAccountBalanceApplyInfoPageRspBO();

        //1、查询账号下的相关信息用于展示
        //1-1、查询账号的项目ID
        SubAcctInfoExt subAcctInfoExt = new SubAcctInfoExt();
        subAcctInfoExt.setSubAcctNo(reqBO.getSubAcctNo());
        // Only the first matching row is used, so if several rows share this sub-account number
        // the rest are ignored; an empty result stops the query with code 18001.
        List<SubAcctInfoExt> subAcctInfoExtList = subAcctInfoMapper.selectWihtMainAcct(subAcctInfoExt);
        if (CollectionUtils.isEmpty(subAcctInfoExtList)) {
            throw new PfscExtBusinessException("18001", "资金子账户不存在");
        }
        SubAcctInfoExt subAcctInfo = subAcctInfoExtList.get(0);
        resultRspBO.setSubAcctName(subAcctInfo.getSubAcctName());
        // The purchase unit name is looked up by the project id taken from the sub-account row,
        // not from the request.
        resultRspBO.setPurchaseUnitName(organizationInfoService.queryProjectName(subAcctInfo.getProjectId()).getAccountName());
        //1-2、查询账号金额 = 收入 - 开票
        BigDecimal addItemAmtSum = getTranDetailAddItemSum(subAcctInfo.getSubAcctNo());
        //查询已开票金额
        BigDecimal invoiceAmtSum = getAmtSumApplyInfo(subAcctInfo.getProjectId(), OrderSource.ELECTRIC_AREA.getCode(), BillStatus.SEND_BILL.getCode(), subAcctInfo.getSuperiorOrgId());
        //设置账户余额
        resultRspBO.setCheckBalanceAmtSum(addItemAmtSum.subtract(invoiceAmtSum));

        //2、查询账户下开票申请单列表分页展示
        //分页参数
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        //列表查询条件
        BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
        billApplyInfoVO.setSource(OrderSource.ELECTRIC_AREA.getCode());
        billApplyInfoVO.setBillStatus(BillStatus.SEND_BILL.getCode());
        billApplyInfoVO.setPurchaseProjectId(subAcctInfo.getProjectId());
        billApplyInfoVO.setOperUnitNo(subAcctInfo.getSuperiorOrgId());
        // The request's service number is used as a partial match on sale order code, not as an
        // exact apply number.
        billApplyInfoVO.setSaleOrderCodeLike(reqBO.getServiceNo());
        billApplyInfoVO.setApplyDateStart(reqBO.getApplyDateStart());
        billApplyInfoVO.setApplyDateEnd(reqBO.getApplyDateEnd());
        // The end date's time part is dropped and replaced with 23:59:59, so applies made at any
        // time on the chosen end day still fall inside the range.
        if (billApplyInfoVO.getApplyDateEnd() != null) {
            String endDate = DateUtil.dateToStr(billApplyInfoVO.getApplyDateEnd(), "yyyy-MM-dd") + " 23:59:59";
            billApplyInfoVO.setApplyDateEnd(DateUtil.strToDate(endDate, "yyyy-MM-dd HH:mm:ss"));
        }
        //分页列表查询
        List<BillApplyInfo> data = billApplyInfoMapper.getListPageForQryBillApply(billApplyInfoVO, page);

        //3、展示封装
        List<BusiCheckAccountBalanceApplyInfoRspBO> rows = new ArrayList<>();
        for (BillApplyInfo billApplyInfo : data) {
            BusiCheckAccountBalanceApplyInfoRspBO infoRspBO = new BusiCheckAccountBalanceApplyInfoRspBO();
            infoRspBO.setAmt(billApplyInfo.getAmt());
            infoRspBO.setBusinessTypeDesrc("开票");
            // This runs a separate order query for each row on the page, so a page of N applies
            // costs N extra lookups.
            infoRspBO.setServiceNo(getServiceNo(billApplyInfo));

            infoRspBO.setApplyDate(billApplyInfo.getApplyDate());
            rows.add(infoRspBO);
        }
        resultRspBO.setRows(rows);
        // Totals and page number are read from the page object only after the list query has been
        // run with it.
        resultRspBO.setRecordsTotal(page.getTotalCount());
        resultRspBO.setTotal(page.getTotalPages());
        resultRspBO.setPageNo(page.getPageNo());

        return resultRspBO;
    }


    /**
     * 查询申请单关联订单的订单编号，去重后以逗号拼接
     */
    private String getServiceNo(BillApplyInfo billApplyInfo) {
        // The set removes repeated order codes while the builder keeps the order in which they
        // first appear; for example, codes A, B, A and an empty one give "A,B".
        Set<String> orderCodes = new HashSet<>();
        StringBuilder sb = new StringBuilder();
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        saleOrderInfoVO.setApplyNo(billApplyInfo.getApplyNo());
        saleOrderInfoVO.setOperUnitNo(billApplyInfo.getOperUnitNo());
        saleOrderInfoVO.setSource(billApplyInfo.getSource());
        List<SaleOrderInfo> list = saleOrderInfoMapper.getListByApplyNo(saleOrderInfoVO);
        for (SaleOrderInfo saleOrderInfo : list) {
            if (!StringUtils.isEmpty(saleOrderInfo.getSaleOrderCode())) {
                // Set.add returns false for a code already seen, so the repeat is skipped before
                // it is appended.
                if (orderCodes.add(saleOrderInfo.getSaleOrderCode()) == false) {
                    continue;
                }
                sb.append(saleOrderInfo.getSaleOrderCode()).append(",");
            }
        }
        // Removes the trailing comma; with no usable codes the builder stays empty and an empty
        // string is returned.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 查询申请单金额
     */
    private BigDecimal getAmtSumApplyInfo(Long projectId, String source, String billStatus, Long operUnitNo) {
        // Apply date and order code filters are not set here, so the sum covers every matching
        // apply regardless of the page's search filters.
        BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
        billApplyInfoVO.setPurchaseProjectId(projectId);
        billApplyInfoVO.setBillStatus(billStatus);
        billApplyInfoVO.setSource(source);
        billApplyInfoVO.setOperUnitNo(operUnitNo);
        return billApplyInfoMapper.getAmtSumApplyInfo(billApplyInfoVO);
    }
    /**
     * 查询流水金额
     */
    private BigDecimal getTranDetailAddItemSum(String subAcctNo) {
        // Only the sub-account number is set as the filter for the transaction-detail sum.
        TranDetailExt ext = new TranDetailExt();
        ext.setSubAcctNo(subAcctNo);
        return tranDetailMapper.selectManageTranDetailSum(ext);
    }
}
