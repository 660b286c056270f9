/*
 * Declares MyBatis operations on received-amount detail rows: key-based CRUD, batch insert,
 * filtered lists, single-row sums and deletion by document number.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.RecvAmtDetail;
import com.zenronix.pfscext.dao.vo.RecvAmtDetailVO;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface RecvAmtDetailMapper {
    int deleteByPrimaryKey(Long id);

    int insert(RecvAmtDetail record);

    int insertSelective(RecvAmtDetail record);

    RecvAmtDetail selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(RecvAmtDetail record);

    int updateByPrimaryKey(RecvAmtDetail record);

    int insertByBatch(List<RecvAmtDetail> list);

    RecvAmtDetail selectSum(RecvAmtDetailVO recvAmtDetailVO);

    /**
     * Takes the same filter as selectSum but maps the row onto RecvAmtDetailVO.
     */
    RecvAmtDetailVO selectSum2(RecvAmtDetailVO recvAmtDetailVO);

	List<RecvAmtDetail> getList(RecvAmtDetailVO recvAmtDetailVO);

	int deleteByDocNum(Long docNum);
}
