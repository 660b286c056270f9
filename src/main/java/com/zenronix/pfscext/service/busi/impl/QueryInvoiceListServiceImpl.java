/*
 * Returns a paged invoice list whose query is chosen by the permission keys in the request. It
 * answers code 8888 with a role message when no key matches.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.QueryInvoiceListService;
import com.zenronix.pfscext.api.busi.bo.QueryInvoiceListBo;
import com.zenronix.pfscext.api.busi.bo.QueryInvoiceListBoReqBo;
import com.zenronix.pfscext.api.busi.bo.QueryInvoiceListBoRspBo;
import com.zenronix.pfscext.api.busi.vo.QueryInvoiceListVo;
import com.zenronix.pfscext.base.AuthorityInfo;
import com.zenronix.pfscext.dao.QueryInvoiceListMpper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 查询可抬头发票列表
 */
@HSFProvider(serviceInterface = QueryInvoiceListService.class,serviceGroup = "FSC_GROUP_DEV",serviceVersion = "1.0.0")
public class QueryInvoiceListServiceImpl implements QueryInvoiceListService {
    @Autowired
    private QueryInvoiceListMpper queryInvoiceListMpper;

    public QueryInvoiceListBoRspBo QueryInvoiceList(QueryInvoiceListBoReqBo reqBo){
        QueryInvoiceListBoRspBo rspBo = new QueryInvoiceListBoRspBo();
        ArrayList<QueryInvoiceListBo> listBos = new ArrayList<QueryInvoiceListBo>();
        // The same list object is set as both rows and the named list property, so filling it
        // below fills both.
        rspBo.setRows(listBos);
        rspBo.setQueryInvoiceListBos(listBos);
        Page<Map<String, Object>> page = null;
        List<QueryInvoiceListVo> queryInvoiceListVos = null;
        // The loop counts how many permission keys chose a query; zero means the caller has
        // neither accepted key.
        int flat = 0;
        for (AuthorityInfo auth:reqBo.getPermission()){
            // Key "001" runs queryListAll and stops the loop. Key "002" runs queryList and keeps
            // scanning, so a later "001" replaces its result and page, and repeated "002" keys
            // rerun the same query.
            if (auth.getKey().equals("001")){
                page = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());
                queryInvoiceListVos = queryInvoiceListMpper.queryListAll(reqBo,page);
                flat ++;
                break;
            }else if (auth.getKey().equals("002")){
                page = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());
                queryInvoiceListVos = queryInvoiceListMpper.queryList(reqBo,page);
                flat ++;
            }
        }
        // The early return leaves rows empty and does no paging.
        if (flat==0){
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("请使用采购员角色或采购管理员角色");
            return rspBo;
        }
        if(!CollectionUtils.isEmpty(queryInvoiceListVos)){
            for (QueryInvoiceListVo po:queryInvoiceListVos){
                QueryInvoiceListBo dataBo = new QueryInvoiceListBo();
                BeanUtils.copyProperties(po,dataBo);
                listBos.add(dataBo);
            }
        }
        // The page is non-null here because every branch that raises the counter also creates it.
        rspBo.setRecordsTotal(page.getTotalCount());
        rspBo.setTotal(page.getTotalPages());
        rspBo.setPageNo(page.getPageNo());
        return rspBo;
    }
}
