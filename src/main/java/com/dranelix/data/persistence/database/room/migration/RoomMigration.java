/*
 * Upgrades the app's Room SQLite schema one version step at a time, each step a Migration object
 * holding the SQL that moves the database from its start version to its end version. All but one
 * step are built once in the static initializer and handed out through getters on the single
 * INSTANCE, so Room can chain them by their start and end versions. The 24 to 25 step is instead
 * built per call by migration24To25, because it also reads recently viewed products from a
 * preference store, copies them into a new recent_products table and then removes the stored
 * value. Several steps rebuild a table by copying rows into a new one, and a few empty the
 * countries table outright.
 */
package com.dranelix.data.persistence.database.room.migration;

import com.dranelix.data.persistence.SharedPreferenceStore;
import com.dranelix.data.persistence.settings.RecentProduct;
import com.obrario.wcs.model.Colour;
import com.obrario.wcs.model.ProductSummary;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

import unnamed.AttributeMerger;
import unnamed.EmptyListHolder;
import androidx.room.migration.Migration;
import unnamed.StringBuilderUtils;
import unnamed.StringConcat;
import unnamed.StringUtils;
import androidx.sqlite.db.SupportSQLiteDatabase;
import unnamed.TextUtils;
import com.google.gson.reflect.TypeToken;

public final class RoomMigration {

    /**
     * Single shared instance; the private constructor below keeps it the only one, and every
     * prebuilt migration is reached through its getters.
     */
    public static final RoomMigration INSTANCE = new RoomMigration();

    /**
     * Each field holds one step named by its start and end schema version; all are assigned once
     * in the static block and never reassigned.
     */
    private static final Migration MIGRATION_1_2;

    private static final Migration MIGRATION_2_3;

    private static final Migration MIGRATION_3_4;

    private static final Migration MIGRATION_4_5;

    private static final Migration MIGRATION_5_6;

    private static final Migration MIGRATION_6_7;

    private static final Migration MIGRATION_7_8;

    private static final Migration MIGRATION_8_9;

    private static final Migration MIGRATION_9_10;

    private static final Migration MIGRATION_10_11;

    private static final Migration MIGRATION_11_12;

    private static final Migration MIGRATION_12_13;

    private static final Migration MIGRATION_13_14;

    private static final Migration MIGRATION_14_15;

    private static final Migration MIGRATION_15_16;

    private static final Migration MIGRATION_16_17;

    private static final Migration MIGRATION_17_18;

    private static final Migration MIGRATION_18_19;

    private static final Migration MIGRATION_19_20;

    private static final Migration MIGRATION_20_21;

    private static final Migration MIGRATION_21_22;

    private static final Migration MIGRATION_22_23;

    private static final Migration MIGRATION_25_26;

    private static final Migration MIGRATION_27_28;

    static {
        // SQLite can't change a column in place, so designers is rebuilt. Rows go into
        // designers_new with status forced to 0, the old table is dropped and recreated with the
        // same columns, rows are copied back, and the temporary table is removed. Every designer
        // therefore ends with status 0, whatever it held before.
        MIGRATION_1_2 = new Migration(1, 2) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE designers_new (id INTEGER NOT NULL, label TEXT NOT NULL, status INTEGER NOT NULL, urlKeyword TEXT NOT NULL, PRIMARY KEY (id))");
                db.execSQL("INSERT INTO designers_new (id, label, status, urlKeyword) SELECT id, label, 0, urlKeyword FROM designers");
                db.execSQL("DROP TABLE designers");
                db.execSQL("CREATE TABLE designers (id INTEGER NOT NULL, label TEXT NOT NULL, status INTEGER NOT NULL, urlKeyword TEXT NOT NULL, PRIMARY KEY (id))");
                db.execSQL("INSERT INTO designers (id, label, status, urlKeyword) SELECT id, label, status, urlKeyword FROM designers_new");
                db.execSQL("DROP TABLE designers_new");
            }
        };

        // Drops rates with all its rows; the 4 to 5 step creates a new rates table keyed by
        // currency ISO code, so that table starts out empty.
        MIGRATION_2_3 = new Migration(2, 3) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE rates");
            }
        };

        MIGRATION_3_4 = new Migration(3, 4) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // Existing countries rows get NULL in the new nullable languages column. The new
                // languages table starts empty, and IF NOT EXISTS keeps the CREATE from failing if
                // the table is already there.
                db.execSQL("ALTER TABLE countries ADD COLUMN languages TEXT");
                db.execSQL("CREATE TABLE IF NOT EXISTS `languages` (`languageId` INTEGER NOT NULL, `iso` TEXT NOT NULL, `name` TEXT NOT NULL, `languageCountry` TEXT NOT NULL, `locale` TEXT NOT NULL, PRIMARY KEY(`languageId`))");
            }
        };

        MIGRATION_4_5 = new Migration(4, 5) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `rates` (`currencyIso` TEXT NOT NULL, `rate` REAL NOT NULL, PRIMARY KEY(`currencyIso`))");
            }
        };

        MIGRATION_5_6 = new Migration(5, 6) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // SQLite only allows adding a NOT NULL column when a default is given, so existing
                // countries rows get returnWindow 0. The same rule is why the later ADD COLUMN
                // steps for required columns carry defaults.
                db.execSQL("ALTER TABLE countries ADD COLUMN returnWindow INTEGER NOT NULL DEFAULT 0");
            }
        };

        MIGRATION_6_7 = new Migration(6, 7) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // Saved searches are keyed by the text identifier, and only identifier, name and
                // type are required. Every other column may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `searches` (`identifier` TEXT NOT NULL, `name` TEXT NOT NULL, `searchTerm` TEXT, `groupPosition` INTEGER, `categoryId` TEXT, `seoUrlKeyword` TEXT, `childCategory` TEXT, `childDesigner` TEXT, `designerId` TEXT, `partNumber` TEXT, `imageUrl` TEXT, `type` TEXT NOT NULL, PRIMARY KEY(`identifier`))");
            }
        };

        MIGRATION_7_8 = new Migration(7, 8) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // The id is assigned by SQLite through AUTOINCREMENT. The construct column is
                // added later by the 8 to 9 step, with a default so old rows stay valid.
                db.execSQL("CREATE TABLE IF NOT EXISTS `urlSchemes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `promotion` TEXT NOT NULL, `type` TEXT, `regex` TEXT NOT NULL, `groups` TEXT NOT NULL)");
            }
        };

        MIGRATION_8_9 = new Migration(8, 9) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                db.execSQL("ALTER TABLE urlSchemes ADD COLUMN construct TEXT NOT NULL DEFAULT ''");
            }
        };

        MIGRATION_9_10 = new Migration(9, 10) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                db.execSQL("ALTER TABLE countries ADD COLUMN countryNames TEXT NOT NULL DEFAULT ''");
            }
        };

        MIGRATION_10_11 = new Migration(10, 11) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // Three separate ALTER statements are needed because SQLite adds one column per
                // statement. Existing designers get the stated defaults, for example 0 for both
                // counts.
                db.execSQL("ALTER TABLE designers ADD COLUMN saleUrlKeyword TEXT NOT NULL DEFAULT ''");
                db.execSQL("ALTER TABLE designers ADD COLUMN fullPriceCount INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE designers ADD COLUMN onSaleCount INTEGER NOT NULL DEFAULT 0");
            }
        };

        MIGRATION_11_12 = new Migration(11, 12) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // Rebuilds designers to turn status from INTEGER into TEXT. Status is left out of
                // the INSERT column list, so every copied row takes the column default rather than
                // its old number. Unlike the 1 to 2 step, the new table is renamed into place
                // instead of being copied back.
                db.execSQL("CREATE TABLE designers_new (id INTEGER NOT NULL, label TEXT NOT NULL, status TEXT NOT NULL DEFAULT '', urlKeyword TEXT NOT NULL,  saleUrlKeyword TEXT NOT NULL DEFAULT '', fullPriceCount INTEGER NOT NULL DEFAULT 0, onSaleCount INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (id))");
                db.execSQL("INSERT INTO designers_new (id, label, urlKeyword, saleUrlKeyword, fullPriceCount, onSaleCount) SELECT id, label, urlKeyword, saleUrlKeyword, fullPriceCount, onSaleCount FROM designers");
                db.execSQL("DROP TABLE designers");
                db.execSQL("ALTER TABLE designers_new RENAME TO designers");
            }
        };

        MIGRATION_12_13 = new Migration(12, 13) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // The image columns are added to saved searches one per step and are nullable, so
                // old rows keep NULL.
                db.execSQL("ALTER TABLE searches ADD COLUMN imageTemplate TEXT");
            }
        };

        MIGRATION_13_14 = new Migration(13, 14) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                db.execSQL("ALTER TABLE searches ADD COLUMN imageViews TEXT");
            }
        };

        MIGRATION_14_15 = new Migration(14, 15) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // legacy_countries lives only until the 19 to 20 step, which drops it together
                // with its rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `legacy_countries` (`countryIso` TEXT PRIMARY KEY NOT NULL, `channel` TEXT NOT NULL, `name` TEXT NOT NULL, `preferredLanguage` TEXT NOT NULL, `customerCarePhone` TEXT, `personalShopperContact` TEXT)");
            }
        };

        MIGRATION_15_16 = new Migration(15, 16) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // After defaultSalesCatalog is added, all countries rows are deleted. The table is
                // empty when this step ends, and no old row is left with a NULL in the new column.
                db.execSQL("ALTER TABLE countries ADD COLUMN defaultSalesCatalog TEXT");
                db.execSQL("DELETE FROM countries");
            }
        };

        MIGRATION_16_17 = new Migration(16, 17) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // Drops designers with every row before recreating it with a text identifier key,
                // so no designer data carries over. The order matters: CREATE IF NOT EXISTS would
                // do nothing while the old table still existed.
                db.execSQL("DROP TABLE designers");
                db.execSQL("CREATE TABLE IF NOT EXISTS `designers` (`identifier` TEXT NOT NULL, `label` TEXT NOT NULL, `badge` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `urlKeyword` TEXT NOT NULL, `urlKeywordSale` TEXT NOT NULL, `productCounts` TEXT NOT NULL, `attributes` TEXT NOT NULL, PRIMARY KEY(`identifier`))");
            }
        };

        MIGRATION_17_18 = new Migration(17, 18) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // VARCHAR2 is not a native SQLite type name, but SQLite accepts it and gives the
                // column text affinity because the name contains CHAR.
                db.execSQL("CREATE TABLE IF NOT EXISTS `address_validation` (`countryIso` TEXT PRIMARY KEY NOT NULL, `fields` VARCHAR2 NOT NULL)");
            }
        };

        MIGRATION_18_19 = new Migration(18, 19) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `supported_payments` (`type` TEXT PRIMARY KEY NOT NULL, `supportedConfiguration` VARCHAR2 NOT NULL)");
            }
        };

        MIGRATION_19_20 = new Migration(19, 20) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // Removes the table created by the 14 to 15 step.
                db.execSQL("DROP TABLE legacy_countries");
            }
        };

        MIGRATION_20_21 = new Migration(20, 21) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // Same pattern as the 15 to 16 step: add nullable watch expert contact columns,
                // then empty countries.
                db.execSQL("ALTER TABLE countries ADD COLUMN watchExpertEmail TEXT");
                db.execSQL("ALTER TABLE countries ADD COLUMN watchExpertPhone TEXT");
                db.execSQL("DELETE FROM countries");
            }
        };

        MIGRATION_21_22 = new Migration(21, 22) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // Existing saved searches receive the column default, so the required catalog
                // column has a value for every old row.
                db.execSQL("ALTER TABLE searches ADD COLUMN catalog TEXT NOT NULL DEFAULT ''");
            }
        };

        MIGRATION_22_23 = new Migration(22, 23) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // Adds nullable loyalty tier contact columns and again empties countries.
                db.execSQL("ALTER TABLE countries ADD COLUMN loyaltyTierPhone TEXT");
                db.execSQL("ALTER TABLE countries ADD COLUMN loyaltyTierEmail TEXT");
                db.execSQL("DELETE FROM countries");
            }
        };

        MIGRATION_25_26 = new Migration(25, 26) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // Rebuilds countries with exactly the listed columns. Any column of the old table
                // that is not listed, such as loyaltyTierPhone and loyaltyTierEmail from the 22 to
                // 23 step, is dropped along with its data. returnWindow, countryNames, countryIso,
                // currencyIso and preferredLanguage are NOT NULL with no default, so the copy
                // fails if an old row holds NULL in any of them.
                db.execSQL("CREATE TABLE countries_new (\n" +
                    "    countryIso TEXT NOT NULL PRIMARY KEY,\n" +
                    "    currencyIso TEXT NOT NULL,\n" +
                    "    customerCarePhone TEXT,\n" +
                    "    customerCareEmail TEXT,\n" +
                    "    fashionConsultantPhone TEXT,\n" +
                    "    personalShopperEmail TEXT,\n" +
                    "    personalShopperPhone TEXT,\n" +
                    "    preferredLanguage TEXT NOT NULL,\n" +
                    "    state TEXT,\n" +
                    "    languages TEXT,\n" +
                    "    returnWindow INTEGER NOT NULL,\n" +
                    "    defaultSalesCatalog TEXT,\n" +
                    "    region TEXT,\n" +
                    "    countryNames TEXT NOT NULL,\n" +
                    "    watchExpertEmail TEXT,\n" +
                    "    watchExpertPhone TEXT\n" +
                    ")");

                // Rows are copied by column name, so the two lists must pair up one to one. Every
                // listed column must also exist in the old table for the SELECT to run.
                db.execSQL("INSERT INTO countries_new (\n" +
                    "    countryIso,\n" +
                    "    currencyIso,\n" +
                    "    customerCarePhone,\n" +
                    "    customerCareEmail,\n" +
                    "    fashionConsultantPhone,\n" +
                    "    personalShopperEmail,\n" +
                    "    personalShopperPhone,\n" +
                    "    preferredLanguage,\n" +
                    "    state,\n" +
                    "    languages,\n" +
                    "    returnWindow,\n" +
                    "    defaultSalesCatalog,\n" +
                    "    region,\n" +
                    "    countryNames,\n" +
                    "    watchExpertEmail,\n" +
                    "    watchExpertPhone\n" +
                    ")\n" +
                    "SELECT \n" +
                    "    countryIso,\n" +
                    "    currencyIso,\n" +
                    "    customerCarePhone,\n" +
                    "    customerCareEmail,\n" +
                    "    fashionConsultantPhone,\n" +
                    "    personalShopperEmail,\n" +
                    "    personalShopperPhone,\n" +
                    "    preferredLanguage,\n" +
                    "    state,\n" +
                    "    languages,\n" +
                    "    returnWindow,\n" +
                    "    defaultSalesCatalog,\n" +
                    "    region,\n" +
                    "    countryNames,\n" +
                    "    watchExpertEmail,\n" +
                    "    watchExpertPhone\n" +
                    "FROM countries");

                // The old table is dropped only after the copy has run. The new table then takes
                // its name, so later queries and steps still see countries.
                db.execSQL("DROP TABLE countries");
                db.execSQL("ALTER TABLE countries_new RENAME TO countries");
            }
        };

        MIGRATION_27_28 = new Migration(27, 28) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // Existing designers get the text '[]', which gives the required column a value
                // for every old row.
                db.execSQL("ALTER TABLE designers ADD COLUMN restrictedToSegments TEXT NOT NULL DEFAULT '[]'");
            }
        };
    }

    private RoomMigration() {
    }

    /**
     * Each getter returns the same prebuilt Migration object on every call.
     */
    public final Migration getMIGRATION_10_11() {
        return MIGRATION_10_11;
    }

    public final Migration getMIGRATION_11_12() {
        return MIGRATION_11_12;
    }

    public final Migration getMIGRATION_12_13() {
        return MIGRATION_12_13;
    }

    public final Migration getMIGRATION_13_14() {
        return MIGRATION_13_14;
    }

    public final Migration getMIGRATION_14_15() {
        return MIGRATION_14_15;
    }

    public final Migration getMIGRATION_15_16() {
        return MIGRATION_15_16;
    }

    public final Migration getMIGRATION_16_17() {
        return MIGRATION_16_17;
    }

    public final Migration getMIGRATION_17_18() {
        return MIGRATION_17_18;
    }

    public final Migration getMIGRATION_18_19() {
        return MIGRATION_18_19;
    }

    public final Migration getMIGRATION_19_20() {
        return MIGRATION_19_20;
    }

    public final Migration getMIGRATION_1_2() {
        return MIGRATION_1_2;
    }

    public final Migration getMIGRATION_20_21() {
        return MIGRATION_20_21;
    }

    public final Migration getMIGRATION_21_22() {
        return MIGRATION_21_22;
    }

    public final Migration getMIGRATION_22_23() {
        return MIGRATION_22_23;
    }

    public final Migration getMIGRATION_25_26() {
        return MIGRATION_25_26;
    }

    public final Migration getMIGRATION_27_28() {
        return MIGRATION_27_28;
    }

    public final Migration getMIGRATION_2_3() {
        return MIGRATION_2_3;
    }

    public final Migration getMIGRATION_3_4() {
        return MIGRATION_3_4;
    }

    public final Migration getMIGRATION_4_5() {
        return MIGRATION_4_5;
    }

    public final Migration getMIGRATION_5_6() {
        return MIGRATION_5_6;
    }

    public final Migration getMIGRATION_6_7() {
        return MIGRATION_6_7;
    }

    public final Migration getMIGRATION_7_8() {
        return MIGRATION_7_8;
    }

    public final Migration getMIGRATION_8_9() {
        return MIGRATION_8_9;
    }

    public final Migration getMIGRATION_9_10() {
        return MIGRATION_9_10;
    }

    /**
     * Built per call rather than once, because this step needs the given preference store to read
     * and then clear the old recent products list. The store is only touched when Room actually
     * runs the returned migration during a 24 to 25 upgrade.
     */
    public final Migration migration24To25(final SharedPreferenceStore sharedPreferenceStore) {
        final int version24 = 24;
        final int version25 = 25;

        return new Migration(version24, version25) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // viewedAt is indexed. The two unique indexes mean a new row whose product part
                // number or colour part number matches an existing row's conflicts with that row.
                db.execSQL("CREATE TABLE IF NOT EXISTS recent_products (\n   id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n   productPartNumber TEXT NOT NULL,\n   colourPartNumber TEXT NOT NULL,\n   colourImageTemplate TEXT,\n   colourImageViews TEXT,\n   viewedAt INTEGER NOT NULL\n)");
                db.execSQL("CREATE INDEX IF NOT EXISTS index_recent_products_viewedAt ON recent_products(viewedAt)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_recent_products_productPartNumber ON recent_products(productPartNumber)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_recent_products_colourPartNumber ON recent_products(colourPartNumber)");

                String key = "HOMEPAGE_RECENT_PRODUCTS";
                // The anonymous TypeToken subclass captures the full generic type, a list of
                // RecentProduct, so the store can rebuild typed elements instead of a raw List.
                TypeToken<List<? extends RecentProduct>> typeToken = new TypeToken<List<? extends RecentProduct>>() {
                };

                Type superType = typeToken.getType();
                Type type = superType;

                // EmptyListHolder.EMPTY is passed as the fallback value. The null check below
                // still covers the case where the store yields null.
                Object oldRecentProducts = sharedPreferenceStore.getValue(key, type, EmptyListHolder.EMPTY);
                List<RecentProduct> recentProducts = (List<RecentProduct>) oldRecentProducts;

                // A null list adds no rows, but the stored key is still deleted at the end.
                if (recentProducts != null) {
                    for (RecentProduct recentProduct : recentProducts) {
                        ProductSummary productSummary = recentProduct.getProduct();

                        // Values are written straight into SQL string literals, so each single
                        // quote is doubled. For example, a part number O'K is written as O''K
                        // between the quotes.
                        String escapedProductPartNumber = StringUtils.replace(productSummary.getPartNumber(), "'", "''");

                        // Takes the first colour marked selected and stops at that match. If no
                        // colour is selected, it uses whatever AttributeMerger.firstOrNull returns
                        // for the colour list, which can be null.
                        Iterator<Colour> iterator = productSummary.getColours().iterator();
                        Colour selectedColour = null;

                        while (true) {
                            boolean hasColour = iterator.hasNext();
                            if (!hasColour) {
                                break;
                            }

                            Object next = iterator.next();
                            Colour selected = (Colour) next;

                            if (selected.isSelected()) {
                                selectedColour = selected;
                                break;
                            }
                        }

                        Colour fallbackColour;
                        if (selectedColour != null) {
                            fallbackColour = selectedColour;
                        } else {
                            fallbackColour = AttributeMerger.firstOrNull(productSummary.getColours());
                        }

                        // When there is no colour or the colour has no part number, the already
                        // escaped product part number is used. This keeps the NOT NULL
                        // colourPartNumber column filled.
                        String colourPartNumber = escapedProductPartNumber;
                        if (fallbackColour != null) {
                            String partNum = fallbackColour.getPartNumber();
                            if (partNum != null) {
                                colourPartNumber = StringUtils.replace(partNum, "'", "''");
                            }
                        }

                        String colourImageTemplate = null;
                        if (fallbackColour != null) {
                            String imageTemplate = fallbackColour.getImageTemplate();
                            if (imageTemplate != null) {
                                // Turn protocol-relative, plain http and host-relative templates into https URLs
                                if (StringUtils.startsWith(imageTemplate, "//", false)) {
                                    // The "//" test must come before the "/" test. A
                                    // protocol-relative template also starts with "/" and would
                                    // otherwise get the fixed host prefixed instead of just
                                    // https:.
                                    imageTemplate = "https:".concat(imageTemplate);
                                } else if (StringUtils.startsWith(imageTemplate, "http:", false)) {
                                    // Plain http templates have http: replaced with https:.
                                    imageTemplate = StringUtils.replace(imageTemplate, "http:", "https:");
                                } else if (StringUtils.startsWith(imageTemplate, "/", false)) {
                                    // Host-relative paths such as /p/a.jpg get the fixed https
                                    // host in front. Templates matching none of the three cases
                                    // are kept unchanged.
                                    imageTemplate = "https://cdn.store.example".concat(imageTemplate);
                                }

                                // Quotes are doubled only after the URL rewrite, so the prefix
                                // checks see the raw template.
                                colourImageTemplate = StringUtils.replace(imageTemplate, "'", "''");
                            }
                        }

                        String colourImageViews = null;
                        if (fallbackColour != null) {
                            List<String> imageViews = fallbackColour.getImageViews();
                            if (imageViews != null) {
                                // The views are joined with commas, so a list of front and back
                                // becomes front,back, and then quotes are doubled. A null list
                                // leaves the column NULL.
                                colourImageViews = StringUtils.replace(AttributeMerger.joinToString(imageViews, ",", null, null, null, 62), "'", "''");
                            }
                        }

                        // The timestamp is appended later as a bare number, not as a quoted
                        // literal.
                        long viewedAt = recentProduct.getAddedOnTimestamp();

                        // The statement is built from literal pieces. Both part numbers always go
                        // in quotes, while each image value becomes the keyword NULL when absent
                        // or quoted text otherwise. For example, product P1, colour C1, no
                        // template, views front and time 100 give VALUES ('P1', 'C1', NULL,
                        // 'front', 100).
                        StringBuilder sqlBuilder = StringConcat.concatToBuilder(
                            "\n                    INSERT OR REPLACE INTO recent_products \n                        (productPartNumber, colourPartNumber, colourImageTemplate, colourImageViews, viewedAt)\n                    VALUES \n                        ('",
                            escapedProductPartNumber, "', '", colourPartNumber, "', "
                        );

                        StringBuilderUtils.appendAll(sqlBuilder,
                            colourImageTemplate == null ? "NULL" : "'" + colourImageTemplate + "'", ", ",
                            colourImageViews == null ? "NULL" : "'" + colourImageViews + "'", ", ");

                        sqlBuilder.append(viewedAt)
                            .append(")\n                    ");

                        // The assembled text goes through TextUtils.trimIndent before it runs.
                        // Because of INSERT OR REPLACE, a row that clashes on either unique part
                        // number column replaces the earlier one, so among duplicates the later
                        // list entry wins.
                        db.execSQL(TextUtils.trimIndent(sqlBuilder.toString()));
                    }
                }

                // The preference key is removed only after every insert has run. If any insert
                // throws, this line is never reached and the stored list stays in place.
                sharedPreferenceStore.deleteValue("HOMEPAGE_RECENT_PRODUCTS");
            }
        };
    }
}
