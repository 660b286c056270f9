package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 付款责任分配日志链接对象 FSC_PAY_CONFIG_LOG
 *
 */
@Data
public class FscPayConfigLogPO implements Serializable {
    private static final long serialVersionUID = -227427353829318899L;
    /**
     * 付款责任分配日志链接ID
     */
	private Long payLogId;
	/**
	 * 付款责任分配日志链接ID 列表
	 */
	private List<Long> payLogIdList;
	/**
	 * 乐观锁
	 */
	private Long versionNo;
	/**
	 * 链接状态
	 */
	private String payLogFlag;
	/**
	 * 业务类型
	 */
	private String payBusiType;
	/**
	 * 小类
	 */
	private String paySubClass;
	/**
	 * 明细类型
	 */
	private String paySubType;
	/**
	 * 分配方式
	 */
	private String payConfigMode;
	/**
	 * 条款拆分异常数
	 */
	private Integer exceptionMain;
	/**
	 * 供应商拆分异常数
	 */
	private Integer exceptionOrg;
	/**
	 * 条款+供应商拆分异常数
	 */
	private Integer exceptionAgr;
	/**
	 * 合并异常数
	 */
	private Integer exceptionConn;
	/**
	 * 创建时间
	 */
	private Date createTime;
	/**
	 * 创建时间开始
	 */
	private Date createTimeStart;
	/**
	 * 创建时间结束
	 */
	private Date createTimeEnd;
	/**
	 * 创建人ID
	 */
	private Long createUserId;
	/**
	 * 创建人
	 */
	private String createUserName;
	/**
	 * 排序
	 */
	private String orderBy;
	/**
	 * 创建人 模糊查询
	 */
	private String createUserNameLike;
	/**
	 * 创建人 列表
	 */
	private List<String> createUserNameList;
	/**
	 * 创建人 非空
	 */
	private String createUserNameNotNull;
    /**
     * 条款+协议合并异常数
     */
    private Integer exceptionAgrConn;
}
