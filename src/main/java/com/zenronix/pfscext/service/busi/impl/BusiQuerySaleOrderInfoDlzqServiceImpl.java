/*
 * Serves a POST "query" endpoint that returns one page of sale orders in the not-applied status,
 * each with its not-applied item lines and readable names filled in. The request is validated and
 * then copied into a SaleOrderInfoVO. That filter object is then adjusted: a plan-user name
 * becomes a list of user IDs, the operating unit is resolved, the source becomes a list, the end
 * date is stretched to the end of its day, and a sort clause is chosen. The mapper call returns
 * the order rows and fills the Page with totals. For each order the items are fetched, IDs are
 * turned into strings, and descriptions and names are looked up through the enum, user and
 * organization services.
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 销售订单信息查询服务
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQuerySaleOrderInfoDlzqService")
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
     * Value of isOperUnit that marks a professional-company caller; any other non-blank value
     * takes the other branch of the operating-unit resolution.
     */
    private static final String OPER_UNIT_YES = "1";

    @Override
    @PostMapping("query")
    public BusiQuerySaleOrderInfoDlzqRspBO query(@RequestBody BusiQuerySaleOrderInfoDlzqReqBO reqBO) {
        if (logger.isDebugEnabled()){
            logger.debug("查询销售订单信息服务(电力专区、询比价、煤炭专区)(专业公司和采购单位共用)入参："+reqBO);
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        // Source and isOperUnit must both be non-blank, because source drives the source list
        // below and isOperUnit picks the flag passed to judgeOperUnitNo.
        if (!StringUtils.hasText(reqBO.getSource())) {
            throw new PfscExtBusinessException("0001", "来源不能为空");
        }
        if (!StringUtils.hasText(reqBO.getIsOperUnit())) {
            throw new PfscExtBusinessException("0001", "是否专业公司用户【isOperUnit】不能为空");
        }
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        // Same-named properties are copied first; source, operUnitNo and orderStatus are then
        // overwritten below, so the copied values of those fields do not reach the mapper.
        BeanUtils.copyProperties(reqBO, saleOrderInfoVO);
        //根据计划员名称模糊查询用户ID
        if (StringUtils.hasText(reqBO.getPlanUserName())) {
            List<Long> planUserIds = userInfoService.queryUserIdListByUserNameLike(reqBO.getPlanUserName());
            if (planUserIds == null) {
                planUserIds = new ArrayList<>();
            }
            // When no user matches the name, the list becomes [-1] so the plan-user filter is
            // still sent with a value instead of an empty list; a name matching nobody gives [-1].
            if (planUserIds.isEmpty()) {
                planUserIds.add(-1L);
            }
            saleOrderInfoVO.setPlanUserIds(planUserIds);
        }

        //入参运营单位
        Long operUnitNo = null;
        // The only difference between the two branches is the last argument, false for isOperUnit
        // "1" and true otherwise; BusinessUtils combines the requested unit number with the
        // company ID.
        if (OPER_UNIT_YES.equals(reqBO.getIsOperUnit())) {
            operUnitNo = BusinessUtils.judgeOperUnitNo(reqBO.getOperUnitNo(), reqBO.getCompanyId(), false);
        } else {
            operUnitNo = BusinessUtils.judgeOperUnitNo(reqBO.getOperUnitNo(), reqBO.getCompanyId(), true);
        }
        saleOrderInfoVO.setOperUnitNo(operUnitNo);

        //入参来源
        List<String> sourceList = new ArrayList<>();
        // A consult-price source searches both the consult-price and consult-price-frame codes;
        // any other source is searched on its own as a one-element list.
        if (OrderSource.CONSULT_PRICE.getCode().equals(reqBO.getSource())) {
            sourceList.add(OrderSource.CONSULT_PRICE.getCode());
            sourceList.add(OrderSource.CONSULT_PRICE_FRAME.getCode());
        } else {
            sourceList.add(reqBO.getSource());
        }
        // Clears the single source copied from the request so that only sourceList carries the
        // source filter.
        saleOrderInfoVO.setSource(null);
        saleOrderInfoVO.setSourceList(sourceList);
        //入参查询必传参数
        saleOrderInfoVO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
        saleOrderInfoVO.setBeginRecvDate(reqBO.getBeginRecvDate());
        saleOrderInfoVO.setEndRecvDate(reqBO.getEndRecvDate());
        saleOrderInfoVO.setSaleOrderNameLike(reqBO.getSaleOrderNameLike());

        // Reformats the end date to 23:59:59 of the same day in the default time zone, so orders
        // placed on the last day are included; a midnight end date becomes the last second of that
        // day.
        if (saleOrderInfoVO.getOrderDateEnd() != null) {
            try {
                String orderDateEndString = new SimpleDateFormat("yyyy-MM-dd").format(saleOrderInfoVO.getOrderDateEnd()) + " 23:59:59";
                saleOrderInfoVO.setOrderDateEnd(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(orderDateEndString));
            } catch (ParseException e) {
                throw new PfscExtBusinessException("18000", "格式化日期出错");
            }
        }

        // The sort clause is derived from the request for table d_sale_order_info, with ORDER_ID
        // then INSPECTION_ID descending passed as the default.
        String orderBy = FscStringUtils.obtainOrderBy(reqBO, "d_sale_order_info","t.ORDER_ID DESC,t.INSPECTION_ID DESC");
        saleOrderInfoVO.setOrderBy(orderBy);
        // The mapper fills this Page's totals during the query, so the paging numbers in the
        // response are only valid after getListPageJoinDlzq runs.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getListPageJoinDlzq(saleOrderInfoVO, page);
        List<BusiQuerySaleOrderInfoOrderDlzqRspBO> orderList = new ArrayList<>();
        // Each order on the page triggers one item query and several name lookups, so the work
        // grows with the page size.
        for (SaleOrderInfo saleOrderInfo : saleOrderInfoList) {
            SaleItemInfoVO vo = new SaleItemInfoVO();
            vo.setInspectionId(saleOrderInfo.getInspectionId());
            //查询未申请状态的商品明细
            vo.setItemStatus(OrderStatus.NO_APPLY.getCode());
            List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.getListJoin(vo);
            List<BusiQuerySaleOrderInfoItemDlzqRspBO> itemList = new ArrayList<>();
            for (SaleItemInfo saleItemInfo : saleItemInfoList) {
                BusiQuerySaleOrderInfoItemDlzqRspBO item = new BusiQuerySaleOrderInfoItemDlzqRspBO();
                BeanUtils.copyProperties(saleItemInfo, item);
                //long型转string
                item.setSeq(String.valueOf(saleItemInfo.getSeq()));
                item.setOrderId(String.valueOf(saleItemInfo.getOrderId()));
                item.setInspectionId(String.valueOf(saleItemInfo.getInspectionId()));
                item.setItemNo(String.valueOf(saleItemInfo.getItemNo()));

                // Joins whichever of spec, model and figure number have text, each followed by a
                // backslash, then drops the trailing one; spec "A", a blank model and figure "F"
                // give "A\F", and if all three are blank the field is left unset.
                StringBuilder specModelFigureNo = new StringBuilder();
                if (StringUtils.hasText(item.getSpec())) {
                    specModelFigureNo.append(item.getSpec()).append("\\");
                }
                if (StringUtils.hasText(item.getModel())) {
                    specModelFigureNo.append(item.getModel()).append("\\");
                }
                if (StringUtils.hasText(item.getFigureNo())) {
                    specModelFigureNo.append(item.getFigureNo()).append("\\");
                }
                if (specModelFigureNo.length() >= 1) {
                    item.setSpecModelFigureNo(specModelFigureNo.toString().substring(0, specModelFigureNo.length() - 1));
                }
                itemList.add(item);
            }
            BusiQuerySaleOrderInfoOrderDlzqRspBO order = new BusiQuerySaleOrderInfoOrderDlzqRspBO();
            BeanUtils.copyProperties(saleOrderInfo, order);
            //long型转string
            order.setOrderId(String.valueOf(saleOrderInfo.getOrderId()));
            order.setInspectionId(String.valueOf(saleOrderInfo.getInspectionId()));

            // Status and source codes are turned into descriptions through EnumsService.
            order.setOrderStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleOrderInfo.getOrderStatus())));
            order.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(saleOrderInfo.getSource())));
            order.setItemInfos(itemList);
            //根据采购员ID查询采购员名称
            order.setPurchaserName(userInfoService.queryUserNameByUserId(order.getPurchaserId()));
            //根据计划员ID查询计划员名称
            order.setPlanUserName(userInfoService.queryUserNameByUserId(saleOrderInfo.getPlanUserId()));
            //根据专区级部门ID查询专区级部门名称
            order.setProfessionalDepartDescr(organizationInfoService.queryOrgName(order.getProfessionalDepartId()));
            //根据服务部门ID查询专区级服务部门名称
            order.setServiceDepartDescr(organizationInfoService.queryServiceDepartName(order.getServiceDepartId()));
            //根据分公司ID查询分公司名称
            order.setBranchCompanyName(organizationInfoService.queryOrgName(saleOrderInfo.getBranchCompany()));
            //根据采购项目ID查询采购项目名称
            order.setPurchaseProjectName(organizationInfoService.queryProjectName(saleOrderInfo.getPurchaseProjectId()).getAccountName());
            orderList.add(order);
        }
        // Row count, page count and page number are read back from the Page the mapper filled.
        BusiQuerySaleOrderInfoDlzqRspBO rspBO = new BusiQuerySaleOrderInfoDlzqRspBO();
        rspBO.setRows(orderList);
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }
}
