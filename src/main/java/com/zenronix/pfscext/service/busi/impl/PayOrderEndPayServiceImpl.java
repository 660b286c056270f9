/*
 * Handles the end-of-payment notice for a pay order, where the notice's goods id is the pay order
 * number and its order id is the trade order number. The pay order is looked up first. Then a
 * trade record is built from the notice and from the pay order's fee type, inquiry number and
 * supplier, and it is inserted or updated by order id. Only a successful trade state marks the pay
 * order as paid with the notice's pay date. A success response is returned whenever no exception
 * is thrown, whatever the trade state.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayOrderEndPayService;
import com.zenronix.pfscext.api.busi.bo.PayOrderEndPayReqBO;
import com.zenronix.pfscext.api.busi.bo.PayOrderEndPayRspBO;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.InquiryTranInfoMapper;
import com.zenronix.pfscext.dao.OrgPayConfigMapper;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.dao.po.InquiryTranInfoPO;
import com.zenronix.pfscext.enums.InquiryPaymentStatus;
import com.zenronix.pfscext.enums.InquiryTradeState;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class PayOrderEndPayServiceImpl implements PayOrderEndPayService {

    private static final Logger logger = LoggerFactory.getLogger(PayOrderEndPayServiceImpl.class);

    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;
    @Autowired
    private InquiryTranInfoMapper inquiryTranInfoMapper;
    @Autowired
    private OrgPayConfigMapper orgPayConfigMapper;

    @Override
    public PayOrderEndPayRspBO modifyPayInfoEnd(PayOrderEndPayReqBO reqBO) {
        logger.debug("缴费结束服务入参：" + reqBO);
        // Both ids must contain non-whitespace text; a blank one fails with code 0001.
        if (!StringUtils.hasText(reqBO.getOrder_id()) || !StringUtils.hasText(reqBO.getGoods_id())) {
            throw new PfscExtBusinessException("0001", "交易订单号和缴费订单号不能为空");
        }
        //商品号即缴费订单号
        InquiryPayOrderExt inquiryPayOrderExt = new InquiryPayOrderExt();
        inquiryPayOrderExt.setPayOrderNo(reqBO.getGoods_id());
        // The same object later carries the new status, so the status update is keyed by this pay
        // order number.
        InquiryPayOrder inquiryPayOrder = inquiryPayOrderMapper.selectByPrimaryKey(inquiryPayOrderExt);
        if (inquiryPayOrder == null) {
            throw new PfscExtBusinessException("18000", "缴费订单" + reqBO.getGoods_id() + "不存在");
        }
        //记录交易信息
        InquiryTranInfoPO inquiryTranInfoPO = new InquiryTranInfoPO();
        inquiryTranInfoPO.setOrderId(reqBO.getOrder_id());
        inquiryTranInfoPO.setGoodsId(reqBO.getGoods_id());
        inquiryTranInfoPO.setPayType(reqBO.getPay_type());
        inquiryTranInfoPO.setTradeState(reqBO.getTrade_state());
        inquiryTranInfoPO.setPayFeeType(inquiryPayOrder.getPayFeeType());
        inquiryTranInfoPO.setInquiryNo(inquiryPayOrder.getInquiryNo());
        inquiryTranInfoPO.setSupplierId(inquiryPayOrder.getSupplierId());
        inquiryTranInfoPO.setMerDate(reqBO.getMer_date());
        inquiryTranInfoPO.setSettleDate(reqBO.getSettle_date());
        // Trade info is kept once per order id. A repeated notice for the same order id overwrites
        // the existing record rather than adding a second one, and non-successful trades are
        // recorded too.
        if (inquiryTranInfoMapper.queryByOrderId(reqBO.getOrder_id()) == null) {
            inquiryTranInfoMapper.addTranInfo(inquiryTranInfoPO);
        } else {
            inquiryTranInfoMapper.updateTranInfo(inquiryTranInfoPO);
        }
        //交易成功则缴费订单为已缴费
        if (InquiryTradeState.TRADE_SUCCESS.getCode().equals(reqBO.getTrade_state())) {
            inquiryPayOrderExt.setPaymentStatus(InquiryPaymentStatus.ALREADY_PAID.getCode());
            inquiryPayOrderExt.setPayFinshTime(reqBO.getPay_date());
            // Any other trade state leaves the pay order's payment status unchanged.
            inquiryPayOrderMapper.updateState(inquiryPayOrderExt);
        }
        PayOrderEndPayRspBO rspBO = new PayOrderEndPayRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
