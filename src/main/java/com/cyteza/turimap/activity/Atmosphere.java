/*
 * Holds humidity and visibility as strings, read from and written to a JSONObject under the keys
 * humidity and visibility. populate uses optString, so a missing key does not throw, and toJSON
 * turns any JSONException into an IllegalStateException.
 */
package com.cyteza.turimap.activity;

import org.json.JSONException;
import org.json.JSONObject;

public class Atmosphere implements JSONPopulator {

    private String humedad;
    private String visibilidad;

    public String getHumedad(){
        return humedad;
    }
    public String getVisibilidad(){
        return visibilidad;
    }

    @Override
    public void populate(JSONObject data) {
        humedad = data.optString("humidity");
        visibilidad = data.optString("visibility");
    }

    @Override
    public JSONObject toJSON() {
        JSONObject data = new JSONObject();
        try {
            data.put("humidity", humedad);
            data.put("visibility", visibilidad);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return data;
    }
}
