/*
 * Holds temperature and distance as strings, mapped to the JSON keys temperature and distance
 * through JSONPopulator. populate reads them with optString, so absent keys do not throw. toJSON
 * wraps any JSONException in an IllegalStateException, so callers need no checked-exception
 * handling.
 */
package com.cyteza.turimap.activity;

import org.json.JSONException;
import org.json.JSONObject;

public class Units implements JSONPopulator {
    private String temperature;
    private String distancia;

    public String getTemperature() {
        return  temperature;
    }
    public String getDistancia(){
        return distancia;
    }

    @Override
    public void populate(JSONObject data) {
        temperature = data.optString("temperature");
        distancia = data.optString("distance");
    }

    @Override
    public JSONObject toJSON() {
        JSONObject data = new JSONObject();
        try {
            data.put("temperature", temperature);
            data.put("distance", distancia);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return data;
    }
}
