/*
 * Drives the calendar screen under Robolectric and checks it through its grid, month title and
 * dialogs. Each test builds a fresh activity, sets a month through show, and reads cells by date
 * through the adapter's static day_string list, so a lookup is only valid after the last refresh.
 * Tapping goes through the grid's item click, and marks are read back from cell backgrounds. The
 * event checks expect the activity's event data to hold an event on 13 and 14 February 2016 and
 * none on 3 or 10 February.
 */
package com.cyteza.turimap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cyteza.turimap.activity.CalenderActivity;
import com.cyteza.turimap.adapter.CalendarAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CalenderActivityTest {

    private CalenderActivity activity;
    private GridView grid;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(CalenderActivity.class).setup().get();
        grid = activity.findViewById(R.id.gv_calendar);
    }

    /**
     * Sets the activity's month and rebuilds the grid; the day only matters when it is absent from
     * a month reached later.
     */
    private void show(int year, int month, int day) {
        activity.cal_month.set(year, month, day);
        activity.refreshCalendar();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.tv_month)).getText().toString();
    }

    /**
     * The grid must lay out its children after a refresh before they exist, hence the idle; child
     * views are indexed from the first visible cell, not from the adapter's position 0.
     */
    private View cell(String date) {
        shadowOf(Looper.getMainLooper()).idle();
        return grid.getChildAt(CalendarAdapter.day_string.indexOf(date) - grid.getFirstVisiblePosition());
    }

    private void tap(String date) {
        int position = CalendarAdapter.day_string.indexOf(date);
        // Passing the position as the id matches the adapter's getItemId, which returns the
        // position.
        grid.performItemClick(cell(date), position, position);
    }

    private boolean marked(View cell) {
        // setBackgroundResource with a colour resource leaves a ColorDrawable, so the cast holds
        // for every cell.
        return ((ColorDrawable) cell.getBackground()).getColor() == activity.getColor(R.color.day_selected);
    }

    @Test
    public void opensOnTheCurrentMonthInWholeWeeksAndMarksEventDays() {
        assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.US).format(new Date()), title());
        assertEquals(0, CalendarAdapter.day_string.size() % 7);
        assertTrue(CalendarAdapter.day_string.contains(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())));

        show(2016, GregorianCalendar.FEBRUARY, 10);
        assertEquals("February 2016", title());
        // February 2016 starts on a Monday and ends on a Monday: 31 January to 5 March.
        assertEquals("2016-01-31", CalendarAdapter.day_string.get(0));
        assertEquals(35, CalendarAdapter.day_string.size());
        assertEquals(View.VISIBLE, cell("2016-02-14").findViewById(R.id.date_icon).getVisibility());
        assertEquals(View.INVISIBLE, cell("2016-02-03").findViewById(R.id.date_icon).getVisibility());
        TextView own = cell("2016-02-03").findViewById(R.id.date);
        TextView spill = cell("2016-01-31").findViewById(R.id.date);
        assertEquals("31", spill.getText().toString());
        assertTrue(own.getCurrentTextColor() != spill.getCurrentTextColor());
    }

    @Test
    public void prevAndNextMoveTheMonthAcrossYears() {
        show(2016, GregorianCalendar.DECEMBER, 1);
        activity.findViewById(R.id.Ib_next).performClick();
        assertEquals("January 2017", title());
        // 1 January 2017 is a Sunday, so there are no leading spill-over days.
        assertEquals("2017-01-01", CalendarAdapter.day_string.get(0));

        show(2016, GregorianCalendar.JANUARY, 1);
        activity.findViewById(R.id.ib_prev).performClick();
        assertEquals("December 2015", title());
        assertTrue(CalendarAdapter.day_string.contains("2015-12-31"));
    }

    @Test
    public void movingFromTheEndOfAMonthNeitherSkipsNorStays() {
        // 31 May and 30 March have no matching day in June or February 2016, so a move that kept
        // the day would overflow into the next month.
        show(2016, GregorianCalendar.MAY, 31);
        activity.findViewById(R.id.Ib_next).performClick();
        assertEquals("June 2016", title());

        show(2016, GregorianCalendar.MARCH, 30);
        activity.findViewById(R.id.ib_prev).performClick();
        assertEquals("February 2016", title());
    }

    @Test
    public void tappingADayMarksItAndShowsItsEvents() {
        show(2016, GregorianCalendar.FEBRUARY, 1);
        assertFalse(marked(cell("2016-02-13")));
        tap("2016-02-13");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .startsWith("I Competencia MTB Mountain Bike"));
        assertTrue(marked(cell("2016-02-13")));

        // Clearing the recorded dialog makes a null result prove that a day without events opens
        // none.
        ShadowAlertDialog.reset();
        tap("2016-02-10");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(marked(cell("2016-02-10")));
        // Marking a new cell resets the previous one through the adapter's stored view.
        assertFalse(marked(cell("2016-02-13")));
    }

    @Test
    public void tappingASpillOverDayMovesToItsMonth() {
        show(2016, GregorianCalendar.FEBRUARY, 1);
        tap("2016-01-31");
        assertEquals("January 2016", title());
        // The mark follows the tapped date, not the position, across the month change.
        assertTrue(marked(cell("2016-01-31")));
        // January 2016 has 5 leading days and (5 + 31 + 6) / 7 * 7 = 42 cells, so its last row
        // ends on 6 February.
        tap("2016-02-06");
        assertEquals("February 2016", title());
    }
}
