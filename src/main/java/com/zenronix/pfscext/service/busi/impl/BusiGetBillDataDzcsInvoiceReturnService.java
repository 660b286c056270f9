/*
 * Builds invoicing data for electronic-supermarket invoice returns, driven by the red/blue flag of
 * a bill application. getBills dispatches on that flag: red leads to getRedBills, blue to
 * getBlueBills, which builds nothing. For red, each returned original invoice found in the return
 * detail table becomes one bill. Its buyer fields come from the application, its negated detail
 * lines from the original sales invoice details, and its notes from the original invoice header.
 * Any missing data makes the whole result null rather than partial.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.bo.BusiGetBillDataRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InvoiceReturnDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InvoiceReturnDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.InvoiceReturnDetailVO;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.RedBlue;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * @Description 电子超市发票申请退货组装红冲发票
 */
@Component
public class BusiGetBillDataDzcsInvoiceReturnService {
    private static final Logger logger = LoggerFactory.getLogger(BusiGetBillDataDzcsInvoiceReturnService.class);

    //退票申请明细。
    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private SaleInvoiceDetailMapper saleInvoiceDetailMapper;

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    /**
     * 根据发票申请单的红蓝标志组装开票数据
     *
     * @param billApplyInfo
     * @return
     */
    public List<BusiGetBillDataRspBO.BusiGetBillData> getBills(BillApplyInfo billApplyInfo) {
        // This stays null when redBlue matches neither code, so callers get null for an unknown
        // flag as well as for blue.
        List<BusiGetBillDataRspBO.BusiGetBillData> billsList = null;

        //按发票申请主表的红蓝标志区分红冲与蓝票
        String redBlue = billApplyInfo.getRedBlue();
        if (RedBlue.RED.getCode().equals(redBlue)) {
            //从退票申请明细表查询出由哪张发票产生了退票，组装红冲数据
            billsList = getRedBills(billApplyInfo);
        } else if (RedBlue.BLUE.getCode().equals(redBlue)) {
            billsList = getBlueBills(billApplyInfo);
        }
        return billsList;
    }

    /**
     * 从退票申请明细表查询出产生退票的原发票，按每张原发票组装一条红冲开票数据，
     * 明细取自原发票的销售发票明细，数量、金额、税额取负数。
     * 任一明细缺少税收分类编码或原发票无明细时返回null。
     *
     * @param billApplyInfo
     * @return
     */
    private List<BusiGetBillDataRspBO.BusiGetBillData> getRedBills(BillApplyInfo billApplyInfo) {
        // The method returns either one entry per return detail or null; a failure on any invoice
        // discards the entries already built for earlier ones.
        List<BusiGetBillDataRspBO.BusiGetBillData> redBillsList = new ArrayList<>();
        //根据开票申请单号，去退票申请明细表获取对应的发票号。
        InvoiceReturnDetailVO vo = new InvoiceReturnDetailVO();
        vo.setBillNo(billApplyInfo.getBillNo());
        vo.setApplyNo2(billApplyInfo.getApplyNo());
        // The rows are selected by both the bill number and the application number, which is
        // passed as applyNo2.
        List<InvoiceReturnDetail> invoiceReturnDetails = invoiceReturnDetailMapper.selectList(vo);
        if (CollectionUtils.isEmpty(invoiceReturnDetails)) {
            logger.error("开票申请单号" + billApplyInfo.getApplyNo() + "对应的退票申请明细为空");
            return null;
        }

        for (InvoiceReturnDetail invoiceReturnDetail : invoiceReturnDetails) {
            BusiGetBillDataRspBO rspBO = new BusiGetBillDataRspBO();
            BusiGetBillDataRspBO.BusiGetBillData busiGetBillData = rspBO.new BusiGetBillData();

            // For example, application "A100" and original invoice "123" give "A100-123", so each
            // red bill within one application gets its own number.
            busiGetBillData.setBill_no(billApplyInfo.getApplyNo() + "-" + invoiceReturnDetail.getInvoiceNo1());

            busiGetBillData.setBuyer_name(billApplyInfo.getInvoceName());
            // The optional buyer fields pass through FscStringUtils.valueOf before they are set;
            // the buyer name is set directly.
            busiGetBillData.setBuyer_tax(FscStringUtils.valueOf(billApplyInfo.getTaxNo()));
            busiGetBillData.setBuyer_addr(FscStringUtils.valueOf(billApplyInfo.getAddr()));
            busiGetBillData.setBuyer_tel(FscStringUtils.valueOf(billApplyInfo.getPhone()));
            busiGetBillData.setBuyer_bank(FscStringUtils.valueOf(billApplyInfo.getBankName()));
            busiGetBillData.setBuyer_acc(FscStringUtils.valueOf(billApplyInfo.getBankAcctNo()));
            //普票推送2，其他推送0
            if (InvoiceType.NORMAL.getCode().equals(Integer.valueOf(billApplyInfo.getInvoiceType()))) {
                // invoiceType is parsed with Integer.valueOf, so non-numeric text throws
                // NumberFormatException; a match with the NORMAL code sends "2" and any other code
                // sends "0".
                busiGetBillData.setInvoice_type("2");
            } else {
                busiGetBillData.setInvoice_type("0");
            }

            List<BusiGetBillDataRspBO.BusiGetBillData.BusiGetBillDataDetailRspBO> detail = new LinkedList<>();
            // The flag carries the inner break out of the loop, so the method returns null instead
            // of a bill with a partial detail list.
            boolean continueFlag = false;
            //查销售发票明细
            List<SaleInvoiceDetail> saleInvoiceDetailList = saleInvoiceDetailMapper.selectByInvoiceNo(invoiceReturnDetail.getInvoiceNo1());
            if(CollectionUtils.isEmpty(saleInvoiceDetailList)){
                logger.error("根据发票号码"+invoiceReturnDetail.getInvoiceNo1()+"查询到的销售发票明细为空");
                // Returning here also drops red bills already added for earlier return details.
                return null;
            }
            for (SaleInvoiceDetail saleInvoiceDetail : saleInvoiceDetailList) {
                BusiGetBillDataRspBO.BusiGetBillData.BusiGetBillDataDetailRspBO busiBillDataDetail =
                        busiGetBillData.new BusiGetBillDataDetailRspBO();
                // The order number takes the inspection id and the line number takes the item
                // number, so each detail line points back to its acceptance line.
                busiBillDataDetail.setOrder_no(saleInvoiceDetail.getInspectionId());
                busiBillDataDetail.setLines_number(saleInvoiceDetail.getItemNo());
                busiBillDataDetail.setMateriel_unit(saleInvoiceDetail.getUnitName());
                //没有税收分类编码时，该笔数据不推送
                busiBillDataDetail.setTax_class_code(saleInvoiceDetail.getTaxClassCode());
                if (!StringUtils.hasText(busiBillDataDetail.getTax_class_code())) {
                    logger.error("没有获取到税收分类编码。验收单号="+saleInvoiceDetail.getInspectionId()+"，商品行号="+saleInvoiceDetail.getItemNo());
                    continueFlag = true;
                    break;
                }
                busiBillDataDetail.setPrice(saleInvoiceDetail.getSaleUnitPrice());
                // A red reversal negates quantity, amount and tax; for example 3, 300.00 and 39.00
                // become -3, -300.00 and -39.00, while price and tax rate stay positive.
                busiBillDataDetail.setQuantity(saleInvoiceDetail.getQuantity().negate());
                busiBillDataDetail.setAmount(saleInvoiceDetail.getAmount().negate());
                busiBillDataDetail.setTax(saleInvoiceDetail.getTaxAmt().negate());
                busiBillDataDetail.setTax_rate(saleInvoiceDetail.getTaxRate());
                busiBillDataDetail.setTax_flag(1);
                //品名最多35位，规格最多30位
                String materiel_name = FscStringUtils.valueOf(saleInvoiceDetail.getItemName());
                String materiel_standard = FscStringUtils.valueOf(saleInvoiceDetail.getSpecModel());

                // For example, a 40-character name keeps its first 35 characters, and a
                // specification is cut to 30.
                materiel_name = materiel_name.length()>35?materiel_name.substring(0,35):materiel_name;

                materiel_standard = materiel_standard.length()>30?materiel_standard.substring(0,30):materiel_standard;

                busiBillDataDetail.setMateriel_name(materiel_name);
                // A blank specification is sent as "无"; the name has no such fallback.
                busiBillDataDetail.setMateriel_standard(StringUtils.hasText(materiel_standard)?materiel_standard:"无");
                detail.add(busiBillDataDetail);
            }

            if (continueFlag) {
                return null;
            }


            // The original invoice is read by the same invoice number used for the details, and
            // its code and number go into the notes.
            SaleInvoiceInfo originalInvoice = saleInvoiceInfoMapper.selectByPrimaryKey(invoiceReturnDetail.getInvoiceNo1());
            StringBuilder notes = new StringBuilder();
            notes.append("对应整数发票代码：").append(originalInvoice.getInvoiceCode()).append("号码：").append(originalInvoice.getInvoiceNo());
            // The notes are capped at 160 characters.
            busiGetBillData.setNotes(notes.length()>160?notes.substring(0,160):notes.toString());
            busiGetBillData.setDetail(detail);
            redBillsList.add(busiGetBillData);
        }
        return redBillsList;
    }


    /**
     * 蓝票数据暂不组装，返回null
     * @param billApplyInfo
     * @return
     */
    private List<BusiGetBillDataRspBO.BusiGetBillData> getBlueBills(BillApplyInfo billApplyInfo) {
        // Blue applications therefore always get null from getBills.
        return null;
    }



}
