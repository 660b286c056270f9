package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscOrderOverdueInspectionRecordPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface FscOrderOverdueInspectionRecordMapper {
    /**
    * <p>新增</p>
    * @param fscOrderOverdueInspectionRecord 传入参数
    * @return 影响行树
    */
    int insert(FscOrderOverdueInspectionRecordPO fscOrderOverdueInspectionRecord);

    /**
    * <p>根据条件删除</p>
    * @param fscOrderOverdueInspectionRecord 传入参数
    * @return 影响行树
    */
    int deleteBy(FscOrderOverdueInspectionRecordPO fscOrderOverdueInspectionRecord);

    /**
     * <p>根据主键id更新</p>
     * @param fscOrderOverdueInspectionRecord 传入参数
     * @return 影响行树
     */
    int updateById(FscOrderOverdueInspectionRecordPO fscOrderOverdueInspectionRecord);

    /**
     * <p>根据条件更新</p>
     *
     *  @param set 参数
     *  @param where 同入参
     * @return 影响行树
     */
    int updateBy(@Param("set") FscOrderOverdueInspectionRecordPO set,@Param("where") FscOrderOverdueInspectionRecordPO where);

    /**
    *<p>根据条件查询是否存在,一般为非ID</p>
    *
    * @param fscOrderOverdueInspectionRecord 传入参数
    * @return 记录数
    */
    int getCheckBy(FscOrderOverdueInspectionRecordPO fscOrderOverdueInspectionRecord);

    /**
    * <p>根据条件查询</p>
    * @param fscOrderOverdueInspectionRecord 传入参数
    * @return 单个对象
    */
    FscOrderOverdueInspectionRecordPO getModelBy(FscOrderOverdueInspectionRecordPO fscOrderOverdueInspectionRecord);

    /**
    * <p>根据条件查询</p>
    * @param fscOrderOverdueInspectionRecord 传入参数
    * @return 对象集合
    */
    List<FscOrderOverdueInspectionRecordPO> getList(FscOrderOverdueInspectionRecordPO fscOrderOverdueInspectionRecord);

    /**
    * <p>根据条件查询</p>
    * @param fscOrderOverdueInspectionRecord 传入参数
    * @return 对象集合
    */
    List<FscOrderOverdueInspectionRecordPO> getListPage(FscOrderOverdueInspectionRecordPO fscOrderOverdueInspectionRecord,
                                                        Page<FscOrderOverdueInspectionRecordPO> page);

    /**
    * 批量新增
    * @param fscOrderOverdueInspectionRecordList 传入参数
    */
    void insertBatch(List<FscOrderOverdueInspectionRecordPO> fscOrderOverdueInspectionRecordList);

    /**
     * 逾期合同内场所对应的采购单位
     *   @param fscOrderOverdueInspectionRecord 传入参数
     * @return 对象集合
     */
    List<Long> getListPagePurOrgIds(FscOrderOverdueInspectionRecordPO fscOrderOverdueInspectionRecord,
                                    Page<FscOrderOverdueInspectionRecordPO> page);
}
