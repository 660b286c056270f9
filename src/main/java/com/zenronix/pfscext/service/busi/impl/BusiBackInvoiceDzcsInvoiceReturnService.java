/*
 * Handles an invoice callback for a billing application that is linked to a return bill. It either
 * voids an invoice already stored, or stores a new invoice with its detail lines and moves the
 * application toward billed. On a new invoice the application's status goes from APPLIED or
 * INVOICE_INVALID to SENDING_BILL, and to SEND_BILL once the stored invoice totals reach the
 * applied amount. After a cancel, the status goes to INVOICE_INVALID if no invoice numbers are
 * found for the application. For red applications the stored invoice numbers go into the return
 * detail rows' second invoice column and the return is marked returned; for blue applications they
 * go into the third column and the return is marked billed.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.bo.BusiBackInvoiceDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiBackInvoiceReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InvoiceReturnDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InvoiceReturnDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.InvoiceReturnDetailVO;
import com.zenronix.pfscext.dao.vo.InvoiceReturnVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InvoiceReturnStatus;
import com.zenronix.pfscext.enums.RedBlue;
import com.zenronix.pfscext.enums.SaleInvoiceInfoInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.InvoiceReturnDzcsAtomService;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Component
public class BusiBackInvoiceDzcsInvoiceReturnService {


    private static final Logger logger = LoggerFactory.getLogger(BusiBackInvoiceDzcsInvoiceReturnService.class);

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Autowired
    private SaleInvoiceDetailMapper saleInvoiceDetailMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;

    @Autowired
    private InvoiceReturnDzcsAtomService invoiceReturnDzcsAtomService;


    /**
     * Each failed check throws PfscExtBusinessException with a code and stops processing: 0001 for
     * a missing detail field, 18000 or 18005 otherwise. A cancel returns right after its updates
     * and skips every detail and total check.
     */
    public PfscExtRspBaseBO addInv(BusiBackInvoiceReqBO reqBO) {
        if(logger.isDebugEnabled()){
            logger.debug(new StringBuilder("税控回传发票（电子超市退票）服务入参：").append(reqBO).toString());
        }
        // The bill number is the application's primary key and the invoice number is the sale
        // invoice's primary key. The state is turned into text so it can be compared with the
        // string codes of SaleInvoiceInfoInvoiceStatus.
        String applyNo = reqBO.getBill_no();
        String invoiceNo = reqBO.getInvoice_num();
        String invoiceStatus = String.valueOf(reqBO.getInvoice_state());

        //使用开票总单号【主键】查询开票申请单
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        // The application must exist even for a cancel, because its status, amount, red/blue code
        // and return bill drive every later branch.
        if(billApplyInfo == null){
            logger.error(new StringBuilder("未找到开票申请单[开票申请单号=").append(applyNo).append("]。入参=").append(reqBO).toString());
            throw new PfscExtBusinessException("18005", new StringBuilder("未找到开票申请单[开票申请单号=").append(applyNo).append("]").toString());
        }

        // This return bill's detail rows and status are the ones updated at the end.
        String returnBillNo = billApplyInfo.getReturnBillNo();

        // Looked up once and used both ways: a cancel needs the invoice to exist, while any other
        // state needs it to be absent.
        SaleInvoiceInfo saleInvoiceInfo = saleInvoiceInfoMapper.selectByPrimaryKey(invoiceNo);

        //收到作废指令
        if(SaleInvoiceInfoInvoiceStatus.CANCEL.getCode().equals(invoiceStatus)){
            if(saleInvoiceInfo == null){
                logger.error(new StringBuilder("作废失败，该发票[发票号码=").append(invoiceNo).append("]在商城系统不存在。入参=").append(reqBO).toString());
                throw new PfscExtBusinessException("18000", new StringBuilder("作废失败，该发票[发票号码=").append(invoiceNo).append("]在商城系统不存在。").toString());
            }
            // Only the status is set, so the selective update leaves the invoice's other columns
            // as they were.
            SaleInvoiceInfo record = new SaleInvoiceInfo();
            record.setInvoiceNo(invoiceNo);
            record.setInvoiceStatus(invoiceStatus);
            saleInvoiceInfoMapper.updateByPrimaryKeySelective(record);

            //申请单已开票且作废后无剩余发票时，申请单状态更新为发票作废
            if(BillStatus.SEND_BILL.getCode().equals(billApplyInfo.getBillStatus())){
                // Runs after the status update above. Only when this query finds no invoice
                // numbers for the application does its status drop from SEND_BILL to
                // INVOICE_INVALID.
                List<String> invoiceNos = saleInvoiceInfoMapper.getInvoiceNoByApplyNo(applyNo);
                if(CollectionUtils.isEmpty(invoiceNos)){
                    BillApplyInfo apply = new BillApplyInfo();
                    apply.setApplyNo(applyNo);
                    apply.setBillStatus(BillStatus.INVOICE_INVALID.getCode());
                    billApplyInfoMapper.updateByPrimaryKeySelective(apply);
                }
            }
            return new PfscExtRspBaseBO();
        }else{
            // A repeated callback with the same invoice number is rejected here, before any
            // insert.
            if(saleInvoiceInfo != null){
                logger.error(new StringBuilder("该发票[发票号码=").append(invoiceNo).append("]在商城系统已存在，不要重复回传。入参=").append(reqBO).toString());
                throw new PfscExtBusinessException("18000", new StringBuilder("该发票[发票号码=").append(invoiceNo).append("]在商城系统已存在，不要重复回传。").toString());
            }

            //发票作废状态的申请单重新收到开票时，更新为开票中
            if(BillStatus.INVOICE_INVALID.getCode().equals(billApplyInfo.getBillStatus())){
                BillApplyInfo apply = new BillApplyInfo();
                apply.setApplyNo(applyNo);
                apply.setBillStatus(BillStatus.SENDING_BILL.getCode());
                billApplyInfoMapper.updateByPrimaryKeySelective(apply);
                // The in-memory copy is changed as well, so the APPLIED check below does not fire
                // again for the same call.
                billApplyInfo.setBillStatus(BillStatus.SENDING_BILL.getCode());
            }

            if(BillStatus.APPLIED.getCode().equals(billApplyInfo.getBillStatus())){
                BillApplyInfo apply = new BillApplyInfo();
                apply.setApplyNo(applyNo);
                apply.setBillStatus(BillStatus.SENDING_BILL.getCode());
                billApplyInfoMapper.updateByPrimaryKeySelective(apply);
                billApplyInfo.setBillStatus(BillStatus.SENDING_BILL.getCode());
            }
        }


        // Running totals of the detail lines' untaxed amounts and tax, checked against the header
        // totals below. With an empty detail list both stay zero, so the header amount and tax
        // must then both be zero.
        BigDecimal sumUntaxAmt = BigDecimal.ZERO;

        BigDecimal sumTaxAmt = BigDecimal.ZERO;
        //发票明细校验
        for(BusiBackInvoiceDetailReqBO detailReqBO : reqBO.getDetail()){
            // Each line needs an order number, line number, item name, untaxed amount, tax, tax
            // rate and tax class code. The first missing field aborts with 0001 before the invoice
            // header is inserted.
            if(!StringUtils.hasText(detailReqBO.getOrder_no())){
                throw new PfscExtBusinessException("0001", "验收单号[order_no]不能为空");
            }

            if(detailReqBO.getLines_number() == null){
                throw new PfscExtBusinessException("0001", "行号[lines_number]不能为空");
            }

            if(!StringUtils.hasText(detailReqBO.getMateriel_name())){
                throw new PfscExtBusinessException("0001", "物料名称[materiel_name]不能为空");
            }

            if(detailReqBO.getAmount() == null){
                throw new PfscExtBusinessException("0001", "金额(不含税) [amount]不能为空");
            }

            if(detailReqBO.getTax() == null){
                throw new PfscExtBusinessException("0001", "税额 [tax]不能为空");
            }

            if(detailReqBO.getTax_rate() == null){
                throw new PfscExtBusinessException("0001", "税率 [tax_rate]不能为空");
            }

            if(!StringUtils.hasText(detailReqBO.getTax_class_code())){
                throw new PfscExtBusinessException("0001", "税收分类编码 [tax_class_code]不能为空");
            }

            // BigDecimal compareTo ignores scale, so lines of 100.00 and 50.5 (sum 150.50) match a
            // header amount of "150.5".
            sumUntaxAmt = sumUntaxAmt.add(detailReqBO.getAmount());
            sumTaxAmt = sumTaxAmt.add(detailReqBO.getTax());
        }

        //1.校验，发票明细不含税金额总和与发票不含税金额不一致。
        if(sumUntaxAmt.compareTo(new BigDecimal(reqBO.getInvoice_amount())) != 0){
            logger.error(new StringBuilder("发票明细不含税金额总和与发票不含税金额不一致。入参=").append(reqBO).toString());
            throw new PfscExtBusinessException("18005", "发票明细不含税金额总和与发票不含税金额不一致！");
        }

        //2.校验，发票明细税额总和与发票税额不一致。
        if(sumTaxAmt.compareTo(new BigDecimal(reqBO.getInvoice_tax())) != 0){
            logger.error(new StringBuilder("发票明细税额总和与发票税额不一致。入参=").append(reqBO).toString());
            throw new PfscExtBusinessException("18005", "发票明细税额总和与发票税额不一致！");
        }

        //满足上面多种校验，保存发票主表信息。
        saleInvoiceInfo = new SaleInvoiceInfo();
        saleInvoiceInfo.setInvoiceNo(invoiceNo);
        saleInvoiceInfo.setInvoiceCode(reqBO.getInvoice_code());
        try{
            // The date must be yyyy-MM-dd, and a parse failure becomes code 18000.
            // SimpleDateFormat is lenient by default, so an out-of-range part such as month 13
            // rolls over instead of failing.
            saleInvoiceInfo.setInvoiceDate(new SimpleDateFormat("yyyy-MM-dd").parse(reqBO.getInvoice_date()));
        }catch (ParseException e){
            logger.error(new StringBuilder("开票日期[").append(reqBO.getInvoice_date()).append("]的格式不正确。入参=").append(reqBO).toString(), e);
            throw new PfscExtBusinessException("18000", new StringBuilder("开票日期[").append(reqBO.getInvoice_date()).append("]的格式不正确").toString());
        }

        saleInvoiceInfo.setApplyNo(applyNo);
        // The header totals come from the request strings and equal the detail sums, since both
        // checks passed. The total is untaxed plus tax, e.g. 150.50 + 19.57 = 170.07.
        saleInvoiceInfo.setUntaxAmt(new BigDecimal(reqBO.getInvoice_amount()));
        saleInvoiceInfo.setTaxAmt(new BigDecimal(reqBO.getInvoice_tax()));
        saleInvoiceInfo.setAmt(saleInvoiceInfo.getUntaxAmt().add(saleInvoiceInfo.getTaxAmt()));
        saleInvoiceInfo.setInvoiceStatus(invoiceStatus);
        saleInvoiceInfoMapper.insertSelective(saleInvoiceInfo);

        // Sums the application's invoices that carry the SEND_BILL invoice status code, after the
        // insert above. The one result decides both the over-amount rejection and, later, the move
        // to SEND_BILL.
        SaleInvoiceInfoVO saleInvoiceData = new SaleInvoiceInfoVO();
        saleInvoiceData.setApplyNo(applyNo);
        saleInvoiceData.setInvoiceStatus(SaleInvoiceInfoInvoiceStatus.SEND_BILL.getCode());
        SaleInvoiceInfo saleInvoiceSumInfo = saleInvoiceInfoMapper.selectSum(saleInvoiceData);

        //回传的发票金额不能大于申请金额,请先作废无效发票
        if(saleInvoiceSumInfo.getAmt().abs().compareTo(billApplyInfo.getAmt().abs()) > 0){
            // Reached when the magnitude of the invoice total exceeds that of the applied amount;
            // abs makes the sign irrelevant. For example, applied -200 with invoices totalling
            // -250 lands here, but -150 does not.
            logger.error(new StringBuilder("回传的发票金额不能大于申请金额,请先作废无效发票[开票申请单号=").append(applyNo).append("]。入参=").append(reqBO).toString());
            throw new PfscExtBusinessException("18000", "回传的发票金额不能大于申请金额,请先作废无效发票");
        }

        // Return detail rows of the linked return bill for this application, matched on the second
        // application number for red and the third for blue. For any other red/blue code the list
        // stays null, and neither update branch at the end runs.
        List<InvoiceReturnDetail> invoiceReturnDetails = null;
        if(RedBlue.RED.getCode().equals(billApplyInfo.getRedBlue())){
            InvoiceReturnDetailVO vo = new InvoiceReturnDetailVO();
            vo.setBillNo(returnBillNo);
            vo.setApplyNo2(applyNo);
            invoiceReturnDetails = invoiceReturnDetailMapper.selectList(vo);
        }else if(RedBlue.BLUE.getCode().equals(billApplyInfo.getRedBlue())){
            InvoiceReturnDetailVO vo = new InvoiceReturnDetailVO();
            vo.setBillNo(returnBillNo);
            vo.setApplyNo3(applyNo);
            invoiceReturnDetails = invoiceReturnDetailMapper.selectList(vo);
        }

        for(BusiBackInvoiceDetailReqBO detailBO : reqBO.getDetail()){
            // The order number must be numeric text, because Long.valueOf throws
            // NumberFormatException otherwise. It is stored as the inspection id.
            Long inspectionId = Long.valueOf(detailBO.getOrder_no());
            Long  itemNo  = detailBO.getLines_number();
            BigDecimal taxAmt = detailBO.getTax();
            BigDecimal untaxAmt = detailBO.getAmount();
            // The line amount includes tax: untaxed 100.00 plus tax 13.00 gives 113.00.
            BigDecimal amount = taxAmt.add(untaxAmt);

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

            //按含税金额除以数量计算单价，出错时只记录日志
            try {
                // Divides the tax-inclusive amount by the quantity, rounded half up to 2 places:
                // 113.00 over 3 is 37.666… and becomes 37.67. A null or zero quantity throws,
                // which is only logged, and the line is still inserted without a unit price.
                BigDecimal saleUnitPrice = saleInvoiceDetail.getAmount().divide(saleInvoiceDetail.getQuantity(), 2, BigDecimal.ROUND_HALF_UP);
                saleInvoiceDetail.setSaleUnitPrice(saleUnitPrice);
            }catch (Exception e){
                logger.error(new StringBuilder("计算单价出错[开票申请单号=").append(applyNo).append("]。入参=").append(reqBO).toString(), e);
            }
            saleInvoiceDetailMapper.insertSelective(saleInvoiceDetail);
        }

        //发票累计金额达到申请金额时，申请单状态更新为已开票
        if(saleInvoiceSumInfo.getAmt().abs().compareTo(billApplyInfo.getAmt().abs()) >= 0){
            // Uses the total computed before the detail inserts. Reaching the applied amount in
            // magnitude, e.g. 200 of 200, marks the application SEND_BILL; otherwise its status
            // stays as set earlier.
            BillApplyInfo apply = new BillApplyInfo();
            apply.setApplyNo(applyNo);
            apply.setBillStatus(BillStatus.SEND_BILL.getCode());
            billApplyInfoMapper.updateByPrimaryKeySelective(apply);
        }

        SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
        saleInvoiceInfoVO.setApplyNo(applyNo);
        saleInvoiceInfoVO.setInvoiceStatus(SaleInvoiceInfoInvoiceStatus.SEND_BILL.getCode());
        // These invoices are paired by position with the return detail rows in the loops below.
        List<SaleInvoiceInfo> saleInvoiceInfos = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);

        if(RedBlue.RED.getCode().equals(billApplyInfo.getRedBlue())){
            int index = 0;
            for(InvoiceReturnDetail invoiceReturnDetail : invoiceReturnDetails){
                // The i-th return detail row gets the i-th invoice number. Rows beyond the invoice
                // count are left unchanged, and invoices beyond the row count are assigned
                // nowhere.
                if(saleInvoiceInfos.size() > index){
                    InvoiceReturnDetail detail = new InvoiceReturnDetail();
                    detail.setSeq(invoiceReturnDetail.getSeq());
                    detail.setInvoiceNo2(saleInvoiceInfos.get(index).getInvoiceNo());
                    invoiceReturnDetailMapper.updateByPrimaryKeySelective(detail);
                }
                index ++;
            }

            //更新发票回传表状态为“已回传”
            InvoiceReturnVO invoiceReturnVO = new InvoiceReturnVO();
            invoiceReturnVO.setBillNo(returnBillNo);
            invoiceReturnVO.setStatus(InvoiceReturnStatus.RETURNED.getCode());
            // Red sets the return to RETURNED with channel "2"; the blue branch below sets BILLED
            // and no channel.
            invoiceReturnVO.setInvoiceReturnChannel("2");
            invoiceReturnDzcsAtomService.updateStatus(invoiceReturnVO);
        }else if(RedBlue.BLUE.getCode().equals(billApplyInfo.getRedBlue())){
            int index = 0;
            for(InvoiceReturnDetail invoiceReturnDetail : invoiceReturnDetails){
                if(saleInvoiceInfos.size() > index){
                    InvoiceReturnDetail detail = new InvoiceReturnDetail();
                    detail.setSeq(invoiceReturnDetail.getSeq());
                    detail.setInvoiceNo3(saleInvoiceInfos.get(index).getInvoiceNo());
                    invoiceReturnDetailMapper.updateByPrimaryKeySelective(detail);
                }
                index ++;
            }

            //更新发票回传表状态为“开票”
            InvoiceReturnVO invoiceReturnVO = new InvoiceReturnVO();
            invoiceReturnVO.setBillNo(returnBillNo);
            invoiceReturnVO.setStatus(InvoiceReturnStatus.BILLED.getCode());
            invoiceReturnDzcsAtomService.updateStatus(invoiceReturnVO);
        }




        return new PfscExtRspBaseBO();
    }

}
