/*
 * Returns the detail rows for a manual collection (advance receive) record. The request is
 * validated, and its same-named properties are copied into a query condition. Each matching
 * AdvanceReceive row becomes a response row with payer and payee names, type, status and source
 * descriptions, and a receipt file URL. No match yields an empty row list rather than a null one.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.QueryhandmadeCollectionByIdService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailListRecAmtConfirmRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryhandmadeCollectionByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryhandmadeCollectionByIdRspBO;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.vo.AdvanceReceiveVO;
import com.zenronix.pfscext.enums.AdvanceReceiveStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.ReceiveType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 手工收款单详情
 */

@HSFProvider(serviceInterface = QueryhandmadeCollectionByIdService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class QueryhandmadeCollectionByIdServiceImpl implements QueryhandmadeCollectionByIdService {

    private static final Logger logger = LoggerFactory.getLogger(QueryhandmadeCollectionByIdServiceImpl.class);

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private AdvanceReceiveMapper advanceReceiveMapper;

    @Override
    public QueryhandmadeCollectionByIdRspBO select(QueryhandmadeCollectionByIdReqBO reqBO) {

        // The guard skips building the concatenated message when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("查询手工收款单详情服务入参：" + reqBO);
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        // Seq is the only field checked, but any request property with a matching name on the VO
        // is also copied into the condition passed to the mapper.
        if (reqBO.getSeq() == null) {
            throw new PfscExtBusinessException("18000", "单据编号[seq]不能为空");
        }
        QueryhandmadeCollectionByIdRspBO rspBO = new QueryhandmadeCollectionByIdRspBO();
        List<BusiQueryDetailListRecAmtConfirmRspBO> rspBOList = new ArrayList<BusiQueryDetailListRecAmtConfirmRspBO>();
        AdvanceReceiveVO advanceReceiveVO = new AdvanceReceiveVO();
        BeanUtils.copyProperties(reqBO, advanceReceiveVO);
        List<AdvanceReceive> selectByCondition = advanceReceiveMapper.selectByCondition(advanceReceiveVO);
        // Returns an empty, non-null list so callers can iterate without a null check.
        if (selectByCondition == null || selectByCondition.size() == 0) {
            rspBO.setRows(rspBOList);
            return rspBO;
        }
        for (AdvanceReceive adv : selectByCondition) {
            BusiQueryDetailListRecAmtConfirmRspBO temp = new BusiQueryDetailListRecAmtConfirmRspBO();
            // Same-named fields are copied first, and the receipt URL step below reads receipt
            // from this copy, so this line must stay before it.
            BeanUtils.copyProperties(adv, temp);
            /*付款方名称设置*/
            temp.setPayOrgName(organizationInfoService.obtainOrgNameByAdvanceReceive(adv));
            /*收款方名称设置*/
            temp.setRecOrgName(organizationInfoService.queryOrgName(adv.getRecOrgId()));
            /*收款类型描述*/
            temp.setRecTypeDescr(enumsService.getDescr(ReceiveType.getInstance(adv.getRecType())));
            /*收款状态描述*/
            temp.setStatusDescr(enumsService.getDescr(AdvanceReceiveStatus.getInstance(adv.getStatus())));
            /*来源描述*/
            temp.setSourceName(enumsService.getDescr(OrderSource.getInstance(adv.getSource())));
            /*附件相关*/
            temp.setReceiptUrl(FileUtils.obtainOSSUrl(temp.getReceipt()));
            // Each mapper record produces exactly one response row, kept in the mapper's order.
            rspBOList.add(temp);
        }
        rspBO.setRows(rspBOList);
        return rspBO;


    }
}
