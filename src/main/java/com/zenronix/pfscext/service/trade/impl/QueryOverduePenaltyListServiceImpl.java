/*
 * Serves one paged query of overdue payable-detail records and turns each row into a response
 * object with readable fields. The request's sort column and direction are checked before they are
 * joined into an ORDER BY string; without them, rows are ordered by OVERDUE_TIME descending. After
 * the paged mapper query, the distinct purchase order codes are gathered and looked up in one
 * batch, so each row can take its voucher id from a map. Each row also gets a purchaser name from
 * the organization service and text labels for its approval status and result.
 */
package com.zenronix.pfscext.service.trade.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.api.trade.QueryOverduePenaltyListService;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.ApproveResult;
import com.zenronix.pfscext.enums.ApproveStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.QueryOverduePenaltyListService")
public class QueryOverduePenaltyListServiceImpl implements QueryOverduePenaltyListService {

    private static final Logger logger = LoggerFactory.getLogger(QueryOverduePenaltyListServiceImpl.class);

    /**
     * Allows a plain identifier or one with a single dot qualifier: "OVERDUE_TIME" and
     * "t.OVERDUE_TIME" match, but "a.b.c", "1col" or anything with spaces or brackets does not.
     */
    private static final Pattern SORT_NAME_PATTERN = Pattern.compile("^[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)?$");

    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private OrganizationInfoService organizationInfoService;



    @Override
    @PostMapping("queryListPage")
    public PfscExtRspPageBaseBO<PayableDetailBO> queryListPage(@RequestBody QueryPayableDetailReqBO reqBO) {
        // reqBO must not be null, because toString is called before the try block.
        logger.debug("--逾期违约金入参--"+reqBO.toString());
        PfscExtRspPageBaseBO<PayableDetailBO> rspPageBaseBO = new PfscExtRspPageBaseBO<>();
        try {
            String orderBy = null;
            // A custom sort is used only when both name and order are non-empty; if only one is
            // given, the default ordering applies.
            if (!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
                // The sort values are joined straight into SQL, so all three checks must pass. Any
                // PfscExtBusinessException thrown here is caught by the outer catch and rethrown
                // with the generic query-failure message.
                if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())
                        || !isValidSort(reqBO.getSortName(), reqBO.getSortOrder())) {
                    logger.error("您发送请求中的参数中含有非法字符");
                    throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
                }
                // The untrimmed inputs are joined here, so " t.OVERDUE_TIME " with " desc " passes
                // isValidSort and keeps its surrounding spaces.
                orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
            } else {
                orderBy = " OVERDUE_TIME desc";
            }

            // The page is passed to the mapper, and its total count, total pages and page number
            // are read back for the response afterwards.
            Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
            PayableDetailPO payableDetailPO = new PayableDetailPO();

            // Spring copies properties with the same names from the request into the PO, which
            // then serves as the filter criteria.
            BeanUtils.copyProperties(reqBO,payableDetailPO);

            List<PayableDetailBO> payableDetailBOs = new ArrayList<>();

            List<PayableDetailPO> payableDetailPOList = payableDetailMapper.getOverdueListPage(payableDetailPO,page,orderBy);

            // On a null or empty result, no conversion happens; rows stay an empty list, but
            // paging totals are still filled in.
            if(payableDetailPOList != null && payableDetailPOList.size() > 0){
                List<String> saleCodes = new ArrayList<>();
                Map<String ,SaleOrderInfo> maps = new HashMap<>();
                for(PayableDetailPO payableDetail : payableDetailPOList){
                    // Collects distinct non-null codes, so rows that share an order cause only one
                    // lookup entry.
                    if(payableDetail.getPurchaseOrderCode() != null && !saleCodes.contains(payableDetail.getPurchaseOrderCode())){
                        saleCodes.add(payableDetail.getPurchaseOrderCode());
                    }
                }
                if (saleCodes.size() > 0){
                    SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
                    saleOrderInfoVO.setSaleOrderCodeList(saleCodes);
                    // A single query for all collected codes replaces a lookup per row.
                    List<SaleOrderInfo> saleOrderInfoVOs = saleOrderInfoMapper.getListJoin(saleOrderInfoVO);

                    for (SaleOrderInfo saleOrderInfo : saleOrderInfoVOs){
                        // Keyed by saleOrderCode; if two results share a code, the later one
                        // overwrites the earlier.
                        maps.put(saleOrderInfo.getSaleOrderCode(), saleOrderInfo);
                    }
                }

                for (PayableDetailPO payableDetail :  payableDetailPOList){
                    PayableDetailBO payableDetailBO = new PayableDetailBO();
                    BeanUtils.copyProperties(payableDetail,payableDetailBO);

                    // Makes one organization lookup per row, by purchaseNo, with no caching
                    // between rows.
                    String purchaseName = organizationInfoService.queryOrgName(payableDetail.getPurchaseNo());
                    payableDetailBO.setPurchaseName(purchaseName);
                    if (payableDetail.getOrderId() != null){
                        // The response object holds the order id as text, so a null id is left
                        // unset rather than becoming "null".
                        payableDetailBO.setOrderId(payableDetail.getOrderId().toString());
                    }

                    // The row's purchaseOrderCode is matched against the sale order's
                    // saleOrderCode, and the voucher id is taken from that order's
                    // purchaseOrderId; rows with no match get no voucher id.
                    if (maps.get(payableDetail.getPurchaseOrderCode())!= null){
                        payableDetailBO.setSaleVoucherId(maps.get(payableDetail.getPurchaseOrderCode()).getPurchaseOrderId());
                    }

                    if (payableDetail.getApproveStatus() != null){
                        // The numeric status is turned into text to select the enum constant whose
                        // description is shown.
                        payableDetailBO.setApproveStatusStr(ApproveStatus.getInstance(payableDetail.getApproveStatus().toString()).getDescr());
                    }

                    if (payableDetail.getApproveResult() != null){
                        payableDetailBO.setApproveResultStr(ApproveResult.getInstance(payableDetail.getApproveResult().toString()).getDescr());
                    }

                    payableDetailBOs.add(payableDetailBO);
                }
            }

            rspPageBaseBO.setRespCode("0000");
            rspPageBaseBO.setRespDesc("成功");
            rspPageBaseBO.setRecordsTotal(page.getTotalCount());
            rspPageBaseBO.setTotal(page.getTotalPages());
            rspPageBaseBO.setPageNo(page.getPageNo());
            rspPageBaseBO.setRows(payableDetailBOs);

            return rspPageBaseBO;
        }catch (Exception e){
            logger.error("逾期金额列表服务查询失败",e);
            throw new PfscExtBusinessException("18000","逾期金额列表服务查询失败");
        }
    }

    private static boolean isValidSort(String sortName, String sortOrder) {
        String order = sortOrder.trim();
        // Both values are trimmed before the check, and the direction is case-insensitive, so
        // "DESC " is accepted.
        return SORT_NAME_PATTERN.matcher(sortName.trim()).matches()
                && ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order));
    }
}
