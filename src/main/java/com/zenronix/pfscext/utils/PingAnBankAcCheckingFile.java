package com.zenronix.pfscext.utils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 平安银行--对账文件加载解析类
 */
public class PingAnBankAcCheckingFile {
	/**
	 * Both open overloads decode the input as GBK; the file overload also records filename, the
	 * byte overload leaves it unchanged.
	 */
	private static final  Log logger = LogFactory.getLog(PingAnBankAcCheckingFile.class);
	
	private FileInputStream fis;
	private InputStreamReader reader;
	private BufferedReader bufferReader;
	
	/**
	 * Stays false after open only when a header was requested and the first line had too few '#'
	 * fields to parse.
	 */
	private boolean hasReadHeader = false;
	private String filename;
	// 以下参数来自对账文件headerInfo
	private String mainAcctNo;
	/**
	 * total money of record
	 */	
	private BigDecimal totalAmt;
	/**
	 * total records of this date
	 */
	private int totalCount;
	/**
	 * total checking files of this date
	 */
	private int fileCount;
	/**
	 * index of this checking file(sequence in all files)
	 */
	private int fileIndex;
	
	/**
	 * Batch size of load(); callers call load again until it returns an empty list.
	 */
	private final static int NEXT_DATA_LINE_NUM = 1000;
	private final static int HEADER_INFO_LENGTH = 6;
	/**
	 * Minimum number of '|' fields a data line needs to be accepted by parseText.
	 */
	private final static int TEXT_ARR_LENGTH = 9;
	
	/**
	 * Each *_DATA_LINE_LENGTH is a field index plus one, the array length needed to read that
	 * field; the SSN is field 9, so it needs ten fields although parseText accepts nine.
	 */
	private final static int SSN_DATA_LINE_LENGTH = 10;
	private final static int PAYACCTNO_DATA_LINE_LENGTH = 2;
	private final static int RECVACCTNO_DATA_LINE_LENGTH = 3;
	private final static int TXNAMT_DATA_LINE_LENGTH = 9;
	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	/**
	 * open specified file
	 * 
	 * @param fileName
	 *            specifed file name with a full path
	 * @param needReadHeader
	 *            whether to read the header info when open it
	 * @return true if success
	 */
	public boolean open(String fileName, boolean needReadHeader) {
		File f = new File(fileName);
		if (!f.exists()) {
			logger.info("平安对账文件,file not found:" + fileName);
			return false;
		}
		filename = fileName;
		try {
			fis = new FileInputStream(fileName);
			reader = new InputStreamReader(fis, "gbk");
			bufferReader = new BufferedReader(reader);
			// When a header is requested this starts false, so loadHeader parses the first line as
			// the header.
			hasReadHeader = !needReadHeader;
		} catch (Exception e) {			
			logger.error("平安对账文件,open file failed," + e.getMessage(),e);
			return false;
		}
		if (needReadHeader) {
			// loadHeader's result is ignored, so open returns true even for an empty file; a
			// non-numeric count or amount in the header throws out of open uncaught.
			loadHeader();
		}
		return true;
	}

	/**
	 * open byte buffer
	 * 
	 * @param needReadHeader
	 *            whether to read the header info when open it
	 * @return true if success
	 */
	public boolean open(byte[] byteBuffer, boolean needReadHeader) {
		InputStream input = new ByteArrayInputStream(byteBuffer);
		try {
			reader = new InputStreamReader(input, "gbk");
			bufferReader = new BufferedReader(reader);
			hasReadHeader = !needReadHeader;
		} catch (Exception e) {
			return false;
		}
		if (needReadHeader) {
			loadHeader();
		}
		return true;
	}
	
	/**
	 * close opened stream, should invoke this when finished read file!!!
	 */
	public void close() {
		try {
			if (bufferReader != null) {
				bufferReader.close();
			}
		} catch (IOException e) {
			logger.error(e);
		}
		fis = null;
		reader = null;
		bufferReader = null;
	}

	/**
	 * load up to NEXT_DATA_LINE_NUM data lines, stops at the end, a blank line or an invalid line
	 * 
	 * @return loaded data
	 */
	public List<String[]> load() {
		List<String[]> list = new ArrayList<String[]>();
		for (int i = 0; i < NEXT_DATA_LINE_NUM; i++) {
			String line = readLine();
			// A blank or short line ends the batch and is already consumed, so the next load
			// resumes after it; an empty result does not tell the end of the file from such a
			// line.
			if (line == null || line.trim().length() == 0 || !parseText(list, line)) {
				break;
			}		
		}
		return list;
	}
	private String readLine() {
		try {
			// A read error is treated like end of data.
			return bufferReader.readLine();
		} catch (IOException e) {
			logger.error("平安对账文件,read error "+ e.getMessage(),e);
			return null;
		}	
	}
	/**
	 * load header info for checking file 
	 * 
	 * @return true when it is loaded successfully, while first header row is invalid, it still return true but set hasReadHeader as false
	 */
	private boolean loadHeader() {
		int idx = 0;
		String  text = readLine();
		if (text == null) {
			return false;
		}
		
		// will handle only the first header record!
		if (!hasReadHeader) {
			String[] headerInfo = text.split("#");
			// header needs more than HEADER_INFO_LENGTH fields
			if (headerInfo.length > HEADER_INFO_LENGTH) {
				mainAcctNo = headerInfo[idx++];

				idx++; // skip the next two fields!
				idx++;

				fileCount = Integer.valueOf(headerInfo[idx++]);
				fileIndex = Integer.valueOf(headerInfo[idx++]);
				totalCount = Integer.valueOf(headerInfo[idx++]);
				totalAmt = new BigDecimal(headerInfo[idx++]);
				hasReadHeader = true;
			}
		}
		return true;
	}
	

	/**
	 * prase text line to data structure
	 * 
	 * @param list data record's list 
	 * @param text now line text
	 * @return true if success
	 */
	private boolean parseText(List<String[]> list, String text) {
		// split drops trailing empty strings, so a line ending in empty fields can come out
		// shorter than nine and be rejected.
		String[] inf = text.split("\\|");
		if (inf.length < TEXT_ARR_LENGTH) {
			return false;
		}
		list.add(inf);
		return true;
	}
	
	/**
	 * 获取对账文件中的银行ssn
	 * @param lineData 
	 * @return
	 */
	public String getSsn(String[] lineData){
		// parseText guarantees only nine fields, so a line without a tenth yields null here.
		if (lineData!=null && lineData.length>=SSN_DATA_LINE_LENGTH){
			return lineData[SSN_DATA_LINE_LENGTH - 1];
		}
		return null;
	}
	/**
	 * 获取对账文件中的我方ssn
	 * @param lineData 
	 * @return
	 */
	public String getBusiSsn(String[] lineData){
		if (lineData!=null && lineData.length>=1){
			return lineData[0];
		}
		return null;
	}
	
	/**
	 * 获取付款方账号
	 * @param lineData
	 * @return
	 */
	public String getPayAcctNo(String[] lineData){
		if (lineData!=null && lineData.length>=PAYACCTNO_DATA_LINE_LENGTH){
			return lineData[1];
		}
		return null;
	}
	/**
	 * 获取收款方账号
	 * @param lineData
	 * @return
	 */
	public String getRecvAcctNo(String[] lineData){
		if (lineData!=null && lineData.length>=RECVACCTNO_DATA_LINE_LENGTH){
			return lineData[2];
		}
		return null;
	}
	
	/**
	 * 获取交易金额
	 * @param lineData
	 * @return
	 */
	public BigDecimal getTxnAmt(String[] lineData){
		if (lineData!=null && lineData.length>=TXNAMT_DATA_LINE_LENGTH){
			// Field 8, the same index the guard checks; an unparsable amount is logged and
			// returned as null, as is a short line.
			String v = lineData[TEXT_ARR_LENGTH-1];
			BigDecimal amt = null;
			try {
				amt = new BigDecimal(v);
			} catch (Exception e) {
				logger.error("金额类型转换异常" + e.getMessage(),e);
			}
			return amt;
		}
		return null;
	}
	
	/**
	 * print to stdout
	 * 
	 * @param data loaded data records
	 */
	public void print(List<String[]> data) {
		for (String[] tr : data) {
			System.out.println(Arrays.toString(tr));
		}
	}

	public String getMainAcctNo() {
		return mainAcctNo;
	}


	public int getTotalCount() {
		return totalCount;
	}



	public int getFileCount() {
		return fileCount;
	}

	public int getFileIndex() {
		return fileIndex;
	}
	public BigDecimal getTotalAmt() {
		return totalAmt;
	}


	@Override
	public String toString() {
		return "PingAnBankAcCheckingFile [fileIndex=" + fileIndex
				+ ", mainAcctNo=" + mainAcctNo + ", totalCount=" + totalCount
				+ ", hasReadHeader=" + hasReadHeader + ", fileCount="
				+ fileCount + "]";
	}
}
