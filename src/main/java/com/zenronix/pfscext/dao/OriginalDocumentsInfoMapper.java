/*
 * MyBatis mapper for synced document header rows, keyed by OriginalDocumentsInfoKey. Besides
 * key-based CRUD, it has reads that return GetOriginalDocumentsInfoVO, looked up by document
 * numbers, by org-code-and-document-number strings, by statement numbers or by a billing request.
 * It also has status updates over the same kinds of number lists. Write methods return the number
 * of rows affected.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.BusiGetBillingRecordReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetOriginalDocumentsInfoPageReqBO;
import com.zenronix.pfscext.dao.po.OriginalDocumentsInfo;
import com.zenronix.pfscext.dao.po.OriginalDocumentsInfoKey;
import com.zenronix.pfscext.dao.vo.GetOriginalDocumentsInfoVO;
import com.zenronix.pfscext.dao.vo.OriginalDocumentsInfoVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Description 应付同步主表Mapper 
 */
@Repository
public interface OriginalDocumentsInfoMapper {
    /**
     *根据主键删除数据库的记录
     *
     * @param key
     */
    int deleteByPrimaryKey(OriginalDocumentsInfoKey key);

    /**
     *根据主键来获取唯一一条数据库记录
     *
     * @param record
     */
    OriginalDocumentsInfo selectByPrimaryKey(OriginalDocumentsInfoKey record);

    /**
     *新写入数据库记录
     *
     * @param record
     */
    int insertSelective(OriginalDocumentsInfo record);

    /**
     *动态字段,根据主键更新数据库记录
     *
     * @param record
     */
    int updateByPrimaryKeySelective(OriginalDocumentsInfo record);

    /**
     *根据主键来更新符合条件的数据库记录
     *
     * @param record
     */
    int updateByPrimaryKey(OriginalDocumentsInfo record);

    int insert(OriginalDocumentsInfo record);

    /**
     * Binds the new values as set and the criteria as where, so the statement must read properties
     * through those two prefixes.
     */
    int updateBy(@Param("set") OriginalDocumentsInfo set, @Param("where") OriginalDocumentsInfo where);

    /**
     * The Java parameter is named pageParam, but the statement sees the Page as page.
     */
    List<GetOriginalDocumentsInfoVO> selectUnionPage(@Param("reqBO") BusiGetOriginalDocumentsInfoPageReqBO reqBO, @Param("page") Page<Map<String, Object>> pageParam);

    List<GetOriginalDocumentsInfoVO> selectUnionListByDocumentNos(@Param("documentNos") List<String> items);

    List<GetOriginalDocumentsInfoVO> listOriginalDocumentByOrgCodeDocumentNo(@Param("orgCodeDocumentNos") List<String> orgCodeDocumentNos);

    int updateByDocumentNos(@Param("documentNoList") List<String> documentNoList, @Param("status") String status);

    /**
     * Besides the key list it takes eleven String values, each bound under its own name. All share
     * the type String, so a swapped pair of arguments still compiles, and callers must keep this
     * exact order.
     */
    int updateStatusByOrgCodeDocumentNos(@Param("orgCodeDocumentNoList") List<String> orgCodeDocumentNoList, @Param("status") String status,
                                         @Param("preparedManName")String preparedManName, @Param("preparedManId")String preparedManId, @Param("receiveMan") String receiveMan,@Param("againMan")  String againMan,@Param("invMan")  String invMan, @Param("sourceContractNo") String sourceContractNo,
                                         @Param("minePointId")String minePointId, @Param("minePoint")String minePoint,@Param("areaId")String areaId,@Param("area") String area);

    /**
     * Same shape as updateStatusByOrgCodeDocumentNos, except that the mine point and area values
     * bind under names ending in 2 and a Date named preparedDate2 is added. The statement must use
     * the suffixed names.
     */
    int updateStatusByOrgCodeDocumentNos2(@Param("orgCodeDocumentNoList") List<String> orgCodeDocumentNoList, @Param("status") String status,
                                         @Param("preparedManName")String preparedManName, @Param("preparedManId")String preparedManId, @Param("receiveMan") String
                                                 receiveMan,@Param("againMan")  String againMan,@Param("invMan")  String invMan, @Param("sourceContractNo") String sourceContractNo,
                                         @Param("minePointId2")String minePointId2, @Param("minePoint2")String minePoint2,
                                         @Param("areaId2")String areaId2,@Param("area2") String area2,@Param("preparedDate2") Date preparedDate2);

    List<GetOriginalDocumentsInfoVO> selectUnionListByStatementNos(@Param("statementNos") List<String> statementNos);

    List<GetOriginalDocumentsInfoVO> selectByBillingRecordReqBO(@Param("reqBO") BusiGetBillingRecordReqBO reqBO);

    int updateByOrgCodeStatementNo(@Param("status") String status, @Param("orgCodeStatementNo") String orgCodeStatementNo);

    int updateByDocumentNo(@Param("status") String status, @Param("documentNo") String documentNo);

    /**
     * Returns one string per matching row for the given keyList, rather than whole rows.
     */
    List<String> selectKeyByOrgCodeDocumentNo(@Param("keyList") List<String> keyList);

    /**
     * The list is bound as insertDocumentsInfos, the name the statement's loop must use.
     */
    int insertBatch(@Param("insertDocumentsInfos")List<OriginalDocumentsInfo> insertDocumentsInfos);

    List<OriginalDocumentsInfo> selectListPageCondition(@Param("whereVO") OriginalDocumentsInfoVO whereVO, Page<Map<String, Object>> page);

    List<OriginalDocumentsInfo> selectListCondition(@Param("whereVO") OriginalDocumentsInfoVO whereVO);
}
