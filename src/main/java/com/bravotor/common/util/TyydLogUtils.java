package com.bravotor.common.util;

import com.bravotor.framework.core.soa.ScfAdapter;
import com.bravotor.framework.core.util.DateUtil;
import com.bravotor.framework.core.util.MapUtils;
import com.bravotor.framework.core.util.TimeIdUtils;
import com.bravotor.logmanage.codebook.ContentLogMapKeyEnum;
import com.bravotor.scf.logmanage.service.ScfContentLogService;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

/**
 * @name TyydLogUtils
 * @description 日志工具类
 */
public class TyydLogUtils {

    /**
     * @name EnumSystem
     * @description 系统标识
     */
    public static enum EnumSystem {
        READPLATFORM(1001, "图文平台"),
        EDITIONALSYSTEM(1002, "编审平台"),
        CPWEB(1003, "CP门户"),
        CPWEBMANAGER(1004, "CP门户后台");
        private int value;
        private String name;

        private EnumSystem(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        /**
         * 根据值获取枚举名称
         *
         * @param iValue
         * @return
         */
        public static String getNameByValue(int iValue) {
            // Unknown values return null, not an exception.
            for (EnumSystem em : EnumSystem.values()) {
                if(em.getValue() == iValue) {
                    return em.getName();
                }
            }
            return null;
        }
    }

    /**
     * 用户操作目志
     *
     * @param userId 操作人ID
     * @param userName 操作人姓名
     * @param systemFlag 当前系统
     * @param logType 当前系统-日志类型
     * @param appId 业务ID
     * @param appName 业务名称
     * @param content 记录内容
     */
    public static void log(long userId, String userName, int systemFlag, int logType, String appId, String appName, String content) {
        TyydLogUtils.log(userId, userName, systemFlag, logType, appId, appName, content, null);
    }

    /**
     * 用户操作目志
     *
     * @param userId 操作人ID
     * @param userName 操作人姓名
     * @param systemFlag 当前系统
     * @param logType 当前系统-日志类型
     * @param appId 业务ID
     * @param appName 业务名称
     * @param content 记录内容
     * @param exts 扩展字段
     */
    public static void log(long userId, String userName, int systemFlag, int logType, String appId, String appName, String content, Map<String, String> exts) {
        try {
            // A userId of 0 means a guest and overrides any name passed in. syslog also writes
            // userId 0, but with the name "(系统)".
            if (userId == 0) {
                userName = "(游客)";
            }
            outputLog(systemFlag, logType, appId, appName, content, exts, userId, userName);
        } catch (Throwable e) {
            throw new RuntimeException("日志输出失败。", e);
        }
    }

    /**
     * 系统作输出日志
     *
     * @param systemFlag 当前系统
     * @param logType 当前系统-日志类型
     * @param appId 业务ID
     * @param appName 业务名称
     * @param content 记录内容
     */
    public static void syslog(int systemFlag, int logType, String appId, String appName, String content) {
        TyydLogUtils.syslog(systemFlag, logType, appId, appName, content, null);
    }

    /**
     * 系统作输出日志
     *
     * @param systemFlag 当前系统
     * @param logType 当前系统-日志类型
     * @param appId 业务ID
     * @param appName 业务名称
     * @param content 记录内容
     * @param exts 扩展字段
     */
    public static void syslog(int systemFlag, int logType, String appId, String appName, String content, Map<String, String> exts) {
        try {
            outputLog(systemFlag, logType, appId, appName, content, exts, 0, "(系统)");
        } catch (Throwable e) {
            throw new RuntimeException("日志输出失败。", e);
        }
    }

    /**
     * 输出日志
     *
     * @param systemFlag
     * @param logType
     * @param appId
     * @param appName
     * @param content
     * @param exts
     * @param userId
     * @param userName
     */
    private static void outputLog(int systemFlag, int logType, String appId, String appName, String content, Map<String, String> exts, long userId, String userName) {
        try {
            String systemIp = InetAddress.getLocalHost().getHostAddress();
            // Packs the system and type into one number, e.g. systemFlag 1002 and logType 15 give
            // 100200015. logType must stay below 100000, or it runs into the next system's range.
            int fullLogType = systemFlag * 100000 + logType;
            Map<String, Object> dataMap = new HashMap<String, Object>();
            // The id is generated with fullLogType as its seed and is stored as the document
            // "_id", so it must be unique per record.
            String objId = TimeIdUtils.getNextHexId(String.valueOf(fullLogType));
            MapUtils.safeAddToMap(dataMap, ContentLogMapKeyEnum.OBJ_ID.getKey(), objId);
            MapUtils.safeAddToMap(dataMap, ContentLogMapKeyEnum.SYS_ID.getKey(), systemFlag);
            MapUtils.safeAddToMap(dataMap, ContentLogMapKeyEnum.SERVER_IP.getKey(), systemIp);
            MapUtils.safeAddToMap(dataMap, ContentLogMapKeyEnum.LOG_TYPE.getKey(), logType);
            MapUtils.safeAddToMap(dataMap, ContentLogMapKeyEnum.BUSINESS_ID.getKey(), appId);
            MapUtils.safeAddToMap(dataMap, ContentLogMapKeyEnum.BUSINESS_NAME.getKey(), appName);
            MapUtils.safeAddToMap(dataMap, ContentLogMapKeyEnum.CONTENT.getKey(), content);
            // The ext field is written only for non-null maps. An empty map is still stored.
            if (exts != null) {
                MapUtils.safeAddToMap(dataMap, ContentLogMapKeyEnum.EXT.getKey(), exts);
            }
            MapUtils.safeAddToMap(dataMap, ContentLogMapKeyEnum.OPERATE_USER_ID.getKey(), userId);
            MapUtils.safeAddToMap(dataMap, ContentLogMapKeyEnum.OPERATE_USER_NAME.getKey(), userName);
            MapUtils.safeAddToMap(dataMap, ContentLogMapKeyEnum.OPERATE_DATE.getKey(), DateUtil.parseTimestamp(DateUtil.getCurrentTimeMilliSecond()));
            // 保存日志(保存远程)
            ScfContentLogService scfContentLogService = (ScfContentLogService) ScfAdapter.getInstance("scfContentLogService");
            scfContentLogService.insertLog(dataMap);
        } catch (Throwable e) {
            // Any failure, including the service lookup or a remote insert, surfaces as a
            // RuntimeException. The public log and syslog methods wrap it once more.
            throw new RuntimeException("日志输出失败。", e);
        }
    }

}
