/*
 * Prepares a platform-use-fee invoice return request from the apply numbers the user selected. It
 * builds one response row for each invoice under those applies, combining apply data with invoice
 * data and resolving names and enum descriptions through the atom services. It then adds creator
 * details and a fixed list of five attachment slots. The last step inserts a return request row
 * that holds the new bill number and the comma-joined apply numbers, and returns the response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.InvoiceReturnPreApplyService;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnFileRspBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnInvoiceRspBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnPreApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnPreApplyRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InvoiceReturnMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceReturnFileType;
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
import org.springframework.stereotype.Service;

/**
 * 退票预申请业务类<br/>
 */
@Service
public class InvoiceReturnPreApplyServiceImpl implements InvoiceReturnPreApplyService {

    private static final Logger logger = LoggerFactory.getLogger(InvoiceReturnPreApplyServiceImpl.class);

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
    public InvoiceReturnPreApplyRspBO process(InvoiceReturnPreApplyReqBO reqBO) {
        // The guard skips building the concatenated log text when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("退票预申请服务（平台使用费退票）入参：" + reqBO);
        }

        /**
         * 退票预申请服务（平台使用费退票）包括下列功能：
         * 1、必须是由前端选择了才能进行
         */
        List<String> applyNos = reqBO.getApplyNos();
        // A null or empty selection is rejected before a number is generated or anything is
        // written.
        if (CollectionUtils.isEmpty(applyNos)) {
            // Code "0001" is the same code other services here use for missing input.
            throw new PfscExtBusinessException("0001", "请勾选");
        }

        /**
         * 2、生成退票申请单号<br/>
         */
        String billNo = billSNService.getSnAsString(BillType.INVOICE_RETURN);

        /**
         * 3、拼接账单申请单号<br/>
         */
        String applyNo1 = FscStringUtils.list2String(applyNos, ",");

        /**
         * 4、根据申请单号，查询出所有的账单和发票的相关信息
         */
        BillApplyInfo billApplyInfo = null;
        InvoiceReturnPreApplyRspBO rspBO = new InvoiceReturnPreApplyRspBO();
        List<InvoiceReturnInvoiceRspBO> invoices = new ArrayList<InvoiceReturnInvoiceRspBO>();
        // The list is attached to the response before it is filled, so rows added in the loop
        // below appear in the returned object.
        rspBO.setInvoices(invoices);
        InvoiceReturnInvoiceRspBO invoice = null;
        List<SaleInvoiceInfo> saleInvoiceInfos = null;
        SaleInvoiceInfoVO saleInvoiceInfoVO = null;
        // One response row is produced per invoice, not per apply. An apply with no invoices adds
        // no rows.
        for (String applyNo : applyNos) {
            // The apply is loaded once per apply number and shared by all of its invoices. It is
            // fetched even when that apply has no invoices.
            billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
            saleInvoiceInfoVO = new SaleInvoiceInfoVO();
            saleInvoiceInfoVO.setApplyNo(applyNo);
            // The value object carries only the apply number, which serves as the filter for that
            // apply's invoices.
            saleInvoiceInfos = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);
            for (SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfos) {
                invoice = new InvoiceReturnInvoiceRspBO();
                // The row is added before its fields are set. Because the list holds the
                // reference, the later setters still show in the response.
                invoices.add(invoice);
                // The copy must come before the setters below, which overwrite any same-named
                // properties taken from the apply.
                BeanUtils.copyProperties(billApplyInfo, invoice);
                // Every row gets "0" as its match flag.
                invoice.setMatchFlag("0");
                // Supplier and operating-unit names are looked up for each invoice, so an apply
                // with three invoices makes three lookups of each.
                invoice.setSupplierName(organizationInfoService.querySupplierName(billApplyInfo.getSupplierNo()));
                // The apply stores the invoice type as a string. A value that is not numeric
                // throws NumberFormatException here.
                invoice.setInvoiceTypeDescr(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(
                        billApplyInfo.getInvoiceType()))));
                invoice.setOperUnitName(organizationInfoService.queryOrgName(billApplyInfo.getOperUnitNo()));
                // The invoice class is passed to getInstance as stored, without the
                // string-to-integer conversion that the invoice type needs.
                invoice.setInvoiceClassesDescr(enumsService.getDescr(InvoiceClasses.getInstance(billApplyInfo
                        .getInvoiceClasses())));
                // These invoice-level values come from the sale invoice, so the number, code, date
                // and amounts reflect the invoice rather than the apply.
                invoice.setInvoiceNo(saleInvoiceInfo.getInvoiceNo());
                invoice.setInvoiceCode(saleInvoiceInfo.getInvoiceCode());
                invoice.setInvoiceDate(saleInvoiceInfo.getInvoiceDate());
                invoice.setUntaxAmt(saleInvoiceInfo.getUntaxAmt());
                invoice.setTaxAmt(saleInvoiceInfo.getTaxAmt());
                invoice.setAmt(saleInvoiceInfo.getAmt());
                // The description reflects the invoice's own status, not the apply's.
                invoice.setInvoiceStatusDescr(enumsService.getDescr(SaleInvoiceInfoInvoiceStatus.getInstance(
                        saleInvoiceInfo.getInvoiceStatus())));
            }
        }

        /**
         * 5、创建信息<br/>
         */
        rspBO.setBillNo(billNo);
        // 创建联系人
        String createUser = userInfoService.queryUserNameByUserId(reqBO.getUserId());
        rspBO.setCreateUser(createUser);
        // 创建联系电话
        String createPhone = reqBO.getCellphone();
        rspBO.setCreatePhone(createPhone);
        // 创建部门
        String createOrg = organizationInfoService.queryOrgName(reqBO.getCompanyId());
        rspBO.setCreateOrg(createOrg);
        // Type and remark are explicitly left null in the response.
        rspBO.setType(null);
        rspBO.setRemark(null);

        /**
         * 6、上传附件信息<br/>
         */
        List<InvoiceReturnFileRspBO> files = new ArrayList<InvoiceReturnFileRspBO>();
        // Five attachment slots are returned in a fixed order, with types 1 to 4 and then the
        // invoice file type's code. Each starts with no file, upload shown and delete hidden.
        rspBO.setFiles(files);
        InvoiceReturnFileRspBO file = new InvoiceReturnFileRspBO();
        file.setFileType(1);
        file.setItemname(InvoiceReturnFileType.LICENSE_FILE.getDescr());
        file.setFilename("");
        file.setFilenameUrl("");
        // The display flags are the strings "0" and "1". This slot shows neither its file link nor
        // a template link.
        file.setShowFilenameUrl("0");
        file.setTemplateUrl("");
        file.setShowTemplateUrl("0");
        file.setShowUpload("1");
        file.setShowDelete("0");
        files.add(file);
        file = new InvoiceReturnFileRspBO();
        file.setFileType(2);
        file.setItemname(InvoiceReturnFileType.BANK_LICENSE_FILE.getDescr());
        file.setFilename("");
        file.setFilenameUrl("");
        file.setShowFilenameUrl("0");
        file.setTemplateUrl("");
        file.setShowTemplateUrl("0");
        file.setShowUpload("1");
        file.setShowDelete("0");
        files.add(file);
        // Only the apply-file and remark-file slots offer a downloadable template, and each uses a
        // different stored template.
        file = new InvoiceReturnFileRspBO();
        file.setFileType(3);
        file.setItemname(InvoiceReturnFileType.APPLY_FILE.getDescr());
        file.setFilename("");
        file.setFilenameUrl("");
        file.setShowFilenameUrl("0");
        // The template URL is resolved from the stored template name on each call.
        file.setTemplateUrl(FileUtils.obtainOSSUrl(enumsService.queryInvoiceReturnTemplate1()));
        file.setShowTemplateUrl("1");
        file.setShowUpload("1");
        file.setShowDelete("0");
        files.add(file);
        file = new InvoiceReturnFileRspBO();
        file.setFileType(4);
        file.setItemname(InvoiceReturnFileType.REMARK_FILE.getDescr());
        file.setFilename("");
        file.setFilenameUrl("");
        file.setShowFilenameUrl("0");
        file.setTemplateUrl(FileUtils.obtainOSSUrl(enumsService.queryInvoiceReturnTemplate2()));
        file.setShowTemplateUrl("1");
        file.setShowUpload("1");
        file.setShowDelete("0");
        files.add(file);
        file = new InvoiceReturnFileRspBO();
        // Unlike the four slots above, this slot's type number comes from the enum code rather
        // than a literal.
        file.setFileType(InvoiceReturnFileType.INVOICE_FILE.getCode());
        file.setItemname(InvoiceReturnFileType.INVOICE_FILE.getDescr());
        file.setFilename("");
        file.setFilenameUrl("");
        file.setShowFilenameUrl("0");
        file.setTemplateUrl("");
        file.setShowTemplateUrl("0");
        file.setShowUpload("1");
        file.setShowDelete("0");
        files.add(file);

        // The return request row is inserted only after the response is fully built, so a failure
        // above leaves no row. Only the bill number and the joined apply numbers are set here.
        InvoiceReturn invoiceReturn = new InvoiceReturn();
        invoiceReturn.setBillNo(billNo);
        invoiceReturn.setApplyNo1(applyNo1);
        // Nothing else is written to the database, so the response rows have no stored counterpart
        // apart from the joined apply numbers.
        invoiceReturnMapper.insert(invoiceReturn);

        return rspBO;
    }

}
