/*
 * Lists the child invoice applications under one application number, page by page, and reports
 * each one's success or failure. Requests are validated first, then the mapper is queried with a
 * paging object, and each row is mapped to a result whose status rule depends on the query type.
 * Totals come from the same paging object after the query.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQryBillApplyReasonService;
import com.zenronix.pfscext.api.busi.bo.BillApplyReasonBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryBillApplyReasonListReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.BillChildApplyInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyChildInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 说明：查询开票申请失败原因服务
 */
@RestController
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryBillApplyReasonService")
public class BusiQryBillApplyReasonServiceImpl implements BusiQryBillApplyReasonService {
    private static final Logger log = LoggerFactory.getLogger(BusiQryBillApplyReasonServiceImpl.class);
    /**
     * Reads child application rows filtered by application number.
     */
    @Autowired
    private BillChildApplyInfoMapper billChildApplyInfoMapper;


    @Override
    @PostMapping("qryBillApplyReasonList")
    public PfscExtRspPageBaseBO<BillApplyReasonBO> qryBillApplyReasonList(@RequestBody BusiQryBillApplyReasonListReqBO reqBO) {
        // Null input, blank application number or blank query type each throw with code 0001
        // before any query runs.
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "查询开票申请失败原因入参不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getApplyNo())) {
            throw new PfscExtBusinessException("0001", "查询开票申请失败原因[申请单号]不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getQryType())) {
            throw new PfscExtBusinessException("0001", "查询开票申请失败原因[查询类型]不能为空");
        }
        PfscExtRspPageBaseBO<BillApplyReasonBO> rspPageBO = new PfscExtRspPageBaseBO<BillApplyReasonBO>();
        // Out-of-range paging is replaced with defaults: pageNo -3 and pageSize 0 become page 1
        // with 10 rows.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo() < 1 ? 1 : reqBO.getPageNo(), reqBO.getPageSize() < 1 ? 10 : reqBO.getPageSize());
        List<BillApplyReasonBO> result = new ArrayList<>();

        // Only the application number is set, so it is the only filter value the mapper receives.
        BillApplyChildInfo billApplyChildInfo = new BillApplyChildInfo();
        billApplyChildInfo.setApplyNo(reqBO.getApplyNo());
        List<BillApplyChildInfo> billAppChildList = billChildApplyInfoMapper.getListPageByApplyNo(billApplyChildInfo, page);
        if (!CollectionUtils.isEmpty(billAppChildList)) {
            for (BillApplyChildInfo billApplyChildInfoPO : billAppChildList) {
                BillApplyReasonBO billApplyReasonBO = new BillApplyReasonBO();
                billApplyReasonBO.setApplyNo(billApplyChildInfoPO.getApplyNo());
                billApplyReasonBO.setChildApplyNo(billApplyChildInfoPO.getChildApplyNo());
                // Type 1 reads the integer status field, and its failure text comes from getSkMsg.
                if ("1".equals(reqBO.getQryType())) {
                    // Comparing from the constant side sends a null status to the failure branch
                    // rather than throwing.
                    if (Integer.valueOf(1).equals(billApplyChildInfoPO.getStatus())) {
                        //成功
                        billApplyReasonBO.setStatus("1");
                        billApplyReasonBO.setStatusStr("成功");
                    } else {
                        billApplyReasonBO.setStatus("0");
                        billApplyReasonBO.setStatusStr("失败");
                        billApplyReasonBO.setFailMsg(billApplyChildInfoPO.getSkMsg());
                    }
                } else if ("2".equals(reqBO.getQryType())) {
                    // Type 2 reads the string applyStatus, where "0" means success, so its output
                    // codes are "0" for success and "1" for failure, the reverse of type 1.
                    if ("0".equals(billApplyChildInfoPO.getApplyStatus())) {
                        billApplyReasonBO.setStatus("0");
                        billApplyReasonBO.setStatusStr("成功");
                    } else {
                        billApplyReasonBO.setStatus("1");
                        billApplyReasonBO.setStatusStr("失败");
                        billApplyReasonBO.setFailMsg(billApplyChildInfoPO.getFailMsg());
                    }
                }
                // For any other query type the row is still added, with only the two application
                // numbers filled.
                result.add(billApplyReasonBO);
            }
        }
        rspPageBO.setRows(result);
        // These counts are read from the page object after the mapper has used it, not from the
        // size of the result list.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        rspPageBO.setRespCode("0000");
        rspPageBO.setRespDesc("查询开票申请失败原因成功");
        return rspPageBO;
    }
}
