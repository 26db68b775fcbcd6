/*
 * Stores and queries content logs in MongoDB, one collection per full log type, named
 * Configurations.COLLECTION_NAME_PREFIX plus that number. insertLog derives the type from the
 * record's SYS_ID and LOG_TYPE entries, while find and count take it from the caller. All three go
 * through the synchronized collection method, which shares one MongoClient and rebuilds it when
 * Configurations.mongoEscLogproperties refers to a different Properties object. The filter helper
 * turns the non-null fields of ContentLogDto into AND-ed conditions used alike by find and count,
 * so count ignores paging. Runtime failures from the driver are rethrown as BusinessException.
 */
package com.bravotor.scf.logmanage.service.impl;

import static com.bravotor.logmanage.codebook.ContentLogMapKeyEnum.*;

import com.bravotor.common.Configurations;
import com.bravotor.framework.core.BusinessException;
import com.bravotor.scf.logmanage.dto.ContentLogDto;
import com.bravotor.scf.logmanage.service.ScfContentLogService;

import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.model.Filters;
import com.mongodb.client.model.Sorts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.bson.Document;
import org.bson.conversions.Bson;

/**
 * @name ScfContentLogServiceImpl
 * @description LOG存储于MongoDB，每种日志类型一个collection
 */
public class ScfContentLogServiceImpl implements ScfContentLogService {

    // 当前连接所用的配置，配置推送后下次调用重建连接
    private Properties clientProperties;
    /**
     * Null until the first call; replaced, after closing the old one, whenever the configuration
     * object changes.
     */
    private MongoClient client;

    @Override
    public Integer insertLog(Map<String, Object> logData) throws BusinessException {
        try {
            // Example: sysId 1002 and logType 15 give 1002*100000+15 = 100200015. A missing or
            // non-numeric entry fails here with a runtime exception, which is wrapped below.
            int fullLogType = ((Number) logData.get(SYS_ID.getKey())).intValue() * 100000
                    + ((Number) logData.get(LOG_TYPE.getKey())).intValue();
            // An _id entry in the map becomes the document id; without one, the driver assigns
            // one.
            collection(fullLogType).insertOne(new Document(logData));
            return 1;
        } catch (RuntimeException e) {
            throw new BusinessException("insertLog error", e);
        }
    }

    @Override
    public List<HashMap<String, Object>> find(ContentLogDto contentLogDto, Integer fullLogType) throws BusinessException {
        try {
            // Sorted newest operateDate first, so page 1 holds the latest records.
            FindIterable<Document> documents = collection(fullLogType).find(filter(contentLogDto))
                    .sort(Sorts.descending(OPERATE_DATE.getKey()));
            Integer pageSize = contentLogDto.getPageSize();
            if (pageSize != null) {
                int pageNo = contentLogDto.getPageNo() == null ? 1 : contentLogDto.getPageNo();
                // Example: pageNo 2 and pageSize 2 skip 2 and take at most 2, so with 3 matches
                // page 2 holds only the oldest. With a null pageSize every match is returned
                // whatever pageNo is.
                documents = documents.skip((pageNo - 1) * pageSize).limit(pageSize);
            }
            List<HashMap<String, Object>> logs = new ArrayList<HashMap<String, Object>>();
            for (Document document : documents) {
                // Only the top level is copied into a HashMap; nested values such as ext stay
                // driver Documents.
                logs.add(new HashMap<String, Object>(document));
            }
            return logs;
        } catch (RuntimeException e) {
            throw new BusinessException("find error", e);
        }
    }

    @Override
    public Long count(ContentLogDto contentLogDto, Integer fullLogType) throws BusinessException {
        try {
            // Uses the same filter as find but no skip or limit, so it gives the total across all
            // pages.
            return collection(fullLogType).countDocuments(filter(contentLogDto));
        } catch (RuntimeException e) {
            throw new BusinessException("count error", e);
        }
    }

    private static Bson filter(ContentLogDto contentLogDto) {
        List<Bson> filters = new ArrayList<Bson>();
        if (contentLogDto.getBusinessId() != null) {
            filters.add(Filters.eq(BUSINESS_ID.getKey(), contentLogDto.getBusinessId()));
        }
        if (contentLogDto.getOperateUserId() != null) {
            filters.add(Filters.eq(OPERATE_USER_ID.getKey(), contentLogDto.getOperateUserId()));
        }
        if (contentLogDto.getBeginDate() != null) {
            filters.add(Filters.gte(OPERATE_DATE.getKey(), contentLogDto.getBeginDate()));
        }
        if (contentLogDto.getEndDate() != null) {
            filters.add(Filters.lte(OPERATE_DATE.getKey(), contentLogDto.getEndDate()));
        }
        // An empty Document matches every record in the collection.
        return filters.isEmpty() ? new Document() : Filters.and(filters);
    }

    /**
     * Synchronized so only one call at a time checks and replaces the shared client.
     */
    private synchronized MongoCollection<Document> collection(int fullLogType) {
        Properties properties = Configurations.mongoEscLogproperties;
        // The check is by identity, not content. A push that installs a new Properties object
        // rebuilds the client on the next call even with equal settings, and one that leaves the
        // same object keeps the old client.
        if (properties != clientProperties) {
            if (client != null) {
                client.close();
            }
            client = MongoClients.create(properties.getProperty("mongo.uri"));
            clientProperties = properties;
        }
        return client.getDatabase(properties.getProperty("mongo.database"))
                .getCollection(Configurations.COLLECTION_NAME_PREFIX + fullLogType);
    }
}
