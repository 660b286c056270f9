/*
 * Exposes two POST endpoints for a single payment-term exception row (PayConfigDetail).
 * updatePayConfigDetail copies the request onto a PayConfigDetail, confirms the stored row exists
 * and stamps audit fields. It then picks one of four mapper updates by the request's pay type, and
 * for type "2" also by how the overdraft quota changed. updatePayConfigDetailCheck writes nothing:
 * it compares used quota against a proposed overdraft quota, for one exception row or for every
 * used type "2" exception under a group PayConfig, and reports isOver and the names of the rows
 * that exceed it. Both endpoints report outcomes through codes in the response rather than through
 * exceptions.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.BusiUpdatePayConfigDetailService;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigCheckFscRspBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigDetailFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigDetailFscRspBo;
import com.zenronix.pfscext.dao.PayConfigDetailMapper;
import com.zenronix.pfscext.dao.PayConfigMapper;
import com.zenronix.pfscext.dao.PayTypeConfigMapper;
import com.zenronix.pfscext.dao.po.PayConfig;
import com.zenronix.pfscext.dao.po.PayConfigDetail;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 支付账期例外修改业务实现
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiUpdatePayConfigDetailService")
public class BusiUpdatePayConfigDetailServiceImpl implements BusiUpdatePayConfigDetailService {
    private static final Logger log = LoggerFactory.getLogger(BusiUpdatePayConfigDetailServiceImpl.class);

    @Autowired
    private PayConfigMapper payConfigMapper;
    @Autowired
    private PayConfigDetailMapper payConfigDetailMapper;
    @Autowired
    private PayTypeConfigMapper payTypeConfigMapper;
    /**
     * Value passed as isDelete in the check queries, so only rows with isDelete 0 are matched.
     */
    private static final Integer Not = 0;

    @PostMapping("updatePayConfigDetail")
    public UpdatePayConfigDetailFscRspBo updatePayConfigDetail(@RequestBody UpdatePayConfigDetailFscReqBo updatePayConfigDetailFscReqBo) {
        log.info("修改支付配置例外入参{}" + JSON.toJSONString(updatePayConfigDetailFscReqBo));
        UpdatePayConfigDetailFscRspBo updatePayConfigDetailFscRspBo = new UpdatePayConfigDetailFscRspBo();
        // Failures return code 8888 with a message and stop before any write; success code 0000 is
        // set only at the end.
        if(updatePayConfigDetailFscReqBo.getPayConfigDetailId() ==null){
            updatePayConfigDetailFscRspBo.setCode("8888");
            updatePayConfigDetailFscRspBo.setMessage("支付配置ID不能为空！！");
            return updatePayConfigDetailFscRspBo;
        }
        PayConfigDetail payConfigDetail = new PayConfigDetail();
        // payConfigDetail holds the request's values and supplies the id and the new quota below.
        // payConfigDetail1 is the stored row and supplies the old quota and the used quota.
        BeanUtils.copyProperties(updatePayConfigDetailFscReqBo, payConfigDetail);
        PayConfigDetail payConfigDetail1 = payConfigDetailMapper.selectByPrimaryKey(payConfigDetail.getPayConfigDetailId());
        if (payConfigDetail1 == null) {
            updatePayConfigDetailFscRspBo.setCode("8888");
            updatePayConfigDetailFscRspBo.setMessage("支付配置不存在！");
            return updatePayConfigDetailFscRspBo;
        }
        payConfigDetail.setUpdateTime(new Date());
        payConfigDetail.setUpdateUserId(updatePayConfigDetailFscReqBo.getUserId());
        payConfigDetail.setUpdateUserName(updatePayConfigDetailFscReqBo.getUsername());

        // 判断支付类型
        if ("2".equals(updatePayConfigDetailFscReqBo.getPayType())) {
            // The request's pay type, not the stored row's, selects the branch. Any value other
            // than "2" or "0", null included, falls to the last branch.
            BigDecimal overdraftQuotaOld = payConfigDetail1.getOverdraftQuota();
            BigDecimal overdraftQuotaNew = updatePayConfigDetailFscReqBo.getOverdraftQuota();
            // The outer test fails only when the stored quota is null and a new one is given; that
            // case goes to the balance-initialising branch.
            if (overdraftQuotaOld != null || overdraftQuotaNew == null) {
                // A null new quota short-circuits before compareTo, so a null old quota is not
                // dereferenced here. An equal quota, 500 against 500, also takes this path.
                if (overdraftQuotaNew == null || overdraftQuotaOld.compareTo(overdraftQuotaNew) == 0) {
                    // Every branch writes through a fresh copy with isExcept 0 and with balance
                    // and used quota nulled. Here the overdraft quota is nulled as well, because
                    // it is either unchanged or not given.
                    PayConfigDetail payConfigDetail2 = new PayConfigDetail();
                    BeanUtils.copyProperties(payConfigDetail, payConfigDetail2);
                    payConfigDetail2.setIsExcept(0);
                    payConfigDetail2.setPayConfigDetailId(updatePayConfigDetailFscReqBo.getPayConfigDetailId());
                    payConfigDetail2.setOverdraftQuota(null);
                    payConfigDetail2.setBalance(null);
                    payConfigDetail2.setUsedQuota(null);
                    payConfigDetailMapper.updateByPrimaryKeyByPayConfigId(payConfigDetail2);
                } else {
                    // A changed quota, for example 500 to 800, goes to the WithQuota mapper with
                    // the new value on the copy.
                    PayConfigDetail payConfigDetail2 = new PayConfigDetail();
                    BeanUtils.copyProperties(payConfigDetail, payConfigDetail2);
                    payConfigDetail2.setIsExcept(0);
                    payConfigDetail2.setPayConfigDetailId(updatePayConfigDetailFscReqBo.getPayConfigDetailId());
                    payConfigDetail2.setOverdraftQuota(payConfigDetail.getOverdraftQuota());
                    payConfigDetail2.setBalance(null);
                    payConfigDetail2.setUsedQuota(null);
                    payConfigDetailMapper.updateByPrimaryKeyByPayConfigIdWithQuota(payConfigDetail2);
                }
            } else {
                //初始化可用额度支付金额为新的金额
                PayConfigDetail payConfigDetail2 = new PayConfigDetail();
                // Here the copy keeps the request's id and quota, and its balance is set to the
                // new quota less any stored used quota.
                BeanUtils.copyProperties(payConfigDetail, payConfigDetail2);
                payConfigDetail2.setIsExcept(0);
                payConfigDetail2.setUsedQuota(null);
                if (payConfigDetail1.getUsedQuota() != null) {
                    // Example: a new quota of 1000 with 300 already used gives a balance of 700;
                    // with no used quota stored, the balance is 1000.
                    payConfigDetail2.setBalance(payConfigDetail.getOverdraftQuota().subtract(payConfigDetail1.getUsedQuota()));
                } else {
                    payConfigDetail2.setBalance(payConfigDetail.getOverdraftQuota());
                }
                payConfigDetailMapper.updateByPrimaryKeyByPayConfigId(payConfigDetail2);
            }
        } else if ("0".equals(updatePayConfigDetailFscReqBo.getPayType())) {
            // Pay type "0" goes to the Quota3 mapper with the same copy shape, and the request's
            // quota is left on the copy.
            PayConfigDetail payConfigDetail2 = new PayConfigDetail();
            BeanUtils.copyProperties(payConfigDetail, payConfigDetail2);
            payConfigDetail2.setIsExcept(0);
            payConfigDetail2.setPayConfigDetailId(updatePayConfigDetailFscReqBo.getPayConfigDetailId());
            payConfigDetail2.setBalance(null);
            payConfigDetail2.setUsedQuota(null);
            payConfigDetailMapper.updateByPrimaryKeyByPayConfigIdWithQuota3(payConfigDetail2);
        } else {
            // Every other pay type goes to the Quota4 mapper with the same copy shape.
            PayConfigDetail payConfigDetail2 = new PayConfigDetail();
            BeanUtils.copyProperties(payConfigDetail, payConfigDetail2);
            payConfigDetail2.setIsExcept(0);
            payConfigDetail2.setPayConfigDetailId(updatePayConfigDetailFscReqBo.getPayConfigDetailId());
            payConfigDetail2.setBalance(null);
            payConfigDetail2.setUsedQuota(null);
            payConfigDetailMapper.updateByPrimaryKeyByPayConfigIdWithQuota4(payConfigDetail2);
        }
        // The id in the response is taken from the request, and the mapper results are not read.
        updatePayConfigDetailFscRspBo.setPayConfigDetailId(updatePayConfigDetailFscReqBo.getPayConfigDetailId());
        updatePayConfigDetailFscRspBo.setCode("0000");
        updatePayConfigDetailFscRspBo.setMessage("保存成功");
        return updatePayConfigDetailFscRspBo;
    }

    /**
     * Works in two modes. A detail id, or an except id together with a group id, checks one
     * exception row. A group id alone checks every used type "2" exception under that group.
     */
    @Override
    @PostMapping("updatePayConfigDetailCheck")
    public UpdatePayConfigCheckFscRspBo updatePayConfigDetailCheck(@RequestBody UpdatePayConfigDetailFscReqBo reqBO) {
        // YEs (0) is written to isOver when a used quota exceeds the proposed quota, and NOT (1)
        // otherwise; every path keeps code 0000.
        Integer YEs = 0;
        Integer NOT = 1;
        UpdatePayConfigCheckFscRspBo rspBo = new UpdatePayConfigCheckFscRspBo();
        rspBo.setCode("0000");
        rspBo.setMessage("校验成功");
        PayConfigDetail payConfigDetail = new PayConfigDetail();
        //判断接口出入参
        if (null != reqBO.getPayConfigDetailId() || (null != reqBO.getExceptId() && null != reqBO.getPayConfigId())) {
            // A detail id takes priority, and the except id and group id pair is used only when no
            // detail id is given.
            if (null != reqBO.getPayConfigDetailId()) {
                payConfigDetail.setPayConfigDetailId(reqBO.getPayConfigDetailId());
            } else if (null != reqBO.getExceptId() && null != reqBO.getPayConfigId()) {
                payConfigDetail.setExceptId(reqBO.getExceptId());
                payConfigDetail.setPayConfigId(reqBO.getPayConfigId());
            }
            //判断打开的是集团配置还是例外配置
            payConfigDetail.setIsDelete(Not);
            // No matching row, or a row whose stored pay type is not "2", ends at NOT.
            PayConfigDetail check = payConfigDetailMapper.selectByExceptId(payConfigDetail);
            if (check != null) {
                if ("2".equals(check.getPayType())) {
                    //原来已用额度
                    BigDecimal overdraftQuotaOld = check.getUsedQuota();
                    //修改后的可用额度
                    BigDecimal overdraftQuotaNew = reqBO.getOverdraftQuota();
                    // A row is over only when its stored used quota is strictly above the proposed
                    // quota. Used 500 against 400 gives YEs with the row's except name, while 500
                    // against 500 passes, as does a null on either side.
                    if (overdraftQuotaOld != null && overdraftQuotaNew != null
                            && overdraftQuotaOld.compareTo(overdraftQuotaNew) > 0) {
                        rspBo.setIsOver(YEs);
                        rspBo.setOverPayOrgName(check.getExceptName());
                        return rspBo;
                    }
                }
            }
            rspBo.setIsOver(NOT);
            return rspBo;
        } else {
            //只传集团配置ID时，校验该集团配置下所有例外的已用额度
            if (null == reqBO.getExceptId() && null != reqBO.getPayConfigId()) {
                // Group mode needs a group id and no except id. If the group row is missing or its
                // pay type is not "2", the result is NOT.
                PayConfig payConfig1 = payConfigMapper.selectByPrimaryKey(reqBO.getPayConfigId());
                if (null != payConfig1 && "2".equals(payConfig1.getPayType())) {
                    payConfigDetail.setExceptId(reqBO.getExceptId());
                    payConfigDetail.setPayConfigId(reqBO.getPayConfigId());
                    payConfigDetail.setIsExcept(1);
                    payConfigDetail.setPayType("2");
                    payConfigDetail.setIsUsed(1);
                    payConfigDetail.setIsDelete(Not);
                    // Lists the group's rows that are exceptions, of type "2", in use and not
                    // deleted. exceptId is null here because this branch requires it.
                    List<PayConfigDetail> checkList = payConfigDetailMapper.selectPageNoPage(payConfigDetail);
                    if (CollectionUtils.isEmpty(checkList)) {
                        rspBo.setIsOver(NOT);
                        return rspBo;
                    }
                    StringBuilder overPayOrgName = new StringBuilder();
                    // Without a proposed quota there is nothing to compare against, so the answer
                    // is NOT.
                    if (null == reqBO.getOverdraftQuota()) {
                        rspBo.setIsOver(NOT);
                        return rspBo;
                    }
                    //修改后的可用额度
                    BigDecimal overdraftQuotaNew = reqBO.getOverdraftQuota();
                    rspBo.setIsOver(NOT);
                    // Each row whose used quota exceeds the proposed one appends its name and a
                    // slash and sets YEs; rows with a null used quota are skipped.
                    for (PayConfigDetail detail : checkList) {
                        if (null != detail.getUsedQuota() && detail.getUsedQuota().compareTo(overdraftQuotaNew) > 0) {
                            overPayOrgName.append(detail.getExceptName());
                            overPayOrgName.append("/");
                            rspBo.setIsOver(YEs);
                        }
                    }
                    //去掉末尾的分隔符
                    if (StringUtils.isNotEmpty(overPayOrgName)) {
                        // Drops the trailing slash: names A and B build "A/B/" and return "A/B".
                        // With no overruns, an empty string is returned.
                        rspBo.setOverPayOrgName(overPayOrgName.substring(0, overPayOrgName.lastIndexOf("/")));
                    } else {
                        rspBo.setOverPayOrgName(overPayOrgName.toString());
                    }
                    return rspBo;
                }
                rspBo.setIsOver(NOT);
                return rspBo;
            }
            // Reached with no detail id and no group id, including an except id sent alone; the
            // answer is NOT.
            rspBo.setIsOver(NOT);
            return rspBo;
        }
    }
}
