/*
 * Looks up one invoicing application by its apply number through BillApplyInfoMapper and returns
 * its fields copied into a new response object.
 */
package com.zenronix.pfscext.service.aisino.impl;

import com.zenronix.pfscext.api.aisino.QueryBillApplyInfoService;
import com.zenronix.pfscext.api.aisino.bo.QueryBillApplyInfoReqBO;
import com.zenronix.pfscext.api.aisino.bo.QueryBillApplyInfoRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.QueryBillApplyInfoService"})
public class QueryBillApplyInfoServiceImpl implements QueryBillApplyInfoService {

    private static final Logger log = LoggerFactory.getLogger(QueryBillApplyInfoServiceImpl.class);

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    /**
     * 查询开票申请详情
     *
     * @param reqBO
     * @return
     */
    @PostMapping("queryBillApplyInfo")
    @Override
    public QueryBillApplyInfoRspBO queryBillApplyInfo(@RequestBody QueryBillApplyInfoReqBO reqBO) {
        QueryBillApplyInfoRspBO rspBO = new QueryBillApplyInfoRspBO();
        // The request's applyNo is used directly as the table's primary key.
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(reqBO.getApplyNo());
        // When no row matches, the response is returned with every field unset and no response
        // code assigned.
        if (billApplyInfo != null) {
            // Copies only properties whose names and types match between the row object and the
            // response; the others keep their defaults.
            BeanUtils.copyProperties(billApplyInfo, rspBO);
        }
        return rspBO;
    }
}
