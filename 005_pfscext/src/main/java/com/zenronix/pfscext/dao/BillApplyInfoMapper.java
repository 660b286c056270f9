package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 开票申请 持久层接口
 */
@Repository
public interface BillApplyInfoMapper {

    /**
     * del by pk
     *
     * @param id
     * @return
     */
    int deleteByPrimaryKey(String id);

    /**
     * ins
     *
     * @param record
     * @return
     */
    int insert(BillApplyInfo record);

    /**
     * inssel
     *
     * @param record
     * @return
     */
    int insertSelective(BillApplyInfo record);

    /**
     * sel by pk
     *
     * @param id
     * @return
     */
    BillApplyInfo selectByPrimaryKey(String id);

    /**
     * upd by pk ignore null
     *
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(BillApplyInfo record);

    /**
     * upd by pk
     *
     * @param record
     * @return
     */
    int updateByPrimaryKey(BillApplyInfo record);

    /**
     * upd by field
     *
     * @param vo
     * @param record
     * @return
     */
    int updateByCondition(@Param("billApplyInfoVO") BillApplyInfoVO vo, @Param("billApplyInfo") BillApplyInfo record);

    /**
     * update in new transaction
     * @param vo
     * @return
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    int updateInNewTransaction(BillApplyInfoVO vo);

    /**
     * select by fields
     *
     * @param record
     * @return
     */
    int selectCount(BillApplyInfoVO record);

    /**
     * sel by fields
     *
     * @param record
     * @return
     */
    List<BillApplyInfo> getListPage(@Param("billApplyInfoVO") BillApplyInfoVO record,Page<Map<String,Object>> page);

    /**
     * 查询对应开票申请
     *
     * @param record
     * @return
     */
    List<BillApplyInfo> getListPageForQryBillApply(@Param("billApplyInfoVO") BillApplyInfoVO record,Page<Map<String,Object>> page);

    /**
     * 查询对应开票申请
     *
     * @param record
     * @return
     */
    List<BillApplyInfo> getList(BillApplyInfoVO record);

    /**
     * 查询开票申请总额
     *
     * @return
     */
    List<BillApplyInfoVO> getBillApplyInfoInvoiceList(@Param("billApplyInfoDlzqReqBO") BusiQueryBillApplyInfoDlzqReqBO billApplyInfoDlzqReqBO,
                                                      Page<Map<String, Object>> page);

    /**
     * 批量插入
     *
     * @param list
     */
    int insertByBatch(List<BillApplyInfo> list);

    /**
     * 获取开票申请累积开票金额、业务单明细之和
     *
     * @param vo
     * @return
     */
    BigDecimal getAmtSumApplyInfo(BillApplyInfoVO vo);

    /**
     * 查询开票申请
     *
     * @param vo
     * @return
     */
    List<BillApplyInfo> getTheMonthBillApplyInfoList(BillApplyInfoVO vo);

    /**
     * 取消
     *
     * @param no
     * @return
     */
    int cancelSupplierPayIncomeCalc(String no);

    /**
     * 通过主批次集合查询开票申请集合
     * @param totalNoList
     * @return
     */
    List<BillApplyInfoVO> getListByTotalNoList(@Param("list") List<String> totalNoList);

}
