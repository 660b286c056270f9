/*
 * Builds a landscape A4 PDF of a warehouse-entry summary and uploads it to OSS, returning the file
 * URL. exportData checks the request, sets up fonts and a PdfWriter over an in-memory buffer, and
 * fetches the summary's rows through BusiExportReceiptDetailInfoService. It then writes a title, a
 * header line, column headings, one line per invoice and a totals line. Next it closes the
 * document, gets an attachment name from BusiGetYuanGuangAttachmentNameService, and uploads the
 * bytes. Every failure returns response code "18000" with a message, and only a completed upload
 * sets "0000".
 */
package com.zenronix.pfscext.service.comb.impl;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.pfscext.api.busi.BusiExportReceiptDetailInfoService;
import com.zenronix.pfscext.api.busi.BusiGetYuanGuangAttachmentNameService;
import com.zenronix.pfscext.api.busi.bo.BusiExportListReceiptInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportReceiptDetailInfoRsqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportRowReceiptDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetYuanGuangAttachmentNameRspBO;
import com.zenronix.pfscext.api.busi.vo.PayInvoiceInfoRowVO;
import com.zenronix.pfscext.api.comb.FscExportReceiptDetailInfoCombService;
import com.zenronix.pfscext.api.comb.bo.FscExportReceiptInfoCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscExportReceiptInfoCombRspBO;
import com.zenronix.pfscext.config.FscProperties;
import com.zenronix.pfscext.enums.YuanGuangBillType;
import com.zenronix.pfscext.utils.FileUploadUtil;
import com.zenronix.pfscext.utils.FscCommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscExportReceiptDetailInfoCombServiceImpl implements FscExportReceiptDetailInfoCombService {
	private static final Logger log = LoggerFactory.getLogger(FscExportReceiptDetailInfoCombServiceImpl.class);
	
	@Autowired
	private BusiExportReceiptDetailInfoService busiExportReceiptDetailInfoService;
	
	@Autowired
	private BusiGetYuanGuangAttachmentNameService busiGetYuanGuangAttachmentNameService;

    @Resource
    FileClient fileClient;

    @Autowired
    private FscProperties fscProperties;

    // 文件上传的基础路径
    private static final String BASE_UPLOAD_PATH = "fsc";
	
	/**
	 * 将入库汇总单明细导出为PDF，并上传到OSS
	 */
	public FscExportReceiptInfoCombRspBO exportData(FscExportReceiptInfoCombReqBO reqBO) {
		// 判断是否打印debug日志
		if (log.isDebugEnabled()) {
			// The request is logged by string concatenation, so this sits behind the debug check
			// to avoid building the string when debug is off.
			log.debug("reqBO=" + reqBO);
		}
		
		FscExportReceiptInfoCombRspBO retBo = new FscExportReceiptInfoCombRspBO();
		
		// Only a null applyNo is rejected here; an empty string passes on to the query.
		if (reqBO.getApplyNo() == null) {
			retBo.setRespCode("18000");
			retBo.setRespDesc("汇总单号[applyNo]不能为空");
			return retBo;
		}

		// 页面大小  
		Rectangle rectPageSize = PageSize.A4;
		// 横向  
		rectPageSize = rectPageSize.rotate();

		// 定义A4页面大小  
		Document document = new Document(rectPageSize,-75,-75,15,40);  
		
		// 基础字体 
		BaseFont baseFont = null;
		try {
			// STSong-Light with the UniGB-UCS2-H encoding is one of iText's built-in CJK font
			// pairs, so the Chinese labels render without embedding a font file; false means the
			// font is not embedded.
			baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
		} catch (Exception e) {
			log.error("定义字体出错。reqBO=" + reqBO, e);
			retBo.setRespCode("18000");
			retBo.setRespDesc("定义字体出错");
			return retBo;
		}
		
		// 定义标题字体 
		Font titleFont = new Font(baseFont, 14, Font.BOLD);
		
		// 定义内容字体
		Font contentFont = new Font(baseFont, 8, Font.NORMAL);
		
		// 表头字体 
		Font headFont = new Font(baseFont, 10, Font.BOLD);
		
		// 一共做几列
		int COLUMNS = 5;
		
		// PDF的输出流，后面转为inputstream上传到OSS
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		// 定义pdfwriter，并把pdf绑到输出流上
		PdfWriter writer;
		try {
			// Binding the writer to the ByteArrayOutputStream keeps the whole PDF in memory until
			// it is converted for upload.
			writer = PdfWriter.getInstance(document, baos);
		} catch (Exception e) {
			log.error("把pdf写到输出流出错。reqBO=" + reqBO, e);
			retBo.setRespCode("18000");
			retBo.setRespDesc("把pdf写到输出流出错");
			return retBo;
		}  
		
		//设置页脚信息table
		FscCommonUtils.setFooter(writer, baseFont, 10, PageSize.A4);
		
		// 打开文档准备写入内容  
		document.open();
		
		// 查询入库汇总单明细
		BusiExportReceiptDetailInfoRsqBO rspBO = null;
		try {
			BusiExportListReceiptInfoReqBO reqBo = new BusiExportListReceiptInfoReqBO();
			reqBo.setApplyNo(reqBO.getApplyNo());
			// The summary is fetched only after document.open(), so a failed lookup returns while
			// the document stays open and its buffer is discarded.
			rspBO = busiExportReceiptDetailInfoService.exportReceiptDetailInfo(reqBo);
			// A null response and any code other than "0000" share the database-failure message,
			// while a thrown exception gets the no-data message instead.
			if (rspBO == null || !"0000".equals(rspBO.getRespCode())) {
				retBo.setRespCode("18000");
				retBo.setRespDesc("查询数据库失败");
				return retBo;
			}
		} catch (Exception e1) {
			log.error("查询无数据，请检查。reqBO=" + reqBO, e1);
			retBo.setRespCode("18000");
			retBo.setRespDesc("查询无数据，请检查。");
			return retBo;
		}
		
		// 获得结果集合
		List<BusiExportRowReceiptDetailInfoRspBO> rows = rspBO.getRows();
		
		PdfPTable titleTable1 = new PdfPTable(1);
        // The title sits in a one-column borderless table so it is centred across the full page
        // width at a fixed 30pt height.
        PdfPCell titleCell1 = new PdfPCell(new Phrase("物资销售入库单",titleFont));
        titleCell1.setColspan(1);
        titleCell1.setBorder(Rectangle.NO_BORDER);
        titleCell1.setFixedHeight(30);
        titleCell1.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleCell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        titleTable1.addCell(titleCell1);
		try {
	    	document.add(titleTable1);
		} catch (DocumentException e) {
			retBo.setRespCode("18000");
			retBo.setRespDesc("pdf追加table出错");
			return retBo;
		}
        
        // Seven columns let the three header cells below span 2, 3 and 2 columns, so together they
        // fill exactly one row.
        PdfPTable table1 = new PdfPTable(7);
        PdfPCell cell1 = new PdfPCell();
		cell1.setColspan(0);
		cell1.setBorder(Rectangle.NO_BORDER);
		cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
		// iText's addCell copies the cell it is given, so this one PdfPCell is reused and only its
		// phrase, colspan and alignment change before each add.
		cell1.setPhrase(new Phrase("入库汇总单：" + reqBO.getApplyNo(), contentFont));
		cell1.setColspan(2);
		cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
		table1.addCell(cell1);
		cell1.setPhrase(new Phrase(rspBO.getDocumentationDate(),contentFont));
		cell1.setColspan(3);
		cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
		table1.addCell(cell1);
		cell1.setPhrase(new Phrase("金额单位：元",contentFont));
		cell1.setColspan(2);
		cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
		table1.addCell(cell1);
		try {
			document.add(table1);
		} catch (DocumentException e1) {
			log.error("pdf追加table出错。reqBO=" + reqBO, e1);
			retBo.setRespCode("18000");
			retBo.setRespDesc("pdf追加table出错");
			return retBo;
		}
		
		// 下面追加表体
		// 定义表格，几列
		PdfPTable headTable = new PdfPTable(COLUMNS);
		// The five headings fix the column order that each detail line and the totals line must
		// follow: index, entry number, invoice, goods amount, tax.
		PdfPCell headCell = new PdfPCell(new Phrase("序号",contentFont));
		headCell.setHorizontalAlignment(Element.ALIGN_CENTER);
		headCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		headTable.addCell(headCell);
		
		headCell.setPhrase(new Phrase("入库单单号",contentFont));
		headTable.addCell(headCell);
		
		headCell.setPhrase(new Phrase("发票",contentFont));
		headTable.addCell(headCell);
		
		headCell.setPhrase(new Phrase("货款",contentFont));
		headTable.addCell(headCell);
		
		headCell.setPhrase(new Phrase("税金",contentFont));
		headTable.addCell(headCell);

		try {
			document.add(headTable);
		} catch (DocumentException e) {
			retBo.setRespCode("18000");
			retBo.setRespDesc("pdf追加table出错");
			return retBo;
		}
		
		// The index runs across all entries, not per entry. For example, two entries with 3 and 2
		// invoices produce indexes 1 to 5, and each entry number is repeated on every one of its
		// invoice lines.
		int count = 1;
		
		for(BusiExportRowReceiptDetailInfoRspBO row : rows) {
			
			List<PayInvoiceInfoRowVO> invoiceInfoList = row.getInvoiceInfoList();
			for(PayInvoiceInfoRowVO payInvoiceInfo : invoiceInfoList) {
		    // Each invoice gets its own five-column table, so each line is added to the document
		    // separately and a failed add stops the export mid-list.
		    PdfPTable detailTable = new PdfPTable(COLUMNS);
		    
			PdfPCell detailCell = new PdfPCell(new Phrase(count++ + "",contentFont));
			detailCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			detailCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			detailTable.addCell(detailCell);

			
			detailCell.setPhrase(new Phrase(row.getEntryNo(),contentFont));
			detailTable.addCell(detailCell);
			
			detailCell.setPhrase(new Phrase(payInvoiceInfo.getInvoiceNo(),contentFont));
			detailTable.addCell(detailCell);
			
			// The amounts are placed into Phrases as they come from the VO, so any formatting they
			// have is already set upstream.
			detailCell.setPhrase(new Phrase(payInvoiceInfo.getNotTaxAmt(),contentFont));
			detailTable.addCell(detailCell);
			
			detailCell.setPhrase(new Phrase(payInvoiceInfo.getTaxAmt(),contentFont));
			detailTable.addCell(detailCell);
			
			try {
				document.add(detailTable);
			} catch (DocumentException e) {
				log.error("pdf追加table出错。reqBO=" + reqBO, e);
				retBo.setRespCode("18000");
				retBo.setRespDesc("pdf追加table出错");
				return retBo;
			}
			}
			}
		
		PdfPTable table2 = new PdfPTable(COLUMNS);
		// The label spans 3 columns, so with the two single-column sums the totals row fills all 5
		// columns under the amount headings.
		PdfPCell cell21 = new PdfPCell(new Phrase("合计：",contentFont));
		cell21.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell21.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cell21.setColspan(3);
		table2.addCell(cell21);
		
		// The totals are read from the summary response and are not summed from the lines drawn
		// above.
		cell21.setPhrase(new Phrase(rspBO.getNotTaxAmtSum(),contentFont));
		cell21.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell21.setColspan(1);
		table2.addCell(cell21);
		
		cell21.setPhrase(new Phrase(rspBO.getTaxAmtSum(),contentFont));
		cell21.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell21.setColspan(1);
		table2.addCell(cell21);
		
		try {
			document.add(table2);
		} catch (DocumentException e) {
			log.error("pdf追加table出错。reqBO=" + reqBO, e);
			retBo.setRespCode("18000");
			retBo.setRespDesc("pdf追加table出错");
			return retBo;
		}
		
		//关闭PDF document  
		document.close();
		
		// document.close() has to run before this point because it writes the end of the PDF into
		// the buffer, and converting earlier would upload an incomplete file.
		InputStream inputStream = null;
		try {
			// 将outputStream转为inputStream上传OSS
			 inputStream = FscCommonUtils.outputStreamToInputStream(baos);
			 
				 if(inputStream != null){
			        // The upload name comes from a naming service keyed by the entry bill type
			        // code, the summary number, the company from the query result and the ".pdf"
			        // suffix.
			        BusiGetYuanGuangAttachmentNameReqBO nameReqBO = new BusiGetYuanGuangAttachmentNameReqBO();
			        nameReqBO.setBillTypeCode(YuanGuangBillType.ENTRY_MATERIAL_PURCHASE_ENTRY.getCode());
			        nameReqBO.setBillNo(reqBO.getApplyNo());
			        nameReqBO.setCompanyId(rspBO.getCompanyId());
			        nameReqBO.setSuffixName(".pdf");
			        BusiGetYuanGuangAttachmentNameRspBO nameRspBO = busiGetYuanGuangAttachmentNameService.query(nameReqBO);
			        // The URL that FileUploadUtil returns is passed back unchanged as the
			        // response's URL.
			        String ossurl = FileUploadUtil.uploadFileToOss(inputStream, nameRspBO.getAttachmentName());
			        
			        retBo.setUrl(ossurl);
			          
			        log.debug("文件上传成功，保存到路径(" + retBo.getUrl() + ")中");
			        retBo.setRespCode("0000");
			        retBo.setRespDesc("上传成功");
			}
		} catch (Exception e) {
			// Only the message text is logged here, not the stack trace, and the same text is
			// echoed into the response description.
			log.error("上传文件到OSS失败:" + e.getMessage());
			retBo.setRespCode("18000");
			retBo.setRespDesc("上传文件到OSS失败:" + e.getMessage());
			return retBo;
		}finally {
			// The stream is closed in finally so it is released on both success and upload
			// failure; a close error is only logged and does not change the response.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					log.error("关闭输入流出错:" + e.getMessage());
				}
			}
		}

		return retBo;
	}
	
}
