/*
 * Builds the detail view of one sale order, looked up by inspection ID. The view has the order
 * header with status description, external order ID, purchase project name and supplier contact
 * fields, plus every item row under that inspection. Both the sale order and its purchase order
 * record must exist: a missing sale order throws code 18000 and a missing purchase order throws
 * 18001. The project and supplier lookups share one try block. Any exception from them becomes an
 * 18000 error that names the service recorded in methodName. Items are loaded with only the
 * inspection ID set, so no status filter applies to them.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiQuerySaleOrderDetailInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiSaleOrderDetailInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSaleOrderDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.SaleItemInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.SaleOrderInfoRspBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.bo.ProjectInfoBO;
import com.zenronix.pfscext.external.api.bo.TsupplierInfoRspBO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * BusiQuerySaleOrderDetailInfoService 实现
 *
 */
@Service
public class BusiQuerySaleOrderDetailInfoServiceImpl implements BusiQuerySaleOrderDetailInfoService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQuerySaleOrderDetailInfoServiceImpl.class);


    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;

    /**
     * 查询销售订单明细信息
     *
     * @param reqBO 入参对象，验收单号必填
     * @return BusiSaleOrderDetailInfoRspBO
     * @see BusiSaleOrderDetailInfoReqBO
     * @see BusiSaleOrderDetailInfoRspBO
     * @throws PfscExtBusinessException
     */
    @Override
    public BusiSaleOrderDetailInfoRspBO querySaleOrderDetailInfo(BusiSaleOrderDetailInfoReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder(" 查询销售订单明细信息服务入参：").append(reqBO).toString());
        }
        // rspBO is created only after the inspection ID check passes.
        BusiSaleOrderDetailInfoRspBO rspBO = null;
        //验证入参
        if (reqBO.getInspectionId() == null) {
            throw new PfscExtBusinessException("18000", "验收单号不能为空");
        }
        rspBO = new BusiSaleOrderDetailInfoRspBO();
        //查询销售订单基本信息
        SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
        saleOrderInfo.setInspectionId(reqBO.getInspectionId());
        // The lookup works by example: only inspectionId is set on the probe object, and the probe
        // is then replaced by the result. A null result means no sale order exists for that
        // inspection ID.
        saleOrderInfo = saleOrderInfoMapper.getModelBy(saleOrderInfo);
        if (saleOrderInfo == null) {
            logger.error(new StringBuilder("根据验收单号：").append(reqBO.getInspectionId()).append("找不到销售订单。").toString());
            throw new PfscExtBusinessException("18000", new StringBuilder("根据验收单号：").append(reqBO.getInspectionId()).append("找不到销售订单").toString());
        }
        SaleOrderInfoRspBO saleOrderInfoRspBO = new SaleOrderInfoRspBO();
        BeanUtils.copyProperties(saleOrderInfo, saleOrderInfoRspBO);
        saleOrderInfoRspBO.setOrderStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleOrderInfo.getOrderStatus())));
        //获取外部订单ID
        PayPurchaseOrderInfo purchaseOrderInfo = new PayPurchaseOrderInfo();
        purchaseOrderInfo.setInspectionId(saleOrderInfo.getInspectionId());
        // The same lookup-by-example pattern is used for the purchase order. Only extOrderId is
        // taken from it, but if the purchase order is missing the whole request fails with 18001.
        purchaseOrderInfo = payPurchaseOrderInfoMapper.getModelBy(purchaseOrderInfo);
        if (purchaseOrderInfo == null) {
            throw new PfscExtBusinessException("18001", new StringBuilder("根据验收单号：").append(saleOrderInfo.getInspectionId()).append("找不到采购订单").toString());
        }
        saleOrderInfoRspBO.setExtOrderId(purchaseOrderInfo.getExtOrderId());
        // methodName is set before each external call, so the catch block can report which call
        // was running when the failure happened.
        String methodName = "";
        try {
            //查询采购项目名
            methodName = "UmcQryEnterpriseAccountDetailAbilityService";
            ProjectInfoBO projectInfoBO = organizationInfoService.queryProjectName(saleOrderInfo.getPurchaseProjectId());
            // A null project leaves the project name unset instead of failing. The name is filled
            // from the project's purchaseOrgName.
            if(projectInfoBO!=null){
                saleOrderInfoRspBO.setPurchaseProjectName(projectInfoBO.getPurchaseOrgName());
            }

            //UMC查询供应商信息
            methodName = "UmcQrySupplierInfoListAbilityService";
            // A one-element list of supplier numbers is sent, and the returned map is read with
            // that same supplier number. If the map is null or has no entry for it, the four
            // contact fields stay unset.
            List<Long> supIds = new ArrayList<>();
            supIds.add(saleOrderInfo.getSupplierNo());
            Map<Long, TsupplierInfoRspBO> suppliers = organizationInfoService.querySupplies(supIds);
            if(suppliers!=null){
                TsupplierInfoRspBO supplier =suppliers.get(saleOrderInfo.getSupplierNo());
                if(supplier!=null){
                    saleOrderInfoRspBO.setLinkMan(supplier.getLinkMan());
                    saleOrderInfoRspBO.setTel(supplier.getTel());
                    saleOrderInfoRspBO.setPhoneNumber(supplier.getPhoneNumber());
                    saleOrderInfoRspBO.setAddrDesc(supplier.getAddrDesc());
                }
            }
        } catch (Exception e) {
            // This catch handles any exception from both lookups, including runtime ones, and
            // turns it into a business exception with code 18000.
            logger.error(e.getMessage());
            throw new PfscExtBusinessException("18000", new StringBuilder("调用会员中心接口").append(methodName).append("异常").toString());
        }
        // The header is attached only after both lookups succeed, because any failure above has
        // already thrown.
        rspBO.setSaleOrderInfo(saleOrderInfoRspBO);
        //查询销售订单明细
        SaleItemInfoVO itemVo = new SaleItemInfoVO();
        itemVo.setInspectionId(reqBO.getInspectionId());
        // Every item under the inspection is returned, whatever its status. Each row is copied
        // field by field into a SaleItemInfoRspBO with no further changes.
        List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.getList(itemVo);
        List<SaleItemInfoRspBO> itemList = new ArrayList<>();
        for (SaleItemInfo saleItemInfo : saleItemInfoList) {
            SaleItemInfoRspBO saleItemInfoRspBO = new SaleItemInfoRspBO();
            BeanUtils.copyProperties(saleItemInfo, saleItemInfoRspBO);
            itemList.add(saleItemInfoRspBO);
        }
        rspBO.setSaleItemList(itemList);
        return rspBO;
    }
}
