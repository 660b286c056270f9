/*
 * Builds the inbound-bill export for a list of summary bills. For each summary it loads the detail
 * lines, and for each line it fetches purchase order details and invoices by the line's
 * notification number. Each detail line becomes one output row carrying the joined purchase order
 * codes and project names, the supplier name, the invoice type and that line's invoice rows.
 * Invoice amounts are summed over every row of every summary into three grand totals, which are
 * formatted once at the end.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiExportInSummaryBillService;
import com.zenronix.pfscext.api.busi.bo.BusiExportInSummaryBillRspBO;
import com.zenronix.pfscext.api.busi.bo.EntryTotalInfoBO;
import com.zenronix.pfscext.api.busi.bo.InSummaryBO;
import com.zenronix.pfscext.api.busi.bo.PayInvoiceInfoBO;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoDetailBO;
import com.zenronix.pfscext.api.busi.vo.PayInvoiceInfoVO;
import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.AmountUtils;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 财务共享平台和寻源运营合作、物资入库管理-出入库单管理-入库单管理-入库单
 */
@Service
public class BusiExportInSummaryBillServiceimpl implements BusiExportInSummaryBillService {
    private static final Logger logger = LoggerFactory.getLogger(BusiExportInSummaryBillServiceimpl.class);

    @Autowired
    PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    EntryInfoMapper entryInfoMapper;

    @Autowired
    PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Autowired
    OrganizationInfoService organizationInfoService;

    @Override
    public BusiExportInSummaryBillRspBO export(List<EntryTotalInfoBO> entryTotalInfoBOS) {
        // 日志记录导入参数
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("导出入库单服务的实现类入参：").append(entryTotalInfoBOS).toString());
        }
        BusiExportInSummaryBillRspBO resp = new BusiExportInSummaryBillRspBO();
        List<InSummaryBO> rows = new ArrayList<>();
        // 从付款申请采购订单详情
        List<PayPurchaseOrderInfoDetailBO> payPurchaseOrderInfoDetailBOList = null;
        // The running totals span all summaries and all lines, so they are grand totals for the
        // whole export, not per-row figures.
        BigDecimal nottaxAmtSum = BigDecimal.ZERO, taxAmtSum = BigDecimal.ZERO, amtSum = BigDecimal.ZERO;
        // 根据汇总单查出所有汇总单详情
        for (EntryTotalInfoBO entryTotalInfoBO : entryTotalInfoBOS) {

            EntryInfoPO entryInfoPO = new EntryInfoPO();
            entryInfoPO.setApplyNo(entryTotalInfoBO.getApplyNo());
            List<EntryInfoPO> entryInfoList = entryInfoMapper.getList(entryInfoPO);

            for (EntryInfoPO entryInfoPO1 : entryInfoList) {
                InSummaryBO inSummaryBO = new InSummaryBO();
                payPurchaseOrderInfoDetailBOList = payPurchaseOrderInfoMapper.getListByNo(entryInfoPO1.getNotificationNo());
                // Keying by order code collapses duplicate codes into one entry, and the last
                // detail's project account name wins; for example, details with codes A, A, B
                // produce two codes.
                Map <String,String> map = new HashMap<>();
                for (int i = 0;i<payPurchaseOrderInfoDetailBOList.size();i++) {
                    String purchaseName = organizationInfoService.queryProjectName(payPurchaseOrderInfoDetailBOList.get(i).getPurchaseProjectId()).getAccountName();
                    map.put(payPurchaseOrderInfoDetailBOList.get(i).getPurchaseOrderCode(),purchaseName);
                }
                List<String> purchaseOrderCodes = new ArrayList<>();
                List<String> purchaseNames = new ArrayList<>();
                // Codes and names are filled from the same key iteration, so position n in one
                // list matches position n in the other, although the overall order follows the map
                // rather than the query.
                for(String code: map.keySet()){
                    purchaseOrderCodes.add(code);
                    purchaseNames.add(map.get(code));
                }
                String purchaseName = FscStringUtils.list2String(purchaseNames,",");
                String purchaseOrderCode = FscStringUtils.list2String(purchaseOrderCodes,",");

                // This is the summary number set on the query object above, so every row from one
                // summary carries the same number.
                inSummaryBO.setApplyNo(entryInfoPO.getApplyNo());
                inSummaryBO.setPurchaseName(purchaseName);
                inSummaryBO.setPurchaseOrderCode(purchaseOrderCode);
                // 供应商名称取第一条采购订单详情
                inSummaryBO.setSupplierName(payPurchaseOrderInfoDetailBOList.get(0).getSupplierName());
                List<PayInvoiceInfoBO> payInvoiceInfoList = payInvoiceInfoMapper.selectByNo(entryInfoPO1.getNotificationNo());
                List<PayInvoiceInfoVO> voList = new ArrayList<PayInvoiceInfoVO>();
                for (PayInvoiceInfoBO payInvoiceInfoBO : payInvoiceInfoList) {
                    PayInvoiceInfoVO payInvoiceInfoVO = new PayInvoiceInfoVO();
                    payInvoiceInfoVO.setInvoiceNo(payInvoiceInfoBO.getInvoiceNo());
                    //发票信息
                    payInvoiceInfoVO.setAmt(AmountUtils.format(payInvoiceInfoBO.getAmt()));
                    payInvoiceInfoVO.setNotTaxAmt(AmountUtils.format(payInvoiceInfoBO.getNotTaxAmt()));
                    payInvoiceInfoVO.setTaxAmt(AmountUtils.format(payInvoiceInfoBO.getTaxAmt()));
                    // The rate is computed from each invoice's tax and pre-tax amounts through
                    // AmountUtils.calcTaxRate rather than read from stored data.
                    payInvoiceInfoVO.setTaxRate(FscStringUtils.valueOf(AmountUtils.calcTaxRate(payInvoiceInfoBO.getTaxAmt(),payInvoiceInfoBO.getNotTaxAmt())));
                    voList.add(payInvoiceInfoVO);
                    //合计
                    nottaxAmtSum = nottaxAmtSum.add(payInvoiceInfoBO.getNotTaxAmt());
                    taxAmtSum = taxAmtSum.add(payInvoiceInfoBO.getTaxAmt());
                    amtSum = amtSum.add(payInvoiceInfoBO.getAmt());
                }
                // The first invoice decides the row's invoice type; an unrecognised type code
                // leaves the description unset instead of failing.
                InvoiceType vt = InvoiceType.getInstance(payInvoiceInfoList.get(0).getInvoiceType());
                if(vt != null){
                    inSummaryBO.setInvoiceTypeDescr(vt.getDescr());
                }

                inSummaryBO.setPayInvoiceInfoVOs(voList);
                rows.add(inSummaryBO);
            }
        }

        resp.setRows(rows);
        // Totals are converted to text only here, after every addition, so all the summing is done
        // on BigDecimal values.
        resp.setAmtSum(AmountUtils.format(amtSum));
        resp.setNotTaxAmtSum(AmountUtils.format(nottaxAmtSum));
        resp.setTaxAmtSum(AmountUtils.format(taxAmtSum));
        return resp;
    }

}
