/*
 * Returns a paged list of sale orders in no-apply status for one source, with each order carrying
 * its own not-yet-applied items. Operating-unit users and purchasing-unit users share this one
 * method, and the isOperUnit flag chooses between them. The method copies the request into a
 * SaleOrderInfoVO and then adjusts the filter: a plan user name becomes user IDs, operUnitNo is
 * resolved through BusinessUtils, the consult-price source also matches its frame variant, the
 * status is fixed to NO_APPLY and the end date is stretched to the end of its day. After the paged
 * order query, each order triggers its own item query and several user and organization lookups,
 * so one page costs several service calls per order. Totals come from the Page passed to the order
 * query.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQuerySaleOrderInfoDlzqService;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoDlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoItemDlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoOrderDlzqRspBO;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.utils.BusinessUtils;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class BusiQuerySaleOrderInfoDlzqServiceImpl implements BusiQuerySaleOrderInfoDlzqService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQuerySaleOrderInfoDlzqServiceImpl.class);

    @Autowired
    private EnumsService enumsService;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private UserInfoService userInfoService;

    /**
     * This is the isOperUnit value that marks an operating-unit user; any other non-blank value
     * takes the other branch.
     */
    private static final String OPER_UNIT_YES = "1";

    /**
     * 查询销售订单信息服务(电力专区、询比价、煤炭专区)(专业公司和采购单位共用)
     *
     * @param reqBO 入参对象，来源和是否专业公司用户必填
     * @return BusiQuerySaleOrderInfoDlzqRspBO
     * @see BusiQuerySaleOrderInfoDlzqReqBO
     * @see BusiQuerySaleOrderInfoDlzqRspBO
     * @throws PfscExtBusinessException
     */
    @Override
    public BusiQuerySaleOrderInfoDlzqRspBO query(BusiQuerySaleOrderInfoDlzqReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("查询销售订单信息服务(电力专区、询比价、煤炭专区)(专业公司和采购单位共用)入参：").append(reqBO).toString());
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        if (!StringUtils.hasText(reqBO.getSource())) {
            throw new PfscExtBusinessException("0001", "来源不能为空");
        }
        if (!StringUtils.hasText(reqBO.getIsOperUnit())) {
            throw new PfscExtBusinessException("0001", "是否专业公司用户【isOperUnit】不能为空");
        }

        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        // Matching properties are copied in bulk first. The setters below then override copied
        // values, so they must run after this copy; for example, source is cleared later.
        BeanUtils.copyProperties(reqBO, saleOrderInfoVO);
        if (StringUtils.hasText(reqBO.getPlanUserName())) {
            List<Long> planUserIds = userInfoService.queryUserIdListByUserNameLike(reqBO.getPlanUserName());
            // A null result from the user service is handled the same way as a name that matches
            // nobody.
            if (planUserIds == null) {
                planUserIds = new ArrayList<Long>();
            }
            if (planUserIds.isEmpty()) {
                //无匹配用户时放入占位ID，避免查询条件为空
                planUserIds.add(-1L);
            }
            saleOrderInfoVO.setPlanUserIds(planUserIds);
        }
        Long operUnitNo = null;
        // The two branches differ only in the third argument to judgeOperUnitNo: false for
        // operating-unit users, true for everyone else.
        if (OPER_UNIT_YES.equals(reqBO.getIsOperUnit())) {
            //专业公司用户
            operUnitNo = BusinessUtils.judgeOperUnitNo(reqBO.getOperUnitNo(), reqBO.getCompanyId(), false);
        } else {
            operUnitNo = BusinessUtils.judgeOperUnitNo(reqBO.getOperUnitNo(), reqBO.getCompanyId(), true);
        }
        saleOrderInfoVO.setOperUnitNo(operUnitNo);
        List<String> sourceList = new ArrayList<>();
        // A consult-price request matches both CONSULT_PRICE and CONSULT_PRICE_FRAME orders; any
        // other source is matched on its own.
        if (OrderSource.CONSULT_PRICE.getCode().equals(reqBO.getSource())) {
            sourceList.add(OrderSource.CONSULT_PRICE.getCode());
            sourceList.add(OrderSource.CONSULT_PRICE_FRAME.getCode());
        } else {
            sourceList.add(reqBO.getSource());
        }
        // The single source copied from the request is cleared, which leaves sourceList as the
        // only source value on the VO.
        saleOrderInfoVO.setSource(null);
        saleOrderInfoVO.setSourceList(sourceList);
        saleOrderInfoVO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
        saleOrderInfoVO.setBeginRecvDate(reqBO.getBeginRecvDate());
        saleOrderInfoVO.setEndRecvDate(reqBO.getEndRecvDate());
        saleOrderInfoVO.setSaleOrderNameLike(reqBO.getSaleOrderNameLike());

        // Only the date part of the end date is kept, and the time is set to 23:59:59. An end date
        // at midnight of a given day therefore covers orders placed anywhere in that day instead
        // of stopping at its start. Formatting and parsing both use the default time zone, so the
        // day stays the same.
        if (saleOrderInfoVO.getOrderDateEnd() != null) {
            try {
                //结束日期取当天的23:59:59
                String orderDateEndString = new SimpleDateFormat("yyyy-MM-dd").format(saleOrderInfoVO.getOrderDateEnd());
                orderDateEndString += " " + "23:59:59";
                saleOrderInfoVO.setOrderDateEnd(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(orderDateEndString));
            } catch (ParseException pe) {
                throw new PfscExtBusinessException("18000", "格式化日期出错");
            }
        }

        //排序字段处理
        String orderBy = FscStringUtils.obtainOrderBy(reqBO, "d_sale_order_info", "t.ORDER_ID DESC,t.INSPECTION_ID DESC");
        saleOrderInfoVO.setOrderBy(orderBy);
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        // The mapper receives the adjusted filter and this page, and the page's totals are read at
        // the end.
        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getListPageJoinDlzq(saleOrderInfoVO, page);
        /**
         * 返回数据格式处理
         */
        List<BusiQuerySaleOrderInfoOrderDlzqRspBO> orderList = new ArrayList<BusiQuerySaleOrderInfoOrderDlzqRspBO>();
        for (SaleOrderInfo saleOrderInfo : saleOrderInfoList) {
            //查询订单明细数据
            SaleItemInfoVO vo = new SaleItemInfoVO();
            // Items are loaded one order at a time by the order's inspection ID, again limited to
            // NO_APPLY. An order with no such items still appears, with an empty item list.
            vo.setInspectionId(saleOrderInfo.getInspectionId());
            vo.setItemStatus(OrderStatus.NO_APPLY.getCode());
            List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.getListJoin(vo);
            List<BusiQuerySaleOrderInfoItemDlzqRspBO> itemList = new ArrayList<BusiQuerySaleOrderInfoItemDlzqRspBO>();
            for (SaleItemInfo saleItemInfo : saleItemInfoList) {
                BusiQuerySaleOrderInfoItemDlzqRspBO item = new BusiQuerySaleOrderInfoItemDlzqRspBO();
                BeanUtils.copyProperties(saleItemInfo, item);
                // These IDs are set explicitly as strings after the bulk copy.
                item.setSeq(String.valueOf(saleItemInfo.getSeq()));
                item.setOrderId(String.valueOf(saleItemInfo.getOrderId()));
                item.setInspectionId(String.valueOf(saleItemInfo.getInspectionId()));
                item.setItemNo(String.valueOf(saleItemInfo.getItemNo()));
                //处理规格型号图号
                StringBuilder specModelFigureNo = new StringBuilder();
                // Spec, model and figure number are joined with a single backslash, and blank
                // parts are skipped. Example: spec "A", a blank model and figure "F" build "A\F\",
                // and the step below trims that to "A\F".
                if (StringUtils.hasText(item.getSpec())) {
                    specModelFigureNo.append(item.getSpec()).append("\\");
                }
                if (StringUtils.hasText(item.getModel())) {
                    specModelFigureNo.append(item.getModel()).append("\\");
                }
                if (StringUtils.hasText(item.getFigureNo())) {
                    specModelFigureNo.append(item.getFigureNo()).append("\\");
                }
                // The length is at least 1 only if some part was appended, which also means it
                // ends with a separator to drop. When all three parts are blank, specModelFigureNo
                // is left unset.
                if (specModelFigureNo.length() >= 1) {
                    item.setSpecModelFigureNo(specModelFigureNo.toString().substring(0, specModelFigureNo.length() - 1));
                }
                itemList.add(item);
            }
            BusiQuerySaleOrderInfoOrderDlzqRspBO order = new BusiQuerySaleOrderInfoOrderDlzqRspBO();
            BeanUtils.copyProperties(saleOrderInfo, order);
            order.setOrderId(String.valueOf(saleOrderInfo.getOrderId()));
            order.setInspectionId(String.valueOf(saleOrderInfo.getInspectionId()));
            //处理订单状态和订单来源
            order.setOrderStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleOrderInfo.getOrderStatus())));
            order.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(saleOrderInfo.getSource())));
            order.setItemInfos(itemList);
            //查询采购员姓名
            order.setPurchaserName(userInfoService.queryUserNameByUserId(order.getPurchaserId()));
            order.setPlanUserName(userInfoService.queryUserNameByUserId(saleOrderInfo.getPlanUserId()));
            //专业部门描述
            order.setProfessionalDepartDescr(organizationInfoService.queryOrgName(order.getProfessionalDepartId()));
            //服务部门描述
            order.setServiceDepartDescr(organizationInfoService.queryServiceDepartName(order.getServiceDepartId()));
            //分公司名称
            order.setBranchCompanyName(organizationInfoService.queryOrgName(saleOrderInfo.getBranchCompany()));
            //采购项目名称
            order.setPurchaseProjectName(organizationInfoService.queryProjectName(saleOrderInfo.getPurchaseProjectId()).getAccountName());
            orderList.add(order);
        }
        BusiQuerySaleOrderInfoDlzqRspBO rspBO = new BusiQuerySaleOrderInfoDlzqRspBO();
        rspBO.setRows(orderList);

        // The record total, total pages and page number are read from the Page after the order
        // query has run.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }
}
