/*
 * Shows a month calendar of event dates in a GridView and lets the user move between months.
 * onCreate refills the shared static CalendarCollection list with dated event texts and gives it,
 * with the mutable cal_month, to a CalendarAdapter. It then wires up the month title, the two
 * arrow buttons and the grid. Every month change first moves cal_month through setNextMonth or
 * setPreviousMonth and then calls refreshCalendar, which rebuilds the adapter's days and rewrites
 * the title, so that order has to be kept. Tapping a grid cell selects it, may jump to the
 * adjacent month, and passes the tapped date string to the adapter.
 */
package com.cyteza.turimap.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cyteza.turimap.R;
import com.cyteza.turimap.adapter.CalendarAdapter;
import com.cyteza.turimap.utility.CalendarCollection;

import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 * State lives in fields so that the button and grid listeners, created once in onCreate, all act
 * on the same calendar, adapter and title view.
 */
public class CalenderActivity extends Activity
{
    /**
     * cal_month is the month on display, and the navigation methods mutate this one object in
     * place rather than replacing it. After any move its day field is 1.
     */
    public GregorianCalendar cal_month, cal_month_copy;

    /**
     * Built once in onCreate; refreshCalendar reuses this instance instead of creating a new
     * adapter for each month.
     */
    private CalendarAdapter cal_adapter;

    /**
     * Month title, written in onCreate and again after every move with the pattern MMMM yyyy.
     */
    private TextView tv_month;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // The layout has to be set before the findViewById calls below, which look up views inside
        // it.
        setContentView(R.layout.activity_calender);

        // A fresh list replaces the static one on each creation. Because the field is static,
        // adding to the old list would append a second copy of every event whenever the activity
        // is recreated, for example after a rotation.
        CalendarCollection.date_collection_arr = new ArrayList<>();

        // Entries are added in ascending date order, and each pairs one zero-padded yyyy-MM-dd
        // date string with its event text.
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-01-29",
                "8 comparsas, 4 carros alegóricos, 10 triciclos, 7 disfraces,  Dando inicio la participación de las mismas el día sábado 30 de enero hasta el día martes 2 de febrero. “Noche e Coronación” primer noche del carnaval para la coronación de los reyes  soberanos en la explanada del fuerte, se contara con la participación del grupo de baile “Street Dance” de bailes urbanos y cierran la noche  el grupo musical los Italianos. " ));
        // A multi-day event is written as one entry per day, as in the run from 2016-01-29 to
        // 2016-02-02; there is no range form, so each day carries its own text.
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-01-30",
                "“Noche de Fantasía”, noche de concurso de comparsas y baile popular amenizado por “Son Latino”, así mismo se realizara la firma de intención de hermanamiento con la isla de san pedro Belice. " ));
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-01-31",
                "“Noche de Disfraces”, presentación de las comparsas y concurso de disfraces en las diversas categorías rematando con el baile popular “Sabor y Son”. " ));
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-02-01",
                "“Noche Neón” presentación de todas las comparsas, concursos de carros alegóricos y triciclos, culminando con noche disco y “diamante grupero”. " ));
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-02-02",
                "Clausura y quema de juan carnaval, última noche de carnaval y premiaciones de todo los concursos, lectura del testamento, baile popular amenizado por “tormento tropical”. " ));
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-02-13",
                "I Competencia MTB Mountain Bike *Bacalar Mágico 2016*. En la noche verbena cultural que tendrá como sede el parque central del “Pueblo Mágico”." ));
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-02-14",
                "III Carrera Atlética de la Amistad Bacalar Mágico 2016: carrera de ciclismo de campo traviesa que tendrá como salida y meta el Palacio Municipal, a partir de las 7:30 de la mañana convocando diversas categorías y distancias, desde infantil hasta máster y veteranos, en un derrotero que incluye el parque central y la costera de la laguna de “Los Siete Colores”. Además exposición pictórica y fotográfica en la planta baja del palacio municipal de este Pueblo Mágico, así como una muestra gastronómica en el parque central de la comunidad." ));
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-02-15",
                "Bak Halal 2016 (primer día): Se inaugurará el encuentro nacional de escritores a partir de las 10 de la mañana en el balneario municipal “El Aserradero” para que por la tarde se realice un festival literario y musical a cargo de los misma comunidad intelectual. " ));
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-02-16",
                "Bak Halal 2016 (segundo día): Diversas actividades de los escritores y culmina por la tarde con presentación de la orquesta polifacética y ballet Quinto Sol de Felipe Carrillo Puerto con la obra “La Guelaguetza”. " ));
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-02-17",
                "Ofrenda floral en el parque central, para darle paso al protocolo cívico por el V Aniversario de la Creación del Municipio de Bacalar, eventos que concluirán con una sesión solemne del Honorable Ayuntamiento." ));
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-02-18",
                "Bak Halal 2016 (tercer día y fin del evento). " ));
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-02-27",
                "Torneo Estatal Inter-Prepas de TaeKwonDo. Festival Cultural por el IX Aniversario del nombramiento Pueblo Mágico." ));
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-03-18",
                "Inicio vacaciones de semana santa." ));
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-03-26",
                "Expo Venta de Arte Primavera 2016 (primer día): Pintura, Escultura, Música y Artesanía. " ));
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-03-27",
                "Expo Venta de Arte Primavera 2016 (segundo día): Pintura, Escultura, Música, Artesanía. " ));
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-04-03",
                "Fin de vacaciones de semana santa. " ));
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-04-09",
                "Expo ADVENTURE Mérida Yucatán 2016. Promoción de servicios turísticos en Yucatán. " ));
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-04-10",
                "Expo ADVENTURE Mérida Yucatán 2016. Promoción de servicios turísticos en Yucatán. " ));
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-04-30",
                "III Padle Marathon Bacalar Pueblo Mágico 2016 (primer día) " ));
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-05-01",
                "III Padle Marathon Bacalar Pueblo Mágico 2016 (segundo día) " ));
        // These three days repeat the same text word for word, so a change to that event's wording
        // has to be made in all three entries.
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-06-17",
                "XI Maratón GMC nado en aguas abiertas Bacalar 2016: Protudec a traves del Municipio de Bacalar en coordinacion con la Direccion de Turismo con el apoyo del Gobierno del Estado de Quintana Roo avalado por la Federación Mexicana de Natación y Nadadores de Quintana Roo convoca " ));
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-06-18",
                "XI Maratón GMC nado en aguas abiertas Bacalar 2016: Protudec a traves del Municipio de Bacalar en coordinacion con la Direccion de Turismo con el apoyo del Gobierno del Estado de Quintana Roo avalado por la Federación Mexicana de Natación y Nadadores de Quintana Roo convoca " ));
        CalendarCollection.date_collection_arr.add( new CalendarCollection( "2016-06-19",
                "XI Maratón GMC nado en aguas abiertas Bacalar 2016: Protudec a traves del Municipio de Bacalar en coordinacion con la Direccion de Turismo con el apoyo del Gobierno del Estado de Quintana Roo avalado por la Federación Mexicana de Natación y Nadadores de Quintana Roo convoca " ));
        // The list is fixed in code, and every entry falls in 2016; nothing here loads events for
        // any other year.
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-07-15",
                "Tradicionales Gremios en Honor a San Joaquín Patrono de Bacalar - 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-07-16",
                "Tradicionales Gremios en Honor a San Joaquín Patrono de Bacalar - 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-07-17",
                "Tradicionales Gremios en Honor a San Joaquín Patrono de Bacalar - 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-07-18",
                "Tradicionales Gremios en Honor a San Joaquín Patrono de Bacalar - 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-07-19",
                "Tradicionales Gremios en Honor a San Joaquín Patrono de Bacalar - 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-07-20",
                "Tradicionales Gremios en Honor a San Joaquín Patrono de Bacalar - 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-07-21",
                "Tradicionales Gremios en Honor a San Joaquín Patrono de Bacalar - 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-07-22",
                "Tradicionales Gremios en Honor a San Joaquín Patrono de Bacalar - 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-07-23",
                "Tradicionales Gremios en Honor a San Joaquín Patrono de Bacalar - 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-07-24",
                "Tradicionales Gremios en Honor a San Joaquín Patrono de Bacalar - 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-07-25",
                "Tradicionales Gremios en Honor a San Joaquín Patrono de Bacalar - 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-07-26",
                "Tradicionales Gremios en Honor a San Joaquín Patrono de Bacalar - 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-07-29",
                "Gran Torneo de Lanchas Rápidas Motonáutica Bacalar 2016 "));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-07-30",
                "Gran Torneo de Lanchas Rápidas Motonáutica Bacalar 2016 "));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-07-31",
                "Gran Torneo de Lanchas Rápidas Motonáutica Bacalar 2016 "));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-08-05",
                "Competencias Deportivas y Artisticas Juveniles Verano Bacalar 2016. Tradicional ExpoFeria de San Joaquin 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-08-06",
                "Competencias Deportivas y Artisticas Juveniles Verano Bacalar 2016. Tradicional ExpoFeria de San Joaquin 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-08-07",
                "Competencias Deportivas y Artisticas Juveniles Verano Bacalar 2016. Tradicional ExpoFeria de San Joaquin 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-08-08",
                "Tradicional ExpoFeria de San Joaquin 2016 "));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-08-09",
                "Tradicional ExpoFeria de San Joaquin 2016 "));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-08-10",
                "Tradicional ExpoFeria de San Joaquin 2016 "));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-08-11",
                "Tradicional ExpoFeria de San Joaquin 2016 "));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-08-12",
                "Tradicional ExpoFeria de San Joaquin 2016 "));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-08-13",
                "Tradicional ExpoFeria de San Joaquin 2016 "));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-08-14",
                "Tradicional ExpoFeria de San Joaquin 2016 "));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-08-28",
                "Corre en el Medio Maratón Bacalar Pueblo Mágico Modalidades: 5k, 10k, 21k y Carreras Infantiles "));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-09-03",
                "2do Triatlón Sprint y Olímpico, Triatlón Infantil y Aquatlón"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-09-04",
                "2do Triatlón Sprint y Olímpico, Triatlón Infantil y Aquatlón"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-09-16",
                "1er Torneo Internacional de Volibol Bacalar Mágico 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-09-17",
                "1er Torneo Internacional de Volibol Bacalar Mágico 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-09-18",
                "1er Torneo Internacional de Volibol Bacalar Mágico 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-10-28",
                "3er Torneo Internacional de Basquetból Copa Gatorade Bacalar 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-10-29",
                "3er Torneo Internacional de Basquetból Copa Gatorade Bacalar 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-10-30",
                "3er Torneo Internacional de Basquetból Copa Gatorade Bacalar 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-10-31",
                "3er Torneo Internacional de Basquetból Copa Gatorade Bacalar 2016"));
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-11-02",
                "Hanal Pixan y Exhibición de Altares Bacalar Mágico"));
        // Last entry; the list is complete before the adapter below receives it.
        CalendarCollection.date_collection_arr.add(new CalendarCollection("2016-12-11",
                "Conmemoración de la Fundación de Siyan Ka´an Bak Halal por lo Mayas (Ceremonias y Conferencias)"));

        // Starts at the current date and time. Navigation later resets the day to 1, so a move
        // never skips or repeats a month.
        cal_month       	= ( GregorianCalendar ) GregorianCalendar.getInstance();
        // The clone is a separate calendar object, so later moves of cal_month leave
        // cal_month_copy at the starting date and time.
        cal_month_copy  	=  ( GregorianCalendar ) cal_month.clone();
        // The adapter receives cal_month and the static list built above; refreshCalendar later
        // asks it to rebuild its days after cal_month has moved.
        cal_adapter     	=  new CalendarAdapter( this, cal_month, CalendarCollection.date_collection_arr );
        tv_month 			=  findViewById( R.id.tv_month );
        // DateFormat.format writes the month name in the device locale, for example February 2016
        // in English or febrero 2016 in Spanish.
        tv_month.setText( DateFormat.format( "MMMM yyyy", cal_month ) );

        // Both arrow listeners move cal_month first and refresh second; in the other order the
        // title would be formatted from the month that is already shown.
        ImageButton previous=findViewById( R.id.ib_prev );

        previous.setOnClickListener( new View.OnClickListener()
        {

            @Override
            public void onClick( View v )
            {
                setPreviousMonth();
                refreshCalendar();
            }
        });

        ImageButton next = findViewById( R.id.Ib_next );
        next.setOnClickListener( new View.OnClickListener()
        {

            @Override
            public void onClick( View v )
            {
                setNextMonth();
                refreshCalendar();

            }
        });

        // Grid positions in the click handler below index into CalendarAdapter.day_string, the
        // adapter's list of cell dates.
        GridView gridview = findViewById( R.id.gv_calendar );
        gridview.setAdapter( cal_adapter );

        gridview.setOnItemClickListener( new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {
                ((CalendarAdapter) parent.getAdapter()).setSelected(v, position);
                // The date is read before any month change below, so it stays the tapped cell's
                // date even after refreshCalendar has rebuilt the days.
                String selectedGridDate = CalendarAdapter.day_string.get(position);
                // The split expects three dash-separated parts, so index 2 is the day. For
                // example, "2016-02-09" gives "09".
                String[] separatedTime = selectedGridDate.split("-");
                int gridvalue = Integer.parseInt(separatedTime[2].replaceFirst("^0*", ""));// taking last part of date. ie; 2 from 2012-12-02
                //navigate to next or previous month on click of offdays.
                if ((gridvalue > 10) && (position < 8)) {
                    // A shown month's own days in positions 0 to 7 are small numbers, so a value
                    // above 10 there marks a leading cell from the previous month. For example, a
                    // tap on 30 at position 3 moves back one month.
                    setPreviousMonth();
                    refreshCalendar();
                } else if ((gridvalue < 7) && (position > 28)) {
                    // Likewise, a value below 7 past position 28 marks a trailing cell from the
                    // next month. For example, a tap on 3 at position 33 moves forward one month.
                    setNextMonth();
                    refreshCalendar();
                }
                ((CalendarAdapter) parent.getAdapter()).setSelected(v, position);

                ((CalendarAdapter) parent.getAdapter()).getPositionList(selectedGridDate, CalenderActivity.this);

            }

        });

    }

    /**
     * Moves cal_month to the first day of the following month and changes the year only when
     * leaving December.
     */
    protected void setNextMonth()
    {
        // getActualMaximum(MONTH) is 11, December, in GregorianCalendar, so this branch is taken
        // only for December.
        if( cal_month.get( GregorianCalendar.MONTH ) == cal_month.getActualMaximum( GregorianCalendar.MONTH ) )
        {
            // Rollover example: December 2016 becomes set(2017, 0, 1), which is 1 January 2017.
            cal_month.set( ( cal_month.get( GregorianCalendar.YEAR ) + 1 ),cal_month.getActualMinimum( GregorianCalendar.MONTH ), 1 );
        }
        else
        {
            // Inside the year the day goes to 1 and the month field changes, for example 4 (May)
            // becomes 5 (June). Keeping 31 would make a lenient 31 June, which is 1 July.
            cal_month.set( GregorianCalendar.DAY_OF_MONTH, 1 );
            cal_month.set( GregorianCalendar.MONTH, cal_month.get(GregorianCalendar.MONTH ) + 1 );
        }

    }

    /**
     * Moves cal_month to the first day of the preceding month and changes the year only when
     * leaving January.
     */
    protected void setPreviousMonth()
    {
        // January is month value 0, the lowest, so it is the only case that steps the year back.
        if( cal_month.get( GregorianCalendar.MONTH ) == cal_month.getActualMinimum( GregorianCalendar.MONTH ) )
        {
            // For example, January 2017 becomes set(2016, 11, 1), which is 1 December 2016. The
            // three-argument set also fixes the day, so this branch needs no separate day step.
            cal_month.set( ( cal_month.get( GregorianCalendar.YEAR ) - 1 ),cal_month.getActualMaximum( GregorianCalendar.MONTH ), 1 );
        }
        else
        {
            // Inside the year the day goes to 1 and the month field goes down by one, for example
            // 5 (June) becomes 4 (May).
            cal_month.set( GregorianCalendar.DAY_OF_MONTH, 1 );
            cal_month.set( GregorianCalendar.MONTH, cal_month.get( GregorianCalendar.MONTH ) - 1 );
        }
    }

    /**
     * Must run after cal_month has moved. It brings the adapter's days, the grid and the title in
     * line with the current value.
     */
    public void refreshCalendar()
    {
        // refreshDays runs before notifyDataSetChanged, so when the GridView asks for its cells
        // again it reads the rebuilt days rather than the old month's.
        cal_adapter.refreshDays();
        cal_adapter.notifyDataSetChanged();
        // Uses the same pattern as onCreate; both places have to change together to keep one title
        // format.
        tv_month.setText( DateFormat.format( "MMMM yyyy", cal_month ) );
    }


}
