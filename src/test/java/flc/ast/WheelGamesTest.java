/*
 * Robolectric tests drive three game screens through their views: a spinning wheel
 * (EasyMode2Activity), a lot-drawing screen (EasyMode4Activity) and a nine-cell wheel
 * (EasyMode5Activity). Helpers open a screen, tap a view and then wait with the inherited idleFor
 * so posted work and timed steps can run before the asserts. Category tests go through the list
 * dialog, its add and edit dialogs and the delete confirmation. They check results in the screen
 * title, in ClassifyManager's stored list or in a screen reopened with a fresh manager. Before
 * each test the shared manager and both screens' static selected-category fields are cleared.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import csxm.sfrag.sftaedwq.R;

import flc.ast.activity.EasyMode2Activity;
import flc.ast.activity.EasyMode4Activity;
import flc.ast.activity.EasyMode5Activity;
import flc.ast.bean.ClassifyBean;
import flc.ast.manager.ClassifyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WheelGamesTest extends AppHost {
    /**
     * Title shown while the default category is selected; the default is row 0 of the category
     * list.
     */
    private static final String DEFAULT = "真心话大冒险";

    @Before
    public void freshStore() {
        // Without this reset, one test's stored categories and selection would carry into the next
        // test through these static fields.
        ClassifyManager.instance = null;
        EasyMode2Activity.sClassifyBean = null;
        EasyMode4Activity.sClassifyBean = null;
    }

    private static <A extends Activity> A open(Class<A> screen) {
        // setup() takes the screen through create, start and resume; the short idle lets work
        // posted during start-up finish.
        A a = Robolectric.buildActivity(screen).setup().get();
        idleFor(100);
        return a;
    }

    /** Simulates an app restart: the store is read back from preferences. */
    private static <A extends Activity> A reopen(Class<A> screen) {
        // Only the manager is dropped here, so the screens' static selected beans keep whatever
        // the previous screen left.
        ClassifyManager.instance = null;
        return open(screen);
    }

    private static void tap(View v) {
        v.performClick();
        idleFor(100);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static EditText row(Dialog d, int i) {
        // getChildAt returns only laid-out child views, so i must be a row the RecyclerView
        // currently shows.
        return ((RecyclerView) d.findViewById(R.id.rvList)).getChildAt(i).findViewById(R.id.etName);
    }

    private static boolean toasted(int res) {
        // Matches a toast whose custom view carries the text in android.R.id.message, comparing
        // against the resolved string resource.
        return ShadowToast.showedCustomToast(RuntimeEnvironment.getApplication().getString(res),
                android.R.id.message);
    }

    private static List<String> defaults(Activity a) {
        // The default category's entries; a spin or draw result is checked to be one of them.
        return Arrays.asList(a.getResources().getStringArray(R.array.turntable_content_list));
    }

    /** Opens the category list; the returned dialog stays open. */
    private static Dialog openList(Activity a) {
        tap(a.findViewById(R.id.ivEditing));
        return ShadowDialog.getLatestDialog();
    }

    /** Adds a category through the list's add dialog, one row per entry; rows left from the last add are blanked. */
    private static void addCategory(Dialog list, String name, String... entries) {
        tap(list.findViewById(R.id.ivAdd));
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.etName)).setText(name);
        while (rows(add) < entries.length) tap(add.findViewById(R.id.ivAdd2));
        for (int i = 0; i < rows(add); i++) row(add, i).setText(i < entries.length ? entries[i] : "");
        tap(add.findViewById(R.id.ivSave2));
        // The add dialog closes only when the save passes its checks, so this fails fast on bad
        // input.
        assertFalse(add.isShowing());
    }

    private static View listRow(Dialog list, int i, int id) {
        return ((RecyclerView) list.findViewById(R.id.rvList)).getChildAt(i).findViewById(id);
    }

    private static void confirmDelete(Dialog list, int i) {
        tap(listRow(list, i, R.id.ivDelete));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The delete icon asks first; only the positive button of this alert deletes the row.
        assertTrue(confirm.isShowing());
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void spinShowsSliceOfDefaultCategory() {
        EasyMode2Activity a = open(EasyMode2Activity.class);
        assertEquals(DEFAULT, text(a.findViewById(R.id.tvtext)));
        tap(a.findViewById(R.id.ivStart));
        // Long enough for the spin to end and the result popup to appear.
        idleFor(5100);
        assertTrue(a.myPoPDialog.isShowing());
        assertTrue(defaults(a).contains(text(a.dialogtext)));
        tap(a.myPoPDialog.findViewById(R.id.tvEasyMode2text));
        assertFalse(a.myPoPDialog.isShowing());
    }

    @Test
    public void addedCategorySelectedSurvivesRestart() {
        EasyMode2Activity a = open(EasyMode2Activity.class);
        Dialog list = openList(a);
        addCategory(list, "游戏", "甲", "乙");
        // Row 0 is the default, so the new category is row 1; tapping its name selects it.
        tap(listRow(list, 1, R.id.tvClassifyName));
        assertEquals("游戏", text(a.findViewById(R.id.tvtext)));
        assertEquals("游戏", text(reopen(EasyMode2Activity.class).findViewById(R.id.tvtext)));
    }

    @Test
    public void deleteRowAfterConfirm() {
        EasyMode2Activity a = open(EasyMode2Activity.class);
        Dialog list = openList(a);
        addCategory(list, "游戏", "甲", "乙");
        // After deleting row 1, only the default remains, both in the open list and after a
        // restart.
        confirmDelete(list, 1);
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rvList)).getAdapter().getItemCount());
        a = reopen(EasyMode2Activity.class);
        assertEquals(DEFAULT, text(a.findViewById(R.id.tvtext)));
        assertEquals(1, ((RecyclerView) openList(a).findViewById(R.id.rvList)).getChildCount());
    }

    @Test
    public void drawShowsLotThenRestores() {
        // The controller is kept so the screen can be paused and destroyed in the middle of a draw
        // below.
        ActivityController<EasyMode4Activity> screen = Robolectric.buildActivity(EasyMode4Activity.class).setup();
        EasyMode4Activity a = screen.get();
        idleFor(100);
        assertEquals(DEFAULT, text(a.findViewById(R.id.tvtext)));
        View start = a.findViewById(R.id.tbnStart);
        tap(start);
        // During the draw the start button is hidden; after another 3000 ms the popup is gone and
        // the button is back.
        idleFor(3000);
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing());
        assertTrue(defaults(a).contains(text(pop.findViewById(R.id.tvEasyMode4text))));
        assertEquals(View.GONE, start.getVisibility());
        idleFor(3000);
        assertFalse(pop.isShowing());
        assertEquals(View.VISIBLE, start.getVisibility());
        tap(start);
        // A draw is started and the screen is torn down at once; after the draw time passes, the
        // popup must not be showing.
        screen.pause().stop().destroy(); // leaving during the draw
        idleFor(3000);
        assertFalse(pop.isShowing());
    }

    @Test
    public void runStopsOnCellAndPopupShowsItsLabel() {
        EasyMode5Activity a = open(EasyMode5Activity.class);
        ViewGroup wheel = a.findViewById(R.id.turnTableView);
        // In the three-column grid, child 4 is the centre cell, which starts the run.
        tap(wheel.getChildAt(4));
        // A run takes 20 steps of 100 ms, 2000 ms in all, so 3000 ms covers it and the popup.
        idleFor(3000);
        assertTrue(a.myPoPDialog.isShowing());
        String shown = text(a.dialogtext);
        // The shown label must be one of the eight initial cell labels.
        assertTrue(shown, shown.matches("数据[0-7]"));
        tap(a.dialogtext);
        assertFalse(a.myPoPDialog.isShowing());
    }

    @Test
    public void editNeedsAllEightLabels() {
        EasyMode5Activity a = open(EasyMode5Activity.class);
        tap(a.findViewById(R.id.ivChangeData));
        Dialog edit = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.tvName_text1, R.id.tvName_text2, R.id.tvName_text3, R.id.tvName_text4,
                R.id.tvName_text5, R.id.tvName_text6, R.id.tvName_text7, R.id.tvName_text8};
        // Only seven of the eight fields are filled, so the save must be refused with a toast and
        // the dialog kept open.
        for (int i = 0; i < 7; i++) ((EditText) edit.findViewById(ids[i])).setText("L" + i);
        tap(edit.findViewById(R.id.ivSave));
        assertTrue(ShadowToast.showedCustomToast("请确保所有选项都已填写", android.R.id.message));
        assertTrue(edit.isShowing());
        ((EditText) edit.findViewById(ids[7])).setText("L7");
        tap(edit.findViewById(R.id.ivSave));
        assertFalse(edit.isShowing());
        ViewGroup wheel = a.findViewById(R.id.turnTableView);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < wheel.getChildCount(); i++) labels.add(text(wheel.getChildAt(i)));
        // Only presence is checked, not order; the centre cell's text is also in labels.
        for (int p = 0; p < 8; p++) assertTrue(labels.contains("L" + p));
    }

    @Test
    public void saveNeedsNameAndTwoToSixEntries() {
        EasyMode2Activity a = open(EasyMode2Activity.class);
        Dialog list = openList(a);
        tap(list.findViewById(R.id.ivAdd));
        Dialog add = ShadowDialog.getLatestDialog();
        tap(add.findViewById(R.id.ivAdd2));
        row(add, 0).setText("甲");
        tap(add.findViewById(R.id.ivSave2));
        // With an entry but no name, the name hint is expected, so the name is checked first.
        assertTrue(toasted(R.string.please_input_classify_name_hint));
        ((EditText) add.findViewById(R.id.etName)).setText("游戏");
        tap(add.findViewById(R.id.ivSave2));
        assertTrue(toasted(R.string.hint_least_2));
        assertTrue(add.isShowing());
        // One row exists, so six more taps try to reach seven rows, which must raise the limit
        // toast.
        for (int i = 0; i < 6; i++) tap(add.findViewById(R.id.ivAdd2));
        assertTrue(toasted(R.string.max_eig_hint));
    }

    private static List<String> entries(String name) {
        // Reads the stored categories directly; returns null when no category has that name.
        for (ClassifyBean bean : ClassifyManager.getInstance().getCollectList()) {
            if (bean.getClassifyName().equals(name)) return bean.getClassifyList();
        }
        return null;
    }

    private static int rows(Dialog d) {
        return ((RecyclerView) d.findViewById(R.id.rvList)).getAdapter().getItemCount();
    }

    /** Edits category row i: deletes its first entry row, then saves. */
    private static void editWithoutFirstEntry(Dialog list, int i) {
        tap(listRow(list, i, R.id.ivEdit));
        Dialog edit = ShadowDialog.getLatestDialog();
        // Row 0 of the edit dialog's list is its first entry.
        tap(listRow(edit, 0, R.id.ivDelete));
        tap(edit.findViewById(R.id.ivSave3));
        assertFalse(edit.isShowing());
    }

    /** Each saved category keeps its own entries; an edit replaces; both dialogs delete entry rows. */
    @Test
    public void categoriesKeepTheirEntriesAndAnEditReplaces() {
        EasyMode2Activity wheel = open(EasyMode2Activity.class);
        Dialog list = openList(wheel);
        addCategory(list, "水果", "苹果", "香蕉", "橙子");
        addCategory(list, "颜色", "红", "绿");
        // Rows are the default, then 水果, then 颜色, so row 1 selects 水果.
        tap(listRow(list, 1, R.id.tvClassifyName));
        // A second list dialog is opened over the first; the original list still reports three
        // rows afterwards.
        editWithoutFirstEntry(openList(wheel), 1);
        assertEquals(3, rows(list));

        EasyMode4Activity lots = reopen(EasyMode4Activity.class);
        // A selection made on the wheel screen shows on the lots screen after a restart, since
        // both read the same store.
        assertEquals("水果", text(lots.findViewById(R.id.tvtext)));
        assertEquals(Arrays.asList("香蕉", "橙子"), entries("水果"));
        assertEquals(Arrays.asList("红", "绿"), entries("颜色"));

        list = openList(lots);
        tap(list.findViewById(R.id.ivAdd));
        Dialog add = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 3; i++) tap(add.findViewById(R.id.ivAdd2));
        for (int i = 0; i < 3; i++) row(add, i).setText("甲乙丙".substring(i, i + 1));
        // Deleting a row in the add dialog drops it from three rows to two; the add is then left
        // unsaved.
        tap(listRow(add, 0, R.id.ivDelete));
        assertEquals(2, rows(add));
        editWithoutFirstEntry(list, 0);
        // Still three categories, so the unsaved add stored nothing.
        assertEquals(3, rows(list));
        // subList(1, 6) equals the stored list only if the default held six entries and the edit
        // removed the first.
        assertEquals(defaults(lots).subList(1, 6), entries(DEFAULT));
    }

    @Test
    public void deletingSelectedMovesSelectionButLastStays() {
        EasyMode4Activity a = open(EasyMode4Activity.class);
        Dialog list = openList(a);
        addCategory(list, "游戏", "甲", "乙");
        addCategory(list, "颜色", "红", "绿");
        // Row 2 is 颜色; deleting it leaves the title on the default.
        confirmDelete(list, 2);
        assertEquals(DEFAULT, text(a.findViewById(R.id.tvtext)));
        // Deleting the default (row 0) leaves 游戏, which becomes the title after a restart.
        confirmDelete(list, 0);
        a = reopen(EasyMode4Activity.class);
        assertEquals("游戏", text(a.findViewById(R.id.tvtext)));
        // With one category left, tapping delete gives a toast instead of a confirmation.
        tap(listRow(openList(a), 0, R.id.ivDelete));
        assertTrue(toasted(R.string.least_one_data));
    }

    /** An edit left with back replaces nothing on a later add; a saved edit keeps the selection. */
    @Test
    public void editingSelectedKeepsItSelected() {
        for (Class<? extends Activity> screen : Arrays.asList(EasyMode2Activity.class, EasyMode4Activity.class)) {
            // Resets the store between the two passes; row 0 is then the default category.
            ClassifyManager.getInstance().delAll();
            Activity a = open(screen);
            Dialog list = openList(a);
            tap(listRow(list, 0, R.id.ivEdit));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.flBack3));
            addCategory(list, "游戏", "甲", "乙");
            assertEquals(defaults(a), entries(DEFAULT));
            tap(listRow(list, 0, R.id.ivEdit));
            Dialog edit = ShadowDialog.getLatestDialog();
            ((EditText) edit.findViewById(R.id.etName3)).setText("改名");
            tap(edit.findViewById(R.id.ivSave3));
            assertFalse(edit.isShowing());
            // Renaming the selected default keeps it selected, so the new name is the title after
            // a restart.
            assertEquals("改名", text(reopen(screen).findViewById(R.id.tvtext)));
        }
    }
}
