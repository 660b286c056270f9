/*
 * Returns one page of balance change log rows. It copies the request's same-named fields into a
 * filter object, builds a Page with default paging, and passes both to BalanceMapper. Each row
 * becomes a response item with text for its item type, its change direction and its project flag.
 * Row totals, page count and page number are then read back from the same Page object. A row with
 * no item amount or no change type makes the whole call fail instead of being skipped.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.QueryBalanceService;
import com.zenronix.pfscext.api.busi.bo.QueryBalanceReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBalanceRspBo;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.BalanceMapper;
import com.zenronix.pfscext.dao.po.BalanceChngLog;
import com.zenronix.pfscext.dao.po.BalanceChngLogPo;
import com.zenronix.pfscext.enums.ItemType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 余额明细查询
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = QueryBalanceService.class)
public class QueryBalanceServiceImpl implements QueryBalanceService {

    /**
     * Logs the request at debug level and the null-request error.
     */
    private static final Logger logger = LoggerFactory.getLogger(QueryBalanceServiceImpl.class);

    //余额操作赛明细表
    @Autowired
    private BalanceMapper balanceMapper;
    /**
     * 保证金列表查询
     */
    @Override
    public PfscExtRspPageBaseBO<QueryBalanceRspBo> queryBalanceList(QueryBalanceReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询保证金列表：" + reqBO);
        }
        // The response is created before validation, but nothing is put into it until the query
        // has run.
        PfscExtRspPageBaseBO<QueryBalanceRspBo> rspPageBaseBO = new PfscExtRspPageBaseBO<>();
        //信息不存在
        if (reqBO == null) {
            // A null request is logged and rejected with code 18000 before any field is read.
            logger.error("信息不存在");
            throw new PfscExtBusinessException("18000","保证金列表查询---信息不存在");
        }
        // BeanUtils copies only properties whose names and types match, so a filter field works
        // only if the request has a field of the same name.
        BalanceChngLogPo balanceChngLogPo = new BalanceChngLogPo();
        BeanUtils.copyProperties(reqBO,balanceChngLogPo);

        // Paging defaults: a page number below 1 becomes 1 and a page size below 1 becomes 10. For
        // example, pageNo 0 and pageSize -5 give page 1 of size 10.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo() < 1 ? 1 : reqBO.getPageNo(), reqBO.getPageSize() < 1 ? 10 : reqBO.getPageSize());
        // The same page object goes to the mapper, and the totals at the end are read from it only
        // after this call.
        List<BalanceChngLog> BalanceChngLogs = balanceMapper.getListPageByTerms(balanceChngLogPo, page);
        List<QueryBalanceRspBo> queryBalanceRspBos = new ArrayList<>();
        // An empty result leaves rows as an empty list, but the paging fields are still returned.
        if (BalanceChngLogs.size()>0){
            for (BalanceChngLog balanceChngLog :
                    BalanceChngLogs) {
                QueryBalanceRspBo queryBalanceRspBo = new QueryBalanceRspBo();
                BeanUtils.copyProperties(balanceChngLog,queryBalanceRspBo);
                //判断款项类型是否存在
                if (queryBalanceRspBo.getItemAmt() != null) {
                    String itemType = queryBalanceRspBo.getItemType();
                    // The item type code is turned into its description through the ItemType enum.
                    String itemTypeStr = ItemType.getInstance(itemType).getDescr();
                    //款项描述
                    queryBalanceRspBo.setItemTypeStr(itemTypeStr);

                    // Change type "1" shows the receiver name and "2" shows the payer name. Any
                    // other non-null value leaves chngTypeStr null, and a null change type throws.
                    if (queryBalanceRspBo.getChngType() != null) {
                        if("1".equals(queryBalanceRspBo.getChngType())){
                            queryBalanceRspBo.setChngTypeStr(queryBalanceRspBo.getRecName());
                        }else if("2".equals(queryBalanceRspBo.getChngType())){
                            queryBalanceRspBo.setChngTypeStr(queryBalanceRspBo.getPayName());
                        }

                        // The project flag is turned into text only inside the non-null change
                        // type branch: "1" gives 已完成 and "2" gives 未完成. Other values leave it
                        // null.
                        if (queryBalanceRspBo.getProjectFlag() != null) {
                            if ("1".equals(queryBalanceRspBo.getProjectFlag())) {
                                queryBalanceRspBo.setProjectFlagStr("已完成");
                            } else if ("2".equals(queryBalanceRspBo.getProjectFlag())) {
                                queryBalanceRspBo.setProjectFlagStr("未完成");
                            }
                        }
                    } else {
                        throw new PfscExtBusinessException("18000", "收入支出不明确");
                    }
                }else{
                    throw new PfscExtBusinessException("18000", "款项类型不存在");
                }
                // Items keep the order in which the mapper returned them.
                queryBalanceRspBos.add(queryBalanceRspBo);
            }
        }
        rspPageBaseBO.setRows(queryBalanceRspBos);
        rspPageBaseBO.setRecordsTotal(page.getTotalCount());
        rspPageBaseBO.setTotal(page.getTotalPages());
        // The page number comes from the page object, so a defaulted request reports page 1.
        rspPageBaseBO.setPageNo(page.getPageNo());
        return rspPageBaseBO;
    }
}
