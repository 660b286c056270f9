/*
 * Exposes a POST endpoint that sets a mailing description on a batch of bill applications. The
 * request must be non-null, with a non-empty apply number list and a non-blank mail description.
 * The mapper then counts the listed applications whose status is the SEND_BILL code, and the
 * update is issued only when that count equals the list size. Otherwise code 18000 is returned and
 * nothing is written.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.pfscext.api.busi.bo.BusiUpdateMailDescBillApplyInfoReqBO;
import com.zenronix.pfscext.api.zm.UpdateMailDescBillApplyInfoService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.zm.UpdateMailDescBillApplyInfoService")
public class UpdateMailDescBillApplyInfoServiceImpl implements UpdateMailDescBillApplyInfoService {
    private static final Logger logger = LoggerFactory.getLogger(UpdateMailDescBillApplyInfoServiceImpl.class);
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @PostMapping("update")
    public PfscExtRspBaseBO update(@RequestBody BusiUpdateMailDescBillApplyInfoReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("更新开票申请邮寄信息服务入参：" + reqBO);
        }
        // This response object is returned only on the count-mismatch and success paths; every
        // validation failure throws PfscExtBusinessException with code 0001 instead.
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        List<String> applyNoList = reqBO.getApplyNoList();
        String mailDesc = reqBO.getMailDesc();
        if (applyNoList==null || applyNoList.isEmpty()){
            throw new PfscExtBusinessException("0001", "入参申请单号【applyNoList】不能为空");
        }
        // StringUtils.hasText rejects null, empty and whitespace-only values such as "  ".
        if (!StringUtils.hasText(mailDesc)){
            throw new PfscExtBusinessException("0001", "入参邮寄单号【mailDesc】不能为空");
        }
        //查询是否有开票成功的申请单号
        BillApplyInfoVO billApplyInfoVO1 = new BillApplyInfoVO();
        billApplyInfoVO1.setApplyNoList(reqBO.getApplyNoList());
        billApplyInfoVO1.setBillStatus(BillStatus.SEND_BILL.getCode());
        // The filter combines the whole apply number list with the SEND_BILL status code.
        int sum = billApplyInfoMapper.selectCount(billApplyInfoVO1);
        logger.error("sum"+sum);
        logger.error("true"+(sum != reqBO.getApplyNoList().size()));
        //  判断已开发票和批量提交验证是否相同
        if (sum != reqBO.getApplyNoList().size()) {
            // Example: three apply numbers of which two are in SEND_BILL status give a sum of 2,
            // which is not 3, so this code is returned before any update.
            pfscExtRspBaseBO.setRespCode("18000");
            pfscExtRspBaseBO.setRespDesc("订单中存在非已开票状态的订单");
            return pfscExtRspBaseBO;
        }
        BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(applyNoList);
        // Only mailDesc is set here, so this object carries the new value for the rows matched by
        // the apply numbers in billApplyInfoVO.
        BillApplyInfo billApplyInfo = new BillApplyInfo();
        billApplyInfo.setMailDesc(mailDesc);
        billApplyInfoMapper.updateByCondition(billApplyInfoVO,billApplyInfo);
        // Reached only after the count check passed and updateByCondition returned without
        // throwing.
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("成功");
        return pfscExtRspBaseBO;
    }
}
