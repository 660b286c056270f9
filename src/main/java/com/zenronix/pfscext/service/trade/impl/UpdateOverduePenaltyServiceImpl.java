/*
 * Validates and applies a request to reduce overdue penalties on a set of payable records, exposed
 * as a REST POST endpoint. The handler checks the request, then validates the target records along
 * one of two paths chosen by the request's professional-organization flag. Without the flag "1",
 * every matched overdue record must be in approval status "0"; with it, each found record must
 * carry a positive penalty and an allowed payable type. Only after validation does it copy the
 * request into a single update object, stamp applicant or approver details according to the
 * approval status, and apply that object to every listed payable number in one batch update.
 */
package com.zenronix.pfscext.service.trade.impl;

import cn.hutool.core.util.StrUtil;

import com.aliyun.openservices.shade.com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.api.trade.UpdateOverduePenaltyService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.ListUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Spring registers this class as a REST controller, so its only operation is reachable as a POST
 * under this service path.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.UpdateOverduePenaltyService")
public class UpdateOverduePenaltyServiceImpl implements UpdateOverduePenaltyService {

    private static final Logger logger = LoggerFactory.getLogger(UpdateOverduePenaltyServiceImpl.class);
    /**
     * Supplies the reads that validate records and the batch update that writes the result.
     */
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    /**
     * Each failure surfaces as a PfscExtBusinessException with code "18000", except that an empty
     * overdue lookup returns a response carrying that code instead of throwing.
     */
    @PostMapping("updateDetails")
    public PfscExtRspBaseBO updateDetails(@RequestBody QueryPayableDetailReqBO querypayableDetailReqBO){
        // The whole request is logged as JSON before any validation, so rejected calls are also
        // recorded.
        logger.info("逾期违约金减免审核入参："+ JSON.toJSONString(querypayableDetailReqBO));

        // These two checks sit outside the try block, so their exceptions reach the caller with
        // their own messages and are not logged again by the catch below.
        if (querypayableDetailReqBO.getPayableNos() == null || querypayableDetailReqBO.getPayableNos().size() == 0){
            throw new PfscExtBusinessException("18000","入参应付编号不能为空");
        }
        if (querypayableDetailReqBO.getApproveStatus() == null){
            throw new PfscExtBusinessException("18000","审批状态为空");
        }
        PfscExtRspBaseBO repBO = new PfscExtRspBaseBO();
        try {
            // Any value other than exactly "1", including null, takes the overdue-list path.
            if (!"1".equals(querypayableDetailReqBO.getIsProfessionalOrgExt())) {
                PayableDetailPO detail = new PayableDetailPO();
                detail.setPayableNos(querypayableDetailReqBO.getPayableNos());
                // A fresh Page and a null third argument are passed, so the lookup is filtered
                // only by the payable numbers.
                List<PayableDetailPO> overdueList = payableDetailMapper.getOverdueListPage(detail, new Page<>(), null);
                // Nothing is written when no record matches; the caller gets a failure code in a
                // normal response.
                if (CollectionUtils.isEmpty(overdueList)) {
                    repBO.setRespCode("18000");
                    repBO.setRespDesc("应付单不存在");
                    return repBO;
                }
                for (PayableDetailPO payableDetailPO : overdueList) {
                    // Approval status is compared through its string form, so only a record whose
                    // status prints as "0" passes; a single record in any other state rejects the
                    // whole request.
                    if (payableDetailPO != null && !("0".equals(payableDetailPO.getApproveStatus().toString()))) {
                        logger.error(payableDetailPO.getPayableNo() + "应付单审核状态错误");
                        throw new PfscExtBusinessException("18000", "应付单审核状态错误");
                    }
                }
            } else {
                // 根据应付单id列表查询应付单列表
                List<String> payableNos = querypayableDetailReqBO.getPayableNos().stream().filter(Objects::nonNull).distinct().collect(Collectors.toList());
                // The list is stripped of nulls and duplicates first, so a request holding only
                // nulls is rejected here.
                if (CollectionUtils.isEmpty(payableNos)) {
                    throw new PfscExtBusinessException("18000", "申请减免逾期违约金失败,应付单号全为空");
                }
                // Numbers are queried in batches; an empty batch or one that finds no rows is
                // skipped, so numbers with no matching record are not rejected on this path.
                for (List<String> subList : ListUtil.batchList(payableNos)) {
                    if (CollectionUtils.isEmpty(subList)) {
                        continue;
                    }
                    List<PayableDetailPO> payableDetailPos = payableDetailMapper.getListByIds(subList);
                    if (CollectionUtils.isEmpty(payableDetailPos)) {
                        continue;
                    }

                    for (PayableDetailPO payableDetailPo : payableDetailPos) {
                        // compareTo returns 0 or 1 when the penalty is zero or negative; for
                        // example 0.00 gives 0 and -5 gives 1, both rejected, while 3.5 gives -1
                        // and passes.
                        if (payableDetailPo.getOverduePenalty() == null || BigDecimal.ZERO.compareTo(payableDetailPo.getOverduePenalty()) >= 0) {
                            throw new PfscExtBusinessException("18000", StrUtil.format("申请减免逾期违约金失败,应付单[{}]违约金需大于0", payableDetailPo.getPayableNo()));
                        }
                        Integer payableType = payableDetailPo.getPayableType();
                        if (payableType == null) {
                            throw new PfscExtBusinessException("18000", StrUtil.format("申请减免逾期违约金失败,应付单[{}]应付类型为空", payableDetailPo.getPayableNo()));
                        }
                        // The type is compared as a string against the codes of the APPLY and
                        // EXPIRE payable types; any other type stops the whole request.
                        if (!Arrays.asList(PayableType.APPLY.getCode(), PayableType.EXPIRE.getCode()).contains(payableDetailPo.getPayableType().toString())) {
                            throw new PfscExtBusinessException("18000", StrUtil.format("申请减免逾期违约金失败,应付单[{}]的应付类型不为[账期支付]和[开票申请应付],不可申请减免逾期违约金", payableDetailPo.getPayableNo()));
                        }
                    }
                }
            }
            //根据入参生成更新对象
            PayableDetailPO payableDetailPO = new PayableDetailVO();
            // Same-named properties, such as the approval status, are copied from the request into
            // the update object, so the fields listed below are added on top of them.
            BeanUtils.copyProperties(querypayableDetailReqBO,payableDetailPO);
            // Status 0 stamps the applicant and the current time; status 1 stamps the approver;
            // any other status writes only the copied fields.
            if (querypayableDetailReqBO.getApproveStatus() == 0){
                //逾期人员信息
                payableDetailPO.setOverduePersonId(querypayableDetailReqBO.getUserId());
                payableDetailPO.setOverduePersonName(querypayableDetailReqBO.getName());
                payableDetailPO.setOverdueTime(new Date());
            }else if (querypayableDetailReqBO.getApproveStatus() == 1){
                payableDetailPO.setApproveTime(new Date());
                // The user id is concatenated with an empty string to store it as text in the
                // approver field.
                payableDetailPO.setApproveUserId(querypayableDetailReqBO.getUserId() + "");
                payableDetailPO.setApproveUserName(querypayableDetailReqBO.getName());
            }
            // The original payableNos list is used here, not the deduplicated one built on the
            // flag "1" path.
            payableDetailMapper.updateByNOsBatch(querypayableDetailReqBO.getPayableNos(),payableDetailPO);
            repBO.setRespCode("0000");
            repBO.setRespDesc("成功");
        }catch (Exception e){
            // Every exception, including the business exceptions thrown above, is logged and
            // rethrown with code "18000" and only the original message.
            logger.error("逾期金额审批服务失败",e);
            throw new PfscExtBusinessException("18000",e.getMessage());
        }
        return repBO;
    }
}
