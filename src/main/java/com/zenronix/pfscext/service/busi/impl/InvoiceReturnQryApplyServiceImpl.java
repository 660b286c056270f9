/*
 * Builds the detail view of one invoice-return request, found by its bill number. It loads the
 * return record, copies its fields into the response, then fills an invoice list and an attachment
 * list. When stored return detail rows exist, the invoice list comes from them and each row is
 * marked matched ("1"). Otherwise it lists every sales invoice of each apply number on the return
 * record, marked unmatched ("0"). Each invoice row merges a bill apply record with a sales invoice
 * and adds names and descriptions from the organization and enum services. The attachment list
 * holds four fixed document rows, one row per stored invoice file and a trailing blank invoice
 * row.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.InvoiceReturnQryApplyService;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnFileRspBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnInvoiceRspBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnQryApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnQryApplyRspBO;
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
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceReturnFileType;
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
 * 查询退票申请服务（平台使用费退票）
 */
@Service
public class InvoiceReturnQryApplyServiceImpl implements InvoiceReturnQryApplyService {

    private static final Logger logger = LoggerFactory.getLogger(InvoiceReturnQryApplyServiceImpl.class);

    @Autowired
    private OrganizationInfoService organizationInfoService;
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

    /**
     * Throws a business exception with code "0001" when the bill number is blank or no return
     * record has it. Otherwise it returns the copied record fields plus the invoice and attachment
     * lists built below.
     */
    @Override
    public InvoiceReturnQryApplyRspBO query(InvoiceReturnQryApplyReqBO reqBO) {
        // The guard skips building the concatenated message when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("查询退票申请服务（平台使用费退票）入参：" + reqBO);
        }
        String billNo = reqBO.getBillNo();
        // hasText rejects null, empty and whitespace-only values, so "  " counts as missing.
        if (!StringUtils.hasText(billNo)) {
            throw new PfscExtBusinessException("0001", "退票申请单号不能为空");
        }

        // The bill number is the primary key of the return record.
        InvoiceReturn invoiceReturn = invoiceReturnMapper.selectByPrimaryKey(billNo);
        if (invoiceReturn == null) {
            throw new PfscExtBusinessException("0001", "退票申请单不存在");
        }

        InvoiceReturnQryApplyRspBO rspBO = new InvoiceReturnQryApplyRspBO();
        // Only properties whose names and types match on both beans are copied; the invoices and
        // files lists are set afterwards.
        BeanUtils.copyProperties(invoiceReturn, rspBO);

        // The list is attached to the response before it is filled, so rows added later through
        // this reference appear in the result.
        List<InvoiceReturnInvoiceRspBO> invoices = new ArrayList<>();// 返回明细集合
        rspBO.setInvoices(invoices);

        // 查询退票明细已匹配的申请跟发票
        InvoiceReturnDetailVO vo = new InvoiceReturnDetailVO();
        vo.setBillNo(billNo);
        // Detail rows are selected by the same bill number; their presence decides which branch
        // fills the invoice list.
        List<InvoiceReturnDetail> invoiceReturnDetails = invoiceReturnDetailMapper.selectList(vo);
        // When any detail row exists, only the detail rows are used and the apply numbers on the
        // return record are ignored.
        if (!invoiceReturnDetails.isEmpty()) {// 回显时使用
            for (InvoiceReturnDetail invoiceReturnDetail : invoiceReturnDetails) {
                String applyNo1 = invoiceReturnDetail.getApplyNo1();
                String invoiceNo = invoiceReturnDetail.getInvoiceNo1();
                // Each detail row pairs one apply number with one invoice number, and both records
                // are read by primary key.
                BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo1);

                SaleInvoiceInfo saleInvoiceInfo = saleInvoiceInfoMapper.selectByPrimaryKey(invoiceNo);
                InvoiceReturnInvoiceRspBO invoice = new InvoiceReturnInvoiceRspBO();
                invoices.add(invoice);
                // Apply record fields are copied first, so the explicit setters below replace any
                // same-named value copied here.
                BeanUtils.copyProperties(billApplyInfo, invoice);
                invoice.setMatchFlag("1");// 已匹配
                invoice.setSupplierName(organizationInfoService.querySupplierName(billApplyInfo.getSupplierNo()));
                // The apply record keeps the invoice type as a string; Integer.valueOf parses it,
                // and a non-numeric value throws NumberFormatException.
                invoice.setInvoiceTypeDescr(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(billApplyInfo.getInvoiceType()))));
                invoice.setOperUnitName(organizationInfoService.queryOrgName(billApplyInfo.getOperUnitNo()));
                invoice.setInvoiceClassesDescr(enumsService.getDescr(InvoiceClasses.getInstance(billApplyInfo.getInvoiceClasses())));
                // The invoice number, code, date, amounts and status all come from the sales
                // invoice, not from the apply record.
                invoice.setInvoiceNo(saleInvoiceInfo.getInvoiceNo());
                invoice.setInvoiceCode(saleInvoiceInfo.getInvoiceCode());
                invoice.setInvoiceDate(saleInvoiceInfo.getInvoiceDate());
                invoice.setUntaxAmt(saleInvoiceInfo.getUntaxAmt());
                invoice.setTaxAmt(saleInvoiceInfo.getTaxAmt());
                invoice.setAmt(saleInvoiceInfo.getAmt());
                invoice.setInvoiceStatusDescr(enumsService.getDescr(SaleInvoiceInfoInvoiceStatus.getInstance(saleInvoiceInfo.getInvoiceStatus())));
            }
        } else {
            // The apply number field of the return record holds several apply numbers joined by
            // commas, and each one is handled in turn.
            List<String> applyNo1s = FscStringUtils.string2List(invoiceReturn.getApplyNo1(), ",");
            for (String applyNo1 : applyNo1s) {
                // One apply record is read per apply number and shared by all of that apply's
                // invoice rows.
                BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo1);
                SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
                saleInvoiceInfoVO.setApplyNo(applyNo1);
                // Every sales invoice carrying this apply number becomes its own row; an apply
                // with no invoices adds no rows.
                List<SaleInvoiceInfo> saleInvoiceInfos = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);
                for (SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfos) {
                    InvoiceReturnInvoiceRspBO invoice = new InvoiceReturnInvoiceRspBO();
                    invoices.add(invoice);
                    BeanUtils.copyProperties(billApplyInfo, invoice);
                    // Rows built from apply numbers have not yet been matched to detail rows, so
                    // they are marked "0".
                    invoice.setMatchFlag("0");// 未匹配
                    invoice.setSupplierName(organizationInfoService.querySupplierName(billApplyInfo.getSupplierNo()));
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
                }
            }
        }

        List<InvoiceReturnFileRspBO> files = new ArrayList<>();// 附件集合
        rspBO.setFiles(files);
        // fileType numbers the rows in order: 1 licence, 2 bank licence, 3 apply form, 4 remark
        // file, then one number per invoice file from the invoice file code on, then the blank row.
        // For example, with code 6 two invoice files give types 6 and 7, and the blank row gets 8.
        int index = 1;

        // 回显附件
        // 营业执照
        InvoiceReturnFileRspBO file = new InvoiceReturnFileRspBO();
        file.setFileType(index);
        file.setItemname(InvoiceReturnFileType.LICENSE_FILE.getDescr());
        String filename = invoiceReturn.getLicenseFile();
        // The URL is derived from the stored file name by the return record itself.
        String filenameUrl = invoiceReturn.obtainOSSUrl(filename);
        file.setFilename(filename);
        file.setFilenameUrl(filenameUrl);
        // The flags are "1" to show and "0" to hide. A stored name shows the link and delete
        // action and hides upload; an empty name shows only upload.
        file.setShowFilenameUrl(StringUtils.hasText(filename) ? "1" : "0");
        // The licence row has no template, so its template link is blank and hidden.
        file.setTemplateUrl("");
        file.setShowTemplateUrl("0");
        file.setShowUpload(StringUtils.hasText(filename) ? "0" : "1");
        file.setShowDelete(StringUtils.hasText(filename) ? "1" : "0");
        files.add(file);
        index++;

        // 开户行许可证
        file = new InvoiceReturnFileRspBO();
        file.setFileType(index);
        file.setItemname(InvoiceReturnFileType.BANK_LICENSE_FILE.getDescr());
        filename = invoiceReturn.getBankLicenseFile();
        filenameUrl = invoiceReturn.obtainOSSUrl(filename);
        file.setFilename(filename);
        file.setFilenameUrl(filenameUrl);
        file.setShowFilenameUrl(StringUtils.hasText(filename) ? "1" : "0");
        file.setTemplateUrl("");
        file.setShowTemplateUrl("0");
        file.setShowUpload(StringUtils.hasText(filename) ? "0" : "1");
        file.setShowDelete(StringUtils.hasText(filename) ? "1" : "0");
        files.add(file);
        index++;

        // 退票申请单
        file = new InvoiceReturnFileRspBO();
        file.setFileType(index);
        file.setItemname(InvoiceReturnFileType.APPLY_FILE.getDescr());
        filename = invoiceReturn.getApplyFile();
        filenameUrl = invoiceReturn.obtainOSSUrl(filename);
        file.setFilename(filename);
        file.setFilenameUrl(filenameUrl);
        file.setShowFilenameUrl(StringUtils.hasText(filename) ? "1" : "0");
        // The apply form row always offers a downloadable template; its file name comes from the
        // enum service and becomes a URL.
        file.setTemplateUrl(FileUtils.obtainOSSUrl(enumsService.queryInvoiceReturnTemplate1()));
        file.setShowTemplateUrl("1");
        file.setShowUpload(StringUtils.hasText(filename) ? "0" : "1");
        file.setShowDelete(StringUtils.hasText(filename) ? "1" : "0");
        files.add(file);
        index++;

        // 备注说明文件
        file = new InvoiceReturnFileRspBO();
        file.setFileType(index);
        file.setItemname(InvoiceReturnFileType.REMARK_FILE.getDescr());
        filename = invoiceReturn.getRemarkFile();
        filenameUrl = invoiceReturn.obtainOSSUrl(filename);
        file.setFilename(filename);
        file.setFilenameUrl(filenameUrl);
        file.setShowFilenameUrl(StringUtils.hasText(filename) ? "1" : "0");
        // The remark row uses a second template, also always shown whether or not a file is
        // stored.
        file.setTemplateUrl(FileUtils.obtainOSSUrl(enumsService.queryInvoiceReturnTemplate2()));
        file.setShowTemplateUrl("1");
        file.setShowUpload(StringUtils.hasText(filename) ? "0" : "1");
        file.setShowDelete(StringUtils.hasText(filename) ? "1" : "0");
        // The invoice loop increments before use, so the first invoice file gets the invoice file code.
        files.add(file);
        index = InvoiceReturnFileType.INVOICE_FILE.getCode() - 1;

        // 发票附件
        String invoiceFile = invoiceReturn.getInvoiceFile();
        // Stored invoice file names are joined by commas; each name gets its own row, built the
        // same way as the fixed rows.
        List<String> originalFilenames = FscStringUtils.string2List(invoiceFile, ",");
        for (String originalFilename : originalFilenames) {
            index++;

            file = new InvoiceReturnFileRspBO();
            file.setFileType(index);
            file.setItemname(InvoiceReturnFileType.INVOICE_FILE.getDescr());
            file.setFilename(originalFilename);
            // Each invoice file gets its own URL from its own name, not from the joined field.
            filenameUrl = invoiceReturn.obtainOSSUrl(originalFilename);
            file.setFilenameUrl(filenameUrl);
            file.setShowFilenameUrl(StringUtils.hasText(originalFilename) ? "1" : "0");
            file.setTemplateUrl("");
            file.setShowTemplateUrl("0");
            file.setShowUpload(StringUtils.hasText(originalFilename) ? "0" : "1");
            file.setShowDelete(StringUtils.hasText(originalFilename) ? "1" : "0");
            files.add(file);
        }

        // 空白发票附件行，供继续上传
        index++;
        // The blank row takes the number after the last invoice file. With no invoice files, index
        // is still one below the invoice file code, so the blank row gets that code itself; with
        // code 6 it gets 6.
        file = new InvoiceReturnFileRspBO();
        file.setFileType(index);
        file.setItemname(InvoiceReturnFileType.INVOICE_FILE.getDescr());
        file.setFilename("");
        file.setFilenameUrl("");
        file.setShowFilenameUrl("0");
        file.setTemplateUrl("");
        file.setShowTemplateUrl("0");
        // Only upload is offered on this row, so the user can add another invoice file even when
        // some are already stored.
        file.setShowUpload("1");
        file.setShowDelete("0");
        files.add(file);

        // The response holds the record fields, the invoice rows in lookup order and the
        // attachment rows in fileType order.
        return rspBO;
    }

}
