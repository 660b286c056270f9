/*
 * Completes or withdraws an invoice application, keyed by its apply number. A confirm request
 * rewrites the bill apply row with the final invoice header and either paper mailing or electronic
 * contact details, and moves it to SENDING_BILL. A cancel request first updates the payment rows
 * tied to that apply number, then deletes the bill apply row. initParam accepts only these two
 * operation values, so exactly one branch runs per call.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.FscPayApplyOrderMakeInvoiceConfirmService;
import com.zenronix.pfscext.api.busi.bo.FscPayApplyOrderMakeInvoiceConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPayApplyOrderMakeInvoiceConfirmRspBO;
import com.zenronix.pfscext.api.deal.bo.SaleInvoiceInfoBO;
import com.zenronix.pfscext.api.deal.bo.SaleInvoiceMailInfoBO;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscPayApplyOrderMakeInvoiceConfirmService.class)
public class FscPayApplyOrderMakeInvoiceConfirmServiceImpl implements FscPayApplyOrderMakeInvoiceConfirmService {
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;
    /**
     * The only two accepted operation values; the comparison is exact and case-sensitive.
     */
    private static final String OPER_TYPE_CONFIRM = "confirm";
    private static final String OPER_TYPE_CANCEL = "cancel";

    @Override
    public FscPayApplyOrderMakeInvoiceConfirmRspBO  makeInvoceConfirm(FscPayApplyOrderMakeInvoiceConfirmReqBO reqBO) {
        // Rejects any operation other than confirm or cancel, so exactly one of the two branches
        // below runs.
        initParam(reqBO);
        // 如果是确认
        if (OPER_TYPE_CONFIRM.equals(reqBO.getOperType())) {
            // A fresh object that carries the apply number key and the new values only.
            BillApplyInfo billApplyInfo = new BillApplyInfo();
            billApplyInfo.setApplyNo(reqBO.getApplyNo());
            billApplyInfo.setBillStatus(BillStatus.SENDING_BILL.getCode());
            SaleInvoiceInfoBO invoiceInfo = reqBO.getInvoiceInfo();
            // Invoice type must be non-null for confirm, because initParam does not check it.
            billApplyInfo.setInvoiceType(reqBO.getInvoiceType().toString());
            billApplyInfo.setInvoceName(invoiceInfo.getInvoceName());
            billApplyInfo.setTaxNo(invoiceInfo.getTaxNo());
            billApplyInfo.setAddr(invoiceInfo.getAddress());
            billApplyInfo.setPhone(invoiceInfo.getPhone());
            billApplyInfo.setBankName(invoiceInfo.getBankName());
            billApplyInfo.setBankAcctNo(invoiceInfo.getBankAcctNo());
            SaleInvoiceMailInfoBO mailAddrInfo = reqBO.getMailAddrInfo();
            // Same paper/electronic split as when applying: paper copies the address, with mobile
            // from getTel and tel from getSpecialPlane, and any other class, null included, is
            // stored as electronic.
            if (InvoiceClasses.PAPER_INVOICE.getCode().equals(reqBO.getInvoiceClasses())) {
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
                billApplyInfo.setReceiveInvoicePhone(reqBO.getReceiveInvoicePhone());
                billApplyInfo.setReceiveInvoiceEmail(reqBO.getReceiveInvoiceEmail());
                billApplyInfo.setInvoiceClasses(InvoiceClasses.ELECTRONIC_INVOICE.getCode());
            }
            billApplyInfoMapper.updateByPrimaryKeySelective(billApplyInfo);
        }
        // 如果是取消
        if (OPER_TYPE_CANCEL.equals(reqBO.getOperType())) {
            // 1.更新付款单
            int i = applyPayInfoMapper.updateByBillApplyNo(reqBO.getApplyNo());
            if (i < 0) {
                throw new PfscExtBusinessException("18000", "更新付款单状态失败");
            }
            // 2.删除开票申请
            billApplyInfoMapper.deleteByPrimaryKey(reqBO.getApplyNo());
        }

        // The response carries no data, so success is signalled by not throwing.
        return new FscPayApplyOrderMakeInvoiceConfirmRspBO();
    }

    /**
     * 入参检查
     * @param reqBO
     */
    private void initParam(FscPayApplyOrderMakeInvoiceConfirmReqBO reqBO) {
        if (null == reqBO) {
            throw new PfscExtBusinessException("18000", "入参对象为空");
        }
        // Any value other than confirm or cancel, null or blank included, is rejected here as an
        // illegal operation.
        if (!OPER_TYPE_CANCEL.equals(reqBO.getOperType()) && !OPER_TYPE_CONFIRM.equals(reqBO.getOperType())) {
            throw new PfscExtBusinessException("18000", "非法操作");
        }
        if (StringUtils.isBlank(reqBO.getOperType())) {
            throw new PfscExtBusinessException("18000", "操作类型为空");
        }
        // Both operations need the apply number.
        if (StringUtils.isBlank(reqBO.getApplyNo())) {
            throw new PfscExtBusinessException("18000", "开票申请单号为空");
        }
        // The invoice header name is needed only when confirming; cancel skips this check.
        if (OPER_TYPE_CONFIRM.equals(reqBO.getOperType())
                && (null == reqBO.getInvoiceInfo() || null == reqBO.getInvoiceInfo().getInvoceName())) {
            throw new PfscExtBusinessException("18000", "发票名称为空");
        }
        // Mailing company and contact are required only when confirming a paper invoice;
        // electronic confirms and cancels pass without mail info.
        boolean needMail = OPER_TYPE_CONFIRM.equals(reqBO.getOperType())
                && InvoiceClasses.PAPER_INVOICE.getCode().equals(reqBO.getInvoiceClasses());
        if (needMail && (null == reqBO.getMailAddrInfo() || null == reqBO.getMailAddrInfo().getCompany())) {
            throw new PfscExtBusinessException("18000", "公司名称未空");
        }
        if (needMail && (null == reqBO.getMailAddrInfo() || null == reqBO.getMailAddrInfo().getName())) {
            throw new PfscExtBusinessException("18000", "联系人为空");
        }

    }

}
