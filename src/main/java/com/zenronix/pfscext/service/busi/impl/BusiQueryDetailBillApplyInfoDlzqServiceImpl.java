/*
 * Answers the two detail views of one power-zone invoice application, each keyed by applyNo.
 * queryApply and queryInvoice share the same checks: a null request or blank applyNo fails with
 * code 0001, and an applyNo with no primary-key match fails with code 18000. queryApply lists the
 * linked orders, each with its items for that application, plus the handler's name. queryInvoice
 * lists the application's sales invoices, each with its detail lines. Both use a page size of
 * 99999 with the requested page number, so one page holds up to 99999 rows, and both copy the page
 * totals into the response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryDetailBillApplyInfoDlzqService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoApplyDlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoInvoiceDetailDlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoInvoiceDlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoInvoiceInfoDlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoItemDlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoOrderDlzqRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleInvoiceDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.SaleInvoiceInfoInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * The HSF annotation publishes this bean under the interface it implements, with the version and
 * group fixed in the annotation.
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiQueryDetailBillApplyInfoDlzqService.class)
public class BusiQueryDetailBillApplyInfoDlzqServiceImpl implements BusiQueryDetailBillApplyInfoDlzqService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQueryDetailBillApplyInfoDlzqServiceImpl.class);

    @Autowired
    private EnumsService enumsService;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    @Autowired
    private SaleInvoiceDetailMapper saleInvoiceDetailMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private UserInfoService userInfoService;

    /**
     * Builds the application header with its orders: one paged order query, then for each order
     * one item query, one project name lookup and one enum description; the application's own
     * fields and the handler name are added after the loop.
     */
    @Override
    public BusiQueryDetailBillApplyInfoApplyDlzqRspBO queryApply(BusiQueryDetailBillApplyInfoDlzqReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询开票申请详情服务(电力专区)-查询开票申请信息入参："+reqBO);
        }

        if(reqBO == null){
            throw new PfscExtBusinessException("0001","入参不能为空");
        }

        String applyNo = reqBO.getApplyNo();
        if(!StringUtils.hasText(applyNo)){
            throw new PfscExtBusinessException("0001","入参开票申请单号【applyNo】不能为空");
        }

        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if(billApplyInfo == null){
            throw new PfscExtBusinessException("18000","找不到开票申请单【开票申请单号="+applyNo+"】");
        }

        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        saleOrderInfoVO.setApplyNoOfItem(applyNo);
        // 按 订单Id（降序）、验收单Id（降序）排列
        saleOrderInfoVO.setOrderBy("t.ORDER_ID DESC,t.INSPECTION_ID DESC");
        // Orders are matched through their items' applyNo and sorted newest order and inspection
        // first; with page size 99999 the requested page number only matters beyond that many
        // rows.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), 99999);

        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getListPage(saleOrderInfoVO, page);
        List<BusiQueryDetailBillApplyInfoOrderDlzqRspBO> orderList = new ArrayList<>();
        for(SaleOrderInfo saleOrderInfo:saleOrderInfoList){

            // 查该验收单下属于对应申请单的所有商品
            SaleItemInfoVO condition = new SaleItemInfoVO();
            // Items are narrowed to this order's inspection and to this application, so items of
            // the same inspection billed under another application are left out.
            condition.setInspectionId(saleOrderInfo.getInspectionId());
            condition.setApplyNo(applyNo);
            List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.getList(condition);

            List<BusiQueryDetailBillApplyInfoItemDlzqRspBO> itemList = new ArrayList<>();
            for(SaleItemInfo saleItemInfo:saleItemInfoList){
                BusiQueryDetailBillApplyInfoItemDlzqRspBO item = new BusiQueryDetailBillApplyInfoItemDlzqRspBO();
                BeanUtils.copyProperties(saleItemInfo,item);
                // 规格型号
                StringBuilder specModelFigureNo = new StringBuilder();
                // Spec, model and figure number are joined with a single backslash, skipping blank
                // parts, and the last backslash is cut off: spec A, a blank model and figure F
                // build A\F\ and end as A\F; when all three are blank this step sets nothing.
                if(StringUtils.hasText(saleItemInfo.getSpec())){
                    specModelFigureNo.append(saleItemInfo.getSpec()).append("\\");
                }
                if(StringUtils.hasText(saleItemInfo.getModel())){
                    specModelFigureNo.append(saleItemInfo.getModel()).append("\\");
                }
                if(StringUtils.hasText(saleItemInfo.getFigureNo())){
                    specModelFigureNo.append(saleItemInfo.getFigureNo()).append("\\");
                }
                if(specModelFigureNo.length() >= 1){
                    item.setSpecModelFigureNo(specModelFigureNo.toString().substring(0,specModelFigureNo.length()-1));
                }
                itemList.add(item);
            }

            BusiQueryDetailBillApplyInfoOrderDlzqRspBO order = new BusiQueryDetailBillApplyInfoOrderDlzqRspBO();
            // Matching fields are copied first; orderId is then replaced by its text form, and the
            // project name and status description are looked up for each order.
            BeanUtils.copyProperties(saleOrderInfo,order);
            // 采购项目名称
            order.setPurchaseProjectName(organizationInfoService.queryProjectName(order.getPurchaseProjectId()).getAccountName());
            order.setOrderId(String.valueOf(saleOrderInfo.getOrderId()));
            //订单状态描述
            order.setOrderStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleOrderInfo.getOrderStatus())));
            order.setItemList(itemList);
            orderList.add(order);
        }
        // The response gets the application's matching fields; orderCount and recordsTotal both
        // take the page's total count, so they hold the same number.
        BusiQueryDetailBillApplyInfoApplyDlzqRspBO rspBO = new BusiQueryDetailBillApplyInfoApplyDlzqRspBO();
        // 申请单属性
        BeanUtils.copyProperties(billApplyInfo,rspBO);

        // 经办人名称（用户id名称）
        rspBO.setSubUserName(userInfoService.queryUserNameByUserId(billApplyInfo.getUserId()));

        // 关联订单数量 page中的总行数
        rspBO.setOrderCount(page.getTotalCount());
        // 返回订单
        rspBO.setRows(orderList);
        // 分页属性
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }

    /**
     * Builds the invoice view: a flag for whether any invoice exists, the page totals, and for
     * each invoice one row with the application's fields, the invoice's own amounts and status,
     * and its detail lines.
     */
    @Override
    public BusiQueryDetailBillApplyInfoInvoiceDlzqRspBO queryInvoice(BusiQueryDetailBillApplyInfoDlzqReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询开票申请详情服务(电力专区)-查询发票信息入参："+reqBO);
        }

        if(reqBO == null){
            throw new PfscExtBusinessException("0001","入参不能为空");
        }

        String applyNo = reqBO.getApplyNo();
        if(!StringUtils.hasText(applyNo)){
            throw new PfscExtBusinessException("0001","入参开票申请单号【applyNo】不能为空");
        }

        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if(billApplyInfo == null){
            throw new PfscExtBusinessException("18000","找不到开票申请单【开票申请单号="+applyNo+"】");
        }
        BusiQueryDetailBillApplyInfoInvoiceDlzqRspBO rspBO = new BusiQueryDetailBillApplyInfoInvoiceDlzqRspBO();

        // 发票信息 主
        List<BusiQueryDetailBillApplyInfoInvoiceInfoDlzqRspBO> rows = new ArrayList<>();
        // The rows list is attached before it is filled, and each row is added before its fields
        // are set; since the response keeps the same list object, the later changes still appear
        // in the result.
        rspBO.setRows(rows);

        // 1 查询出本次查询中，开票申请下的发票
        SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
        saleInvoiceInfoVO.setApplyNo(applyNo);
        // Same 99999 page size as queryApply, with pageNo still taken from the request; the totals
        // copied below come from this Page object.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), 99999);
        List<SaleInvoiceInfo> saleInvoiceInfoList = saleInvoiceInfoMapper.selectListPage(saleInvoiceInfoVO,page);

        // 标记是否存在发票
        rspBO.setIsExistsInvoice("1");
        // isExistsInvoice is "1" when this page returned at least one invoice and "0" when it
        // returned none.
        if(saleInvoiceInfoList.isEmpty()){
            rspBO.setIsExistsInvoice("0");
        }

        // 分页属性
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());

        for(SaleInvoiceInfo saleInvoiceInfo:saleInvoiceInfoList){
            // The invoice type description is taken from the application, not from the invoice, so
            // every row of one application shows the same type.
            BusiQueryDetailBillApplyInfoInvoiceInfoDlzqRspBO row = new BusiQueryDetailBillApplyInfoInvoiceInfoDlzqRspBO();

            // 发票信息 子
            List<BusiQueryDetailBillApplyInfoInvoiceDetailDlzqRspBO> invoiceDetails = new ArrayList<>();
            row.setInvoiceDetails(invoiceDetails);
            rows.add(row);

            // Copying the application first gives every row the application's matching fields; the
            // invoice values set next overwrite any field of the same name.
            BeanUtils.copyProperties(billApplyInfo,row);
            // 发票代码
            row.setInvoiceCode(saleInvoiceInfo.getInvoiceCode());
            // 发票号码
            row.setInvoiceNo(saleInvoiceInfo.getInvoiceNo());
            // 发票日期
            row.setInvoiceDate(saleInvoiceInfo.getInvoiceDate());
            // 税额
            row.setTaxAmt(saleInvoiceInfo.getTaxAmt());
            // 不含税金额
            row.setUntaxAmt(saleInvoiceInfo.getUntaxAmt());
            // 开票总金额 即含税金额
            row.setAmt(saleInvoiceInfo.getAmt());
            // 发票类型 增值税、服务费
            row.setInvoiceType(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(billApplyInfo.getInvoiceType()))));

            // 发票状态 正常、作废、红冲
            row.setInvoiceStatusDescr(enumsService.getDescr(SaleInvoiceInfoInvoiceStatus.getInstance(saleInvoiceInfo.getInvoiceStatus())));


            //2 查询出发票下的发票明细
            List<SaleInvoiceDetail> saleInvoiceDetailList = saleInvoiceDetailMapper.selectByInvoiceNo(saleInvoiceInfo.getInvoiceNo());
            // Each detail line costs one more item query, matched by inspection id and item number
            // rather than by applyNo.
            for(SaleInvoiceDetail saleInvoiceDetail:saleInvoiceDetailList){
                BusiQueryDetailBillApplyInfoInvoiceDetailDlzqRspBO invoiceDetail = new BusiQueryDetailBillApplyInfoInvoiceDetailDlzqRspBO();
                // Matching fields are copied, but inspectionId and itemNo are set again below
                // through String.valueOf, so the response holds them as text.
                BeanUtils.copyProperties(saleInvoiceDetail,invoiceDetail);
                SaleItemInfoVO condition = new SaleItemInfoVO();
                condition.setInspectionId(saleInvoiceDetail.getInspectionId());
                condition.setItemNo(saleInvoiceDetail.getItemNo());
                // 根据验收单号+商品编码 查询商品详情
                List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.getList(condition);
                if(saleItemInfoList != null && saleItemInfoList.size()>0){
                    // When several items match, each one rebuilds the text and the last one with
                    // any non-blank part wins; an item whose parts are all blank does not clear a
                    // value set by an earlier one.
                    for(SaleItemInfo saleItemInfo:saleItemInfoList){
                        // 规格型号
                        StringBuilder specModelFigureNo = new StringBuilder();
                        if(StringUtils.hasText(saleItemInfo.getSpec())){
                            specModelFigureNo.append(saleItemInfo.getSpec()).append("\\");
                        }
                        if(StringUtils.hasText(saleItemInfo.getModel())){
                            specModelFigureNo.append(saleItemInfo.getModel()).append("\\");
                        }
                        if(StringUtils.hasText(saleItemInfo.getFigureNo())){
                            specModelFigureNo.append(saleItemInfo.getFigureNo()).append("\\");
                        }
                        if(specModelFigureNo.length() >= 1){
                            invoiceDetail.setSpecModelFigureNo(specModelFigureNo.toString().substring(0,specModelFigureNo.length()-1));
                        }
                    }
                }
                // 转字符串
                invoiceDetail.setInspectionId(String.valueOf(saleInvoiceDetail.getInspectionId()));
                // 转字符串
                invoiceDetail.setItemNo(String.valueOf(saleInvoiceDetail.getItemNo()));

                invoiceDetails.add(invoiceDetail);
            }
        }
        // An application without invoices returns an empty rows list with isExistsInvoice "0", not
        // a null list.
        return rspBO;
    }
}
