/*
 * Manages accessory template records through AccessoryTemplateMapper with three operations: a
 * paged list query, an add that replaces any existing record with the same accessory code, and a
 * delete by code. Each request is copied into an AccessoryTemplate object, which acts as the query
 * filter or as the row to write. Validation failures and mapper calls that affect no rows raise
 * PfscExtBusinessException with a code and message. A successful call returns a response whose
 * code is "0000".
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.AccessoryTemplateService;
import com.zenronix.pfscext.api.busi.bo.AccessoryTemplateReqBO;
import com.zenronix.pfscext.api.busi.bo.AccessoryTemplateRspBO;
import com.zenronix.pfscext.api.busi.bo.AddAccessoryTemplateReqBO;
import com.zenronix.pfscext.api.busi.bo.AddAccessoryTemplateRspBO;
import com.zenronix.pfscext.api.busi.bo.DelAccessoryTemplateReqBO;
import com.zenronix.pfscext.api.busi.bo.DelAccessoryTemplateRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.AccessoryTemplateMapper;
import com.zenronix.pfscext.dao.po.AccessoryTemplate;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class AccessoryTemplateServiceImpl implements AccessoryTemplateService {
    private static final Logger LOGGER = LoggerFactory.getLogger(AccessoryTemplateServiceImpl.class);

    @Autowired
    private AccessoryTemplateMapper accessoryTemplateMapper;

    public PfscExtRspPageBaseBO<AccessoryTemplateRspBO> qryAccessoryTemplateList(AccessoryTemplateReqBO reqBO) {
        PfscExtRspPageBaseBO<AccessoryTemplateRspBO> rspPageBO = new PfscExtRspPageBaseBO();
        List<AccessoryTemplateRspBO> rows = new ArrayList<>();
        // Out-of-range paging input is clamped: a page number below 1 becomes 1 and a page size
        // below 1 becomes 10, so pageNo 0 with pageSize -5 queries page 1 with 10 rows.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo() < 1 ? 1 : reqBO.getPageNo(),
                reqBO.getPageSize() < 1 ? 10 : reqBO.getPageSize());
        AccessoryTemplate accessoryTemplate = new AccessoryTemplate();
        // Same-named properties of the request are copied into the object, so the request's fields
        // become the filter handed to getListPage.
        BeanUtils.copyProperties(reqBO, accessoryTemplate);
        // 分页查询附件模板列表
        List<AccessoryTemplate> templatelist = accessoryTemplateMapper.getListPage(page, accessoryTemplate);

        // 组装返回报文
        if (CollectionUtils.isNotEmpty(templatelist)) {
            // Each row is converted field by field into a response object; when nothing matches,
            // rows stays an empty list rather than null.
            for (AccessoryTemplate po : templatelist) {
                AccessoryTemplateRspBO row = new AccessoryTemplateRspBO();
                BeanUtils.copyProperties(po, row);
                rows.add(row);
            }
        }

        rspPageBO.setRespCode("0000");
        rspPageBO.setRespDesc("模板下载_模板列表查询成功");
        rspPageBO.setRows(rows);
        // Counts and the page number are read back from the same Page object that was passed to
        // the mapper, after the query has run.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        return rspPageBO;
    }

    /**
     * Adding works as an upsert by accessory code: any existing rows with the code are deleted
     * first, then the new row is inserted.
     */
    public AddAccessoryTemplateRspBO addAccessoryTemplate(AddAccessoryTemplateReqBO reqBO) {
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        // Spring's isEmpty rejects only null and "", so a whitespace-only code, name or URL passes
        // these checks.
        if (StringUtils.isEmpty(reqBO.getAccessoryCode())) {
            throw new PfscExtBusinessException("0001", "入参【附件编码】不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getAccessoryName())) {
            throw new PfscExtBusinessException("0001", "入参【附件名称】不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getAccessoryUrl())) {
            throw new PfscExtBusinessException("0001", "入参【附件URL】不能为空");
        }

        AccessoryTemplate qryPO = new AccessoryTemplate();
        qryPO.setAccessoryCode(reqBO.getAccessoryCode());
        // Only the accessory code is set on the query object, so the lookup matches on code alone.
        List<AccessoryTemplate> qryList = accessoryTemplateMapper.getList(qryPO);
        if (!org.springframework.util.CollectionUtils.isEmpty(qryList)) {
            // 原有，则先删除
            int delResult = accessoryTemplateMapper.deleteByCode(qryPO);
            // If the lookup found rows but the delete removed none, the add stops with code 18991
            // before inserting.
            if (delResult < 1) {
                throw new PfscExtBusinessException("18991", "新增附件失败，删除原有的删除失败！");
            }
        }

        AccessoryTemplate accessoryTemplate = new AccessoryTemplate();
        BeanUtils.copyProperties(reqBO, accessoryTemplate);
        // A null userId is stored as an empty creator id; otherwise its decimal text is stored,
        // for example 42 becomes "42".
        accessoryTemplate.setCreateOperId(reqBO.getUserId() == null ? "" : String.valueOf(reqBO.getUserId()));
        accessoryTemplate.setCreateTime(new Date());

        int result = accessoryTemplateMapper.insert(accessoryTemplate);
        if (result < 1) {
            throw new PfscExtBusinessException("18991", "新增附件失败");
        }

        AddAccessoryTemplateRspBO rspBO = new AddAccessoryTemplateRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("新增附件成功");
        return rspBO;
    }

    /**
     * Deleting a code that matches no rows is an error (code 18992), not a silent no-op.
     */
    public DelAccessoryTemplateRspBO deleteAccessoryTemplate(DelAccessoryTemplateReqBO reqBO) {
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getAccessoryCode())) {
            throw new PfscExtBusinessException("0001", "入参【附件编码】不能为空");
        }
        AccessoryTemplate accessoryTemplate = new AccessoryTemplate();
        accessoryTemplate.setAccessoryCode(reqBO.getAccessoryCode());

        int result = accessoryTemplateMapper.deleteByCode(accessoryTemplate);
        if (result < 1) {
            throw new PfscExtBusinessException("18992", "删除附件失败");
        }

        DelAccessoryTemplateRspBO rspBO = new DelAccessoryTemplateRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("删除附件成功");
        return rspBO;
    }
}
