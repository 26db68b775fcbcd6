/*
 * Names the keys allowed in the ext sub-map of a content log record, and builds that sub-map from
 * a reason, a chapter ID and a chapter title. Each constant pairs the stored key with a
 * description.
 */
package com.bravotor.logmanage.codebook;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;

/**
 * @name ContentLogExtMapKeyEnum
 * @description LOG表EXT扩展字段枚举
 */
public enum ContentLogExtMapKeyEnum implements Serializable {
    REASON("REASON", "原因"),
    CHAPTER_ID("CHAPTER_ID", "章节ID"),
    CHAPTER_TITLE("CHAPTER_TITLE", "章节名");

    // key :mongodb collection中的EXT扩展字段中的key
    private String key;
    // value : key对应的描述值
    private String desc;

    private ContentLogExtMapKeyEnum(String key, String desc) {
        this.key = key;
        this.desc = desc;
    }

    /**
     * Adds only non-blank arguments, so the result is never null and is empty when all three are
     * blank. For example, memo "x" and a blank chpId give {REASON=x}.
     */
    public static Map<String, String> getLogExtMap(String memo, String chpId, String chpTitle) {
        Map<String, String> extMap = new HashMap<String, String>();

        if (StringUtils.isNotBlank(memo)) {
            MapUtils.safeAddToMap(extMap, REASON.getKey(), memo);
        }
        if (StringUtils.isNotBlank(chpId)) {
            MapUtils.safeAddToMap(extMap, CHAPTER_ID.getKey(), chpId);
        }
        if (StringUtils.isNotBlank(chpTitle)) {
            MapUtils.safeAddToMap(extMap, CHAPTER_TITLE.getKey(), chpTitle);
        }

        return extMap;
    }

    public String getKey() {
        return key;
    }

    /**
     * Enum constants are shared singletons, so a changed key applies to every caller in the JVM.
     */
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
