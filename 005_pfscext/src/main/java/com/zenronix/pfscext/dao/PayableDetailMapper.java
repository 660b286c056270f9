package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 *      PayableDetail
 */
@Repository
public interface PayableDetailMapper {
    /**
     * 插入数据全部字段
     * @param payableDetailPO
     * @return
     */
    int insert(PayableDetailPO payableDetailPO);

    /**
     * 根据主键id删除
     * @param id
     * @return
     */
    int deleteById(long id);

    /**
     * 根据主键ids批量删除
     * @param ids
     * @return
     */
    int deleteByIds(int[] ids);

    /**
     *根据条件批量删除
     * @param payableDetailPO
     * @return
     */
    int  deleteBy(PayableDetailPO payableDetailPO);

    /**
     * 根据主键修改所有字段
     * @param payableDetailPO
     * @return
     */
    int updateById(PayableDetailPO payableDetailPO);

    /**
     * 主键查询详情
     * @param id
     * @return
     */
    PayableDetailPO getModelById(String id);

    /**
     * 根据条件查询一条数据
     * @param payableDetailPO
     * @return
     */
    PayableDetailPO getModelBy(@Param("payableDetailPO") PayableDetailPO payableDetailPO);

    /**
     *根据条件查询列表
     * @param payableDetailPO
     * @return
     */
    List<PayableDetailPO> getList(PayableDetailPO payableDetailPO);


    /**
     * 分页查询列表
     * @param payableDetailPO
     * @param pages
     * @param orderBy
     * @return
     */
    List<PayableDetailBO> getListPage(@Param("payableDetailPO") PayableDetailPO payableDetailPO,
                                            @Param("page") Page<Map<String,Object>> pages,
                                            @Param("orderBy") String orderBy);

    /**
     * Request BO fields are addressed under the prefix "payableDetailReqBO".
     */
    List<PayableDetailPO> getListPageByTerms(@Param("payableDetailReqBO") QueryPayableDetailReqBO payableDetailReqBO,
                                             @Param("page") Page<Map<String,Object>> page,
                                             @Param("orderBy")String orderBy);
    /**
     * 根据主键id查询个数
     * @param id
     * @return
     */
    int getCheckById(long id);

    /**
     * 根据条件查询个数
     * @param payableDetailPO
     * @return
     */
    int getCheckBy( PayableDetailPO payableDetailPO);

    /**
     * 批量插入
     * @param payableDetailPOs
     */
    void insertBatch(List<PayableDetailPO> payableDetailPOs);

    /**
     * Returns the number of rows changed; 0 means the record matched nothing.
     */
    int updateAmount(PayableDetailPO payableDetailPO);

    /**
     * Single result: null when no row comes back. More than one row makes MyBatis throw.
     */
    PayableDetailPO sumOrderPayAmt(Long orderId);

    /**
     * 根据付款编号获得供应商id
     * @param payableNos
     * @return
     */
    List<Long> getSupIdByIds(@Param(value = "payableNos") List<String> payableNos);

    /**
     * 根据付款编号查询计划数量
     * @param payableNos
     * @return
     */
    Long getPlaNumByIds(@Param(value = "payableNos") List<String> payableNos);

    /**
     * 查询应付明细并关联实收数量等字段
     * @param payno
     * @return
     */
    List<PayableDetailPO> selectListJoinApplyPayInfo(@Param(value="payno") Long payno);

    /**
     * The parentheses around the name change nothing. Fields are still addressed as
     * payableDetailPO.field.
     */
    List<PayableDetailPO> querysumAmtByOrderId(@Param(value = ("payableDetailPO")) PayableDetailPO payableDetailPO);

    List<PayableDetailPO>  selectList(PayableDetailVO payableDetailVO);

    //根据payableNo更新
    int updateByPayableNo(PayableDetailPO payableDetailPO);

    int updateBy(PayableDetailPO payableDetailPO);
}
