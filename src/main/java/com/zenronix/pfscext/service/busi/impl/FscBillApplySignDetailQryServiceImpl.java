/*
 * Checks an invoicing application against its issued sales invoice and returns an item-by-item
 * comparison with an overall verdict. qryInvoiceSignDetail validates the apply number and loads
 * both the application and the invoice by it. It then calls compare, which writes three check
 * items into the rspBO field, and reads those items back to set the overall result before
 * attaching the application's detail rows. Because compare passes its results only through that
 * shared field, calls are serialized and the field is replaced at the start of each call.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.FscBillApplySignDetailQryService;
import com.zenronix.pfscext.api.busi.bo.FscBillApplySignDetailQryReqBO;
import com.zenronix.pfscext.api.busi.bo.FscBillApplySignDetailQryRspBO;
import com.zenronix.pfscext.api.busi.bo.FscInvoiceCheckBO;
import com.zenronix.pfscext.api.busi.bo.FscInvoiceCheckDetailBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.enums.PayFeeType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 发票签收核对明细查询
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscBillApplySignDetailQryService.class)
public class FscBillApplySignDetailQryServiceImpl implements FscBillApplySignDetailQryService {
    private static final Logger logger = LoggerFactory.getLogger(FscBillApplySignDetailQryServiceImpl.class);
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    /**
     * Response under construction, shared between qryInvoiceSignDetail and compare; every call
     * overwrites it.
     */
    private FscBillApplySignDetailQryRspBO rspBO = new FscBillApplySignDetailQryRspBO();

    /**
     * Synchronized so a concurrent call on the same instance cannot replace rspBO while another is
     * filling or returning it. Validation and lookup failures are thrown as
     * PfscExtBusinessException with code 0001, not returned in the response.
     */
    @Override
    public synchronized FscBillApplySignDetailQryRspBO qryInvoiceSignDetail(FscBillApplySignDetailQryReqBO reqBO) {
        rspBO = new FscBillApplySignDetailQryRspBO();
        if (logger.isDebugEnabled()) {
            logger.debug("发票签收核对明细查询入参：" + reqBO);
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        // Only null is rejected here; an empty apply number goes on to the primary-key lookup.
        if (reqBO.getApplyNo() == null) {
            throw new PfscExtBusinessException("0001", "入参【开票申请单】不能为空");
        }
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(reqBO.getApplyNo());
        if (null == billApplyInfo) {
            throw new PfscExtBusinessException("0001", "开票申请不存在");
        }
        // A missing invoice is reported with the same message as a missing application.
        SaleInvoiceInfo saleInvoiceInfo = saleInvoiceInfoMapper.selectByApplyNoAndStatus(reqBO.getApplyNo());
        if (null == saleInvoiceInfo) {
            throw new PfscExtBusinessException("0001", "开票申请不存在");
        }
        //比较 各个字段状态
        this.compare(billApplyInfo, saleInvoiceInfo);
        //核对结果：三项均不是"无法匹配"时为一致
        if (!rspBO.getNameBO().getInvoiceCheckResult().equals("无法匹配") && !rspBO.getTaxNoBO().getInvoiceCheckResult().equals("无法匹配") && !rspBO.getInvoiceAmt().getInvoiceCheckResult().equals("无法匹配")) {
            // Any single item marked 无法匹配 makes the overall result false; for example, equal tax
            // numbers and amounts with a non-empty application name still give false.
            rspBO.setCheckResult(true);
        } else {
            rspBO.setCheckResult(false);
        }
        // Only the first row is given the fee-type description and match label; other rows are
        // returned as loaded, and an empty list makes get(0) throw IndexOutOfBoundsException.
        List<FscInvoiceCheckDetailBO> billApplyInVoiceInfo = billApplyInfoMapper.getBillApplyInVoiceInfo(reqBO.getApplyNo());
        String payFeeType = billApplyInVoiceInfo.get(0).getPayFeeType();
        billApplyInVoiceInfo.get(0).setPayFeeTypeStr(PayFeeType.getInstance(payFeeType).getDescr());
        if (rspBO.getCheckResult()) {
            billApplyInVoiceInfo.get(0).setDetailCheckResultStr("匹配");
        } else {
            billApplyInVoiceInfo.get(0).setDetailCheckResultStr("不匹配");
        }
        rspBO.setCheckList(billApplyInVoiceInfo);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Builds the three check items, each with a label, the application value, the invoice value
     * and a result of 核对一致 or 无法匹配, and stores them on rspBO.
     */
    private void compare(BillApplyInfo billApplyInfo, SaleInvoiceInfo saleInvoiceInfo) {
        /**基本信息 比较*/
        FscInvoiceCheckBO nameBo = new FscInvoiceCheckBO();
        nameBo.setApplyValue(billApplyInfo.getInvoceName());
        //发票侧名称暂无取值
        nameBo.setInvoiceValue("");
        nameBo.setItemName("名称");
        // The invoice-side name is always empty, so the name counts as consistent only when the
        // application name is also the empty string; a null name gives 无法匹配.
        if ("".equals(billApplyInfo.getInvoceName())) {
            nameBo.setInvoiceCheckResult("核对一致");
        } else {
            nameBo.setInvoiceCheckResult("无法匹配");
        }
        rspBO.setNameBO(nameBo);

        FscInvoiceCheckBO taxNoBO = new FscInvoiceCheckBO();
        taxNoBO.setItemName("纳税人识别号");
        taxNoBO.setApplyValue(billApplyInfo.getTaxNo());
        taxNoBO.setInvoiceValue(saleInvoiceInfo.getTaxNo());
        // equals is called on the application's tax number, so a null there throws
        // NullPointerException, while a null invoice value just gives 无法匹配.
        if (billApplyInfo.getTaxNo().equals(saleInvoiceInfo.getTaxNo())) {
            taxNoBO.setInvoiceCheckResult("核对一致");
        } else {
            taxNoBO.setInvoiceCheckResult("无法匹配");
        }
        rspBO.setTaxNoBO(taxNoBO);

        FscInvoiceCheckBO invoiceAmt = new FscInvoiceCheckBO();
        invoiceAmt.setItemName("发票金额");
        // Concatenating with an empty string makes the amounts display text, with "null" for a
        // missing amount.
        invoiceAmt.setApplyValue(billApplyInfo.getAmt() + "");
        invoiceAmt.setInvoiceValue(saleInvoiceInfo.getAmt() + "");
        if (billApplyInfo.getAmt().equals(saleInvoiceInfo.getAmt())) {
            invoiceAmt.setInvoiceCheckResult("核对一致");
        } else {
            invoiceAmt.setInvoiceCheckResult("无法匹配");
        }
        rspBO.setInvoiceAmt(invoiceAmt);
    }
}
