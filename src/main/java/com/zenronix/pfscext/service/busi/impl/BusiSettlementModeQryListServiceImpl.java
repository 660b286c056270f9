/*
 * Returns one page of main settlement configuration records that match the request's properties,
 * with display labels added for sub type, business mode and the exception flag. The request is
 * copied onto an entity that serves as query criteria, the mapper fills a Page with the totals,
 * and each record is copied into a response object. Empty results and failures are both returned
 * as a response rather than thrown, with code 0000 or 8888.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiSettlementModeQryListService;
import com.zenronix.pfscext.api.busi.bo.SettlementModeFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.SettlementModeFscQryListRspBo;
import com.zenronix.pfscext.dao.SettlementModeMapper;
import com.zenronix.pfscext.dao.po.SettlementMode;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * @Description:结算配置查询
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiSettlementModeQryListService.class)
public class BusiSettlementModeQryListServiceImpl implements BusiSettlementModeQryListService {

    @Autowired
    private SettlementModeMapper settlementModeMapper;

    @Override
    public RspPage<SettlementModeFscQryListRspBo> settlementModeQryList(SettlementModeFscQryListReqBo settlementModeFscQryListReqBo) {
        RspPage<SettlementModeFscQryListRspBo> rspPage = new RspPage<>();
        //分页查询
        Page<SettlementMode> page = new Page(settlementModeFscQryListReqBo.getPageNo(),
                settlementModeFscQryListReqBo.getPageSize());
        //响应参数
        List<SettlementModeFscQryListRspBo> settlementModeFscQryListRspBo = new ArrayList<>();

        //reqbo转为实体类
        SettlementMode settlementMode = new SettlementMode();
        BeanUtils.copyProperties(settlementModeFscQryListReqBo, settlementMode);
        // Set after the copy so the request cannot change the delete-flag criterion.
        settlementMode.setIsDelete(0);
        try {
            List<SettlementMode> list = settlementModeMapper.selectPage(settlementMode, page);
            //条件查询无结果判断
            if (CollectionUtils.isEmpty(list)) {
                // An empty result is still a success, with no rows or paging fields set.
                rspPage.setCode("0000");
                rspPage.setMessage("查询结果为空！");
                return rspPage;
            }
            for (SettlementMode sm:list) {
                SettlementModeFscQryListRspBo bo = new SettlementModeFscQryListRspBo();
                BeanUtils.copyProperties(sm,bo);
                if (sm.getSubType() != null){
                    if (sm.getSubType().equals("0")){
                        bo.setSubTypeStr("第三方电商合同");
                    }else {
                        bo.setSubTypeStr("框架协议");
                    }
                }
                if (sm.getBusiMode() != null){
                    if (sm.getBusiMode().equals("0")){
                        bo.setBusiModeStr("贸易模式");
                    }else {
                        bo.setBusiModeStr("撮合模式");
                    }
                }
                // The exception flag is compared with the number 0: 0 gives 否, any other non-null
                // value such as 1 gives 是, and null leaves isExceptStr unset.
                if (sm.getIsExcept() != null){
                    if (sm.getIsExcept().equals(0)){
                        bo.setIsExceptStr("否");
                    }else {
                        bo.setIsExceptStr("是");
                    }
                }
                settlementModeFscQryListRspBo.add(bo);
            }
            rspPage.setRows(settlementModeFscQryListRspBo);
            // Page number and totals are read after the select, so they are whatever the mapper
            // wrote into the Page.
            rspPage.setPageNo(page.getPageNo());
            rspPage.setRecordsTotal(page.getTotalCount());
            rspPage.setTotal(page.getTotalPages());
            rspPage.setCode("0000");
            rspPage.setMessage("成功！");
        } catch (Exception e) {
            // Errors from the query or the copying loop are swallowed and reported as code 8888
            // with no rows.
            e.printStackTrace();
            rspPage.setCode("8888");
            rspPage.setMessage("失败！");
        }
        return rspPage;
    }
}
