/*
 * Lists the ERP payment receipts that belong to one payment application. The request's bill id is
 * checked and parsed, the application's non-deleted line items are loaded through the mapper, and
 * the ERP service is queried once per item that carries an external detail key. Each returned ERP
 * record is copied field by field into a response entry, in item order. A single non-success ERP
 * reply aborts the whole call with an exception. Otherwise the response always reports success,
 * even when the list is empty.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiQryPaymentApplyReceiptService;
import com.zenronix.pfscext.api.busi.bo.BusiQryPaymentApplyReceiptInfoBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryPaymentApplyReceiptReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryPaymentApplyReceiptRspBO;
import com.zenronix.pfscext.constants.FscCommonConstants;
import com.zenronix.pfscext.dao.PaymentApplyInfoItemMapper;
import com.zenronix.pfscext.dao.po.PaymentApplyInfoItemPO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.esb.api.FscExtErpPaymentApplyInfoService;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyReceiptInfoBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyReceiptInfoReqBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyReceiptInfoRspBO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @Description 查询ERP付款申请单信息
 */
@HSFProvider(serviceInterface = BusiQryPaymentApplyReceiptService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiQryPaymentApplyReceiptServiceImpl implements BusiQryPaymentApplyReceiptService {

    @Autowired
    private PaymentApplyInfoItemMapper paymentApplyInfoItemMapper;
    @Autowired
    private FscExtErpPaymentApplyInfoService fscExtErpPaymentApplyInfoService;

    /**
     * ERP reply code that means the query succeeded; any other code is treated as a failure.
     */
    private final  String RSP_SUCCESS = "0";

    @Override
    public BusiQryPaymentApplyReceiptRspBO listPaymentApplyReceiptInfo(BusiQryPaymentApplyReceiptReqBO reqBo) {


        // A null, empty or whitespace-only bill id is rejected before any lookup is made.
        if (!StringUtils.hasText(reqBo.getBillId())){
            throw new PfscExtBusinessException("18000","付款申请主键不能为空");
        }
        List<BusiQryPaymentApplyReceiptInfoBO> paymentInfos = new ArrayList<>();
        PaymentApplyInfoItemPO paymentApplyInfoItemQry = new PaymentApplyInfoItemPO();
        // The bill id must be a decimal number; text such as "12a" makes Long.valueOf throw
        // NumberFormatException.
        paymentApplyInfoItemQry.setPaymentApplyId(Long.valueOf(reqBo.getBillId()));
        // Restricts the lookup to items not marked deleted.
        paymentApplyInfoItemQry.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
        List<PaymentApplyInfoItemPO> paymentApplyInfoItems = paymentApplyInfoItemMapper.listPaymentApplyInfoItem(paymentApplyInfoItemQry);
        if (!CollectionUtils.isEmpty(paymentApplyInfoItems)){
            for (PaymentApplyInfoItemPO paymentApplyInfoItemPO : paymentApplyInfoItems) {
                FscExtApplyReceiptInfoReqBO fscExtApplyReceiptInfoReqBO = new FscExtApplyReceiptInfoReqBO();
                String externalDetailPrimaryKey = paymentApplyInfoItemPO.getExternalDetailPrimaryKey();
                // Items without an external detail key are skipped without calling ERP, so they
                // add nothing to the result.
                if (StringUtils.hasText(externalDetailPrimaryKey)){
                    fscExtApplyReceiptInfoReqBO.setPkapplyb(externalDetailPrimaryKey);
                    FscExtApplyReceiptInfoRspBO fscExtRspBo = fscExtErpPaymentApplyInfoService.listExtApplyReceiptInfo(fscExtApplyReceiptInfoReqBO);
                    // Failing here discards any receipts already gathered from earlier items.
                    if (!RSP_SUCCESS.equals(fscExtRspBo.getCode())) {
                        throw new PfscExtBusinessException("18000", "查询ERP付款申请查询付款单异常：" + fscExtRspBo.getMsg());
                    }
                    List<FscExtApplyReceiptInfoBO> dataList = fscExtRspBo.getDataList();
                    if (!CollectionUtils.isEmpty(dataList)){
                        List<BusiQryPaymentApplyReceiptInfoBO> applyReceiptInfoBOList = new ArrayList<>();
                        for (FscExtApplyReceiptInfoBO item : dataList) {
                            BusiQryPaymentApplyReceiptInfoBO receiptInfoBO = new BusiQryPaymentApplyReceiptInfoBO();
                            // Copies properties that match by name and compatible type; ERP fields
                            // without a counterpart are dropped.
                            BeanUtils.copyProperties(item,receiptInfoBO);
                            applyReceiptInfoBOList.add(receiptInfoBO);
                        }
                        if (!CollectionUtils.isEmpty(applyReceiptInfoBOList)){
                            paymentInfos.addAll(applyReceiptInfoBOList);
                        }
                    }
                }
            }
        }
        // Reached only when every ERP call succeeded or no call was needed, for example when the
        // application has no items.
        BusiQryPaymentApplyReceiptRspBO rspBO = new BusiQryPaymentApplyReceiptRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setPaymentInfos(paymentInfos);
        return rspBO;
    }
}
