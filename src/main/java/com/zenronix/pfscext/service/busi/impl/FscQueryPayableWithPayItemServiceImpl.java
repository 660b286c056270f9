/*
 * Pages through the payable details that match the request and attaches to each one its pay-item
 * lines, each with a computed service fee. queryPayableWithPayItemListPage copies the caller's id
 * into purchaseNo or supplierId, builds an ORDER BY string from validated sort fields and runs the
 * paged mapper query. It turns each row into a response row with status text, supplier name and
 * unpaid amount, while collecting the order ids. qryPayItemInfo then loads the pay items for all
 * those ids in one query and distributes them to rows by order id.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.FscQueryPayableWithPayItemService;
import com.zenronix.pfscext.api.busi.bo.QueryPayableWithPayItemReqBo;
import com.zenronix.pfscext.api.busi.bo.QueryPayableWithPayItemRspBo;
import com.zenronix.pfscext.api.deal.bo.PayItemInfoBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(
        serviceVersion = "1.0.0",
        serviceGroup = "FSC_GROUP_DEV",
        serviceInterface = FscQueryPayableWithPayItemService.class
)
public class FscQueryPayableWithPayItemServiceImpl implements FscQueryPayableWithPayItemService {
    private static final Logger logger = LoggerFactory.getLogger(FscQueryPayableWithPayItemServiceImpl.class);
    /**
     * Accepts a single identifier or an alias-qualified one, such as CREATE_DATE or t.CREATE_DATE;
     * spaces, quotes, commas and semicolons never match.
     */
    private static final Pattern SORT_COLUMN_PATTERN = Pattern.compile("^[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)?$");
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    @Override
    public PfscExtRspPageBaseBO<QueryPayableWithPayItemRspBo> queryPayableWithPayItemListPage(QueryPayableWithPayItemReqBo reqBo){
        if (logger.isDebugEnabled()){
            logger.debug("查询应付单及其支付商品明细入参："+reqBo.toString());
        }
        // 转换ID
        if ("1".equals(reqBo.getIsProfessionalOrgExt())){//2：供应商；1：专业组织
            reqBo.setPurchaseNo(reqBo.getCompanyId());  //如果是专业组织的话，把ID值给purchaseNo字段
        }
        if ("2".equals(reqBo.getIsProfessionalOrgExt())){//2：供应商；1：专业组织
            reqBo.setSupplierId(reqBo.getSupId());  //如果是供应商的话，把ID值给supplierId字段
        }

        PfscExtRspPageBaseBO<QueryPayableWithPayItemRspBo> rspBo = new PfscExtRspPageBaseBO<>();
        PfscExtRspPageBaseBO<PayableDetailPO> payableDetailRspBo = new PfscExtRspPageBaseBO<>();
        /*******************防注入处理******************/
        String orderBy = null;
        // If either sort field is empty, the default CREATE_DATE desc order is used, so a sort
        // name given without a direction is ignored.
        if (StringUtils.isEmpty(reqBo.getSortName()) || StringUtils.isEmpty(reqBo.getSortOrder())){
            orderBy = " CREATE_DATE desc";
        }else {
            //如果排序字段不为空进行防注入处理
            if (AntiSqlInjectionManage.sqlValidate(reqBo.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBo.getSortOrder())
                    || !isSortColumn(reqBo.getSortName()) || !isSortDirection(reqBo.getSortOrder())){
                logger.error("您发送请求中的参数中含有非法字符");
                throw new PfscExtBusinessException("18000","您发送请求中的参数中含有非法字符");
            }
            // Both parts are trimmed, so " amount " and "DESC " give "amount DESC".
            orderBy = reqBo.getSortName().trim() + " " + reqBo.getSortOrder().trim();
        }
        // The Page object is handed to the mapper and its totals are read only after that call, so
        // this order of steps must be kept.
        Page<Map<String, Object>> page = new Page<>(reqBo.getPageNo(),reqBo.getPageSize());
        List<PayableDetailPO> payableDetailListPageByTerms = payableDetailMapper.getPayableDetailListPageByTerms(reqBo,page,orderBy);
        logger.info("payableDetailMapper.getPayableDetailListPageByTerms:{}"+JSON.toJSONString(payableDetailListPageByTerms));
        ArrayList<Long> orderIds = new ArrayList<>();
        ArrayList<QueryPayableWithPayItemRspBo> rspRows = new ArrayList<>();
        // 第一次遍历
        for (PayableDetailPO payableDetailPO : payableDetailListPageByTerms) {
            // 收集orderId集合 后面查询商品明细要用
            if (payableDetailPO.getOrderId() != null){
                orderIds.add(payableDetailPO.getOrderId());
            }
            QueryPayableWithPayItemRspBo rspRow = new QueryPayableWithPayItemRspBo();
            BeanUtils.copyProperties(payableDetailPO,rspRow);
            logger.debug("getPayableStatus："+payableDetailPO.getPayableStatus());
            PayableStatus payableEnum = PayableStatus.getInstance(payableDetailPO.getPayableStatus());
            rspRow.setPayableStatusStr(enumsService.getDescr(payableEnum));
            String supplierStr = organizationInfoService.querySupplierName(rspRow.getSupplierId());
            rspRow.setSupplierName(supplierStr);
            BigDecimal unpaidAmt = new BigDecimal(0);
            // The unpaid amount is payable minus paid, for example 100.00 - 30.00 = 70.00, with no
            // rounding applied.
            unpaidAmt = payableDetailPO.getPayableAmt().subtract(payableDetailPO.getPaidAmt());
            rspRow.setUnpaidAmt(unpaidAmt);
            rspRows.add(rspRow);
        }
        logger.info("rspRow:{}"+JSON.toJSONString(rspRows));
        List<QueryPayableWithPayItemRspBo> queryPayableWithPayItemRspBos = qryPayItemInfo(orderIds, rspRows);

        rspBo.setRows(queryPayableWithPayItemRspBos);
        rspBo.setRecordsTotal(page.getTotalCount());
        rspBo.setTotal(page.getTotalPages());
        rspBo.setPageNo(page.getPageNo());
        return rspBo;
    }

    /**
     * 根据订单ID查询关联的支付商品明细，并设置到对应的应付单
     */
    public List<QueryPayableWithPayItemRspBo> qryPayItemInfo(List<Long> orderIds, List<QueryPayableWithPayItemRspBo> rspRows) {
        // 二次遍历rspRows，查询支付商品明细并设置到rspRow
        logger.info(" selectListByOrderIdList------->:{}"+ JSON.toJSONString(orderIds));
        // One query for all collected ids avoids a separate lookup per row.
        List<PayItemInfo> payItemInfos = payItemInfoMapper.selectListByOrderIdList(orderIds);

        logger.info("===================================");
        logger.info(" payItemInfoMapper.selectListByOrderIdList:{}"+JSON.toJSONString(payItemInfos));
        for (QueryPayableWithPayItemRspBo queryPayableWithPayItemRspBo: rspRows){
            ArrayList<PayItemInfoBO> payItemInfoBOS = new ArrayList<>();
            BigDecimal commDealServiceFee = new BigDecimal(0);
            // Every row scans the full item list, so the cost grows with rows times items. Rows
            // with a null order id never match and get an empty list.
            for (PayItemInfo payItemInfo:payItemInfos) {
                PayItemInfoBO payItemInfoBO = new PayItemInfoBO();
                // 计算公式： 服务费 = 服务费率 * 商品金额
                if (payItemInfo.getOrderId().equals(queryPayableWithPayItemRspBo.getOrderId())){
                    BeanUtils.copyProperties(payItemInfo,payItemInfoBO);
                    BigDecimal commDealServiceFeeRate = payItemInfoBO.getCommDealServiceFeeRate();
                    // The service fee is rate times amount with no rounding; for example 0.02 ×
                    // 500 = 10.00, because BigDecimal.multiply adds the scales of its operands.
                    commDealServiceFee = commDealServiceFeeRate.multiply(payItemInfoBO.getAmount());
                    payItemInfoBO.setCommDealServiceFee(commDealServiceFee);
                    payItemInfoBOS.add(payItemInfoBO);
                }
            }
            queryPayableWithPayItemRspBo.setPayItemInfoBOS(payItemInfoBOS);
        }


        // The input list is filled in place and returned, so the caller's rspRows and the return
        // value are the same objects.
        return rspRows;
    }

    /**
     * The name is trimmed before matching, so surrounding spaces are allowed but inner ones are
     * not.
     */
    private static boolean isSortColumn(String sortName) {
        return SORT_COLUMN_PATTERN.matcher(sortName.trim()).matches();
    }

    /**
     * Case is ignored, so ASC, Desc and desc are all accepted.
     */
    private static boolean isSortDirection(String sortOrder) {
        String direction = sortOrder.trim();
        return "asc".equalsIgnoreCase(direction) || "desc".equalsIgnoreCase(direction);
    }

}
