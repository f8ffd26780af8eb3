/*
 * Tests the 短剧 tab after startApp. Covered: the catalog's first page, opening dramas from the
 * grid, the list and the banner, paging with SmartRefreshLayout, per-category paging, and search.
 * One test removes the top activity right after a click to check that a late response opens
 * nothing.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torlevia.xingdongxiazi.activity.DramaDetailActivity;
import com.torlevia.xingdongxiazi.activity.SearchResultActivity;
import org.junit.Test;

/** The 短剧 tab: categories, banner, grid and list, paging, a category's dramas, search. */
public class DramaTabTest extends DramaAppTest {
    @Test
    public void theTabShowsTheCatalogAndOpensADrama() throws Exception {
        startApp();
        assertTrue(device.shows("推荐") && device.shows("悬疑") && device.shows("家庭"));
        assertTrue(device.shows("全60集") && device.shows("更新至48集"));
        assertTrue(device.shows("姐姐的婚礼"));
        // Only the first page loads at start, so a title from a later page must not be shown yet.
        assertFalse(device.shows("闪婚后他变甜了"));
        tapCover("锦衣归来");
        assertEquals("《锦衣归来》共80集", device.text("tv_info"));
        device.back();
        // List entries take a tap on their title, unlike grid entries, which need tapCover.
        device.tap("重回十八岁");
        assertEquals("《重回十八岁》共90集", device.text("tv_info"));
        device.back();
        device.tap("image");
        assertTrue(device.current() instanceof DramaDetailActivity);
    }

    @Test
    public void loadMoreAddsTheNextPageAndACategoryKeepsItsOwnPages() throws Exception {
        startApp();
        SmartRefreshLayout refresh = (SmartRefreshLayout) device.find("smartLayout");
        // Loads the next page of the recommended list, which is where 闪婚后他变甜了 first appears.
        refresh.autoLoadMore();
        assertTrue(device.waitFor(() -> device.shows("闪婚后他变甜了"), 3000));
        device.tap("悬疑");
        assertTrue(device.shows("第七个证人"));
        assertFalse(device.shows("逆风骑手"));
        // A refresh while a category is chosen must reload that category, not the recommended
        // list.
        refresh.autoRefresh();
        device.settle(1500);
        assertTrue(device.shows("第七个证人"));
        assertFalse(device.shows("逆风骑手"));
        // Loading more inside the category must not append the recommended list's next page.
        refresh.autoLoadMore();
        device.settle(1500);
        assertFalse(device.shows("闪婚后他变甜了"));
    }

    @Test
    public void aDramaTappedAsTheAppClosesOpensNothing() throws Exception {
        startApp();
        ((View) device.find("锦衣归来").getParent()).findViewById(R.id.icon).performClick();
        // Pauses, stops and destroys the top activity right after the click, so the pending open
        // arrives at a closed screen and no activity may be started.
        device.stack.remove(device.stack.size() - 1).pause().stop().destroy();
        device.settle(500);
        assertTrue(device.stack.isEmpty());
    }

    @Test
    public void searchFindsDramasByTitleAndSaysWhenNothingMatches() throws Exception {
        startApp();
        device.tap("search_layout");
        assertTrue(device.current() instanceof SearchResultActivity);
        device.type("name_text", "归");
        device.tap("搜索");
        assertTrue(device.shows("锦衣归来") && device.shows("千金归位"));
        assertFalse(device.shows("逆风骑手"));
        device.type("name_text", "外星人");
        device.tap("搜索");
        assertEquals("没有搜索到对应的短剧，请更换搜索信息", device.lastToast());
        // The earlier search's results are still shown after a search that found nothing, so one
        // of them can be opened.
        tapCover("千金归位");
        assertEquals("《千金归位》共100集", device.text("tv_info"));
    }
}
