package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.AccessoryTemplate;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Description 附件模板接口层
 */
@Repository
public interface AccessoryTemplateMapper {

    /**
     * 根据条件删除
     *
     * @param accessoryTemplate 删除参数
     * @return 删除成功的条数
     */
    int deleteByCode(AccessoryTemplate accessoryTemplate);

    /**
     * 新增
     *
     * @param accessoryTemplate 新增参数
     * @return 新增成功的条数
     */
    int insert(AccessoryTemplate accessoryTemplate);

    /**
     * 无分页查询
     *
     * @param accessoryTemplate 查询参数
     * @return 查询结果集
     */
    List<AccessoryTemplate> getList(AccessoryTemplate accessoryTemplate);

    /**
     * 带分页查询
     *
     * @param page              分页参数
     * @param accessoryTemplate 查询参数
     * @return 查询结果集
     */
    List<AccessoryTemplate> getListPage(@Param("page") Page<Map<String, Object>> page, @Param("po") AccessoryTemplate accessoryTemplate);
}
