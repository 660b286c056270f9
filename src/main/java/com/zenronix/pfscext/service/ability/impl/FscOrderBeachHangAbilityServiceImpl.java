/*
 * Two POST endpoints hang ("1") or cancel the hang ("2") of inspection records in bulk: one works
 * on purchase orders and the other on sale orders. Each request is validated and its IDs are
 * de-duplicated. Every ID is then checked against the database in batches of 500. All missing IDs
 * and wrong-status IDs are gathered and reported in a single exception before any change is made.
 * Only after that are the IDs passed to FscOrderBeachHangBusiService in batches of 100, and the
 * first batch that fails ends the request.
 */
package com.zenronix.pfscext.service.ability.impl;

import cn.hutool.core.util.StrUtil;

import com.zenronix.pfscext.api.ability.FscOrderBeachHangAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscOrderBeachHangAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderBeachHangAbilityRspBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfoExtendPO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoExtendPO;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscOrderBeachHangBusiService;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ListUtil;
import com.zenronix.pfscext.utils.ValUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 批量挂起 取消挂起 服务
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscOrderBeachHangAbilityService")
public class FscOrderBeachHangAbilityServiceImpl implements FscOrderBeachHangAbilityService {

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    /**
     * Does the actual hang and cancel-hang work. This class only validates the IDs and splits them
     * into batches before calling it.
     */
    @Autowired
    private FscOrderBeachHangBusiService fscOrderBeachHangBusiService;

    /**
     * Purchase-side entry point. The status check runs before any business call, so a single bad
     * ID rejects the whole request and nothing is changed.
     */
    @Override
    @PostMapping("dealPurchaseOrderBeachHang")
    public FscOrderBeachHangAbilityRspBO dealPurchaseOrderBeachHang(@RequestBody FscOrderBeachHangAbilityReqBO reqBo){
        // 参数校验
        parameterValidation(reqBo);
        // 去重
        List<Long> inspectionIdList = reqBo.getInspectionIdList().stream().distinct().collect(Collectors.toList());

        // 1.验收单ID校验
        checkPurchaseOrderStatus(reqBo.getOpeFlag(), inspectionIdList);

        // 2.批量挂起操作 && 3.批量取消挂起
        if("1".equals(reqBo.getOpeFlag())){
            // 批量挂起操作
            for(List<Long> subInspIds: ListUtil.batchList(inspectionIdList, 100)){
                // The business call gets busiReqBo, whose ID list is replaced with this batch's
                // IDs. For 250 IDs the service is called once per sub-list of
                // ListUtil.batchList(…, 100).
                FscOrderBeachHangAbilityReqBO busiReqBo = FscRu.js(reqBo, FscOrderBeachHangAbilityReqBO.class);
                busiReqBo.setInspectionIdList(subInspIds);
                FscOrderBeachHangAbilityRspBO busiRspBo = fscOrderBeachHangBusiService.dealPurchaseOrderHang(busiReqBo);
                // A failed batch's response is returned as is, so later batches are never sent.
                // The success message is returned only when every batch passed.
                if(FscRu.isFailed(busiRspBo.getRespCode())){
                    return busiRspBo;
                }
            }
            return FscRu.success("批量挂起操作成功", FscOrderBeachHangAbilityRspBO.class);

        } else if("2".equals(reqBo.getOpeFlag())){
            // 批量取消挂起
            for(List<Long> subInspIds: ListUtil.batchList(inspectionIdList, 100)){
                FscOrderBeachHangAbilityReqBO busiReqBo = FscRu.js(reqBo, FscOrderBeachHangAbilityReqBO.class);
                busiReqBo.setInspectionIdList(subInspIds);
                // Same batching as the hang branch, but it calls the cancel-hang operation of the
                // business service.
                FscOrderBeachHangAbilityRspBO busiRspBo = fscOrderBeachHangBusiService.dealPurchaseOrderCancelHang(busiReqBo);
                if(FscRu.isFailed(busiRspBo.getRespCode())){
                    return busiRspBo;
                }
            }
            return FscRu.success("批量取消挂起操作成功", FscOrderBeachHangAbilityRspBO.class);
        }
        // Only reached for an opeFlag other than "1" or "2", and parameterValidation already
        // rejects those with an exception.
        return FscRu.failed("0001", "未知操作类型", FscOrderBeachHangAbilityRspBO.class);
    }

    /**
     * Sale-side twin of dealPurchaseOrderBeachHang. It checks against the sale order table and
     * calls the sale hang and cancel-hang business methods.
     */
    @Override
    @PostMapping("dealSaleOrderBeachHang")
    public FscOrderBeachHangAbilityRspBO dealSaleOrderBeachHang(@RequestBody FscOrderBeachHangAbilityReqBO reqBo){
        // 参数校验
        parameterValidation(reqBo);
        // 去重
        List<Long> inspectionIdList = reqBo.getInspectionIdList().stream().distinct().collect(Collectors.toList());

        // 1.验收单ID校验
        checkSaleOrderStatus(reqBo.getOpeFlag(), inspectionIdList);

        // 2.批量挂起操作 && 3.批量取消挂起
        if("1".equals(reqBo.getOpeFlag())){
            // 批量挂起操作
            for(List<Long> subInspIds: ListUtil.batchList(inspectionIdList, 100)){
                FscOrderBeachHangAbilityReqBO busiReqBo = FscRu.js(reqBo, FscOrderBeachHangAbilityReqBO.class);
                busiReqBo.setInspectionIdList(subInspIds);
                FscOrderBeachHangAbilityRspBO busiRspBo = fscOrderBeachHangBusiService.dealSaleOrderHang(busiReqBo);
                if(FscRu.isFailed(busiRspBo.getRespCode())){
                    return busiRspBo;
                }
            }
            return FscRu.success("批量挂起操作成功", FscOrderBeachHangAbilityRspBO.class);

        } else if("2".equals(reqBo.getOpeFlag())){
            // 批量取消挂起
            for(List<Long> subInspIds: ListUtil.batchList(inspectionIdList, 100)){
                FscOrderBeachHangAbilityReqBO busiReqBo = FscRu.js(reqBo, FscOrderBeachHangAbilityReqBO.class);
                busiReqBo.setInspectionIdList(subInspIds);
                FscOrderBeachHangAbilityRspBO busiRspBo = fscOrderBeachHangBusiService.dealSaleOrderCancelHang(busiReqBo);
                if(FscRu.isFailed(busiRspBo.getRespCode())){
                    return busiRspBo;
                }
            }
            return FscRu.success("批量取消挂起操作成功",FscOrderBeachHangAbilityRspBO.class);
        }
        return FscRu.failed("0001", "未知操作类型", FscOrderBeachHangAbilityRspBO.class);
    }

    /**
     * Looks up sale orders in batches of 500 and collects every problem before throwing. Missing
     * IDs are reported first, then hang-status errors, then cancel-status errors. Because opeFlag
     * picks one branch, at most one of the two status maps is ever filled.
     */
    private void checkSaleOrderStatus(String opeFlag, List<Long> inspectionIdList){
        List<List<Long>> batchList = ListUtil.batchList(inspectionIdList,500);
        List<Long> notSearchIds = new ArrayList<>();    // 未查询到的id
        Map<Long, String> errorHangIds = new HashMap<>();   // 状态异常，未提交的订单才能挂起的id
        Map<Long, String> errorCancelIds = new HashMap<>(); // 状态不是挂起状态，不能取消挂起的id
        for (List<Long> subInspectionIdList : batchList) {
            List<SaleOrderInfoExtendPO> saleOrderInfoList = getSaleOrderInfo(subInspectionIdList);
            // If a batch returns nothing at all, every ID in it counts as missing and the status
            // checks are skipped for it.
            if(CollectionUtils.isEmpty(saleOrderInfoList)){
                notSearchIds.addAll(subInspectionIdList);
                continue;
            }
            // Hanging needs NO_APPLY status. Each found record with any other status is keyed by
            // inspection ID. Collectors.toMap throws IllegalStateException if two returned records
            // share an inspection ID.
            if ("1".equals(opeFlag)){
                // 1.未提交的订单才能挂起
                Map<Long, String> mapOrderStatus = saleOrderInfoList.stream()
                        .filter(i -> !OrderStatus.NO_APPLY.getCode().equals(i.getOrderStatus()))
                        .collect(Collectors.toMap(SaleOrderInfo::getInspectionId, SaleOrderInfo::getOrderStatus));
                if(!CollectionUtils.isEmpty(mapOrderStatus)){
                    errorHangIds.putAll(mapOrderStatus);
                }
            } else if ("2".equals(opeFlag)){
                // 2.挂起订单才能取消
                Map<Long, String> mapOrderStatus = saleOrderInfoList.stream().filter(item ->
                                !OrderStatus.HANGING.getCode().equals(item.getOrderStatus())
                                        && !OrderStatus.AUTO_HANG_UP.getCode().equals(item.getOrderStatus()))
                        .collect(Collectors.toMap(SaleOrderInfo::getInspectionId, SaleOrderInfo::getOrderStatus));
                // Cancelling passes only HANGING and AUTO_HANG_UP. Any other status lands in
                // errorCancelIds.
                if (!CollectionUtils.isEmpty(mapOrderStatus)) {
                    errorCancelIds.putAll(mapOrderStatus);
                }
            }

            // Finds the IDs that were asked for but not returned. For example, if the batch is [5,
            // 6, 7] and the query returns 5 and 7, then 6 is added to notSearchIds.
            List<Long> insIdList = saleOrderInfoList.stream().map(SaleOrderInfo::getInspectionId).collect(Collectors.toList());
            notSearchIds.addAll(subInspectionIdList.stream().filter(i -> !insIdList.contains(i)).collect(Collectors.toList()));
        }
        // Missing IDs take precedence. If any exist, status errors are not reported even when some
        // were found.
        if(!CollectionUtils.isEmpty(notSearchIds)){
            throw new PfscExtBusinessException("0001",
                    StrUtil.format("验收单[{}]不存在", notSearchIds.stream().map(String::valueOf).collect(Collectors.joining(","))));
        }
        if(!errorHangIds.isEmpty()){
            throw new PfscExtBusinessException("0001", StrUtil.format("验收单[{}]状态异常，未提交的订单才能挂起", errorHangIds.keySet().stream().map(String::valueOf).collect(Collectors.joining(","))));
        }
        if (!errorCancelIds.isEmpty()){
            throw new PfscExtBusinessException("0001", StrUtil.format("验收单[{}]状态不是挂起状态，不能取消挂起", errorCancelIds.keySet().stream().map(String::valueOf).collect(Collectors.joining(","))));
        }
    }

    /**
     * An empty list returns an empty result without querying. The query flag "2" is passed to the
     * mapper unchanged.
     */
    private List<SaleOrderInfoExtendPO> getSaleOrderInfo(List<Long> inspectionIdList) {
        if(!CollectionUtils.isEmpty(inspectionIdList)){
            SaleOrderInfoExtendPO saleOrderInfoExtendQry = new SaleOrderInfoExtendPO();
            saleOrderInfoExtendQry.setQueryResultIdentification("2");
            saleOrderInfoExtendQry.setInspectionIdList(inspectionIdList);
            return saleOrderInfoMapper.getListNew(saleOrderInfoExtendQry);
        }
        return new ArrayList<>();
    }

    /**
     * Purchase-side twin of checkSaleOrderStatus. It uses the same batch size, status rules and
     * exception order, but reads payPurchaseOrderInfoMapper.
     */
    private void checkPurchaseOrderStatus(String opeFlag, List<Long> inspectionIdList) {
        List<List<Long>> batchList = ListUtil.batchList(inspectionIdList,500);
        List<Long> notSearchIds = new ArrayList<>();    // 未查询到的id
        Map<Long, String> errorHangIds = new HashMap<>();   // 状态异常，未提交的订单才能挂起的id
        Map<Long, String> errorCancelIds = new HashMap<>(); // 状态不是挂起状态，不能取消挂起的id
        for (List<Long> subInspectionIdList : batchList) {
            List<PayPurchaseOrderInfoExtendPO> purchaseOrderInfoList  = getPayPurchaseOrderInfo(subInspectionIdList);
            if(CollectionUtils.isEmpty(purchaseOrderInfoList)){
                notSearchIds.addAll(subInspectionIdList);
                continue;
            }
            if ("1".equals(opeFlag)){
                // 1.未提交的订单才能挂起
                Map<Long, String> mapOrderStatus = purchaseOrderInfoList.stream()
                        .filter(i -> !OrderStatus.NO_APPLY.getCode().equals(i.getOrderStatus()))
                        .collect(Collectors.toMap(PayPurchaseOrderInfo::getInspectionId, PayPurchaseOrderInfo::getOrderStatus));
                if(!CollectionUtils.isEmpty(mapOrderStatus)){
                    errorHangIds.putAll(mapOrderStatus);
                }
            } else if ("2".equals(opeFlag)){
                // 2.挂起订单才能取消
                Map<Long, String> mapOrderStatus = purchaseOrderInfoList.stream().filter(item ->
                                !OrderStatus.HANGING.getCode().equals(item.getOrderStatus())
                                        && !OrderStatus.AUTO_HANG_UP.getCode().equals(item.getOrderStatus()))
                        .collect(Collectors.toMap(PayPurchaseOrderInfo::getInspectionId, PayPurchaseOrderInfo::getOrderStatus));
                if (!CollectionUtils.isEmpty(mapOrderStatus)) {
                    errorCancelIds.putAll(mapOrderStatus);
                }
            }
            // Same missing-ID step as the sale check: IDs in the batch but absent from the query
            // result are added to notSearchIds.
            List<Long> insIdList = purchaseOrderInfoList.stream().map(PayPurchaseOrderInfo::getInspectionId).collect(Collectors.toList());
            notSearchIds.addAll(subInspectionIdList.stream().filter(i -> !insIdList.contains(i)).collect(Collectors.toList()));
        }
        if(!CollectionUtils.isEmpty(notSearchIds)){
            throw new PfscExtBusinessException("0001",
                    StrUtil.format("验收单[{}]不存在", notSearchIds.stream().map(String::valueOf).collect(Collectors.joining(","))));
        }
        if(!errorHangIds.isEmpty()){
            throw new PfscExtBusinessException("0001", StrUtil.format("验收单[{}]状态异常，未提交的订单才能挂起", errorHangIds.keySet().stream().map(String::valueOf).collect(Collectors.joining(","))));
        }
        if (!errorCancelIds.isEmpty()){
            throw new PfscExtBusinessException("0001", StrUtil.format("验收单[{}]状态不是挂起状态，不能取消挂起", errorCancelIds.keySet().stream().map(String::valueOf).collect(Collectors.joining(","))));
        }
    }

    /**
     * Purchase-side twin of getSaleOrderInfo. Empty input skips the mapper call.
     */
    private List<PayPurchaseOrderInfoExtendPO> getPayPurchaseOrderInfo(List<Long> inspectionIdList) {
        if(!CollectionUtils.isEmpty(inspectionIdList)){
            PayPurchaseOrderInfoExtendPO payPurchaseOrderInfoExtendQry = new PayPurchaseOrderInfoExtendPO();
            payPurchaseOrderInfoExtendQry.setQueryResultIdentification("2");
            payPurchaseOrderInfoExtendQry.setInspectionIdList(inspectionIdList);
            return payPurchaseOrderInfoMapper.getListNew(payPurchaseOrderInfoExtendQry);
        }
        return new ArrayList<>();
    }

    /**
     * 参数校验
     */
    private void parameterValidation(FscOrderBeachHangAbilityReqBO reqBo){
        // Rules checked in order: opeFlag must be non-blank and be "1" or "2", and the ID list
        // must hold 1 to 1000 entries, none of them null, zero or repeated.
        ValUtil.isBlank(reqBo.getOpeFlag()).exception("操作类型不能为空");
        if(!Arrays.asList("1", "2").contains(reqBo.getOpeFlag())){  // 1-挂起 2-取消挂起
            throw new PfscExtBusinessException("0001", "操作类型错误");
        }
        if(CollectionUtils.isEmpty(reqBo.getInspectionIdList())){
            throw new PfscExtBusinessException("0001", "验收单数据为空");
        }
        // A 1000-ID cap gives at most two status-check batches of 500 and ten business batches of
        // 100.
        if(reqBo.getInspectionIdList().size() > 1000){
            throw new PfscExtBusinessException("0001", "验收单数据量太大,超过一千条，请分批操作");
        }

        // Null and zero IDs are dropped and duplicates collapsed before counting, so any of these
        // makes the count smaller than the size. For example, [3, 3, 0] has size 3 but a count of
        // 1, so it is rejected.
        long count = reqBo.getInspectionIdList().stream().filter(i -> i != null && 0L != i).distinct().count();
        if((reqBo.getInspectionIdList().size() != count)){
            throw new PfscExtBusinessException("0001", "验收单数据存在验收单ID重复或者为空");
        }
    }
}
