/*
 * Returns an entry summary's header plus one page of its entry rows. The sort clause is optional
 * and is built only after AntiSqlInjectionManage checks both sort parts. The header is loaded by
 * applyNo, and its documentation user and company are turned into names. Entry rows are then
 * paged, and each gets a purchase name and its linked purchase orders, whose source of lookup
 * depends on a show-order-code switch and the row's order source. Paging totals are read from the
 * Page after the mapper has filled it.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryEntryDetailsService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryEntryDetailsServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryEntryDetailsServiceRspBO;
import com.zenronix.pfscext.api.busi.bo.EntryInfoBO;
import com.zenronix.pfscext.api.busi.bo.PurchaseOrderDetailInfoRspBO;
import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.EntryTotalInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.dao.po.EntryTotalInfoPO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.EntryInfoVO;
import com.zenronix.pfscext.dao.vo.EntryTotalInfoVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 查询汇总单详情服务实现类
 *
 */
@Service
public class BusiQueryEntryDetailsServiceImpl implements BusiQueryEntryDetailsService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQueryEntryDetailsServiceImpl.class);

    @Autowired
    private EntryInfoMapper entryInfoMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private EntryTotalInfoMapper entryTotalInfoMapper;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Override
    public BusiQueryEntryDetailsServiceRspBO<EntryInfoBO> queryEntryDetails(BusiQueryEntryDetailsServiceReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询汇总单详情服务的实现类入参：" + reqBO.toString());
        }
        // hasText already rejects null, empty and whitespace-only applyNo, each with code 18000.
        if(reqBO.getApplyNo()==null || !StringUtils.hasText(reqBO.getApplyNo())){
            throw new PfscExtBusinessException("18000", "汇总编号不能为空");
        }
        String orderBy = null;
        // An ORDER BY is built only when both parts are non-empty; for example, "createTime" and
        // "desc" give "createTime desc", and otherwise null is passed to the mapper.
        if (!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {

            // If sqlValidate returns true for either part, the request is rejected with code
            // 18000.
            if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
                logger.error("您发送请求中的参数中含有非法字符");
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            }
            orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
        }
        BusiQueryEntryDetailsServiceRspBO<EntryInfoBO> rspPageBO=new BusiQueryEntryDetailsServiceRspBO();

        //根据汇总单号查询
        EntryTotalInfoVO entryTotalInfoVO=new EntryTotalInfoVO();
        entryTotalInfoVO.setApplyNo(reqBO.getApplyNo());
        EntryTotalInfoPO entryTotalInfoPO= entryTotalInfoMapper.getModelById(entryTotalInfoVO);
        if(entryTotalInfoPO==null){
            throw new PfscExtBusinessException("18000", "根据汇总单号："+ reqBO.getApplyNo()+"查询汇总单信息为空");
        }	
        
        // companyId is read back from the response after this copy, so it comes from the header
        // record.
        BeanUtils.copyProperties(entryTotalInfoPO,rspPageBO);
        String documentationName = userInfoService.queryUserNameByUserId(entryTotalInfoPO.getDocumentationId());
        rspPageBO.setDocumentationName(documentationName);
        String companyName = organizationInfoService.queryOrgName(rspPageBO.getCompanyId());
        rspPageBO.setCompanyName(companyName);
        EntryInfoVO entryInfoVO = new EntryInfoVO();
        // Request properties with matching names become the entry query's filters, paged by pageNo
        // and pageSize.
        BeanUtils.copyProperties(reqBO,entryInfoVO);
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        List<EntryInfoPO> entryInfoPOs=entryInfoMapper.getListPage(entryInfoVO,page,orderBy);
        // An empty page returns the header fields only; rows and paging totals stay unset.
        if(entryInfoPOs==null || entryInfoPOs.isEmpty()){
            logger.error("找不到汇总单号对应的汇总单详情记录，汇总单号为："+reqBO.getApplyNo());
            return rspPageBO;
        }
        List<EntryInfoBO> entryInfoBOs=new ArrayList<>();

        for (EntryInfoPO e : entryInfoPOs) {
            EntryInfoBO efbo=new EntryInfoBO();
            BeanUtils.copyProperties(e,efbo);
            // The purchase name is resolved through the supplier-name lookup, using purchaseId.
            String purchaseName=organizationInfoService.querySupplierName(efbo.getPurchaseId());
            efbo.setPurchaseName(purchaseName);
            //设置多个采购订单号
            List<PurchaseOrderDetailInfoRspBO> purchaseOrderDetailList =new LinkedList<>();
            List<String> purchaseOrderNameList = new LinkedList<>();
            // The switch is read again for every row. Switch "0" with an electric-market source
            // leaves both lists empty. Any other electric-market case looks up orders by
            // notification number, and every other source queries by item notification number.
            if("0".equals(enumsService.queryShowOrderCodeSwitch())
                    &&OrderSource.ELECTRIC_MARKET.getCode().equals(e.getSource())){
                //开关关闭 && 订单来源电子超市,不展示采购订单号
            }else {
                //开关打开或者订单来源非电子超市
                if(OrderSource.ELECTRIC_MARKET.getCode().equals(e.getSource())){
                    List<PayPurchaseOrderInfo> orders= payPurchaseOrderInfoMapper.selectByNotifNo(e.getNotificationNo());
                    PurchaseOrderDetailInfoRspBO detailRspBO=null;
                    for(PayPurchaseOrderInfo singleOrder:orders){
                        detailRspBO = new PurchaseOrderDetailInfoRspBO();
                        detailRspBO.setPurchaseOrderCode(singleOrder.getPurchaseOrderCode());
                        detailRspBO.setInspectionId(singleOrder.getInspectionId());
                        purchaseOrderDetailList.add(detailRspBO);
                        // Codes and names are added in step, so index i in both lists refers to
                        // the same order.
                        purchaseOrderNameList.add(singleOrder.getPurchaseOrderName());
                    }
                }else {
                    PayPurchaseOrderInfoVO purchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
                    purchaseOrderInfoVO.setNotificationNo(e.getNotificationNo());
                    List<PayPurchaseOrderInfo> purchaseOrderInfos = payPurchaseOrderInfoMapper.getListByItemNotifNo(purchaseOrderInfoVO);
                    PurchaseOrderDetailInfoRspBO detailRspBO = null;
                    for (PayPurchaseOrderInfo purchaseOrder : purchaseOrderInfos) {
                        detailRspBO = new PurchaseOrderDetailInfoRspBO();
                        detailRspBO.setPurchaseOrderCode(purchaseOrder.getPurchaseOrderCode());
                        detailRspBO.setInspectionId(purchaseOrder.getInspectionId());
                        purchaseOrderDetailList.add(detailRspBO);
                        purchaseOrderNameList.add(purchaseOrder.getPurchaseOrderName());
                    }
                }
            }
            // Both lists are always set, so a row with no orders carries empty lists rather than
            // null.
            efbo.setPurchaseOrderCodeList(purchaseOrderDetailList);
            efbo.setPurchaseOrderNameList(purchaseOrderNameList);
            entryInfoBOs.add(efbo);
        }

        rspPageBO.setRows(entryInfoBOs);
        // The totals come from the Page object filled by getListPage, so they must be read after
        // that call.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        return rspPageBO;
    }
}
