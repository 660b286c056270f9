/*
 * Serves a POST "query" endpoint that returns one page of sale orders, each with all of its item
 * lines, plus counts of matching orders in reconciliation statuses "1", "2" and "0". The request
 * is validated first, and purchasing-unit callers must give a purchase project. The remaining
 * parameters are copied into a SaleOrderInfoVO: comma-separated order codes become a list filter,
 * professional-company callers are limited to their own company ID, and the end date is stretched
 * to the end of its day. After the paged query and the per-order conversion, the same VO is reused
 * three times with only reconciliationStatus changed. Those three counts therefore share every
 * other filter of the page query.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQuerySaleOrderInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoItemRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoRspBO;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.OrderMemType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.PaySataus;
import com.zenronix.pfscext.enums.SaleOrderPayType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 销售订单信息查询服务
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQuerySaleOrderInfoService")
public class BusiQuerySaleOrderInfoServiceImpl implements BusiQuerySaleOrderInfoService {
    private static final Logger LOGGER = LoggerFactory.getLogger(BusiQuerySaleOrderInfoServiceImpl.class);

    @Autowired
    private EnumsService enumsService;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private DictionaryAtomService dictionaryAtomService;

    /**
     * "0" marks a purchasing-unit caller, which must name a purchase project; "1" marks a
     * professional-company caller, which is filtered by its own company ID.
     */
    private static final String IS_OPER_UNIT_NO = "0";
    private static final String IS_OPER_UNIT_YES = "1";

    @Override
    @PostMapping("query")
    public BusiQuerySaleOrderInfoRspBO query(@RequestBody BusiQuerySaleOrderInfoReqBO reqBO) {
        if (LOGGER.isDebugEnabled()){
            LOGGER.debug("查询销售订单信息服务(电子超市)(专业公司和采购单位共用)入参："+reqBO);
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        if (!StringUtils.hasText(reqBO.getIsOperUnit())) {
            throw new PfscExtBusinessException("18000", "是否专业公司用户【isOperUnit】不能为空");
        }
        // Only purchasing-unit callers need purchaseProjectId; a professional-company caller ("1")
        // may omit it.
        if (IS_OPER_UNIT_NO.equals(reqBO.getIsOperUnit()) && null == reqBO.getPurchaseProjectId()) {
            throw new PfscExtBusinessException("18000", "采购单位不能为空");
        }

        String saleOrderCode = reqBO.getSaleOrderCode();
        List<String> saleOrderCodeList = new ArrayList<>();
        // Codes are split on commas: "A,B" gives [A, B], "A,,B" keeps an empty middle code, and
        // String.split drops trailing empty pieces, so "A,B," gives [A, B].
        if (StringUtils.hasText(saleOrderCode)) {
            try {
                saleOrderCodeList.addAll(Arrays.asList(saleOrderCode.split(",")));
            } catch (Exception e) {
                throw new PfscExtBusinessException("18000", "订单编号【orderId】格式不正确");
            }
        }
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        // For callers other than "1", operUnitNo keeps whatever the copy brought over from the
        // request; only professional-company callers have it replaced by companyId.
        BeanUtils.copyProperties(reqBO, saleOrderInfoVO);
        //入参运营单位
        if (IS_OPER_UNIT_YES.equals(reqBO.getIsOperUnit())) {
            //专业公司查本公司
            saleOrderInfoVO.setOperUnitNo(reqBO.getCompanyId());
        }
        // Moves the end date to 23:59:59 of its day in the default time zone, so the last day is
        // fully included.
        if (saleOrderInfoVO.getOrderDateEnd() != null) {
            try {
                String orderDateEndString = new SimpleDateFormat("yyyy-MM-dd").format(saleOrderInfoVO.getOrderDateEnd()) + " 23:59:59";
                saleOrderInfoVO.setOrderDateEnd(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(orderDateEndString));
            } catch (ParseException e) {
                throw new PfscExtBusinessException("18000", "格式化日期出错");
            }
        }
        // The code list is set only when codes were given; otherwise the VO field keeps the value
        // left by the property copy.
        if (!saleOrderCodeList.isEmpty()) {
            saleOrderInfoVO.setSaleOrderCodeList(saleOrderCodeList);
        }
        // The sort order here is fixed rather than taken from the request.
        saleOrderInfoVO.setOrderBy("t.ORDER_ID DESC,t.INSPECTION_ID DESC");
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        // The mapper fills the Page totals during this call, and they are read back after the
        // loop.
        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getListPageJoin2(saleOrderInfoVO, page);
        List<BusiQuerySaleOrderInfoOrderRspBO> orderList = new ArrayList<>();
        for (SaleOrderInfo saleOrderInfo : saleOrderInfoList) {
            SaleItemInfoVO vo = new SaleItemInfoVO();
            vo.setInspectionId(saleOrderInfo.getInspectionId());
            // Unlike the order filter, items are not filtered by status; every item of the
            // inspection is returned with its status description.
            List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.getList(vo);
            List<BusiQuerySaleOrderInfoItemRspBO> itemList = new ArrayList<>();
            for (SaleItemInfo saleItemInfo : saleItemInfoList) {
                BusiQuerySaleOrderInfoItemRspBO item = new BusiQuerySaleOrderInfoItemRspBO();
                BeanUtils.copyProperties(saleItemInfo, item);
                //long型转string
                item.setSeq(String.valueOf(saleItemInfo.getSeq()));
                item.setItemNo(String.valueOf(saleItemInfo.getItemNo()));
                item.setItemStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleItemInfo.getItemStatus())));
                itemList.add(item);
            }
            BusiQuerySaleOrderInfoOrderRspBO order = new BusiQuerySaleOrderInfoOrderRspBO();
            BeanUtils.copyProperties(saleOrderInfo, order);
            //long型转string
            order.setOrderId(String.valueOf(saleOrderInfo.getOrderId()));
            order.setInspectionId(String.valueOf(saleOrderInfo.getInspectionId()));

            order.setOrderStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleOrderInfo.getOrderStatus())));
            // The member-type description is only looked up when the order has a member type.
            if (saleOrderInfo.getOrderMemType() != null) {
                order.setOrderMemTypeDescr(OrderMemType.getInstance(saleOrderInfo.getOrderMemType()).getDescr());
            }
            order.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(saleOrderInfo.getSource())));
            order.setItemInfos(itemList);
            //根据采购项目ID查询采购项目名称
            try {
                order.setPurchaseProjectName(organizationInfoService.queryProjectName(saleOrderInfo.getPurchaseProjectId()).getAccountName());
            } catch (Exception e) {
                LOGGER.error(e.getMessage());
                throw new PfscExtBusinessException("18000", "调用会员【UmcQryEnterpriseAccountDetailAbilityService】异常");
            }
            LOGGER.debug("--订单支付方式--"+order.getPayType());
            // Pay type and pay status descriptions are filled only when the copied value is
            // neither null nor empty.
            if(null != order.getPayType() && !"".equals(order.getPayType())){
                order.setPayTypeStr(SaleOrderPayType.desc(order.getPayType()));
            }
            LOGGER.debug("--付款方式--"+order.getPayStatus());
            if(null != order.getPayStatus() && !"".equals(order.getPayStatus())){
                order.setPayStatusStr(PaySataus.getInstance(order.getPayStatus()).getDescr());
            }
            //非协议订单,显示运营单位名称
            if("1".equals(saleOrderInfo.getNoAgreeOrderCategory())) {
                order.setSupplierName(order.getOperUnitName());
            }
            orderList.add(order);
        }
        BusiQuerySaleOrderInfoRspBO rspBO = new BusiQuerySaleOrderInfoRspBO();
        rspBO.setRows(orderList);
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());

        /*** 计算出核对状态为正常的数量 ***/
        saleOrderInfoVO.setReconciliationStatus("1");
        SaleOrderInfo saleOrderInfoSame =saleOrderInfoMapper.getListPageJoin2Sum(saleOrderInfoVO);
        // A null sum result leaves the matching count unset in the response rather than zero.
        if(saleOrderInfoSame!=null){
            rspBO.setReconOkCount(saleOrderInfoSame.getOrderCount());
        }

        /*** 计算出核对状态为差异的数量 ***/
        saleOrderInfoVO.setReconciliationStatus("2");
        SaleOrderInfo saleOrderInfoDiff =saleOrderInfoMapper.getListPageJoin2Sum(saleOrderInfoVO);
        if(saleOrderInfoDiff!=null){
            rspBO.setReconDiffCount(saleOrderInfoDiff.getOrderCount());
        }

        /*** 计算出核对状态为失败的数量 ***/
        saleOrderInfoVO.setReconciliationStatus("0");
        SaleOrderInfo saleOrderInfoFail =saleOrderInfoMapper.getListPageJoin2Sum(saleOrderInfoVO);
        if(saleOrderInfoFail!=null){
            rspBO.setReconFailCount(saleOrderInfoFail.getOrderCount());
        }

        return rspBO;
    }
}
