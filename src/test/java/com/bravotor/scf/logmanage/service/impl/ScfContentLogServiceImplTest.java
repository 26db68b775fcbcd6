/*
 * Checks filtering, newest-first order, paging and inclusive date bounds of find and count. The
 * records are logged with TyydLogUtils into collection 100300017 (sysId 1003, logType 17).
 */
package com.bravotor.scf.logmanage.service.impl;

import static org.junit.Assert.assertEquals;

import com.bravotor.MongoTestServer;
import com.bravotor.common.util.TyydLogUtils;
import com.bravotor.framework.core.soa.ScfAdapter;
import com.bravotor.scf.logmanage.dto.ContentLogDto;
import com.bravotor.scf.logmanage.service.ScfContentLogService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class ScfContentLogServiceImplTest {

    /**
     * Joins the content fields in result order, so "32" means content 3 and then content 2.
     */
    private static String contents(List<HashMap<String, Object>> logs) {
        StringBuilder contents = new StringBuilder();
        for (HashMap<String, Object> log : logs) {
            contents.append(log.get("content"));
        }
        return contents.toString();
    }

    @Test
    public void findFiltersOrdersNewestFirstAndPagesWhileCountIgnoresThePage() throws Exception {
        MongoTestServer.start();
        ScfContentLogService service = (ScfContentLogService) ScfAdapter.getInstance("scfContentLogService");
        for (int i = 1; i <= 3; i++) {
            TyydLogUtils.log(8, "李四", 1003, 17, "book2", "书名", String.valueOf(i));
            // The sleep gives the three records distinct operateDate values and so a fixed
            // newest-first order.
            Thread.sleep(5);
        }
        // Record 9 differs in user and record x in business id, so the filter on book2 and user 8
        // must drop both.
        TyydLogUtils.log(9, "王五", 1003, 17, "book2", "书名", "9");
        TyydLogUtils.log(8, "李四", 1003, 17, "book3", "书名", "x");

        ContentLogDto dto = new ContentLogDto();
        dto.setBusinessId("book2");
        dto.setOperateUserId(8L);
        dto.setPageSize(2);
        dto.setPageNo(1);
        // Newest first with page size 2: page 1 is 3 and 2, page 2 the remaining 1, and count
        // still reports all 3 matches.
        assertEquals("32", contents(service.find(dto, 100300017)));
        dto.setPageNo(2);
        assertEquals("1", contents(service.find(dto, 100300017)));
        assertEquals(Long.valueOf(3), service.count(dto, 100300017));

        dto.setPageSize(null);
        // Unpaged, index 1 is the middle record, content 2. Using its exact operateDate as both
        // inclusive bounds keeps only that record.
        Date second = (Date) service.find(dto, 100300017).get(1).get("operateDate");
        dto.setBeginDate(second);
        dto.setEndDate(second);
        assertEquals("2", contents(service.find(dto, 100300017)));
        assertEquals(Long.valueOf(1), service.count(dto, 100300017));
    }
}
