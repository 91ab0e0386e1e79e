package com.cyteza.turimap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.cyteza.turimap.activity.CalenderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as its host would, under Robolectric: opens the calendar, prints the title it
 * shows and writes a picture of the screen to target/calendar.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowCalendar {

    @Test
    public void show() throws Exception {
        CalenderActivity activity = Robolectric.buildActivity(CalenderActivity.class).setup().get();
        System.out.println(((TextView) activity.findViewById(R.id.tv_month)).getText());

        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/calendar.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
