/*
 * Soft-deletes advance receipt extension records named by a list of sequence numbers, after a
 * series of checks. The list must be non-empty, and advanceReceiveMapper.selectCountBySeqs must
 * find none of the sequences. At least one extension record must exist, and no record may have a
 * written-off amount above zero. Only when all of these pass does updateStatusBySeqs run.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiDelAdvanceReceiveExtBySeqsService;
import com.zenronix.pfscext.api.busi.bo.DelAdvanceReceiveExtReqBO;
import com.zenronix.pfscext.api.busi.bo.DelAdvanceReceiveExtRspBO;
import com.zenronix.pfscext.dao.AdvanceReceiveExtMapper;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceiveExtPO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiDelAdvanceReceiveExtBySeqsServiceImpl implements BusiDelAdvanceReceiveExtBySeqsService {

    /**  日志**/
    private static final Logger logger = LoggerFactory.getLogger(BusiDelAdvanceReceiveExtBySeqsServiceImpl.class);


    @Autowired
    private AdvanceReceiveExtMapper advanceReceiveExtMapper;


    @Autowired
    private AdvanceReceiveMapper advanceReceiveMapper;

    @Override
    public DelAdvanceReceiveExtRspBO delete(DelAdvanceReceiveExtReqBO delAdvanceReceiveExtReqBO) {

        DelAdvanceReceiveExtRspBO delAdvanceReceiveExtRspBO = new DelAdvanceReceiveExtRspBO();

        // 1.校验入参
        if (delAdvanceReceiveExtReqBO.getSeqs() == null || delAdvanceReceiveExtReqBO.getSeqs().size() == 0){
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }

        // 2.检验待核销流水是否已存在平安银行流水，存在则报错
        int selectCountBySeqs = advanceReceiveMapper.selectCountBySeqs(delAdvanceReceiveExtReqBO.getSeqs());
        // Any nonzero count rejects the whole batch, not only the matching sequences.
        if (selectCountBySeqs != 0){
            throw new PfscExtBusinessException("18000", "不能删除平安银行的到账银行流水");
        }


        //  3.检验待核销流水是否存在已核销金额大于0的数据，存在则报错
        List<AdvanceReceiveExtPO> selectBySeqs = advanceReceiveExtMapper.selectBySeqs(delAdvanceReceiveExtReqBO.getSeqs());

        // This needs at least one matching record, not one per requested sequence.
        if (selectBySeqs == null || selectBySeqs.size() == 0){
            throw new PfscExtBusinessException("18000", "数据不存在");
        }
        for (AdvanceReceiveExtPO advanceReceiveExtPO : selectBySeqs){
            // A null written-off amount counts as zero, so that record may be deleted; a single
            // record above zero blocks the whole batch.
            if (advanceReceiveExtPO.getWriteoffAmt() != null && advanceReceiveExtPO.getWriteoffAmt().compareTo(BigDecimal.ZERO) > 0){
                throw new PfscExtBusinessException("18000", "不能删除已核销金额大于0的数据");
            }
        }
        // 4.逻辑删除
        advanceReceiveExtMapper.updateStatusBySeqs(delAdvanceReceiveExtReqBO.getSeqs());
        // The response carries no data; success is signalled by returning without an exception.
        return delAdvanceReceiveExtRspBO;
    }

}
