/*
 * Drives SearchActivity: hot words load on open, typing fills a suggestion list, and a search
 * opens GoodListActivity with the keyword as search_info. Each search is kept in the "setting"
 * preferences under strSearchHistory, a string of comma-terminated words. A fresh SearchActivity
 * shows that history and can delete one word or all of them through a confirm dialog. The first
 * two tests clear these preferences first, so history from other tests can't change what is shown.
 */
package com.dorsalix.emall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.good.GoodListActivity;
import com.dorsalix.emall.Activity.home.SearchActivity;
import com.dorsalix.emall.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Hot words, suggestions while typing, search into the goods list, history kept and cleared. */
public class SearchTest extends ShopTestBase {

    @Test
    public void hotWordsSuggestionsSearchAndHistory() {
        // Clears any history earlier tests left behind, so what shows later comes from this test
        // alone.
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).edit().clear().commit();
        SearchActivity a = start(SearchActivity.class, new Intent());
        View hot = a.findViewById(R.id.flowlayout_hot_search);
        // Hot words arrive asynchronously, so the flow layout is polled until they show.
        waitFor(() -> texts(hot).contains("光伏组件"));
        assertTrue(texts(hot).contains("逆变器"));
        // a hot word (the second, 逆变器) opens the goods list once
        tap(((ViewGroup) hot).getChildAt(1));
        Intent byHotWord = next(a);
        assertEquals(GoodListActivity.class.getName(), byHotWord.getComponent().getClassName());
        assertEquals("逆变器", byHotWord.getStringExtra("search_info"));
        // next() takes intents off a queue, so a null here shows the tap started one activity
        // only.
        assertNull(next(a));

        // Typing without submitting shows the suggestion panel with two matches.
        type(a, R.id.edit_search, "光伏");
        RecyclerView results = a.findViewById(R.id.recycler_search_result_list);
        waitFor(() -> results.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_search_result).getVisibility());
        assertTrue(rows(results).contains("晶科 550W 单晶硅光伏组件"));

        type(a, R.id.edit_search, "光伏组件");
        tap(a, R.id.tv_search_btn);
        Intent list = next(a);
        assertEquals(GoodListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("光伏组件", list.getStringExtra("search_info"));
        // The searched word is now stored in the history preference.
        assertTrue(a.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("strSearchHistory", "").contains("光伏组件"));

        // a new visit shows the history; clearing it through the confirm dialog empties it
        SearchActivity again = start(SearchActivity.class, new Intent());
        assertTrue(texts(again.findViewById(R.id.flowlayout_history)).contains("光伏组件"));
        tap(again, R.id.tv_clear_history);
        // The history is cleared only after the "是" button of the confirm dialog is tapped.
        tap(withText(dialog().getWindow().getDecorView(), "是"));
        // The fallback "x" tells a stored empty string apart from a missing key.
        assertEquals("", again.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("strSearchHistory", "x"));
        // With no history, its whole section is hidden.
        assertEquals(View.GONE, again.findViewById(R.id.search_relative).getVisibility());
    }

    @Test
    public void keyboardSearchAndDeletingOneHistoryWord() {
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).edit().clear().commit();
        SearchActivity a = start(SearchActivity.class, new Intent());
        // the soft keyboard's search key sends the action without a key event
        type(a, R.id.edit_search, "光伏组件");
        // Waits out the double-click guard, since no tap() precedes this editor action.
        pause();
        ((EditText) a.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("光伏组件", next(a).getStringExtra("search_info"));
        // A second search stores 组件 as well; its started intent is not checked.
        type(a, R.id.edit_search, "组件");
        tap(a, R.id.tv_search_btn);

        // deleting 组件 (shown first) keeps 光伏组件, which ends with it
        SearchActivity again = start(SearchActivity.class, new Intent());
        ((ViewGroup) again.findViewById(R.id.flowlayout_history)).getChildAt(0).performLongClick();
        tap(withText(dialog().getWindow().getDecorView(), "是"));
        // What remains is exactly "光伏组件,": only the whole word 组件 is removed, not the same text at
        // the end of 光伏组件.
        assertEquals("光伏组件,", again.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("strSearchHistory", ""));
    }

    @Test
    public void emptyKeywordRefused() {
        SearchActivity a = start(SearchActivity.class, new Intent());
        // A keyword of spaces only is refused: a toast and no started activity.
        type(a, R.id.edit_search, "   ");
        tap(a, R.id.tv_search_btn);
        assertEquals("请输入搜索的内容", toast());
        assertEquals(null, next(a));
    }
}
