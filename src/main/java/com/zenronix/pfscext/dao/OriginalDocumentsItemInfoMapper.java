/*
 * MyBatis mapper that inserts synced document item rows, one at a time or as a list. Each argument
 * is bound under an explicit name, and both methods return the number of rows affected.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.OriginalDocumentsItemInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Description 应付同步子表Mapper
 */
@Repository
public interface OriginalDocumentsItemInfoMapper {

    int insert(@Param("originalDocumentsItemInfo") OriginalDocumentsItemInfo originalDocumentsItemInfo);

    int insertBatch(@Param("originalDocumentsItemInfos") List<OriginalDocumentsItemInfo> originalDocumentsItemInfos);
}
