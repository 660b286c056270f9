/*
 * MyBatis mapper for log records keyed by a Long id, with standard key-based operations and a
 * paged, filtered list.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.OriginalDocumentFromErpLogPO;
import com.zenronix.pfscext.dao.vo.OriginalDocumentFromErpLogVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OriginalDocumentFromErpLogMapper {
    int deleteByPrimaryKey(Long id);

    int insert(OriginalDocumentFromErpLogPO record);

    int insertSelective(OriginalDocumentFromErpLogPO record);

    OriginalDocumentFromErpLogPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(OriginalDocumentFromErpLogPO record);

    int updateByPrimaryKey(OriginalDocumentFromErpLogPO record);

    List<OriginalDocumentFromErpLogPO> selectListPageByVO(@Param("whereVO") OriginalDocumentFromErpLogVO vo, Page page);
}
