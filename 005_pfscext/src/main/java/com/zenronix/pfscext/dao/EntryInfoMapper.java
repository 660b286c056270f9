package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.dao.vo.EntryInfoVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 付款明细 持久层接口
 *
 */
@Repository
public interface EntryInfoMapper {

    /**
     * ins
     * @param entryInfoPO
     * @return
     */
    int insert(EntryInfoPO entryInfoPO);

    /**
     * del by id
     * @param id
     * @return
     */
    int deleteById(long id);

    /**
     * del by ids
     * @param idArray
     * @return
     */
    int deleteByIds(int[] idArray);

    /**
     * del selective
     * @param entryInfoPO
     * @return
     */
    int deleteBy(EntryInfoPO entryInfoPO);

    /**
     * upd by id, ignore null
     * @param entryInfoPO
     * @return
     */
    int updateById(EntryInfoPO entryInfoPO);

    /**
     * sel by id
     * @param id
     * @return
     */
    EntryInfoPO getModelById(String id);

    /**
     * sel selective
     * @param entryInfoPO
     * @return
     */
    EntryInfoPO getModelBy(EntryInfoPO entryInfoPO);

    /**
     * sel selective list
     * @param entryInfoPO
     * @return
     */
    List<EntryInfoPO> getList(@Param("entryInfoPO") EntryInfoPO entryInfoPO);

    /**
     * sel selective list page
     * @param entryInfoVO
     * @param page
     * @return
     */
    List<EntryInfoPO> getListPage(@Param("entryInfoVO")EntryInfoVO entryInfoVO, @Param("page") Page<Map<String, Object>> page,
                                              @Param("orderBy") String orderBy);

    /**
     * check by id
     * @param id
     * @return
     */
    int getCheckById(long id);

    /**
     * check selective
     * @param entryInfoPO
     * @return
     */
    int getCheckBy(EntryInfoPO entryInfoPO);
    /**
     * 批量新增
     * @param entryInfoPOs
     */
    void insertBatch(List<EntryInfoPO> entryInfoPOs);

    /**
     * 通过付款id集合查询供应商id集合
     * @param entryNos
     * @return
     */
    List<Long> getSupIdByIds(@Param("entryNos") List<String> entryNos);

    /**
     * 取消时更新付款总信息
     * @param entryInfoVO
     * @return
     */
    int cancelEntryTotalInfo(EntryInfoVO entryInfoVO);

    /**
     * 查询model集合
     * @param entryInfoPO
     * @return
     */
    List<EntryInfoPO> getModelListBy(EntryInfoPO entryInfoPO);
}
