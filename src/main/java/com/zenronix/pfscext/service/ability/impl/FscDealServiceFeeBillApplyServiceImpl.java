/*
 * Creates an invoice application for a set of sale orders. It loads the orders by the requested
 * ids and rejects the whole request if any order has status "002". Each order is copied into a new
 * pay-order row. A BillApplyInfo is then built from the optional invoice and mail-address info,
 * given a new number from AddBillApplyServiceImpl, and inserted. The method is transactional with
 * rollback on any exception, so a rejected order undoes the pay-order rows already inserted in the
 * same call.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.FscDealServiceFeeBillApplyService;
import com.zenronix.pfscext.api.busi.bo.FscDealServiceFeeBillApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.FscDealServiceFeeBillApplyRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.PayOrderInfoPO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.deal.impl.AddBillApplyServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@HSFProvider(serviceInterface = FscDealServiceFeeBillApplyService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class FscDealServiceFeeBillApplyServiceImpl implements FscDealServiceFeeBillApplyService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscDealServiceFeeBillApplyServiceImpl.class);

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapperl;
    @Autowired
    private PayOrderInfoMapper payOrderInfoMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private AddBillApplyServiceImpl addBillApplyService;


    @Override
    @Transactional(rollbackFor = Exception.class)
    public FscDealServiceFeeBillApplyRspBO makeServiceFeeBillApply(FscDealServiceFeeBillApplyReqBO fscDealServiceFeeBillApplyReqBO){
        FscDealServiceFeeBillApplyRspBO rspBO = new FscDealServiceFeeBillApplyRspBO();
        List<SaleOrderInfo> saleOrderInfos = new ArrayList<>();
        SaleOrderInfo saleOrderInfo;
        if(fscDealServiceFeeBillApplyReqBO == null){
            throw new PfscExtBusinessException("0001" , "参数不能为空");
        }
        // A null id list returns "0001" with a description instead of throwing, unlike a null
        // request above.
        if(fscDealServiceFeeBillApplyReqBO.getOrderaIds() != null){
            List<Long> orderaIds = fscDealServiceFeeBillApplyReqBO.getOrderaIds();
            for(Long orderaId : orderaIds){
                // Each probe object carries only the order id, forming the lookup list passed to
                // getListOrderInfo.
                saleOrderInfo = new SaleOrderInfo();
                saleOrderInfo.setOrderId(orderaId);
                saleOrderInfos.add(saleOrderInfo);
            }

            //获取查询到的所有订单信息
            List<SaleOrderInfo> payOrders = saleOrderInfoMapperl.getListOrderInfo(saleOrderInfos);
            for (SaleOrderInfo payOrder : payOrders){
                // The status check runs inside the insert loop, so orders listed before a "002"
                // order are inserted first and then rolled back by the exception.
                if("002".equals(payOrder.getOrderStatus())){
                    throw new PfscExtBusinessException("D_SALE_ORDER_INFO_ORDER_STATUS","该订单的状态异常");
                }
                //订单数据插入到订单信息表
                PayOrderInfoPO infoPO = new PayOrderInfoPO();
                // Copies every property that the sale order and the pay-order share by name and
                // compatible type, and ignores properties that PayOrderInfoPO lacks.
                BeanUtils.copyProperties(payOrder,infoPO);
                payOrderInfoMapper.insert(infoPO);
            }
            //获取编辑后的修改信息
            BillApplyInfo billApplyInfo = new BillApplyInfo();
            if(fscDealServiceFeeBillApplyReqBO.getInvoiceInfo() != null){
                BeanUtils.copyProperties(fscDealServiceFeeBillApplyReqBO.getInvoiceInfo(), billApplyInfo);
            }
            if(fscDealServiceFeeBillApplyReqBO.getMailAddrInfo() != null ){
                // Mail-address info is copied after invoice info, so a property both share takes
                // the mail-address value.
                BeanUtils.copyProperties(fscDealServiceFeeBillApplyReqBO.getMailAddrInfo(), billApplyInfo);
            }

            String applyNo = addBillApplyService.getBillApplyNo();
            billApplyInfo.setApplyNo(applyNo);

            // If the insert affects no rows, the response carries neither a respCode nor an apply
            // number.
            int result = billApplyInfoMapper.insert(billApplyInfo);
            if(result > 0){
                rspBO.setApplyNo(applyNo);
                rspBO.setRespCode("0000");
            }
        }else{
            rspBO.setRespCode("0001");
            rspBO.setRespDesc("参数为空异常");
        }
        return rspBO;
    }
}
