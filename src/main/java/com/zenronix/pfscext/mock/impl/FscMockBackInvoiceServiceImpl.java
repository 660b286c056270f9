/*
 * Builds a simulated tax-control callback for one invoice application. It loads the application by
 * its number and requires it to be in the applied status. It then gathers the application's valid,
 * applied sale items, using a query chosen by the order source. Each item becomes a detail line
 * whose tax and net amount are split out of its tax-inclusive amount, and the header totals are
 * the sums of those per-line figures. Invoice date, code and number come from the current clock,
 * and nothing is kept between calls.
 */
package com.zenronix.pfscext.mock.impl;

import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.SaleInvoiceInfoInvoiceStatus;
import com.zenronix.pfscext.enums.SaleItemApplyInfoStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.mock.FscMockBackInvoiceService;
import com.zenronix.pfscext.mock.bo.FscMockBackInvoiceBO;
import com.zenronix.pfscext.mock.bo.FscMockBackInvoiceDetailBO;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 *
 * 模拟税控回传开票信息
 *
 */
 
@Service
public class FscMockBackInvoiceServiceImpl implements FscMockBackInvoiceService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscMockBackInvoiceServiceImpl.class);


    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;


    @Override
    public FscMockBackInvoiceBO mockBackData(String billNo) {
        
        FscMockBackInvoiceBO reqBO = new FscMockBackInvoiceBO();
        List<FscMockBackInvoiceDetailBO> detail = new ArrayList<>();

        /**查询开票申请记录**/
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(billNo);

        // A missing application stops with code 18001 before any item query runs.
        if(billApplyInfo == null) {
            LOGGER.error("查不到开票申请记录[开票申请单号="+billNo+"]");
            throw new PfscExtBusinessException("18001", "查不到开票申请记录[开票申请单号="+billNo+"]");
        }

        // Only an application whose status equals the APPLIED code goes on; any other status stops
        // with code 18003.
        if(!BillStatus.APPLIED.getCode().equals(billApplyInfo.getBillStatus())){
            LOGGER.error("开票申请记录[开票申请单号="+billNo+"]的状态不正确");
            throw new PfscExtBusinessException("18003", "开票申请记录[开票申请单号="+billNo+"]的状态不正确");
        }

        // The filter limits items to this application number, valid item-application links and the
        // applied order status.
        SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
        saleItemInfoVO.setApplyNo(billNo);
        saleItemInfoVO.setSaleItemApplyInfoStatus(SaleItemApplyInfoStatus.VALID.getCode());
        saleItemInfoVO.setItemStatus(OrderStatus.APPLIED.getCode());
        // ELECTRIC_MARKET applications use the join query and ELECTRIC_AREA the plain list; any
        // other source leaves the list null, so the result has no detail lines and zero totals.
        List<SaleItemInfo> saleItemInfoList = null;
        /**
         * 查找申请开票的明细
         */
        if(OrderSource.ELECTRIC_MARKET.getCode().equals(billApplyInfo.getSource())) {
            saleItemInfoList = saleItemInfoMapper.getListJoinSaleItemApplyInfo(saleItemInfoVO);
        }else if(OrderSource.ELECTRIC_AREA.getCode().equals(billApplyInfo.getSource())){
            saleItemInfoList = saleItemInfoMapper.getList(saleItemInfoVO);
        }
        BigDecimal invoiceAmount = BigDecimal.ZERO;
        BigDecimal invoiceTax = BigDecimal.ZERO;
        if(!CollectionUtils.isEmpty(saleItemInfoList)) {
            for (SaleItemInfo saleItemInfo : saleItemInfoList) {
                FscMockBackInvoiceDetailBO mockBackInvoiceDetailBO = new FscMockBackInvoiceDetailBO();
                mockBackInvoiceDetailBO.setOrder_no(saleItemInfo.getInspectionId()==null?"":String.valueOf(saleItemInfo.getInspectionId()));
                mockBackInvoiceDetailBO.setLines_number(saleItemInfo.getItemNo());
                mockBackInvoiceDetailBO.setMateriel_unit(saleItemInfo.getUnitName());
                mockBackInvoiceDetailBO.setQuantity(saleItemInfo.getQuantity());

                // A positive tax category code is copied as text; a null, zero or negative one
                // falls back to the fixed code 123456.
                if(saleItemInfo.getTaxCatCode()!=null&&saleItemInfo.getTaxCatCode()>0L) {
                    mockBackInvoiceDetailBO.setTax_class_code(saleItemInfo.getTaxCatCode().toString());
                }else{
                    mockBackInvoiceDetailBO.setTax_class_code("123456");
                }

                // A missing tax rate defaults to 13%.
                BigDecimal taxRate = saleItemInfo.getTaxRate()==null?new BigDecimal("0.13"):saleItemInfo.getTaxRate();
                // Tax is backed out of the tax-inclusive amount: amount / (1 + rate) at four
                // places, times the rate, then rounded half-up to two places. For example, 113 at
                // 0.13 gives 113 / 1.13 = 100.0000, so the tax is 13.00.
                BigDecimal tax = saleItemInfo.getAmount().divide(BigDecimal.ONE.add(taxRate),4,4).multiply(taxRate).setScale(2,4);
                invoiceTax = invoiceTax.add(tax);
                // Net amount is the remainder rounded half-up to two places; for the example, 113
                // - 13.00 = 100.00.
                BigDecimal amount = saleItemInfo.getAmount().subtract(tax).setScale(2,4);
                invoiceAmount = invoiceAmount.add(amount);
                mockBackInvoiceDetailBO.setAmount(amount);
                mockBackInvoiceDetailBO.setTax(tax);
                mockBackInvoiceDetailBO.setTax_rate(taxRate);
                // Line breaks in the SKU name become spaces before the name is trimmed by
                // FscStringUtils.cutStringByByte with GBK and a limit of 35; a null name becomes
                // an empty string.
                String materiel_name = saleItemInfo.getSkuName()==null?"":saleItemInfo.getSkuName().replaceAll("\n"," ");
                materiel_name = FscStringUtils.cutStringByByte(materiel_name,"GBK",35);
                mockBackInvoiceDetailBO.setMateriel_name(materiel_name);
                String materiel_standard = saleItemInfo.getSpec()==null?"":new StringBuilder().append(saleItemInfo.getSpec()).append(saleItemInfo.getModel()).toString()==null?"":new StringBuilder().append(saleItemInfo.getModel()).append(saleItemInfo.getFigureNo()).toString()==null?"":saleItemInfo.getFigureNo();
                materiel_standard = FscStringUtils.cutStringByByte(materiel_standard,"GBK",30);
                // After trimming with a limit of 30, a specification with no text is sent as 无.
                mockBackInvoiceDetailBO.setMateriel_standard(StringUtils.hasText(materiel_standard)?materiel_standard:"无");
                detail.add(mockBackInvoiceDetailBO);
            }
        }

        reqBO.setBill_no(billNo);
        reqBO.setDetail(detail);
        // The totals are sums of the already rounded per-line values, written with toPlainString
        // so no exponent notation appears.
        reqBO.setInvoice_amount(invoiceAmount.toPlainString());
        reqBO.setInvoice_tax(invoiceTax.toPlainString());
        reqBO.setInvoice_state(Integer.valueOf(SaleInvoiceInfoInvoiceStatus.SEND_BILL.getCode()));
        reqBO.setInvoice_date(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // Code and number each come from a separate currentTimeMillis call, so they can differ by
        // a millisecond, and calls in the same millisecond yield the same values.
        reqBO.setInvoice_code(String.valueOf(System.currentTimeMillis()));
        reqBO.setInvoice_num(String.valueOf(System.currentTimeMillis()));

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("模拟后的税控回传开票信息服务入参：" +reqBO);
        }

        return reqBO;
    }
}
