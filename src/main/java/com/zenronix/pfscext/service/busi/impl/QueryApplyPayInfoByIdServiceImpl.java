/*
 * Answers the HSF query for one payment application by ID. It loads the application header and
 * turns its status, source, supplier and pay-method codes into display text. It then walks each
 * detail line, joins it with its payable record and sale order, and returns the header plus one
 * merged row per line. Stored records come through the mappers, while display names and order data
 * come from the enum, organization and order services. A missing header, an empty detail list or a
 * missing payable stops the whole call with an exception, so the caller never gets partial
 * results.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.QueryApplyPayInfoByIdService;
import com.zenronix.pfscext.api.busi.bo.ApplyPayInfoBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdRspBO;
import com.zenronix.pfscext.api.busi.vo.ApplyDetailVO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.PsPayType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrderService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.bo.SaleOrderBO;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * *************************************************
 * className：QueryApplyPayInfoByIdServiceImpl
 * description：查询付款申请单详情服务接口实现类服务
 * ************************************************
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = QueryApplyPayInfoByIdService.class)
public class QueryApplyPayInfoByIdServiceImpl implements QueryApplyPayInfoByIdService {

    private static final Logger logger = LoggerFactory.getLogger(QueryApplyPayInfoByIdServiceImpl.class);

    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;

    @Autowired
    private ApplyDetailMapper applyDetailMapper;

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private OrderService orderService;

    @Override
    public QueryApplyPayInfoByIdRspBO queryById(QueryApplyPayInfoByIdReqBO reqBO) {
        //【步骤1】入参校验
        if (logger.isDebugEnabled()) {
            logger.debug("查询付款申请详情服务入参：" + reqBO.toString());
        }
        // Only the ID is required; every later lookup is keyed from it.
        if (reqBO.getId() == null) {
            throw new PfscExtBusinessException("18000", "入参[ID]不能为空");
        }


        //【步骤2】查询记录

        QueryApplyPayInfoByIdRspBO queryApplyPayInfoByIdRspBO = new QueryApplyPayInfoByIdRspBO();
        // The header must exist before any detail work starts; a missing one fails with 18001.
        ApplyPayInfoPO applyPayInfoPO = applyPayInfoMapper.getModelById(reqBO.getId());
        if (applyPayInfoPO == null) {
            throw new PfscExtBusinessException("18001", "付款申请不存在");
        }
        ApplyPayInfoBO applyPayInfoBO = new ApplyPayInfoBO();
        // Raw fields are copied first so that the display-text setters below add to the record
        // without overwriting it.
        BeanUtils.copyProperties(applyPayInfoPO, applyPayInfoBO);

        //付款申请建立字典下拉
        PayResultStatus payResultEnum = PayResultStatus.getInstance(applyPayInfoBO.getPayStatus());
        applyPayInfoBO.setPayStatusStr(enumsService.getDescr(payResultEnum));

        OrderSource orderSourceEnum = OrderSource.getInstance(applyPayInfoBO.getSource());
        applyPayInfoBO.setSourceStr(enumsService.getDescr(orderSourceEnum));

        // The same looked-up supplier name fills both the display field and the name field of the
        // header.
        String supplierStr = organizationInfoService.querySupplierName(applyPayInfoBO.getSupplierId());
        applyPayInfoBO.setSupplierStr(supplierStr);
        applyPayInfoBO.setSupplierName(supplierStr);

        PsPayType psPayTypeEnum = PsPayType.getInstance(applyPayInfoBO.getPayMathod());
        applyPayInfoBO.setPayMathodStr(enumsService.getDescr(psPayTypeEnum));

        queryApplyPayInfoByIdRspBO.setApplyPayInfoBO(applyPayInfoBO);

        // An application with no detail lines is reported with the same code 18001 as a missing
        // header, so callers cannot tell the two cases apart by code alone.
        List<ApplyDetail> applyDetails = applyDetailMapper.selectPayableList(reqBO.getId());
        if (CollectionUtils.isEmpty(applyDetails)) {
            throw new PfscExtBusinessException("18001", "付款申请明细不存在");
        }

        List<ApplyDetailVO> rows = new LinkedList<>();
        for (ApplyDetail singleDetail : applyDetails) {
            // Each detail's payable number is used as the primary key of its payable record, and
            // one missing payable fails the entire query.
            PayableDetailPO singlePayable = payableDetailMapper.getModelById(singleDetail.getPayableNo());
            if (singlePayable == null) {
                throw new PfscExtBusinessException("18001", "付款申请明细不存在");
            }
            singlePayable.getPayType();

            ApplyDetailVO payableDetailBO = new ApplyDetailVO();
            // The order of the two copies matters: payable fields are copied second, so any
            // property present on both the detail and the payable ends up with the payable's
            // value.
            BeanUtils.copyProperties(singleDetail, payableDetailBO);
            BeanUtils.copyProperties(singlePayable, payableDetailBO);

            //应付明细状态
            PayResultStatus payResultStatus = PayResultStatus.getInstance(payableDetailBO.getStatus());
            payableDetailBO.setPayResultStatusStr(enumsService.getDescr(payResultStatus));

            //单据来源
            OrderSource orderSourceEnum1 = OrderSource.getInstance(payableDetailBO.getSource());
            payableDetailBO.setSourceStr(enumsService.getDescr(orderSourceEnum1));

            //供应商
            String supplierStr1 = organizationInfoService.querySupplierName(payableDetailBO.getSupplierId());
            payableDetailBO.setSupplierStr(supplierStr1);

            //供应商操作人
            String orgNameStr = organizationInfoService.queryOrgName(payableDetailBO.getOperatorId());
            payableDetailBO.setOperatorStr(orgNameStr);

            //来源单据
            SaleOrderBO saleOrderBO = orderService.obtainSaleOrder(singlePayable.getOrderId());
            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
            saleOrderInfoVO.setSource(singlePayable.getSource());
            saleOrderInfoVO.setOrderId(saleOrderBO.getSaleOrderId());
            saleOrderInfoVO.setSaleOrderCode(saleOrderBO.getSaleOrderCode());
            orderService.obtainReceiveDetail(saleOrderInfoVO);

            // Rows keep the order in which the detail mapper returned the lines.
            rows.add(payableDetailBO);
        }
        queryApplyPayInfoByIdRspBO.setRows(rows);

        return queryApplyPayInfoByIdRspBO;
    }
}
