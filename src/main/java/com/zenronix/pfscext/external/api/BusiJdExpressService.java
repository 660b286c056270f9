package com.zenronix.pfscext.external.api;

import com.jd.open.api.sdk.domain.etms.TraceQueryJsf.TraceDTO;
import com.zenronix.pfscext.external.api.bo.JdexpressTokenVO;

import java.util.List;

/**
 * 京东物流服务接口
 *
 */
public interface BusiJdExpressService {

    /**
     * 物流轨迹查询
     *
     * @param waybillCode 运单号
     * @return
     */
    List<TraceDTO> receiveTrace(String waybillCode, JdexpressTokenVO jdexpressTokenVO);

    /**
     * 运单号段校验
     *
     * @param fromWaybillCode 运单起始
     * @param toWaybillCode   运单终止
     * @return
     */
    String rangeCheck(String fromWaybillCode, String toWaybillCode, JdexpressTokenVO jdexpressTokenVO);

    /**
     * 申请运单号
     *
     * @param applyNum 运单数量
     * @return
     */
    List<String> applyBillCode(int applyNum, JdexpressTokenVO jdexpressTokenVO);

    /**
     * 申请运单
     *
     * @param senderName     寄件人名
     * @param senderMobile   寄件人手机号
     * @param senderAddress  寄件人地址
     * @param receiverName   收件人名
     * @param receiverMobile 收件人手机号
     * @param receiverAddress  收件人所在省市区
     * @param goodsName   商品名称
     * @param remark   備注
     * @param orderCode   運單號
     */
    void sendBill(String senderName, String senderMobile, String senderAddress, String receiverName, String receiverMobile,
                  String receiverAddress, String goodsName,String remark, String orderCode, JdexpressTokenVO jdexpressTokenVO);

    /**
     * Unlike the token, which each method above takes as an argument, esbUrl is read and set on
     * the service instance itself. A change made through setEsbUrl is not passed along with any
     * single call.
     */
    String getEsbUrl();

    void setEsbUrl(String esbUrl);

}
