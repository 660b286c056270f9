/*
 * Runs a paged query of deposit records matching the request and maps each PayDepositPO into a
 * response row. A Page built from the request's page number and size is handed to the mapper
 * together with the request, and its totals are read back into the response once the query has
 * run. An empty result still reports success, with null rows and no paging fields set.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.FscOperationDeductionMarginQryPageListService;
import com.zenronix.pfscext.api.busi.bo.FscDeductionMarginQryPageListRspBo;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginQryPageListReqBo;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginQryPageListRspBo;
import com.zenronix.pfscext.dao.PayDepositMapper;
import com.zenronix.pfscext.dao.po.PayDepositPO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 查询划扣保证金列表
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscOperationDeductionMarginQryPageListService.class)
public class FscOperationDeductionMarginQryPageListServiceImpl implements FscOperationDeductionMarginQryPageListService {

    private static final Logger log = LoggerFactory.getLogger(FscOperationDeductionMarginQryPageListServiceImpl.class);

    @Autowired
    private PayDepositMapper payDepositMapper;
    @Override
    public FscOperationDeductionMarginQryPageListRspBo qryOperationDeductionMarginPageList(FscOperationDeductionMarginQryPageListReqBo reqBO) {
        // Logs the whole request serialized as JSON before any work is done.
        log.info("=======reqBO========" + JSON.toJSONString(reqBO));

        FscOperationDeductionMarginQryPageListRspBo rspBo = new FscOperationDeductionMarginQryPageListRspBo();
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("查询成功");

        // The Page is passed into the query so the paging plugin can fill in total count and
        // pages; those values are only read after selectByDate returns.
        Page<PayDepositPO> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<PayDepositPO> payDepositPOS = payDepositMapper.selectByDate(reqBO, page);
        if (CollectionUtils.isEmpty(payDepositPOS)) {
            // Success code and message were already set above, while recordsTotal, total and
            // pageNo stay unset on this path.
            rspBo.setRows(null);
            return rspBo;
        }
        List<FscDeductionMarginQryPageListRspBo> qryPageListRspBo = new ArrayList<>();
        payDepositPOS.forEach(payDepositPO -> {
            FscDeductionMarginQryPageListRspBo listRspBo = new FscDeductionMarginQryPageListRspBo();
            // copyProperties copies values between properties with matching names and compatible
            // types; properties found on only one side are left at their defaults.
            BeanUtils.copyProperties(payDepositPO, listRspBo);
            qryPageListRspBo.add(listRspBo);
        });
        rspBo.setRows(qryPageListRspBo);
        // recordsTotal takes the overall row count and total takes the page count, both as filled
        // in on the Page during the query, not the size of this page's rows.
        rspBo.setRecordsTotal(page.getTotalCount());
        rspBo.setTotal(page.getTotalPages());
        rspBo.setPageNo(page.getPageNo());
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("查询成功");

        return rspBo;
    }
}
