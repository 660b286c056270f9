/*
 * Prepares a new invoice-return application for the selected apply bills and returns what the form
 * needs to display. It draws a fresh return bill number and builds one response row per sales
 * invoice of each apply bill. Each row copies the apply bill's fields and adds looked-up names and
 * descriptions. Creator details come from the request, and for special invoices only, the list of
 * files to upload is added. Only after the response is complete does it insert a return bill row
 * holding just the new number and the comma-joined apply numbers, which the cancel service later
 * splits back apart.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnPreApplyService;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnFileRspBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnInvoiceRspBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnPreApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnPreApplyRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InvoiceReturnMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.DzcsInvoiceReturnFileType;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.SaleInvoiceInfoInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.utils.FileUtils;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Publishes this class over HSF as the provider of the pre-apply interface under the given version
 * and group.
 */
@HSFProvider(serviceInterface = DzcsInvoiceReturnPreApplyService.class, serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
public class DzcsInvoiceReturnPreApplyServiceImpl implements DzcsInvoiceReturnPreApplyService {

    private static final Logger logger = LoggerFactory.getLogger(DzcsInvoiceReturnPreApplyServiceImpl.class);
    /**
     * Supplies new bill numbers as strings for a given bill type.
     */
    @Autowired
    private BillSNService billSNService;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private EnumsService enumsService;

    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Override
    public DzcsInvoiceReturnPreApplyRspBO process(DzcsInvoiceReturnPreApplyReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("退票预申请服务（电子超市退票）入参：" + reqBO);
        }

        // 取参并校验
        List<String> applyNos = reqBO.getApplyNos();
        // A null or empty selection fails before a bill number is drawn or anything is read.
        if (CollectionUtils.isEmpty(applyNos)) {
            throw new PfscExtBusinessException("18000", "请勾选");
        }

        // 生成退票单号，拼接申请单号
        String invoiceClasses = null;
        String invoiceType = null;
        // The number is requested before any apply bill is checked, so it is fetched even for
        // requests that later fail on a missing apply bill.
        String billNo = billSNService.getSnAsString(BillType.INVOICE_RETURN);
        // Joined with commas in request order; this string is stored as applyNo1 on the new return
        // bill.
        String applyNo1 = FscStringUtils.list2String(applyNos, ",");

        // 初始化返回参数
        DzcsInvoiceReturnPreApplyRspBO rspBO = new DzcsInvoiceReturnPreApplyRspBO();
        List<DzcsInvoiceReturnInvoiceRspBO> invoices = new ArrayList<>();
        rspBO.setInvoices(invoices);
        for (String applyNo : applyNos) {
            BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
            if (billApplyInfo == null) {
                throw new PfscExtBusinessException("18000", "申请单不存在：" + applyNo);
            }
            // Overwritten on every pass, so after the loop these hold the last apply bill's
            // values; for apply numbers A then B, the response classes and the file list follow B.
            invoiceClasses = billApplyInfo.getInvoiceClasses();
            invoiceType = billApplyInfo.getInvoiceType();

            SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
            saleInvoiceInfoVO.setApplyNo(applyNo);
            // An apply bill with no sales invoices adds no rows but still sets invoiceClasses and
            // invoiceType above.
            List<SaleInvoiceInfo> saleInvoiceInfos = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);
            for (SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfos) {
                DzcsInvoiceReturnInvoiceRspBO invoice = new DzcsInvoiceReturnInvoiceRspBO();
                // The row can be added before it is filled because the list object is already
                // attached to the response.
                invoices.add(invoice);
                // Copying first lets the explicit setters below replace any same-named values
                // taken from the apply bill.
                BeanUtils.copyProperties(billApplyInfo, invoice);
                invoice.setMatchFlag("0");
                invoice.setSupplierName(organizationInfoService.querySupplierName(billApplyInfo.getSupplierNo()));
                // The apply bill stores its invoice type as text, so it is parsed to an Integer
                // for the enum lookup; a non-numeric value throws NumberFormatException here.
                invoice.setInvoiceTypeDescr(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(billApplyInfo.getInvoiceType()))));
                invoice.setOperUnitName(organizationInfoService.queryOrgName(billApplyInfo.getOperUnitNo()));
                invoice.setInvoiceClassesDescr(enumsService.getDescr(InvoiceClasses.getInstance(billApplyInfo.getInvoiceClasses())));
                invoice.setInvoiceNo(saleInvoiceInfo.getInvoiceNo());
                invoice.setInvoiceCode(saleInvoiceInfo.getInvoiceCode());
                invoice.setInvoiceDate(saleInvoiceInfo.getInvoiceDate());
                invoice.setUntaxAmt(saleInvoiceInfo.getUntaxAmt());
                invoice.setTaxAmt(saleInvoiceInfo.getTaxAmt());
                invoice.setAmt(saleInvoiceInfo.getAmt());
                invoice.setInvoiceStatusDescr(enumsService.getDescr(SaleInvoiceInfoInvoiceStatus.getInstance(saleInvoiceInfo.getInvoiceStatus())));
                // The project name shown is the account name of the project record returned by the
                // lookup.
                invoice.setPurchaseProjectName(organizationInfoService.queryProjectName(billApplyInfo.getPurchaseProjectId()).getAccountName());
            }
        }
        rspBO.setBillNo(billNo);
        // Creator fields come from the request's user id, phone and company, not from any apply
        // bill.
        rspBO.setCreateUser(userInfoService.queryUserNameByUserId(reqBO.getUserId()));
        rspBO.setCreatePhone(reqBO.getCellphone());
        rspBO.setCreateOrg(organizationInfoService.queryOrgName(reqBO.getCompanyId()));
        // Carries the last apply bill's invoice classes.
        rspBO.setInvoiceClasses(invoiceClasses);
        rspBO.setNoticeItem(enumsService.queryDzcsInvoiceReturnNoticeItem());

        // 需上传的文件列表
        List<DzcsInvoiceReturnFileRspBO> files = new ArrayList<>();
        rspBO.setFiles(files);
        // The file list stays empty unless the last apply bill's invoice type is special; the
        // comparison is done on strings because the bill holds the type as text while the enum
        // code is converted with toString.
        if (InvoiceType.SPECIAL.getCode().toString().equals(invoiceType)) {
            // 专票
            {
                DzcsInvoiceReturnFileRspBO file = new DzcsInvoiceReturnFileRspBO();
                // Every entry starts with no file name or URL, sets upload to "1" and delete to
                // "0"; only the apply and remark entries carry a template URL, with their template
                // flag set to "1".
                file.setFileType(DzcsInvoiceReturnFileType.LICENSE_FILE.getCode());
                file.setItemname(DzcsInvoiceReturnFileType.LICENSE_FILE.getDescr());
                file.setFilename("");
                file.setFilenameUrl("");
                file.setShowFilenameUrl("0");
                file.setTemplateUrl("");
                file.setShowTemplateUrl("0");
                file.setShowUpload("1");
                file.setShowDelete("0");
                files.add(file);
            }
            {
                DzcsInvoiceReturnFileRspBO file = new DzcsInvoiceReturnFileRspBO();
                file.setFileType(DzcsInvoiceReturnFileType.APPLY_FILE.getCode());
                file.setItemname(DzcsInvoiceReturnFileType.APPLY_FILE.getDescr());
                file.setFilename("");
                file.setFilenameUrl("");
                file.setShowFilenameUrl("0");
                // Template locations come from EnumsService and are turned into OSS URLs; the
                // apply entry uses the first template and the remark entry the second.
                file.setTemplateUrl(FileUtils.obtainOSSUrl(enumsService.queryInvoiceReturnTemplate1()));
                file.setShowTemplateUrl("1");
                file.setShowUpload("1");
                file.setShowDelete("0");
                files.add(file);
            }
            {
                DzcsInvoiceReturnFileRspBO file = new DzcsInvoiceReturnFileRspBO();
                file.setFileType(DzcsInvoiceReturnFileType.REMARK_FILE.getCode());
                file.setItemname(DzcsInvoiceReturnFileType.REMARK_FILE.getDescr());
                file.setFilename("");
                file.setFilenameUrl("");
                file.setShowFilenameUrl("0");
                file.setTemplateUrl(FileUtils.obtainOSSUrl(enumsService.queryInvoiceReturnTemplate2()));
                file.setShowTemplateUrl("1");
                file.setShowUpload("1");
                file.setShowDelete("0");
                files.add(file);
            }
            {
                DzcsInvoiceReturnFileRspBO file = new DzcsInvoiceReturnFileRspBO();
                file.setFileType(DzcsInvoiceReturnFileType.RED_FILE.getCode());
                file.setItemname(DzcsInvoiceReturnFileType.RED_FILE.getDescr());
                file.setFilename("");
                file.setFilenameUrl("");
                file.setShowFilenameUrl("0");
                file.setTemplateUrl("");
                file.setShowTemplateUrl("0");
                file.setShowUpload("1");
                file.setShowDelete("0");
                files.add(file);
            }
            {
                DzcsInvoiceReturnFileRspBO file = new DzcsInvoiceReturnFileRspBO();
                file.setFileType(DzcsInvoiceReturnFileType.INVOICE_FILE.getCode());
                file.setItemname(DzcsInvoiceReturnFileType.INVOICE_FILE.getDescr());
                file.setFilename("");
                file.setFilenameUrl("");
                file.setShowFilenameUrl("0");
                file.setTemplateUrl("");
                file.setShowTemplateUrl("0");
                file.setShowUpload("1");
                file.setShowDelete("0");
                files.add(file);
            }
        }

        // 写入退票单
        InvoiceReturn invoiceReturn = new InvoiceReturn();
        // The row is built and inserted last, so any earlier exception leaves no return bill
        // behind; it carries only the bill number and the joined apply numbers.
        invoiceReturn.setBillNo(billNo);
        invoiceReturn.setApplyNo1(applyNo1);
        // Any insert failure is logged by message only and rethrown as a generic "18000" business
        // error, so the caller never sees the underlying exception.
        try {
            invoiceReturnMapper.insert(invoiceReturn);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new PfscExtBusinessException("18000", "失败");
        }

        return rspBO;
    }

}
