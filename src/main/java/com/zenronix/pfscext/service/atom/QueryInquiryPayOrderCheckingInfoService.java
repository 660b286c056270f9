package com.zenronix.pfscext.service.atom;

/**
 * The caller receives the directory where the result file for the given date is stored, not the
 * file contents.
 */
public interface QueryInquiryPayOrderCheckingInfoService {
    /**
     * 查询对账结果文件接口
     *
     * @param date 对账文件日期
     * @return 返回文件存储目录
     */
    String queryCheckingInfoResult(String date);
}
