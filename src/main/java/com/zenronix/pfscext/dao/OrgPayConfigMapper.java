package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.OrgPayConfigPO;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * queryConByOrgId returns a single object, so MyBatis throws if one orgId has several rows. The
 * merId and orgId lookups map in both directions.
 */
@Repository
public interface OrgPayConfigMapper {

    /**
     * 根据机构编码查询所有配置
     * @param orgId 机构编码
     * @return OrgPayConfigPO表对象
     */
    OrgPayConfigPO queryConByOrgId(Long orgId);

    /**
     * 根据机构编码查询商编
     * @param orgId 机构编码
     * @return 商编
     */
    String queryMerIdByOrgId(Long orgId);

    //根据商编反查机构编码
    Long queryOrgIdByMerId(String merId);

    /**
     * 新增机构配置配置
     */
    int addConfig(OrgPayConfigPO orgPayConfigPO);

    /**
     * 根据机构配置配编码更新机构配置配置
     */
    int updateConfigByOrgId(OrgPayConfigPO orgPayConfigPO);

    /**
     * 删除机构配置配置
     */
    int  deleteConfigByOrgId(Long orgId);

    /**
     * 查询所有用户配置信息
     */
    List<OrgPayConfigPO> queryAll();

}
