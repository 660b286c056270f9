/*
 * Removes one attachment from a platform usage fee return bill. It resolves the requested file
 * type to its base kind and reads the stored file name. It clears that column, or drops one entry
 * from the comma-separated invoice file list, then deletes the stored object. Finally it writes
 * the changed column back with a selective update keyed by bill number.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.file.FileProcessing;
import com.zenronix.pfscext.api.busi.InvoiceReturnDeleteFileService;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnDeleteFileReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.InvoiceReturnMapper;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.enums.InvoiceReturnFileType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class InvoiceReturnDeleteFileServiceImpl implements InvoiceReturnDeleteFileService {

    private final static Logger logger = LoggerFactory.getLogger(InvoiceReturnDeleteFileServiceImpl.class);

    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;

    @Override
    public PfscExtRspBaseBO process(InvoiceReturnDeleteFileReqBO inBO)  {
        if(logger.isDebugEnabled()){
            logger.debug("删除附件服务（平台使用费退票）入参：" + inBO);
        }

        String billNo = inBO.getBillNo();
        Integer fileType = inBO.getFileType();

        if(!StringUtils.hasText(billNo)){
            throw new PfscExtBusinessException("0001", "退票申请单号不能为空");
        }
        if(fileType == null){
            throw new PfscExtBusinessException("0001", "文件类型不能为空");
        }

        // 当前账单
        InvoiceReturn invoiceReturn = invoiceReturnMapper.selectByPrimaryKey(billNo);
        if(invoiceReturn == null){
            throw new PfscExtBusinessException("0001", "退票申请单不存在");
        }

        // obtainRealFileType maps the request code to the base kind compared below; for invoice
        // files the request code also carries the list position used later.
        Integer realFileType = InvoiceReturn.obtainRealFileType(fileType);
        String originalFilename = null;
        InvoiceReturn invoiceReturnUpdate = new InvoiceReturn();
        invoiceReturnUpdate.setBillNo(billNo);
        // 营业执照
        if(InvoiceReturnFileType.LICENSE_FILE.getCode().equals(realFileType)){
            originalFilename = invoiceReturn.getLicenseFile();
            // An empty string rather than null is set so that the selective update actually writes
            // the cleared value.
            invoiceReturnUpdate.setLicenseFile("");
        }
        // 银行证照
        else if(InvoiceReturnFileType.BANK_LICENSE_FILE.getCode().equals(realFileType)){
            originalFilename = invoiceReturn.getBankLicenseFile();
            invoiceReturnUpdate.setBankLicenseFile("");
        }
        // 申请表
        else if(InvoiceReturnFileType.APPLY_FILE.getCode().equals(realFileType)){
            originalFilename = invoiceReturn.getApplyFile();
            invoiceReturnUpdate.setApplyFile("");
        }
        // 说明附件
        else if(InvoiceReturnFileType.REMARK_FILE.getCode().equals(realFileType)){
            originalFilename = invoiceReturn.getRemarkFile();
            invoiceReturnUpdate.setRemarkFile("");
        }
        // 发票附件
        else if(InvoiceReturnFileType.INVOICE_FILE.getCode().equals(realFileType)){
            String invoiceFile = invoiceReturn.getInvoiceFile();
            List<String> invoiceFiles = FscStringUtils.string2List(invoiceFile, ",");
            // The offset from the invoice base code picks the entry: a fileType two above that
            // code removes the third name in the list.
            int index = (fileType - InvoiceReturnFileType.INVOICE_FILE.getCode());
            // An out-of-range offset removes nothing, the list is written back unchanged and
            // originalFilename stays null, so no stored file is deleted.
            if(index >= 0
                    && index < invoiceFiles.size()){
                originalFilename = invoiceFiles.get(index);
                // index is an int, so this removes by position rather than by matching string.
                invoiceFiles.remove(index);
            }
            invoiceFile = FscStringUtils.list2String(invoiceFiles, ",");
            // Removing the last entry leaves a blank joined value, which is stored as an empty
            // string for the same reason as the single-file columns.
            invoiceFile = StringUtils.hasText(invoiceFile) ? invoiceFile : "";
            invoiceReturnUpdate.setInvoiceFile(invoiceFile);
        }

        // If realFileType matches no branch, nothing is cleared and no file is deleted, and the
        // update below carries only the key.
        if(StringUtils.hasText(originalFilename)){
            String ossFilename = invoiceReturn.obtainOssFilename(originalFilename);
            try {
                FileProcessing.deleteFile(ossFilename, "PAY", null);
            }catch (Exception e){
                // A storage failure is only logged, so the column is still cleared even if the
                // stored object remains.
                logger.error("删除OSS文件失败。文件名：" + ossFilename, e);
            }
        }

        invoiceReturnMapper.updateByPrimaryKeySelective(invoiceReturnUpdate);

        return new PfscExtRspBaseBO();
    }

}
