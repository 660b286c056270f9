/*
 * Builds an attachment file name of the form company_billType_billNo plus a suffix. The bill type
 * name is looked up by bill type code in the configuration map from enumsService. The company name
 * comes from organizationInfoService by company ID. The suffix defaults to ".pdf", and the only
 * other accepted values are ".xls" and ".xlsx".
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiGetYuanGuangAttachmentNameService;
import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameRspBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiGetYuanGuangAttachmentNameServiceImpl implements BusiGetYuanGuangAttachmentNameService {

    private static final Logger logger = LoggerFactory.getLogger(BusiGetYuanGuangAttachmentNameServiceImpl.class);

    @Autowired
    private EnumsService enumsService;
    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Override
    public BusiGetYuanGuangAttachmentNameRspBO query(BusiGetYuanGuangAttachmentNameReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("获取远光财务系统附件名称服务入参：" + reqBO);
        }
        // 入参非空校验
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        BusiGetYuanGuangAttachmentNameRspBO attachmentNameRspBO = new BusiGetYuanGuangAttachmentNameRspBO();
        // A null configuration map yields a response with no attachment name set.
        Map<String, String> billTypeConfig = enumsService.queryYuanGuangBillTypeConfig();
        if (billTypeConfig != null) {
            String suffixName = ".pdf";
            // An unknown bill type code gives null, and string concatenation then puts the text
            // "null" into the name.
            String billTypeName = billTypeConfig.get(reqBO.getBillTypeCode());
            String companyName = organizationInfoService.queryOrgName(reqBO.getCompanyId());
            // The comparison is case-sensitive, so ".PDF" is rejected; an empty or null suffix
            // keeps the ".pdf" default.
            if (!StringUtils.isEmpty(reqBO.getSuffixName())) {
                suffixName = reqBO.getSuffixName();
                if (!".pdf".equals(suffixName) &&
                        !".xls".equals(suffixName) &&
                        !".xlsx".equals(suffixName)) {
                    throw new PfscExtBusinessException("18000", "后缀名格式有误");
                }
            }
            // For example, company "A", bill type name "B" and bill number "123" with no suffix
            // give "A_B_123.pdf".
            String attachmentName = companyName + "_" + billTypeName
                    + "_" + reqBO.getBillNo() + suffixName;
            attachmentNameRspBO.setAttachmentName(attachmentName);
        }
        return attachmentNameRspBO;
    }
}
