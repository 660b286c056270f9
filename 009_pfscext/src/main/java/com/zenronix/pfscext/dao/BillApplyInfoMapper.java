/*
 * Declares MyBatis mapper operations on bill apply records. Besides key-based CRUD, they support
 * condition updates that take a condition object and a value object, paged and filtered lists,
 * amount sums, and lookups by total numbers or order ids. updateInNewTransaction carries
 * @Transactional with REQUIRES_NEW, which asks Spring to run that update in its own transaction
 * apart from the caller's. Several paged queries take a Page argument without a @Param name next
 * to a named condition object.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.FscBillApplyListReqBO;
import com.zenronix.pfscext.api.busi.bo.FscInvoiceCheckDetailBO;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.BillApplyInfoForOper;
import com.zenronix.pfscext.dao.vo.BillApplyGatherInfoVO;
import com.zenronix.pfscext.dao.vo.BillApplyInfoForOperVO;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.BillApplyOrderInfoVO;
import com.zenronix.pfscext.dao.vo.FscBillApplyListVo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface BillApplyInfoMapper {

    /**
     * Key-based CRUD on one bill apply row addressed by its String id.
     */
    int deleteByPrimaryKey(String id);

    int insert(BillApplyInfo record);

    int insertSelective(BillApplyInfo record);

    BillApplyInfo selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(BillApplyInfo record);

    int updateByPrimaryKey(BillApplyInfo record);

    /**
     * Condition and new values are separate objects, bound as billApplyInfoVO and billApplyInfo;
     * the int result is the number of rows updated.
     */
    int updateByCondition(@Param("billApplyInfoVO") BillApplyInfoVO billApplyInfoVO,
        @Param("billApplyInfo") BillApplyInfo info);

    /**
     * 根据条件修改汇总单状态
     * @param billApplyInfoVO
     * @param gatherInfoVO
     * @return
     */
    int updateGatherStatusByCondition(@Param("billApplyInfoVO") BillApplyInfoVO billApplyInfoVO,
        @Param("gatherInfoVO") BillApplyGatherInfoVO gatherInfoVO);
    /**
     * 在新事务中修改账单信息
     * @param record
     * @return
     */
    @Transactional(propagation=Propagation.REQUIRES_NEW)
    int updateInNewTransaction(BillApplyInfoVO record);
    
    /**
     * Counts rows matching the fields of the passed VO.
     */
    int selectCount(BillApplyInfoVO ext);

    /**
     * 分页
     * @param info
     * @return
     */
    List<BillApplyInfo> getListPage(@Param("billApplyInfoVO") BillApplyInfoVO info, Page<Map<String, Object>> page);

    /**
     * 查询账单信息(查询账单加上分页查询)
     * @param billApplyInfoVO
     * @return
     */
    List<BillApplyInfo> getListPageForQryBillApply(@Param("billApplyInfoVO")BillApplyInfoVO billApplyInfoVO,Page<Map<String, Object>> page);

    /**
     * 查询已经完成内审的账单信息
     * @param vo
     * @return
     */
    List<BillApplyInfo> getList(BillApplyInfoVO vo);

    /**
     * 查询账单
     * @param billApplyInfoDlzqReqBO
     * @return
     */
    List<BillApplyInfoVO> getBillApplyInfoInvoiceList(@Param("billApplyInfoDlzqReqBO") BusiQueryBillApplyInfoDlzqReqBO billApplyInfoDlzqReqBO, Page<Map<String, Object>> page
        );

    /**
     * Paged bill list; the request is bound as reqBo and the Page is passed unnamed.
     */
    List<FscBillApplyListVo> getBillApplyInfoList(@Param("reqBo")FscBillApplyListReqBO reqBo, Page<Map<String, Object>> page);

    /**
     * Inserts a list of records in one statement and returns the affected-row count.
     */
    int insertByBatch(List<BillApplyInfo> list);

    /**
     * 获取所有账单金额总和
     * @param ext
     * @return
     */
    BigDecimal getAmtSumApplyInfo(BillApplyInfoVO ext);
    
    /**
     * 根据参数查询对应金额中的账单信息
     * @param ext
     * @return
     */
    List<BillApplyInfo> getTheMonthBillApplyInfoList(BillApplyInfoVO ext);

	/**
	 * Takes a user id and returns the affected-row count of the update.
	 */
	int cancelSupplierPayIncomeCalc(String userId);

	/**
	 * 根据number_no查询对应账单单号/总单号
	 * @param list
	 * @return
	 */
	List<BillApplyInfoVO> getListByTotalNoList(@Param("list") List<String> list);

	/**
	 * Order ids are bound as list, the same name getListByTotalNoList uses for its String list.
	 */
	List<BillApplyOrderInfoVO> getListByOrderIdList(@Param("list") List<Long> orderIds);
	
	/**
	 * Sets billStatus on rows of the given apply number; returns the affected-row count.
	 */
	int updateStatusByApplyNo(@Param("applyNo") String applyNo,@Param("billStatus") String billStatus);

    /**
     * Returns the current maximum pay-number sequence for the given number as a String.
     */
    String selectMaxPayNoNum(String payNo);

    /**
     * Paged operator view; the condition object is bound as billApplyInfoForOperVO.
     */
    List<BillApplyInfoForOper> getListForOperPage(@Param("billApplyInfoForOperVO") BillApplyInfoForOperVO infoForOperVO, Page<Map<String, Object>> page);

    /**
     * Returns invoice check details for one apply number, bound as applyNo.
     */
    List<FscInvoiceCheckDetailBO> getBillApplyInVoiceInfo(@Param("applyNo") String applyNo);
    /**
     * 根据账单状态查找账单
     * @param para
     * @return
     */
    List<BillApplyInfo> getListByStatus(BillApplyInfo para);

}
