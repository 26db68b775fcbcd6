/*
 * Maps each top-level field of a content log record to the key stored in the MongoDB document, and
 * gives each a description. Callers build record maps with getKey(), so the stored names are
 * defined in one place.
 */
package com.bravotor.logmanage.codebook;

import java.io.Serializable;

/**
 * @name ContentLogMapKeyEnum
 * @description LOG表字段枚举
 */
public enum ContentLogMapKeyEnum implements Serializable {
    /**
     * _id is MongoDB's document identifier, so the value put under this key becomes the stored
     * record's id.
     */
    OBJ_ID("_id", "Object Id"),
    SYS_ID("sysId", "系统标识"),
    SERVER_IP("serverIp", "服务器IP"),
    LOG_TYPE("logType", "日志类型"),
    BUSINESS_ID("businessId", "业务ID"),
    BUSINESS_NAME("businessName", "业务名称"),
    CONTENT("content", "内容"),
    OPERATE_DATE("operateDate", "操作时间（Timestamp）"),
    OPERATE_USER_NAME("operateUserName", "操作人姓名"),
    OPERATE_USER_ID("operateUserId", "操作人"),
    EXT("ext", "扩展字段");


    // key :mongodb collection中的Content字段中的key
    private String key;
    // value : key对应的描述值
    private String desc;

    private ContentLogMapKeyEnum(String key, String desc) {
        this.key = key;
        this.desc = desc;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
