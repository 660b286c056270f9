/*
 * Builds a manual invoicing Excel template for one invoicing application and records where the
 * file was stored. queryManualInvoiceExportData reads the application header by application number
 * and purchasing unit, and optionally its item lines, into an export data BO.
 * dealManualInvoiceExportExcel takes such a BO and calls dealGenerateExcel, which writes a
 * four-sheet workbook into a timestamped temp directory under the classpath root, uploads it
 * through FileClient, deletes the directory and builds a URL according to the configured file
 * server type. The caller then stores the URL with status "2", or an empty URL with status "3",
 * through updateBillFileUrl.
 */
package com.zenronix.pfscext.service.comb.impl;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IORuntimeException;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.enums.CellDataTypeEnum;
import com.alibaba.excel.metadata.data.RichTextStringData;
import com.alibaba.excel.metadata.data.WriteCellData;
import com.alibaba.excel.write.builder.ExcelWriterBuilder;
import com.alibaba.excel.write.builder.ExcelWriterSheetBuilder;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.excel.write.metadata.style.WriteCellStyle;
import com.alibaba.excel.write.metadata.style.WriteFont;
import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.ohaotian.plugin.db.Page;
import com.ohaotian.plugin.file.FileClient;
import com.ohaotian.plugin.file.fastdfs.FastdfsFileInfo;
import com.zenronix.pfscext.api.aisino.bo.BusiUpdateBillApplyFileUrlReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateBillApplyFileUrlRspBO;
import com.zenronix.pfscext.api.busi.QueryBillApplyInfoExportService;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyInfoExportRspBO;
import com.zenronix.pfscext.api.busi.vo.SaleItemInfoExportVO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.comb.api.FscSaleInvoiceInfoExportCombService;
import com.zenronix.pfscext.service.comb.bo.FscBillApplyInvoicingExportDataBO;
import com.zenronix.pfscext.service.comb.bo.FscBillApplyInvoicingExportDataItemBO;
import com.zenronix.pfscext.service.comb.bo.FscSaleInvoiceInfoExportCombReqBO;
import com.zenronix.pfscext.service.comb.bo.FscSaleInvoiceInfoExportCombRspBO;
import com.zenronix.pfscext.service.comb.bo.FscSaleInvoiceInfoExportExcelCombReqBO;
import com.zenronix.pfscext.service.comb.bo.FscSaleInvoiceInfoExportExcelCombRspBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;
import com.zenronix.pfscext.utils.excel.bo.FscBillApplyInvoicingExcelBillInfoBO;
import com.zenronix.pfscext.utils.excel.bo.FscBillApplyInvoicingExcelBillItemBO;
import com.zenronix.pfscext.utils.excel.bo.FscBillApplyInvoicingExcelMailingInfoBO;
import com.zenronix.pfscext.utils.excel.bo.FscBillApplyInvoicingExcelTipInfoBO;
import com.zenronix.pfscext.utils.excel.hander.FscBillApplyInvoicingExportSheetWriteHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Spring service with no per-call state; the injected fields are fixed after startup, so
 * concurrent exports share only the configuration values and the mappers.
 */
@Service
public class FscSaleInvoiceInfoExportCombServiceImpl implements FscSaleInvoiceInfoExportCombService {
    private static final Logger log = LoggerFactory.getLogger(FscSaleInvoiceInfoExportCombServiceImpl.class);
    /**
     * Used only by updateBillFileUrl, to persist the exported file name, URL and template status
     * on the application.
     */
    @Autowired
    private QueryBillApplyInfoExportService queryBillApplyInfoExportService;
        @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
        /**
         * Serves both the full item list in queryManualInvoiceExportData and the 1000-row pages
         * read while the third sheet is written.
         */
        @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private FileClient fileClient;

    /**
     * Chooses how dealGenerateExcel turns the upload result into a URL; a value other than the two
     * constants below makes the upload step throw ZTBusinessException.
     */
    @Value("${plugin.file.type}")
    private String fileType;

    /**
     * Defaults to empty, so with OSS and no setting the URL is just the scheme plus the upload
     * result.
     */
    @Value("${oss.fileUrl:}")
    private String ossFileUrl;

    /**
     * HTTP port that replaces the tracker port when the internal FastDFS address is built;
     * defaults to empty.
     */
    @Value("${fastdfs.httpTrackerHttpPort:}")
    private String fastdfsHttpTrackerHttpPort;

    /**
     * Only the text up to and including the first colon is used, e.g. "host:22122" gives "host:";
     * with no colon, indexOf returns -1 and nothing of it is kept.
     */
    @Value("${fastdfs.trackerServers:}")
    private String fastdfsTrackerServers;

    /**
     * Has no default, so the property must be defined for the bean to start; prefixed to group and
     * file name to form the returned download URL.
     */
    @Value("${fastdfs.downloadUrl}")
    private String fastdfsDownloadUrl;

    @Value("${fastdfs.removePort:true}")
    private boolean fastdfsRemovePort;


    /**
     * Compared with fileType by exact, case-sensitive equals.
     */
    private final String FILE_TYPE_OSS = "OSS";
    private final String FILE_TYPE_FASTDFS = "FASTDFS";

    @Override
    public FscSaleInvoiceInfoExportCombRspBO queryManualInvoiceExportData(FscSaleInvoiceInfoExportCombReqBO reqBO) {
        // The three checks run in order, so a null reqBO is reported before its fields are read.
        ValUtil.isEmpty(reqBO).exception("入参不能为空");
        ValUtil.isEmpty(reqBO.getApplyNo()).exception("入参[申请单号]不能为空");
        ValUtil.isEmpty(reqBO.getPurchaseNo()).exception("入参[采购单位]不能为空");

        FscBillApplyInvoicingExportDataBO resultBo = new FscBillApplyInvoicingExportDataBO();
        Map<String, Object> p = new HashMap<>();
        p.put("applyNo", reqBO.getApplyNo());
        p.put("purchaseNo", reqBO.getPurchaseNo());
        // The lookup is keyed by both application number and purchasing unit, so an existing
        // application under another unit also yields null here.
        QueryBillApplyInfoExportRspBO billApplyInfo = billApplyInfoMapper.queryBillApplyInfo(p);
        if (billApplyInfo == null) {
            throw new PfscExtBusinessException("18000", "根据开票申请单号和采购单位查询数据为空");
        }

        // 开票申请信息转换
        BeanUtils.copyProperties(billApplyInfo, resultBo);
        if (StringUtils.hasText(billApplyInfo.getInvoiceType())) {
            try {
                // The stored type is a numeric code in a string; a non-numeric value is only
                // logged, and the export goes on without the converted description.
                resultBo.setInvoiceTypeStr(InvoiceType.desc(Integer.valueOf(billApplyInfo.getInvoiceType())));
            } catch (NumberFormatException e) {
                log.error("发票类型转义中文出错", e);
            }
        }
        // Overwrites the copied addrDesc with province, city, county, town and street detail
        // joined with no separator, each null part becoming empty; e.g. province "A", city null,
        // county "C" gives "AC" plus the rest.
        resultBo.setAddrDesc(Optional.ofNullable(billApplyInfo.getProvince()).orElse("")
                + Optional.ofNullable(billApplyInfo.getCity()).orElse("")
                + Optional.ofNullable(billApplyInfo.getCounty()).orElse("")
                + Optional.ofNullable(billApplyInfo.getTown()).orElse("")
                + Optional.ofNullable(billApplyInfo.getAddrDesc()).orElse(""));

        // 开票申请信息明细转换
        if (YesOrNo.YES.getCode().toString().equals(reqBO.getDetailFlag())) {
            // Items are selected by application number alone; the purchasing unit is not part of
            // this query.
            List<SaleItemInfoExportVO> itemInfoList = saleItemInfoMapper.getSaleItemInfoByApplyNo(reqBO.getApplyNo());
            if (!CollectionUtils.isEmpty(itemInfoList)) {
                resultBo.setItemInfoList(FscRu.jsl(itemInfoList, FscBillApplyInvoicingExportDataItemBO.class));
            }
        }
        // Copied even when it is null or not YES, because dealGenerateExcel uses it to decide
        // where the third sheet's rows come from.
        resultBo.setDetailFlag(reqBO.getDetailFlag());

        // 返回结果
        FscSaleInvoiceInfoExportCombRspBO rspBO = FscRu.success(FscSaleInvoiceInfoExportCombRspBO.class);
        rspBO.setDataBo(resultBo);

        return rspBO;
    }

    @Override
    public FscSaleInvoiceInfoExportExcelCombRspBO dealManualInvoiceExportExcel(FscSaleInvoiceInfoExportExcelCombReqBO reqBo) {
        // Checked outside the try block, so a missing number throws without writing status "3" for
        // it.
        if (!StringUtils.hasText(reqBo.getApplyNo())) {
            throw new PfscExtBusinessException("18000", "开票申请单号为空，导出失败");
        }
        FscSaleInvoiceInfoExportExcelCombRspBO rspBo = FscRu.success(FscSaleInvoiceInfoExportExcelCombRspBO.class);
        try {
            // 入参验证
            if (reqBo.getDataBo() == null) {
                // Thrown inside the try, so the catch below records status "3" and rethrows it
                // wrapped with the same code.
                throw new PfscExtBusinessException("18000", "开票申请发票数据为空，导出失败");
            }

            // Returns an empty string when the upload threw an IOException, which leads to the
            // status "3" branch below.
            String url = dealGenerateExcel(reqBo);

            rspBo.setFileUrl(url);
            // 更新数据库文件信息
            if (StringUtils.hasText(url)) {
                // If this status update itself fails, the catch records status "3" for the same
                // application and then rethrows.
                updateBillFileUrl(reqBo.getApplyNo(), "手动开票模板导出" + reqBo.getApplyNo() + ".xlsx", url, "2");
            } else {
                log.error("{}手动开票模板导出异常，上传的地址为空", reqBo.getApplyNo());
                updateBillFileUrl(reqBo.getApplyNo(), "手动开票模板导出" + reqBo.getApplyNo() + ".xlsx", "", "3");
            }
        } catch (Exception e) {
            // If the status "3" update below throws, that exception leaves this method instead of
            // the wrapped one.
            log.error("导出发票信息异常：{}", JSON.toJSONString(e));
            updateBillFileUrl(reqBo.getApplyNo(), "手动开票模板导出" + reqBo.getApplyNo() + ".xlsx", "", "3");

            throw new PfscExtBusinessException("18000", "导出发票信息异常：" + e.getMessage());
        }

        return rspBo;
    }

    /**
     * 导出发票信息
     */
    private String dealGenerateExcel(FscSaleInvoiceInfoExportExcelCombReqBO reqBo) {
        // 构建EXCEL文件
        URL rootPath = FscSaleInvoiceInfoExportCombServiceImpl.class.getResource("/");
        // Each call gets its own directory named with the current millisecond; two calls in the
        // same millisecond would share it, and the first to finish deletes it.
        String rootPathStr = rootPath.getPath() + "temp" + System.currentTimeMillis();
        File directoryFile = new File(rootPathStr);
        if (!directoryFile.exists()) {
            directoryFile.mkdir();
        }
        String fileName = StrUtil.format("手动开票申请模拟导出{}.xlsx", reqBo.getApplyNo());
        Path directoryPath = directoryFile.toPath().toAbsolutePath().normalize();
        Path writeFilePath = directoryPath.resolve(fileName).normalize();
        // Rejects names that normalize outside the temp directory; e.g. number "/../../a" gives
        // "...导出/../../a.xlsx", which resolves to the directory's parent, so the directory is
        // removed and the export fails.
        if (!writeFilePath.startsWith(directoryPath) || writeFilePath.equals(directoryPath)) {
            FileUtil.del(directoryFile);
            throw new PfscExtBusinessException("18000", "开票申请单号不合法，导出失败");
        }
        // Built from the unnormalized strings, but it names the same file that the check above
        // accepted.
        String writePath = rootPathStr + "/" + fileName;
        log.info("{}手动开票导出模板文件地址：{}", reqBo.getApplyNo(), writePath);
        // 上传文件的路径
        String uploadPath = "fsc";
        // 上传EXCEL文件
        String fileUrl = "";

        String[] sheetNames = {"填写说明", "开票通知单信息", "开票明细", "邮寄信息"};
        // inMemory(false) asks EasyExcel to stream rows to disk rather than keep the whole
        // workbook in memory, which matters for long item sheets.
        ExcelWriterBuilder excelWriterBuilder = EasyExcel.write(writePath).registerWriteHandler(new FscBillApplyInvoicingExportSheetWriteHandler()).inMemory(false);
        // Closing the writer at the end of this block finishes the file on disk, which the upload
        // below needs before it reads it.
        try (ExcelWriter excelWriter = excelWriterBuilder.build()) {
            // 第一张sheet 填写说明  无标题 提示信息
            int sheetNo = 0;
            // The head class still maps the columns even though setNeedHead(false) suppresses the
            // header row.
            WriteSheet writeSheet = EasyExcel.writerSheet(sheetNo, sheetNames[sheetNo]).head(FscBillApplyInvoicingExcelTipInfoBO.class).build();
            writeSheet.setNeedHead(false);
            excelWriter.write(dataSheetFirst(), writeSheet);
            // 第2张sheet 开票通知单信息 有标题
            sheetNo = 1;
            WriteSheet writeSheetSecond = EasyExcel.writerSheet(sheetNo, sheetNames[sheetNo]).head(FscBillApplyInvoicingExcelBillInfoBO.class).build();
            writeSheetSecond.setNeedHead(true);
            // Writes exactly one row built from the request's data BO.
            excelWriter.write(dataSheetSecond(reqBo.getDataBo()), writeSheetSecond);
            // 第3张sheet 开票明细 有标题
            sheetNo = 2;
            WriteSheet writeSheetThird = EasyExcel.writerSheet(sheetNo, sheetNames[sheetNo]).head(FscBillApplyInvoicingExcelBillItemBO.class).build();
            writeSheetThird.setNeedHead(true);
            // When the data BO has no application number, the item sheet is created with its
            // header only, if at all, and no rows.
            if (StrUtil.isNotBlank(reqBo.getDataBo().getApplyNo())) {
                if (YesOrNo.YES.getCode().toString().equals(reqBo.getDataBo().getDetailFlag())) {
                    List<FscBillApplyInvoicingExportDataItemBO> itemInfoList = reqBo.getDataBo().getItemInfoList();
                    if (!CollectionUtils.isEmpty(itemInfoList)) {
                        // Rows come from the request's own item list; the paging branch below
                        // queries the database instead.
                        excelWriter.write(FscRu.jsl(itemInfoList, FscBillApplyInvoicingExcelBillItemBO.class), writeSheetThird);
                    }
                } else {
                    // 分批次查询子表并分片写入excel
                    int pageSize = 1000;
                    Page<SaleItemInfoExportVO> pager = new Page<>(1, pageSize);
                    SaleItemInfoExportVO saleItemInfoExportQry = new SaleItemInfoExportVO();
                    saleItemInfoExportQry.setApplyNo(reqBo.getDataBo().getApplyNo());
                    // The total page count is read from this first pager after the query, so it
                    // must be the same object passed to the mapper.
                    List<SaleItemInfoExportVO> itemInfoList = saleItemInfoMapper.getPageSaleItemInfoByApplyNo(saleItemInfoExportQry, pager);
                    List<FscBillApplyInvoicingExcelBillItemBO> dataList = dataSheetThird(itemInfoList);
                    if (!CollectionUtils.isEmpty(dataList)) {
                        log.info("开始写第3个Sheet第1片.size:" + dataList.size());
                        excelWriter.write(dataList, writeSheetThird);
                    }
                    // E.g. if the pager reports 3 pages, pages 2 and 3 are each queried with a new
                    // Page and appended to the same sheet, so rows keep their page order.
                    if (pager.getTotalPages() > 1) {
                        for (int pageNo = 2; pageNo <= pager.getTotalPages(); pageNo++) {
                            Page<SaleItemInfoExportVO> pagerTwo = new Page<>(pageNo, pageSize);
                            List<SaleItemInfoExportVO> itemInfoListTwo = saleItemInfoMapper.getPageSaleItemInfoByApplyNo(saleItemInfoExportQry, pagerTwo);
                            List<FscBillApplyInvoicingExcelBillItemBO> dataListTwo = dataSheetThird(itemInfoListTwo);
                            // An empty page is skipped, so a short last page does not write an
                            // empty batch.
                            if (!CollectionUtils.isEmpty(dataListTwo)) {
                                log.info("开始写第3个Sheet第" + pageNo + "片.size:" + dataListTwo.size());
                                excelWriter.write(dataListTwo, writeSheetThird);
                            }
                        }
                    }
                }
            }
            // 第4张sheet 邮寄信息 无标题
            sheetNo = 3;
            WriteSheet writeSheetFourth = EasyExcel.writerSheet(sheetNo, sheetNames[sheetNo]).head(FscBillApplyInvoicingExcelMailingInfoBO.class).build();
            writeSheetFourth.setNeedHead(false);
            excelWriter.write(dataSheetFourth(reqBo.getDataBo()), writeSheetFourth);
        } catch (RuntimeException e) {
            FileUtil.del(directoryFile);
            throw e;
        }
        // 上传文件
        try (FileInputStream inputStream = new FileInputStream(writePath)) {
            // Uploads under the "fsc" path; the returned string's format depends on the storage
            // backend and is parsed per fileType below.
            String result = fileClient.uploadFileByInputStream(uploadPath, fileName, inputStream);
            log.info("上传后返回的地址：{}", result);
            String innerFileUrl = null;

            if (FILE_TYPE_OSS.equals(fileType)) {
                String httphead = "https://";
                if (result.endsWith(".jpg") ||
                        result.endsWith(".jpeg") ||
                        result.endsWith(".png")) {
                    httphead = "http://";
                }
                fileUrl = httphead + ossFileUrl + result;
            } else if (FILE_TYPE_FASTDFS.equals(fileType)) {
                // Parses the upload result into group name and file name, which both URLs below
                // need.
                FastdfsFileInfo fastdfsFileInfo = FastdfsFileInfo.toFastdfsFileInfo(result);
                // 内网地址，用于内部系统间相互访问，以HTTP端口替换tracker端口
                innerFileUrl = "http://" + fastdfsTrackerServers.substring(0, fastdfsTrackerServers.indexOf(":") + 1)
                        + fastdfsHttpTrackerHttpPort + "/" + fastdfsFileInfo.getGroupName() + "/" + fastdfsFileInfo.getFileName();
                // 构建用于外网访问的地址，用于文件下载
                fileUrl = fastdfsDownloadUrl + "/" + fastdfsFileInfo.getGroupName() + "/" + fastdfsFileInfo.getFileName();
            } else {
                // This is not caught by the IOException handler below. It still reaches
                // the finally block, and the caller then records status "3".
                throw new ZTBusinessException("暂不支持的文件服务器类型");
            }

            log.info("{}手动开票导出fileUrl：{}", reqBo.getApplyNo(), fileUrl);
            // innerFileUrl is only logged; for OSS it stays null.
            log.info("{}手动开票导出innerFileUrl：{}", reqBo.getApplyNo(), innerFileUrl);
        } catch (IOException e) {
            // The error is printed but not rethrown, so fileUrl stays empty and the caller records
            // status "3".
            e.printStackTrace();
        } finally {
            // Runs after both success and failure of the upload, so the temp directory and
            // workbook never outlive this call on those paths.
            try {
                // 删除临时文件，包含该文件夹
                FileUtil.del(directoryFile);
            } catch (IORuntimeException e) {
                // A failed deletion is only logged, so it cannot replace a successful URL with an
                // error.
                log.error("删除临时文件异常：{}", e.getMessage());
            }
        }
        // Either a full URL from one of the two branches, or "" when the upload hit an
        // IOException.
        return fileUrl;
    }

    // 邮寄信息
    private List<FscBillApplyInvoicingExcelMailingInfoBO> dataSheetFourth(FscBillApplyInvoicingExportDataBO dataBo) {
        List<FscBillApplyInvoicingExcelMailingInfoBO> list = new ArrayList<>();
        List<String[]> listData = new ArrayList<>();
        listData.add(new String[]{"邮寄地址", dataBo.getAddrDesc()});
        listData.add(new String[]{"收件人", dataBo.getName()});
        // Source "4" takes the landline field as the phone value; every other source, including
        // null, takes the mobile field.
        if ("4".equals(dataBo.getSource())) {
            listData.add(new String[]{"电话", dataBo.getTel()});
        } else {
            listData.add(new String[]{"电话", dataBo.getMobile()});
        }

        // Produces three two-column rows in the fixed order address, recipient, phone.
        for (String[] data : listData) {
            FscBillApplyInvoicingExcelMailingInfoBO infoBo = new FscBillApplyInvoicingExcelMailingInfoBO();
            infoBo.setTitle(data[0]);
            infoBo.setContent(data[1]);
            list.add(infoBo);
        }
        return list;
    }

    // 开票明细数据填充
    private List<FscBillApplyInvoicingExcelBillItemBO> dataSheetThird(List<SaleItemInfoExportVO> itemInfoList) {
        List<FscBillApplyInvoicingExcelBillItemBO> dataList = new ArrayList<>();
        // A null or empty input returns an empty list, which the caller skips when writing.
        if (!CollectionUtils.isEmpty(itemInfoList)) {
            for (SaleItemInfoExportVO saleItemInfo : itemInfoList) {
                FscBillApplyInvoicingExcelBillItemBO sheetThirdItemBo = new FscBillApplyInvoicingExcelBillItemBO();
                sheetThirdItemBo.setApplyNo(saleItemInfo.getApplyNo());
                // Invoice code, number and date are left blank for the user to fill in, as the
                // first sheet's notes instruct.
                sheetThirdItemBo.setInvoiceCode("");
                sheetThirdItemBo.setInvoiceNo("");
                sheetThirdItemBo.setInvoiceDate("");
                sheetThirdItemBo.setPurchaseOrderId(Optional.ofNullable(saleItemInfo.getPurchaseOrderId()).map(String::valueOf).orElse(null));
                // Identifier is item number and sequence joined by a dash; e.g. item 12 with null
                // sequence gives "12-", and both null give "-".
                String identify = Optional.ofNullable(saleItemInfo.getItemNo()).map(String::valueOf).orElse("")
                        + "-"
                        + Optional.ofNullable(saleItemInfo.getSeq()).map(String::valueOf).orElse("");
                sheetThirdItemBo.setIdentify(identify);
                sheetThirdItemBo.setSkuId(Optional.ofNullable(saleItemInfo.getSkuId()).map(String::valueOf).orElse(null));
                sheetThirdItemBo.setTaxCatCode(Optional.ofNullable(saleItemInfo.getTaxCatCode()).map(String::valueOf).orElse(null));
                sheetThirdItemBo.setSkuName(saleItemInfo.getSkuName());
                // Spec, model and drawing number are concatenated with no separator, nulls
                // dropped.
                String specModelFigureNo = Optional.ofNullable(saleItemInfo.getSpec()).map(String::valueOf).orElse("")
                        + Optional.ofNullable(saleItemInfo.getModel()).map(String::valueOf).orElse("")
                        + Optional.ofNullable(saleItemInfo.getFigureNo()).map(String::valueOf).orElse("");
                sheetThirdItemBo.setSpecModelFigureNo(specModelFigureNo);
                sheetThirdItemBo.setUnitName(saleItemInfo.getUnitName());
                sheetThirdItemBo.setQuantity(saleItemInfo.getQuantity());
                sheetThirdItemBo.setSaleUnitPrice(saleItemInfo.getSaleUnitPrice());
                // 单价（不含税）
                if (saleItemInfo.getUnTaxAmt() != null
                        && saleItemInfo.getQuantity() != null
                        && saleItemInfo.getQuantity().compareTo(BigDecimal.ZERO) != 0) {
                    // 除不尽时保留8位小数，四舍五入
                    sheetThirdItemBo.setPriceUnTax(saleItemInfo.getUnTaxAmt().divide(saleItemInfo.getQuantity(), 8, RoundingMode.HALF_UP));
                }
                sheetThirdItemBo.setAmount(saleItemInfo.getAmount());
                sheetThirdItemBo.setUnTaxAmt(saleItemInfo.getUnTaxAmt());
                sheetThirdItemBo.setTaxAmt(saleItemInfo.getTaxAmt());
                sheetThirdItemBo.setTaxRate(saleItemInfo.getTaxRate());
                dataList.add(sheetThirdItemBo);
            }
        }

        return dataList;
    }

    // 开票通知单信息
    private List<FscBillApplyInvoicingExcelBillInfoBO> dataSheetSecond(FscBillApplyInvoicingExportDataBO dataBo) {
        // The notice sheet always has exactly one data row under its header.
        List<FscBillApplyInvoicingExcelBillInfoBO> sheetSecondList = new ArrayList<>();
        FscBillApplyInvoicingExcelBillInfoBO sheetSecondDataBo = new FscBillApplyInvoicingExcelBillInfoBO();
        sheetSecondDataBo.setApplyNo(dataBo.getApplyNo());
        sheetSecondDataBo.setInvoiceTypeStr(dataBo.getInvoiceTypeStr());
        sheetSecondDataBo.setInvoiceName(dataBo.getInvoiceName());
        sheetSecondDataBo.setTaxNo(dataBo.getTaxNo());
        sheetSecondDataBo.setAddr(dataBo.getAddr());
        sheetSecondDataBo.setPhone(dataBo.getPhone());
        sheetSecondDataBo.setBankName(dataBo.getBankName());
        sheetSecondDataBo.setBankAcctNo(dataBo.getBankAcctNo());
        sheetSecondDataBo.setAmt(dataBo.getAmt());
        sheetSecondList.add(sheetSecondDataBo);
        return sheetSecondList;
    }

    // 第一张sheet 填写说明
    private List<FscBillApplyInvoicingExcelTipInfoBO> dataSheetFirst() {
        List<FscBillApplyInvoicingExcelTipInfoBO> list = new ArrayList<>();
        List<String[]> listData = new ArrayList<>();
        // The section heading has no content, so its second column stays empty.
        listData.add(new String[]{"【开票明细填写说明】", null});
        listData.add(new String[]{"商品信息：", "浅黄色标题列为商品信息，按该区域数据进行开票，此区域数据切勿改动"});
        listData.add(new String[]{"填写格式：", "保持原导出单元格格式，填写时切勿更改单元格格式"});
        listData.add(new String[]{"*发票代码", "实际开出发票代码"});
        listData.add(new String[]{"*发票号码", "实际开出发票号码"});
        listData.add(new String[]{"*开票日期", "实际开票日期，格式例如：1900-01-01"});
        listData.add(new String[]{"*单价(不含税)", "实际不含税单价"});
        listData.add(new String[]{"*金额(不含税)", "实际不含税金额"});
        listData.add(new String[]{"*税  额", "实际税额"});
        listData.add(new String[]{"*税 率", "实际税率"});
        listData.add(new String[]{"*税收分类编码", "按每个物资名称填写税收分类编码"});

        // Every title goes through getWriteCellData with flag 3, so only titles starting with "*"
        // get the red bold marker; the rest stay plain strings.
        for (String[] data : listData) {
            FscBillApplyInvoicingExcelTipInfoBO item = new FscBillApplyInvoicingExcelTipInfoBO();
            item.setTitle(getWriteCellData(data[0], CellDataTypeEnum.STRING, 3));
            item.setContent(data[1]);
            list.add(item);
        }
        return list;
    }

    /**
     * 创建单元格样式
     *
     * @param flag 1:黄色单元格  2：灰色单元格 3：标星标题
     */
    private WriteCellData<String> getWriteCellData(String title, CellDataTypeEnum type, int flag) {
        // Non-starred titles with flag 3, and flags other than 1, 2 or 3, return this plain cell
        // of the given type without styling.
        WriteCellData<String> writeCellStyle = new WriteCellData(title);
        writeCellStyle.setType(type);
        if (flag == 1) {
            // 商品信息样式
            WriteCellStyle writeCellStyleData = new WriteCellStyle();
            writeCellStyleData.setFillPatternType(FillPatternType.SOLID_FOREGROUND);
            writeCellStyleData.setFillForegroundColor(IndexedColors.YELLOW.getIndex());
            writeCellStyle.setWriteCellStyle(writeCellStyleData);
        } else if (flag == 2) {
            // 灰色单元格
            WriteCellStyle writeCellStyleData = new WriteCellStyle();
            writeCellStyleData.setFillPatternType(FillPatternType.SOLID_FOREGROUND);
            writeCellStyleData.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
            writeCellStyle.setWriteCellStyle(writeCellStyleData);
        } else if (flag == 3 && StringUtils.hasText(title) && title.startsWith("*")) {
            // 标星标题
            writeCellStyle = new WriteCellData();
            writeCellStyle.setType(CellDataTypeEnum.RICH_TEXT_STRING);
            RichTextStringData richTextStringData = new RichTextStringData();
            writeCellStyle.setRichTextStringDataValue(richTextStringData);
            richTextStringData.setTextString(title);
            WriteFont writeFont = new WriteFont();
            writeFont.setColor(IndexedColors.RED.getIndex());
            writeFont.setBold(Boolean.TRUE);
            // Applies the font to the range 0 to 1 only, so just the leading "*" turns red and
            // bold; the rest keeps the sheet's default font.
            richTextStringData.applyFont(0, 1, writeFont);
        }
        return writeCellStyle;
    }

    /**
     * 保存文件信息
     *
     * @param applyNo        开票申请单号
     * @param fileName       文件名
     * @param fileUrl        文件地址
     * @param templateStatus 文件状态
     */
    private void updateBillFileUrl(String applyNo, String fileName, String fileUrl, String templateStatus) {
        BusiUpdateBillApplyFileUrlReqBO updateFileReqBO = new BusiUpdateBillApplyFileUrlReqBO();
        updateFileReqBO.setApplyNo(applyNo);
        updateFileReqBO.setFileName(fileName);
        updateFileReqBO.setFileUrl(fileUrl);
        updateFileReqBO.setTemplateStatus(templateStatus);
        // The caller passes "2" when a URL was produced and "3" for an empty URL or a failure.
        BusiUpdateBillApplyFileUrlRspBO rspBO = queryBillApplyInfoExportService.updateBillApplyInfoFileUrl(updateFileReqBO);
        // A failed response becomes an exception carrying the service's own code and message,
        // which dealManualInvoiceExportExcel's catch handles when raised inside its try.
        if (FscRu.isFailed(rspBO.getRespCode())) {
            throw new PfscExtBusinessException(rspBO.getRespCode(), rspBO.getRespDesc());
        }
    }
}
