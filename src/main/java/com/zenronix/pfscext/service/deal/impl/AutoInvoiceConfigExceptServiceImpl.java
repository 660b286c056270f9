/*
 * Exposes four POST endpoints that edit an auto-invoice configuration and its exceptions for
 * individual purchasing units. Each endpoint follows the same steps: log the request body,
 * validate required fields, copy the body into a mapper value object, call one
 * AutoInvoiceConfigMapper method, and turn the affected row count into a response. Validation
 * failures escape as PfscExtBusinessException with code "0001", while any exception raised after
 * validation is logged and returned as a response with code "18000". The injected mapper is the
 * only shared state, so the endpoints keep nothing between calls and need no call order.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.zenronix.pfscext.api.deal.AutoInvoiceConfigExceptService;
import com.zenronix.pfscext.api.deal.bo.DealAutoInvoiceAddExceptReqBO;
import com.zenronix.pfscext.api.deal.bo.DealAutoInvoiceAddExceptRspBO;
import com.zenronix.pfscext.api.deal.bo.DealAutoInvoiceConfigReqBO;
import com.zenronix.pfscext.api.deal.bo.DealAutoInvoiceConfigRspBO;
import com.zenronix.pfscext.api.deal.bo.DealAutoInvoiceDeleteExceptReqBO;
import com.zenronix.pfscext.api.deal.bo.DealAutoInvoiceDeleteExceptRspBO;
import com.zenronix.pfscext.dao.AutoInvoiceConfigMapper;
import com.zenronix.pfscext.dao.vo.DealAutoInvoiceAddExceptVO;
import com.zenronix.pfscext.dao.vo.DealAutoInvoiceConfigVO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class-level path is a prefix for every method's PostMapping path, so each endpoint is
 * reached at this path plus its own method-level segment.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.AutoInvoiceConfigExceptService")
public class AutoInvoiceConfigExceptServiceImpl implements AutoInvoiceConfigExceptService {

    private static final Logger logger = LoggerFactory.getLogger(AutoInvoiceConfigExceptServiceImpl.class);


    /**
     * Every endpoint hands its single database write or check to this mapper.
     */
    @Resource
    private AutoInvoiceConfigMapper autoInvoiceConfigMapper;

    /**
     * Updates one configuration row identified by configId and reports how many rows changed.
     */
    @Override
    @PostMapping("updateAutoInvoiceConfig")
    public DealAutoInvoiceConfigRspBO updateAutoInvoiceConfig(@RequestBody DealAutoInvoiceConfigReqBO reqBO) {
        // The guard skips building the debug message when debug logging is off.
        if(logger.isDebugEnabled()) {
            logger.debug("更新自动开票配置入参：{}", reqBO);
        }
        if(null == reqBO) {
            throw new PfscExtBusinessException("0001", "入参不能为空!");
        }
        // A configId of zero is treated the same as a missing one, so 0 can never address a row
        // through this endpoint.
        if(null == reqBO.getConfigId() || reqBO.getConfigId() == 0) {
            throw new PfscExtBusinessException("0001", "配置ID不能为空！");
        }

        if(StringUtils.isEmpty(reqBO.getConfigType())){
            throw new PfscExtBusinessException("0001", "配置类型不能为空!");
        }

        DealAutoInvoiceConfigRspBO rspBO = new DealAutoInvoiceConfigRspBO();
        try{
            DealAutoInvoiceConfigVO vo = new DealAutoInvoiceConfigVO();
            // Properties with matching names and compatible types are copied first, so the
            // explicit setters after this line override anything copied under the same name.
            BeanUtils.copyProperties(reqBO, vo);
            vo.setOperatorName(reqBO.getName());
            vo.setUpdateTime(new Date());

            // For configType "2" the takeUpInvoice value is cleared after the copy, so whatever
            // the caller sent for it is not passed to the mapper.
            if ("2".equals(reqBO.getConfigType())) {
                vo.setTakeUpInvoice(null);
            }

            // A return of 0 is reported as code "18000" rather than as an exception, for example
            // when no row matches configId.
            int rows = this.autoInvoiceConfigMapper.updateAutoInvoiceConfig(vo);
            if(rows > 0){
                rspBO.setRespCode("0000");
                rspBO.setRespDesc("更新了" + rows +"条数据！");
            }else{
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("没有更新数据！");
            }
        }catch (Exception e){
            // Because Exception is caught here, database errors reach the caller only as a "18000"
            // response, and the stack trace exists only in the error log.
            logger.error("更新数据失败！！",e);
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("更新数据失败2！");
        }

        return rspBO;
    }

    @Override
    @PostMapping("addAutoInvoiceConfigExcept")
    public DealAutoInvoiceAddExceptRspBO addAutoInvoiceConfigExcept(@RequestBody DealAutoInvoiceAddExceptReqBO reqBO) {
        if(logger.isDebugEnabled()) {
            logger.debug("添加自动开票例外入参：{}", reqBO);
        }
        if(null == reqBO) {
            throw new PfscExtBusinessException("0001", "入参不能为空!");
        }
        if(null == reqBO.getConfigId() || reqBO.getConfigId() == 0) {
            throw new PfscExtBusinessException("0001", "配置ID不能为空！");
        }
        if(null == reqBO.getPurchaseNo() || reqBO.getPurchaseNo() == 0) {
            throw new PfscExtBusinessException("0001", "采购单位编号不能为空！");
        }
        if(StringUtils.isEmpty(reqBO.getPurchaseName())){
            throw new PfscExtBusinessException("0001", "采购单位名称不能为空!");
        }
        if(StringUtils.isEmpty(reqBO.getStatus())){
            throw new PfscExtBusinessException("0001", "状态不能为空!");
        }
        // invoiceDay must be zero or greater: 0 passes, while -1 is rejected with "0001".
        if(null == reqBO.getInvoiceDay() || reqBO.getInvoiceDay() <0 ){
            throw new PfscExtBusinessException("0001", "自动发起开票时间不能为空!");
        }

        DealAutoInvoiceAddExceptRspBO rspBO = new DealAutoInvoiceAddExceptRspBO();
        try{
            // The duplicate check is a separate mapper call made before the insert; a count of 1
            // or more returns "18000" early, and the insert is never attempted.
            int count = this.autoInvoiceConfigMapper.checkPurchaseNo(reqBO.getConfigId(), reqBO.getPurchaseNo());
            if(count > 0){
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("该业务模式例外中已经存在该采购单！");
                return rspBO;
            }

            DealAutoInvoiceAddExceptVO vo = new DealAutoInvoiceAddExceptVO();
            BeanUtils.copyProperties(reqBO, vo);
            vo.setCreateTime(new Date());
            // operatorName is set from the request's name field after the copy, since the two
            // carry different property names.
            vo.setOperatorName(reqBO.getName());

            int rows = this.autoInvoiceConfigMapper.addAutoInvoiceConfigExcept(vo);
            if(rows > 0){
                rspBO.setRespCode("0000");
                rspBO.setRespDesc("新增了" + rows +"条例外！");
            }else{
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("添加例外失败！");
            }
        }catch (Exception e){
            logger.error("添加例外失败！！",e);
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("添加例外失败2！");
        }

        return rspBO;
    }

    @Override
    @PostMapping("updateAutoInvoiceConfigExcept")
    public DealAutoInvoiceAddExceptRspBO updateAutoInvoiceConfigExcept(@RequestBody DealAutoInvoiceAddExceptReqBO reqBO) {
        if(logger.isDebugEnabled()) {
            logger.debug("修改自动开票例外入参：{}", reqBO);
        }
        if(null == reqBO) {
            throw new PfscExtBusinessException("0001", "入参不能为空!");
        }
        if(null == reqBO.getConfigId() || reqBO.getConfigId() == 0) {
            throw new PfscExtBusinessException("0001", "配置ID不能为空！");
        }
        if(null == reqBO.getPurchaseNo() || reqBO.getPurchaseNo() == 0) {
            throw new PfscExtBusinessException("0001", "采购单位编号不能为空！");
        }
        if(StringUtils.isEmpty(reqBO.getStatus())){
            throw new PfscExtBusinessException("0001", "状态不能为空!");
        }
        if(null == reqBO.getInvoiceDay() || reqBO.getInvoiceDay() <0 ){
            throw new PfscExtBusinessException("0001", "自动发起开票时间不能为空!");
        }

        DealAutoInvoiceAddExceptRspBO rspBO = new DealAutoInvoiceAddExceptRspBO();
        try{
            DealAutoInvoiceAddExceptVO vo = new DealAutoInvoiceAddExceptVO();
            BeanUtils.copyProperties(reqBO, vo);
            vo.setOperatorName(reqBO.getName());
            // The current time is written to createTime on this update path as well.
            vo.setCreateTime(new Date());

            // Rows are matched by the mapper's own statement, and a result of 0 yields "18000"
            // with no further lookup.
            int rows = this.autoInvoiceConfigMapper.updateAutoInvoiceConfigExcept(vo);
            if(rows > 0){
                rspBO.setRespCode("0000");
                rspBO.setRespDesc("更新了" + rows +"条例外！");
            }else{
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("没有更新例外数据！！");
            }
        }catch (Exception e){
            logger.error("更新例外失败！！",e);
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("更新例外失败Catch！");
        }

        return rspBO;
    }

    /**
     * Deletes the exceptions of one configuration for a list of purchasing unit numbers in a
     * single mapper call.
     */
    @Override
    @PostMapping("deleteAutoInvoiceConfigExcept")
    public DealAutoInvoiceDeleteExceptRspBO deleteAutoInvoiceConfigExcept(@RequestBody DealAutoInvoiceDeleteExceptReqBO reqBO) {
        if(logger.isDebugEnabled()) {
            logger.debug("删除自动开票例外入参：{}", reqBO);
        }
        if(null == reqBO) {
            throw new PfscExtBusinessException("0001", "入参不能为空!");
        }
        if(null == reqBO.getConfigId() || reqBO.getConfigId() == 0) {
            throw new PfscExtBusinessException("0001", "配置ID不能为空！");
        }
        // Null and empty lists both fail here, so the mapper is never called without at least one
        // purchase number.
        if(CollectionUtils.isEmpty(reqBO.getPurchaseNoList())) {
            throw new PfscExtBusinessException("0001", "要删除采购单位不能为空！");
        }

        DealAutoInvoiceDeleteExceptRspBO rspBO = new DealAutoInvoiceDeleteExceptRspBO();
        try{
            // The keys "configId" and "purchaseNoList" are the parameter names handed to the
            // mapper, so renaming either changes what the delete statement receives.
            Map<String, Object> param = new HashMap<>();

            param.put("configId",reqBO.getConfigId());
            param.put("purchaseNoList",reqBO.getPurchaseNoList());
            // The count is whatever the mapper reports, and any value above 0 yields "0000". For
            // example, sending 3 numbers and removing 2 rows gives the description "删除了2条例外！".
            int rows = this.autoInvoiceConfigMapper.deleteAutoInvoiceConfigExcept(param);
            if(rows > 0){
                rspBO.setRespCode("0000");
                rspBO.setRespDesc("删除了" + rows +"条例外！");
            }else{
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("没有删除例外数据！！");
            }
        }catch (Exception e){
            logger.error("删除例外失败！！",e);
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("删除例外失败Catch！");
        }

        return rspBO;
    }
}
