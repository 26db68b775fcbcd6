/*
 * Checks that FileQueueReadHelper.init moves queued log maps into MongoDB. Two maps are offered to
 * a FileQueue in a fresh temporary folder and init runs. The test then polls count until both
 * records appear in collection 100400018 or ten seconds pass, and finally expects the queue to be
 * empty.
 */
package com.bravotor.logmanage.sync;

import static org.junit.Assert.*;

import com.bravotor.MongoTestServer;
import com.bravotor.framework.core.soa.ScfAdapter;
import com.bravotor.framework.core.util.DateUtil;
import com.bravotor.framework.core.util.FileQueue;
import com.bravotor.framework.core.util.TimeIdUtils;
import com.bravotor.scf.logmanage.dto.ContentLogDto;
import com.bravotor.scf.logmanage.service.ScfContentLogService;

import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class FileQueueReadHelperTest {

    private static Map<String, Object> logMap(String content) {
        Map<String, Object> log = new HashMap<String, Object>();
        log.put("_id", TimeIdUtils.getNextHexId("100400018"));
        log.put("sysId", 1004);
        // sysId 1004 and logType 18 route the record to collection 100400018.
        log.put("logType", 18);
        log.put("businessId", "queued");
        log.put("content", content);
        log.put("operateDate", DateUtil.parseTimestamp(DateUtil.getCurrentTimeMilliSecond()));
        return log;
    }

    @Test
    public void initDrainsTheQueueIntoTheStore() throws Exception {
        MongoTestServer.start();
        // Set before getInstance so the queue starts in a new, empty folder, keeping entries from
        // earlier runs out of the count.
        System.setProperty("filequeue.dir", Files.createTempDirectory("filequeue").toString());
        FileQueue queue = FileQueue.getInstance();
        queue.offerMap(logMap("一"));
        queue.offerMap(logMap("二"));

        new FileQueueReadHelper().init();

        ScfContentLogService service = (ScfContentLogService) ScfAdapter.getInstance("scfContentLogService");
        ContentLogDto dto = new ContentLogDto();
        dto.setBusinessId("queued");
        long deadline = System.currentTimeMillis() + 10000;
        // Polls because the records may be written after init returns; the deadline bounds the
        // wait at ten seconds.
        while (service.count(dto, 100400018) < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals(Long.valueOf(2), service.count(dto, 100400018));
        assertNull(queue.peekMap());
    }
}
