/*
 * Defines table names, column names and CREATE or ALTER statements for the app's SQLite tables,
 * with one nested class per table. The manager classes build their queries from these constants,
 * so a column name changed here changes both the schema and every query that uses it.
 */
package com.synera.android.database;

public class Tables {

    public static class MostLikelyCategory {
        public static final String TABLE_NAME = "mostLikelyCategory";
        public static final String KEY = "key";
        public static final String VALUE = "value";
        public static final String TITLE = "title";
        public static final String IMAGE_URL = "imageUrl";
        public static final String COUNT = "count";

        public static final String TIME = "time";

        /**
         * The columns are listed without types, so SQLite gives them no type affinity and stores
         * each value as it is bound. The managers bind Strings, so count and time are stored as
         * text.
         */
        public static String COLUMNS = KEY + "," +
                VALUE + "," +
                TITLE + "," +
                IMAGE_URL + "," +
                COUNT + "," +
                TIME;

        /**
         * This statement has no IF NOT EXISTS, so running it against a database that already has
         * this table raises an error.
         */
        public static final String SCHEMA_MOST_LIKELY_CATEGORY = "Create table " + TABLE_NAME + "(" + COLUMNS + ")";

    }

    public static class MostLikelyDesigner {
        public static final String TABLE_NAME = "mostLikelyDesigner";
        public static final String DESIGNER_ID = "designerId";
        public static final String DESIGNER_NAME = "designerName";
        public static final String IMAGE_URL = "imageUrl";
        public static final String COUNT = "count";
        public static final String TIME = "time";

        public static String COLUMNS = DESIGNER_ID + "," +
                DESIGNER_NAME + "," +
                IMAGE_URL + "," +
                COUNT + "," +
                TIME;

        public static final String SCHEMA_MOST_LIKELY_DESIGNER = "Create table " + TABLE_NAME + "(" + COLUMNS + ")";

    }

    public static class MostLikelyProduct {
        public static final String TABLE_NAME = "mostLikelyProduct";
        public static final String PRODUCT_ID = "productId";
        public static final String PRODUCT_TITLE = "productTitle";
        /**
         * The constant is named PRODUCT_IMAGE, but the column itself is called imageUrl, the same
         * name the category and designer tables use.
         */
        public static final String PRODUCT_IMAGE = "imageUrl";
        public static final String COUNT = "count";

        public static final String TIME = "time";

        public static String COLUMNS = PRODUCT_ID + "," +
                PRODUCT_TITLE + "," +
                PRODUCT_IMAGE + "," +
                COUNT + "," +
                TIME;

        public static final String SCHEMA_MOST_LIKELY_PRODUCT = "Create table " + TABLE_NAME + "(" + COLUMNS + ")";

    }


    public static class Notifications {
        public static final String TABLE_NAME = "notifications";
        public static final String BUNDLE = "bundle";
        public static final String SEEN = "seen";
        /**
         * Adds the seen column to a notifications table that lacks it. SQLite rejects the
         * statement if the column already exists.
         */
        public static final String ALTER_SCHEMA_NOTIFICATIONS = "Alter table notifications ADD COLUMN " + SEEN;
        public static String COLUMNS = BUNDLE + "," +
                SEEN;
        /**
         * IF NOT EXISTS lets this statement run on every start without failing when the table is
         * already there.
         */
        public static final String SCHEMA_NOTIFICATIONS = "Create table if not exists  " + TABLE_NAME + "(" + COLUMNS + ")";

    }

    public static class RecentBlocks {
        public static final String TABLE_NAME = "recentBlocks";
        public static final String BLOCKS = "blocks";
        /**
         * NOT NULL makes the database reject a row whose blocks value is null.
         */
        public static String COLUMNS = BLOCKS + " text not null ";
        public static final String SCHEMA_RECENT_BLOCKS = "Create table  " + TABLE_NAME + "(" + COLUMNS + ")";

    }

    public static class UserRecentProducts {
        public static final String TABLE_NAME = "userRecentProducts";
        public static final String PRODUCTS = "products";
        public static String COLUMNS = PRODUCTS + " text not null ";
        public static final String SCHEMA_USER_RECENT_PRODUCTS = "Create table  " + TABLE_NAME + "(" + COLUMNS + ")";

    }


    public static class SyncRequests {
        public static final String TABLE_NAME = "sync_requests";
        public static final String REQUESTS = "requests";
        public static String COLUMNS = REQUESTS + " text not null ";
        public static final String SCHEMA_SYNC_REQUESTS = "Create table " + TABLE_NAME + "(" + COLUMNS + ")";

    }

    public static class Cart {
        public static final String TABLE_NAME = "cart";
        public static final String PRODUCT = "product";
        public static String COLUMNS = PRODUCT + " text not null ";
        public static final String SCHEMA_CART = "Create table  " + TABLE_NAME + "(" + COLUMNS + ")";

    }

}
