/*
 * Declares MyBatis mapper operations on PayDepositPO records: insert, delete by key or by a list
 * of deduction ids, paged listing, a parameterless selection, a per-supplier lookup and an update.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginQryPageListReqBo;
import com.zenronix.pfscext.dao.po.PayDepositPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface PayDepositMapper {


    //保证金扣费的表入表操作
    int insertByMod(PayDepositPO payDepositPO);

    //保证金扣费的表删除操作
    int deleteByPrimaryKey(PayDepositPO payDepositPO);

    /**
     * Deduction ids are passed as Strings, not numbers, and bound as deductionMarginIds.
     */
    int deleteByDeductionMarginIds(@Param("deductionMarginIds") List<String> deductionMarginIds);
    //保证金扣费的表列表查询操作
    List<PayDepositPO> selectPage(@Param("payDepositPO") PayDepositPO payDepositPO, @Param("page") Page<PayDepositPO> page);

    //保证金扣费的定时任务查寻
    List<PayDepositPO> selectByTiming();

    //保证金扣费的定时任务明细查询
    List<PayDepositPO> selectByDate(@Param("fscOperationDeductionMarginQryPageListReqBo") FscOperationDeductionMarginQryPageListReqBo fscOperationDeductionMarginQryPageListReqBo,
                                    @Param("page") Page<PayDepositPO> page);

    //保证金扣费的待扣金额查询为供应商的可用余额查询
    PayDepositPO selectBySupplierId(PayDepositPO payDepositPO);

    //保证金扣费的表的修改操作（供应商，可用余额，累计扣款金额，待扣金额）
    int updateByPrimaryKey(PayDepositPO payDepositPO);


}
