// Stand-in for LitePal's model base (org.litepal.crud.LitePalSupport): save() inserts the model and sets its id.
package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;
import java.util.Date;

import org.litepal.LitePal;

public class LitePalSupport {

    public boolean save() {
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field field : LitePal.fields(getClass())) {
                Object value = field.get(this);
                if (field.getName().equals("id")) {
                    idField = field;
                } else if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Date) {
                    values.put(field.getName(), ((Date) value).getTime());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else {
                    // Stored as text here, unlike LitePal's typed columns.
                    values.put(field.getName(), value.toString());
                }
            }
            long id = LitePal.database(getClass()).insert(LitePal.table(getClass()), null, values);
            if (idField != null) {
                idField.setLong(this, id);
            }
            return id != -1;
        } catch (IllegalAccessException e) {
            // LitePal's save() catches such errors and returns false; this stub throws instead.
            throw new IllegalStateException(e);
        }
    }
}
