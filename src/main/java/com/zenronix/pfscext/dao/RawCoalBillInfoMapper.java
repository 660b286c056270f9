package com.zenronix.pfscext.dao;

import org.springframework.stereotype.Repository;

/**
 * 优化的数据表
 */
@Repository
public interface RawCoalBillInfoMapper {
}
