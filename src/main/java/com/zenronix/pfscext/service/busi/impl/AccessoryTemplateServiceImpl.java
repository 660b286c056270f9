/*
 * Lists, adds and deletes attachment templates. The class is registered both as a Spring bean and
 * as an HSF provider. The list query copies request fields into a template filter, passes a Page
 * to the mapper, and reads the totals back from that Page after the call. Adding replaces any
 * existing templates with the same accessory code by deleting them before the insert. Deleting
 * works by code alone. Missing input fails with 0001, and write failures fail with 18991 or 18992.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.aliyun.openservices.shade.com.alibaba.fastjson.JSON;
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
import com.zenronix.pfscext.utils.LogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 附件模板服务
 */
@Service
@HSFProvider(serviceInterface = AccessoryTemplateService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class AccessoryTemplateServiceImpl implements AccessoryTemplateService {

    private static final Logger log = LoggerFactory.getLogger(AccessoryTemplateServiceImpl.class);
    private static final Logger LOGGER = LoggerFactory.getLogger(AccessoryTemplateServiceImpl.class);
    @Autowired
    private AccessoryTemplateMapper accessoryTemplateMapper;

    @Override
    public PfscExtRspPageBaseBO<AccessoryTemplateRspBO> qryAccessoryTemplateList(AccessoryTemplateReqBO reqBO){
        PfscExtRspPageBaseBO<AccessoryTemplateRspBO> rspPageBO = new PfscExtRspPageBaseBO<>();

        List<AccessoryTemplateRspBO> rows = new ArrayList<>();

        // A page number below 1 becomes 1 and a page size below 1 becomes 10, so pageNo 0 with
        // pageSize -5 queries page 1 with 10 rows.
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(
                (reqBO.getPageNo()<1  ? 1 : reqBO.getPageNo()),
                (reqBO.getPageSize()<1 ?  10 : reqBO.getPageSize()));

        AccessoryTemplate accessoryTemplate = new  AccessoryTemplate();
        // Same-named request properties become the filter fields of the template passed to the
        // mapper.
        BeanUtils.copyProperties(reqBO, accessoryTemplate);

        List<AccessoryTemplate> templatelist = accessoryTemplateMapper.getListPage(page, accessoryTemplate);

        // A null or empty result still returns the success code, with empty rows.
        if(CollectionUtils.isNotEmpty(templatelist)) {
            for(AccessoryTemplate po : templatelist) {
                AccessoryTemplateRspBO row = new AccessoryTemplateRspBO();
                BeanUtils.copyProperties(po, row);
                rows.add(row);
            }
        }

        rspPageBO.setRespCode("0000");
        rspPageBO.setRespDesc("模板下载_模板列表查询成功");
        rspPageBO.setRows(rows);
        // These totals are read from the Page after getListPage has run, so they reflect whatever
        // the mapper recorded on it.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        return rspPageBO;
    }


    @Override
    public AddAccessoryTemplateRspBO addAccessoryTemplate(AddAccessoryTemplateReqBO reqBO){
        if(reqBO == null){
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }

        // The fields are checked in order, so when several are missing only the first one's
        // message is thrown.
        if(StringUtils.isEmpty(reqBO.getAccessoryCode())){
            throw new PfscExtBusinessException("0001", "入参【附件编码】不能为空");
        }else if(StringUtils.isEmpty(reqBO.getAccessoryName())){
            throw new PfscExtBusinessException("0001", "入参【附件名称】不能为空");
        }else if(StringUtils.isEmpty(reqBO.getAccessoryUrl())){
            throw new PfscExtBusinessException("0001", "入参【附件URL】不能为空");
        }

        // Existing templates are looked up by accessory code alone.
        AccessoryTemplate qryPO = new AccessoryTemplate();
        qryPO.setAccessoryCode(reqBO.getAccessoryCode());
        List<AccessoryTemplate>  qryList = accessoryTemplateMapper.getList(qryPO);

        LogUtil.debug(log, "查询附件结果：{}", JSON.toJSONString(qryList));

        // An existing template with this code is deleted first; if that delete reports fewer than
        // one row, the add stops before inserting.
        if(!org.springframework.util.CollectionUtils.isEmpty(qryList)){
            int delResult = accessoryTemplateMapper.deleteByCode(qryPO);
            if (delResult < 1){
                throw new PfscExtBusinessException("18991", "新增附件失败，删除原有的删除失败！");
            }
        }



        AccessoryTemplate accessoryTemplate= new AccessoryTemplate();
        BeanUtils.copyProperties(reqBO, accessoryTemplate);
        // A null userId is stored as an empty creator id, not as the text "null".
        accessoryTemplate.setCreateOperId(reqBO.getUserId() == null ? "" :String.valueOf( reqBO.getUserId()));
        accessoryTemplate.setCreateTime(new Date());

        // The insert's affected-row count is checked; fewer than one row raises 18991.
        int result = accessoryTemplateMapper.insert(accessoryTemplate);
        if(result < 1){
            throw new PfscExtBusinessException("18991", "新增附件失败");
        }

        AddAccessoryTemplateRspBO rspBO = new AddAccessoryTemplateRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("新增附件成功");
        return rspBO;
    }

    /**
     * Deletes every template matching the code. A code that matches nothing deletes zero rows and
     * is reported as failure 18992, not success.
     */
    public DelAccessoryTemplateRspBO deleteAccessoryTemplate(DelAccessoryTemplateReqBO reqBO){
        if(reqBO == null){
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }

        if(StringUtils.isEmpty(reqBO.getAccessoryCode())){
            throw new PfscExtBusinessException("0001", "入参【附件编码】不能为空");
        }


        AccessoryTemplate accessoryTemplate= new AccessoryTemplate();
        accessoryTemplate.setAccessoryCode(reqBO.getAccessoryCode());

        int result = accessoryTemplateMapper.deleteByCode(accessoryTemplate);
        if(result < 1){
            throw new PfscExtBusinessException("18992", "删除附件失败");
        }

        DelAccessoryTemplateRspBO rspBO = new DelAccessoryTemplateRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("删除附件成功");
        return rspBO;
    }


}
