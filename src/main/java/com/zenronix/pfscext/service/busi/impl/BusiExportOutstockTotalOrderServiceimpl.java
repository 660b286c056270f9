/*
 * Builds an export of outstock summaries. It gathers the summary numbers from the input list,
 * loads the matching apply records in a single batch query, and emits one row per apply record.
 * Each row lists de-duplicated sale order codes with their purchase project names, the first sale
 * order's supplier name, the apply record's invoices with formatted amounts and a derived tax
 * rate, and the invoice type description. Invoice amounts from every row are added into three
 * grand totals on the response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiExportOutstockTotalOrderService;
import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockTotalOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalShowRspBO;
import com.zenronix.pfscext.api.busi.bo.OutstockTotalOrderBO;
import com.zenronix.pfscext.api.busi.vo.SaleInvoiceVO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.OrderSource;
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
 * 出库汇总单导出订单服务的实现类
 */
@Service
public class BusiExportOutstockTotalOrderServiceimpl implements BusiExportOutstockTotalOrderService {

    private static final Logger logger = LoggerFactory.getLogger(BusiExportOutstockTotalOrderServiceimpl.class);

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Override
    public BusiExportOutstockTotalOrderRspBO export(List<BusiQueryOutstockTotalShowRspBO> outstockTotalInfoBOS) {
        if (logger.isDebugEnabled()) {
            logger.debug("出库汇总单导出订单服务的实现类入参：" + outstockTotalInfoBOS);
        }

        BusiExportOutstockTotalOrderRspBO resp = new BusiExportOutstockTotalOrderRspBO();
        List<OutstockTotalOrderBO> rows = new ArrayList<OutstockTotalOrderBO>();
        // Declared outside the loop and reassigned for each apply record.
        List<SaleOrderInfo> saleOrderInfolList = null;
        // These totals span every invoice of every row, not a single summary.
        BigDecimal nottaxAmtSum = BigDecimal.ZERO;
        BigDecimal taxAmtSum = BigDecimal.ZERO;
        BigDecimal amtSum = BigDecimal.ZERO;

        List<String> totalNoList = new ArrayList<>();
        // 遍历前端传来的汇总单获取汇总单编码
        for(BusiQueryOutstockTotalShowRspBO outstockTotalInfoBO : outstockTotalInfoBOS) {
            // Only the summary numbers are taken from the input; its other fields are not read.
            totalNoList.add(outstockTotalInfoBO.getTotalNo());
        }
        //基于汇总单编码批量查询申请单信息
        List<BillApplyInfoVO> billApplyInfoList = billApplyInfoMapper.getListByTotalNoList(totalNoList);
        // Rows follow the apply records, so a summary number linked to several apply records
        // produces several rows with the same summary number.
        for (BillApplyInfoVO billApplyInfo : billApplyInfoList) {
            OutstockTotalOrderBO outstockTotalOrderBO = new OutstockTotalOrderBO();
            outstockTotalOrderBO.setTotalNo(billApplyInfo.getTotalNo());
            // 判断为电子超市申请时查询销售单的方式不同
            if (OrderSource.ELECTRIC_MARKET.getCode().equals(billApplyInfo.getSource())) {
                saleOrderInfolList = saleOrderInfoMapper.getMarketSaleOrderListByApplyNo(billApplyInfo.getApplyNo());
            } else {
                saleOrderInfolList = saleOrderInfoMapper.getSaleOrderListByApplyNo(billApplyInfo.getApplyNo());
            }

            // Keying by sale order code merges duplicate codes, and the last project name wins,
            // e.g. orders A(p1), B(p2), A(p3) give {A: p3, B: p2}. Note that the project name is
            // looked up once per order, not once per code.
            Map<String, String> map = new HashMap<>();
            for (int i = 0; i < saleOrderInfolList.size(); i++) {
                String purchaseName = organizationInfoService.queryProjectName(saleOrderInfolList.get(i).getPurchaseProjectId()).getAccountName();
                map.put(saleOrderInfolList.get(i).getSaleOrderCode(), purchaseName);
            }
            List<String> saleOrderCodes = new ArrayList<>();
            List<String> purchaseNames = new ArrayList<>();
            // Codes and names are appended in the same key iteration, so their positions line up
            // even though HashMap order is unspecified.
            for (String code : map.keySet()) {
                saleOrderCodes.add(code);
                purchaseNames.add(map.get(code));
            }
            String purchaseName = FscStringUtils.list2String(purchaseNames, ",");
            String saleOrderCode = FscStringUtils.list2String(saleOrderCodes, ",");
            outstockTotalOrderBO.setPurchaseName(purchaseName);
            outstockTotalOrderBO.setSaleOrderCode(saleOrderCode);

            //取第一条销售单的供应商名称进行设置
            if (null != saleOrderInfolList && !saleOrderInfolList.isEmpty()) {
                // The supplier name comes only from the first sale order in query order.
                outstockTotalOrderBO.setSupplierName(saleOrderInfolList.get(0).getSupplierName());
            }

            List<SaleInvoiceInfo> saleInvoiceInfoList = saleInvoiceInfoMapper.selectByApplyNo(billApplyInfo.getApplyNo());
            List<SaleInvoiceVO> voList = new ArrayList<SaleInvoiceVO>();
            for (SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfoList) {
                SaleInvoiceVO saleInvoiceVO = new SaleInvoiceVO();
                saleInvoiceVO.setInvoiceNo(saleInvoiceInfo.getInvoiceNo());
                saleInvoiceVO.setAmt(AmountUtils.format(saleInvoiceInfo.getAmt()));
                saleInvoiceVO.setUntaxAmt(AmountUtils.format(saleInvoiceInfo.getUntaxAmt()));
                saleInvoiceVO.setTaxAmt(AmountUtils.format(saleInvoiceInfo.getTaxAmt()));
                // The tax rate is derived from the invoice's tax and untaxed amounts through
                // AmountUtils.calcTaxRate, not read from the invoice.
                saleInvoiceVO.setTaxRate(FscStringUtils.valueOf(AmountUtils.calcTaxRate(saleInvoiceInfo.getTaxAmt(), saleInvoiceInfo.getUntaxAmt())));
                voList.add(saleInvoiceVO);
                // The totals add the raw BigDecimal amounts, so they are not affected by the
                // formatting of the displayed strings.
                nottaxAmtSum = nottaxAmtSum.add(saleInvoiceInfo.getUntaxAmt());
                taxAmtSum = taxAmtSum.add(saleInvoiceInfo.getTaxAmt());
                amtSum = amtSum.add(saleInvoiceInfo.getAmt());
            }
            InvoiceType vt = InvoiceType.getInstance(Integer.valueOf(billApplyInfo.getInvoiceType()));
            // An invoice type code with no matching enum leaves the description unset.
            if (vt != null) {
                outstockTotalOrderBO.setInvoiceTypeDescr(vt.getDescr());
            }
            outstockTotalOrderBO.setSaleInvoiceVOs(voList);
            rows.add(outstockTotalOrderBO);
        }

        resp.setRows(rows);
        // The totals are formatted once, after every row has been processed.
        resp.setAmtSum(AmountUtils.format(amtSum));
        resp.setNotTaxAmtSum(AmountUtils.format(nottaxAmtSum));
        resp.setTaxAmtSum(AmountUtils.format(taxAmtSum));

        return resp;
    }


}
