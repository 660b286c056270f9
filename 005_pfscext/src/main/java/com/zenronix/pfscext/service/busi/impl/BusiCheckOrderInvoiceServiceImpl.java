/*
 * Decides whether an inspection record needs an invoice notification by checking its payment item
 * rows. check validates the request, queries pay items by inspection id through the mapper, and
 * looks only at the status of the first row returned. A status equal to the NO_APPLY code gives
 * false, and any other status, null included, gives true.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiCheckOrderInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiCheckOrderInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckOrderInvoiceRspBO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class BusiCheckOrderInvoiceServiceImpl implements BusiCheckOrderInvoiceService {

    private static final Logger log = LoggerFactory.getLogger(BusiCheckOrderInvoiceServiceImpl.class);

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    @Override
    public BusiCheckOrderInvoiceRspBO check(BusiCheckOrderInvoiceReqBO busiCheckOrderInvoiceReqBO) {
        //入参数判断
        if (busiCheckOrderInvoiceReqBO == null) {
            // Both guards throw with code 0001 before any query runs, so a missing inspection id
            // never reaches the mapper.
            throw new PfscExtBusinessException("0001", "验收单开票校验服务-入参对象[busiCheckOrderInvoiceReqBO]不能为空");
        } else if (busiCheckOrderInvoiceReqBO.getInspectionId() == null) {
            throw new PfscExtBusinessException("0001", "验收单开票校验服务-验收单ID[inspectionId]不能为空");
        }
        BusiCheckOrderInvoiceRspBO busiCheckOrderInvoiceRspBO = new BusiCheckOrderInvoiceRspBO();

        //根据验收单ID查询交易明细
        PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
        payItemInfoVO.setInspectionId(busiCheckOrderInvoiceReqBO.getInspectionId());
        List<PayItemInfo> payItemInfos = payItemInfoMapper.selectBy(payItemInfoVO);
        // When the query returns null or no rows, notifyFlag is never set, so the response keeps
        // whatever default the response object starts with.
        if (payItemInfos != null && payItemInfos.size() > 0) {
            PayItemInfo payItemInfo = new PayItemInfo();
            payItemInfo = payItemInfos.get(0);
            // Calling equals on the enum code means a null item status does not throw; it falls
            // through to the true branch.
            if (OrderStatus.NO_APPLY.getCode().equals(payItemInfo.getItemStatus())) {
                //首条交易明细的状态为NO_APPLY时,不需要通知
                busiCheckOrderInvoiceRspBO.setNotifyFlag(false);
            } else {
                busiCheckOrderInvoiceRspBO.setNotifyFlag(true);
            }
        }


        return busiCheckOrderInvoiceRspBO;
    }
}
