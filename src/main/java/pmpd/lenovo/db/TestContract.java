/*
 * Describes the USER_NAME table for content URI access: an authority string, a base content URI,
 * and a nested entry class holding the table name, the USER_ID column and per-row URIs.
 * DbHelper.onCreate creates the matching USER_NAME table.
 */
package pmpd.lenovo.db;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

public class TestContract {
	
	public final static String CONTENT_AUTHORITY = "com.obteto.dmap.lenovo";
	 public final static Uri BASE_CONTENT_URI = Uri.parse("content://"+ CONTENT_AUTHORITY);
	 public final static String PATH_TEST = "USER_NAME";

	/* Inner class that defines the table contents */   
    public static final class TestEnty implements BaseColumns {
        public static String TABLE_NAME = PATH_TEST;
        /**
         * Built from the base URI with the table name appended as one path segment.
         */
        public static Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon()
	                .appendPath(PATH_TEST).build();
        public final static String COLUMN_NAME = "USER_ID";

		 /**
		  * Appends the id as a last path segment, so buildUri(7) yields CONTENT_URI followed by
		  * /7.
		  */
		 public static Uri buildUri(long id) {
			 return ContentUris.withAppendedId(CONTENT_URI, id);
		 }
    }      
}
