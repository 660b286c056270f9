/*
 * Handles an attachment upload for a platform-fee invoice-return application. It checks the
 * request fields, loads the application by bill number, maps the file type and rejects unusable
 * names. Only when isUpdate is true does it write the name into the matching file column. In every
 * successful case it returns the storage file name derived from the loaded record.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.InvoiceReturnUploadFileService;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnUploadFileReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnUploadFileRspBO;
import com.zenronix.pfscext.dao.InvoiceReturnMapper;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.enums.InvoiceReturnFileType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 上传附件服务（平台使用费退票）
 */
@Service
public class InvoiceReturnUploadFileServiceImpl implements InvoiceReturnUploadFileService {
    private static final Logger logger = LoggerFactory.getLogger(InvoiceReturnUploadFileServiceImpl.class);
    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;

    @Override
    public InvoiceReturnUploadFileRspBO process(InvoiceReturnUploadFileReqBO reqBO) {
        // The guard skips building the concatenated message when debug logging is off.
        if(logger.isDebugEnabled()) {
            logger.debug("上传附件服务（平台使用费退票）入参：" + reqBO);
        }
        Boolean isUpdate = reqBO.getIsUpdate();
        String billNo = reqBO.getBillNo();
        Integer fileType = reqBO.getFileType();
        String originalFilename = reqBO.getOriginalFilename();
        // Checks run in this order, so only the first missing field is reported, always with code
        // 0001.
        if (isUpdate == null) {
            throw new PfscExtBusinessException("0001", "isUpdate不能为空");
        } else if (!StringUtils.hasText(billNo)) {
            throw new PfscExtBusinessException("0001", "退票申请单号不能为空");
        } else if (fileType == null) {
            throw new PfscExtBusinessException("0001", "文件类型不能为空");
        } else if (!StringUtils.hasText(originalFilename)) {
            throw new PfscExtBusinessException("0001", "文件名不能为空");
        }
        // A missing application stops the call before any file-type mapping or name checks.
        InvoiceReturn invoiceReturn = invoiceReturnMapper.selectByPrimaryKey(billNo);
        if (invoiceReturn == null) {
            throw new PfscExtBusinessException("0001", "退票申请单不存在");
        }
        // The branches below compare against this mapped code, not the raw fileType from the
        // request.
        Integer realFileType = InvoiceReturn.obtainRealFileType(fileType);

        // 文件名不能含英文逗号：因为数据库会用英文逗号分隔多个文件
        if (originalFilename.indexOf(",") >= 0) {
            throw new PfscExtBusinessException("0001", "文件名不能含英文逗号");
        } else if (invoiceReturn.checkIsRepeat(originalFilename)) {
            throw new PfscExtBusinessException("0001", "文件不能重名，请删除原有文件或者重命名新文件");
        }

        // 入库
        if (isUpdate) {
            // Only billNo and one file field are set, so the selective update by primary key
            // targets that single column.
            InvoiceReturn invoiceReturnUpdate = new InvoiceReturn();
            invoiceReturnUpdate.setBillNo(billNo);
            if (InvoiceReturnFileType.LICENSE_FILE.getCode().equals(realFileType)) {
                invoiceReturnUpdate.setLicenseFile(originalFilename);
            } else if (InvoiceReturnFileType.BANK_LICENSE_FILE.getCode().equals(realFileType)) {
                invoiceReturnUpdate.setBankLicenseFile(originalFilename);
            } else if (InvoiceReturnFileType.APPLY_FILE.getCode().equals(realFileType)) {
                invoiceReturnUpdate.setApplyFile(originalFilename);
            } else if (InvoiceReturnFileType.REMARK_FILE.getCode().equals(realFileType)) {
                invoiceReturnUpdate.setRemarkFile(originalFilename);
            } else if (InvoiceReturnFileType.INVOICE_FILE.getCode().equals(realFileType)) {
                String invoiceFile = invoiceReturn.getInvoiceFile();
                // Invoice files accumulate rather than overwrite: stored "a.pdf" plus new "b.pdf"
                // becomes "a.pdf,b.pdf"; an empty stored value yields just "b.pdf".
                invoiceFile = StringUtils.hasText(invoiceFile) ? invoiceFile + "," + originalFilename : originalFilename;
                invoiceReturnUpdate.setInvoiceFile(invoiceFile);
            }
            invoiceReturnMapper.updateByPrimaryKeySelective(invoiceReturnUpdate);
        }
        // Computed from the loaded record whether or not an update happened.
        String ossFilename = invoiceReturn.obtainOssFilename(originalFilename);
        InvoiceReturnUploadFileRspBO rspBO = new InvoiceReturnUploadFileRspBO();
        rspBO.setOssFilename(ossFilename);
        return rspBO;
    }
}
