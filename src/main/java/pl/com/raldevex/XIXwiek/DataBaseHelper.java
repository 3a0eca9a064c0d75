/*
 * Stores quiz results in one SQLite table with an auto-increment ID and three TEXT columns, and
 * offers insert, read, ordered, filtered and clear operations on it. Each method opens the
 * database through getWritableDatabase; the query methods return the raw cursor, which the caller
 * must iterate and close. Ordering casts POPRAWNE to REAL, and filters bind their argument as a
 * "?" parameter rather than joining it into the SQL.
 */
package pl.com.raldevex.XIXwiek;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "wyniki.db";
    public static final String TABLE_NAME = "wyniki_table";
    public static final String COL_1 = "ID";
    public static final String COL_2 = "OBSZAR";
    public static final String COL_3 = "POPRAWNE";
    public static final String COL_4 = "POZIOM";


    public DataBaseHelper(Context context) {
        // Version 1; raising this number makes onUpgrade run, which drops the table with every
        // stored result.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_NAME +
                " (ID INTEGER PRIMARY KEY AUTOINCREMENT, OBSZAR TEXT, POPRAWNE TEXT, POZIOM TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // No migration: old rows are discarded and an empty table is recreated.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    public boolean insertData(String obszar, String poprawne, String poziom){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_2, obszar);
        contentValues.put(COL_3, poprawne);
        contentValues.put(COL_4, poziom);

        // insert reports failure as -1 instead of throwing, which is mapped to false; any other
        // value is the new row ID.
        long result = db.insert(TABLE_NAME, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    public Cursor getAllData(){
        SQLiteDatabase db = this.getWritableDatabase();
        // No ORDER BY, so row order is whatever SQLite returns.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);
        return cursor;
    }

    public Cursor sortujMalejaco(){
        SQLiteDatabase db = this.getWritableDatabase();
        // POPRAWNE is a TEXT column, so it is cast to a number for ordering: "9.0" sorts before
        // "10.0" in ascending order.
        Cursor cursor = db.rawQuery("SELECT * FROM "+ TABLE_NAME + " ORDER BY CAST(" + COL_3 + " AS REAL) DESC", null);

        return cursor;
    }

    public Cursor sortujRosnąco(){
        SQLiteDatabase db = this.getWritableDatabase();
        // Text that is not numeric casts to 0.0 in SQLite, so such rows come first here and last
        // in the descending query.
        Cursor cursor = db.rawQuery("SELECT * FROM "+ TABLE_NAME + " ORDER BY CAST(" + COL_3 + " AS REAL) ASC", null);

        return cursor;
    }

    /**
     * Filters on POZIOM, whereas the two filter-and-sort methods below filter on OBSZAR.
     * String.valueOf turns a null argument into the text "null", which is what gets matched.
     */
    public Cursor filtrujDane(String wiedza){
        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM "+ TABLE_NAME + " WHERE " + COL_4 + "=?",
                new String[]{String.valueOf(wiedza)});

        return cursor;
    }

    public Cursor filtrujDane_sortujRosnaco(String filtrowanie){
        SQLiteDatabase db = getWritableDatabase();
        // Same OBSZAR filter as the method below, ordered lowest score first.
        Cursor cursor = db.rawQuery("SELECT * FROM "+ TABLE_NAME + " WHERE " + COL_2 + "=?" + " ORDER BY CAST(" + COL_3 + " AS REAL) ASC",
                new String[]{String.valueOf(filtrowanie)});

        return cursor;
    }

    public Cursor filtrujDane_sortujMalejaco(String filtrowanie){
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM "+ TABLE_NAME + " WHERE " + COL_2 + "=?" + " ORDER BY CAST(" + COL_3 + " AS REAL) DESC",
                new String[]{String.valueOf(filtrowanie)});

        return cursor;
    }

    public void wyczyscBaze(){
        SQLiteDatabase db = getWritableDatabase();
        // A null where clause deletes every row; with AUTOINCREMENT, new IDs continue after the
        // highest one used before instead of restarting at 1.
        db.delete(TABLE_NAME, null, null);
    }
}
