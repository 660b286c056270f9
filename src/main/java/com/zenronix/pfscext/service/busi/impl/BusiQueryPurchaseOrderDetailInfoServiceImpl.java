/*
 * Serves a POST endpoint that, given an inspection id, loads the one purchase order tied to it and
 * builds a detail response from it. The order is copied into a response object and enriched with a
 * status description, the purchase project's account name and the supplier's contact details. The
 * item records for the same inspection id are then copied into a list. The order lookup comes
 * first: if no order matches, the request fails with code 18001 before any supplier or item query
 * runs. The service fields are set once at injection and no state is kept between requests.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiQueryPurchaseOrderDetailInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiPurchaseOrderDetailInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPurchaseOrderDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.PayItemInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoRspBO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.umcext.ability.supplier.UmcQrySupplierInfoDetailAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityRspBO;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 查询采购订单明细信息服务
 **/
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQueryPurchaseOrderDetailInfoService")
public class BusiQueryPurchaseOrderDetailInfoServiceImpl implements BusiQueryPurchaseOrderDetailInfoService {
    private static final Logger LOGGER = LoggerFactory.getLogger(BusiQueryPurchaseOrderDetailInfoServiceImpl.class);

    /**
     * The two mappers and the two atom services are supplied through the constructor; only the
     * supplier query service is field-injected.
     */
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    private PayItemInfoMapper payItemInfoMapper;

    private EnumsService enumsService;
    private OrganizationInfoService organizationInfoService;

    /**
     * Spring fills this field after construction, so an instance created by calling the
     * constructor directly leaves it null.
     */
    @Autowired
    private UmcQrySupplierInfoDetailAbilityService umcQrySupplierInfoDetailAbilityService;

    /**
     * Keeps the four injected collaborators for use by every request; the constructor does no
     * other work.
     */
    @Autowired
    public BusiQueryPurchaseOrderDetailInfoServiceImpl(PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper,
                                                       PayItemInfoMapper payItemInfoMapper,
                                                       EnumsService enumsService,
                                                       OrganizationInfoService organizationInfoService) {
        this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
        this.payItemInfoMapper = payItemInfoMapper;
        this.enumsService = enumsService;
        this.organizationInfoService = organizationInfoService;
    }

    /**
     * Returns one order plus its item list, with response code 0000 on success; validation and
     * lookup failures are thrown as business exceptions rather than returned as codes.
     */
    @PostMapping("queryPurchaseOrderDetailInfo")
    public BusiPurchaseOrderDetailInfoRspBO queryPurchaseOrderDetailInfo(@RequestBody BusiPurchaseOrderDetailInfoReqBO reqBO) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(" 查询采购订单明细信息服务入参：" + reqBO);
        }
        // Only a null inspection id is rejected here; any other value goes on to the database
        // lookup.
        if (null == reqBO.getInspectionId()) {
            throw new PfscExtBusinessException("0001", "验收单号不能为空");
        }

        BusiPurchaseOrderDetailInfoRspBO rspBO = new BusiPurchaseOrderDetailInfoRspBO();

        // A probe object carrying only the inspection id serves as the query criterion, and the
        // variable is then reused for the single record returned.
        PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
        payPurchaseOrderInfo.setInspectionId(reqBO.getInspectionId());
        payPurchaseOrderInfo = this.payPurchaseOrderInfoMapper.getModelBy(payPurchaseOrderInfo);

        // A null result means no order exists for this inspection id, so the request stops before
        // the supplier lookup and the item query.
        if (null == payPurchaseOrderInfo) {
            LOGGER.error("根据验收单号：" + reqBO.getInspectionId() + "找不到采购订单。");
            throw new PfscExtBusinessException("18001", "根据验收单号：" + reqBO.getInspectionId() + "找不到采购订单");
        }
        PayPurchaseOrderInfoRspBO payPurchaseOrder = new PayPurchaseOrderInfoRspBO();
        // Copies the properties whose names match; fields that exist only on the response object
        // stay empty until they are set below.
        BeanUtils.copyProperties(payPurchaseOrderInfo, payPurchaseOrder);
        // Maps the stored status code to its enum so that the enum service can supply the display
        // text.
        OrderStatus orderStatusEnum = OrderStatus.getInstance(payPurchaseOrderInfo.getOrderStatus());
        payPurchaseOrder.setOrderStatusStr(enumsService.getDescr(orderStatusEnum));
        // The project name shown is the account name returned by the organization lookup for the
        // order's purchase project id.
        payPurchaseOrder.setPurchaseProjectName(organizationInfoService.queryProjectName(payPurchaseOrderInfo.getPurchaseProjectId()).getAccountName());
        //组织供应商信息
        UmcQrySupplierInfoDetailAbilityReqBO umcQrySupplierInfoDetailAbilityReqBO = new UmcQrySupplierInfoDetailAbilityReqBO();
        // The order's supplier number is used as the supplier id for the user-center detail query.
        umcQrySupplierInfoDetailAbilityReqBO.setSupplierId(payPurchaseOrderInfo.getSupplierNo());
        UmcQrySupplierInfoDetailAbilityRspBO umcQrySupplierInfoDetailAbilityRspBO = umcQrySupplierInfoDetailAbilityService.qrySupplierInfoDetail(umcQrySupplierInfoDetailAbilityReqBO);
        // When the supplier query returns nothing, the four contact fields stay unset but the
        // order is still returned.
        if (umcQrySupplierInfoDetailAbilityRspBO != null) {
            payPurchaseOrder.setLinkMan(umcQrySupplierInfoDetailAbilityRspBO.getLinkMan());
            payPurchaseOrder.setTel(umcQrySupplierInfoDetailAbilityRspBO.getTel());
            payPurchaseOrder.setPhoneNumber(umcQrySupplierInfoDetailAbilityRspBO.getPhoneNumber());
            payPurchaseOrder.setAddrDesc(umcQrySupplierInfoDetailAbilityRspBO.getAddrDesc());
        }
        rspBO.setPayPurchaseOrderInfo(payPurchaseOrder);
        List<PayItemInfoRspBO> itemList = new LinkedList<>();
        // Items are matched by the same inspection id as the order rather than by an order key.
        PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
        payItemInfoVO.setInspectionId(reqBO.getInspectionId());
        List<PayItemInfo> payItemInfoList = payItemInfoMapper.selectBy(payItemInfoVO);
        // An empty item result produces an empty list in the response, not a null one.
        for (PayItemInfo singleItem : payItemInfoList) {
            PayItemInfoRspBO payItemInfoRspBO = new PayItemInfoRspBO();
            // Each item record is copied field by field by name into its own response object.
            BeanUtils.copyProperties(singleItem, payItemInfoRspBO);
            itemList.add(payItemInfoRspBO);
        }
        rspBO.setPayItemList(itemList);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询采购订单明细信息成功");
        return rspBO;
    }
}
