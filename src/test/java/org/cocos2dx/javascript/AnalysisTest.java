/*
 * Checks that Analysis passes events, levels and pages on to UMeng, by reading the calls logged
 * under the UMeng tag.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertTrue;

import org.cocos2dx.javascript.Framework.Analysis;
import org.junit.Test;

import java.util.List;

public class AnalysisTest extends AppTestBase {

    @Test
    public void sendsEventsWithTheParsedExtraOrWithoutAMap() {
        // The extra is parsed as key=value pairs split on &: "a=1&b=&c" gives {a=1, b=}, so b
        // keeps an empty value and c, which has no =, is dropped.
        Analysis.sendEvent("ev", "a=1&b=&c");
        // A null extra sends the event with no map at all.
        Analysis.sendEvent("ev", null);
        List<String> calls = logged("UMeng");
        assertTrue(calls.contains("MobclickAgent.onEvent " + activity + " ev {a=1, b=}"));
        assertTrue(calls.contains("MobclickAgent.onEvent " + activity + " ev"));
    }

    @Test
    public void reportsLevelsAndPages() {
        Analysis.startLevel("level1");
        Analysis.finishLevel("level1");
        Analysis.onPageStart("home");
        Analysis.onPageEnd("home");
        List<String> calls = logged("UMeng");
        assertTrue(calls.contains("UMGameAgent.startLevel level1"));
        assertTrue(calls.contains("UMGameAgent.finishLevel level1"));
        assertTrue(calls.contains("MobclickAgent.onPageStart home"));
        assertTrue(calls.contains("MobclickAgent.onPageEnd home"));
    }
}
