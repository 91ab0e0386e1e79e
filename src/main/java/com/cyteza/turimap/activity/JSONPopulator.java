/*
 * Contract for classes that fill themselves from JSON and write JSON back.
 */
package com.cyteza.turimap.activity;

import org.json.JSONObject;

public interface JSONPopulator {

    public void populate(JSONObject data);
    public JSONObject toJSON();
}
