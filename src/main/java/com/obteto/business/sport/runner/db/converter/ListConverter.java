/*
 * Lets Room store a list of TrackEntity in a single text column by turning it into a Gson JSON
 * string and reading it back with a TypeToken that keeps the element type.
 */
package com.obteto.business.sport.runner.db.converter;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obteto.business.component.entity.sport.TrackEntity;

import java.util.List;

public class ListConverter {

    @TypeConverter
    public String converter2String(List<TrackEntity> trackEntityList) {
        return new Gson().toJson(trackEntityList);
    }

    @TypeConverter
    public List<TrackEntity> converter2List(String data) {
        return new Gson().fromJson(data, new TypeToken<List<TrackEntity>>() {
        }.getType());
    }
}
