/*
 * Turns a batch of paid payment orders into one invoice application. The request is validated
 * first. The payment rows are then loaded by pay number, checked to share a payer, a supplier and
 * a successful pay status, and their amounts are summed. A new apply number is generated and
 * written onto those payment rows with the submitted flag. Finally a bill apply row is inserted
 * with the summed amount, the supplier and fee type taken from the first payment row, and either
 * paper mailing details or electronic contact details.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.FscPayApplyOrderMakeInvoiceApplyService;
import com.zenronix.pfscext.api.busi.bo.FscPayApplyOrderMakeInvoiceApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPayApplyOrderMakeInvoiceApplyRspBO;
import com.zenronix.pfscext.api.deal.bo.SaleInvoiceInfoBO;
import com.zenronix.pfscext.api.deal.bo.SaleInvoiceMailInfoBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.enums.ApplyType;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscPayApplyOrderMakeInvoiceApplyService.class)
public class FscPayApplyOrderMakeInvoiceApplyServiceImpl implements FscPayApplyOrderMakeInvoiceApplyService {
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;
    @Autowired
    private ApplyDetailMapper applyDetailMapper;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    /**
     * Flag value written to submitInvoice on every payment row that joins a new application.
     */
    private static final Integer SUBMIT_INVOICE_SUBMIT = 1;

    @Override
    public FscPayApplyOrderMakeInvoiceApplyRspBO makeInvoceApply(FscPayApplyOrderMakeInvoiceApplyReqBO reqBo) {
        // Must run first, because later steps use the invoice info, mail info and pay number list
        // without further null checks.
        initParam(reqBo);
        // 1.根据付款单号查询付款信息
        ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
        applyPayInfoPO.setPayNos(reqBo.getPayNos());
        // The rest of the method works from this query result, not from the request; if it comes
        // back empty, the check returns zero and the get(0) lookups below throw.
        List<ApplyPayInfoPO> list = applyPayInfoMapper.getList(applyPayInfoPO);
        BigDecimal amt = checkApplyPayInfoList(list);
        // 2.获取开票申请单号
        String applyNo = getBillApplyNo();
        // 3.更新付款单
        ApplyPayInfoPO applyPayInfoPO1 = new ApplyPayInfoPO();
        applyPayInfoPO1.setNoticeApplyNo(applyNo);
        applyPayInfoPO1.setPayNos(reqBo.getPayNos());
        applyPayInfoPO1.setSubmitInvoice(SUBMIT_INVOICE_SUBMIT);
        // Sets the new apply number and the submitted flag on every requested payment row in one
        // batch call.
        int i = applyPayInfoMapper.updateApplicationBatch(applyPayInfoPO1);
        // The affected-row count must equal the number of requested pay numbers; for example, 3
        // pay numbers with only 2 rows updated throws before any bill apply row is inserted.
        if (i != applyPayInfoPO1.getPayNos().size()) {
            throw new PfscExtBusinessException("18000", "更新付款单状态失败");
        }

        // 4.插入开票申请信息
        BillApplyInfo billApplyInfo = new BillApplyInfo();
        billApplyInfo.setApplyNo(applyNo);
        billApplyInfo.setBillStatus(BillStatus.NO_APPLY.getCode());
        // A request flag of "2" starts the application as APPLIED instead of NO_APPLY.
        if ("2".equals(reqBo.getIsProfessionalOrgExt())) {
            billApplyInfo.setBillStatus(BillStatus.APPLIED.getCode());
        }
        // The check above guarantees every row shares this supplier, so the first row stands for
        // the whole batch.
        billApplyInfo.setSupplierNo(list.get(0).getSupplierId());
        billApplyInfo.setSupplierName(list.get(0).getSupplierName());
        // 查询付款类型
        List<ApplyDetail> applyDetails = applyDetailMapper.selectByApplyNo(list.get(0).getPayno());
        PayableDetailPO modelById = payableDetailMapper.getModelById(applyDetails.get(0).getPayableNo());
        billApplyInfo.setPayFeeType(modelById.getPayType());
        billApplyInfo.setApplyDate(new Date());
        billApplyInfo.setUserId(reqBo.getUserId());
        billApplyInfo.setApplyType(ApplyType.APPLY_TYPE_ORDER.getCode());
        billApplyInfo.setInvoiceClasses(reqBo.getInvoiceClasses());
        billApplyInfo.setAmt(amt);
        SaleInvoiceInfoBO invoiceInfo = reqBo.getInvoiceInfo();
        // Invoice type must be non-null here, because initParam does not check it.
        billApplyInfo.setInvoiceType(reqBo.getInvoiceType().toString());
        billApplyInfo.setInvoceName(invoiceInfo.getInvoceName());
        billApplyInfo.setTaxNo(invoiceInfo.getTaxNo());
        billApplyInfo.setAddr(invoiceInfo.getAddress());
        billApplyInfo.setPhone(invoiceInfo.getPhone());
        billApplyInfo.setBankName(invoiceInfo.getBankName());
        billApplyInfo.setBankAcctNo(invoiceInfo.getBankAcctNo());
        SaleInvoiceMailInfoBO mailAddrInfo = reqBo.getMailAddrInfo();
        // Paper invoices copy the mailing address, with mobile taken from getTel and tel from
        // getSpecialPlane; any other class value, null included, is stored as electronic with the
        // receiving phone and email.
        if (InvoiceClasses.PAPER_INVOICE.getCode().equals(reqBo.getInvoiceClasses())) {
            billApplyInfo.setName(mailAddrInfo.getReceiver());
            billApplyInfo.setProvince(mailAddrInfo.getProvince());
            billApplyInfo.setCity(mailAddrInfo.getCity());
            billApplyInfo.setCounty(mailAddrInfo.getCounty());
            billApplyInfo.setTown(mailAddrInfo.getTown());
            billApplyInfo.setProvId(mailAddrInfo.getProvId());
            billApplyInfo.setCityId(mailAddrInfo.getCityId());
            billApplyInfo.setCountyId(mailAddrInfo.getCountyId());
            billApplyInfo.setTownId(mailAddrInfo.getTownId());
            billApplyInfo.setAddrDesc(mailAddrInfo.getAddrDesc());
            billApplyInfo.setMobile(mailAddrInfo.getTel());
            billApplyInfo.setTel(mailAddrInfo.getSpecialPlane());
            billApplyInfo.setPostCode(mailAddrInfo.getPostCode());
            billApplyInfo.setInvoiceClasses(InvoiceClasses.PAPER_INVOICE.getCode());
        } else {
            billApplyInfo.setReceiveInvoicePhone(reqBo.getReceiveInvoicePhone());
            billApplyInfo.setReceiveInvoiceEmail(reqBo.getReceiveInvoiceEmail());
            billApplyInfo.setInvoiceClasses(InvoiceClasses.ELECTRONIC_INVOICE.getCode());
        }
        // Inserted only after the payment rows were updated; the response carries no data, so
        // success is signalled by not throwing.
        billApplyInfoMapper.insert(billApplyInfo);
        return new FscPayApplyOrderMakeInvoiceApplyRspBO();
    }

    /**
     * 校验付款申请单信息
     * @param list
     */
    private BigDecimal checkApplyPayInfoList(List<ApplyPayInfoPO> list) {
        // Every row is compared with the first one while the amounts are summed; for example, pay
        // amounts 100.00 and 50.50 give 150.50, and an empty list gives zero.
        BigDecimal invoiceAmount = BigDecimal.ZERO;
        // 校验付款方一致且均已付款，并累计付款金额
        for (ApplyPayInfoPO applyPayInfoPO : list) {
            // Calls equals on the row's payOrgId, so a null payer id throws NullPointerException,
            // while the supplier ids below are compared null-safely.
            if (!applyPayInfoPO.getPayOrgId().equals(list.get(0).getPayOrgId())) {
                throw new PfscExtBusinessException("18000", "存在付款方不同的付款单");
            }
            if (!Objects.equals(applyPayInfoPO.getSupplierId(), list.get(0).getSupplierId())) {
                throw new PfscExtBusinessException("18000", "存在供应商不同的付款单");
            }
            // Only rows whose pay status equals the SUCCESS code pass.
            if (!PayableStatus.SUCCESS.getCode().equals(applyPayInfoPO.getPayStatus())) {
                throw new PfscExtBusinessException("18000", "存在付款单未付款");
            }
            invoiceAmount = invoiceAmount.add(applyPayInfoPO.getPayAmt());
        }
        return invoiceAmount;
    }

    /**
     * 获取开票申请单号
     */
    private String getBillApplyNo() {
        // The apply number is "KPSQ", then the current date as yyyyMMdd, then a six-digit sequence
        // for that day.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        String dateL = Long.valueOf(df.format(new Date())).toString();
        String prefix = "KPSQ";
        // Asks the mapper for the highest sequence already used under today's prefix.
        String maxNum = billApplyInfoMapper.selectMaxPayNoNum(prefix + dateL);
        String num = "000001";
        // A null or empty result starts the sequence at 000001; otherwise, for example, "000041"
        // parses to 41, and adding one formats as "000042".
        if (maxNum != null && !"".equals(maxNum)) {
            num = String.format("%06d", Integer.parseInt(maxNum) + 1);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append(dateL).append(num);
        return sb.toString();

    }


    /**
     * 入参检查
     *
     * @param reqBO
     */
    private void initParam(FscPayApplyOrderMakeInvoiceApplyReqBO reqBO) {
        // Checks run in order, and the first one that fails throws with code 18000.
        if (null == reqBO) {
            throw new PfscExtBusinessException("18000", "入参对象为空");
        }
        if (StringUtils.isBlank(reqBO.getOperType())) {
            throw new PfscExtBusinessException("18000", "操作类型为空");
        }
        // CollectionUtils.isEmpty treats null and an empty list alike.
        if (CollectionUtils.isEmpty(reqBO.getPayNos())) {
            throw new PfscExtBusinessException("18000", "付款申请单为空");
        }
        if (null == reqBO.getInvoiceInfo() || null == reqBO.getInvoiceInfo().getInvoceName()) {
            throw new PfscExtBusinessException("18000", "发票名称为空");
        }
        // Mailing company and contact name are required for every application, electronic ones
        // included, even though mail fields are copied only for paper invoices.
        if (null == reqBO.getMailAddrInfo() || null == reqBO.getMailAddrInfo().getCompany()) {
            throw new PfscExtBusinessException("18000", "公司名称为空");
        }
        if (null == reqBO.getMailAddrInfo() || null == reqBO.getMailAddrInfo().getName()) {
            throw new PfscExtBusinessException("18000", "联系人为空");
        }

    }

}
