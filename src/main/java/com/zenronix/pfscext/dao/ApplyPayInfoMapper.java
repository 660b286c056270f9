package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.CountTabVO;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPayStatusPO;
import com.zenronix.pfscext.dao.vo.ApplyPayInfoVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 支付记录
 */
@Repository
public interface ApplyPayInfoMapper {

    /**
     * @Description: 新增
     * @param yfjfPayRecordPO
     * @return: int
     */
    int insert(ApplyPayInfoPO yfjfPayRecordPO);

    /**
     * @Description: 根据id 删除单条数据
     * @param id
     * @return: int
     */
    int deleteById(String id);

    /**
     * @Description: 根据id 批量删除数据
     * @param id
     * @return: int
     */
    int deleteByIds(int [] id);

    /**
     * @Description: 根据入参条件 批量删除数据
     * @param yfjfPayRecordPO
     * @return: int
     */
    int deleteBy(ApplyPayInfoPO yfjfPayRecordPO);

    /**
     * @Description: 根据入参条件 更新数据
     * @param yfjfPayRecordPO
     * @return: int
     */
    int updateById(ApplyPayInfoPO yfjfPayRecordPO);

    /**
     * @Description: 根据id 查询
     * @param id
     * @return: ApplyPayInfoPO
     */
    ApplyPayInfoPO getModelById(String id);

    /**
     * @Description: 根据入参条件 查询单条数据
     * @param yfjfPayRecordPO
     * @return: ApplyPayInfoPO
     */
    ApplyPayInfoPO getModelBy(ApplyPayInfoPO yfjfPayRecordPO);

    /**
     * 根据应付单号 查询
     * @param payableNo
     * @return
     */
    ApplyPayInfoPO getModelByPayableNo(String payableNo);

    /**
     * @Description: 根据入参条件 查询多条数据
     * @param yfjfPayRecordPO
     * @return: List<ApplyPayInfoPO>
     */
    List<ApplyPayInfoPO> getList(ApplyPayInfoPO yfjfPayRecordPO);

    /**
     * 分页查询
     *
     * @param yfjfPayRecordPO
     * @param page
     * @param orderBy
     * @return
     */
    List<ApplyPayInfoPO> getListPage(@Param("applyPayInfoPO") ApplyPayInfoPO yfjfPayRecordPO, @Param("page") Page<Map<String, Object>> page, @Param("orderBy")String orderBy);


    /**
     * The date range comes as separate startDate and endDate arguments. The filter object's fields
     * are read through the prefix applyPayInfoPO.
     */
    List<ApplyPayInfoPO>  getListPageByTerms(@Param("applyPayInfoPO") ApplyPayInfoPO yfjfPayRecordPO,
                                         @Param("startDate") Date startDate,
                                         @Param("endDate") Date endDate,
                                         @Param("page") Page<Map<String, Object>> page, @Param("orderBy")String orderBy);

    /**
     * The id is a primitive long, so a null id cannot reach the query; it fails while unboxing at
     * the caller.
     */
    int getCheckById(long id);

    int getCheckBy(ApplyPayInfoPO yfjfPayRecordPO);

    /**
     * Returns nothing, so callers cannot tell how many rows were written.
     */
    void insertBatch(List<ApplyPayInfoPO> accountStatementPOList);

    int updateStatus(ApplyPayInfoPO yfjfPayRecordPO);

    /**
     * 批量更新状态
     * 根据 thdPaySerialNo
     *
     * @param yfjfPayRecordPO
     * @return int
     */
    int updateStatusBatch(ApplyPayInfoPO yfjfPayRecordPO);


    /**
     * 获取 截止到 支付流水号为 payNoNum的所有的支付流水号的流水号最大的  最大支付流水号
     * 如传入 1时，返回 总值的最大值
     *
     * @param paySerialNo
     * @return String
     */
    String selectMaxPayNoNum(String paySerialNo);

    /**
     * Same shape as getListPageByTerms, but the filter is bound as applyPayInfoVO and the rows
     * come back as ApplyPayInfoVO.
     */
    List<ApplyPayInfoVO>  getListPageByTermsExt(@Param("applyPayInfoVO") ApplyPayInfoVO yfjfPayRecordPO,
                                             @Param("startDate") Date startDate,
                                             @Param("endDate") Date endDate,
                                             @Param("page") Page<Map<String, Object>> page, @Param("orderBy")String orderBy);

    /**
     * 跨境应付单明细查询
     *
     * @param yfjfPayRecordPO
     * @return
     */
    List<ApplyPayInfoVO> selectListPayableDetail(@Param("applyPayInfoVO") ApplyPayInfoVO yfjfPayRecordPO);

    /**
     * 跨境应付单查询
     *
     * @param yfjfPayRecordPO
     * @return
     */
    List<ApplyPayInfoVO> selectListPayableList(@Param("applyPayInfoVO") ApplyPayInfoVO yfjfPayRecordPO,@Param("page") Page<Map<String, Object>> page, @Param("orderBy")String orderBy,
                                               @Param("payableTypes") List<Integer> payableTypes,@Param("busiModels") List<Integer> busiModels);

    /**
     * Filters with an ApplyPayInfoPayStatusPO but returns plain ApplyPayInfoPO rows.
     */
    List<ApplyPayInfoPO> getListByPayStatus(ApplyPayInfoPayStatusPO applyPayInfoPayStatusPO);

    /**
     * Takes the same filter, payableTypes and busiModels as selectListPayableList, without paging
     * or ordering, and returns CountTabVO rows.
     */
    List<CountTabVO> selectListPayableListToCount(@Param("applyPayInfoVO") ApplyPayInfoVO yfjfPayRecordPO, @Param("payableTypes") List<Integer> payableTypes,@Param("busiModels") List<Integer> busiModels);

    /**
     * The payment numbers are bound by the name payNoList, as in getListByPayNoList.
     */
    List<ApplyPayInfoVO> queryExportByPayNo(@Param("payNoList") List<String> payNoList);

    List<ApplyPayInfoPO> getListByPayNoList(@Param("payNoList") List<String> payNoList);

    List<ApplyPayInfoVO> selectListPayableDetailByPayableNo(@Param("applyPayInfoVO")ApplyPayInfoVO applyPayInfoVO);

    /**
     * 查询当天最大的流水号
     * yyyyMMdd
     * @param payAbleNo
     * @return
     */
    String selectMaxPayAbleNoNum(String payAbleNo);

    int updateApplicationBatch(ApplyPayInfoPO de);

    /**
     * Only the applyNo is passed; no other condition or value comes from Java.
     */
    int updateByBillApplyNo(@Param("applyNo") String applyNo);

    int updateStatuses(ApplyPayInfoPO applyPayInfoPO);

    int updateByPayNo(@Param("stepId") String stepId, @Param("payNo") String payNo,@Param("approvalStatus") String approvalStatus,@Param("payStatus") String payStatus);
}
