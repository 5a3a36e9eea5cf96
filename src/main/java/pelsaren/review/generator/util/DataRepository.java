/*
 * Reads the app's content from a SQLite file, comic.db, which is copied from the assets into the
 * app's database folder if it is missing and opened again on each call. The three list queries on
 * table datamodel return rows with the highest id first and map title, content, miaoshu and type
 * into a DataModel. Each of those rows also gets an image picked at random from table x.
 * searchComicByTitle reads table xsmodel and uses each row's own img column. Every method opens
 * its own database and closes the cursor and the database before it returns.
 */
package pelsaren.review.generator.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import pelsaren.review.generator.App;
import pelsaren.review.generator.entity.DataModel;

/**
 * Data repository.
 */
public class DataRepository {

    public static List<DataModel> getAllModels() {
        SQLiteDatabase database = new DataRepository().openDatabase(App.getContext());
        // Returns every row with the highest id first; an empty table gives an empty list, because
        // moveToFirst returns false.
        Cursor cursor = database.rawQuery("select * from datamodel order by id desc", null);
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel dataModel = new DataModel();

                dataModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                // Each row calls randomImage, which opens, queries and closes the database again,
                // so a list of n rows runs n extra queries on table x.
                dataModel.setImg(randomImage());
                dataModel.setContent(cursor.getString(cursor.getColumnIndex("content")));
                dataModel.setDes(cursor.getString(cursor.getColumnIndex("miaoshu")));
                dataModel.setType(cursor.getString(cursor.getColumnIndex("type")));

                list.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }


    public static List<DataModel> searchByTitle(String key) {
        SQLiteDatabase database = new DataRepository().openDatabase(App.getContext());
        // The key is bound as an argument wrapped in % signs, so it matches anywhere in the title:
        // "cat" becomes "%cat%". A null key becomes "%null%".
        Cursor cursor = database.rawQuery("select * from datamodel where title like ? order by id desc", new String[]{"%" + key + "%"});
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel dataModel = new DataModel();

                dataModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                dataModel.setImg(randomImage());
                dataModel.setContent(cursor.getString(cursor.getColumnIndex("content")));
                dataModel.setDes(cursor.getString(cursor.getColumnIndex("miaoshu")));
                dataModel.setType(cursor.getString(cursor.getColumnIndex("type")));

                list.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }



    public static List<DataModel> searchByType(String key) {
        SQLiteDatabase database = new DataRepository().openDatabase(App.getContext());
        // Same matching as searchByTitle, but on the type column, so a key matches any type that
        // contains it.
        Cursor cursor = database.rawQuery("select * from datamodel where type like ? order by id desc", new String[]{"%" + key + "%"});
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel dataModel = new DataModel();

                dataModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                dataModel.setImg(randomImage());
                dataModel.setContent(cursor.getString(cursor.getColumnIndex("content")));
                dataModel.setDes(cursor.getString(cursor.getColumnIndex("miaoshu")));
                dataModel.setType(cursor.getString(cursor.getColumnIndex("type")));

                list.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    // Picks one "smallpicture" value at random from the first 200 rows of table x.
    public static String randomImage() {
        SQLiteDatabase database = new DataRepository().openDatabase(App.getContext());
        // Reads at most 200 rows, in whatever order SQLite returns them, since there is no ORDER
        // BY.
        Cursor cursor = database.rawQuery("select * from x limit 200", null);
        List<String> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(cursor.getColumnIndex("smallpicture")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        // randomInt(0, 199) returns 0 to 198 because the upper bound is exclusive, so the list
        // needs at least 199 entries and the 200th is never picked.
        return list.get(ResourceUtils.randomInt(0, 199));
    }

    public static List<DataModel> searchComicByTitle(String key) {
        SQLiteDatabase database = new DataRepository().openDatabase(App.getContext());
        // Unlike the datamodel queries, rows here keep their own img value and no description is
        // set.
        Cursor titleCursor = database.rawQuery("select * from xsmodel where title like ? order by id desc", new String[]{"%" + key + "%"});
        List<DataModel> result = new ArrayList<>();
        if (titleCursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTitle(titleCursor.getString(titleCursor.getColumnIndex("title")));
                model.setImg(titleCursor.getString(titleCursor.getColumnIndex("img")));
                model.setContent(titleCursor.getString(titleCursor.getColumnIndex("content")));
                model.setType(titleCursor.getString(titleCursor.getColumnIndex("type")));
                result.add(model);
            } while (titleCursor.moveToNext());
        }
        titleCursor.close();
        database.close();
        return result;
    }

    public SQLiteDatabase openDatabase(Context context) {
        // getDatabasePath only supplies the folder, and the file path is built again from that
        // folder.
        String pathDirStr = context.getDatabasePath("comic.db").getParent();
        String pathFileStr = pathDirStr + "/comic.db";
        File file = new File(pathFileStr);
        // openOrCreateDatabase would create an empty file if none existed; checking that the file
        // exists first makes sure the asset is copied before it is opened.
        if (file.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            File pathDirFile = new File(pathDirStr);
            Log.i("test", "pathStr=" + pathDirFile);
            // mkdir creates only the last folder level; its result is only logged, and the copy
            // goes ahead either way.
            boolean created = pathDirFile.mkdir();
            Log.i("test", created ? "创建成功" : "创建失败");
            try {
                InputStream inputStream = context.getAssets().open("comic.db");
                Log.i("test", "" + inputStream);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int count = 0;
                // Copies the asset in chunks of 1024 bytes until read reports the end of the
                // stream.
                while ((count = inputStream.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);

                }
                fos.flush();//刷新缓冲区
                fos.close();
                inputStream.close();
                return openDatabase(context);//递归调用打开创建好的数据库path路径
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


        // Null is returned only when copying the asset throws an IOException.
        return null;
    }

}
