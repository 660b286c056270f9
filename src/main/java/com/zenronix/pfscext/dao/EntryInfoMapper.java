package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.dao.vo.EntryInfoVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 入账主表信息 数据层
 */
@Repository
public interface EntryInfoMapper {

    /**
     * 新增
     *
     * @param entryInfo
     * @return
     */
    int insert(EntryInfoPO entryInfo);

    /**
     * 根据ID删除
     *
     * @param id
     * @return
     */
    int deleteById(long id);

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    int deleteByIds(int[] ids);

    /**
     * 根据条件删除
     *
     * @param entryInfo
     * @return
     */
    int deleteBy(EntryInfoPO entryInfo);

    /**
     * 根据ID更新
     *
     * @param entryInfo
     * @return
     */
    int updateById(EntryInfoPO entryInfo);

    /**
     * 根据ID查询
     *
     * @param id
     * @return
     */
    EntryInfoPO getModelById(String id);

    /**
     * 根据条件查询
     *
     * @param entryInfo
     * @return
     */
    EntryInfoPO getModelBy(EntryInfoPO entryInfo);

    List<EntryInfoPO> getList(@Param("entryInfoPO") EntryInfoPO entryInfo);

    /**
     * The VO is named entryInfoVO, so its fields need that prefix. Page and sort text arrive as
     * page and orderBy.
     */
    List<EntryInfoPO> getListPage(@Param("entryInfoVO") EntryInfoVO entryInfoVO, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    /**
     * ID查重（true:已存在,false:不存在）
     *
     * @param id
     * @return
     */
    int getCheckById(long id);

    /**
     * 根据条件查重（true:已存在,false:不存在）
     *
     * @param entryInfo
     * @return
     */
    int getCheckBy(EntryInfoPO entryInfo);

    /**
     * 批量新增
     *
     * @param entryInfoList
     */
    void insertBatch(List<EntryInfoPO> entryInfoList);

    /**
     * 根据入账编号集合查出供应中心ID
     * @param entryNos
     * @return
     */
    List<Long> getSupIdByIds(@Param("entryNos") List<String> entryNos);

    /**
     * 取消总入账
     * @param entryInfoVO
     * @return
     */
    int cancelEntryTotalInfo(EntryInfoVO entryInfoVO);

    List<EntryInfoPO> getModelListBy(EntryInfoPO entryInfoPO);

    /**
     * Same arguments and names as getListPage but a separate statement. Changing one query leaves
     * the other as it is.
     */
    List<EntryInfoPO> getListPage2(@Param("entryInfoVO") EntryInfoVO entryInfoVO, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);
}
