/*
 * Builds the export data for one outstock summary, looked up by its summary number. Each outstock
 * record under that summary becomes one row. A row carries an untaxed amount, summed from the
 * stock details matched to that outstock's detail lines, and the sales invoices found through the
 * outstock's apply number. Two running totals are kept across all rows. After the loop they are
 * set on the response, together with the summary's org id and creation date.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiExportOutstockDetailInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiExportListOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportRowOutstockDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.SaleInvoiceVO;
import com.zenronix.pfscext.dao.OutstockDetailMapper;
import com.zenronix.pfscext.dao.OutstockInfoMapper;
import com.zenronix.pfscext.dao.OutstockTotalMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.StocksDetailMapper;
import com.zenronix.pfscext.dao.po.OutstockDetail;
import com.zenronix.pfscext.dao.po.OutstockInfo;
import com.zenronix.pfscext.dao.po.OutstockTotal;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.po.StocksDetail;
import com.zenronix.pfscext.dao.vo.OutstockInfoVO;
import com.zenronix.pfscext.dao.vo.OutstockTotalVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.AmountUtils;
import com.zenronix.pfscext.utils.BeanUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiExportOutstockDetailInfoServiceImpl implements BusiExportOutstockDetailInfoService {


    private static final Logger logger = LoggerFactory.getLogger(BusiExportOutstockDetailInfoServiceImpl.class);

    @Autowired
    private OutstockInfoMapper outstockInfoMapper;

    @Autowired
    private OutstockDetailMapper outstockDetailMapper;
    @Autowired
    private StocksDetailMapper stocksDetailMapper;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    @Autowired
    private OutstockTotalMapper outstockTotalMapper;
    @Override
    public BusiExportOutstockDetailInfoRspBO exportOutstockDetailInfo(BusiExportListOutstockInfoReqBO reqBO) {
        // The guard skips building the concatenated log string when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("导出出库单服务的实现类入参：" + reqBO);
        }
        BusiExportOutstockDetailInfoRspBO rspBO = new BusiExportOutstockDetailInfoRspBO();
        // The summary number is required; it selects both the summary record and its outstock
        // records.
        if (reqBO.getTotalNo() == null) {
            throw new PfscExtBusinessException("0001", "汇总单号不能为空");
        }
        OutstockTotalVO outstockTotalVO=new OutstockTotalVO();
        outstockTotalVO.setTotalNo(reqBO.getTotalNo());
        OutstockTotal outstockTotal = outstockTotalMapper.selectSelective(outstockTotalVO);
        // With no matching summary the export stops here, before any outstock, detail or invoice
        // query runs.
        if (outstockTotal == null) {
            throw new PfscExtBusinessException("0001", "汇总单不存在");
        }
        // A new formatter on each call, so it is not shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // sum adds untaxed amounts from the stock details; sumAmt adds untaxed plus tax amounts
        // from the sales invoices. The two totals come from different tables and need not agree.
        BigDecimal sum = BigDecimal.ZERO;//不含税金额合计
        BigDecimal sumAmt = BigDecimal.ZERO;//含税金额合计
        List<BusiExportRowOutstockDetailInfoRspBO> rows =new LinkedList<>();
        OutstockInfoVO outstockInfoVO = new OutstockInfoVO();
        outstockInfoVO.setTotalNo(reqBO.getTotalNo());
        // If no outstock records match, rows stays empty and both totals stay zero. A response is
        // still returned with the summary's org id and date.
        List<OutstockInfo> outstockInfoList = outstockInfoMapper.selectByCondition(outstockInfoVO);
        for (OutstockInfo outstockInfo : outstockInfoList) {
            // This total is reset for each outstock, so a row's amount covers only that outstock's
            // own detail lines.
            BigDecimal untaxAmtSum = BigDecimal.ZERO;
            BusiExportRowOutstockDetailInfoRspBO row = new BusiExportRowOutstockDetailInfoRspBO();
            row.setOutstockNo(outstockInfo.getOutstockNo());
            // Each detail's inspection id and purchase item number together select the stock
            // detail whose untaxed amount is counted.
            List<OutstockDetail> list= outstockDetailMapper.selectByCondition(outstockInfo.getOutstockNo());
            //List<OutstockDetail>不为空，则出库明细存在，那么还需要计算入库的不含税金额
            for (OutstockDetail outstockDetail : list) {
                //获取入库明细表
                StocksDetail stocksDetail = stocksDetailMapper.selectByConditions(outstockDetail.getInspectionId(), outstockDetail.getPurchaseItemNo());
                // A missing stock detail or a null untaxed amount adds nothing rather than
                // failing. For example, matches with 10.00, null and 5.50 give a row amount of
                // 15.50.
                if (stocksDetail != null && stocksDetail.getUntaxAmt() != null) {
                    untaxAmtSum = untaxAmtSum.add(stocksDetail.getUntaxAmt());
                }
            }
            row.setAmt(AmountUtils.format(untaxAmtSum));
            // The unformatted BigDecimal is added to the grand total, so formatting the row amount
            // does not change the sum.
            sum =sum.add(untaxAmtSum);
            //查找发票表
            String applyNo = outstockInfo.getApplyNo();
            SaleInvoiceInfoVO InvoiceInfoVO =new SaleInvoiceInfoVO();
            InvoiceInfoVO.setApplyNo(applyNo);
            // Invoices are found through the outstock's apply number.
            List<SaleInvoiceInfo> InvoiceInfoList = saleInvoiceInfoMapper.selectBy(InvoiceInfoVO);
            List<SaleInvoiceVO> InvoiceList = new ArrayList<>();
            // Each invoice becomes one display entry, with its untaxed and tax amounts formatted
            // separately.
            for (SaleInvoiceInfo InvoiceInfo : InvoiceInfoList){
                SaleInvoiceVO saleInvoiceVO = new SaleInvoiceVO();
                saleInvoiceVO.setInvoiceNo(InvoiceInfo.getInvoiceNo());
                saleInvoiceVO.setUntaxAmt(AmountUtils.format(InvoiceInfo.getUntaxAmt()));
                saleInvoiceVO.setTaxAmt(AmountUtils.format(InvoiceInfo.getTaxAmt()));
                InvoiceList.add(saleInvoiceVO);
                //含税金额
                sumAmt=sumAmt.add(InvoiceInfo.getUntaxAmt()).add(InvoiceInfo.getTaxAmt());
            }
            // The list is set even when empty, so a row with no invoices carries an empty list.
            row.setSaleInvoiceList(InvoiceList);
            // Remaining null fields on the row are filled with defaults before it is added.
            BeanUtils.null2DefaultValue(row);
            rows.add(row);
        }
        rspBO.setOrgId(outstockTotal.getOrgId());
        rspBO.setRows(rows);
        // The creation date is output as yyyy-MM-dd text.
        rspBO.setCreateDate(sdf.format(outstockTotal.getCreateDate()));
        // Both totals are formatted only here, once all rows have been added in full precision.
        rspBO.setSum(AmountUtils.format(sum));
        rspBO.setSumAmt(AmountUtils.format(sumAmt));
        return rspBO;
    }

}
