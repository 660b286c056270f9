/*
 * Records a batch of advance receipts. One loop validates each entry and stamps it with defaults
 * and a sequence number. The whole batch is then mapped to persistence objects and inserted in a
 * single call. Any invalid entry throws before the insert, though earlier entries in the loop will
 * already have drawn sequence numbers.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.common.util.BeanMapper;
import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.pfscext.api.busi.BusiAddAdvanceReceiveExtService;
import com.zenronix.pfscext.api.busi.bo.AddAdvanceReceiveExtReqBO;
import com.zenronix.pfscext.api.busi.bo.AddAdvanceReceiveExtRspBO;
import com.zenronix.pfscext.api.busi.bo.AdvanceReceiveExtBO;
import com.zenronix.pfscext.dao.AdvanceReceiveExtMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceiveExtPO;
import com.zenronix.pfscext.enums.AdvanceReceiveStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiAddAdvanceReceiveExtServiceImpl implements BusiAddAdvanceReceiveExtService {

    private static final Logger logger = LoggerFactory.getLogger(BusiAddAdvanceReceiveExtServiceImpl.class);

    @Autowired
    private AdvanceReceiveExtMapper advanceReceiveExtMapper;

    /**
     * The sequence bean is chosen by name, so this must match the bean registered as
     * advanceReceiveSeq.
     */
    @Resource(name = "advanceReceiveSeq")
    private OrderSequence advanceReceiveSeqNoService;

    @Override
    public AddAdvanceReceiveExtRspBO add(AddAdvanceReceiveExtReqBO addAdvanceReceiveExtReqBO) {
        AddAdvanceReceiveExtRspBO rspBO = new AddAdvanceReceiveExtRspBO();

        /**
         *  校验入参
         *  转换类型
         *  取号
         *  入库操作
         */
        List<AdvanceReceiveExtBO> reqBOList =  addAdvanceReceiveExtReqBO.getReqBOList();

        // 校验入参
        if(null == reqBOList || reqBOList.size() ==0){
            // A null or empty list is rejected before any entry is touched.
            throw new PfscExtBusinessException("0001","入参不能为空");
        }
        for (AdvanceReceiveExtBO advanceReceiveExtBO :reqBOList) {
            // These text checks reject only null or exactly empty strings, so a whitespace-only
            // account passes.
            if(advanceReceiveExtBO.getTransferAcct() == null || "".equals(advanceReceiveExtBO.getTransferAcct())){
                throw new PfscExtBusinessException("0001","转出方账号不能为空");
            }
            if(advanceReceiveExtBO.getTransferAcctName() == null || "".equals(advanceReceiveExtBO.getTransferAcctName())){
                throw new PfscExtBusinessException("0001","转出方户名不能为空");
            }
            if(advanceReceiveExtBO.getRecBankName() == null || "".equals(advanceReceiveExtBO.getRecBankName())){
                throw new PfscExtBusinessException("0001","转入方开户行不能为空");
            }
            if(advanceReceiveExtBO.getRecAcct() == null || "".equals(advanceReceiveExtBO.getRecAcct())){
                throw new PfscExtBusinessException("0001","转入方账号不能为空");
            }
            logger.debug("advanceReceiveExtBO.getTranAmt()===="+advanceReceiveExtBO.getTranAmt());
            //交易金额，非空、且必须大于0
            if(advanceReceiveExtBO.getTranAmt() == null || advanceReceiveExtBO.getTranAmt().compareTo(BigDecimal.ZERO) == 0 || advanceReceiveExtBO.getTranAmt().compareTo(BigDecimal.ZERO) <0){
                // compareTo ignores scale, so 0.00 counts as zero and is rejected here, while 0.01
                // passes.
                throw new PfscExtBusinessException("0001","交易金额不能为空且大于0");
            }

            // 核销金额 WRITEOFF_AMT  receoffAmt
            BigDecimal receoffAmt = new BigDecimal(0);

            // Every new receipt starts with nothing written off.
            advanceReceiveExtBO.setWriteoffAmt(receoffAmt);
            try {
                // Each entry draws its own id, and a SQLException is rethrown as business error
                // 18000.
                advanceReceiveExtBO.setSeq(advanceReceiveSeqNoService.nextId());
            } catch (SQLException e) {
                logger.error("获取序列号失败"+e);
                throw new PfscExtBusinessException("18000","获取序列号失败");
            }
            // 来源(为空时，给个默认的 询价类型)
            if(!StringUtils.hasText(advanceReceiveExtBO.getSource())){
                // hasText treats null, empty and whitespace-only as missing, so any of these falls
                // back to the consult-price source code.
                advanceReceiveExtBO.setSource(OrderSource.CONSULT_PRICE.getCode());
            }
            // A fresh Date is made on each pass, so entries in one batch may differ by
            // milliseconds.
            advanceReceiveExtBO.setCreateDate(new Date());
            // 入库为未确认
            advanceReceiveExtBO.setStatus(AdvanceReceiveStatus.NO_CONFIRM.getCode());
        }


        //转换类型
        List<AdvanceReceiveExtPO> list = BeanMapper.mapList(reqBOList,AdvanceReceiveExtPO.class);
        //入库
        advanceReceiveExtMapper.insertList(list);

        // The response is returned with no fields set, so success is signalled only by the absence
        // of an exception.
        return rspBO;
    }
}
