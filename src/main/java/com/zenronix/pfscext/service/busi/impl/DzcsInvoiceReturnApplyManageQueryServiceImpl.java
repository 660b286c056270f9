/*
 * Returns one page of invoice-return applications, each carrying the invoices on its bill and the
 * billing applications behind them. Request fields are copied into an InvoiceReturnVO filter,
 * which is then scoped to a purchase project or an operating unit and narrowed by a tab-to-status
 * map. A flag is set when any invoice-level filter is present, and the result is sorted by
 * creation date, newest first. Each row then gets descriptions from EnumsService, a project name
 * from OrganizationInfoService and a list of invoice rows with up to three invoice/application
 * slots. Paging totals come from the same Page object the mapper query was given.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnApplyManageQueryService;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyManageQueryReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyManageQueryRspBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnSaleInvoiceInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InvoiceReturnDetailMapper;
import com.zenronix.pfscext.dao.InvoiceReturnMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.dao.vo.DzcsInvoiceReturnDetailVO;
import com.zenronix.pfscext.dao.vo.InvoiceReturnVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceReturnStatus;
import com.zenronix.pfscext.enums.InvoiceReturnType;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.SaleInvoiceInfoInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.FileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 电子超市退票管理申请表列表查询
 */
@Service
public class DzcsInvoiceReturnApplyManageQueryServiceImpl implements DzcsInvoiceReturnApplyManageQueryService {

    private static final Logger logger = LoggerFactory.getLogger(DzcsInvoiceReturnApplyManageQueryServiceImpl.class);
    /**
     * Read once at class load, so a log level changed later does not change whether the request is
     * logged.
     */
    private static final boolean IS_DEBUG_ENABLED = logger.isDebugEnabled();

    /**
     * Maps a tab id to the return statuses that tab shows; it is filled once in the static block
     * and only read afterwards.
     */
    private static final Map<String, List<String>> STATUS_TYPE = new HashMap<>();

    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;

    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    static {
        // Some tabs cover more than one status; for example the TO_RETURN tab also lists RETURNING
        // and the REJECTED tab also lists CANCELED.
        STATUS_TYPE.put(InvoiceReturnStatus.TO_APPROVE.getCode(), Collections.singletonList(InvoiceReturnStatus.TO_APPROVE.getCode()));
        STATUS_TYPE.put(InvoiceReturnStatus.TO_RETURN.getCode(), Arrays.asList(InvoiceReturnStatus.TO_RETURN.getCode(), InvoiceReturnStatus.RETURNING.getCode()));
        STATUS_TYPE.put(InvoiceReturnStatus.RETURNED.getCode(), Collections.singletonList(InvoiceReturnStatus.RETURNED.getCode()));
        STATUS_TYPE.put(InvoiceReturnStatus.REJECTED.getCode(), Arrays.asList(InvoiceReturnStatus.REJECTED.getCode(), InvoiceReturnStatus.CANCELED.getCode()));
        STATUS_TYPE.put(InvoiceReturnStatus.TO_BILL.getCode(), Arrays.asList(InvoiceReturnStatus.TO_BILL.getCode(), InvoiceReturnStatus.BILLING.getCode()));
        STATUS_TYPE.put(InvoiceReturnStatus.BILLED.getCode(), Collections.singletonList(InvoiceReturnStatus.BILLED.getCode()));
    }

    @Override
    public PfscExtRspPageBaseBO<DzcsInvoiceReturnApplyManageQueryRspBO> query(DzcsInvoiceReturnApplyManageQueryReqBO reqBO) {
        if (IS_DEBUG_ENABLED) {
            logger.debug("查询电子超市退票管理列表服务入参：{}", reqBO);
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "请求入参为空");
        }
        //非运营单位查询时采购项目不能为空
        if ("0".equals(reqBO.getIsOperUnit()) && null == reqBO.getPurchaseProjectId()) {
            throw new PfscExtBusinessException("0001", "采购单位不能为空");
        }
        InvoiceReturnVO queryBO = new InvoiceReturnVO();

        // Copies same-named properties from the request, after which the scope field is set
        // explicitly according to the unit type.
        BeanUtils.copyProperties(reqBO, queryBO);
        // Only the string "0" means a non-operating unit; any other value, including null, filters
        // by operating unit using the caller's company id.
        if ("0".equals(reqBO.getIsOperUnit())) {
            queryBO.setPurchaseProjectId(reqBO.getPurchaseProjectId());
        } else {
            queryBO.setOperUnitNo(reqBO.getCompanyId());
        }

        // A tab id not in STATUS_TYPE gives a null status list, the same as sending no tab id.
        if (!StringUtils.isEmpty(reqBO.getTabId())) {
            queryBO.setStatusList(STATUS_TYPE.get(reqBO.getTabId()));
        }

        // Any single invoice-level criterion set, even a blank string, turns the flag on so the
        // query also filters on invoice data.
        if (reqBO.getInvoiceNo() != null
                || reqBO.getInvoiceCode() != null
                || reqBO.getInvoiceDateStart() != null
                || reqBO.getInvoiceDateEnd() != null
                || reqBO.getMinAmt() != null
                || reqBO.getMaxAmt() != null
                || reqBO.getInvoiceStatus() != null) {
            queryBO.setFlagQueryInvoice(true);
        }
        queryBO.setOrderBy(" CREATE_DATE desc");
        // The mapper receives this Page, and its total count, total pages and page number are read
        // back once the query has run.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<InvoiceReturn> resultList = invoiceReturnMapper.selectPageList(queryBO, page);
        List<DzcsInvoiceReturnApplyManageQueryRspBO> rows = new ArrayList<>();
        // For every application on the page: copy fields, add type and status descriptions and the
        // project name, then attach the invoices found by its bill number.
        for (InvoiceReturn returnBO : resultList) {
            String billNo = returnBO.getBillNo();
            DzcsInvoiceReturnApplyManageQueryRspBO queryRspBO = new DzcsInvoiceReturnApplyManageQueryRspBO();
            BeanUtils.copyProperties(returnBO, queryRspBO);
            queryRspBO.setTypeDescr(enumsService.getDescr(InvoiceReturnType.getInstance(returnBO.getType())));
            queryRspBO.setStatusDescr(enumsService.getDescr(InvoiceReturnStatus.getInstance(returnBO.getStatus())));
            // Makes one organization lookup for every row, so a page of 20 applications makes 20
            // calls.
            queryRspBO.setPurchaseProjectName(organizationInfoService.queryProjectName(returnBO.getPurchaseProjectId()).getAccountName());

            List<DzcsInvoiceReturnSaleInvoiceInfoRspBO> irInvoices = new ArrayList<>();
            // The empty list is attached first and filled through the same reference by addAll
            // after the invoices are enriched.
            queryRspBO.setInvoices(irInvoices);

            //查询所有发票
            DzcsInvoiceReturnDetailVO vo = new DzcsInvoiceReturnDetailVO();
            vo.setBillNo(billNo);
            List<DzcsInvoiceReturnSaleInvoiceInfoRspBO> invoices = invoiceReturnDetailMapper.selectDzcsAllInvoice(vo);

            // Each invoice row holds three numbered slots; in every slot the invoice part and the
            // application part are filled independently, each only when its number has
            // non-whitespace text.
            for (DzcsInvoiceReturnSaleInvoiceInfoRspBO invoice : invoices) {
                if (StringUtils.hasText(invoice.getInvoiceNo1())) {
                    // The invoice URL is built from the electronic invoice file name, and the
                    // status code becomes its description.
                    invoice.setInvoiceUrl1(FileUtils.obtainOSSUrl(invoice.getElectronicInvoiceName1()));
                    invoice.setInvoiceStatusDescr1(enumsService.getDescr(SaleInvoiceInfoInvoiceStatus.getInstance(invoice.getInvoiceStatus1())));
                }
                if (StringUtils.hasText(invoice.getApplyNo1())) {
                    //查询申请单
                    BillApplyInfo apply1 = billApplyInfoMapper.selectByPrimaryKey(invoice.getApplyNo1());
                    invoice.setApplyNo1(apply1.getApplyNo());
                    invoice.setApplyAmt1(apply1.getAmt());
                    invoice.setApplyDate1(apply1.getApplyDate());
                    invoice.setBillStatus1(apply1.getBillStatus());
                    invoice.setBillStatusDescr1(enumsService.getDescr(BillStatus.getInstance(apply1.getBillStatus())));
                    invoice.setInvoiceType1(apply1.getInvoiceType());
                    // The stored invoice type is a string parsed with Integer.valueOf, so a
                    // non-numeric value throws NumberFormatException.
                    invoice.setInvoiceTypeDescr1(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(apply1.getInvoiceType()))));
                    invoice.setInvoiceClasses1(apply1.getInvoiceClasses());
                    invoice.setInvoiceClassesDescr1(enumsService.getDescr(InvoiceClasses.getInstance(apply1.getInvoiceClasses())));
                    invoice.setInvoceName1(apply1.getInvoceName());
                    invoice.setTaxNo1(apply1.getTaxNo());
                    invoice.setAddress1(apply1.getAddr());
                    invoice.setPhone1(apply1.getPhone());
                    invoice.setBankName1(apply1.getBankName());
                }
                // Slot 2 follows the same rules as slot 1.
                if (StringUtils.hasText(invoice.getInvoiceNo2())) {
                    invoice.setInvoiceUrl2(FileUtils.obtainOSSUrl(invoice.getElectronicInvoiceName2()));
                    invoice.setInvoiceStatusDescr2(enumsService.getDescr(SaleInvoiceInfoInvoiceStatus.getInstance(invoice.getInvoiceStatus2())));
                }
                if (StringUtils.hasText(invoice.getApplyNo2())) {
                    //查询申请单
                    BillApplyInfo apply2 = billApplyInfoMapper.selectByPrimaryKey(invoice.getApplyNo2());
                    invoice.setApplyNo2(apply2.getApplyNo());
                    invoice.setApplyAmt2(apply2.getAmt());
                    invoice.setApplyDate2(apply2.getApplyDate());
                    invoice.setBillStatus2(apply2.getBillStatus());
                    invoice.setBillStatusDescr2(enumsService.getDescr(BillStatus.getInstance(apply2.getBillStatus())));
                    invoice.setInvoiceType2(apply2.getInvoiceType());
                    invoice.setInvoiceTypeDescr2(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(apply2.getInvoiceType()))));
                    invoice.setInvoiceClasses2(apply2.getInvoiceClasses());
                    invoice.setInvoiceClassesDescr2(enumsService.getDescr(InvoiceClasses.getInstance(apply2.getInvoiceClasses())));
                    invoice.setInvoceName2(apply2.getInvoceName());
                    invoice.setTaxNo2(apply2.getTaxNo());
                    invoice.setAddress2(apply2.getAddr());
                    invoice.setPhone2(apply2.getPhone());
                    invoice.setBankName2(apply2.getBankName());
                }
                // Slot 3 follows the same rules as slots 1 and 2.
                if (StringUtils.hasText(invoice.getInvoiceNo3())) {
                    invoice.setInvoiceUrl3(FileUtils.obtainOSSUrl(invoice.getElectronicInvoiceName3()));
                    invoice.setInvoiceStatusDescr3(enumsService.getDescr(SaleInvoiceInfoInvoiceStatus.getInstance(invoice.getInvoiceStatus3())));
                }
                if (StringUtils.hasText(invoice.getApplyNo3())) {
                    //查询申请单
                    BillApplyInfo apply3 = billApplyInfoMapper.selectByPrimaryKey(invoice.getApplyNo3());
                    invoice.setApplyNo3(apply3.getApplyNo());
                    invoice.setApplyAmt3(apply3.getAmt());
                    invoice.setApplyDate3(apply3.getApplyDate());
                    invoice.setBillStatus3(apply3.getBillStatus());
                    invoice.setBillStatusDescr3(enumsService.getDescr(BillStatus.getInstance(apply3.getBillStatus())));
                    invoice.setInvoiceType3(apply3.getInvoiceType());
                    invoice.setInvoiceTypeDescr3(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(apply3.getInvoiceType()))));
                    invoice.setInvoiceClasses3(apply3.getInvoiceClasses());
                    invoice.setInvoiceClassesDescr3(enumsService.getDescr(InvoiceClasses.getInstance(apply3.getInvoiceClasses())));
                    invoice.setInvoceName3(apply3.getInvoceName());
                    invoice.setTaxNo3(apply3.getTaxNo());
                    invoice.setAddress3(apply3.getAddr());
                    invoice.setPhone3(apply3.getPhone());
                    invoice.setBankName3(apply3.getBankName());
                }

            }
            irInvoices.addAll(invoices);
            rows.add(queryRspBO);
        }

        // Rows keep the mapper's order, which is creation date descending.
        PfscExtRspPageBaseBO<DzcsInvoiceReturnApplyManageQueryRspBO> resultRspBO = new PfscExtRspPageBaseBO<>();
        resultRspBO.setRows(rows);
        resultRspBO.setRecordsTotal(page.getTotalCount());
        // Total holds the page count, while recordsTotal holds the record count.
        resultRspBO.setTotal(page.getTotalPages());
        resultRspBO.setPageNo(page.getPageNo());
        return resultRspBO;
    }
}
