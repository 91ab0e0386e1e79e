package com.cyteza.turimap.utility;

import java.util.ArrayList;

/**
 * One event of the calendar: its day, written yyyy-MM-dd, and its text.
 */
public class CalendarCollection
{
    public String date;
    public String event_message;

    /**
     * All the events; the activity fills it and the adapter reads it.
     */
    public static ArrayList<CalendarCollection> date_collection_arr;

    public CalendarCollection( String date, String event_message )
    {
        this.date           = date;
        this.event_message  = event_message;
    }
}
