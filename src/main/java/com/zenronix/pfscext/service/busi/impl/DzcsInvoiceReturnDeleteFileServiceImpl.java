/*
 * Removes one attachment from an invoice-return bill. It validates the request and loads the bill.
 * It maps the requested type to a file column and blanks that column, or drops one entry from the
 * comma-separated invoice file list. It then deletes the stored OSS object and writes the change.
 * The OSS delete runs before the database update, and a failed delete is logged but never stops
 * the update.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.file.FileProcessing;
import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnDeleteFileService;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnDeleteFileReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.InvoiceReturnMapper;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.enums.DzcsInvoiceReturnFileType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 删除附件服务（电子超市退票）
 */
@Service
public class DzcsInvoiceReturnDeleteFileServiceImpl implements DzcsInvoiceReturnDeleteFileService {
    private static final Logger logger = LoggerFactory.getLogger(DzcsInvoiceReturnDeleteFileServiceImpl.class);

    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;

    @Override
    public PfscExtRspBaseBO process(DzcsInvoiceReturnDeleteFileReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("删除附件服务（电子超市退票）入参：" + reqBO);
        }

        // 取参并校验
        String billNo = reqBO.getBillNo();
        Integer fileType = reqBO.getFileType();
        // hasText rejects null, empty and whitespace-only bill numbers alike, so all three fail
        // with the same "0001" error before any database access.
        if (!StringUtils.hasText(billNo)) {
            throw new PfscExtBusinessException("0001", "退票申请单号不能为空");
        }
        if (fileType == null) {
            throw new PfscExtBusinessException("0001", "文件类型不能为空");
        }

        // 查询退票单信息
        InvoiceReturn invoiceReturn = invoiceReturnMapper.selectByPrimaryKey(billNo);
        if (invoiceReturn == null) {
            throw new PfscExtBusinessException("0001", "退票申请单不存在");
        }

        // 获取真实的文件类型
        Integer realFileType = InvoiceReturn.dzcsObtainRealFileType(fileType);

        // 取出原文件名并清空对应字段
        String originalFilename = null;
        // A fresh object holding only the key and the one blanked field is used for the selective
        // update instead of the loaded row, so the update carries no other column values.
        InvoiceReturn invoiceReturnUpdate = new InvoiceReturn();
        invoiceReturnUpdate.setBillNo(billNo);
        // realFileType decides which column is touched; if it matches none of these branches,
        // originalFilename stays null, nothing is deleted from OSS, and the update carries only
        // the bill number.
        if (DzcsInvoiceReturnFileType.LICENSE_FILE.getCode().equals(realFileType)) {
            originalFilename = invoiceReturn.getLicenseFile();
            invoiceReturnUpdate.setLicenseFile("");
        } else if (DzcsInvoiceReturnFileType.BANK_LICENSE_FILE.getCode().equals(realFileType)) {
            originalFilename = invoiceReturn.getBankLicenseFile();
            invoiceReturnUpdate.setBankLicenseFile("");
        } else if (DzcsInvoiceReturnFileType.APPLY_FILE.getCode().equals(realFileType)) {
            originalFilename = invoiceReturn.getApplyFile();
            invoiceReturnUpdate.setApplyFile("");
        } else if (DzcsInvoiceReturnFileType.REMARK_FILE.getCode().equals(realFileType)) {
            originalFilename = invoiceReturn.getRemarkFile();
            invoiceReturnUpdate.setRemarkFile("");
        } else if (DzcsInvoiceReturnFileType.RED_FILE.getCode().equals(realFileType)) {
            originalFilename = invoiceReturn.getRedFile();
            invoiceReturnUpdate.setRedFile("");
        } else if (DzcsInvoiceReturnFileType.INVOICE_FILE.getCode().equals(realFileType)) {
            String invoiceFile = invoiceReturn.getInvoiceFile();
            List<String> invoiceFiles = FscStringUtils.string2List(invoiceFile, ",");

            // The raw fileType, not realFileType, picks the entry: its offset from the
            // INVOICE_FILE code is the list position, so a fileType equal to that code plus 2
            // gives index 2, the third stored name.
            int index = fileType - DzcsInvoiceReturnFileType.INVOICE_FILE.getCode();
            // An index outside the list leaves originalFilename null, so no OSS delete happens,
            // yet the column is still rewritten from the unchanged list below.
            if (index >= 0 && index < invoiceFiles.size()) {
                originalFilename = invoiceFiles.get(index);
                invoiceFiles.remove(index);
            }

            invoiceFile = FscStringUtils.list2String(invoiceFiles, ",");
            // Removing the last remaining name can leave no text, in which case the column is
            // blanked just like the single-file types.
            invoiceFile = StringUtils.hasText(invoiceFile) ? invoiceFile : "";
            invoiceReturnUpdate.setInvoiceFile(invoiceFile);
        }
        // 删除OSS上文件
        if (StringUtils.hasText(originalFilename)) {
            // The value kept in the column is turned into the OSS object name by the loaded bill
            // before deletion.
            String ossFilename = invoiceReturn.obtainOssFilename(originalFilename);
            // Any exception from the delete, not only a missing file, is caught and logged, so the
            // database change below is still made.
            try {
                FileProcessing.deleteFile(ossFilename, "PAY", null);
            } catch (Exception e) {
                // OSS上文件找不到不影响业务，数据库仍然进行更新，不抛出异常即可
                logger.error("删除OSS文件失败。文件名：" + ossFilename, e);
            }
        }

        // Also runs when the column held no file name, in which case the field is simply blanked
        // again.
        invoiceReturnMapper.updateByPrimaryKeySelective(invoiceReturnUpdate);
        return new PfscExtRspBaseBO();
    }

}
