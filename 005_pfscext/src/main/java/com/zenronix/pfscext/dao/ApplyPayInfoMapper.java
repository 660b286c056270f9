package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.vo.ApplyPayInfoVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 应付 持久层接口
 *
 */
@Repository
public interface ApplyPayInfoMapper {

    /**
     * ins
     *
     * @param applyPayInfoPO
     * @return
     */
    int insert(ApplyPayInfoPO applyPayInfoPO);

    /**
     * del by id
     *
     * @param applyNo
     * @return
     */
    int deleteById(long applyNo);

    /**
     * del by ids
     *
     * @param applyNoArray
     * @return
     */
    int deleteByIds(int[] applyNoArray);

    /**
     * del selective
     *
     * @param applyPayInfoPO
     * @return
     */
    int deleteBy(ApplyPayInfoPO applyPayInfoPO);

    /**
     * upd by id, ignore null
     *
     * @param applyPayInfoPO
     * @return
     */
    int updateById(ApplyPayInfoPO applyPayInfoPO);

    /**
     * sel by id
     *
     * @param applyNo
     * @return
     */
    ApplyPayInfoPO getModelById(long applyNo);

    /**
     * sel selective
     *
     * @param applyPayInfoPO
     * @return
     */
    ApplyPayInfoPO getModelBy(ApplyPayInfoPO applyPayInfoPO);

    /**
     * sel selective list
     *
     * @param applyPayInfoPO
     * @return
     */
    List<ApplyPayInfoPO> getList(ApplyPayInfoPO applyPayInfoPO);

    /**
     * sel selective list page
     *
     * @param applyPayInfoPO
     * @param page
     * @return
     */
    List<ApplyPayInfoPO> getListPage(@Param("applyPayInfoPO") ApplyPayInfoPO applyPayInfoPO, @Param("page") Page<Map<String, Object>> page,
                                     @Param("orderBy") String orderby);

    /**
     * 特殊条件查询
     *
     * @param applyPayInfoPOPO
     * @param StartDate
     * @param EndDate
     * @param page
     * @return
     */
    List<ApplyPayInfoPO> getListPageByTerms(@Param("applyPayInfoPO") ApplyPayInfoPO applyPayInfoPOPO, @Param("startDate") Date StartDate,
                                            @Param("endDate") Date EndDate, @Param("page") Page<Map<String, Object>> page,
                                            @Param("orderBy") String orderby);

    /**
     * check by id
     *
     * @param applyNo
     * @return
     */
    int getCheckById(long applyNo);

    /**
     * check selective
     *
     * @param applyPayInfoPO
     * @return
     */
    int getCheckBy(ApplyPayInfoPO applyPayInfoPO);

    /**
     * 批量新增
     *
     * @param applyPayInfoPOs
     */
    void insertBatch(List<ApplyPayInfoPO> applyPayInfoPOs);

    /**
     * 修改状态
     *
     * @param applyPayInfoPO
     * @return
     */
    int updateStatus(ApplyPayInfoPO applyPayInfoPO);

    /**
     * 特殊条件查询详情
     *
     * @param applyPayInfoVO
     * @param StartDate
     * @param EndDate
     * @param page
     * @return
     */
    List<ApplyPayInfoVO> getListPageByTermsExt(@Param("applyPayInfoVO") ApplyPayInfoVO applyPayInfoVO, @Param("startDate") Date StartDate,
                                               @Param("endDate") Date EndDate, @Param("page") Page<Map<String, Object>> page,
                                               @Param("orderBy") String orderby);

}
