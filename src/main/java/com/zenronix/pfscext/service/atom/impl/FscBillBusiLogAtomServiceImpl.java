/*
 * Records one business log row per call for a bill and returns a success response. The request is
 * checked for presence and for a bill number, and then its operator, department and company fields
 * are copied into a new log row and inserted. No existing row is ever updated.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.FscBillBusiLogMapper;
import com.zenronix.pfscext.dao.po.FscBillBusiLogPO;
import com.zenronix.pfscext.service.atom.FscBillBusiLogAtomService;
import com.zenronix.pfscext.service.atom.bo.FscBillBusiLogAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscBillBusiLogAtomRspBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import java.util.Date;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/*
 * 单据修改单据操作日志
 * 纯增量不修改
 * */
@Service
public class FscBillBusiLogAtomServiceImpl  implements FscBillBusiLogAtomService {

    @Autowired
    private FscBillBusiLogMapper fscBillBusiLogMapper;

    @Override
    public FscBillBusiLogAtomRspBO dealBillBusiLog(FscBillBusiLogAtomReqBO reqBo) {
        // 入参校验
        ValUtil.isEmpty(reqBo).exception("入参不能为空");
        // The bill number is checked only after the request itself, because it is read from reqBo.
        ValUtil.isBlank(reqBo.getBusiBillNo()).exception("入参不能为空");

        saveLog(reqBo);

        return FscRu.success(FscBillBusiLogAtomRspBO.class);
    }

    /**
     * 保存业务日志
     * @param reqBo
     */
    private void saveLog(FscBillBusiLogAtomReqBO reqBo) {
        FscBillBusiLogPO fscBillBusiLogPo = new FscBillBusiLogPO();
        fscBillBusiLogPo.setBillNo(reqBo.getBusiBillNo());
        fscBillBusiLogPo.setBusiType(reqBo.getBusiType());
        fscBillBusiLogPo.setBusiName(reqBo.getBusiName());
        fscBillBusiLogPo.setBusiSystem(reqBo.getBusiSystem());
        // The operation time is taken when the row is built, not from the request.
        fscBillBusiLogPo.setCreateTime(new Date());//操作时间
        fscBillBusiLogPo.setCreateOperId(reqBo.getUserId());//操作人编码
        fscBillBusiLogPo.setCreateOperName(reqBo.getName());//操作人名字
        fscBillBusiLogPo.setCreateOrgId(reqBo.getOrgId());//操作部门编码
        fscBillBusiLogPo.setCreateOrgName(reqBo.getOrgName());//操作部门名称
        fscBillBusiLogPo.setCreateCompanyId(reqBo.getCompanyId());//操作公司编码
        fscBillBusiLogPo.setCreateCompanyName(reqBo.getCompanyName());//操作公司名称
        // The remark is the operator id followed directly by the description, and a null id
        // becomes empty text; for example operId "U1" and dealDesc "done" give "U1done".
        fscBillBusiLogPo.setRemark(Optional.ofNullable(reqBo.getOperId()).orElse("")+reqBo.getDealDesc());
        fscBillBusiLogMapper.insert(fscBillBusiLogPo);
    }
}
