/*
 * Tests the finger roulette, dice and crazy bomb games. Each test builds the activity, sends
 * synthetic clicks and multi-touch events, and moves the main looper's clock with idleFor so that
 * countdowns run with no real waiting. The open, click and text helpers find views in either an
 * activity or a dialog and idle 0 ms after each action, so posted work runs before the next
 * assertion. The bomb tests read CrazyBombView's board list and the activity's dialog fields
 * directly.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.stark.game.view.FingerTurnView;

import csxm.sfrag.sftaedwq.R;

import flc.ast.activity.EasyMode1Activity;
import flc.ast.activity.EasyMode3Activity;
import flc.ast.activity.EasyMode6Activity;
import flc.ast.view.CrazyBombView;

import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PartyGamesTest extends AppHost {

    private static <T extends Activity> T open(Class<T> c) {
        T a = Robolectric.buildActivity(c).setup().get();
        // idleFor(0) runs work that is already due on the main looper without moving the clock.
        idleFor(0);
        return a;
    }

    private static void click(Object root, int id) {
        // root must be a Dialog or an Activity; anything else fails the cast.
        View v = root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((Activity) root).findViewById(id);
        v.performClick();
        idleFor(0);
    }

    private static String text(Object root, int id) {
        View v = root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((Activity) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    // ---- finger roulette ----

    /** action on pointer index idx of an event holding the given number of fingers. */
    private static void touch(View v, int action, int idx, int count) {
        // Each pointer gets id i and a finger tool type, and the pointers sit 150 px apart on one
        // row; with two fingers they are at x 100 and 250, y 300.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100 + 150 * i;
            coords[i].y = 300;
        }
        // The pointer index goes into the action's index bits, so index 1 with ACTION_POINTER_DOWN
        // becomes ACTION_POINTER_DOWN | 1 << 8.
        int act = action | (idx << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, act, count, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0));
        idleFor(0);
    }

    private static FingerTurnView holdTwo(Activity a) {
        FingerTurnView ftv = a.findViewById(R.id.ftvView);
        touch(ftv, MotionEvent.ACTION_DOWN, 0, 1);
        // One finger down and then a second pointer down leaves two fingers held, which starts the
        // countdown.
        touch(ftv, MotionEvent.ACTION_POINTER_DOWN, 1, 2);
        return ftv;
    }

    private static int chosen(FingerTurnView ftv) {
        int n = 0;
        for (FingerTurnView.Finger f : ftv.fingers) {
            n += f.chosen ? 1 : 0;
        }
        return n;
    }

    @Test
    public void twoHeldFingersCountDownThenOneIsPicked() {
        EasyMode1Activity a = open(EasyMode1Activity.class);
        FingerTurnView ftv = holdTwo(a);
        // The tip reads 3, 2, 1 a second apart, then shows the start text for one more second
        // before hiding. A finger is picked only after a further 2430 ms, so exactly one of the
        // two is chosen at the end.
        for (int n = 3; n >= 1; n--) {
            assertEquals(a.getString(R.string.game_count_down_fmt, n), text(a, R.id.tvTip));
            idleFor(1000);
        }
        assertEquals(a.getString(R.string.game_start), text(a, R.id.tvTip));
        idleFor(1000);
        assertEquals(View.GONE, a.findViewById(R.id.tvTip).getVisibility());
        assertEquals(0, chosen(ftv));
        idleFor(2430);
        assertEquals(2, ftv.fingers.size());
        assertEquals(1, chosen(ftv));
    }

    @Test
    public void liftingAFingerCancelsTheCountdown() {
        EasyMode1Activity a = open(EasyMode1Activity.class);
        FingerTurnView ftv = holdTwo(a);
        idleFor(1000);
        // Lifting pointer 1 one second into the countdown stops it: 8 s later the ready tip is
        // visible again and no finger has been chosen.
        touch(ftv, MotionEvent.ACTION_POINTER_UP, 1, 2);
        idleFor(8000);
        assertEquals(a.getString(R.string.game_ready_finger_tip), text(a, R.id.tvTip));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvTip).getVisibility());
        assertEquals(0, chosen(ftv));
    }

    // ---- dice ----

    @Test
    public void diceSettingsThenRollShowsTheTotal() {
        EasyMode3Activity a = open(EasyMode3Activity.class);
        click(a, R.id.ivSetting);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Two taps give 3, so the dialog starts at one die.
        click(d, R.id.ivAddDice);
        click(d, R.id.ivAddDice);
        assertEquals("3", text(d, R.id.tv_number));
        click(d, R.id.leftTop);
        // The picked leftTop option turns white while rightBottom does not.
        assertEquals(Color.WHITE, ((TextView) d.findViewById(R.id.leftTop)).getCurrentTextColor());
        assertFalse(Color.WHITE == ((TextView) d.findViewById(R.id.rightBottom)).getCurrentTextColor());
        click(d, R.id.btnConfirm);
        assertFalse(d.isShowing());

        a.findViewById(R.id.btnPlay).performClick();
        ViewGroup dice = a.findViewById(R.id.diceContainer);
        // Play adds one view per die; with 3 dice, the total shown after a second lies between 3
        // and 18.
        assertEquals(3, dice.getChildCount());
        idleFor(1000);
        int total = Integer.parseInt(text(a, R.id.tvTotalNumber));
        assertTrue(total >= 3 && total <= 18);
    }

    // ---- crazy bomb ----

    private static CrazyBombView board(Activity a) {
        return a.findViewById(R.id.cbvView);
    }

    private static void tap(CrazyBombView cbv, int pos) {
        // The cell is looked up through the layout manager, so it must already be laid out; the
        // click goes to its ivCover overlay.
        cbv.recyclerView.getLayoutManager().findViewByPosition(pos).findViewById(R.id.ivCover).performClick();
        idleFor(20);
    }

    private static int bombs(List<CrazyBombView.DataBean> cells) {
        int n = 0;
        for (CrazyBombView.DataBean c : cells) n += c.hasBomb ? 1 : 0;
        return n;
    }

    /** Opens every safe cell; the right dialog must show only after the last one. */
    private static void clearSafeCells(EasyMode6Activity a) {
        CrazyBombView cbv = board(a);
        List<CrazyBombView.DataBean> cells = cbv.dataAdapter.dataList;
        // left counts down from the number of safe cells, so reaching 0 proves each one was
        // tapped. The right dialog is checked before every tap.
        int left = cells.size() - bombs(cells);
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).hasBomb) continue;
            assertFalse(a.myRightDialog.isShowing());
            tap(cbv, i);
            left--;
        }
        assertEquals(0, left);
        assertTrue(a.myRightDialog.isShowing());
        assertFalse(a.myWrongDialog.isShowing());
    }

    @Test
    public void openingEverySafeCellWinsAndStopsTheClock() {
        TimeZone zone = TimeZone.getDefault();
        // Under a half-hour offset, reading 00:28 two seconds into the 30 s countdown shows that
        // the clock's minutes and seconds take no zone offset. The old zone is restored before
        // play.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata")); // a half-hour offset
        EasyMode6Activity a = open(EasyMode6Activity.class);
        idleFor(2000);
        assertEquals("00:28", text(a, R.id.tv_time)); // the clock runs
        TimeZone.setDefault(zone);
        clearSafeCells(a);
        String left = text(a, R.id.tv_time);
        // The clock reads the same five seconds later, so winning stopped it.
        idleFor(5000);
        assertEquals(left, text(a, R.id.tv_time));
    }

    @Test
    public void aBombLosesAndDealsANewBoard() {
        EasyMode6Activity a = open(EasyMode6Activity.class);
        CrazyBombView cbv = board(a);
        List<CrazyBombView.DataBean> old = cbv.dataAdapter.dataList;
        int bomb = 0;
        while (!old.get(bomb).hasBomb) bomb++;
        tap(cbv, bomb);
        assertTrue(a.myWrongDialog.isShowing());
        // Hitting a bomb shows the wrong dialog and puts a new list object in the adapter, with
        // one bomb and no selected cell.
        assertNotSame(old, cbv.dataAdapter.dataList);
        assertEquals(1, bombs(cbv.dataAdapter.dataList));
        for (CrazyBombView.DataBean c : cbv.dataAdapter.dataList) assertFalse(c.isSelected());
    }

    @Test
    public void runningOutOfTimeLoses() {
        EasyMode6Activity a = open(EasyMode6Activity.class);
        // Nothing has happened at 29 s, but at 30 s the game-end toast and the wrong dialog
        // appear.
        idleFor(29_000);
        assertFalse(a.myWrongDialog.isShowing());
        idleFor(1000);
        assertTrue(ShadowToast.showedCustomToast(a.getString(R.string.game_end_hint), android.R.id.message));
        assertTrue(a.myWrongDialog.isShowing());
    }

    @Test
    public void bombSettingsRebuildTheBoard() {
        EasyMode6Activity a = open(EasyMode6Activity.class);
        click(a, R.id.btnSet);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Difficult sets 10, which plus cannot raise, and easy sets 1, which minus cannot lower.
        // Medium sets 5, and one minus press makes 4 bombs once confirmed.
        click(d, R.id.tvDifficult);
        assertEquals("10", text(d, R.id.tv_number));
        click(d, R.id.iv_game_jia);
        assertEquals("10", text(d, R.id.tv_number));
        click(d, R.id.tvEasy);
        assertEquals("1", text(d, R.id.tv_number));
        click(d, R.id.iv_game_jian);
        assertEquals("1", text(d, R.id.tv_number));
        click(d, R.id.tvIn);
        assertEquals("5", text(d, R.id.tv_number));
        click(d, R.id.iv_game_jian);
        click(d, R.id.btnConfirm);
        assertFalse(d.isShowing());
        assertEquals("4", text(a, R.id.tv_ZhaDan));
        idleFor(20);
        assertEquals(4, bombs(board(a).dataAdapter.dataList));
        clearSafeCells(a);
    }

    // ---- board rules ----

    @Test
    public void boardPlacesDistinctBombsAndCapsTheCount() {
        // With a null attribute set, createBoard(20, 7) places exactly 7 bombs. Asking for 25
        // bombs is capped at 20, both in getBombCount and in the rebuilt list.
        CrazyBombView cbv = new CrazyBombView(RuntimeEnvironment.getApplication(), null);
        assertEquals(7, bombs(cbv.createBoard(20, 7)));
        cbv.setBombCount(25);
        assertEquals(20, cbv.getBombCount());
        assertEquals(20, bombs(cbv.dataAdapter.dataList));
    }
}
