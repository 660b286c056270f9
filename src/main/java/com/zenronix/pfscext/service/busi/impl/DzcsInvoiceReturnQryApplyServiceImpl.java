/*
 * Builds the read view of an electronic-supermarket invoice return request: the stored request
 * header, one row per invoice being returned, a notice text and, for special invoices only, the
 * attachment slots the page can show, upload into or delete. When saved return details exist, each
 * one becomes a row flagged "1". Otherwise every sale invoice under each apply number listed on
 * the header becomes a row flagged "0". Each row joins a bill apply record (supplier, unit, type,
 * class, project) with a sale invoice record (number, code, date, amounts), and enum texts come
 * from EnumsService.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnQryApplyService;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnFileRspBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnInvoiceRspBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnQryApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnQryApplyRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InvoiceReturnDetailMapper;
import com.zenronix.pfscext.dao.InvoiceReturnMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.dao.po.InvoiceReturnDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.InvoiceReturnDetailVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.DzcsInvoiceReturnFileType;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.SaleInvoiceInfoInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.FileUtils;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 查询退票申请服务（电子超市退票）
 */
@Service
public class DzcsInvoiceReturnQryApplyServiceImpl implements DzcsInvoiceReturnQryApplyService {
    private static final Logger logger = LoggerFactory.getLogger(DzcsInvoiceReturnQryApplyServiceImpl.class);

    /**
     * Turns the supplier, operating unit and project codes on each apply record into display
     * names.
     */
    @Autowired
    private OrganizationInfoService organizationInfoService;
    /**
     * Supplies the enum descriptions, the notice item and the two attachment template paths.
     */
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;
    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Override
    public DzcsInvoiceReturnQryApplyRspBO query(DzcsInvoiceReturnQryApplyReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询退票申请服务（电子超市退票）入参：" + reqBO);
        }
        String billNo = reqBO.getBillNo();
        if (!StringUtils.hasText(billNo)) {
            throw new PfscExtBusinessException("0001", "退票申请单号不能为空");
        }

        InvoiceReturn invoiceReturn = invoiceReturnMapper.selectByPrimaryKey(billNo);
        if (invoiceReturn == null) {
            throw new PfscExtBusinessException("0001", "退票申请单不存在");
        }

        DzcsInvoiceReturnQryApplyRspBO rspBO = new DzcsInvoiceReturnQryApplyRspBO();
        // Both variables end up holding the values from the last apply record visited in either
        // branch, so with several applies only the last one decides the response class and whether
        // attachments are listed. Both stay null when no apply is visited, which leaves files
        // empty.
        String invoiceClasses = null;
        String invoiceType = null;
        // Header fields with matching names fill the response first; invoiceClasses, noticeItem
        // and the two lists are set explicitly afterwards.
        BeanUtils.copyProperties(invoiceReturn, rspBO);

        List<DzcsInvoiceReturnInvoiceRspBO> invoices = new ArrayList<>();
        // The list is attached before it is filled, so rows added below reach the response through
        // this same list.
        rspBO.setInvoices(invoices);

        InvoiceReturnDetailVO vo = new InvoiceReturnDetailVO();
        vo.setBillNo(billNo);
        // Saved detail rows mean invoices were already picked for this request; each row holds one
        // apply number and one invoice number, giving exactly one response row.
        List<InvoiceReturnDetail> invoiceReturnDetails = invoiceReturnDetailMapper.selectList(vo);
        if (!invoiceReturnDetails.isEmpty()) {
            for (InvoiceReturnDetail invoiceReturnDetail : invoiceReturnDetails) {
                String applyNo1 = invoiceReturnDetail.getApplyNo1();
                String invoiceNo = invoiceReturnDetail.getInvoiceNo1();

                // The apply and the sale invoice are each fetched by key per detail, so each row
                // costs two lookups plus the name and enum lookups below.
                BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo1);

                invoiceClasses = billApplyInfo.getInvoiceClasses();
                invoiceType = billApplyInfo.getInvoiceType();

                SaleInvoiceInfo saleInvoiceInfo = saleInvoiceInfoMapper.selectByPrimaryKey(invoiceNo);

                DzcsInvoiceReturnInvoiceRspBO invoice = new DzcsInvoiceReturnInvoiceRspBO();
                invoices.add(invoice);

                // Apply fields are copied first; the setters after this line then overwrite
                // same-named properties with sale invoice values and descriptions.
                BeanUtils.copyProperties(billApplyInfo, invoice);
                // 是否匹配
                invoice.setMatchFlag("1");
                // 供应商名称
                invoice.setSupplierName(organizationInfoService.querySupplierName(billApplyInfo.getSupplierNo()));
                // 开票类型描述
                invoice.setInvoiceTypeDescr(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(billApplyInfo.getInvoiceType()))));
                // 经营单位名称
                invoice.setOperUnitName(organizationInfoService.queryOrgName(billApplyInfo.getOperUnitNo()));
                // 发票类别描述
                invoice.setInvoiceClassesDescr(enumsService.getDescr(InvoiceClasses.getInstance(
                        billApplyInfo.getInvoiceClasses())));

                // Number, code, date and the three amounts come from the sale invoice, not from
                // the apply record.
                invoice.setInvoiceNo(saleInvoiceInfo.getInvoiceNo());
                invoice.setInvoiceCode(saleInvoiceInfo.getInvoiceCode());
                invoice.setInvoiceDate(saleInvoiceInfo.getInvoiceDate());
                invoice.setUntaxAmt(saleInvoiceInfo.getUntaxAmt());
                invoice.setTaxAmt(saleInvoiceInfo.getTaxAmt());
                invoice.setAmt(saleInvoiceInfo.getAmt());
                // 发票状态描述
                invoice.setInvoiceStatusDescr(enumsService.getDescr(
                        SaleInvoiceInfoInvoiceStatus.getInstance(saleInvoiceInfo.getInvoiceStatus())));
                // 采购项目名称
                invoice.setPurchaseProjectName(organizationInfoService.queryProjectName(
                        billApplyInfo.getPurchaseProjectId()).getAccountName());
            }
        }
        else {
            // With no details, the header's comma-separated apply numbers are used: "A1,A2" gives
            // two applies, and each one expands into all of its sale invoices.
            List<String> applyNo1s = FscStringUtils.string2List(invoiceReturn.getApplyNo1(), ",");
            for (String applyNo1 : applyNo1s) {
                BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo1);

                invoiceClasses = billApplyInfo.getInvoiceClasses();
                invoiceType = billApplyInfo.getInvoiceType();

                SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
                saleInvoiceInfoVO.setApplyNo(applyNo1);
                // An apply with no sale invoices adds no rows but still overwrites invoiceClasses
                // and invoiceType.
                List<SaleInvoiceInfo> saleInvoiceInfos = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);
                for (SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfos) {
                    DzcsInvoiceReturnInvoiceRspBO invoice = new DzcsInvoiceReturnInvoiceRspBO();
                    invoices.add(invoice);

                    BeanUtils.copyProperties(billApplyInfo, invoice);
                    // 是否匹配
                    invoice.setMatchFlag("0");
                    // 供应商名称
                    invoice.setSupplierName(organizationInfoService.querySupplierName(billApplyInfo.getSupplierNo()));
                    // 开票类型描述
                    invoice.setInvoiceTypeDescr(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(billApplyInfo.getInvoiceType()))));
                    // 经营单位名称
                    invoice.setOperUnitName(organizationInfoService.queryOrgName(billApplyInfo.getOperUnitNo()));
                    // 发票类别描述
                    invoice.setInvoiceClassesDescr(enumsService.getDescr(InvoiceClasses.getInstance(
                            billApplyInfo.getInvoiceClasses())));

                    invoice.setInvoiceNo(saleInvoiceInfo.getInvoiceNo());
                    invoice.setInvoiceCode(saleInvoiceInfo.getInvoiceCode());
                    invoice.setInvoiceDate(saleInvoiceInfo.getInvoiceDate());
                    invoice.setUntaxAmt(saleInvoiceInfo.getUntaxAmt());
                    invoice.setTaxAmt(saleInvoiceInfo.getTaxAmt());
                    invoice.setAmt(saleInvoiceInfo.getAmt());
                    // 发票状态描述
                    invoice.setInvoiceStatusDescr(enumsService.getDescr(
                            SaleInvoiceInfoInvoiceStatus.getInstance(saleInvoiceInfo.getInvoiceStatus())));
                    // 采购项目名称
                    invoice.setPurchaseProjectName(organizationInfoService.queryProjectName(
                            billApplyInfo.getPurchaseProjectId()).getAccountName());
                }
            }
        }

        // The class comes from the last apply visited, or is null if none was visited.
        rspBO.setInvoiceClasses(invoiceClasses);

        rspBO.setNoticeItem(enumsService.queryDzcsInvoiceReturnNoticeItem());

        List<DzcsInvoiceReturnFileRspBO> files = new ArrayList<>();
        rspBO.setFiles(files);

        // 仅专用发票需要列出附件
        if (InvoiceType.SPECIAL.getCode().toString().equals(invoiceType)) {
            // Four fixed slots follow in the order license, apply, remark, red. Their show flags
            // flip on whether a file name is stored: a stored name shows the link and the delete
            // button and hides upload, while a blank one shows only upload.
            DzcsInvoiceReturnFileRspBO file = new DzcsInvoiceReturnFileRspBO();
            file.setFileType(DzcsInvoiceReturnFileType.LICENSE_FILE.getCode());
            file.setItemname(DzcsInvoiceReturnFileType.LICENSE_FILE.getDescr());
            String filename = invoiceReturn.getLicenseFile();
            String filenameUrl = invoiceReturn.obtainOSSUrl(filename);
            file.setFilename(filename);
            file.setFilenameUrl(filenameUrl);
            file.setShowFilenameUrl(StringUtils.hasText(filename) ? "1" : "0");
            file.setTemplateUrl("");
            file.setShowTemplateUrl("0");
            file.setShowUpload(StringUtils.hasText(filename) ? "0" : "1");
            file.setShowDelete(StringUtils.hasText(filename) ? "1" : "0");
            files.add(file);

            file = new DzcsInvoiceReturnFileRspBO();
            file.setFileType(DzcsInvoiceReturnFileType.APPLY_FILE.getCode());
            file.setItemname(DzcsInvoiceReturnFileType.APPLY_FILE.getDescr());
            filename = invoiceReturn.getApplyFile();
            filenameUrl = invoiceReturn.obtainOSSUrl(filename);
            file.setFilename(filename);
            file.setFilenameUrl(filenameUrl);
            file.setShowFilenameUrl(StringUtils.hasText(filename) ? "1" : "0");
            // The apply and remark slots also offer a template, whose path comes from EnumsService
            // and is turned into a URL by FileUtils. The request's own obtainOSSUrl is used only
            // for the uploaded files.
            file.setTemplateUrl(FileUtils.obtainOSSUrl(enumsService.queryInvoiceReturnTemplate1()));
            file.setShowTemplateUrl("1");
            file.setShowUpload(StringUtils.hasText(filename) ? "0" : "1");
            file.setShowDelete(StringUtils.hasText(filename) ? "1" : "0");
            files.add(file);

            file = new DzcsInvoiceReturnFileRspBO();
            file.setFileType(DzcsInvoiceReturnFileType.REMARK_FILE.getCode());
            file.setItemname(DzcsInvoiceReturnFileType.REMARK_FILE.getDescr());
            filename = invoiceReturn.getRemarkFile();
            filenameUrl = invoiceReturn.obtainOSSUrl(filename);
            file.setFilename(filename);
            file.setFilenameUrl(filenameUrl);
            file.setShowFilenameUrl(StringUtils.hasText(filename) ? "1" : "0");
            file.setTemplateUrl(FileUtils.obtainOSSUrl(enumsService.queryInvoiceReturnTemplate2()));
            file.setShowTemplateUrl("1");
            file.setShowUpload(StringUtils.hasText(filename) ? "0" : "1");
            file.setShowDelete(StringUtils.hasText(filename) ? "1" : "0");
            files.add(file);

            file = new DzcsInvoiceReturnFileRspBO();
            file.setFileType(DzcsInvoiceReturnFileType.RED_FILE.getCode());
            file.setItemname(DzcsInvoiceReturnFileType.RED_FILE.getDescr());
            filename = invoiceReturn.getRedFile();
            filenameUrl = invoiceReturn.obtainOSSUrl(filename);
            file.setFilename(filename);
            file.setFilenameUrl(filenameUrl);
            file.setShowFilenameUrl(StringUtils.hasText(filename) ? "1" : "0");
            file.setTemplateUrl("");
            file.setShowTemplateUrl("0");
            file.setShowUpload(StringUtils.hasText(filename) ? "0" : "1");
            file.setShowDelete(StringUtils.hasText(filename) ? "1" : "0");
            files.add(file);

            // Invoice files share one comma-separated field. Each stored name gets its own row,
            // with a file type counting up from the INVOICE_FILE code so the rows stay distinct.
            int index = DzcsInvoiceReturnFileType.INVOICE_FILE.getCode();
            String invoiceFile = invoiceReturn.getInvoiceFile();
            List<String> originalFilenames = FscStringUtils.string2List(invoiceFile, ",");
            for (String originalFilename : originalFilenames) {
                file = new DzcsInvoiceReturnFileRspBO();
                file.setFileType(index);
                file.setItemname(DzcsInvoiceReturnFileType.INVOICE_FILE.getDescr());
                file.setFilename(originalFilename);
                filenameUrl = invoiceReturn.obtainOSSUrl(originalFilename);
                file.setFilenameUrl(filenameUrl);
                file.setShowFilenameUrl(StringUtils.hasText(originalFilename) ? "1" : "0");
                file.setTemplateUrl("");
                file.setShowTemplateUrl("0");
                file.setShowUpload(StringUtils.hasText(originalFilename) ? "0" : "1");
                file.setShowDelete(StringUtils.hasText(originalFilename) ? "1" : "0");
                files.add(file);
                index++;
            }

            // With two stored names the rows get code and code+1, the loop leaves index at code+2,
            // and this increment gives the empty slot code+3. With no stored names, the empty slot
            // gets code+1.
            index++;
            // This empty slot is always appended, so one more invoice upload is offered, with no
            // link, template or delete.
            file = new DzcsInvoiceReturnFileRspBO();
            file.setFileType(index);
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

        return rspBO;
    }
}
