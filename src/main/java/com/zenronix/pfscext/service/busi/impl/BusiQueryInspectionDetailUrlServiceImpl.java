/*
 * Builds the relative page address for an inspection's detail view. It finds the sale order linked
 * to the inspection id and picks a URL pattern from the order's source and the request type.
 * Missing inputs fail with code 0001. A missing order still returns success code 0000, with an
 * empty url.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiQueryInspectionDetailUrlService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryInspectionDetailUrlReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryInspectionDetailUrlRspBO;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiQueryInspectionDetailUrlServiceImpl implements BusiQueryInspectionDetailUrlService {
    private static final Logger LOGGER = LoggerFactory.getLogger(BusiQueryInspectionDetailUrlServiceImpl.class);

    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    public BusiQueryInspectionDetailUrlServiceImpl(SaleOrderInfoMapper saleOrderInfoMapper) {
        this.saleOrderInfoMapper = saleOrderInfoMapper;
    }

    @Override
    public BusiQueryInspectionDetailUrlRspBO query(BusiQueryInspectionDetailUrlReqBO reqBO) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("查询验收详情页面地址服务入参：" + reqBO);
        }
        // Both the inspection id and a non-blank `reqType` are required before any lookup. Both
        // checks use code 0001.
        Long inspectionId = reqBO.getInspectionId();
        if (inspectionId == null) {
            throw new PfscExtBusinessException("0001", "验收单号不能为空");
        }
        if (!StringUtils.hasText(reqBO.getReqType())) {
            throw new PfscExtBusinessException("0001", "入参reqType不能为空");
        }
        // The lookup is query-by-example: a blank order that carries only the inspection id is
        // passed to `getModelBy`.
        SaleOrderInfo saleOrder = new SaleOrderInfo();
        saleOrder.setInspectionId(inspectionId);
        saleOrder = saleOrderInfoMapper.getModelBy(saleOrder);
        // An unknown inspection is answered as a success with url "" rather than as an error.
        if (saleOrder == null) {
            BusiQueryInspectionDetailUrlRspBO rspBO = new BusiQueryInspectionDetailUrlRspBO();
            rspBO.setUrl("");
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
            return rspBO;
        }
        String source = saleOrder.getSource();
        StringBuilder url = new StringBuilder();

        // Both consult-price sources use the receive/send goods page, whatever the `reqType`.
        if (OrderSource.CONSULT_PRICE.getCode().equals(source) || OrderSource.CONSULT_PRICE_FRAME.getCode().equals(source)) {
            url.append("/html/professionalCompany/order-saleOrder-wz-receiveSendGoods.html?saleOrderId=");
            url.append(saleOrder.getOrderId());
            url.append("&purchaserId=");
            url.append(saleOrder.getPurchaseNo());
        } else {
            // An exact, case-sensitive match on "purOrder" produces only a query string. For
            // example, order 12 and purchase no 5 give "?purchaseOrderId=12&purchaserId=5".
            if ("purOrder".equals(reqBO.getReqType())) {
                url.append("?purchaseOrderId=");
                url.append(saleOrder.getOrderId());
                url.append("&purchaserId=");
                url.append(saleOrder.getPurchaseNo());
            } else {
                // Any other `reqType` leads to the delivery detail page, with a fixed type=0
                // appended after the order and purchaser ids.
                url.append("/html/professionalCompany/receiveAndDeliverGoodsDetail.html?id=");
                url.append(saleOrder.getOrderId());
                url.append("&purchaserId=");
                url.append(saleOrder.getPurchaseNo());
                url.append("&type=0");
            }
        }
        BusiQueryInspectionDetailUrlRspBO rspBO = new BusiQueryInspectionDetailUrlRspBO();
        rspBO.setUrl(url.toString());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
