/*
 * Holds five match-condition strings and joins them into one display line through getEnvStr, which
 * appends a labelled entry for each value that is not empty; the fields have no getters of their
 * own.
 */
package com.gallalio.simple.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class Environment implements Serializable {

    private String weather;
    private String temperature;
    private String wind;
    private String humidity;
    private String pressure;

    /**
     * Weather line shown above the match: each known value with its label, separated by spaces.
     */
    public String getEnvStr() {
        StringBuilder sb = new StringBuilder();
        append(sb, "天气", weather);
        append(sb, "温度", temperature);
        append(sb, "风速", wind);
        append(sb, "湿度", humidity);
        append(sb, "气压", pressure);
        return sb.toString();
    }

    private static void append(StringBuilder sb, String label, String value) {
        // TextUtils.isEmpty is true for both null and "", so an unset field is left out entirely
        // rather than shown with a blank value.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // The separator goes only between entries. With only weather "rain" and wind "3" set, the
        // result is "天气: rain  风速: 3"; with every field empty, it is "".
        if (sb.length() > 0) {
            sb.append("  ");
        }
        sb.append(label).append(": ").append(value);
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }
}
