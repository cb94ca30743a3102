/*
 * Keeps a learned word list for the keyboard in a local SQLite table and reads a separate
 * common-word database, both looked up by an integer key computed by myHashCode from a key string.
 * AddWord calls QueryWords on the user table, then either raises the frequency of matching rows or
 * inserts a new row. QueryWords and QueryCommonWords turn the matching rows into a WordList of
 * parallel arrays. Each operation opens and closes its own database connection, and failures come
 * back as null or no change rather than as exceptions.
 */
package com.gmail.cjpthoughts.burmesekeyboard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class WordHelper {

	Context context;
	DbHelper dbHelper;
	CommonDbHelper commonDbHelper;

	/**
	 * Building the helpers opens no file; each database is opened or created on the first
	 * getReadableDatabase or getWritableDatabase call.
	 */
	public WordHelper(Context _context) {
		context = _context;
		dbHelper = new DbHelper(context);
		commonDbHelper = new CommonDbHelper(context);
	}
	
	//database operations
	public void AddWord(String hashCodeString, String word, int charCount){
		boolean found=false;
		try{
			WordList result = QueryWords(hashCodeString);
			// A null result means no rows, no database or a failed query, and every one of these
			// falls through to the insert branch.
			if (result != null)
				for (int i = 0; i < result.listOfWords.length; i++)
					if (result.listOfWords[i].equals(word)){
						found=true;
						//known word: bump its frequency
						int frequency = result.listOfFrequencies[i];
						long id = result.listOfIDs[i];
						frequency++;
						SQLiteDatabase db = dbHelper.getWritableDatabase();
						ContentValues values = new ContentValues();
						values.put(WordEntry.COLUMN_FREQUENCY, frequency);
						// The row is updated by its primary key, so other words that share the
						// same hash key are untouched.
						db.update(WordEntry.TABLE_NAME, values, WordEntry._ID + "=" + String.valueOf(id), null);
						db.close();
					}

			// Unknown words of one character are never stored; new words start at frequency 100.
			if (!found && charCount>1){
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				ContentValues values = new ContentValues();
				// The stored key is computed the same way as the query key, so a later QueryWords
				// with the same string finds this row.
				values.put(WordEntry.COLUMN_HASHCODE, myHashCode(hashCodeString));
				values.put(WordEntry.COLUMN_STRING, word);
				values.put(WordEntry.COLUMN_FREQUENCY, 100 );
				db.insert(WordEntry.TABLE_NAME, null, values);
				db.close();
			}
		}
		catch (Exception e){
			
		}
	}
	
	/**
	 * For "ab" (n=2): 'a' gives (97*31)^1=3006 and 'b' gives (98*31)^0=3038, so the sum is 6044;
	 * an empty string gives 0, and null throws inside the try and also yields 0.
	 */
	public static Integer myHashCode(String code) {
		Integer result = 0;
		try{
			int n = code.length();
			for (int i = 0; i < n; i++) 
		    {
		    	// Multiplication binds tighter than ^, so the term is (char*31) XOR (n-i-1) and
		    	// not a power; converting the whole string to an array on every pass does not
		    	// change the result.
		    	result +=  (code.toCharArray()[i] * 31 ^ (n - (i+1)));
		    }
		} catch (Exception e) {
			result=0;
		}	    
	    return result;
	}
	
	/**
	 * Index i across all three arrays describes one row, and all three have the length passed to
	 * the constructor.
	 */
	public class WordList {
		public String[] listOfWords;
		public int[] listOfFrequencies;
		public long[] listOfIDs;
		
		public WordList(int n) {
			listOfWords = new String[n];
			listOfFrequencies = new int[n];
			listOfIDs = new long[n];
		}
	}
	
	public static final class WordEntry implements BaseColumns {
		public static final String TABLE_NAME = "BurmeseWords";
		public static final String COLUMN_HASHCODE = "hash_code";
		public static final String COLUMN_STRING = "string_value";
		public static final String COLUMN_FREQUENCY = "frequency";
	
		
		/**
		 * The _ID column is qualified with the table name, while the other columns are left bare.
		 */
		public static final String[] WORD_COLUMNS = new String[] {
				TABLE_NAME + "." + _ID,
				COLUMN_HASHCODE,
				COLUMN_STRING,
				COLUMN_FREQUENCY
		};
	}
	
	public static final class WordEntryCommon implements BaseColumns {
		public static final String TABLE_NAME = "BurmeseCommonWords";
		public static final String COLUMN_HASHCODE = "hash_code";
		public static final String COLUMN_STRING = "string_value";
		public static final String COLUMN_FREQUENCY = "frequency";
	
		
		public static final String[] WORD_COLUMNS = new String[] {
				TABLE_NAME + "." + _ID,
				COLUMN_HASHCODE,
				COLUMN_STRING,
				COLUMN_FREQUENCY
		};
	}
	
	
	
	/**
	 * Same steps as QueryWords but on the common-word database, whose helper creates no table; if
	 * BurmeseCommonWords is absent the query throws, and the method returns null.
	 */
	public WordList QueryCommonWords(String hashCodeString){
		try{
			WordList result=null;
			int i=0;
			Integer myKey = myHashCode(hashCodeString);
			SQLiteDatabase db = commonDbHelper.getReadableDatabase();
			//Check if we got a valid database.
			if (db == null) {
				return null;
			}
			Cursor cursor = db.query(WordEntryCommon.TABLE_NAME, WordEntryCommon.WORD_COLUMNS, WordEntryCommon.COLUMN_HASHCODE + "=" + myKey.toString(), null, null, null,
					null);
			
			//Check if we got valid cursor back.
			if (cursor == null) {
				db.close();
				return null;
			}
			cursor.moveToFirst();
			
			// do-while reads the first row before it calls moveToNext, so it runs only when the
			// count is positive; zero rows leave result null.
			if (cursor.getCount()>0) {
				result=new WordList(cursor.getCount());
				try{
					do{
						result.listOfWords[i] = cursor.getString(cursor.getColumnIndex(WordEntryCommon.COLUMN_STRING));
						result.listOfFrequencies[i] = cursor.getInt(cursor.getColumnIndex(WordEntryCommon.COLUMN_FREQUENCY));
						result.listOfIDs[i] = cursor.getLong(cursor.getColumnIndex(WordEntryCommon._ID));
						i++;
					}			
					while (cursor.moveToNext());
				}
				catch (Exception e) {
					cursor.close();
					db.close();
					return null;
				}
			}
			cursor.close();
			db.close();
			return result;		
		}
		catch(Exception e){
			return null;
		}	
	}
	
	/**
	 * Returns null for no rows, a null database or cursor, or any error; otherwise the arrays hold
	 * one entry per row in cursor order.
	 */
	public WordList QueryWords(String hashCodeString){
		try{
			WordList result=null;
			int i=0;
			Integer myKey = myHashCode(hashCodeString);
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			//Check if we got a valid database.
			if (db == null) {
				return null;
			}
			Cursor cursor = db.query(WordEntry.TABLE_NAME, WordEntry.WORD_COLUMNS, WordEntry.COLUMN_HASHCODE + "=" + myKey.toString(), null, null, null,
					null);
			//Check if we got valid cursor back.
			if (cursor == null) {
				db.close();
				return null;
			}
			cursor.moveToFirst();
			
			if (cursor.getCount()>0) {
				result=new WordList(cursor.getCount());
				try{
					do{
						result.listOfWords[i] = cursor.getString(cursor.getColumnIndex(WordEntry.COLUMN_STRING));
						result.listOfFrequencies[i] = cursor.getInt(cursor.getColumnIndex(WordEntry.COLUMN_FREQUENCY));
						result.listOfIDs[i] = cursor.getLong(cursor.getColumnIndex(WordEntry._ID));
						i++;
					}			
					while (cursor.moveToNext());
				}
				catch (Exception e) {
					cursor.close();
					db.close();
					return null;
				}
			}
			cursor.close();
			db.close();
			return result;		
		}
		catch(Exception e){
			return null;
		}	
	}	
	
	public class DbHelper extends SQLiteOpenHelper {
		private static final String DATABASE_NAME = "cjpburmesewords.db";
		private static final int DATABASE_VERSION = 1;
		
		public DbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// hash_code has no unique constraint, so many words can share one key, and the lookups
			// depend on that.
			db.execSQL("CREATE TABLE " + WordEntry.TABLE_NAME + " ("
					+ WordEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ WordEntry.COLUMN_HASHCODE + " INTEGER NOT NULL, "
					+ WordEntry.COLUMN_STRING + " TEXT NOT NULL, "
					+ WordEntry.COLUMN_FREQUENCY + " INTEGER NOT NULL);");
		}
		
		/**
		 * At version 1 there are no upgrade steps.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {			
		}
	}
	
	public class CommonDbHelper extends SQLiteOpenHelper {
		private static final String DATABASE_NAME = "cjpburmesecommonwords.db";
		private static final int DATABASE_VERSION = 1;
		
		public CommonDbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {			
		}
		
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {			
		}
	}
}
