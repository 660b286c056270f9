/*
 * Reports whether an inspection's pay item has already been applied for, by reading the pay items
 * for one inspection ID and turning the first row's status into a notify flag. The request is
 * validated first, then queried, and no data is written.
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 验收单开票校验服务
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCheckOrderInvoiceService")
public class BusiCheckOrderInvoiceServiceImpl implements BusiCheckOrderInvoiceService {
    private static final Logger log = LoggerFactory.getLogger(BusiCheckOrderInvoiceServiceImpl.class);

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @PostMapping("check")
    @Override
    public BusiCheckOrderInvoiceRspBO check(@RequestBody BusiCheckOrderInvoiceReqBO busiCheckOrderInvoiceReqBO) {
        // Both checks throw a business exception with code 0001 before any database access.
        if(busiCheckOrderInvoiceReqBO==null){
            throw new PfscExtBusinessException("0001","验收单开票校验服务-入参对象[busiCheckOrderInvoiceReqBO]不能为空");
        }
        if(busiCheckOrderInvoiceReqBO.getInspectionId()==null){
            throw new PfscExtBusinessException("0001","验收单开票校验服务-验收单ID[inspectionId]不能为空");
        }
        BusiCheckOrderInvoiceRspBO rspBO=new BusiCheckOrderInvoiceRspBO();
        PayItemInfoVO payItemInfoVO=new PayItemInfoVO();
        payItemInfoVO.setInspectionId(busiCheckOrderInvoiceReqBO.getInspectionId());
        List<PayItemInfo> payItemInfos=payItemInfoMapper.selectBy(payItemInfoVO);
        if(payItemInfos!=null && payItemInfos.size()>0){
            PayItemInfo payItemInfo=new PayItemInfo();
            // Only the first row is consulted, so if several pay items share the inspection ID,
            // the answer depends on the order in which the mapper returns them.
            payItemInfo=payItemInfos.get(0);
            if(OrderStatus.NO_APPLY.getCode().equals(payItemInfo.getItemStatus())){//未申请
                rspBO.setNotifyFlag(false);
            }else{
                rspBO.setNotifyFlag(true);
            }
        }
        return rspBO;
    }
}
