/*
 * Builds the detail view of a purchase order for one inspection id. It loads the purchase order
 * row by that id and copies it into a response object. It then adds a status description, the
 * purchase order number from the matching sale order row, the project name and the supplier
 * contact fields. Finally it attaches every item row that shares the same inspection id. Failures
 * surface as business exceptions carrying a code and a message, and success sets response code
 * 0000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiQueryPurchaseOrderDetailInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiPurchaseOrderDetailInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPurchaseOrderDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.PayItemInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoRspBO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.bo.TsupplierInfoRspBO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Publishes this implementation as an HSF provider for the shown interface, group and version.
 */
@HSFProvider(serviceInterface = BusiQueryPurchaseOrderDetailInfoService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiQueryPurchaseOrderDetailInfoServiceImpl implements BusiQueryPurchaseOrderDetailInfoService {

    private static final Logger LOGGER = LoggerFactory.getLogger(BusiQueryPurchaseOrderDetailInfoServiceImpl.class);

    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    private PayItemInfoMapper payItemInfoMapper;

    private EnumsService enumsService;
    private OrganizationInfoService organizationInfoService;
    private SaleOrderInfoMapper saleOrderInfoMapper;

    /**
     * Constructor injection sets all five collaborators once, and no shown code reassigns them, so
     * a call keeps no state between requests.
     */
    @Autowired
    public BusiQueryPurchaseOrderDetailInfoServiceImpl(PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper,
                                                       PayItemInfoMapper payItemInfoMapper, EnumsService enumsService, OrganizationInfoService organizationInfoService, SaleOrderInfoMapper saleOrderInfoMapper){
        this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
        this.payItemInfoMapper = payItemInfoMapper;
        this.enumsService       = enumsService;
        this.organizationInfoService = organizationInfoService;
        this.saleOrderInfoMapper=saleOrderInfoMapper;
    }

    @Override
    public BusiPurchaseOrderDetailInfoRspBO queryPurchaseOrderDetailInfo(BusiPurchaseOrderDetailInfoReqBO reqBO) {
        // The guard skips building the concatenated message, which calls reqBO's toString, when
        // debug logging is off.
        if(LOGGER.isDebugEnabled()){
            LOGGER.debug(" 查询采购订单明细信息服务入参："+reqBO);
        }
        // The inspection id is the only lookup key for both the order and its items, so a missing
        // id fails with code 0001 before any database access.
        if(null == reqBO.getInspectionId()){
            throw new PfscExtBusinessException("0001" , "验收单号不能为空");
        }
        BusiPurchaseOrderDetailInfoRspBO rspBO = new BusiPurchaseOrderDetailInfoRspBO();
        // Query by example: a probe with only inspectionId set is the filter for getModelBy, and
        // the found row then replaces the probe in the same variable.
        PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
        payPurchaseOrderInfo.setInspectionId(reqBO.getInspectionId());
        payPurchaseOrderInfo = payPurchaseOrderInfoMapper.getModelBy(payPurchaseOrderInfo);
        // When no order matches, the id is logged at error level and also put into the 18001
        // exception message.
        if(null == payPurchaseOrderInfo){
            LOGGER.error("根据验收单号："+reqBO.getInspectionId()+"找不到采购订单。");
            throw new PfscExtBusinessException("18001", "根据验收单号："+reqBO.getInspectionId()+"找不到采购订单");
        }

        PayPurchaseOrderInfoRspBO payPurchaseOrder=new PayPurchaseOrderInfoRspBO();
        // copyProperties copies only properties whose names and types match; the status text,
        // order number, project name and supplier contact fields below need lookups and are set by
        // hand.
        BeanUtils.copyProperties(payPurchaseOrderInfo,payPurchaseOrder);
        //采购订单状态名称
        OrderStatus orderStatusEnum = OrderStatus.getInstance(payPurchaseOrderInfo.getOrderStatus());
        payPurchaseOrder.setOrderStatusStr(enumsService.getDescr(orderStatusEnum));
        //采购订单编号
        SaleOrderInfo saleOrderInfo=new SaleOrderInfo();
        saleOrderInfo.setOrderId(payPurchaseOrderInfo.getOrderId());
        SaleOrderInfo modelBy = saleOrderInfoMapper.getModelBy(saleOrderInfo);
        payPurchaseOrder.setPurchaseOrderId(String.valueOf(modelBy.getPurchaseOrderId()));
        //=====================================================查询采购项目信息
        payPurchaseOrder.setPurchaseProjectName(organizationInfoService.queryProjectName(payPurchaseOrderInfo.getPurchaseProjectId()).getAccountName());
        //===============查询供应商信息
        List<Long> supIds = new ArrayList<>();
        supIds.add(payPurchaseOrderInfo.getSupplierNo());
        Map<Long, TsupplierInfoRspBO> suppliers = organizationInfoService.querySupplies(supIds);
        if(null != suppliers){
            TsupplierInfoRspBO supplier = suppliers.get(payPurchaseOrderInfo.getSupplierNo());
            if(null != supplier){
                //联系人字段
                payPurchaseOrder.setLinkMan(supplier.getLinkMan());
                payPurchaseOrder.setTel(supplier.getTel());
                payPurchaseOrder.setPhoneNumber(supplier.getPhoneNumber());
                payPurchaseOrder.setAddrDesc(supplier.getAddrDesc());
            }
        }
        rspBO.setPayPurchaseOrderInfo(payPurchaseOrder);

        // Items are found by inspection id, not by order id, and each row is copied field by field
        // into a response object in the order the mapper returns them.
        List<PayItemInfoRspBO> itemList= new LinkedList<>();
        PayItemInfoVO payItemInfoVO=new PayItemInfoVO();
        //根据验收单号查询商品明细表
        payItemInfoVO.setInspectionId(reqBO.getInspectionId());
        List<PayItemInfo> payItemInfoList = payItemInfoMapper.selectBy(payItemInfoVO);

        for (PayItemInfo singleItem: payItemInfoList) {
            PayItemInfoRspBO payItemInfoRspBO = new PayItemInfoRspBO();
            BeanUtils.copyProperties(singleItem, payItemInfoRspBO);
            itemList.add(payItemInfoRspBO);
        }
        rspBO.setPayItemList(itemList);
        // 0000 is the success code this service returns, alongside the business exception codes
        // used for failures.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询采购订单明细信息成功");
        return rspBO;
    }
}
