package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.SaleOrderInfo;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class SaleOrderInfoQueryVO extends SaleOrderInfo {

    //订单状态编码 集合
    private List<String> orderStatusCodes;
    //订单时间起始
    private Date orderDateStart;
    //订单时间截止
    private Date orderDateEnd;
    //需排除的供应商
    private Long excludeOrg;
    //排序语句
    private String orderBy;
    //订单编码
    private String orderCode;
    //订单id集合
    private List<Long> orderIdList;
    //是否非活动订单
    private String isNotActivity;
    //活动ID集合
    private List<Long> activityIds;
    //验收方案 集合
    private List<Long> inspectionIdList;
    //供应商ID 集合
    private List<String> supplierNoList;
    //活动 集合
    private List<String> activityIdList;
    //采购申请 集合
    private List<String> purchaseNoList;
    //项目id 集合
    private List<String> projectIdList;
    private List<String> sourceList;
    //综合查询入参
    private String combinationQuery;
    //订单编号模糊查询
    private String saleOrderCodeLike;

}
