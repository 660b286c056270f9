package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.PushErpLogDetailPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/*推送ERP日志明细表数据库访问层*/
@Repository
public interface PushErpLogDetailMapper {

    /**
     * 分页查询数据
     *
     * @param offset 偏移量
     * @param limit 条数
     * @return 对象列表
     */
    List<PushErpLogDetailPO> queryAllByLimit(@Param("offset") int offset, @Param("limit") int limit);

    List<PushErpLogDetailPO> queryAll(PushErpLogDetailPO pushErpLogPO);

    /**
     * 新增数据
     *
     * @param pushErpLogDetailPO 实例对象
     * @return 影响行数
     */
    int insert(PushErpLogDetailPO pushErpLogDetailPO);

    /**
     * An unannotated list reaches the statement as "list".
     */
    int insertBatch(List<PushErpLogDetailPO> pushErpLogDetailPO);

    /**
     * Takes a single Long id. Returns an empty list, not null, when nothing matches.
     */
    List<PushErpLogDetailPO> queryFailLog(Long id);
}
