/*
 * Gathers what is needed to register a return against one billing notice. It returns the notice's
 * amount and supplier, the invoices issued under the notice, each flagged by whether it has
 * after-sale records, and the billing application entries of the orders linked to the notice. Only
 * a null request, a null notification number or a missing notice throws; every later part is
 * optional and leaves its response list unset when nothing is found. Unlike the registration
 * check, this query does not require the notice to be in the invoiced status.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.RegisterReturnQueryBusiService;
import com.zenronix.pfscext.api.busi.bo.BillApplyOrderInfoBO;
import com.zenronix.pfscext.api.busi.bo.PayInvoiceInfoBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnQueryBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnQueryBusiRspBO;
import com.zenronix.pfscext.dao.AfterSaleMapper;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.AfterSaleVO;
import com.zenronix.pfscext.dao.vo.BillApplyOrderInfoVO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 校验或查询待退票信息
 * 业务处理实现
 */

@Service
public class RegisterReturnQueryBusiServiceImpl implements RegisterReturnQueryBusiService {

    private static final Logger logger = LoggerFactory.getLogger(RegisterReturnQueryBusiServiceImpl.class);

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Autowired
    private AfterSaleMapper afterSaleMapper;

    @Override
    public RegisterReturnQueryBusiRspBO qryRegReturnOrder(RegisterReturnQueryBusiReqBO registerReturnQueryBusiReqBO) {
        RegisterReturnQueryBusiRspBO registerReturnQueryBusiRspBO  = new RegisterReturnQueryBusiRspBO();

        if(registerReturnQueryBusiReqBO == null){
            throw new PfscExtBusinessException("0001","入参对象不能为空");
        }
        if(registerReturnQueryBusiReqBO.getNotificationNo() == null){
            throw new PfscExtBusinessException("0001","入参开票通知单号[notificatioNo]不能为空");
        }

        //根据开票通知单号(notificationNo)查询对应的开票通知单
        BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(registerReturnQueryBusiReqBO.getNotificationNo());
        if(billNotificationInfo == null){
            throw new PfscExtBusinessException("18001", "未查询到对应的开票通知单记录");
        }

        // Echoes the number from the request rather than reading it from the loaded record.
        registerReturnQueryBusiRspBO.setNotificationNo(registerReturnQueryBusiReqBO.getNotificationNo());
        registerReturnQueryBusiRspBO.setAmt(billNotificationInfo.getAmt());//通知单开具金额
        registerReturnQueryBusiRspBO.setSupplierNo(billNotificationInfo.getSupplierNo());
        // The name is resolved through a separate lookup because the notice carries only the
        // supplier number.
        String supplierStr=organizationInfoService.querySupplierName(billNotificationInfo.getSupplierNo());
        registerReturnQueryBusiRspBO.setSupplierName(supplierStr);

        //根据开票通知单号(notificationNo)查询对应的发票信息集合
        List<PayInvoiceInfo> invoiceInfoList = payInvoiceInfoMapper.selectByNotifyNo(registerReturnQueryBusiReqBO.getNotificationNo());
        // An empty or null result only logs at debug level, and the response's invoice list stays
        // unset.
        if(invoiceInfoList!=null&&!invoiceInfoList.isEmpty()){
            List<PayInvoiceInfoBO> invoiceInfoBOList = new ArrayList<>();
            //出参要求增加标识
            for(PayInvoiceInfo payInvoiceInfo :invoiceInfoList){
                //根据发票号，发票代码查询该发票下是否存在售后记录
                PayInvoiceInfoBO payInvoiceInfoBO = new PayInvoiceInfoBO();
                // Spring BeanUtils copies the same-named properties; checkFlag is then set on the
                // copy.
                BeanUtils.copyProperties(payInvoiceInfo,payInvoiceInfoBO);
                AfterSaleVO afterSaleVO = new AfterSaleVO();
                afterSaleVO.setInvoiceCode(payInvoiceInfo.getInvoiceCode());
                afterSaleVO.setInvoiceNo(payInvoiceInfo.getInvoiceNo());
                // The after-sale count is keyed on both invoice code and invoice number, and one
                // query runs per invoice, so ten invoices mean ten count queries.
                int afterCount = afterSaleMapper.selectAfterCount(afterSaleVO);
                //在出参对象中标识该发票下是否存在售后记录
                if(afterCount>0){
                    // Any positive count gives 1; for example, a count of 3 sets checkFlag to 1,
                    // while 0 sets it to 0.
                    payInvoiceInfoBO.setCheckFlag(1);
                }else{
                    payInvoiceInfoBO.setCheckFlag(0);
                }
                invoiceInfoBOList.add(payInvoiceInfoBO);
            }
            //设置出参发票信息集合
            registerReturnQueryBusiRspBO.setInvoiceList(invoiceInfoBOList);
        }else{
            logger.debug("开票通知单号为:"+registerReturnQueryBusiReqBO.getNotificationNo()+"的通知单未查询到发票信息");
        }

        //根据通知单号查询订单信息
        List<SaleOrderInfo> qryResultList = saleOrderInfoMapper.getSaleOrderListByNotifyNo(registerReturnQueryBusiReqBO.getNotificationNo());
        if (qryResultList != null && qryResultList.size() > 0) {
            List<Long> orderIdList = new ArrayList<>();
            for (SaleOrderInfo saleOrderInfo : qryResultList) {
                // Orders with a null id are skipped; if every id is null, the application query
                // below is never made.
                if (saleOrderInfo.getOrderId() != null) {
                    orderIdList.add(saleOrderInfo.getOrderId());
                }
            }
            // Skips the application query when there are no ids to pass.
            if (orderIdList.size() > 0) {
                //如果查询到了对应的订单编号，则根据订单idList来查询对应的开票申请相关信息
                List<BillApplyOrderInfoVO> billApplyInfoList = billApplyInfoMapper.getListByOrderIdList(orderIdList);
                // A non-null empty result still sets an empty list, while a null result leaves the
                // response field unset.
                if (billApplyInfoList != null) {
                    List<BillApplyOrderInfoBO> billApplyReturnList = new ArrayList<>();
                    for (BillApplyOrderInfoVO billApplyInfo : billApplyInfoList) {
                        BillApplyOrderInfoBO billApplyOrderInfoBO = new BillApplyOrderInfoBO();
                        // Each VO row is converted to the API's BO type by a property copy, one BO
                        // per row, in the order returned.
                        BeanUtils.copyProperties(billApplyInfo, billApplyOrderInfoBO);
                        billApplyReturnList.add(billApplyOrderInfoBO);
                    }
                    registerReturnQueryBusiRspBO.setApplyInfoList(billApplyReturnList);
                }
            }
        }
        return registerReturnQueryBusiRspBO;
    }

}
