/*
 * MyBatis mapper for source mapping rows with a composite key of source and mappingType. The keyed
 * delete and select name both parts with @Param so the statement can reference them, while inserts
 * and updates take the whole record.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.SourceMapping;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 数据来源映射表的Mapper文件
 */
@Repository
public interface SourceMappingMapper {
    int deleteByPrimaryKey(@Param(value = "source") String source, @Param(value = "mappingType") String mappingType);

    int insert(SourceMapping record);

    int insertSelective(SourceMapping record);

    SourceMapping selectByPrimaryKey(@Param(value = "source") String source, @Param(value = "mappingType") String mappingType);

    int updateByPrimaryKeySelective(SourceMapping record);

    int updateByPrimaryKey(SourceMapping record);
}
