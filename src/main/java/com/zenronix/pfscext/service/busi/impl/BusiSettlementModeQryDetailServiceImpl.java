/*
 * Serves settlement-mode detail queries over HSF: it loads one stored settlement-mode record
 * through the mapper and returns it as a response object, with three coded fields turned into
 * Chinese display labels. settlementModeQryDetail looks the record up by its key, and
 * settlementModeQryDetailValidate passes a whole example record with isDelete forced to 0. Both
 * methods copy same-named properties with Spring BeanUtils and then apply the same label mapping,
 * so a change to one mapping has to be made in both. The injected mapper is the only state they
 * share.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiSettlementModeQryDetailService;
import com.zenronix.pfscext.api.busi.bo.SettlementModeFscQryDetailReqBo;
import com.zenronix.pfscext.api.busi.bo.SettlementModeFscQryDetailRspBo;
import com.zenronix.pfscext.dao.SettlementModeMapper;
import com.zenronix.pfscext.dao.po.SettlementMode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description:查询结算配置详情
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiSettlementModeQryDetailService.class)
public class BusiSettlementModeQryDetailServiceImpl implements BusiSettlementModeQryDetailService {

    private static final Logger logger = LoggerFactory.getLogger(
            BusiSettlementModeQryDetailServiceImpl.class);

    /**
     * Sole data source for both queries; each call reads one record through it and writes nothing.
     */
    @Autowired
    private SettlementModeMapper settlementModeMapper;

    /**
     * 查询结算配置详情
     * @param settlementModeFscQryDetailReqBo 查询参数
     * @return 结算配置详情
     */
    @Override
    public SettlementModeFscQryDetailRspBo settlementModeQryDetail(SettlementModeFscQryDetailReqBo settlementModeFscQryDetailReqBo) {
        //响应参数
        SettlementModeFscQryDetailRspBo settlementModeFscQryDetailRspBo = new SettlementModeFscQryDetailRspBo();
        // The request is copied into an entity so the key can be read under the entity's property
        // name; BeanUtils copies only properties whose names match and whose types are assignable.
        SettlementMode settlementMode = new SettlementMode();
        // The lookup below uses only settlementModeId from this copy. Other request fields have no
        // effect here.
        BeanUtils.copyProperties(settlementModeFscQryDetailReqBo, settlementMode);
        //根据主键ID获取实体类详情
        settlementMode = settlementModeMapper.selectByPrimaryKey(settlementMode.getSettlementModeId());
        // If no row has that id, an empty response is returned with no code or message set.
        if (settlementMode != null){
            // Same-named fields are copied first, and the three label fields below are then set
            // from the entity's codes.
            BeanUtils.copyProperties(settlementMode,settlementModeFscQryDetailRspBo);

            if (settlementMode.getSubType() != null){
                // SubType is compared as a string, so "0" gives the e-commerce contract label and
                // any other non-null value, for example "1" or "", gives the framework agreement
                // label; null leaves the label unset.
                if (settlementMode.getSubType().equals("0")){
                    settlementModeFscQryDetailRspBo.setSubTypeStr("第三方电商合同");
                }else {
                    settlementModeFscQryDetailRspBo.setSubTypeStr("框架协议");
                }
            }
            if (settlementMode.getBusiMode() != null){
                // Same rule as SubType: only the string "0" means trade mode, and every other
                // non-null code falls to matchmaking mode.
                if (settlementMode.getBusiMode().equals("0")){
                    settlementModeFscQryDetailRspBo.setBusiModeStr("贸易模式");
                }else {
                    settlementModeFscQryDetailRspBo.setBusiModeStr("撮合模式");
                }
            }
            // IsExcept 0 is shown as "否". Any other non-null value is shown as "是".
            if (settlementMode.getIsExcept() != null){
                if (settlementMode.getIsExcept().equals(0)){
                    settlementModeFscQryDetailRspBo.setIsExceptStr("否");
                }else {
                    settlementModeFscQryDetailRspBo.setIsExceptStr("是");
                }
            }
        }

        return settlementModeFscQryDetailRspBo;
    }

    /**
     * Unlike settlementModeQryDetail, this matches on all copied request fields plus isDelete 0. A
     * deleted row is therefore never returned.
     */
    @Override
    public SettlementModeFscQryDetailRspBo settlementModeQryDetailValidate(SettlementModeFscQryDetailReqBo settlementModeFscQryDetailReqBo) {
        SettlementModeFscQryDetailRspBo settlementModeFscQryDetailRspBo = new SettlementModeFscQryDetailRspBo();
        SettlementMode settlementMode = new SettlementMode();
        BeanUtils.copyProperties(settlementModeFscQryDetailReqBo, settlementMode);
        // Set after the copy so that any isDelete value in the request cannot override it.
        settlementMode.setIsDelete(0);
        // The result is assigned to a single entity, so the mapper is expected to return one
        // record or null for the given criteria.
        settlementMode = settlementModeMapper.selectByPrimary(settlementMode);
        // If nothing matches, the response comes back empty, the same as in the detail query.
        if (null != settlementMode){
            BeanUtils.copyProperties(settlementMode,settlementModeFscQryDetailRspBo);

            // The label mapping here repeats the detail query's rules exactly, so both methods
            // give the same labels for the same codes.
            if (settlementMode.getSubType() != null){
                if (settlementMode.getSubType().equals("0")){
                    settlementModeFscQryDetailRspBo.setSubTypeStr("第三方电商合同");
                }else {
                    settlementModeFscQryDetailRspBo.setSubTypeStr("框架协议");
                }
            }
            if (settlementMode.getBusiMode() != null){
                if (settlementMode.getBusiMode().equals("0")){
                    settlementModeFscQryDetailRspBo.setBusiModeStr("贸易模式");
                }else {
                    settlementModeFscQryDetailRspBo.setBusiModeStr("撮合模式");
                }
            }
            if (settlementMode.getIsExcept() != null){
                if (settlementMode.getIsExcept().equals(0)){
                    settlementModeFscQryDetailRspBo.setIsExceptStr("否");
                }else {
                    settlementModeFscQryDetailRspBo.setIsExceptStr("是");
                }
            }
        }
        return settlementModeFscQryDetailRspBo;
    }
}
