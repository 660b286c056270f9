/*
 * Adds a margin-deduction item for a supplier through an HSF provider. A request must carry a
 * deduction type and a supplier id, and a type and supplier pair that already exists is refused.
 * Otherwise the request is copied into a PayDepositPO, given a sequence id and inserted.
 * Validation failures come back as code 8888 in the response, while a failed insert throws code
 * 18000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.FscOperationDeductionMarginAddService;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginAddReqBo;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginAddRspBo;
import com.zenronix.pfscext.dao.PayDepositMapper;
import com.zenronix.pfscext.dao.po.PayDepositPO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscOperationDeductionMarginAddService.class)
public class FscOperationDeductionMarginAddServiceImpl implements FscOperationDeductionMarginAddService {

    private static final Logger log = LoggerFactory.getLogger(FscOperationDeductionMarginAddServiceImpl.class);

    @Autowired
    private PayDepositMapper payDepositMapper;

    @Override
    public FscOperationDeductionMarginAddRspBo addOperationDeductionMargin(FscOperationDeductionMarginAddReqBo reqBO) {
        log.info("=======reqBO========" + JSON.toJSONString(reqBO));
        FscOperationDeductionMarginAddRspBo rspBo = new FscOperationDeductionMarginAddRspBo();

        // Missing input is reported through the response code, not thrown, so the caller always
        // gets a response object here.
        if (null == reqBO.getDeductionMarginType()) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("划扣保证金款项不能为空！");
            return rspBo;
        }

        if (null == reqBO.getSupplierId()) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("单位ID不能为空！");
            return rspBo;
        }

        //判断是否重复
        PayDepositPO depositPO = new PayDepositPO();
        depositPO.setDeductionMarginType(reqBO.getDeductionMarginType());
        depositPO.setSupplierId(reqBO.getSupplierId());
        // Duplicates are detected by supplier id and deduction type together. A second item of the
        // same type for the same supplier returns 8888, with the supplier name in the message.
        PayDepositPO payDepositPO = payDepositMapper.selectBySupplierId(depositPO);
        if (payDepositPO != null){
            rspBo.setRespCode("8888");
            rspBo.setRespDesc(reqBO.getSupplierName() + "已有当前划扣项，请核对后重试！");
            return rspBo;
        }

        //添加保证金划扣
        payDepositPO = JSON.parseObject(JSON.toJSONString(reqBO), PayDepositPO.class);

        //生成划扣项id
        long id = Sequence.getInstance().nextId();
        // The sequence value becomes both the stored item id and, as a string, the id returned to
        // the caller.
        payDepositPO.setDeductionMarginId(String.valueOf(id));

        // The update user fields are filled from the request's userId and username, whatever the
        // JSON copy put there.
        payDepositPO.setUpdateUserId(reqBO.getUserId());
        payDepositPO.setUpdateUserName(reqBO.getUsername());

        int i = payDepositMapper.insertByMod(payDepositPO);
        // An insert count of zero throws instead of returning 8888, so the caller sees a business
        // exception, not a response code.
        if (i == 0) {
            throw new PfscExtBusinessException("18000", "添加划扣保证金失败！");
        }

        rspBo.setRespDesc("新增划扣项成功");
        rspBo.setRespCode("0000");
        rspBo.setDeductionMarginId(String.valueOf(id));
        return rspBo;
    }
}
