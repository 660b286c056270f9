/*
 * Builds the list of incoming receipts that can confirm payment for inquiry-and-price-comparison
 * delivery orders. After validating the company, it finds the company's distribution-business
 * sub-account in the electric area and loads the bank receipts credited to it. It then adds
 * unconfirmed extension receipts for the same company. When inspection IDs are given, their sale
 * orders are loaded once and shared by every match call. match consumes orders whose purchase
 * project name and amount fit a receipt, and sortBySomeCondition assigns a per-project rank
 * through a map shared across all rows. The merged list is sorted by the response type's natural
 * ordering.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiForConfirmQryAdvanceRecXbjService;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryAdvanceRecXbjListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryAdvanceRecXbjReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryAdvanceRecXbjRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.dao.AdvanceReceiveExtMapper;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.bo.AdvanceReceiveExtBO;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.AdvanceReceiveVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.AdvanceReceiveStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.ReceiveType;
import com.zenronix.pfscext.enums.SubAccountServiceType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.SubAccountService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiForConfirmQryAdvanceRecXbjServiceImpl implements BusiForConfirmQryAdvanceRecXbjService {
    private static final Logger logger = LoggerFactory.getLogger(BusiForConfirmQryAdvanceRecXbjServiceImpl.class);
    @Autowired
    private SubAccountService subAccountService;
    @Autowired
    private AdvanceReceiveMapper advanceReceiveMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private AdvanceReceiveExtMapper advanceReceiveExtMapper;

    @Override
    public BusiForConfirmQryAdvanceRecXbjListRspBO query(BusiForConfirmQryAdvanceRecXbjReqBO busiForConfirmQryAdvanceRecXbjReqBO) {

        if (logger.isDebugEnabled()) {
            logger.debug("为询比价配送类订单收款确认查询银行流水服务入参：" + busiForConfirmQryAdvanceRecXbjReqBO);
        }
        // A null request, or a missing, zero or negative company ID, is rejected with code 0001
        // before any lookup is made.
        if (busiForConfirmQryAdvanceRecXbjReqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        if (
            busiForConfirmQryAdvanceRecXbjReqBO.getCompanyId() == null || busiForConfirmQryAdvanceRecXbjReqBO.getCompanyId() <= 0) {
            throw new PfscExtBusinessException("0001", "专业公司不能为空");
        }

        // The company ID fills both the first and third arguments. The sub-account returned
        // supplies the account number that limits which bank receipts are loaded.
        SubAcctInfoExt subAccInfoExt = subAccountService.getWithMainAccount(
            busiForConfirmQryAdvanceRecXbjReqBO.getCompanyId(),
            OrderSource.ELECTRIC_AREA.getCode(),
            busiForConfirmQryAdvanceRecXbjReqBO.getCompanyId(),
            null,
            SubAccountServiceType.DISTRIBUTE_BUSINESS.getCode());
        if (subAccInfoExt == null) {
            throw new PfscExtBusinessException("0001", "电力专区的配送业务货款子账户不存在");
        }

        AdvanceReceiveVO queryVO = new AdvanceReceiveVO();
        queryVO.setTransferAcctName(busiForConfirmQryAdvanceRecXbjReqBO.getTransferAcctName());
        queryVO.setTranAmt(busiForConfirmQryAdvanceRecXbjReqBO.getTranAmt());
        queryVO.setPostDateBegin(busiForConfirmQryAdvanceRecXbjReqBO.getPostDateBegin());
        queryVO.setPostDateEnd(busiForConfirmQryAdvanceRecXbjReqBO.getPostDateEnd());
        queryVO.setRecSubAcct(subAccInfoExt.getSubAcctNo());
        // SQL ordering fragment: receipts with the largest unwritten-off amount come first, and
        // the newest posting date breaks ties.
        queryVO.setOrderBy(" UNWRITEOFF_AMT desc, post_date desc ");
        List<AdvanceReceive> rows = advanceReceiveMapper.selectByConditionsList(queryVO);


        // Stays null when no inspection IDs are sent, which makes every match call return with
        // matchStatus 0. Otherwise it is shared by all rows and shrinks as orders are matched, so
        // each order can be matched to at most one receipt.
        List<SaleOrderInfo> saleOrderList = null;
        if (!CollectionUtils.isEmpty(busiForConfirmQryAdvanceRecXbjReqBO.getInspectionIdList())) {
            SaleOrderInfoVO querySaleVO = new SaleOrderInfoVO();
            querySaleVO.setInspectionIdList(busiForConfirmQryAdvanceRecXbjReqBO.getInspectionIdList());
            querySaleVO.setOrderBy("t.ORDER_ID DESC, t.INSPECTION_ID DESC");
            saleOrderList = saleOrderInfoMapper.getList(querySaleVO);
            if (!CollectionUtils.isEmpty(saleOrderList)) {
                // Under the ORDER_ID/INSPECTION_ID descending order, the first order is the
                // reference. Any order with a different purchase project aborts the whole query,
                // so matching only ever compares against one purchasing unit.
                Long purchaseProjectId = saleOrderList.get(0).getPurchaseProjectId();
                for (SaleOrderInfo saleInfo : saleOrderList) {
                    if (!purchaseProjectId.equals(saleInfo.getPurchaseProjectId())) {
                        throw new PfscExtBusinessException("0001", "请选择相同采购单位的订单");
                    }
                }
            }
        }

        BusiForConfirmQryAdvanceRecXbjListRspBO rspBO = new BusiForConfirmQryAdvanceRecXbjListRspBO();
        List<BusiForConfirmQryAdvanceRecXbjRspBO> dataList = new LinkedList<BusiForConfirmQryAdvanceRecXbjRspBO>();
        BusiForConfirmQryAdvanceRecXbjRspBO detail;

        // Maps project name to rank. It is shared by both loops, so every receipt whose transfer
        // name hits the same project gets the same supplierNameSort.
        Map<String, Integer> matchMap = new HashMap<>();
        // 转组报文
        for (AdvanceReceive row : rows) {
            detail = new BusiForConfirmQryAdvanceRecXbjRspBO();
            BeanUtils.copyProperties(row, detail);

            // Must follow copyProperties, because matching reads the copied transfer name and
            // amount. Rows are matched in query order, so earlier receipts get first claim on the
            // orders.
            match(detail, saleOrderList, matchMap);
            // Overwrites any copied writeoffAmt with the row's order amount.
            detail.setWriteoffAmt(row.getOrderAmt());
            detail.setRecOrgName(organizationInfoService.queryOrgName(row.getRecOrgId()));
            detail.setRecTypeName(enumsService.getDescr(ReceiveType.getInstance(row.getRecType())));

            dataList.add(detail);
        }

        //查询转化到银行流水的数据
        AdvanceReceiveExtBO queryExtBO = new AdvanceReceiveExtBO();
        queryExtBO.setTransferAcctName(busiForConfirmQryAdvanceRecXbjReqBO.getTransferAcctName());
        queryExtBO.setPostDateBegin(busiForConfirmQryAdvanceRecXbjReqBO.getPostDateBegin());
        queryExtBO.setPostDateEnd(busiForConfirmQryAdvanceRecXbjReqBO.getPostDateEnd());
        queryExtBO.setTranAmt(busiForConfirmQryAdvanceRecXbjReqBO.getTranAmt());
        queryExtBO.setStatus(AdvanceReceiveStatus.NO_CONFIRM.getCode());
        queryExtBO.setRecOrgId(busiForConfirmQryAdvanceRecXbjReqBO.getCompanyId());
        queryExtBO.setSource("40");
        // Extension receipts are selected by unconfirmed status, the company as receiving
        // organisation and source code 40. Unlike bank rows, they are not limited to the
        // sub-account, and they keep writeoffAmt and recTypeName as copied.
        List<AdvanceReceiveExtBO> advanceExtList = advanceReceiveExtMapper.selectByConditionsList(queryExtBO);
        for (AdvanceReceiveExtBO advanceReceiveExtBO : advanceExtList) {
            detail = new BusiForConfirmQryAdvanceRecXbjRspBO();
            BeanUtils.copyProperties(advanceReceiveExtBO, detail);
            match(detail, saleOrderList, matchMap);
            detail.setRecOrgName(organizationInfoService.queryOrgName(advanceReceiveExtBO.getRecOrgId()));
            dataList.add(detail);
        }
        // Both sources are merged and ordered by the response type's own comparison, so the SQL
        // ordering above is not necessarily kept.
        Collections.sort(dataList);
        rspBO.setRecXbjList(dataList);
        return rspBO;
    }


    /**
     * 根据订单匹配入款方名称和金额，匹配到的订单从列表中移除
     */
    private void match(BusiForConfirmQryAdvanceRecXbjRspBO detail, List<SaleOrderInfo> saleOrderList, Map<String, Integer> matchMap) {
        // Reset first, so a receipt counts as unmatched unless an order is consumed below. The
        // early return also skips ranking, which leaves supplierNameSort as copied.
        detail.setMatchStatus(0);
        if (StringUtils.isEmpty(detail.getTransferAcctName()) || CollectionUtils.isEmpty(saleOrderList)) {
            return;
        }
        // 其中有一项相同即可
        Iterator<SaleOrderInfo> iter = saleOrderList.iterator();
        // Stops at the first matching order, so one receipt consumes at most one order.
        while (iter.hasNext() && detail.getMatchStatus().intValue() == 0) {
            SaleOrderInfo order = iter.next();
            String projectName = organizationInfoService.queryProjectName(order.getPurchaseProjectId()).getAccountName();
            // A match needs name containment in either direction plus an equal amount by
            // compareTo, which ignores scale. For example, project name "North Grid Co" and
            // transfer name "North Grid", with 100.0 against 100.00, match.
            if (
                    (
                            !StringUtils.isEmpty(projectName)
                                    && !StringUtils.isEmpty(detail.getTransferAcctName())
                                    && (
                                    projectName.contains(detail.getTransferAcctName())
                                            || detail.getTransferAcctName().contains(projectName)
                            )
                                    && order.getOrderAmt().compareTo(detail.getTranAmt()) == 0)
            ) {
                // Removing through the iterator keeps the shared list consistent during the loop.
                // The order is then no longer offered to later receipts or to the ranking below.
                iter.remove();
                detail.setMatchStatus(1);
            }
        }
        // Ranking runs against the orders still left after any removal, whether or not this
        // receipt matched.
        sortBySomeCondition(detail, saleOrderList, matchMap);
    }

    /**
     * Ranks the receipt from the first remaining order whose project name contains, or is
     * contained in, the transfer name. The loop runs only while the rank is 0. A new project gets
     * length - i, so with 3 orders left and a hit at index 1 the rank is 2, and 2 is stored in
     * matchMap. Later hits on that project reuse 2 whatever their position. If nothing hits, the
     * rank is left unchanged.
     */
    private void sortBySomeCondition(BusiForConfirmQryAdvanceRecXbjRspBO detail, List<SaleOrderInfo> saleOrderList, Map<String, Integer> matchMap) {
        int length = saleOrderList.size();
        for (int i = 0; i < length && detail.getSupplierNameSort().intValue() == 0; i++) {
            SaleOrderInfo order = saleOrderList.get(i);
            String projectName = organizationInfoService.queryProjectName(order.getPurchaseProjectId()).getAccountName();
            if (!StringUtils.isEmpty(projectName)
                    && !StringUtils.isEmpty(detail.getTransferAcctName())
                    && (projectName.contains(detail.getTransferAcctName())
                    || detail.getTransferAcctName().contains(projectName)
            )) {
                if (matchMap.get(projectName) != null) {
                    detail.setSupplierNameSort(matchMap.get(projectName));
                } else {
                    detail.setSupplierNameSort(length - i);
                    matchMap.put(projectName, length - i);
                }
            }
        }
    }
}
