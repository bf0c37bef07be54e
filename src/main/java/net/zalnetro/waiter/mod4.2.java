package net.zalnetro.waiter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

// Stock helpers: add money rows, insert and open stock-B records, and read stock-A values
// into the main module's fields.
public class mod4 {
    private static mod4 mostCurrent = new mod4();
    public static SQL.CursorWrapper _cur_stock_a = null;

    public static String _add_money_to_stock_d(BA ba, String oldMoney, String date, int number, String money, boolean byInvoice) throws Exception {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        SQL.CursorWrapper moneyCursor = new SQL.CursorWrapper();
        // Nothing is written when the amount is unchanged. A null oldMoney throws here before any
        // query runs.
        if (!oldMoney.equals(money)) {
            int rowCount;
            // byInvoice chooses whether number is matched against NumInv, with an empty CodeB, or
            // against UPrice, with an empty CodeA.
            if (byInvoice) {
                main mainRef1 = mostCurrent._main;
                cursor.setObject(main._sqldb.ExecQuery2("SELECT * FROM [Stock_D] Where [NumInv] = " + BA.NumberToString(number) + " And [Money] = ? And [CodeB] = ''", new String[]{money}));
                rowCount = cursor.getRowCount();
            } else {
                main mainRef2 = mostCurrent._main;
                cursor.setObject(main._sqldb.ExecQuery2("SELECT * FROM [Stock_D] Where [UPrice] = " + BA.NumberToString(number) + " And [Money] = ? And [CodeA] = ''", new String[]{money}));
                rowCount = cursor.getRowCount();
            }
            // A row is added only when no matching Stock_D row exists, so repeated calls with the
            // same number and money insert at most one row.
            if (rowCount == 0) {
                main mainRef3 = mostCurrent._main;
                moneyCursor.setObject(main._sqldb.ExecQuery2("SELECT * FROM ACC_Y Where Money = ?", new String[]{money}));
                // With no ACC_Y row for this money, nothing is inserted and the call returns
                // quietly.
                if (moneyCursor.getRowCount() > 0) {
                    moneyCursor.setPosition(0);
                    // SolM and RMoney come from the first ACC_Y match only. RMoney is stored in
                    // the Type column.
                    double doubleValue = moneyCursor.GetDouble("SolM");
                    String rMoney = moneyCursor.GetString("RMoney");
                    if (byInvoice) {
                        mod1 dataLayer = mostCurrent._mod1;
                        // The values are in the same order as the columns, so number goes to
                        // NumInv and UPrice gets 0.
                        mod1._data_insert(ba, "Stock_D", "[NumInv], [CodeA], [CodeB], [Date], [UPrice], [Money], [SolM], [Type]", BA.NumberToString(number) + ", '', '', '" + _sql_text(date) + "', 0, '" + _sql_text(money) + "', " + BA.NumberToString(doubleValue) + ", '" + _sql_text(rMoney) + "'");
                    } else {
                        mod1 dataLayer = mostCurrent._mod1;
                        // The column list swaps UPrice and NumInv but the values keep the same
                        // order, so number goes to UPrice and NumInv gets 0.
                        mod1._data_insert(ba, "Stock_D", "[UPrice], [CodeA], [CodeB], [Date], [NumInv], [Money], [SolM], [Type]", BA.NumberToString(number) + ", '', '', '" + _sql_text(date) + "', 0, '" + _sql_text(money) + "', " + BA.NumberToString(doubleValue) + ", '" + _sql_text(rMoney) + "'");
                    }
                }
                // moneyCursor is opened and closed only inside this branch.
                moneyCursor.Close();
            }
            cursor.Close();
        }
        // Always returns an empty string; callers get no sign of whether a row was inserted.
        return "";
    }

    /**
     * Creates an empty Stock_B row for code, stock and mensure, then zeroes main's matching Stock
     * B fields so they agree with the new row.
     */
    public static String _insert_to_stock_b(BA ba, int number, String code, String stock, String mensure) throws Exception {
        mod1 dataLayer = mostCurrent._mod1;
        // The value list must stay aligned one-for-one with the column list. Color is '' and every
        // column after it is 0, including the Pur, Sale and SolRet totals.
        mod1._data_insert(ba, "Stock_B",
                "[Number], [Code], [Stock], [Mensure], [Color], [FNum1], [FNum2], [NumIn1], [NumIn2], [NumOut1], [NumOut2], [NumNow1], [NumNow2], [UFNum1], [UFNum2], [UNumIn1], [UNumIn2], [UNumOut1], [UNumOut2], [UNumNow1], [UNumNow2], [Pur01], [Pur02], [Pur03], [Pur04], [Pur05], [Pur06], [Pur11], [Pur12], [Pur13], [Pur14], [Pur15], [Pur16], [PurF11], [PurF12], [PurF21], [PurF22], [Sale01], [Sale02], [Sale03], [Sale04], [Sale05], [Sale06], [Sale11], [Sale12], [Sale13], [Sale14], [Sale15], [Sale16], [LSale1], [OSale1], [WSale1], [ASale1], [LSale2], [OSale2], [WSale2], [ASale2], [Rased1], [Rased2], [SolRet]",
                BA.NumberToString(number) + ", '" + _sql_text(code) + "', '" + _sql_text(stock) + "', '" + _sql_text(mensure)
                + "', '', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0");
        // Only the fields that _open_stock_b loads are reset here, so either path leaves the same
        // set of main fields current.
        main mainRef = mostCurrent._main;
        main._stock_b_fnum1 = 0.0d;
        main mainRef2 = mostCurrent._main;
        main._stock_b_fnum2 = 0.0d;
        main mainRef3 = mostCurrent._main;
        main._stock_b_ufnum1 = 0.0d;
        main mainRef4 = mostCurrent._main;
        main._stock_b_ufnum2 = 0.0d;
        main mainRef5 = mostCurrent._main;
        main._stock_b_numin1 = 0.0d;
        main mainRef6 = mostCurrent._main;
        main._stock_b_numout1 = 0.0d;
        main mainRef7 = mostCurrent._main;
        main._stock_b_numnow1 = 0.0d;
        main mainRef8 = mostCurrent._main;
        main._stock_b_numin2 = 0.0d;
        main mainRef9 = mostCurrent._main;
        main._stock_b_numout2 = 0.0d;
        main mainRef10 = mostCurrent._main;
        main._stock_b_numnow2 = 0.0d;
        main mainRef11 = mostCurrent._main;
        main._stock_b_unumin1 = 0.0d;
        main mainRef12 = mostCurrent._main;
        main._stock_b_unumout1 = 0.0d;
        main mainRef13 = mostCurrent._main;
        main._stock_b_unumnow1 = 0.0d;
        main mainRef14 = mostCurrent._main;
        main._stock_b_unumin2 = 0.0d;
        main mainRef15 = mostCurrent._main;
        main._stock_b_unumout2 = 0.0d;
        main mainRef16 = mostCurrent._main;
        main._stock_b_unumnow2 = 0.0d;
        main mainRef17 = mostCurrent._main;
        main._stock_b_rased1 = 0.0d;
        main mainRef18 = mostCurrent._main;
        main._stock_b_rased2 = 0.0d;
        main mainRef19 = mostCurrent._main;
        main._stock_b_solret = 0.0d;
        return "";
    }

    /**
     * Loads the Stock_B row for code, stock and mensure into main's fields, creating a zeroed row
     * first if none exists. number is used only when a row is created.
     */
    public static String _open_stock_b(BA ba, int number, String code, String stock, String mensure) throws Exception {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        main mainRef = mostCurrent._main;
        // The lookup ignores number, so two calls that differ only in number reach the same row.
        cursor.setObject(main._sqldb.ExecQuery2("SELECT * FROM [Stock_B] Where [Code] = ? And [Stock] = ? And [Mensure] = ?", new String[]{code, stock, mensure}));
        if (cursor.getRowCount() > 0) {
            // If several rows match, only the first one the query returns is loaded.
            cursor.setPosition(0);
            main mainRef2 = mostCurrent._main;
            main._stock_b_fnum1 = cursor.GetDouble("FNum1");
            main mainRef3 = mostCurrent._main;
            main._stock_b_fnum2 = cursor.GetDouble("FNum2");
            main mainRef4 = mostCurrent._main;
            main._stock_b_ufnum1 = cursor.GetDouble("UFNum1");
            main mainRef5 = mostCurrent._main;
            main._stock_b_ufnum2 = cursor.GetDouble("UFNum2");
            main mainRef6 = mostCurrent._main;
            main._stock_b_numin1 = cursor.GetDouble("NumIn1");
            main mainRef7 = mostCurrent._main;
            main._stock_b_numin2 = cursor.GetDouble("NumIn2");
            main mainRef8 = mostCurrent._main;
            main._stock_b_numout1 = cursor.GetDouble("NumOut1");
            main mainRef9 = mostCurrent._main;
            main._stock_b_numout2 = cursor.GetDouble("NumOut2");
            main mainRef10 = mostCurrent._main;
            main._stock_b_numnow1 = cursor.GetDouble("NumNow1");
            main mainRef11 = mostCurrent._main;
            main._stock_b_numnow2 = cursor.GetDouble("NumNow2");
            main mainRef12 = mostCurrent._main;
            main._stock_b_unumin1 = cursor.GetDouble("UNumIn1");
            main mainRef13 = mostCurrent._main;
            main._stock_b_unumin2 = cursor.GetDouble("UNumIn2");
            main mainRef14 = mostCurrent._main;
            main._stock_b_unumout1 = cursor.GetDouble("UNumOut1");
            main mainRef15 = mostCurrent._main;
            main._stock_b_unumout2 = cursor.GetDouble("UNumOut2");
            main mainRef16 = mostCurrent._main;
            main._stock_b_unumnow1 = cursor.GetDouble("UNumNow1");
            main mainRef17 = mostCurrent._main;
            main._stock_b_unumnow2 = cursor.GetDouble("UNumNow2");
            main mainRef18 = mostCurrent._main;
            main._stock_b_rased1 = cursor.GetDouble("Rased1");
            main mainRef19 = mostCurrent._main;
            main._stock_b_rased2 = cursor.GetDouble("Rased2");
            main mainRef20 = mostCurrent._main;
            main._stock_b_solret = cursor.GetDouble("SolRet");
        } else {
            // The new row is all zeros, and _insert_to_stock_b sets main's fields to match.
            _insert_to_stock_b(ba, number, code, stock, mensure);
        }
        cursor.Close();
        return "";
    }

    /**
     * Doubles each single quote so the text can sit inside a quoted SQL literal; for example it's
     * becomes it''s. A null value becomes the text null.
     */
    private static String _sql_text(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    public static String _process_globals() throws Exception {
        // Gives the shared cursor an empty wrapper. It must be pointed at a Stock_A query before
        // _read_stock_a runs.
        _cur_stock_a = new SQL.CursorWrapper();
        return "";
    }

    /**
     * Expects _cur_stock_a to already hold a query result with at least one row. Only row 0 is
     * read, and the cursor is left open for the caller.
     */
    public static String _read_stock_a(BA ba) throws Exception {
        _cur_stock_a.setPosition(0);
        main mainRef = mostCurrent._main;
        // These Stock_A values go to main's unprefixed fields (_pur01, _lsale1 and so on). Only
        // PurF12 and PurF22 of the PurF columns are read.
        main._pur01 = _cur_stock_a.GetDouble("Pur01");
        main mainRef2 = mostCurrent._main;
        main._pur02 = _cur_stock_a.GetDouble("Pur02");
        main mainRef3 = mostCurrent._main;
        main._pur03 = _cur_stock_a.GetDouble("Pur03");
        main mainRef4 = mostCurrent._main;
        main._pur04 = _cur_stock_a.GetDouble("Pur04");
        main mainRef5 = mostCurrent._main;
        main._pur05 = _cur_stock_a.GetDouble("Pur05");
        main mainRef6 = mostCurrent._main;
        main._pur06 = _cur_stock_a.GetDouble("Pur06");
        main mainRef7 = mostCurrent._main;
        main._pur11 = _cur_stock_a.GetDouble("Pur11");
        main mainRef8 = mostCurrent._main;
        main._pur12 = _cur_stock_a.GetDouble("Pur12");
        main mainRef9 = mostCurrent._main;
        main._pur13 = _cur_stock_a.GetDouble("Pur13");
        main mainRef10 = mostCurrent._main;
        main._pur14 = _cur_stock_a.GetDouble("Pur14");
        main mainRef11 = mostCurrent._main;
        main._pur15 = _cur_stock_a.GetDouble("Pur15");
        main mainRef12 = mostCurrent._main;
        main._pur16 = _cur_stock_a.GetDouble("Pur16");
        main mainRef13 = mostCurrent._main;
        main._purf12 = _cur_stock_a.GetDouble("PurF12");
        main mainRef14 = mostCurrent._main;
        main._purf22 = _cur_stock_a.GetDouble("PurF22");
        main mainRef15 = mostCurrent._main;
        main._lsale1 = _cur_stock_a.GetDouble("LSale1");
        main mainRef16 = mostCurrent._main;
        main._osale1 = _cur_stock_a.GetDouble("OSale1");
        main mainRef17 = mostCurrent._main;
        main._wsale1 = _cur_stock_a.GetDouble("WSale1");
        main mainRef18 = mostCurrent._main;
        main._asale1 = _cur_stock_a.GetDouble("ASale1");
        main mainRef19 = mostCurrent._main;
        main._lsale2 = _cur_stock_a.GetDouble("LSale2");
        main mainRef20 = mostCurrent._main;
        main._osale2 = _cur_stock_a.GetDouble("OSale2");
        main mainRef21 = mostCurrent._main;
        main._wsale2 = _cur_stock_a.GetDouble("WSale2");
        main mainRef22 = mostCurrent._main;
        main._asale2 = _cur_stock_a.GetDouble("ASale2");
        main mainRef23 = mostCurrent._main;
        // The stock counters go to the _stock_a_ fields, kept apart from the _stock_b_ fields that
        // _open_stock_b fills.
        main._stock_a_fnum1 = _cur_stock_a.GetDouble("FNum1");
        main mainRef24 = mostCurrent._main;
        main._stock_a_fnum2 = _cur_stock_a.GetDouble("FNum2");
        main mainRef25 = mostCurrent._main;
        main._stock_a_ufnum1 = _cur_stock_a.GetDouble("UFNum1");
        main mainRef26 = mostCurrent._main;
        main._stock_a_ufnum2 = _cur_stock_a.GetDouble("UFNum2");
        main mainRef27 = mostCurrent._main;
        main._stock_a_numin1 = _cur_stock_a.GetDouble("NumIn1");
        main mainRef28 = mostCurrent._main;
        main._stock_a_numin2 = _cur_stock_a.GetDouble("NumIn2");
        main mainRef29 = mostCurrent._main;
        main._stock_a_numout1 = _cur_stock_a.GetDouble("NumOut1");
        main mainRef30 = mostCurrent._main;
        main._stock_a_numout2 = _cur_stock_a.GetDouble("NumOut2");
        main mainRef31 = mostCurrent._main;
        main._stock_a_numnow1 = _cur_stock_a.GetDouble("NumNow1");
        main mainRef32 = mostCurrent._main;
        main._stock_a_numnow2 = _cur_stock_a.GetDouble("NumNow2");
        main mainRef33 = mostCurrent._main;
        main._stock_a_unumin1 = _cur_stock_a.GetDouble("UNumIn1");
        main mainRef34 = mostCurrent._main;
        main._stock_a_unumin2 = _cur_stock_a.GetDouble("UNumIn2");
        main mainRef35 = mostCurrent._main;
        main._stock_a_unumout1 = _cur_stock_a.GetDouble("UNumOut1");
        main mainRef36 = mostCurrent._main;
        main._stock_a_unumout2 = _cur_stock_a.GetDouble("UNumOut2");
        main mainRef37 = mostCurrent._main;
        main._stock_a_unumnow1 = _cur_stock_a.GetDouble("UNumNow1");
        main mainRef38 = mostCurrent._main;
        main._stock_a_unumnow2 = _cur_stock_a.GetDouble("UNumNow2");
        main mainRef39 = mostCurrent._main;
        main._stock_a_rased1 = _cur_stock_a.GetDouble("Rased1");
        main mainRef40 = mostCurrent._main;
        main._stock_a_rased2 = _cur_stock_a.GetDouble("Rased2");
        main mainRef41 = mostCurrent._main;
        main._stock_a_solret = _cur_stock_a.GetDouble("SolRet");
        return "";
    }
}
