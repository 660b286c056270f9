/*
 * Answers paged queries for bill applications that both operating-unit users and purchasing units
 * use. It validates the request, copies it into a BillApplyInfoVO filter, adds fixed conditions,
 * and then picks one of two paging mapper queries depending on whether any invoice filter is
 * given. Each returned application is enriched row by row with its submitted invoice numbers and
 * dates, enum descriptions, organization, project, supplier and user names, and its sale orders.
 * The Page handed to the mapper is read back afterwards for the response's total, page count and
 * page number.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryBillApplyInfoDlzqService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDetailDlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.SaleOrderDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceInfoVO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.SaleInvoiceInfoInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.utils.BusinessUtils;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * Published as an HSF provider of this interface under version 1.0.0 in the FSC_GROUP_DEV group,
 * so remote consumers must ask for that version and group.
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiQueryBillApplyInfoDlzqService.class)
public class BusiQueryBillApplyInfoDlzqServiceImpl implements BusiQueryBillApplyInfoDlzqService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQueryBillApplyInfoDlzqServiceImpl.class);

    @Autowired
    private EnumsService enumsService;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private UserInfoService userInfoService;

    /**
     * Checks run in order and the first failure wins, each with code 0001. purchaseNo is required
     * only when isOperUnit is exactly "0"; any other non-blank value, such as "1", skips that
     * check.
     */
    @Override
    public BusiQueryBillApplyInfoDlzqRspBO query(BusiQueryBillApplyInfoDlzqReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询开票申请服务(电力专区、询比价、煤炭专区)(专业公司和采购单位共用)入参：" + reqBO);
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
        if ("0".equals(reqBO.getIsOperUnit()) && reqBO.getPurchaseNo() == null) {
            throw new PfscExtBusinessException("0001", "采购单位【purchaseNo】不能为空");
        }

        BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
        // Copies every same-named property of the request onto the filter, applyDateEnd included,
        // which is adjusted below; values set after this line override the copied ones.
        BeanUtils.copyProperties(reqBO, billApplyInfoVO);
        // Raw SQL fragment that limits results to applications whose PAY_FEE_TYPE is null,
        // whatever the request asks.
        billApplyInfoVO.setCondition1(" t.PAY_FEE_TYPE is null");
        if (null != reqBO.getUserNameLike() && StringUtils.hasText(reqBO.getUserNameLike())) {
            List<Long> userIdList = userInfoService.queryUserIdListByUserNameLike(reqBO.getUserNameLike());
            // When no user name matches, -1 is added so the user id filter still narrows the
            // search instead of being passed an empty list.
            if (userIdList.isEmpty()) {
                userIdList.add(-1L);
            }
            billApplyInfoVO.setUserIdList(userIdList);
        }

        //是否专业公司用户决定运营单位号的取法
        Long operUnitNo = null;
        // The last flag given to judgeOperUnitNo is false only for "1"; every other isOperUnit
        // value, including "0" for purchasing units, passes true.
        if ("1".equals(reqBO.getIsOperUnit())) {
            operUnitNo = BusinessUtils.judgeOperUnitNo(reqBO.getOperUnitNo(), reqBO.getCompanyId(), false);
        } else {
            operUnitNo = BusinessUtils.judgeOperUnitNo(reqBO.getOperUnitNo(), reqBO.getCompanyId(), true);
        }
        billApplyInfoVO.setOperUnitNo(operUnitNo);
        //选择的日期是结束日期 则需要补全时间为 日期 23:59:59
        if (billApplyInfoVO.getApplyDateEnd() != null) {
            try {
                String applyDateEndString = new SimpleDateFormat("yyyy-MM-dd").format(billApplyInfoVO.getApplyDateEnd()) + " 23:59:59";
                billApplyInfoVO.setApplyDateEnd(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(applyDateEndString));

            } catch (ParseException e) {
                // A parse failure raises code 18000, unlike the 0001 used by the checks above.
                throw new PfscExtBusinessException("18000", "格式化日期出错");
            }
        }

        billApplyInfoVO.setReturnBillNoIsNull("1");
        //申请单排序 默认 申请单号的倒叙
        String orderBy = FscStringUtils.obtainOrderBy(reqBO, "d_bill_apply_info", "t.APPLY_NO DESC");
        billApplyInfoVO.setOrderBy(orderBy);

        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        List<BillApplyInfo> billApplyInfoList = null;
        // Any one of the four invoice bounds being non-null switches to the invoice-aware query;
        // the bounds are tested only for null, so a non-null empty value still counts as a filter.
        if (reqBO.getInvoiceNoStart() == null && reqBO.getInvoiceNoEnd() == null &&
                reqBO.getInvoiceDateStart() == null && reqBO.getInvoiceDateEnd() == null){
            billApplyInfoList = billApplyInfoMapper.getListPage(billApplyInfoVO, page);
        } else {
            //按发票号和发票时间筛选申请单
            billApplyInfoList = billApplyInfoMapper.getListPageForQryBillApply(billApplyInfoVO, page);
        }

        List<BusiQueryBillApplyInfoDetailDlzqRspBO> rows = new ArrayList<>();
        for (BillApplyInfo billApplyInfo : billApplyInfoList) {
            BusiQueryBillApplyInfoDetailDlzqRspBO row = new BusiQueryBillApplyInfoDetailDlzqRspBO();
            BeanUtils.copyProperties(billApplyInfo, row);
            SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
            saleInvoiceInfoVO.setApplyNo(billApplyInfo.getApplyNo());
            //只查询"已提交"的发票
            saleInvoiceInfoVO.setInvoiceStatus(SaleInvoiceInfoInvoiceStatus.SEND_BILL.getCode());
            List<SaleInvoiceInfo> saleInvoiceInfoList = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);
            String invoiceNos = "";
            String invoiceDates = "";
            List<InvoiceInfoVO> invoiceInfoVO = new ArrayList<>();
            if (saleInvoiceInfoList != null && !saleInvoiceInfoList.isEmpty()) {
                for (SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfoList) {
                    //同时以列表形式返回发票号码
                    InvoiceInfoVO vo = new InvoiceInfoVO();
                    vo.setInvoiceNo(saleInvoiceInfo.getInvoiceNo());
                    invoiceInfoVO.add(vo);

                    // Each invoice adds its number and date followed by a comma; for example,
                    // numbers A and B build "A,B,", and the substring below trims the result to
                    // "A,B". With no invoices, both strings and the list stay empty.
                    invoiceNos+=saleInvoiceInfo.getInvoiceNo()+",";
                    invoiceDates+=new SimpleDateFormat("yyyy-MM-dd").format(saleInvoiceInfo.getInvoiceDate())+",";
                }
                // Reached only after at least one append, so the string has a trailing comma to
                // drop.
                invoiceNos = invoiceNos.substring(0, invoiceNos.length() - 1);
                invoiceDates = invoiceDates.substring(0, invoiceDates.length() - 1);
            }
            row.setInvoiceInfoList(invoiceInfoVO);
            row.setInvoiceNos(invoiceNos);
            row.setInvoiceDates(invoiceDates);
            row.setBillStatusDescr(enumsService.getDescr(BillStatus.getInstance(billApplyInfo.getBillStatus())));
            // The source description comes from the source copied from the application, not from
            // the request's source.
            row.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(row.getSource())));
            row.setProfessionalDepartDescr(organizationInfoService.queryOrgName(row.getProfessionalDepartId()));
            row.setServiceDepartDescr(organizationInfoService.queryServiceDepartName(row.getServiceDepartId()));
            // Each row makes several organization and user service calls plus two mapper queries,
            // so the cost grows with page size.
            row.setPurchaseProjectName(organizationInfoService.queryProjectName(row.getPurchaseProjectId()).getAccountName());
            row.setSupplierName(organizationInfoService.querySupplierName(row.getSupplierNo()));
            //查询分公司名称
            row.setBranchCompanyName(organizationInfoService.queryOrgName(billApplyInfo.getBranchCompany()));
            row.setSubUserName(userInfoService.queryUserNameByUserId(billApplyInfo.getUserId()));
            //查询出所有的合同详情
            List<SaleOrderDetailInfoRspBO> saleOrderDetailList = new LinkedList<>();
            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
            saleOrderInfoVO.setApplyNo(billApplyInfo.getApplyNo());
            saleOrderInfoVO.setOperUnitNo(billApplyInfo.getOperUnitNo());
            saleOrderInfoVO.setSource(billApplyInfo.getSource());
            // Sale orders are matched by application number together with that application's own
            // operating unit and source.
            List<SaleOrderInfo> orderInfoList = saleOrderInfoMapper.getListByApplyNo(saleOrderInfoVO);
            for (SaleOrderInfo orderInfo : orderInfoList) {
                SaleOrderDetailInfoRspBO detailRspBO = new SaleOrderDetailInfoRspBO();
                detailRspBO.setInspectionId(orderInfo.getInspectionId());
                detailRspBO.setSaleOrderCode(orderInfo.getSaleOrderCode());
                detailRspBO.setSaleOrderName(orderInfo.getSaleOrderName());
                detailRspBO.setSupplierName(orderInfo.getSupplierName());
                saleOrderDetailList.add(detailRspBO);
            }
            row.setSaleOrderDetailList(saleOrderDetailList);
            rows.add(row);
        }
        BusiQueryBillApplyInfoDlzqRspBO rspBO = new BusiQueryBillApplyInfoDlzqRspBO();
        rspBO.setRows(rows);
        // Totals are read from the Page after the mapper call and describe all matching
        // applications, not only this page's rows.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }
}
