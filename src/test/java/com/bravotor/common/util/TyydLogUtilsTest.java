/*
 * Runs TyydLogUtils end to end against the in-memory MongoDB. Each test logs through it and reads
 * the record back through the service from ScfAdapter, filtering by business id in collection
 * sysId*100000+logType. It also checks the EnumSystem name lookup.
 */
package com.bravotor.common.util;

import static org.junit.Assert.*;

import com.bravotor.MongoTestServer;
import com.bravotor.framework.core.soa.ScfAdapter;
import com.bravotor.logmanage.codebook.ContentLogExtMapKeyEnum;
import com.bravotor.scf.logmanage.dto.ContentLogDto;
import com.bravotor.scf.logmanage.service.ScfContentLogService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class TyydLogUtilsTest {

    private static ScfContentLogService service;

    @BeforeClass
    public static void start() {
        MongoTestServer.start();
        // Created once before any test in the class and shared by all of them.
        service = (ScfContentLogService) ScfAdapter.getInstance("scfContentLogService");
    }

    private static List<HashMap<String, Object>> findByBusinessId(String businessId, int fullLogType) throws Exception {
        ContentLogDto dto = new ContentLogDto();
        dto.setBusinessId(businessId);
        return service.find(dto, fullLogType);
    }

    @Test
    public void getNameByValueGivesTheNameOrNull() {
        assertEquals("编审平台", TyydLogUtils.EnumSystem.getNameByValue(1002));
        // A value with no name gives null, not an exception.
        assertNull(TyydLogUtils.EnumSystem.getNameByValue(1005));
    }

    @Test
    public void logStoresOneRecordWithEveryField() throws Exception {
        Map<String, String> exts = ContentLogExtMapKeyEnum.getLogExtMap("违规", "12", "第一章");
        TyydLogUtils.log(7, "张三", 1002, 15, "book1", "书名", "下架", exts);

        // sysId 1002 and logType 15 give collection 100200015.
        List<HashMap<String, Object>> logs = findByBusinessId("book1", 100200015);
        assertEquals(1, logs.size());
        Map<String, Object> log = logs.get(0);
        // Requires a String _id, so the id is not one generated by the driver.
        assertTrue(log.get("_id") instanceof String);
        assertEquals(1002, log.get("sysId"));
        assertNotNull(log.get("serverIp"));
        assertEquals(15, log.get("logType"));
        assertEquals("书名", log.get("businessName"));
        assertEquals("下架", log.get("content"));
        // ext comes back as a nested Document, so it is copied into a HashMap before being
        // compared with the map that was logged.
        assertEquals(exts, new HashMap<String, Object>((Map<String, Object>) log.get("ext")));
        // Stored as a Long even though log was given an int.
        assertEquals(7L, log.get("operateUserId"));
        assertEquals("张三", log.get("operateUserName"));
        assertTrue(log.get("operateDate") instanceof Date);
    }

    @Test
    public void guestAndSystemLogsStoreUserZeroWithTheirNames() throws Exception {
        // User id 0 is stored with the name (游客), replacing the 张三 that was passed; syslog stores
        // user 0 with (系统).
        TyydLogUtils.log(0, "张三", 1002, 16, "guest", "书名", "浏览");
        TyydLogUtils.syslog(1002, 16, "system", "书名", "定时下架");

        Map<String, Object> guest = findByBusinessId("guest", 100200016).get(0);
        assertEquals(0L, guest.get("operateUserId"));
        assertEquals("(游客)", guest.get("operateUserName"));
        // A log call without exts leaves ext absent or null; get gives null either way.
        assertNull(guest.get("ext"));
        Map<String, Object> system = findByBusinessId("system", 100200016).get(0);
        assertEquals(0L, system.get("operateUserId"));
        assertEquals("(系统)", system.get("operateUserName"));
    }
}
