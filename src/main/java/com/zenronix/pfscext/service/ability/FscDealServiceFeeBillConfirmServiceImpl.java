/*
 * Confirms or cancels an invoice application, depending on operType. "confirm" merges the request
 * and its optional invoice mail info into a BillApplyInfo and updates the stored application.
 * "cancel" deletes the application, then deletes the pay-order rows and resets the pay flag on
 * sale orders with the same apply number. respCode reports "0000" for success, "0100" when a write
 * touched no rows and "0001" for a null request. The class-level transaction rolls back on any
 * exception, but "0100" is a normal return, so writes already made stay committed.
 */
package com.zenronix.pfscext.service.ability;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.FscDealServiceFeeBillConfirmService;
import com.zenronix.pfscext.api.busi.bo.FscDealServiceFeeBillApplyRspBO;
import com.zenronix.pfscext.api.busi.bo.FscDealServiceFeeBillConfirmReqBO;
import com.zenronix.pfscext.api.deal.bo.SaleInvoiceMailInfoBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.PayOrderInfoPO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Transactional(rollbackFor = Exception.class)
@HSFProvider(serviceInterface = FscDealServiceFeeBillConfirmService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class FscDealServiceFeeBillConfirmServiceImpl implements FscDealServiceFeeBillConfirmService {

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private PayOrderInfoMapper payOrderInfoMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    /**
     * An operType other than "confirm" or "cancel" returns a response with no respCode set.
     */
    @Override
    public FscDealServiceFeeBillApplyRspBO makeServiceFeeBillConfirm(FscDealServiceFeeBillConfirmReqBO fscDealServiceFeeBillConfirmReqBO){
        FscDealServiceFeeBillApplyRspBO rspBO = new FscDealServiceFeeBillApplyRspBO();

        if (fscDealServiceFeeBillConfirmReqBO != null ) {
            if ("confirm".equals(fscDealServiceFeeBillConfirmReqBO.getOperType())) {

                //1.更新发票信息
                BillApplyInfo billApplyInfo = new BillApplyInfo();
                //发票信息
                SaleInvoiceMailInfoBO saleInvoiceMailInfoBO = fscDealServiceFeeBillConfirmReqBO.getSaleInvoiceMailInfoBO();


                //发票编辑前
                BeanUtils.copyProperties(fscDealServiceFeeBillConfirmReqBO, billApplyInfo);

                //发票编辑后
                if(saleInvoiceMailInfoBO != null){
                    // Mail-info properties are copied second, so where both objects share a
                    // property name the mail-info value wins, even a null one, because Spring's
                    // BeanUtils copies nulls too. The apply number is set again afterwards, so the
                    // update key is always the request's own number.
                    BeanUtils.copyProperties(saleInvoiceMailInfoBO, billApplyInfo);
                }

                //申请单号
                billApplyInfo.setApplyNo(fscDealServiceFeeBillConfirmReqBO.getApplyNo());
                //发票信息进行更新
                int primaryKey = billApplyInfoMapper.updateByPrimaryKeySelective(billApplyInfo);
                // Zero updated rows, such as an apply number with no stored application, yields
                // "0100" rather than an exception.
                if (primaryKey > 0) {
                    rspBO.setRespCode("0000");
                    rspBO.setApplyNo(fscDealServiceFeeBillConfirmReqBO.getApplyNo());
                } else {
                    rspBO.setRespCode("0100");
                    rspBO.setApplyNo(fscDealServiceFeeBillConfirmReqBO.getApplyNo());
                }
            }

            //关闭发票申请单
            if ("cancel".equals(fscDealServiceFeeBillConfirmReqBO.getOperType())) {
                //1.删除申请单数据
                int result = billApplyInfoMapper.deleteByPrimaryKey(fscDealServiceFeeBillConfirmReqBO.getApplyNo());

                // A missing application (zero rows deleted) ends in the exception in the else
                // branch, before any other table is touched.
                if(result > 0){
                    rspBO.setApplyNo("0000");

                    //2.删除订单数据
                    PayOrderInfoPO orderInfoPO = new PayOrderInfoPO();
                    orderInfoPO.setApplyNo(fscDealServiceFeeBillConfirmReqBO.getApplyNo());

                    //申请单已在上面删除
                    int deleteBillResult = result;
                    if(deleteBillResult > 0){
                        //删除订单数据
                        int deleteByApplyNo = payOrderInfoMapper.deleteByApplyNo(orderInfoPO);
                        if(deleteByApplyNo > 0){

                            SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
                            saleOrderInfo.setApplyNo(fscDealServiceFeeBillConfirmReqBO.getApplyNo());
                            // The object carries only the apply number and the flag value "0" for
                            // updateByApplyNo.
                            saleOrderInfo.setIsPayFlag("0");

                            //更改订单表是否为已申请付款
                            int updateByApplyNo = saleOrderInfoMapper.updateByApplyNo(saleOrderInfo);
                            if(updateByApplyNo > 0){
                                rspBO.setRespCode("0000");
                                rspBO.setApplyNo(fscDealServiceFeeBillConfirmReqBO.getApplyNo());
                            }else{
                                rspBO.setRespCode("0100");
                                rspBO.setApplyNo(fscDealServiceFeeBillConfirmReqBO.getApplyNo());
                            }
                        }else{
                            rspBO.setRespCode("0100");
                            rspBO.setApplyNo(fscDealServiceFeeBillConfirmReqBO.getApplyNo());
                        }
                    }else{
                        rspBO.setRespCode("0100");
                        rspBO.setApplyNo(fscDealServiceFeeBillConfirmReqBO.getApplyNo());
                    }
                }else{
                    throw new PfscExtBusinessException(null,"参数异常");
                }
            }
        }else {
            rspBO.setRespCode("0001");
        }
        return rspBO;
    }
}
