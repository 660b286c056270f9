/*
 * Returns the invoices of one invoice application, each merged with the application's header data
 * and its line items. The application number is required. Optional invoice code, invoice number
 * and combined-query filters narrow the invoice list. For each invoice, the application fields are
 * copied first and the invoice fields are copied over them. The invoice type may then be replaced
 * by the application's, status and type codes get their enum descriptions, and details are loaded
 * by invoice number. Any failure inside the lookup is reported as one business exception with code
 * 18000.
 */
package com.zenronix.pfscext.service.trade.impl;

import com.zenronix.pfscext.api.deal.bo.SaleInvoiceInfoBO;
import com.zenronix.pfscext.api.trade.SaleInvoiceInfoService;
import com.zenronix.pfscext.api.trade.bo.SaleInvoiceDetailBO;
import com.zenronix.pfscext.api.trade.bo.SaleInvoiceInfoRspBO;
import com.zenronix.pfscext.api.trade.bo.SaleInvoiceInfoServiceRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleInvoiceDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.SaleInvoiceInfoInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.SaleInvoiceInfoService")
public class SaleInvoiceInfoServiceImpl implements SaleInvoiceInfoService {
    private static final Logger logger = LoggerFactory.getLogger(SaleInvoiceInfoServiceImpl.class);

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Autowired
    private SaleInvoiceDetailMapper saleInvoiceDetailMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    /**
     * 描述：查询开票申请单详情
     */
    @PostMapping("qrySaleInvoiceInfoDetail")
    public SaleInvoiceInfoServiceRspBO qrySaleInvoiceInfoDetail(@RequestBody SaleInvoiceInfoBO saleInvoiceInfoBO) {

        // This check runs before the try block, so it surfaces with its own message instead of the
        // generic query failure.
        if (saleInvoiceInfoBO.getApplyNo() == null) {
            throw new PfscExtBusinessException("18000", "开票申请单号不能为空");
        }
        SaleInvoiceInfoServiceRspBO rspBO = new SaleInvoiceInfoServiceRspBO();
        List<SaleInvoiceInfoRspBO> saleInvoiceInfoRspBOS = new ArrayList<>();
        try {
            SaleInvoiceInfo queryBO = new SaleInvoiceInfo();
            queryBO.setApplyNo(saleInvoiceInfoBO.getApplyNo());
            queryBO.setInvoiceCode(saleInvoiceInfoBO.getInvoiceCode());
            queryBO.setInvoiceNo(saleInvoiceInfoBO.getInvoiceNo());
            queryBO.setCombinationQuery(saleInvoiceInfoBO.getCombinationQuery());
            List<SaleInvoiceInfo> saleInvoiceInfos = saleInvoiceInfoMapper.selectByApplyNoByModel(queryBO);
            // Loaded once by application number and shared by every invoice row; a null result
            // only skips the application-derived fields.
            BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(saleInvoiceInfoBO.getApplyNo());
            if (saleInvoiceInfos != null && saleInvoiceInfos.size() > 0) {
                for (SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfos) {
                    SaleInvoiceInfoRspBO saleInvoiceInfoRspBO = new SaleInvoiceInfoRspBO();
                    if(billApplyInfo!=null){
                        BeanUtils.copyProperties(billApplyInfo, saleInvoiceInfoRspBO);
                        saleInvoiceInfoRspBO.setAddress(billApplyInfo.getAddrDesc());
                    }
                    // Copied after the application data, so the invoice's value wins for any
                    // property both objects share.
                    BeanUtils.copyProperties(saleInvoiceInfo, saleInvoiceInfoRspBO);
                    if (billApplyInfo!=null){
                        // A non-blank application invoice type is parsed as an Integer and applies
                        // to every row. When it is blank, the first invoice's type is used for all
                        // rows, not the current one. A non-numeric value throws and ends in the
                        // 18000 failure.
                        saleInvoiceInfoRspBO.setInvoiceType(StringUtils.isBlank(billApplyInfo.getInvoiceType())?saleInvoiceInfos.get(0).getInvoiceType():Integer.valueOf(billApplyInfo.getInvoiceType()));
                    }
                    if (saleInvoiceInfoRspBO.getInvoiceStatus() != null) {
                        saleInvoiceInfoRspBO.setInvoiceStatusStr(SaleInvoiceInfoInvoiceStatus.getInstance(saleInvoiceInfoRspBO.getInvoiceStatus()).getDescr());

                    }
                    if (saleInvoiceInfoRspBO.getInvoiceType() != null) {
                        saleInvoiceInfoRspBO.setInvoiceTypeStr(InvoiceType.getInstance(saleInvoiceInfoRspBO.getInvoiceType()).getDescr());
                    }
                    // Details are keyed by the invoice number left after both copies.
                    List<SaleInvoiceDetail> saleInvoiceDetails = saleInvoiceDetailMapper.selectByInvoiceNo(saleInvoiceInfoRspBO.getInvoiceNo());
                    // A null detail list leaves the detail field unset, while an empty list sets
                    // an empty list.
                    if (saleInvoiceDetails != null) {
                        List<SaleInvoiceDetailBO> saleInvoiceDetailBOs = new ArrayList<>();
                        for (SaleInvoiceDetail saleInvoiceDetail : saleInvoiceDetails) {
                            SaleInvoiceDetailBO saleInvoiceDetailBO = new SaleInvoiceDetailBO();
                            BeanUtils.copyProperties(saleInvoiceDetail, saleInvoiceDetailBO);
                            saleInvoiceDetailBOs.add(saleInvoiceDetailBO);
                        }
                        saleInvoiceInfoRspBO.setSaleInvoiceDetailBOs(saleInvoiceDetailBOs);
                    }

                    saleInvoiceInfoRspBOS.add(saleInvoiceInfoRspBO);
                }
            }
        } catch (Exception e) {
            logger.error("查询开票申请单失败", e);
            throw new PfscExtBusinessException("18000", "查询开票申请单失败");
        }
        // When no invoices match, rows is an empty list rather than null.
        rspBO.setRows(saleInvoiceInfoRspBOS);
        return rspBO;
    }
}
