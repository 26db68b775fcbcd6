/*
 * Contract for the remote log service, which callers look up by name through ScfAdapter. insertLog
 * stores one record map keyed by ContentLogMapKeyEnum keys; find and count query by a DTO and a
 * full log type.
 */
package com.bravotor.scf.logmanage.service;

import com.bravotor.framework.core.BusinessException;
import com.bravotor.scf.logmanage.dto.ContentLogDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @name    ScfContentLogService
 * @description Scf LOG service
 */
public interface ScfContentLogService {
    /**
     * 新增一条记录
     *
     * @param logData
     * @throws BusinessException
     */
    public Integer insertLog(Map<String,Object> logData) throws BusinessException;

    /**
     * 执行查询
     *
     * @return
     */
    public List<HashMap<String,Object>> find(ContentLogDto contentLogDto,Integer fullLogType) throws BusinessException ;

    public Long count(ContentLogDto contentLogDto,Integer fullLogType) throws BusinessException;
}
