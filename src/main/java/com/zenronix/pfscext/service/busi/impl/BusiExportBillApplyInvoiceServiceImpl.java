/*
 * Serves a POST endpoint that builds rows for exporting billing-application invoice data. It
 * queries one page of billing applications, then looks up each application's sale invoices and
 * emits one row per invoice, or one row without invoice fields when there are none. Every row
 * passes through add, which turns coded fields into descriptions, fills the user name, address and
 * project name, and appends the row to the shared result list. The response carries these rows
 * with paging values read from the page object used for the application query.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiExportBillApplyInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.vo.BusiQueryDetailBillApplyInfoInvoiceInfoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.utils.DatesUtils;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 开票信息导出
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiExportBillApplyInvoiceService")
public class BusiExportBillApplyInvoiceServiceImpl implements BusiExportBillApplyInvoiceService {

    private static final Logger logger = LoggerFactory.getLogger(BusiExportBillApplyInvoiceServiceImpl.class);

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Override
    @PostMapping("execExport")
    public PfscExtRspPageBaseBO<BusiQueryDetailBillApplyInfoInvoiceInfoVO> execExport(@RequestBody BusiQueryBillApplyInfoDlzqReqBO billApplyInfoDlzqReqBO) {
        // The guard skips building the request's toString text unless debug logging is on.
        if (logger.isDebugEnabled()) {
            logger.debug("开票信息EXCEL导出查询入参：" + billApplyInfoDlzqReqBO.toString());
        }
        //申请截止日期取当天结束时间
        if (billApplyInfoDlzqReqBO.getApplyDateEnd() != null) {
            Date applyDateEnd = DatesUtils.obtainEndOfDay(billApplyInfoDlzqReqBO.getApplyDateEnd());
            // The request object is changed in place before it reaches the mapper, so the caller's
            // object also holds the adjusted end date.
            billApplyInfoDlzqReqBO.setApplyDateEnd(applyDateEnd);
        }
        // This overrides any sort name the caller sent, so results are always ordered by apply
        // number, descending.
        billApplyInfoDlzqReqBO.setSortName("a.APPLY_NO DESC");
        // The same page object is read again at the end to fill the response's page number and
        // totals.
        Page<Map<String, Object>> page = new Page<>(billApplyInfoDlzqReqBO.getPageNo(), billApplyInfoDlzqReqBO.getPageSize());
        List<BillApplyInfoVO> billApplyList = billApplyInfoMapper.getBillApplyInfoInvoiceList(billApplyInfoDlzqReqBO, page);

        List<BusiQueryDetailBillApplyInfoInvoiceInfoVO> resultList = new ArrayList<>();
        for (BillApplyInfoVO billApplyInfoVO : billApplyList) {
            BusiQueryDetailBillApplyInfoInvoiceInfoVO billApplyInfoInvoiceInfo = new BusiQueryDetailBillApplyInfoInvoiceInfoVO();
            //查询开票信息
            SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
            saleInvoiceInfoVO.setApplyNo(billApplyInfoVO.getApplyNo());
            // A single page of 99999 rows serves to fetch all invoices of one application, up to
            // that cap.
            Page<Map<String, Object>> page2 = new Page<>(1, 99999);
            List<SaleInvoiceInfo> saleInvoiceInfoList = saleInvoiceInfoMapper.selectListPage(saleInvoiceInfoVO, page2);
            // A null or empty invoice list falls through to the else branch, which still emits one
            // row for the application.
            if (saleInvoiceInfoList != null && saleInvoiceInfoList.size() > 0) {
                for (SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfoList) {
                    // Each invoice gets its own new row object, so rows never share state; the
                    // outer row object is used only when there are no invoices.
                    BusiQueryDetailBillApplyInfoInvoiceInfoVO billApplyInfoInvoiceInfo2 = new BusiQueryDetailBillApplyInfoInvoiceInfoVO();
                    //billApplyInfoVO转billApplyInfoInvoiceInfo
                    BeanUtils.copyProperties(billApplyInfoVO, billApplyInfoInvoiceInfo2);
                    //申请时间
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // SimpleDateFormat.format throws NullPointerException on a null date, so
                    // invoice rows need both the copied apply date and the invoice date to be set.
                    billApplyInfoInvoiceInfo2.setApplyDateStr(sdf.format(billApplyInfoInvoiceInfo2.getApplyDate()));
                    //开票日期
                    sdf = new SimpleDateFormat("yyyy-MM-dd");
                    billApplyInfoInvoiceInfo2.setInvoiceDateStr(sdf.format(saleInvoiceInfo.getInvoiceDate()));
                    //发票号
                    billApplyInfoInvoiceInfo2.setInvoiceNo(saleInvoiceInfo.getInvoiceNo());
                    //发票日期
                    billApplyInfoInvoiceInfo2.setInvoiceDate(saleInvoiceInfo.getInvoiceDate());
                    //不含税金额
                    billApplyInfoInvoiceInfo2.setUntaxAmt(saleInvoiceInfo.getUntaxAmt());
                    //税额
                    billApplyInfoInvoiceInfo2.setTaxAmt(saleInvoiceInfo.getTaxAmt());
                    // Each invoice row is enriched and appended separately, so an application with
                    // three invoices yields three rows sharing its copied fields.
                    add(resultList, billApplyInfoVO, billApplyInfoInvoiceInfo2);
                }
            } else {
                //billApplyInfoVO转billApplyInfoInvoiceInfo
                BeanUtils.copyProperties(billApplyInfoVO, billApplyInfoInvoiceInfo);
                // This row keeps only the properties copied from the application, with no invoice
                // number, amounts or formatted dates.
                add(resultList, billApplyInfoVO, billApplyInfoInvoiceInfo);
            }
        }

        // Rows can outnumber the requested page size, because one application may expand into
        // several rows while the totals are taken from the application query's page.
        PfscExtRspPageBaseBO<BusiQueryDetailBillApplyInfoInvoiceInfoVO> retBo = new PfscExtRspPageBaseBO<>();

        retBo.setRows(resultList);
        retBo.setPageNo(page.getPageNo());
        retBo.setRecordsTotal(page.getTotalCount());
        retBo.setTotal(page.getTotalPages());
        return retBo;
    }

    /**
     * Enriches one row in place using lookups from the injected services, then appends it; a row
     * is added only if every step before the append succeeds.
     */
    private void add(List<BusiQueryDetailBillApplyInfoInvoiceInfoVO> resultList, BillApplyInfoVO billApplyInfoVO, BusiQueryDetailBillApplyInfoInvoiceInfoVO billApplyInfoInvoiceInfo) {
        //发票类型
        String invoiceTypeStr = billApplyInfoInvoiceInfo.getInvoiceType();
        // parseInt throws NumberFormatException when the invoice type is null or not numeric, and
        // unlike the status and source steps below this lookup has no blank check.
        Integer code = Integer.parseInt(invoiceTypeStr);
        billApplyInfoInvoiceInfo.setInvoiceType(enumsService.getDescr(InvoiceType.getInstance(code)));
        //查询用户名称
        String userName = userInfoService.queryUserNameByUserId(billApplyInfoInvoiceInfo.getUserId());
        logger.info("根据用户ID(" + billApplyInfoInvoiceInfo.getUserId() + ")查询用户名称userName:" + userName);
        billApplyInfoInvoiceInfo.setUserName(userName);
        // Quantity is cleared on every row, whatever the copy from the application set.
        billApplyInfoInvoiceInfo.setQuantity(null);
        //拼接详细地址
        String province = FscStringUtils.valueOf(billApplyInfoVO.getProvince());
        String city = FscStringUtils.valueOf(billApplyInfoVO.getCity());
        String county = FscStringUtils.valueOf(billApplyInfoVO.getCounty());
        String town = FscStringUtils.valueOf(billApplyInfoVO.getTown());
        String addrDesc = FscStringUtils.valueOf(billApplyInfoVO.getAddrDesc());
        // Each address part first goes through FscStringUtils.valueOf, and the results are joined
        // into one detail address.
        String detailAddress = FscStringUtils.simplifyAddrdesc(province, city, county, town, addrDesc);
        billApplyInfoInvoiceInfo.setDetailAddress(detailAddress);
        //状态
        if (StringUtils.isNotBlank(billApplyInfoInvoiceInfo.getBillStatus())) {
            BillStatus instance = BillStatus.getInstance(billApplyInfoInvoiceInfo.getBillStatus());
            billApplyInfoInvoiceInfo.setBillStatusStr(enumsService.getDescr(instance));
        }
        //数据来源
        if (StringUtils.isNotBlank(billApplyInfoInvoiceInfo.getSource())) {
            OrderSource instance = OrderSource.getInstance(billApplyInfoInvoiceInfo.getSource());
            billApplyInfoInvoiceInfo.setSourceStr(enumsService.getDescr(instance));
        }
        // getAccountName is called directly on the service result, so the row depends on
        // queryProjectName returning an object for the project id.
        billApplyInfoInvoiceInfo.setPurchaseProjectName(organizationInfoService.queryProjectName(billApplyInfoInvoiceInfo.getPurchaseProjectId()).getAccountName());
        // If any lookup above throws, the row is not added and the exception leaves execExport, so
        // no partial result is returned.
        resultList.add(billApplyInfoInvoiceInfo);
    }


}
