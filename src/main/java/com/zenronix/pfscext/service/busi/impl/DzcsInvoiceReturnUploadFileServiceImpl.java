/*
 * Validates one attachment upload for an electronic-supermarket invoice return request and returns
 * the storage name for the file. The request must exist, and the name must be non-blank, free of
 * commas and not already used on that request. When isUpdate is true, the name is written into the
 * attachment field chosen by the mapped file type, and invoice files are appended to a
 * comma-separated list. When isUpdate is false nothing is saved, and only the storage name is
 * returned.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnUploadFileService;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnUploadFileReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnUploadFileRspBO;
import com.zenronix.pfscext.dao.InvoiceReturnMapper;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.enums.DzcsInvoiceReturnFileType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 上传附件服务（电子超市退票）
 */
@Service
public class DzcsInvoiceReturnUploadFileServiceImpl implements DzcsInvoiceReturnUploadFileService {
    private static final Logger logger = LoggerFactory.getLogger(DzcsInvoiceReturnUploadFileServiceImpl.class);

    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;

    @Override
    public DzcsInvoiceReturnUploadFileRspBO process(DzcsInvoiceReturnUploadFileReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("上传附件服务（电子超市退票）入参：" + reqBO);
        }
        Boolean isUpdate = reqBO.getIsUpdate();
        String billNo = reqBO.getBillNo();
        Integer fileType = reqBO.getFileType();
        String originalFilename = reqBO.getOriginalFilename();

        // isUpdate is a Boolean, so null must be rejected here; otherwise unboxing it in the later
        // if would throw. All four inputs fail with code 0001 when missing.
        if (isUpdate == null) {
            throw new PfscExtBusinessException("0001", "isUpdate不能为空");
        }
        if (!StringUtils.hasText(billNo)) {
            throw new PfscExtBusinessException("0001", "退票申请单号不能为空");
        }
        if (fileType == null) {
            throw new PfscExtBusinessException("0001", "文件类型不能为空");
        }
        if (!StringUtils.hasText(originalFilename)) {
            throw new PfscExtBusinessException("0001", "文件名不能为空");
        }

        InvoiceReturn invoiceReturn = invoiceReturnMapper.selectByPrimaryKey(billNo);
        if (invoiceReturn == null) {
            throw new PfscExtBusinessException("0001", "退票申请单不存在");
        }
        // The requested type is mapped through InvoiceReturn first, and only the mapped value is
        // compared with the enum codes below.
        Integer realFileType = InvoiceReturn.dzcsObtainRealFileType(fileType);

        // Invoice file names are kept in one field joined by commas and are split on commas when
        // listed, so a comma inside a name would turn it into two entries.
        if (originalFilename.indexOf(",") >= 0) {
            throw new PfscExtBusinessException("0001", "文件名不能含英文逗号");
        }
        // The name is checked against the names already stored on the loaded request, before any
        // write happens.
        if (invoiceReturn.dzcsCheckIsRepeat(originalFilename)) {
            throw new PfscExtBusinessException("0001", "文件不能重名，请删除原有文件或者重命名新文件");
        }

        if (isUpdate) {
            // 按文件类型更新对应的附件字段，发票文件追加到已有列表
            InvoiceReturn invoiceReturnUpdate = new InvoiceReturn();
            invoiceReturnUpdate.setBillNo(billNo);
            if (DzcsInvoiceReturnFileType.LICENSE_FILE.getCode().equals(realFileType)) {
                invoiceReturnUpdate.setLicenseFile(originalFilename);
            }
            else if (DzcsInvoiceReturnFileType.BANK_LICENSE_FILE.getCode().equals(realFileType)) {
                invoiceReturnUpdate.setBankLicenseFile(originalFilename);
            }
            else if (DzcsInvoiceReturnFileType.APPLY_FILE.getCode().equals(realFileType)) {
                invoiceReturnUpdate.setApplyFile(originalFilename);
            }
            else if (DzcsInvoiceReturnFileType.REMARK_FILE.getCode().equals(realFileType)) {
                invoiceReturnUpdate.setRemarkFile(originalFilename);
            }
            else if (DzcsInvoiceReturnFileType.RED_FILE.getCode().equals(realFileType)) {
                invoiceReturnUpdate.setRedFile(originalFilename);
            }
            else if (DzcsInvoiceReturnFileType.INVOICE_FILE.getCode().equals(realFileType)) {
                String invoiceFile = invoiceReturn.getInvoiceFile();
                // Invoice files are appended rather than replaced: stored "a.pdf" plus new "b.pdf"
                // becomes "a.pdf,b.pdf", and a blank stored value gives just "b.pdf".
                invoiceFile = StringUtils.hasText(invoiceFile) ? invoiceFile + "," + originalFilename : originalFilename;
                invoiceReturnUpdate.setInvoiceFile(invoiceFile);
            }

            invoiceReturnMapper.updateByPrimaryKeySelective(invoiceReturnUpdate);
        }

        // The storage name is derived from the request loaded before the update and is returned
        // whether or not anything was saved.
        String ossFilename = invoiceReturn.obtainOssFilename(originalFilename);

        DzcsInvoiceReturnUploadFileRspBO rspBO = new DzcsInvoiceReturnUploadFileRspBO();
        rspBO.setOssFilename(ossFilename);

        return rspBO;
    }
}
