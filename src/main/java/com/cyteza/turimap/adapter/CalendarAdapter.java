package com.cyteza.turimap.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyteza.turimap.R;
import com.cyteza.turimap.utility.CalendarCollection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Cells of the month grid: whole weeks, from the week of the month's first day to the week of its
 * last, so the spill-over days of the neighbouring months fill the first and last rows.
 */
public class CalendarAdapter extends BaseAdapter
{
    /**
     * The day of each cell, written yyyy-MM-dd; a cell's position is its index here.
     */
    public static List<String> day_string = new ArrayList<>();

    private final Context context;
    private final GregorianCalendar month;
    private final ArrayList<CalendarCollection> date_collection_arr;
    private final SimpleDateFormat df = new SimpleDateFormat( "yyyy-MM-dd", Locale.US );

    private View previousView;
    private String selectedDate;

    public CalendarAdapter( Context context, GregorianCalendar month, ArrayList<CalendarCollection> date_collection_arr )
    {
        this.context                = context;
        this.month                  = month;
        this.date_collection_arr    = date_collection_arr;
        refreshDays();
    }

    /**
     * Rebuilds day_string for the month the calendar handed in now shows.
     */
    public void refreshDays()
    {
        day_string.clear();
        GregorianCalendar day = ( GregorianCalendar ) month.clone();
        day.set( GregorianCalendar.DAY_OF_MONTH, 1 );
        int leading = ( day.get( GregorianCalendar.DAY_OF_WEEK ) - day.getFirstDayOfWeek() + 7 ) % 7;
        int cells   = ( leading + day.getActualMaximum( GregorianCalendar.DAY_OF_MONTH ) + 6 ) / 7 * 7;
        day.add( GregorianCalendar.DAY_OF_MONTH, -leading );
        for( int i = 0; i < cells; i++ )
        {
            day_string.add( df.format( day.getTime() ) );
            day.add( GregorianCalendar.DAY_OF_MONTH, 1 );
        }
    }

    @Override
    public int getCount()
    {
        return day_string.size();
    }

    @Override
    public Object getItem( int position )
    {
        return day_string.get( position );
    }

    @Override
    public long getItemId( int position )
    {
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {
        View v = convertView != null ? convertView
                : LayoutInflater.from( context ).inflate( R.layout.cal_item, parent, false );
        String date = day_string.get( position );
        v.setTag( date );
        TextView dayView = v.findViewById( R.id.date );
        dayView.setText( String.valueOf( Integer.parseInt( date.substring( 8 ) ) ) );
        // Spill-over days belong to another month than the one on screen.
        boolean own = date.startsWith( df.format( month.getTime() ).substring( 0, 8 ) );
        dayView.setTextColor( context.getResources().getColor( own ? R.color.day_own : R.color.day_other ) );
        v.findViewById( R.id.date_icon ).setVisibility( eventsOf( date ).isEmpty() ? View.INVISIBLE : View.VISIBLE );
        if( date.equals( selectedDate ) )
        {
            v.setBackgroundResource( R.color.day_selected );
            previousView = v;
        }
        else
        {
            v.setBackgroundResource( R.color.day_plain );
        }
        return v;
    }

    /**
     * Marks the tapped cell and unmarks the one marked before. The mark stays with the cell's
     * date, which the cell keeps as its tag, when a tap on a spill-over day moves the month.
     */
    public void setSelected( View view, int position )
    {
        if( previousView != null )
        {
            previousView.setBackgroundResource( R.color.day_plain );
        }
        view.setBackgroundResource( R.color.day_selected );
        previousView = view;
        selectedDate = ( String ) view.getTag();
    }

    /**
     * Shows the event texts of the given yyyy-MM-dd date; a date with none shows nothing.
     */
    public void getPositionList( String date, Activity act )
    {
        List<String> events = eventsOf( date );
        if( !events.isEmpty() )
        {
            new AlertDialog.Builder( act )
                    .setTitle( date )
                    .setMessage( TextUtils.join( "\n\n", events ) )
                    .setPositiveButton( android.R.string.ok, null )
                    .show();
        }
    }

    private List<String> eventsOf( String date )
    {
        List<String> events = new ArrayList<>();
        for( CalendarCollection event : date_collection_arr )
        {
            if( event.date.equals( date ) )
            {
                events.add( event.event_message );
            }
        }
        return events;
    }
}
