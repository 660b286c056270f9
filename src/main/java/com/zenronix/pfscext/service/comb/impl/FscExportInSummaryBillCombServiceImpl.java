/*
 * Builds a one-sheet Excel file of entry summary bills and their invoices, uploads it and returns
 * the file URL. exportData copies request fields into a query request and fetches rows. It then
 * passes those rows to the export service, which supplies grouped summaries and the amount totals.
 * The sheet gets a header row, one row per invoice with the summary columns merged down across
 * that summary's invoices, and a total row. ivDetailOutMap decides which property fills which
 * column, and getProp reads each one by name.
 */
package com.zenronix.pfscext.service.comb.impl;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.pfscext.api.busi.BusiExportInSummaryBillService;
import com.zenronix.pfscext.api.busi.QueryEntryTotalInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiEntryTotalInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportInSummaryBillRspBO;
import com.zenronix.pfscext.api.busi.bo.EntryTotalInfoBO;
import com.zenronix.pfscext.api.busi.bo.InSummaryBO;
import com.zenronix.pfscext.api.busi.bo.QueryEntryTotalInfoReqBO;
import com.zenronix.pfscext.api.busi.vo.PayInvoiceInfoVO;
import com.zenronix.pfscext.api.comb.FscExportInSummaryBillCombService;
import com.zenronix.pfscext.api.comb.bo.FscExportInSummaryBillCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscExportReceiptInfoCombRspBO;
import com.zenronix.pfscext.common.ExcelFile;
import com.zenronix.pfscext.config.FscProperties;
import com.zenronix.pfscext.utils.FileUploadUtil;
import com.zenronix.pfscext.utils.FscCommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 入库汇总单数据导出-组合
 *功能：
 * 入库汇总单数据导出
 */
@Service
public class FscExportInSummaryBillCombServiceImpl implements FscExportInSummaryBillCombService {

	private static final Logger log = LoggerFactory.getLogger(FscExportInSummaryBillCombServiceImpl.class);
	@Resource
	FileClient fileClient;

	@Autowired
	private FscProperties fscProperties;

	/*基础路径*/
	private static final String BASE_UPLOAD_PATH="fsc";
	/*文件名,不包含后缀*/
	private String[] sheetNames={"入库汇总单"};
	/**
	 * Each entry is {property name, column letter, third flag}. Only the first two values are read
	 * here, and the column's index decides whether the summary or the invoice bean supplies the
	 * value.
	 */
	private	String[][] ivDetailOutMap={//输出Excel字段定义
			{"applyNo","B","S"},
			{"purchaseOrderCode","C","S"},
			{"purchaseName","D","S"},
			{"supplierName","E","S"},
			{"invoiceTypeDescr","F","S"},
			{"invoiceNo","G","S"},
			{"notTaxAmt","H","S"},
			{"taxRate","I","S"},
			{"taxAmt","J","S"},
			{"amt","K","S"}
	};
	@Autowired
   private QueryEntryTotalInfoService queryEntryTotalInfoService;
	@Autowired
	private BusiExportInSummaryBillService busiExportInSummaryBillService;

	@Override
	public FscExportReceiptInfoCombRspBO exportData(FscExportInSummaryBillCombReqBO reqBo) {
		FscExportReceiptInfoCombRspBO retBO = new FscExportReceiptInfoCombRspBO();
		QueryEntryTotalInfoReqBO queryEntryTotalInfoReqBO = new QueryEntryTotalInfoReqBO();
		// Copies the same-named, type-compatible properties from the request into the query
		// request.
		BeanUtils.copyProperties(reqBo,queryEntryTotalInfoReqBO);

		List<EntryTotalInfoBO> queryEntryTotalInfolist = null;
		try{
			log.debug("--读取入库汇总单 数据导出Excel,reqBo="+reqBo);
			BusiEntryTotalInfoRspBO<EntryTotalInfoBO> rspBO = queryEntryTotalInfoService.queryListPage(queryEntryTotalInfoReqBO);

			if(rspBO==null){
				retBO.setRespCode("18000");
				retBO.setRespDesc("获取入库汇总单 数据失败");
				return retBO;
			}
			queryEntryTotalInfolist = rspBO.getRows();
			log.debug("Excel入库汇总单 导出,读取入库汇总单 返回,respList="+queryEntryTotalInfolist);
		}catch (Exception e) {
			log.error("入库汇总单 导出失败",e);
			retBO.setRespCode("18000");
			retBO.setRespDesc("获取入库汇总单失败,请稍后再试");
			return retBO;
		}
		// A null list ends with "0000" and no file. An empty list continues and yields a sheet
		// with only the header and total rows.
		if(queryEntryTotalInfolist==null){
			retBO.setRespCode("0000");
			retBO.setRespDesc("查询物资汇总单无记录");
			return retBO;
		}
		List<InSummaryBO> inSummaryBOList = null;
		BusiExportInSummaryBillRspBO busiExportInSummaryBillRspBO = null;
		try {
			// If the service returns null, getRows throws, and the catch turns that into "18000".
			busiExportInSummaryBillRspBO = busiExportInSummaryBillService.export(queryEntryTotalInfolist);
			inSummaryBOList = busiExportInSummaryBillRspBO.getRows();
			log.debug("Excel入库汇总单 导出,读取入库汇总单 返回,inSummaryBOList="+inSummaryBOList);
		}catch (Exception e){
			log.error("入库汇总单 导出失败",e);
			retBO.setRespCode("18000");
			retBO.setRespDesc("获取入库汇总单 导出数据失败,请稍后再试");
			return retBO;
		}




		ByteArrayOutputStream out = new ByteArrayOutputStream();  //新建一个字节数组输出流
		ExcelFile excel = new ExcelFile();						  //新建一个Excel对象
		int sheetIdx=0;//第一页

		String[] cellFormat = new String[1];
		excel.createSheet(sheetNames[sheetIdx]);
		String[] headerTitle = new String[]{"序号","汇总单单号","订单编号","采购单位","供应商","发票类型","发票号码","发票不含税金额","税率","税额","价税合计"};
		// 设置头部单元格的样式
		cellFormat = new String[headerTitle.length];
		// The header format is applied before the header row is added; the data format is set
		// afterwards for the rows that follow.
		excel.setArrayValueByNames(cellFormat,",C,,黑体:10",new String[]{});
		excel.setCellsFormat(sheetIdx,cellFormat);//设置标题

		excel.addRow(sheetIdx,headerTitle,16);//添加标题栏
		excel.setArrayValueByNames(cellFormat,"S,CV,",new String[]{"A","B","C","D","E","F","G","H","I","J","K"});
		excel.setCellsFormat(sheetIdx,cellFormat);

		// Eleven widths, one for each header column A to K.
		excel.setColumnsWidth(sheetIdx,new Integer[]{10,25,25,25,25,30,30,20,10,20,20});

		// One buffer is reused for every row, and each invoice row rewrites index 0 and every
		// mapped index.
		Object[] fieldsData=new String[headerTitle.length];
		if(inSummaryBOList!=null){

			// 数据
			int start=1;
			for (int i=0;i<inSummaryBOList.size();i++) {
				// A summary with an empty invoice list adds no rows and advances start by 0.
				for (PayInvoiceInfoVO payInvoiceInfoVO : inSummaryBOList.get(i).getPayInvoiceInfoVOs()) {


					for(int j=0;j<ivDetailOutMap.length;j++) {
						// 获取属性
						String fieldName = ivDetailOutMap[j][0];
						// 获取列,位置
						String cellName = ivDetailOutMap[j][1];

						// 获取列序号
						int idx = ExcelFile.cellNameToIndex(cellName);

						// Column A gets the 1-based summary ordinal, so every invoice row of the
						// second summary shows "2".
						fieldsData[0] = (i + 1) + "";
						// Indexes 0 to 5 are summary-level columns; higher indexes come from the
						// current invoice.
						if (idx <= 5) {
							fieldsData[idx] = getProp(inSummaryBOList.get(i), fieldName);
						} else {
							fieldsData[idx] = getProp(payInvoiceInfoVO, fieldName);
						}

					}

					// 加入到Excel中
					excel.addRow(sheetIdx,fieldsData,16);		//在最后一行增加一行，并设置高度
				}

				// With 3 invoices and start 4, each of columns 0 to 5 is merged over rows 4 to 6.
				if (inSummaryBOList.get(i).getPayInvoiceInfoVOs().size()>1) {
					for (int k = 0; k <= 5; k++) {
						excel.mergeCell(0, start, k, start + inSummaryBOList.get(i).getPayInvoiceInfoVOs().size() - 1, k);
					}
				}
				//向下一个循环序号
				start +=inSummaryBOList.get(i).getPayInvoiceInfoVOs().size();
				// Logs only the last row built for this summary.
				log.debug("EXCEL导出数据:"+ Arrays.toString(fieldsData));
			}
			// The letter checks pick indexes 7 to 10, filling them with the sums from the export
			// service's response.
			for(int j=0;j<ivDetailOutMap.length;j++){
				String cellName=ivDetailOutMap[j][1];
				// Indexes 1 to 6 still hold the last invoice row's values; the merge below spans
				// columns 0 to 6 of the total row.
				fieldsData[0]="合计";
				if(cellName.equals("H"))
				{
					fieldsData[7]=busiExportInSummaryBillRspBO.getNotTaxAmtSum();
				}
				if(cellName.equals("I"))
				{
					fieldsData[8]="————";
				}
				if(cellName.equals("J"))
				{
					fieldsData[9]=busiExportInSummaryBillRspBO.getTaxAmtSum();
				}
				if(cellName.equals("K"))
				{
					fieldsData[10]=busiExportInSummaryBillRspBO.getAmtSum();
				}
			}
			excel.addRow(sheetIdx,fieldsData,16);		//在最后一行增加一行，并设置高度
			//合计合并单元格
			excel.mergeCell(0,start,0,start,6);
		}
		try {
			// An IOException is only printed, and the upload still goes ahead with whatever bytes
			// were written.
			excel.getWorkBook().write(out);
		} catch (IOException e) {
			e.printStackTrace();
		}
		excel.close();
		 //上传OSS关键代码
        String fileName = sheetNames[0]+".xls";
        InputStream inputStream = null;
        try {
			inputStream = FscCommonUtils.outputStreamToInputStream(out);
            String ossurl;
            // If conversion yields null, nothing is uploaded and no code or URL is set here.
            if (inputStream != null) {
				ossurl = FileUploadUtil.uploadFileToOss(inputStream, fileName);
				retBO.setUrl(ossurl);
				log.debug("文件上传成功，保存到路径(" + retBO.getUrl() + ")中");
				retBO.setRespCode("0000");
				retBO.setRespDesc("上传成功");
			}

        } catch (Exception e) {
			log.error("上传文件到OSS失败:" + e.getMessage());
			retBO.setRespCode("18000");
			retBO.setRespDesc("上传文件到OSS失败:" + e.getMessage());
			return retBO;
		}
		return retBO;
	}
	/**
	 * 获取属性
	 * @param bean
	 * @param name
	 * @return
	 */
	private Object getProp(Object bean,String name){
		// BeanUtils.getProperty returns the value as a String; on any failure the error is logged
		// and null fills that cell.
		Object v=null;
		try {
			v=org.apache.commons.beanutils.BeanUtils.getProperty(bean, name);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("读取Bean属性到Excel数据列失败,name="+name,e);
		}
		return v;
	}

}
