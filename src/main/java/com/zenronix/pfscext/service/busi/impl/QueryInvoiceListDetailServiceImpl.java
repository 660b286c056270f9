/*
 * Returns the detail rows for one order id, copying each mapper row into a response bean by
 * matching property names.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.QueryInvoiceListDetailService;
import com.zenronix.pfscext.api.busi.bo.QueryInvoiceListDetailBo;
import com.zenronix.pfscext.api.busi.bo.QueryInvoiceListDetailBoReqBo;
import com.zenronix.pfscext.api.busi.bo.QueryInvoiceListDetailBoRspBo;
import com.zenronix.pfscext.api.busi.vo.QueryInvoiceListDetailVo;
import com.zenronix.pfscext.dao.QueryInvoiceListMpper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@HSFProvider(serviceInterface = QueryInvoiceListDetailService.class,serviceGroup = "FSC_GROUP_DEV",serviceVersion = "1.0.0")
public class QueryInvoiceListDetailServiceImpl implements QueryInvoiceListDetailService {
    @Autowired
    private QueryInvoiceListMpper queryInvoiceListMpper;


    public QueryInvoiceListDetailBoRspBo QueryInvoiceListDetail(QueryInvoiceListDetailBoReqBo reqBo){
        QueryInvoiceListDetailBoRspBo rspBo = new QueryInvoiceListDetailBoRspBo();
        ArrayList<QueryInvoiceListDetailBo> list = new ArrayList<QueryInvoiceListDetailBo>();
        // The list is attached before it is filled, so the response carries an empty list rather
        // than none when the mapper returns null or no rows.
        rspBo.setQueryInvoiceListDetailBos(list);
        List<QueryInvoiceListDetailVo> queryInvoiceListDetailVos = queryInvoiceListMpper.queryListDetail(reqBo.getOrderid());
        if(!CollectionUtils.isEmpty(queryInvoiceListDetailVos)){
            for (QueryInvoiceListDetailVo po:queryInvoiceListDetailVos){
                QueryInvoiceListDetailBo dataBo = new QueryInvoiceListDetailBo();
                // Only properties with matching names and compatible types are copied; any other
                // bean fields stay at their defaults.
                BeanUtils.copyProperties(po,dataBo);
                list.add(dataBo);
            }
        }
        return rspBo;
    }
}
