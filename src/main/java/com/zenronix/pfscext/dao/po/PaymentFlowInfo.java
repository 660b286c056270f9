/*
 * Serializable data holder for one payment flow record. Its fields carry stored values such as
 * identifiers, amounts, channels, callback addresses, status and JSON payloads, alongside query
 * criteria that their own comments describe: start and end dates, lists, fuzzy-match "Like" values
 * and an ordering string. Lombok generates every accessor, so the class has no hand-written
 * behaviour. A caller fills whichever fields a search or save needs and leaves the rest null.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class PaymentFlowInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps the serialized form stable across recompiles. Changing it
     * makes previously serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -3194041204103197379L;
    /**
     * 流水自增序列号
     */
    private Long seq;

    /**
     * 商城订单号
     */
    private String outOrderId;

    /**
     * 商城订单号列表
     */
    private List<String> outOrderIds;

    /**
     * 退货单号
     */
    private String returnOutOrderId;

    /**
     * 支付流水号
     */
    private String paymentFlowId;

    /**
     * 商户号
     */
    private Long merchantId;

    /**
     * 采购单位组织号
     */
    private Long orgId;

    /**
     * 订单金额
     */
    private BigDecimal orderAmt;

    /**
     * 订单描述
     */
    private String orderDesc;

    /**
     * 支付渠道
     */
    private String payChannel;

    /**
     * 支付方式
     */
    private String payType;

    /**
     * 支付方式列表
     */
    private List<String> payTypeList;

    /**
     * 前台返回地址
     */
    private String webUrl;

    /**
     * 异步通知地址
     */
    private String asynUrl;

    /**
     * 客户端地址
     */
    private String clientIp;

    /**
     * 订单备注
     */
    private String orderRemark;

    /**
     * 创建人ID
     */
    private Long createUserId;

    /**
     * 创建人名称
     */
    private String createUserName;

    /**
     * 业务请求参数
     */
    private String busiReqData;

    /**
     * 支付订单号
     */
    private String payOrderId;

    /**
     * 银行跳转URL
     */
    private String bankUrl;

    /**
     * 银行流水号
     */
    private String bankFlowId;

    /**
     * 支付时间
     */
    private Date payTime;

    /**
     * 开始支付时间
     */
    private Date payTimeStart;

    /**
     * 结束支付时间
     */
    private Date payTimeEnd;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 开始创建时间
     */
    private Date createTimeStart;

    /**
     * 结束创建时间
     */
    private Date createTimeEnd;

    /**
     * 扩展JSON
     */
    private String extJson;

    /**
     * 流水标识
     */
    private String flowFlag;

    /**
     * 支付状态
     */
    private String paymentStatus;

    /**
     * 结果JSON
     */
    private String resultJson;

    /**
     * 流水类型
     */
    private Integer flowType;

    /**
     * 支付附言
     */
    private String payAttche;

    /**
     * Holds an exact order code. The fuzzy counterpart, orderCodeOrChildOrderCodeLike, is a
     * separate field, so setting one never fills the other.
     */
    private String orderCode;

    /**
     * Exact payer name, kept apart from payNameLike below.
     */
    private String payName;

    /**
     * Exact receiver name, kept apart from recNameLike below.
     */
    private String recName;

    /**
     * Typed as a String, unlike the Date-typed payTime and createTime, and it has no start or end
     * bound fields paired with it.
     */
    private String billDate;

    /**
     * Payer organisation number is a Long, so it stays null until set.
     */
    private Long payOrgNo;

    private String payAcctNo;

    private String payAcctName;

    /**
     * Receiver account fields mirror the payer account fields above, one pair each for number and
     * name.
     */
    private String recAcctNo;

    private String recAcctName;

    private Long recOrgNo;

    /**
     * Business code is a free-form String with no list or fuzzy query variant.
     */
    private String busiCode;

    /**
     * 线下转账前台回调URL
     */
    private String offlineWebUrl;

    /**
     * 付款申请单号
     */
    private String applyNo;

    /**
     * 结算单号
     */
    private String notificationNo;

    /**
     * 子商城订单号
     */
    private String childOrderCode;

    /**
     * 付款单号和退款单号
     */
    private String payApplyNo;

    /**
     * 下单组织id
     */
    private Long ordOrgId;

    /**
     * 下单公司id
     */
    private Long ordCompanyId;

    /**
     * 订单采购员id
     */
    private String ordPurchaserId;

    /**
     * 验收单主键
     */
    private Long inspectionId;

    /**
     * 订单id
     */
    private Long orderId;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 对账单前端跳转addr
     */
    private String billSysUrl;

    /**
     * 排序
     */
    private String orderBy;

    /**
     *  下单部门组织id
     */
    private Long selectOrgId;

    /**
     *  选中账号组织id
     */
    private Long selectOrdPurOrgId;

    /**
     * 付款方名称 模糊查询
     */
    private String payNameLike;

    /**
     * 收款方名称 模糊查询
     */
    private String recNameLike;

    /**
     * 付款申请单编号 模糊查询
     */
    private String applyNoLike;

    /**
     * 结算单编号 模糊查询
     */
    private String notificationNoLike;

    /**
     * 订单编号或子订单编号  模糊查询
     */
    private String orderCodeOrChildOrderCodeLike;

    /**
     * 付款流水号  模糊查询
     */
    private String payApplyNoLike;

    /**
     * 商城订单号  模糊查询
     */
    private String outOrderIdLike;

    /**
     * 流水标识  确定查询
     */
    private String flowFlagQuery;

    /**
     * 流水标识  范围查询
     */
    private List<String> flowFlagListQuery;

    /**
     * 订单采购用户id  确定查询
     */
    private String ordPurchaserIdQuery;

}
