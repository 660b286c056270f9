/*
 * Flattens outstock summary orders into one row per sales invoice for export. A page of summary
 * records is fetched through the list query service and handed to the export service, which
 * returns the orders behind them with their invoices. Order-level fields are then copied onto
 * every invoice of that order. The rows come back as a single page whose totals count invoice
 * rows, not orders.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiExportOutstockTotalOrderService;
import com.zenronix.pfscext.api.busi.BusiQueryOutstockTotalService;
import com.zenronix.pfscext.api.busi.FscExportOutstockOrderService;
import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockTotalOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryOutstockOrderBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalShowRspBO;
import com.zenronix.pfscext.api.busi.bo.OutstockTotalOrderBO;
import com.zenronix.pfscext.api.busi.vo.SaleInvoiceVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscExportOutstockOrderServiceImpl implements FscExportOutstockOrderService {
    private static final Logger log = LoggerFactory.getLogger(FscExportOutstockOrderServiceImpl.class);
    /**
     * 查询出库汇总单列表服务
     */
    @Autowired
    private BusiQueryOutstockTotalService busiQueryOutstockTotalService;

    /**
     * 供应商对账单查询出库汇总单详细信息并导出
     */
    @Autowired
    private BusiExportOutstockTotalOrderService busiExportOutstockTotalOrderService;

    /**
     * Builds the result in three steps: query summaries, load their orders, expand invoices. For
     * example, if two orders carry 3 and 0 invoices, the response holds 3 rows with total and
     * recordsTotal of 3. Response code and description are set only when the export step returns
     * at least one order. Otherwise the rows list is empty, count is 0 and the code keeps the
     * response object's default.
     */
    public PfscExtRspPageBaseBO<BusiQryOutstockOrderBO> qryOutstockOrderData(BusiQueryOutstockTotalReqBO reqBo) {

        PfscExtRspPageBaseBO<BusiQryOutstockOrderBO> rspPageBaseBO = new PfscExtRspPageBaseBO();

        log.debug("出库汇总单导出订单入参reqBo=" + reqBo);
        List<BusiQueryOutstockTotalShowRspBO> respList = null;
        // Paging fields in reqBo apply to this summary query, so only the summaries on the
        // requested page are expanded below.
        BusiQueryOutstockTotalRspBO busiQueryOutstockTotalRspBO = busiQueryOutstockTotalService.queryListPage(reqBo);
        if (busiQueryOutstockTotalRspBO != null) {
            respList = busiQueryOutstockTotalRspBO.getRows();
        }
        log.debug("出库汇总单出参返回,respList=" + respList);

        BusiExportOutstockTotalOrderRspBO busiExportOutstockTotalOrderRspBO = null;
        // Export runs whenever the query produced a rows list, even an empty one. It is skipped
        // only when the query response or its rows are null.
        if (respList != null) {
            busiExportOutstockTotalOrderRspBO = busiExportOutstockTotalOrderService.export(respList);
            log.debug("出库汇总单查询订单返回集合,respList=" + busiExportOutstockTotalOrderRspBO.getRows());
        }

        List<BusiQryOutstockOrderBO> busiQryOutstockOrderBOS = new ArrayList<>();
        Integer count = 0;

        // The null, null-rows and empty-rows cases all skip the expansion and fall through to the
        // empty result below.
        if (busiExportOutstockTotalOrderRspBO != null && busiExportOutstockTotalOrderRspBO.getRows() != null && busiExportOutstockTotalOrderRspBO.getRows().size() > 0){

            List<OutstockTotalOrderBO> outstockTotalOrderBOS = busiExportOutstockTotalOrderRspBO.getRows();
            for (OutstockTotalOrderBO outstockTotalOrderBO : outstockTotalOrderBOS) {
                List<SaleInvoiceVO> saleInvoiceVOS = outstockTotalOrderBO.getSaleInvoiceVOs();
                // An order whose invoice list is empty adds no row and does not change count.
                if (saleInvoiceVOS.size() > 0){
                    for (SaleInvoiceVO saleInvoiceVO : saleInvoiceVOS) {
                        BusiQryOutstockOrderBO busiQryOutstockOrderBO = new BusiQryOutstockOrderBO();
                        // The same order-level values are repeated on each invoice row of that
                        // order.
                        busiQryOutstockOrderBO.setTotalNo(outstockTotalOrderBO.getTotalNo());
                        busiQryOutstockOrderBO.setPurchaseName(outstockTotalOrderBO.getPurchaseName());
                        busiQryOutstockOrderBO.setSaleOrderCode(outstockTotalOrderBO.getSaleOrderCode());
                        busiQryOutstockOrderBO.setInvoiceTypeDescr(outstockTotalOrderBO.getInvoiceTypeDescr());
                        busiQryOutstockOrderBO.setSupplierName(outstockTotalOrderBO.getSupplierName());

                        // Amount, tax rate and tax amount come from the individual invoice, not
                        // the order.
                        busiQryOutstockOrderBO.setInvoiceNo(saleInvoiceVO.getInvoiceNo());
                        busiQryOutstockOrderBO.setUntaxAmt(saleInvoiceVO.getUntaxAmt());
                        busiQryOutstockOrderBO.setTaxRate(saleInvoiceVO.getTaxRate());
                        busiQryOutstockOrderBO.setTaxAmt(saleInvoiceVO.getTaxAmt());
                        busiQryOutstockOrderBO.setAmt(saleInvoiceVO.getAmt());
                        busiQryOutstockOrderBOS.add(busiQryOutstockOrderBO);
                        count ++;
                    }
                }
            }
            rspPageBaseBO.setRespCode("0000");
            rspPageBaseBO.setRespDesc("查询出库汇总单订单成功");
        }

        // Page number is fixed at 1 because every expanded row is returned in one list. Both
        // totals use the invoice-row count built in the loop.
        rspPageBaseBO.setRows(busiQryOutstockOrderBOS);
        rspPageBaseBO.setPageNo(1);
        rspPageBaseBO.setTotal(count);
        rspPageBaseBO.setRecordsTotal(count);

        return rspPageBaseBO;
    }
}
