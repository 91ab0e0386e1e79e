/*
 * Checks that the Atmosphere and Units models read their string fields from a JSON object, write
 * them back under the same keys, and hold empty strings once populated from an object lacking
 * those keys.
 */
package com.cyteza.turimap;

import static org.junit.Assert.assertEquals;

import com.cyteza.turimap.activity.Atmosphere;
import com.cyteza.turimap.activity.Units;

import org.json.JSONObject;
import org.junit.Test;

public class ModelsTest {

    @Test
    public void atmosphereGoesFromJsonAndBack() throws Exception {
        Atmosphere atmosphere = new Atmosphere();
        atmosphere.populate(new JSONObject("{\"humidity\":\"80\",\"visibility\":\"9.99\"}"));
        assertEquals("80", atmosphere.getHumedad());
        assertEquals("9.99", atmosphere.getVisibilidad());
        assertEquals("80", atmosphere.toJSON().getString("humidity"));
        assertEquals("9.99", atmosphere.toJSON().getString("visibility"));

        // Repopulating the same instance shows that missing keys overwrite earlier values rather
        // than keep them.
        atmosphere.populate(new JSONObject());
        assertEquals("", atmosphere.getHumedad());
        assertEquals("", atmosphere.getVisibilidad());
    }

    @Test
    public void unitsGoFromJsonAndBack() throws Exception {
        Units units = new Units();
        units.populate(new JSONObject("{\"temperature\":\"C\",\"distance\":\"km\"}"));
        assertEquals("C", units.getTemperature());
        assertEquals("km", units.getDistancia());
        assertEquals("C", units.toJSON().getString("temperature"));
        assertEquals("km", units.toJSON().getString("distance"));

        units.populate(new JSONObject());
        assertEquals("", units.getTemperature());
        assertEquals("", units.getDistancia());
    }
}
