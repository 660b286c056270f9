package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.bo.FscTestMockPo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 测试服务Mock
 */
@Repository
public interface FscTestMockMapper {
    /**
     * 查询mock服务信息
     * @param fscMockPo
     * @return
     */
    List<FscTestMockPo> getMockInfo(FscTestMockPo fscMockPo);
}
