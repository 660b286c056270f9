/*
 * Serves read-only queries over auto-invoice configuration records, with each endpoint loading
 * rows through AutoInvoiceConfigMapper and copying them into response objects by matching property
 * names. The list endpoint splits all configurations into three groups by configType, and only
 * rows of type "1" get an exception-record count. The detail endpoint returns one configuration,
 * and for type "1" also a page of its exception records. The single-record endpoint returns one
 * configuration with its exception count. Status and take-up flags equal to "1" get the
 * enabled/yes labels, and any other value gets the disabled/no labels.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.deal.QueryAutoInvoiceConfigService;
import com.zenronix.pfscext.api.deal.bo.AutoInvoiceConfigExceptBO;
import com.zenronix.pfscext.api.deal.bo.AutoInvoiceConfigInfoExtBO;
import com.zenronix.pfscext.api.deal.bo.QueryAutoInvoiceConfigDetailReqBO;
import com.zenronix.pfscext.api.deal.bo.QueryAutoInvoiceConfigDetailRspBO;
import com.zenronix.pfscext.api.deal.bo.QueryAutoInvoiceConfigOneReqBO;
import com.zenronix.pfscext.api.deal.bo.QueryAutoInvoiceConfigOneRspBO;
import com.zenronix.pfscext.api.deal.bo.QueryAutoInvoiceConfigReqBO;
import com.zenronix.pfscext.api.deal.bo.QueryAutoInvoiceConfigRspBO;
import com.zenronix.pfscext.dao.AutoInvoiceConfigMapper;
import com.zenronix.pfscext.dao.po.AutoInvoiceConfigExcept;
import com.zenronix.pfscext.dao.po.AutoInvoiceConfigInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QueryAutoInvoiceConfigService")
public class QueryAutoInvoiceConfigServiceImpl implements QueryAutoInvoiceConfigService {

    /**
     * Declared but not used by any of the methods here.
     */
    private static final Logger logger = LoggerFactory.getLogger(QueryAutoInvoiceConfigServiceImpl.class);

    /**
     * The only data source; every query below goes through it, and no state is kept between calls.
     */
    @Resource
    private AutoInvoiceConfigMapper autoInvoiceConfigMapper;

    @PostMapping("queryAutoInvoiceConfigInfo")
    @Override
    public QueryAutoInvoiceConfigRspBO queryAutoInvoiceConfigInfo(@RequestBody QueryAutoInvoiceConfigReqBO reqBO) {
        if(null == reqBO){
            throw new PfscExtBusinessException("0001","入参不能为空");
        }
        QueryAutoInvoiceConfigRspBO rspBO = new QueryAutoInvoiceConfigRspBO();
        // Anything other than "0", including null, returns at once with code 18000 and no lists,
        // instead of throwing.
        if(!"0".equals(reqBO.getIsProfessionalOrgExt())){
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("您没有权限查看，请联系管理员！");
            return rspBO;
        }
        // The mapper call takes no arguments, so every configuration row is loaded and grouped in
        // memory.
        List<AutoInvoiceConfigInfo> list = autoInvoiceConfigMapper.queryAutoInvoiceConfigInfo();
        // On a null or empty result the three lists are never set, yet the response still reports
        // success with "0000".
        if(!CollectionUtils.isEmpty(list)){
            List<AutoInvoiceConfigInfoExtBO> purchaseConfigList = new ArrayList<>();
            List<AutoInvoiceConfigInfoExtBO> operateConfigList = new ArrayList<>();
            List<AutoInvoiceConfigInfoExtBO> purchaseInvoiceConfigList = new LinkedList<>();
            for(AutoInvoiceConfigInfo info : list){
                AutoInvoiceConfigInfoExtBO bo = new AutoInvoiceConfigInfoExtBO();
                BeanUtils.copyProperties(info,bo);
                if("1".equals(bo.getConfigStatus())){
                    bo.setConfigStatusStr("启用");
                }else{
                    bo.setConfigStatusStr("停用");
                }
                if("1".equals(bo.getTakeUpInvoice())){
                    bo.setTakeUpInvoiceStr("是");
                }else{
                    bo.setTakeUpInvoiceStr("否");
                }
                // Grouping example: rows with configType "1", "2" and null land one in each list,
                // and only the "1" row gets an extra count query.
                if("1".equals(bo.getConfigType())){
                    // One extra mapper call per type-"1" row, so a result with n such rows makes n
                    // + 1 queries in total.
                    Long count = autoInvoiceConfigMapper.queryConfigExceptCount(bo.getConfigId());
                    bo.setExceptCount(count);
                    purchaseConfigList.add(bo);
                }else if("2".equals(bo.getConfigType())){
                    operateConfigList.add(bo);
                }else {
                    purchaseInvoiceConfigList.add(bo);
                }
            }
            rspBO.setPurchaseConfigList(purchaseConfigList);
            rspBO.setOperateConfigList(operateConfigList);
            rspBO.setPurchaseInvoiceConfigList(purchaseInvoiceConfigList);
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询成功！");
        return rspBO;
    }

    @PostMapping("queryAutoInvoiceConfigDetail")
    @Override
    public QueryAutoInvoiceConfigDetailRspBO queryAutoInvoiceConfigDetail(@RequestBody QueryAutoInvoiceConfigDetailReqBO reqBO) {
        if(null == reqBO){
            throw new PfscExtBusinessException("0001","入参不能为空");
        }
        // A configId of 0 is rejected the same way as a missing one.
        if(null == reqBO.getConfigId() || reqBO.getConfigId() == 0){
            throw new PfscExtBusinessException("0001","配置ID不能为空");
        }
        QueryAutoInvoiceConfigDetailRspBO rspBO = new QueryAutoInvoiceConfigDetailRspBO();
        AutoInvoiceConfigInfo configInfo = autoInvoiceConfigMapper.queryAutoInvoiceConfigInfoById(reqBO.getConfigId());
        if(null != configInfo){
            // Copies only properties whose names match; the two label fields are filled in
            // separately below.
            BeanUtils.copyProperties(configInfo,rspBO);
            if("1".equals(configInfo.getConfigStatus())){
                rspBO.setConfigStatusStr("启用");
            }else{
                rspBO.setConfigStatusStr("停用");
            }
            if("1".equals(configInfo.getTakeUpInvoice())){
                rspBO.setTakeUpInvoiceStr("是");
            }else{
                rspBO.setTakeUpInvoiceStr("否");
            }
            // Only type-"1" configurations carry exception records, so for other types rows and
            // paging fields stay unset.
            if("1".equals(configInfo.getConfigType())) {
                // The page number and size come straight from the request.
                Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
                List<AutoInvoiceConfigExcept> excepts = autoInvoiceConfigMapper.queryAutoInvoiceConfigExceptByConfigId(reqBO.getConfigId(), page);
                List<AutoInvoiceConfigExceptBO> boList = new ArrayList<>();
                for (AutoInvoiceConfigExcept except : excepts) {
                    AutoInvoiceConfigExceptBO bo = new AutoInvoiceConfigExceptBO();
                    BeanUtils.copyProperties(except, bo);
                    if ("1".equals(except.getStatus())) {
                        bo.setStatusStr("启用");
                    } else {
                        bo.setStatusStr("停用");
                    }
                    if ("1".equals(except.getTakeUpInvoice())) {
                        bo.setTakeUpInvoiceStr("是");
                    } else {
                        bo.setTakeUpInvoiceStr("否");
                    }
                    boList.add(bo);
                }
                rspBO.setRows(boList);
                // The totals are read from page only after the mapper call that received it, so
                // that call must come first.
                rspBO.setRecordsTotal(page.getTotalCount());
                rspBO.setTotal(page.getTotalPages());
                rspBO.setPageNo(page.getPageNo());
            }
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("查询成功！");
            return rspBO;
        }else{
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("查询详情无数据！");
            return rspBO;
        }
    }

    @PostMapping("queryAutoInvoiceConfigOne")
    @Override
    public QueryAutoInvoiceConfigOneRspBO queryAutoInvoiceConfigOne(@RequestBody QueryAutoInvoiceConfigOneReqBO reqBO) {
        if (null == reqBO) {
            throw new PfscExtBusinessException("0001","入参不能为空");
        }
        // Unlike the detail query, a configId of 0 passes this check and is looked up.
        if (null == reqBO.getConfigId()) {
            throw new PfscExtBusinessException("0001","配置ID不能为空");
        }
        AutoInvoiceConfigInfo configInfo = autoInvoiceConfigMapper.queryAutoInvoiceConfigInfoById(reqBO.getConfigId());
        QueryAutoInvoiceConfigOneRspBO rspBO = new QueryAutoInvoiceConfigOneRspBO();
        // ObjectUtils.isEmpty is true for null, so this branch runs only when a configuration was
        // found.
        if (!ObjectUtils.isEmpty(configInfo)) {
            Long count = autoInvoiceConfigMapper.queryConfigExceptCount(configInfo.getConfigId());
            // The count is set on the loaded row before copyProperties, so the copy carries it
            // into the response; swapping the two steps would drop it.
            configInfo.setExceptCount(count);
            BeanUtils.copyProperties(configInfo, rspBO);
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("查询成功！");
        } else {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("未查询到主配置信息！");
        }
        return rspBO;
    }

}
