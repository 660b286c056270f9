/*
 * Declares MyBatis mapper operations on pay application records. They cover single and batch
 * inserts, deletes by id, ids or example, and several status updates. Paged queries take a Page
 * object and an orderBy string. Filtered queries take either an ApplyPayInfoPO or an
 * ApplyPayInfoVO as the condition holder, some with a date range. Each @Param name is what the
 * mapped statement refers to, so both sides must change together.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.vo.ApplyPayInfoVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ApplyPayInfoMapper {

    /**
     * 新增数据
     * @param applyPayInfoPO
     * @return
     */
    int insert(ApplyPayInfoPO applyPayInfoPO);

    /**
     * 根据ID删除
     * @param id
     * @return
     */
    int deleteById(String id);

    /**
     * 根据IDS删除
     * @param ids
     * @return
     */
    int deleteByIds(int[] ids);

    /**
     * 根据条件，删除数据
     * @param applyPayInfoPO
     * @return
     */
    int deleteBy(ApplyPayInfoPO applyPayInfoPO);

    /**
     * 根据id，更新数据
     * @param applyPayInfoPO
     * @return
     */
    int updateById(ApplyPayInfoPO applyPayInfoPO);

    /**
     * 根据支付单号，查询数据明细
     * @param payno
     * @return
     */
    ApplyPayInfoPO getModelById(@Param("payno") String payno);

    /**
     * 根据条件查询，查询唯一数据
     */
    ApplyPayInfoPO getModelBy(ApplyPayInfoPO applyPayInfoPO);

    /**
     * 根据条件查询，查询多条数据
     *
     * @param applyPayInfoPO
     * @return
     */
    List<ApplyPayInfoPO> getList(ApplyPayInfoPO applyPayInfoPO);

    /**
     * 根据条件查询，查询多条数据，支持分页处理
     * @param applyPayInfoPO
     * @param page
     * @return
     */
    List<ApplyPayInfoPO> getListPage(@Param("applyPayInfoPO") ApplyPayInfoPO applyPayInfoPO, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);
    /**
     * 根据条件查询，查询多条数据，申请单支持多选，供应商支持多选 支持分页
     * @param applyPayInfoPO
     * @param page
     * @return
     */
    List<ApplyPayInfoPO> getListPageByTerms(@Param("applyPayInfoPO") ApplyPayInfoPO applyPayInfoPO,@Param("startDate") Date startDate,@Param("endDate") Date endDate,@Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    /**
     * 根据ID统计数量（用于唯一性校验）
     * @param id
     * @return
     */
    int getCheckById(long id);

    /**
     * 根据条件统计数量
     * @param applyPayInfoPO
     * @return
     */
    int getCheckBy(ApplyPayInfoPO applyPayInfoPO);
    /**
     * Batch insert of many rows in one call; no affected-row count is returned.
     */
    void insertBatch(List<ApplyPayInfoPO> list);
    /**
     * Status update driven by the fields set on the passed record; returns the affected-row count.
     */
    int updateStatus(ApplyPayInfoPO applyPayInfoPO);
    int updateStatuses(ApplyPayInfoPO applyPayInfoPO);

    /**
     * Batch variant of the status update, still driven by one record's fields.
     */
    int updateStatusBatch(ApplyPayInfoPO applyPayInfoPO);

    /**
     * Returns the largest pay-number sequence for the given bill number as a String, which callers
     * use to derive the next number.
     */
    String selectMaxPayNoNum(String billNo);
 
    /**
     * 根据条件查询，查询多条数据，申请单支持多选，供应商支持多选 支持分页
     * @param applyPayInfoVO
     * @param page
     * @return
     */
    List<ApplyPayInfoVO> getListPageByTermsExt(@Param("applyPayInfoVO")ApplyPayInfoVO applyPayInfoVO, @Param("startDate")Date startDate, @Param("endDate")Date endDate, @Param("page")Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    /**
     * Paged query; the condition, page and sort are bound as applyPayInfoVO, page and orderBy.
     */
    List<ApplyPayInfoVO> selectListPayableDetail(@Param("applyPayInfoVO")ApplyPayInfoVO applyPayInfoVO, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    /**
     * Unpaged variant of selectListPayableDetail using only the condition object.
     */
    List<ApplyPayInfoVO> selectListPayableDetailByPayableNo(@Param("applyPayInfoVO")ApplyPayInfoVO applyPayInfoVO);

    /**
     * Two extra list filters, bound as payableTypes and busiModels, narrow the paged payable
     * query.
     */
    List<ApplyPayInfoVO> selectListPayableList(@Param("applyPayInfoVO")ApplyPayInfoVO applyPayInfoVO, @Param("page")Page<Map<String, Object>> page, @Param("orderBy")String orderBy,
        @Param("payableTypes")List<Integer> payableTypes, @Param("busiModels")List<Integer> busiModels);

    /**
     * Returns the affected-row count for the batch update described by the passed record.
     */
    int updateApplicationBatch(ApplyPayInfoPO de);

    /**
     * Takes only the apply number, bound as applyNo; the columns set are fixed in the statement.
     */
    int updateByBillApplyNo(@Param("applyNo") String applyNo);

    /**
     * 查询当天最大的流水号
     * yyyyMMdd
     * @param payAbleNo
     * @return
     */
    String selectMaxPayAbleNoNum(String payAbleNo);

	/**
	 * Updates step, approval status and pay status of one pay number, all passed as named values.
	 */
	int updateByPayNo(@Param("stepId") String stepId, @Param("payNo") String payNo,@Param("approvalStatus") String approvalStatus,@Param("payStatus") String payStatus);

    /**
     * 批量插入
     * @param list
     */
    void insertByList(List<ApplyPayInfoPO> list);
 
}
