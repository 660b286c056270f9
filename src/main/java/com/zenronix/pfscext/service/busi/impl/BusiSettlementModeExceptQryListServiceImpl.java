/*
 * Serves two remote queries over settlement configuration. The first is a paged listing of
 * exception records. The second is a per-item lookup that prefers an exception record and
 * otherwise falls back to the main settlement configuration. Both copy request fields onto an
 * entity by matching property names, pass that entity to a mapper as query criteria, and copy each
 * returned record into a response object. Sub type and business mode become display labels the
 * same way on every path: "0" picks the first label and any other non-null value picks the second.
 * The paged listing reports failure through its response code, while the lookup rethrows failures
 * as a business exception.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiSettlementModeExceptQryListService;
import com.zenronix.pfscext.api.busi.bo.SettlementModeExceptFscQryListBo;
import com.zenronix.pfscext.api.busi.bo.SettlementModeExceptFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.SettlementModeExceptFscQryListRspBo;
import com.zenronix.pfscext.api.busi.bo.SettlementModeExceptFscQryRspBo;
import com.zenronix.pfscext.dao.SettlementModeExceptMapper;
import com.zenronix.pfscext.dao.SettlementModeMapper;
import com.zenronix.pfscext.dao.po.SettlementMode;
import com.zenronix.pfscext.dao.po.SettlementModeExcept;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * @Description:主协议例外列表查询
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiSettlementModeExceptQryListService.class)
public class BusiSettlementModeExceptQryListServiceImpl implements BusiSettlementModeExceptQryListService {
    private final static Logger log = LoggerFactory.getLogger(BusiSettlementModeExceptQryListServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(
            BusiSettlementModeExceptQryListServiceImpl.class);

    @Autowired
    private SettlementModeExceptMapper settlementModeExceptMapper;

    @Autowired
    private SettlementModeMapper settlementModeMapper;

    /**
     * Builds one page of exception records matching the request's properties; the page number and
     * size from the request define which slice the mapper returns.
     */
    @Override
    public RspPage<SettlementModeExceptFscQryListRspBo> settlementModeExceptQryList(SettlementModeExceptFscQryListReqBo settlementModeExceptFscQryListReqBo) {
        RspPage<SettlementModeExceptFscQryListRspBo> rspPage = new RspPage<>();
        //分页查询
        Page<SettlementModeExcept> page = new Page(settlementModeExceptFscQryListReqBo.getPageNo(),
                settlementModeExceptFscQryListReqBo.getPageSize());
        //响应参数
        List<SettlementModeExceptFscQryListRspBo> settlementModeExceptFscQryListRspBo = new ArrayList<>();
        //reqbo转为实体类
        SettlementModeExcept settlementModeExcept = new SettlementModeExcept();
        // The copy runs before the try block, so an error while copying reaches the caller
        // directly instead of becoming response code 8888.
        BeanUtils.copyProperties(settlementModeExceptFscQryListReqBo, settlementModeExcept);
        try {
            // Set after the copy, so a delete flag arriving from the request can never override
            // the 0 criterion.
            settlementModeExcept.setIsDelete(0);
            // The page number and totals are read back from this Page object further down, so this
            // paged select is relied on to fill them in.
            List<SettlementModeExcept> list = settlementModeExceptMapper.selectPage(settlementModeExcept, page);
            //条件查询无结果判断
            if (CollectionUtils.isEmpty(list)) {
                // An empty result still reports code 0000, but rows and the paging fields are left
                // unset on the response.
                rspPage.setCode("0000");
                rspPage.setMessage("查询结果为空！");
                return rspPage;
            }
            for (SettlementModeExcept settlementModeExcept2 : list) {
                SettlementModeExceptFscQryListRspBo bo = new SettlementModeExceptFscQryListRspBo();
                BeanUtils.copyProperties(settlementModeExcept2, bo);
                // For example, sub type "0" gets 第三方电商合同 and "1" gets 框架协议, while a null sub type
                // leaves subTypeStr unset.
                if (settlementModeExcept2.getSubType() != null) {
                    if (settlementModeExcept2.getSubType().equals("0")) {
                        bo.setSubTypeStr("第三方电商合同");
                    } else {
                        bo.setSubTypeStr("框架协议");
                    }
                }
                // Same rule as sub type: "0" maps to 贸易模式, any other non-null mode to 撮合模式, and
                // null leaves busiModeStr empty.
                if (settlementModeExcept2.getBusiMode() != null) {
                    if (settlementModeExcept2.getBusiMode().equals("0")) {
                        bo.setBusiModeStr("贸易模式");
                    } else {
                        bo.setBusiModeStr("撮合模式");
                    }
                }
                settlementModeExceptFscQryListRspBo.add(bo);
            }
            // Rows are filled in query order and the paging fields come from the Page after the
            // select.
            rspPage.setRows(settlementModeExceptFscQryListRspBo);
            rspPage.setPageNo(page.getPageNo());
            rspPage.setRecordsTotal(page.getTotalCount());
            rspPage.setTotal(page.getTotalPages());
            rspPage.setCode("0000");
            rspPage.setMessage("成功！");
        } catch (Exception e) {
            // Any failure inside the try is swallowed here and turned into code 8888, so the
            // caller gets a response object rather than an exception.
            e.printStackTrace();
            rspPage.setCode("8888");
            rspPage.setMessage("失败！");
        }

        return rspPage;
    }

    /**
     * For each item in the request list, looks up one exception record; if one exists only it is
     * returned for that item, otherwise every matching main configuration is added. Rows from all
     * items go into one list: two items, where the first has an exception and the second matches
     * three main configurations, give four rows.
     */
    @Override
    public SettlementModeExceptFscQryRspBo qrySettlementModeReceptOrSettlement(SettlementModeExceptFscQryListReqBo settlementModeExceptFscQryListReqBo) {
        log.error("*************************************外部查询结算配置***************************************");
        log.error("*************************************外部查询结算配置qrySettlementModeReceptOrSettlement入参***************************************" + settlementModeExceptFscQryListReqBo);
        SettlementModeExceptFscQryRspBo settlementModeExceptFscQryRspBo = new SettlementModeExceptFscQryRspBo();
        List<SettlementModeExceptFscQryListRspBo> settlementModeExceptFscQryListRspBo = new ArrayList<>();
        //先查例外配置，没有例外时取结算主配置
        List<SettlementModeExceptFscQryListBo> settlementModeExceptFscQryListBoList = settlementModeExceptFscQryListReqBo.getSettlementModeExceptFscQryListBoList();
        // A null or empty item list skips all lookups and returns code 0000 without setting the
        // result list.
        if (settlementModeExceptFscQryListBoList != null && settlementModeExceptFscQryListBoList.size() > 0) {
            for (SettlementModeExceptFscQryListBo sfq : settlementModeExceptFscQryListBoList) {
                //reqbo转为实体类
                SettlementModeExcept settlementModeExcept = new SettlementModeExcept();
                // Each item gets a fresh entity, so criteria from one item never leak into the
                // next lookup.
                BeanUtils.copyProperties(sfq, settlementModeExcept);
                try {
                    // Forced after the copy so only records with delete flag 0 are used as
                    // criteria, whatever the item carried.
                    settlementModeExcept.setIsDelete(0);
                    // The exception lookup returns at most one record per item, unlike the
                    // main-configuration fallback below, which may return many.
                    SettlementModeExcept settlementModeExcept1 = settlementModeExceptMapper.selectBySettle(settlementModeExcept);
                    if (settlementModeExcept1 != null) {
                        SettlementModeExceptFscQryListRspBo settlementModeExceptFscQryListRspBo1 = new SettlementModeExceptFscQryListRspBo();
                        BeanUtils.copyProperties(settlementModeExcept1, settlementModeExceptFscQryListRspBo1);
                        if (settlementModeExceptFscQryListRspBo1.getSubType() != null) {
                            if (settlementModeExceptFscQryListRspBo1.getSubType().equals("0")) {
                                settlementModeExceptFscQryListRspBo1.setSubTypeStr("第三方电商合同");
                            } else {
                                settlementModeExceptFscQryListRspBo1.setSubTypeStr("框架协议");
                            }
                        }
                        if (settlementModeExceptFscQryListRspBo1.getBusiMode() != null) {
                            if (settlementModeExceptFscQryListRspBo1.getBusiMode().equals("0")) {
                                settlementModeExceptFscQryListRspBo1.setBusiModeStr("贸易模式");
                            } else {
                                settlementModeExceptFscQryListRspBo1.setBusiModeStr("撮合模式");
                            }
                        }

                        // The code and message set here are written again at the end of the
                        // method, which sets the same values for every normal return.
                        settlementModeExceptFscQryListRspBo.add(settlementModeExceptFscQryListRspBo1);
                        settlementModeExceptFscQryRspBo.setCode("0000");
                        settlementModeExceptFscQryRspBo.setMessage("成功");
                        log.error("*************************************外部查询结算配置返回值***************************************" + settlementModeExceptFscQryRspBo);
                        log.error("*************************************外部查询结算配置结束***************************************");
                    } else {
                        //没有查到例外，去查符合条件的结算主配置
                        log.error("*************************************没有查到例外，去查符合条件的结算主配置***************************************");
                        // The main-configuration criteria are built from the same item, with
                        // supplier number, contract id and contract type set explicitly so the
                        // filter carries them whatever the property copy matched.
                        SettlementMode settlementMode = new SettlementMode();
                        BeanUtils.copyProperties(sfq, settlementMode);
                        //供应商编号
                        settlementMode.setSupplierNo(sfq.getSupplierNo());
                        //框架合同/第三方合同编号
                        settlementMode.setContractId(sfq.getContractId());
                        //合同类型
                        settlementMode.setSubType(sfq.getSubType());
                        settlementMode.setIsDelete(0);
                        // Fetches every matching main configuration without paging, so all of them
                        // are added for this item.
                        List<SettlementMode> settlementModes = settlementModeMapper.selectNoPage(settlementMode);
                        // When neither table has a match, the item adds nothing and no error is
                        // raised.
                        if (settlementModes != null && settlementModes.size() > 0) {
                            for (SettlementMode sm : settlementModes) {
                                SettlementModeExceptFscQryListRspBo settlementModeExceptFscQryListRspBo1 = new SettlementModeExceptFscQryListRspBo();
                                BeanUtils.copyProperties(sm, settlementModeExceptFscQryListRspBo1);
                                if (settlementModeExceptFscQryListRspBo1.getSubType() != null) {
                                    if (settlementModeExceptFscQryListRspBo1.getSubType().equals("0")) {
                                        settlementModeExceptFscQryListRspBo1.setSubTypeStr("第三方电商合同");
                                    } else {
                                        settlementModeExceptFscQryListRspBo1.setSubTypeStr("框架协议");
                                    }
                                }
                                if (settlementModeExceptFscQryListRspBo1.getBusiMode() != null) {
                                    if (settlementModeExceptFscQryListRspBo1.getBusiMode().equals("0")) {
                                        settlementModeExceptFscQryListRspBo1.setBusiModeStr("贸易模式");
                                    } else {
                                        settlementModeExceptFscQryListRspBo1.setBusiModeStr("撮合模式");
                                    }
                                }
                                settlementModeExceptFscQryListRspBo.add(settlementModeExceptFscQryListRspBo1);
                            }
                            settlementModeExceptFscQryRspBo.setCode("0000");
                            settlementModeExceptFscQryRspBo.setMessage("成功");
                            log.error("*************************************外部查询结算配置返回值***************************************" + settlementModeExceptFscQryRspBo);
                            log.error("*************************************外部查询结算配置结束***************************************");
                        }
                    }

                } catch (Exception e) {
                    // The cause is logged with its stack trace before being wrapped.
                    logger.error("失败", e);
                    settlementModeExceptFscQryRspBo.setCode("8888");
                    settlementModeExceptFscQryRspBo.setMessage("失败");
                    // Throwing here ends the whole call: items after the failing one are not
                    // looked up and the response built so far is discarded. The caller sees code
                    // 18000 with the cause's message.
                    throw new PfscExtBusinessException("18000", e.getMessage());
                }
            }
            // The gathered rows are attached only when the request carried items, and may be an
            // empty list if nothing matched.
            settlementModeExceptFscQryRspBo.setSettlementModeExceptFscQryListRspBoList(settlementModeExceptFscQryListRspBo);
        }
        // Reached only when no exception was thrown, so every returned response carries code 0000.
        settlementModeExceptFscQryRspBo.setCode("0000");
        settlementModeExceptFscQryRspBo.setMessage("成功");
        log.error("*************************************外部查询结算配置返回值***************************************" + settlementModeExceptFscQryRspBo);
        log.error("*************************************外部查询结算配置结束***************************************");
        return settlementModeExceptFscQryRspBo;
    }
}
