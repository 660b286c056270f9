/*
 * Serves a POST endpoint that pages through the change log of user overdue control configuration,
 * newest log ID first, optionally limited to a list of log IDs. It first corrects the request's
 * page settings and builds a Page from them. It then hands that Page to the mapper with a filter
 * PO and reads the same Page back for the totals. Each returned PO is copied field by field into a
 * response BO holding both the new and the previous warning, control and recovery counts.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.ability.FscUserOverdueControlConfigLogQryAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigLogBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigLogQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigLogQryAbilityRspBO;
import com.zenronix.pfscext.dao.FscUserOverdueControlConfigModifyLogMapper;
import com.zenronix.pfscext.dao.po.FscUserOverdueControlConfigModifyLogPO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 查询用户逾期日志用户查询
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscUserOverdueControlConfigLogQryAbilityService")
public class FscUserOverdueControlConfigLogQryAbilityServiceImpl implements FscUserOverdueControlConfigLogQryAbilityService {

    /**
     * Mapper that runs the paged log query; it receives both the filter PO and the Page object.
     */
    @Autowired
    private FscUserOverdueControlConfigModifyLogMapper fscUserOverdueControlConfigModifyLogMapper;

    @PostMapping(value = "qryUserOverdueControlConfigLog")
    @Override
    public FscUserOverdueControlConfigLogQryAbilityRspBO qryUserOverdueControlConfigLog(@RequestBody FscUserOverdueControlConfigLogQryAbilityReqBO fscUserOverdueControlConfigLogQryAbilityReqBO) {
        
        FscUserOverdueControlConfigLogQryAbilityRspBO fscUserOverdueControlConfigLogQryAbilityRspBO = new FscUserOverdueControlConfigLogQryAbilityRspBO();

        // Values below 1 are replaced on the request itself before the Page is built: pageNo 0
        // becomes 1 and pageSize -5 becomes 10. The mapper therefore never sees a non-positive
        // page.
        if (1 > fscUserOverdueControlConfigLogQryAbilityReqBO.getPageNo()) {
            fscUserOverdueControlConfigLogQryAbilityReqBO.setPageNo(1);
        }
        if (1 > fscUserOverdueControlConfigLogQryAbilityReqBO.getPageSize()) {
            fscUserOverdueControlConfigLogQryAbilityReqBO.setPageSize(10);
        }

        Page<FscUserOverdueControlConfigModifyLogPO> page = new Page<>(fscUserOverdueControlConfigLogQryAbilityReqBO.getPageNo(), fscUserOverdueControlConfigLogQryAbilityReqBO.getPageSize());

        FscUserOverdueControlConfigModifyLogPO fscUserOverdueControlConfigModifyLogPO = new FscUserOverdueControlConfigModifyLogPO();
        // The ID list is the only filter applied, so no other request field changes which rows are
        // selected.
        fscUserOverdueControlConfigModifyLogPO.setUserOverdueLogIdList(fscUserOverdueControlConfigLogQryAbilityReqBO.getUserOverdueLogIdList());
        // Sorting on the log ID descending puts the highest IDs on the first page.
        fscUserOverdueControlConfigModifyLogPO.setOrderBy("USER_OVERDUE_LOG_ID DESC");
        List<FscUserOverdueControlConfigModifyLogPO> fscUserOverdueControlConfigModifyLogPOList = fscUserOverdueControlConfigModifyLogMapper.getListPage(fscUserOverdueControlConfigModifyLogPO, page);

        List<FscUserOverdueControlConfigLogBO> rows = new ArrayList<>();

        if (!CollectionUtils.isEmpty(fscUserOverdueControlConfigModifyLogPOList)) {
            // Copies the new and old values of all three counts plus the creator details; any PO
            // field not listed here does not reach the response.
            fscUserOverdueControlConfigModifyLogPOList.forEach(po -> {
                FscUserOverdueControlConfigLogBO fscUserOverdueControlConfigLogBO = new FscUserOverdueControlConfigLogBO();
                fscUserOverdueControlConfigLogBO.setUserOverdueLogId(po.getUserOverdueLogId());
                fscUserOverdueControlConfigLogBO.setOrderWarningNum(po.getOrderWarningNum());
                fscUserOverdueControlConfigLogBO.setOrderControlNum(po.getOrderControlNum());
                fscUserOverdueControlConfigLogBO.setOrderRecoveryNum(po.getOrderRecoveryNum());
                fscUserOverdueControlConfigLogBO.setOldOrderWarningNum(po.getOldOrderWarningNum());
                fscUserOverdueControlConfigLogBO.setOldOrderControlNum(po.getOldOrderControlNum());
                fscUserOverdueControlConfigLogBO.setOldOrderRecoveryNum(po.getOldOrderRecoveryNum());
                fscUserOverdueControlConfigLogBO.setCreateTime(po.getCreateTime());
                fscUserOverdueControlConfigLogBO.setCreateUserId(po.getCreateUserId());
                fscUserOverdueControlConfigLogBO.setCreateUserName(po.getCreateUserName());
                rows.add(fscUserOverdueControlConfigLogBO);
            });

            // Totals are read from the Page passed to getListPage, not from the list size, so
            // recordsTotal counts all matches and total is the page count.
            fscUserOverdueControlConfigLogQryAbilityRspBO.setPageNo(page.getPageNo());
            fscUserOverdueControlConfigLogQryAbilityRspBO.setRecordsTotal(page.getTotalCount());
            fscUserOverdueControlConfigLogQryAbilityRspBO.setTotal(page.getTotalPages());
        } else {
            // With no rows, fixed values are returned whatever page was asked for: page 1, zero
            // records and a total of one page. A request for page 9 of a three-page result also
            // ends up here.
            fscUserOverdueControlConfigLogQryAbilityRspBO.setPageNo(1);
            fscUserOverdueControlConfigLogQryAbilityRspBO.setRecordsTotal(0);
            fscUserOverdueControlConfigLogQryAbilityRspBO.setTotal(1);
        }
        // Rows is set on both branches, so an empty result gives an empty list rather than null.
        fscUserOverdueControlConfigLogQryAbilityRspBO.setRows(rows);
        fscUserOverdueControlConfigLogQryAbilityRspBO.setRespCode("0000");
        fscUserOverdueControlConfigLogQryAbilityRspBO.setRespDesc("成功");

        return fscUserOverdueControlConfigLogQryAbilityRspBO;
    }
}
