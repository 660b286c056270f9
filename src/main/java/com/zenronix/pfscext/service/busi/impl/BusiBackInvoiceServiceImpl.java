/*
 * Records an invoice that the tax-control system pushes back against an invoicing application, or
 * marks an existing invoice as cancelled. The single entry point validates the header and loads
 * the application. It then hands the request to the returned-stock handler, processes a
 * cancellation, or inserts a new invoice with its detail lines. Depending on the application's
 * source, detail lines are either tied to sale items, whose invoiced totals are written back, or
 * stored unlinked with a derived unit price. When issued invoices reach the application amount,
 * the application is marked invoiced and, depending on the branch, outbound stock is requested or
 * payment orders receive their share of the tax.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiBackInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiBackInvoiceDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiBackInvoiceReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.InvoiceReturnDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleItemApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.dao.po.InvoiceReturnDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.InvoiceReturnDetailVO;
import com.zenronix.pfscext.dao.vo.InvoiceReturnVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceDetailVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.dao.vo.SaleItemApplyInfoVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.ApplyType;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InvoiceReturnStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.SaleInvoiceInfoInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BusiOutstockService;
import com.zenronix.pfscext.service.atom.InvoiceReturnAtomService;
import com.zenronix.pfscext.service.atom.bo.OutstockReqBO;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Spring bean whose collaborators are all field-injected; the two marked required = false are
 * optional, so the context starts even without those beans.
 */
@Service
public class BusiBackInvoiceServiceImpl implements BusiBackInvoiceService {

    private static final Logger logger = LoggerFactory.getLogger(BusiBackInvoiceServiceImpl.class);
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    @Autowired
    private SaleInvoiceDetailMapper saleInvoiceDetailMapper;
    /**
     * Optional outstock service, called only when an application in the sale-item branch becomes
     * fully invoiced.
     */
    @Autowired(required = false)
    private BusiOutstockService busiOutstockService;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private SaleItemApplyInfoMapper saleItemApplyInfoMapper;

    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;

    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;

    @Autowired
    private InvoiceReturnAtomService invoiceReturnAtomService;

    /**
     * Optional handler that receives the whole request for market-source applications carrying a
     * return bill number; this class does nothing further with such a request.
     */
    @Autowired(required = false)
    private BusiBackInvoiceDzcsInvoiceReturnService busiBackInvoiceDzcsInvoiceReturnService;
    /**
     * 税控回传开票信息
     *
     * @param reqBO 回传的发票信息
     */
    @Override
    public PfscExtRspBaseBO addInv(BusiBackInvoiceReqBO reqBO) {
        // The isDebugEnabled guard skips building the concatenated log string unless debug logging
        // is on.
        if (logger.isDebugEnabled()) {
            logger.debug("税控回传开票信息服务入参：" + reqBO);
        }
        // 入参校验
        String applyNo = reqBO.getBill_no();
        // Header fields are checked in order and the first blank one throws code 0001, so an
        // incomplete header causes no reads or writes. Detail lines are validated only later,
        // after the application lookup and any status change.
        if (!StringUtils.hasText(applyNo)) {
            throw new PfscExtBusinessException("0001", "开票申请单号[bill_no]不能为空");
        }
        if (!StringUtils.hasText(reqBO.getInvoice_code())) {
            throw new PfscExtBusinessException("0001", "发票代码[invoice_code]不能为空");
        }
        String invoiceNo = reqBO.getInvoice_num();
        if (!StringUtils.hasText(invoiceNo)) {
            throw new PfscExtBusinessException("0001", "发票号码[invoice_num]不能为空");
        }
        if (!StringUtils.hasText(reqBO.getInvoice_date())) {
            throw new PfscExtBusinessException("0001", "开票日期[invoice_date]不能为空");
        }
        if (!StringUtils.hasText(reqBO.getInvoice_amount())) {
            throw new PfscExtBusinessException("0001", "发票金额（不含税）[invoice_amount]不能为空");
        }
        if (!StringUtils.hasText(reqBO.getInvoice_tax())) {
            throw new PfscExtBusinessException("0001", "发票税额[invoice_tax]不能为空");
        }
        if (reqBO.getInvoice_state() == null) {
            throw new PfscExtBusinessException("0001", "开票状态[invoice_state]不能为空");
        }
        // invoice_state is compared as text against the enum codes below, so it is converted once
        // here to its string form.
        String invoiceStatus = String.valueOf(reqBO.getInvoice_state());

        // 查询申请单
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        // A missing application stops processing with code 18005 before anything is written.
        if (billApplyInfo == null) {
            logger.error("未找到开票申请单[开票申请单号=" + applyNo + "]。入参=" + reqBO);
            throw new PfscExtBusinessException("18005", "未找到开票申请单[开票申请单号=" + applyNo + "]");
        }
        String source = billApplyInfo.getSource();
        String applyType = billApplyInfo.getApplyType();

        // 电子商城来源且返库存单号不为空的，走原有返库存开票逻辑
        String returnBillNo = billApplyInfo.getReturnBillNo();
        // Market-source applications with a return bill number go entirely to the returned-stock
        // handler; none of the duplicate checks, inserts or status updates below run for them.
        if(OrderSource.ELECTRIC_MARKET.getCode().equals(source) && StringUtils.hasText(returnBillNo)){
            //调用返库存开票处理
            busiBackInvoiceDzcsInvoiceReturnService.addInv(reqBO);
            //返回结果
            return new PfscExtRspBaseBO();
        }

        // 查询发票是否已经存在
        SaleInvoiceInfo saleInvoiceInfo = saleInvoiceInfoMapper.selectByPrimaryKey(invoiceNo);

        // 如果是作废发票
        if (SaleInvoiceInfoInvoiceStatus.CANCEL.getCode().equals(invoiceStatus)) {
            // A cancellation requires the invoice to exist already. It is looked up by invoice
            // number alone, its primary key, so its application number is not compared with
            // bill_no.
            if (saleInvoiceInfo == null) {
                logger.error("作废失败，该发票[发票号码=" + invoiceNo + "]在商城系统不存在。入参=" + reqBO);
                throw new PfscExtBusinessException("18000", "作废失败，该发票[发票号码=" + invoiceNo + "]在商城系统不存在。");
            }
            // Only the key and status are set on this selective update, so only the status column
            // changes and the invoice's amounts and date stay as stored.
            SaleInvoiceInfo record = new SaleInvoiceInfo();
            record.setInvoiceNo(invoiceNo);
            record.setInvoiceStatus(invoiceStatus);
            saleInvoiceInfoMapper.updateByPrimaryKeySelective(record);
            // 已开票的申请单下查不到发票号码时，申请单状态改为发票作废
            if (BillStatus.SEND_BILL.getCode().equals(billApplyInfo.getBillStatus())) {
                // An application is downgraded to invalid-invoice only if it is currently invoiced
                // and the mapper returns no invoice numbers for it; any other status is left
                // unchanged after a cancellation.
                List<String> invoiceNos = saleInvoiceInfoMapper.getInvoiceNoByApplyNo(applyNo);
                if(CollectionUtils.isEmpty(invoiceNos)) {
                    BillApplyInfo billApply = new BillApplyInfo();
                    billApply.setApplyNo(applyNo);
                    billApply.setBillStatus(BillStatus.INVOICE_INVALID.getCode());
                    billApplyInfoMapper.updateByPrimaryKeySelective(billApply);
                }
            }

            // Cancellation ends here; detail lines in the request are neither validated nor
            // stored.
            return new PfscExtRspBaseBO();
        }

        // 如果申请单是发票作废状态，则将申请单状态恢复为已开票
        if (BillStatus.INVOICE_INVALID.getCode().equals(billApplyInfo.getBillStatus())) {
            // Any non-cancel push to an application in the invalid-invoice state moves it back to
            // invoiced, and this write happens before the duplicate-invoice check below.
            BillApplyInfo billApply = new BillApplyInfo();
            billApply.setApplyNo(applyNo);
            billApply.setBillStatus(BillStatus.SEND_BILL.getCode());
            billApplyInfoMapper.updateByPrimaryKeySelective(billApply);
        }

        // Because invoice numbers are primary keys, pushing the same number a second time is
        // rejected rather than updated.
        if (saleInvoiceInfo != null) {
            logger.error("该发票[发票号码=" + invoiceNo + "]在商城系统已存在，不要重复推送。入参=" + reqBO);
            throw new PfscExtBusinessException("18000", "该发票[发票号码=" + invoiceNo + "]在商城系统已存在，不要重复推送。");
        }

        // 校验发票金额不能大于申请单金额
        SaleInvoiceInfoVO saleInvoiceData = new SaleInvoiceInfoVO();
        saleInvoiceData.setApplyNo(applyNo);
        saleInvoiceData.setInvoiceStatus(SaleInvoiceInfoInvoiceStatus.SEND_BILL.getCode());
        // The sum covers only the application's invoices already recorded in the issued state; the
        // incoming invoice's amount is not added in. Example: an application amount of 1000 with
        // issued invoices totalling 1000 gives compareTo 0, so the push is rejected, while a total
        // of 999.99 lets it through.
        SaleInvoiceInfo saleInvoiceSumInfo = saleInvoiceInfoMapper.selectSum(saleInvoiceData);
        if (saleInvoiceSumInfo.getAmt().compareTo(billApplyInfo.getAmt()) >= 0) {
            logger.error("回传的发票金额不能大于申请金额,请先作废无效发票[开票申请单号=" + applyNo + "]。入参=" + reqBO);
            throw new PfscExtBusinessException("18000", "回传的发票金额不能大于申请金额,请先作废无效发票");
        }
        // 如果是开票待审核，修改为开票中
        if (BillStatus.APPLIED.getCode().equals(billApplyInfo.getBillStatus())) {
            // Moves an application awaiting review to the invoicing state and mirrors the change
            // on the loaded object, so the completion checks further down see the new status
            // without reloading.
            BillApplyInfo billApplyInfo1 = new BillApplyInfo();
            billApplyInfo1.setApplyNo(applyNo);
            billApplyInfo1.setBillStatus(BillStatus.SENDING_BILL.getCode());
            billApplyInfoMapper.updateByPrimaryKeySelective(billApplyInfo1);
            billApplyInfo.setBillStatus(BillStatus.SENDING_BILL.getCode());
        }

        // 校验发票明细金额
        BigDecimal sumUntaxAmt = BigDecimal.ZERO;
        BigDecimal sumTaxAmt = BigDecimal.ZERO;
        // Every detail line is validated and its amounts summed before the invoice header is
        // inserted, so a bad line stops the request before any invoice row exists.
        for (BusiBackInvoiceDetailReqBO detailReqBO : reqBO.getDetail()) {
            if (!StringUtils.hasText(detailReqBO.getOrder_no())) {
                throw new PfscExtBusinessException("0001", "验收单号[order_no]不能为空");
            }
            if (detailReqBO.getLines_number() == null) {
                throw new PfscExtBusinessException("0001", "行号[lines_number]不能为空");
            }
            if (!StringUtils.hasText(detailReqBO.getMateriel_name())) {
                throw new PfscExtBusinessException("0001", "物料名称[materiel_name]不能为空");
            }
            if (detailReqBO.getAmount() == null) {
                throw new PfscExtBusinessException("0001", "金额(不含税) [amount]不能为空");
            }
            if (detailReqBO.getTax() == null) {
                throw new PfscExtBusinessException("0001", "税额 [tax]不能为空");
            }
            if (detailReqBO.getTax_rate() == null) {
                throw new PfscExtBusinessException("0001", "税率 [tax_rate]不能为空");
            }
            if (!StringUtils.hasText(detailReqBO.getTax_class_code())) {
                throw new PfscExtBusinessException("0001", "税收分类编码 [tax_class_code]不能为空");
            }
            sumUntaxAmt = sumUntaxAmt.add(detailReqBO.getAmount());
            sumTaxAmt = sumTaxAmt.add(detailReqBO.getTax());
        }
        // compareTo ignores scale, so a header amount of "100" matches details summing to 100.00.
        // Both sums must match exactly; for example, details of 60.00 and 40.00 match a header of
        // "100.00".
        if (sumUntaxAmt.compareTo(new BigDecimal(reqBO.getInvoice_amount())) != 0) {
            logger.error("发票明细不含税金额总和与发票不含税金额不一致。入参=" + reqBO);
            throw new PfscExtBusinessException("18005", "发票明细不含税金额总和与发票不含税金额不一致！");
        }
        if (sumTaxAmt.compareTo(new BigDecimal(reqBO.getInvoice_tax())) != 0) {
            logger.error("发票明细税额总和与发票税额不一致。入参=" + reqBO);
            throw new PfscExtBusinessException("18005", "发票明细税额总和与发票税额不一致！");
        }

        // 保存发票信息
        {
            saleInvoiceInfo = new SaleInvoiceInfo();
            saleInvoiceInfo.setInvoiceNo(invoiceNo);
            saleInvoiceInfo.setInvoiceCode(reqBO.getInvoice_code());
            try {
                // SimpleDateFormat is lenient by default and parses from the start of the text.
                // ParseException is raised only when the text does not begin with a date in this
                // pattern, and it is turned into business error 18000.
                saleInvoiceInfo.setInvoiceDate(new SimpleDateFormat("yyyy-MM-dd").parse(reqBO.getInvoice_date()));
            } catch (ParseException e) {
                logger.error("开票日期[" + reqBO.getInvoice_date() + "]不正确。入参=" + reqBO, e);
                throw new PfscExtBusinessException("18000", "开票日期[" + reqBO.getInvoice_date() + "]不正确");
            }
            saleInvoiceInfo.setApplyNo(applyNo);
            saleInvoiceInfo.setUntaxAmt(new BigDecimal(reqBO.getInvoice_amount()));
            saleInvoiceInfo.setTaxAmt(new BigDecimal(reqBO.getInvoice_tax()));
            // The total is untaxed plus tax, so "100.00" and "13.00" give 113.00. The stored
            // status is the pushed state, not a fixed code.
            saleInvoiceInfo.setAmt(saleInvoiceInfo.getUntaxAmt().add(saleInvoiceInfo.getTaxAmt()));
            saleInvoiceInfo.setInvoiceStatus(invoiceStatus);
            saleInvoiceInfoMapper.insertSelective(saleInvoiceInfo);
        }

        // 开票明细信息保存，申请单状态验收开票完成，申请单金额核对一致后，申请出库
        if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)
                || OrderSource.ELECTRIC_AREA.getCode().equals(source)
                || OrderSource.CONSULT_PRICE.getCode().equals(source) && !StringUtils.hasText(billApplyInfo.getPayFeeType())
                || OrderSource.COAL_AREA.getCode().equals(source)
        ) {
            // Java binds && tighter than ||, so a consult-price application reaches this loop only
            // when it has no pay fee type, while the other three sources always do. Consult-price
            // applications with a pay fee type go to the else-if branch, and any other source
            // stores only the invoice header.
            for (BusiBackInvoiceDetailReqBO detailBO : reqBO.getDetail()) {
                // order_no must be a numeric inspection id; otherwise Long.valueOf throws
                // NumberFormatException instead of a business error code.
                Long inspectionId = Long.valueOf(detailBO.getOrder_no());
                Long itemNo = detailBO.getLines_number();
                BigDecimal taxAmt = detailBO.getTax();
                BigDecimal untaxAmt = detailBO.getAmount();
                BigDecimal amount = taxAmt.add(untaxAmt);
                // 查寻出每条发票明细对应的售卖信息
                SaleItemInfoVO saleItemInfoVO = null;
                // Item-type applications find the sale item through its link to this application,
                // so the same inspection line under another application does not match. Other
                // types look it up by inspection id and line number only.
                if (ApplyType.APPLY_TYPE_ITEM.getCode().equals(applyType)) {
                    // 按申请单关联查询售卖物料信息
                    saleItemInfoVO = new SaleItemInfoVO();
                    saleItemInfoVO.setApplyNo(applyNo);
                    saleItemInfoVO.setInspectionId(inspectionId);
                    saleItemInfoVO.setItemNo(itemNo);
                    saleItemInfoVO = saleItemInfoMapper.selectVOJoinSaleItemApplyInfo(saleItemInfoVO);
                } else {
                    saleItemInfoVO = new SaleItemInfoVO();
                    saleItemInfoVO.setInspectionId(inspectionId);
                    saleItemInfoVO.setItemNo(itemNo);
                    saleItemInfoVO = saleItemInfoMapper.selectVO(saleItemInfoVO);
                }
                // A detail line with no matching sale item aborts with 18005. By then the invoice
                // header and the rows for earlier lines have already been inserted.
                if (saleItemInfoVO == null) {
                    logger.error("未找到售卖明细[验收单号=" + inspectionId + "，行号=" + itemNo + "]。入参=" + reqBO);
                    throw new PfscExtBusinessException("18005", "未找到售卖明细[验收单号=" + inspectionId + "，行号=" + itemNo + "]");
                }
                // 保存发票明细
                SaleInvoiceDetail saleInvoiceDetail = new SaleInvoiceDetail();
                saleInvoiceDetail.setItemName(detailBO.getMateriel_name());
                saleInvoiceDetail.setSpecModel(detailBO.getMateriel_standard());
                saleInvoiceDetail.setUnitName(detailBO.getMateriel_unit());
                saleInvoiceDetail.setQuantity(detailBO.getQuantity());
                saleInvoiceDetail.setUntaxAmt(untaxAmt);
                saleInvoiceDetail.setTaxAmt(taxAmt);
                saleInvoiceDetail.setAmount(amount);
                saleInvoiceDetail.setTaxRate(detailBO.getTax_rate());
                saleInvoiceDetail.setTaxClassCode(detailBO.getTax_class_code());
                saleInvoiceDetail.setInspectionId(inspectionId);
                saleInvoiceDetail.setItemNo(itemNo);
                saleInvoiceDetail.setInvoiceNo(invoiceNo);
                // The unit price is copied from the sale item rather than computed from the
                // invoice line.
                saleInvoiceDetail.setSaleUnitPrice(saleItemInfoVO.getSaleUnitPrice());
                saleInvoiceDetailMapper.insertSelective(saleInvoiceDetail);

                // 更新售卖明细的发票金额信息
                SaleInvoiceDetailVO saleInvoiceDetailVO = new SaleInvoiceDetailVO();
                saleInvoiceDetailVO.setApplyNo(applyNo);
                saleInvoiceDetailVO.setInspectionId(inspectionId);
                saleInvoiceDetailVO.setItemNo(itemNo);
                // This aggregate for the application, inspection id and line number is queried
                // after the insert and becomes the item's invoiced totals. From here on the
                // variable holds these sums, not the row just saved.
                saleInvoiceDetail = saleInvoiceDetailMapper.selectSumOfItem(saleInvoiceDetailVO);

                // Item-type applications store the totals on the per-application item record,
                // keyed by application and seq. Other types write the tax, untaxed and total
                // amounts directly onto the sale item by seq.
                if (ApplyType.APPLY_TYPE_ITEM.getCode().equals(applyType)) {
                    SaleItemApplyInfoVO saleItemApplyInfoVO = new SaleItemApplyInfoVO();
                    saleItemApplyInfoVO.setApplyNo(applyNo);
                    saleItemApplyInfoVO.setSeq(saleItemInfoVO.getSeq());
                    saleItemApplyInfoVO.setTaxAmt(saleInvoiceDetail.getTaxAmt());
                    saleItemApplyInfoVO.setUntaxAmt(saleInvoiceDetail.getUntaxAmt());
                    saleItemApplyInfoMapper.updateByVO(saleItemApplyInfoVO);
                } else {
                    saleItemInfoMapper.updateByConditions(saleInvoiceDetail.getTaxAmt(), saleInvoiceDetail.getUntaxAmt(), saleInvoiceDetail.getAmount(), saleItemInfoVO.getSeq());
                }
            }

            // Completion is checked only for applications in the invoicing state, including those
            // moved there above. An application that is already invoiced does not trigger another
            // outbound request.
            if (BillStatus.SENDING_BILL.getCode().equals(billApplyInfo.getBillStatus())) {
                // 计算已核对的发票金额
                SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
                saleInvoiceInfoVO.setApplyNo(applyNo);
                saleInvoiceInfoVO.setInvoiceStatus(SaleInvoiceInfoInvoiceStatus.SEND_BILL.getCode());
                // Re-summed after the insert, so the new invoice is counted only if its pushed
                // state equals the issued code used as the filter.
                saleInvoiceInfo = saleInvoiceInfoMapper.selectSum(saleInvoiceInfoVO);

                // 如果发票核对金额不小于申请单金额，则申请单状态修改为已开票
                if (saleInvoiceInfo.getAmt().compareTo(billApplyInfo.getAmt()) >= 0) {
                    // Reaching or exceeding the application amount completes it. For example, an
                    // amount of 1130 with issued invoices of 1000 and 130 gives compareTo 0, so
                    // the status becomes invoiced and outbound stock is requested under the
                    // application number.
                    BillApplyInfo billApplyInfo1 = new BillApplyInfo();
                    billApplyInfo1.setApplyNo(applyNo);
                    billApplyInfo1.setBillStatus(BillStatus.SEND_BILL.getCode());
                    billApplyInfoMapper.updateByPrimaryKeySelective(billApplyInfo1);


                    // 发送申请出库
                    OutstockReqBO outstockReqBO = new OutstockReqBO();
                    outstockReqBO.setApplyNo(applyNo);
                    busiOutstockService.insertAndUpdate(outstockReqBO);
                }
            }
        } else if(OrderSource.CONSULT_PRICE.getCode().equals(source)) {
            // Consult-price applications that reach this branch have a pay fee type. Their detail
            // lines are stored with no sale-item lookup and with a null inspection id and line
            // number.
            for (BusiBackInvoiceDetailReqBO detailBO : reqBO.getDetail()) {
                BigDecimal taxAmt = detailBO.getTax();
                BigDecimal untaxAmt = detailBO.getAmount();
                BigDecimal amount = taxAmt.add(untaxAmt);
                // 保存发票明细
                SaleInvoiceDetail saleInvoiceDetail = new SaleInvoiceDetail();
                saleInvoiceDetail.setItemName(detailBO.getMateriel_name());
                saleInvoiceDetail.setSpecModel(detailBO.getMateriel_standard());
                saleInvoiceDetail.setUnitName(detailBO.getMateriel_unit());
                saleInvoiceDetail.setQuantity(detailBO.getQuantity());
                saleInvoiceDetail.setUntaxAmt(untaxAmt);
                saleInvoiceDetail.setTaxAmt(taxAmt);
                saleInvoiceDetail.setAmount(amount);
                saleInvoiceDetail.setTaxRate(detailBO.getTax_rate());
                saleInvoiceDetail.setTaxClassCode(detailBO.getTax_class_code());
                saleInvoiceDetail.setInspectionId(null);
                saleInvoiceDetail.setItemNo(null);
                saleInvoiceDetail.setInvoiceNo(invoiceNo);
                //计算单价
                if (detailBO.getQuantity() == null || detailBO.getQuantity().compareTo(BigDecimal.ZERO) == 0) {
                    // Quantity is needed to derive the unit price. The check runs line by line, so
                    // lines before the failing one have already been inserted when it throws.
                    throw new PfscExtBusinessException("0001", "数量[quantity]不能为空或为零");
                }
                // The unit price is the taxed line amount divided by quantity, rounded half-up to
                // two places. For example, untaxed 100 plus tax 13 over a quantity of 3 gives
                // 37.666…, stored as 37.67.
                saleInvoiceDetail.setSaleUnitPrice(amount.divide(detailBO.getQuantity(),2, BigDecimal.ROUND_HALF_UP));
                saleInvoiceDetailMapper.insertSelective(saleInvoiceDetail);
            }
            // When the application carries a return bill number, the return-detail rows for that
            // bill and this application receive this application's issued invoice numbers.
            if(StringUtils.hasText(returnBillNo)) {
                //询比价组单 出库申请单要处理上次申请的返库存发票号
                SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
                saleInvoiceInfoVO.setApplyNo(applyNo);
                saleInvoiceInfoVO.setInvoiceStatus(SaleInvoiceInfoInvoiceStatus.SEND_BILL.getCode());
                List<SaleInvoiceInfo> saleInvoiceInfos = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);
                InvoiceReturnDetailVO vo = new InvoiceReturnDetailVO();
                vo.setBillNo(returnBillNo);
                vo.setApplyNo3(applyNo);
                List<InvoiceReturnDetail> invoiceReturnDetails = invoiceReturnDetailMapper.selectList(vo);
                int index = 0;
                // Rows are paired by position: the i-th return detail gets the i-th issued
                // invoice's number, in the order the mappers return them. With 2 invoices and 3
                // return rows, the third row is left unchanged. Each update targets its row by
                // bill number, application number and first invoice number.
                for (InvoiceReturnDetail invoiceReturnDetail : invoiceReturnDetails) {
                    if(saleInvoiceInfos.size()>index){
                        InvoiceReturnDetailVO whereRecord = new InvoiceReturnDetailVO();
                        whereRecord.setBillNo(invoiceReturnDetail.getBillNo());
                        whereRecord.setApplyNo3(invoiceReturnDetail.getApplyNo3());
                        whereRecord.setInvoiceNo1(invoiceReturnDetail.getInvoiceNo1());
                        InvoiceReturnDetailVO valueRecord = new InvoiceReturnDetailVO();
                        valueRecord.setInvoiceNo3(saleInvoiceInfos.get(index).getInvoiceNo());
                        invoiceReturnDetailMapper.updateBy(whereRecord,valueRecord);
                    }
                    index++;
                }
            }
            // This is the same completion check as in the sale-item branch, but completion here
            // updates the return bill and the payment orders instead of requesting outbound stock.
            if (BillStatus.SENDING_BILL.getCode().equals(billApplyInfo.getBillStatus())) {
                // 计算已核对的发票金额
                SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
                saleInvoiceInfoVO.setApplyNo(applyNo);
                saleInvoiceInfoVO.setInvoiceStatus(SaleInvoiceInfoInvoiceStatus.SEND_BILL.getCode());
                saleInvoiceInfo = saleInvoiceInfoMapper.selectSum(saleInvoiceInfoVO);
                // 如果发票核对金额不小于申请单金额，则申请单状态修改为已开票
                if (saleInvoiceInfo.getAmt().compareTo(billApplyInfo.getAmt()) >= 0) {
                    BillApplyInfo billApplyInfo1 = new BillApplyInfo();
                    billApplyInfo1.setApplyNo(applyNo);
                    billApplyInfo1.setBillStatus(BillStatus.SEND_BILL.getCode());
                    billApplyInfoMapper.updateByPrimaryKeySelective(billApplyInfo1);
                    // The return bill is marked billed only on completion, right after the
                    // application itself is set to invoiced.
                    if(StringUtils.hasText(returnBillNo)) {
                        //修改返库存单状态为已开票
                        InvoiceReturnVO vo = new InvoiceReturnVO();
                        vo.setBillNo(returnBillNo);
                        vo.setStatus(InvoiceReturnStatus.BILLED.getCode());
                        invoiceReturnAtomService.updateStatus(vo);
                    }
                    // 按订单支付金额分摊发票税额，回写订单状态、税额及不含税金额
                    InquiryPayOrderExt inquiryPayOrderExt = new InquiryPayOrderExt();
                    inquiryPayOrderExt.setApplyNo(applyNo);
                    List<InquiryPayOrder> inquiryPayOrders = inquiryPayOrderMapper.getList(inquiryPayOrderExt);
                    // Each payment order of the application is set to the invoiced order status
                    // and takes a share of the invoiced tax in proportion to its pay money. Its
                    // untaxed amount is whatever is left after that share is subtracted.
                    for(InquiryPayOrder order:inquiryPayOrders){
                        BigDecimal payMoney = order.getPayMoney();
                        //4为ROUND_HALF_UP，四舍五入
                        BigDecimal taxAmt = payMoney.divide(saleInvoiceInfo.getAmt(),4, BigDecimal.ROUND_HALF_UP).multiply(saleInvoiceInfo.getTaxAmt());
                        // The ratio is rounded to four places before multiplying, and the product
                        // is rounded to two. For example, pay of 300 against an invoiced total of
                        // 1130 with tax of 130 gives 0.2655, then 34.5150, then 34.52, leaving an
                        // untaxed amount of 265.48.
                        taxAmt = taxAmt.setScale(2,BigDecimal.ROUND_HALF_UP);
                        BigDecimal untaxAmt = payMoney.subtract(taxAmt);
                        inquiryPayOrderExt = new InquiryPayOrderExt();
                        inquiryPayOrderExt.setPayOrderNo(order.getPayOrderNo());
                        inquiryPayOrderExt.setOrderStatus(OrderStatus.SEND_BILL.getCode());
                        inquiryPayOrderExt.setTaxAmt(taxAmt);
                        inquiryPayOrderExt.setUntaxAmt(untaxAmt);
                        inquiryPayOrderMapper.updateByPrimaryKeySelective(inquiryPayOrderExt);
                    }
                }
            }
        }
        // Every path that does not throw returns an empty base response; business failures are
        // reported by throwing PfscExtBusinessException, not through the response.
        return new PfscExtRspBaseBO();
    }
}
