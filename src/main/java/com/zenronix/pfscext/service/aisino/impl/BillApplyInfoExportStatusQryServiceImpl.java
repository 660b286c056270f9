/*
 * Answers a POST request with the stored state of one bill application, looked up by its applyNo.
 * The record is loaded by primary key and copied into the response type through a fastjson round
 * trip. The response is then stamped with code 0000 and description 成功.
 */
package com.zenronix.pfscext.service.aisino.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.api.aisino.BillApplyInfoExportStatusQryService;
import com.zenronix.pfscext.api.aisino.bo.BillApplyInfoExportStatusQryReqBO;
import com.zenronix.pfscext.api.aisino.bo.BillApplyInfoExportStatusQryRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BillApplyInfoExportStatusQryService")
public class BillApplyInfoExportStatusQryServiceImpl implements BillApplyInfoExportStatusQryService {
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @PostMapping("qryApplyInfoExportStatus")
    public BillApplyInfoExportStatusQryRspBO qryApplyInfoExportStatus(@RequestBody BillApplyInfoExportStatusQryReqBO reqBO) {
        // A null or empty applyNo is rejected with code 8888 before any database access; a
        // whitespace-only value passes this check.
        if (StringUtils.isEmpty(reqBO.getApplyNo())) {
            throw new PfscExtBusinessException("8888", "入参applyNo不能为空！");
        }
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(reqBO.getApplyNo());
        if (billApplyInfo == null) {
            throw new PfscExtBusinessException("8888", "未查询到applyNo对应的申请单信息！");
        }
        // Serializing to JSON and parsing back copies only the properties whose names match in
        // both types; other response fields keep their defaults, and record fields the response
        // lacks are ignored.
        String jsonString = JSONObject.toJSONString(billApplyInfo);
        BillApplyInfoExportStatusQryRspBO rspBO = JSONObject.parseObject(jsonString, BillApplyInfoExportStatusQryRspBO.class);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;

    }
}
