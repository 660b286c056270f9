package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.PayCheckingRst;
import com.zenronix.pfscext.dao.vo.PayAddCheckingRstVO;
import com.zenronix.pfscext.dao.vo.PayCheckingRstVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 询价单对账表Mapper
 **/
@Repository
public interface InquiryCheckingMapper {
    /*
     * @Description: 根据条件分页查询
     * @param: vo
     * @param: page
     * @return: java.util.List<com.zenronix.pfscext.dao.po.PayCheckingRst>
     */
    List<PayCheckingRst> queryListPage(@Param("vo") PayCheckingRstVO vo, @Param("page") Page<Map<String,Object>> page);

    /*
     * @Description: 根据条件查询记录总数
     * @param: vo
     * @return: int
     */
    int queryCountByConditions(PayCheckingRstVO vo);

    /*
     * @Description: 添加调单对账结果
     * @param: vo
     * @return: int
     */
    int addResult(PayAddCheckingRstVO vo);

    /*
     * @Description: 更新对账结果
     * @param: vo
     * @return: int
     */
    int updateResult(PayAddCheckingRstVO vo);

    //根据支付单号获取对账信息列表
    List<PayCheckingRst> queryCheckingInfoList(@Param("payOrderNo") String payOrderNo);
}
