/*
 * Covers the home tab editor HomeTabEditActivity and the news module picker
 * AddNewsModulesActivity. setUp answers getAllTabs with two selected tabs and one unselected tab.
 * open builds the editor, settles the server and idles the main looper for a second. Tapping a row
 * moves it between rv_selected and rv_unselected, and save clicks the toolbar's clickable text.
 * The tests check the saved order and the OK result, refusal with no tabs or without login, and
 * that server-sent modules are kept for the next visit.
 */
package com.lansator.bst.biz.homepage.home.tab;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.NewsModulesAdapter;
import com.lansator.sportsapp.biz.homepage.AddNewsModulesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Customise home top tabs, news modules and Me columns
@RunWith(RobolectricTestRunner.class)
public class HomeTabEditActivityTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().install();
        server.answer("api/index/getAllTabs", "{\"code\":0,\"Data\":{\"selected\":[{\"id\":\"20\",\"title\":\"推荐\"},"
                + "{\"id\":\"21\",\"title\":\"热门\"}],\"noselect\":[{\"id\":\"24\",\"title\":\"比分\"}]}}");
    }

    @After
    public void tearDown() throws Exception {
        LocalServer.logout();
        server.uninstall();
    }

    private HomeTabEditActivity open() throws Exception {
        HomeTabEditActivity editor = Robolectric.buildActivity(HomeTabEditActivity.class).setup().get();
        server.settle();
        // Idling the main looper for one second runs main-thread tasks posted with delays up to
        // that long, so the lists are filled before rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return editor;
    }

    /**
     * index counts the list's attached children, not adapter positions; the extra idle lets the
     * move between lists be applied before the next read.
     */
    private static void tapItem(Activity a, int listId, int index) {
        RecyclerView list = a.findViewById(listId);
        list.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    /**
     * Reads the visible child at index, which matches the adapter position only while the list is
     * scrolled to the top.
     */
    private static String titleAt(Activity a, int listId, int index) {
        RecyclerView list = a.findViewById(listId);
        return ((TextView) list.getChildAt(index).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Clicks every TextView child that has a click listener, so the save action fires without an
     * id and TextViews without listeners are skipped.
     */
    private static void save(Activity a) {
        Toolbar bar = a.findViewById(R.id.tool_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TextView && bar.getChildAt(i).hasOnClickListeners()) {
                bar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void addedTabIsSavedInOrderAndTheEditorReturnsOk() throws Exception {
        // Logged in so that save actually sends editColumn.
        server.login("{\"MemberId\":\"42\"}");
        server.answer("api/user/editColumn", "{\"code\":0}");
        HomeTabEditActivity editor = open();
        assertEquals("比分", titleAt(editor, R.id.rv_unselected, 0));

        tapItem(editor, R.id.rv_unselected, 0);
        // The moved tab lands at index 2, after "推荐" and "热门", so added tabs are appended.
        assertEquals("比分", titleAt(editor, R.id.rv_selected, 2));
        save(editor);
        server.settle();

        // The selected ids are joined with commas, and each comma is encoded as %2C ("20,21,24"
        // becomes "20%2C21%2C24"); noselect is empty because the only unselected tab was moved.
        assertTrue(server.find("api/user/editColumn").endsWith("selected=20%2C21%2C24&noselect=&type=2"));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // A successful save sets RESULT_OK and finishes the editor.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void savingIsRefusedWithNoTabsOrWithoutLogin() throws Exception {
        server.login("{\"MemberId\":\"42\"}");
        HomeTabEditActivity editor = open();
        tapItem(editor, R.id.rv_selected, 0);
        // The first tap removes "推荐", "热门" then moves up to index 0, and the second tap removes
        // it, leaving no tab selected.
        tapItem(editor, R.id.rv_selected, 0);
        save(editor);
        assertEquals("已选应用不能为空", ShadowToast.getTextOfLatestToast());

        // After logging out, a tab is added back so the selection is not empty, which leaves the
        // missing login as the only reason to refuse.
        LocalServer.logout();
        tapItem(editor, R.id.rv_unselected, 0);
        save(editor);
        server.settle();
        // find gives null when no request matched, so no save was sent.
        assertNull(server.find("api/user/editColumn"));
        assertFalse(editor.isFinishing());
    }

    private static String module(Activity a, int gridId, int index) {
        // Reads FNAME from the adapter's module at index rather than from a cell view, so cells
        // that are not laid out still count.
        return ((NewsModulesAdapter) ((GridView) a.findViewById(gridId)).getAdapter()).getModule(index).getFNAME();
    }

    @Test
    public void newsModulesComeFromTheServerAndAreKept() throws Exception {
        // FISDEFAULT 1 puts "头条" and "足球" in the user grid (count 2) and FISDEFAULT 0 puts "篮球" in
        // the other grid.
        server.answer("Home/GetModules.mvc", "[{\"Id\":1,\"FNAME\":\"头条\",\"FISDEFAULT\":1,\"FISFIXED\":1},"
                + "{\"Id\":2,\"FNAME\":\"足球\",\"FISDEFAULT\":1},{\"Id\":3,\"FNAME\":\"篮球\",\"FISDEFAULT\":0}]");
        Activity modules = Robolectric.buildActivity(AddNewsModulesActivity.class).setup().get();
        server.settle();
        assertEquals(2, ((GridView) modules.findViewById(R.id.userGridView)).getAdapter().getCount());
        assertEquals("足球", module(modules, R.id.userGridView, 1));
        assertEquals("篮球", module(modules, R.id.otherGridView, 0));

        // stored: the next visit shows them without the server
        server.answer("Home/GetModules.mvc", "[]");
        // With the answer now an empty array, the new activity can only show "足球" at index 1 from
        // what the first visit kept.
        Activity again = Robolectric.buildActivity(AddNewsModulesActivity.class).setup().get();
        server.settle();
        assertEquals("足球", module(again, R.id.userGridView, 1));
    }
}
