/*
 * CityDao reads and writes city records in a SQLite database opened through a wrapped open helper
 * that is built on first use and then reused by every query. Each list query passes its cursor to
 * readCities, which maps rows to City objects, and the caller closes the cursor afterwards.
 * Lookups go by level, parent id, a list of names, a single name, a search prefix or province.
 * saveCity first resolves a city code through findCityCode, then updates the stored timestamp for
 * that code or inserts a new row.
 */
package com.tz.gg.zz.citypicker.citydao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.security.decrypt.ByteDecoder;
import app.security.decrypt.StringDecryptor;
import app.sqlite.wrapper.DatabaseWrapper;
import app.sqlite.wrapper.WrappedDatabase;
import com.tz.gg.zz.citypicker.db.DatabaseHelper;
import com.tz.gg.zz.citypicker.model.City;
import reactive.core.runtime.scheduling.TaskSchedulers;

public class CityDao {
    static {
        StringDecryptor.decrypt2(new byte[]{}, 15);
    }

    private Context context;
    private WrappedDatabase database;
    public String dbName;

    /**
     * A null or empty dbName is ignored, so dbName stays null unless set directly, and that value
     * is what getDatabase later hands to DatabaseHelper.
     */
    public CityDao(Context context, String dbName) {
        this.context = context;
        if (!TextUtils.isEmpty(dbName)) {
            this.dbName = dbName;
        }
    }

    // Lazily wraps the open helper of the city database
    private WrappedDatabase getDatabase() {
        // The first call builds the wrapper with database version 2 and the background scheduler,
        // and later calls return that same instance.
        if (database != null) return database;
        database = new DatabaseWrapper.Builder()
                .build()
                .wrap(
                        new DatabaseHelper(context, dbName, 2).createOpenHelper(),
                        TaskSchedulers.background()
                );
        return database;
    }

    /**
     * Reads forward from the cursor's current position to its end and never closes it, so each
     * caller closes the cursor after this returns.
     */
    private List<City> readCities(Cursor cursor) {
        List<City> cities = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            String cityName = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt2(new byte[]{}, 13)));
            String code = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt2(new byte[]{}, 92)));
            String pinyin = cursor.getString(cursor.getColumnIndex(ByteDecoder.decode(new byte[]{}, 206)));
            String provinceCode = cursor.getString(cursor.getColumnIndex(ByteDecoder.decode(new byte[]{}, 17)));
            String provinceName = cursor.getString(cursor.getColumnIndex(ByteDecoder.decode(new byte[]{}, 44)));
            String cityCode = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt2(new byte[]{}, 155)));
            String isHot = cursor.getString(cursor.getColumnIndex(ByteDecoder.decode(new byte[]{}, 163)));
            String level = cursor.getString(cursor.getColumnIndex(ByteDecoder.decode(new byte[]{}, 57)));
            City city = new City();
            city.setCityName(cityName);
            city.setCode(code);
            city.setPinyin(pinyin);
            city.setProvinceCode(provinceCode);
            city.setProvinceName(provinceName);
            city.setLevel(level);
            city.setCityCode(cityCode);
            // A city is marked hot only when the stored text equals this decoded string exactly,
            // so a null column value gives false.
            boolean hotCity = StringDecryptor.decrypt2(new byte[]{}, 224).equals(isHot);
            city.setHot(hotCity);
            cities.add(city);
        }

        return cities;
    }
    /**
     * Tries sources in a fixed order and returns the first hit: the city's own cityCode, then a
     * match on its name, then a match on its code if the code is non-empty, or on its province
     * name if not. It returns null when every lookup misses.
     */
    protected String findCityCode(City city) {
        if (!TextUtils.isEmpty(city.getCityCode())) return city.getCityCode();

        Cursor cursor = getDatabase().query(
                StringDecryptor.decrypt2(new byte[]{}, 170),
                city.getCityName());
        // Only the first matching row is used, and the cursor is closed on both the hit and the
        // miss path before the code moves on.
        if (cursor.moveToNext()) {
            String code = cursor.getString(cursor.getColumnIndex(ByteDecoder.decode(new byte[]{}, 103)));
            cursor.close();
            return code;
        }
        cursor.close();

        if (!TextUtils.isEmpty(city.getCode())) {
            cursor = getDatabase().query(
                    StringDecryptor.decrypt2(new byte[]{}, 100),
                    city.getCode());
            if (cursor.moveToNext()) {
                String code = cursor.getString(cursor.getColumnIndex(ByteDecoder.decode(new byte[]{}, 188)));
                cursor.close();
                return code;
            }
            cursor.close();
        } else {
            cursor = getDatabase().query(
                    ByteDecoder.decode(new byte[]{}, 136),
                    city.getProvinceName());
            if (cursor.moveToNext()) {
                String code = cursor.getString(cursor.getColumnIndex(ByteDecoder.decode(new byte[]{}, 128)));
                cursor.close();
                return code;
            }
            cursor.close();
        }

        return null;
    }

    public List<City> getCitiesByLevel(int level) {
        // The int level is bound as a string, so 3 becomes "3".
        Cursor cursor = getDatabase().query(ByteDecoder.decode(new byte[]{}, 241), level + "");
        List<City> cities = readCities(cursor);
        cursor.close();
        return cities;
    }
    // At most 12 placeholders are generated
    public List<City> queryCitiesIn(String ...cities) {
        // Arguments past the twelfth are dropped from the query. For example, 15 names give len
        // 12, and only the first 12 are bound.
        int maxLen = 12;
        int len = cities.length > maxLen ? maxLen :  cities.length;
        StringBuffer placeholder = new StringBuffer();
        // Appends one decoded fragment per bound name. Passing zero names leaves the buffer empty,
        // and substring(1, 0) then throws, so at least one name is required.
        for (int i = 0; i < len; i++) {
            placeholder.append(ByteDecoder.decode(new byte[]{}, 87));
        }

        Cursor cursor = getDatabase().query(
                StringDecryptor.decrypt2(new byte[]{}, 172)
                        + placeholder.substring(1, placeholder.length())
                        + ByteDecoder.decode(new byte[]{}, 157)
                , Arrays.copyOf(cities, len));

        List<City> cityList = readCities(cursor);
        cursor.close();
        return cityList;
    }

    public List<City> getAllCities() {
        Cursor cursor = getDatabase().query(ByteDecoder.decode(new byte[]{}, 86));
        List<City> cities = readCities(cursor);
        cursor.close();
        return cities;
    }

    public City findCityByName(String name) {
        Cursor cursor = getDatabase().query(ByteDecoder.decode(new byte[]{}, 115), name);
        List<City> cities = readCities(cursor);
        cursor.close();

        // When the exact name finds nothing, the last two characters are replaced with the same
        // fragment used for placeholders. For "ABCD" the lookup uses "AB" plus that fragment.
        // Names shorter than two characters make replace throw.
        if (cities.size() <= 0) {
            // Retry with the last two characters of the name replaced
            StringBuilder stringBuilder = new StringBuilder(name);
            String result = stringBuilder.replace(name.length()-2, name.length(), ByteDecoder.decode(new byte[]{}, 87)).toString();

            Cursor cursor1 = getDatabase().query(
                    ByteDecoder.decode(new byte[]{}, 181),
                    result);
            cities = readCities(cursor1);
            cursor1.close();
        }

        // Zero matches and more than one match both return null, so an ambiguous name is treated
        // as not found.
        return cities.size() == 1 ? cities.get(0) : null;
    }

    public List<City> searchCities(String condition) {
        // The same suffixed value is bound to both parameters of the search query.
        String likeCondition = condition + StringDecryptor.decrypt2(new byte[]{}, 167);
        Cursor cursor = getDatabase().query(ByteDecoder.decode(new byte[]{}, 235),
                likeCondition,
                likeCondition);
        List<City> cities = readCities(cursor);
        cursor.close();
        return cities;
    }

    public List<String> getProvinceNames() {
        Cursor cursor = getDatabase().query(StringDecryptor.decrypt2(new byte[]{}, 117));
        // Capacity is the row count plus one because a fixed decoded entry is added first, so
        // index 0 is always that entry and the province names follow in cursor order.
        List<String> provinceNames = new ArrayList(cursor.getCount() + 1);
        provinceNames.add(ByteDecoder.decode(new byte[]{}, 244));

        while (cursor.moveToNext()) {
            provinceNames.add(cursor.getString(cursor.getColumnIndex(ByteDecoder.decode(new byte[]{}, 148))));
        }

        cursor.close();
        return provinceNames;
    }

    public List<City> getCitiesByParentId(int parentId) {
        // The parent id is bound as its decimal string.
        Cursor cursor = getDatabase().query(ByteDecoder.decode(new byte[]{}, 126), parentId + "");
        List<City> cities = readCities(cursor);
        cursor.close();
        return cities;
    }

    // Updates the timestamp of an existing entry, inserts one otherwise
    public void saveCity(City city) {
        String cityCode = findCityCode(city);
        // A city whose code cannot be resolved is not saved, and the method returns without any
        // feedback.
        if (cityCode == null) return;

        // Sized for the two entries this method may put: the timestamp, and the code when an
        // insert follows.
        ContentValues values = new ContentValues(2);
        values.put(ByteDecoder.decode(new byte[]{}, 196), System.currentTimeMillis() + "");
        int row = getDatabase().update(
                StringDecryptor.decrypt2(new byte[]{}, 253),
                5, values, ByteDecoder.decode(new byte[]{}, 54), cityCode);
        // A zero row count means no stored entry has this code, so the code is added to the same
        // values and an insert row gets both the timestamp and the code.
        boolean update = row > 0;
        if (!update) {
            values.put(ByteDecoder.decode(new byte[]{}, 180), cityCode);
            getDatabase().insert(
                    StringDecryptor.decrypt2(new byte[]{}, 72),
                    5,
                    values);
        }
    }

}
