/*
 * Checks that getLogExtMap keys its three arguments as REASON, CHAPTER_ID and CHAPTER_TITLE. Any
 * argument that is null or blank (a single space here) is dropped.
 */
package com.bravotor.logmanage.codebook;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ContentLogExtMapKeyEnumTest {

    @Test
    public void getLogExtMapKeepsTheNonBlankArguments() {
        Map<String, String> all = new HashMap<String, String>();
        all.put("REASON", "违规");
        all.put("CHAPTER_ID", "12");
        all.put("CHAPTER_TITLE", "第一章");
        assertEquals(all, ContentLogExtMapKeyEnum.getLogExtMap("违规", "12", "第一章"));
        assertEquals(Collections.singletonMap("CHAPTER_ID", "12"), ContentLogExtMapKeyEnum.getLogExtMap(" ", "12", null));
    }
}
