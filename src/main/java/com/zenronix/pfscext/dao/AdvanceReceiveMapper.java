package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.po.CheckingAccRec;
import com.zenronix.pfscext.dao.vo.AdvanceRecQueryVO;
import com.zenronix.pfscext.dao.vo.AdvanceReceive4PdfVO;
import com.zenronix.pfscext.dao.vo.AdvanceReceiveVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 预收主表 持久层接口
 */
@Repository
public interface AdvanceReceiveMapper {

    /**
     * delete
     *
     * @param id
     * @return
     */
    int deleteByPrimaryKey(Long id);

    /**
     * insert
     *
     * @param record
     * @return
     */
    int insert(AdvanceReceive record);

    /**
     * insert select
     *
     * @param record
     * @return
     */
    int insertSelective(AdvanceReceive record);

    /**
     * sel
     *
     * @param id
     * @return
     */
    AdvanceReceive selectByPrimaryKey(Long id);

    /**
     * update
     *
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(AdvanceReceive record);

    /**
     * update
     *
     * @param record
     * @return
     */
    int updateByPrimaryKey(AdvanceReceive record);

    /**
     * select by condition
     *
     * @param record
     * @return
     */
    List<AdvanceReceive> selectByCondition(AdvanceReceiveVO record);

    /**
     * select list page
     *
     * @param advanceReceiveVO
     * @param page
     * @return
     */
    List<AdvanceReceive> selectListPage(@Param("advanceReceiveVO") AdvanceReceiveVO advanceReceiveVO, Page<Map<String, Object>> page);

    /**
     * select list page
     *
     * @param advanceReceiveVO
     * @param page
     * @return
     */
    List<AdvanceReceive> selectListPageDlzq(@Param("advanceReceiveVO") AdvanceReceiveVO advanceReceiveVO, Page<Map<String, Object>> page);

    /**
     * select list by doc num
     *
     * @param docNum
     * @return
     */
    List<AdvanceReceiveVO> selectListDlzq(@Param("docNum") Long docNum);

    /**
     * cancel rec amt confirm
     *
     * @param record
     * @return
     */
    int cancelRecAmtConfirm(AdvanceReceive record);

    /**
     * 取消预收确认校验剩余金额
     *
     * @param record
     * @return
     */
    int cancelRecAmtConfirmXbjDistribute(AdvanceReceiveVO record);

    /**
     * update by condition
     *
     * @param record
     * @return
     */
    int updateByCondition(AdvanceReceiveVO record);

    /**
     * update by condition(预收确认)
     *
     * @param record
     * @return
     */
    int confirm(AdvanceReceiveVO record);

    /**
     * 根据入参条件统计预收单
     *
     * @param advanceRecQueryVO
     * @return
     */
    int selectCountByConditions(AdvanceRecQueryVO advanceRecQueryVO);

    /**
     * 根据入参条件查询预收单信息
     *
     * @param advanceRecQueryVO
     * @param page
     * @return
     */
    List<AdvanceReceiveVO> selectByConditions(AdvanceRecQueryVO advanceRecQueryVO, @Param("page") Page<Map<String, Object>> page);

    /**
     * 输出预收单pdf文件
     *
     * @param record
     * @return
     */
    List<AdvanceReceive4PdfVO> select4PdfByCondition(AdvanceReceive record);

    /**
     * 增强输出预收单pdf文件
     *
     * @return
     */
    List<AdvanceReceive4PdfVO> select4PdfByConditionDlzq(AdvanceReceive record);

    /**
     * 根据预收编号查询未核销的预收信息
     *
     * @param record
     * @return
     */
    List<AdvanceReceive> selectUnwriteOff(AdvanceReceive record);

    /**
     * 挂账核对单查询条件
     *
     * @param checkingAccRec
     * @return
     */
    CheckingAccRec select4Checking(CheckingAccRec checkingAccRec);

    /**
     * selectByConditionsPageList
     *
     * @param advanceReceiveVO
     * @return
     */
    List<AdvanceReceive> selectByConditionsPageList(@Param("advanceReceiveVO") AdvanceReceiveVO advanceReceiveVO,@Param("page") Page<Map<String, Object>> page);


    /**
     * 根据关联单号查询未核销的预收款单信息
     *
     * @param advanceReceiveVO
     * @return
     *
     */
    List<AdvanceReceive> selectUnwriteOffBySeqList(AdvanceReceiveVO advanceReceiveVO);

    /**
     * 根据advanceReceiveSeq条件统计预收单
     *
     * @param seqs
     * @return
     */
    int selectCountBySeqs(@Param("seqs") List<Long> seqs);

    /**
     * 根据入参查询预收总信息
     *
     * @param advanceReceiveVO
     * @return int
     */
    int selectCountBySeqList(AdvanceReceiveVO advanceReceiveVO);

    /**
     * 求和
     *
     * @param advanceReceiveVO
     * @return com.zenronix.pfscext.dao.vo.AdvanceReceiveVO
     */
    AdvanceReceiveVO selectSum(AdvanceReceiveVO advanceReceiveVO);

    /**
     * 增强根据入参条件查询预收单信息
     *
     * @param advanceReceiveVO seq receiveBillNo accountPeriod relId
     * @return
     */
    List<AdvanceReceive> selectByConditionsList(@Param("advanceReceiveVO") AdvanceReceiveVO advanceReceiveVO);

    /**
     * 查询未核销的小保价预收单
     *
     * @param record
     * @return
     */
    List<AdvanceReceive> selectUnwriteOffByXbjList(AdvanceReceiveVO record);

    /**
     * 根据文件名称查询预收
     * @param fileName
     * @return
     */
    List<AdvanceReceive> selectReceiveByFileName(@Param("receipt") String fileName);
}
