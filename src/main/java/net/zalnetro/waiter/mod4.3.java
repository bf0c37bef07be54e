package net.zalnetro.waiter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

public class mod4 {
    private static mod4 mostCurrent = new mod4();

    public static SQL.CursorWrapper _cur_stock_a = null;

    /**
     * Reverses one item line's effect on the stock balances held in _main for both the Stock_A and
     * Stock_B records, then writes them back through _update_stock_a_b. It always returns an empty
     * string. When no Stock_A row has Code _item_code, no balance changes and only the cursor is
     * closed.
     */
    public static String _remove_items_balance(BA ba, String _type,String _currency,double _amntexf, double _discount, double _total,
                                               double _amnt, boolean _an_amount, String _item_code, String _item_code2, String _item_code3,
                                               String _storecode, String _sql_store, double _item_count2, double _price,
                                               double _item_count3,int _ref) throws Exception {
        int _code = 0;
        double _amnt3 = 0;
        anywheresoftware.b4a.sql.SQL.CursorWrapper _curtemp = null;
        String _currency_s = "";
        String _currency_t = "";
        _curtemp = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _cur_stock_a.setObject(mostCurrent._main._sqldb.ExecQuery2("SELECT * FROM Stock_A Where Code = ?", new String[]{_item_code}));
        if (_cur_stock_a.getRowCount()>0) {
            _read_stock_a(ba);
            // _msolm starts as _amntexf. If the item's currency equals _currency, or Stock_D has
            // no matching row, the ratio below is _amntexf/_amntexf, which rounds to 1.
            mostCurrent._main._msolm = _amntexf;
            _code = _cur_stock_a.GetInt("Number");
            _currency_s = _cur_stock_a.GetString("Money");
            _currency_t = _cur_stock_a.GetString("Type1");
            String _currency_ss = _cur_stock_a.GetString("Type2");
            _open_stock_b(ba,_code,_item_code,_item_code2,_item_code3);
            // The rate is looked up only when the stock currency differs from the document
            // currency. The Stock_D row must belong to the same document number _ref, have an
            // empty CodeB and carry the stock's currency.
            if (_currency_s.equals(_currency)==false) {
                _curtemp.setObject(mostCurrent._main._sqldb.ExecQuery2("SELECT * FROM Stock_D Where CodeB = '' "+
                                                                          "And Money = ? And NumInv = "+BA.NumberToString(_ref), new String[]{_currency_s}));
                if (_curtemp.getRowCount()>0) {
                    _curtemp.setPosition((int)(0));
                    mostCurrent._main._msolm = _curtemp.GetDouble("SolM");
                }
                // _curtemp is closed whether or not a row was found. It is opened only inside this
                // branch.
                _curtemp.Close();
            }
            // Flag 33 picks the direction of the ratio. For example, with _amntexf 1500 and SolM
            // 1, a set flag gives 1500 and a clear one gives 1/1500, rounded to 0.00067.
            if (mostCurrent._main._users_check[33]) {
                mostCurrent._main._msolm = anywheresoftware.b4a.keywords.Common.Round2(_amntexf/mostCurrent._main._msolm,5);
            } else {
                mostCurrent._main._msolm = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._msolm/_amntexf,5);
            }
            // A zero _discount leaves _amnt3 at 0 and keeps it out of the division. Example:
            // _total 100, _amnt 90, _price 50, _discount 100 and _msolm 1 give 10*50/100*1 = 5.
            if (_discount!=0) {
                _amnt3 = anywheresoftware.b4a.keywords.Common.Round2((_total-_amnt)*_price/_discount*mostCurrent._main._msolm,mostCurrent._main._users_digits);
            } else {
                _amnt3 = 0;
            }
            // Undo the stock movement of the given document type: incoming, outgoing, returns or opening balance
            switch (BA.switchObjectToInt(_type,"مشتريات","إدخال","إدخال أمانات","Purchases","Products In","Secretariats In","مبيعات","إخراج","إخراج أمانات","مبيعات نقدية","نقاط البيع","Sales","Products Out","Secretariats Out","Cash Sales","POS Cash","مر.مشتريات","Returned Purchases","مر.مبيعات","مر.مبيعات نقدية","Returned Sales","Returned Cash Sales","أول المدة","Opening Inventory")) {
                // Case numbers are positions in the label list passed to switchObjectToInt above,
                // starting at 0. Adding, removing or reordering a label shifts every case below
                // it. A type matching no label gives -1, so no case runs, and only the solret and
                // "now" steps after the switch apply.
                case 0: 
                case 1: 
                case 2: 
                case 3: 
                case 4: 
                case 5: {
                    // _an_amount gates the value totals (rased) and the num counters. The unum
                    // counters below are adjusted whether it is set or not.
                    if (_an_amount==true) {
                        mostCurrent._main._stock_a_rased1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_rased1-(mostCurrent._main._msolm*_price)-_amnt3,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_rased1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_rased1-(mostCurrent._main._msolm*_price)-_amnt3,mostCurrent._main._users_digits);
                        // Type1 matching the store updates the "1" counters, and otherwise Type2
                        // matching it updates the "2" counters. If both match, only "1" changes.
                        // If neither matches, no counter changes.
                        if (_currency_t.equals(_sql_store)) {
                            mostCurrent._main._stock_a_numin1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_numin1-_item_count2,mostCurrent._main._users_digits);
                            mostCurrent._main._stock_b_numin1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_numin1-_item_count2,mostCurrent._main._users_digits);
                        }
                        else if (_currency_ss.equals(_sql_store)) {
                            mostCurrent._main._stock_a_numin2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_numin2-_item_count2,mostCurrent._main._users_digits);
                            mostCurrent._main._stock_b_numin2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_numin2-_item_count2,mostCurrent._main._users_digits);
                        }
                    }
                    if (_currency_t.equals(_sql_store)) {
                        mostCurrent._main._stock_a_unumin1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_unumin1-_item_count2,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_unumin1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_unumin1-_item_count2,mostCurrent._main._users_digits);
                    }
                    else if (_currency_ss.equals(_sql_store)) {
                        mostCurrent._main._stock_a_unumin2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_unumin2-_item_count2,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_unumin2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_unumin2-_item_count2,mostCurrent._main._users_digits);
                    }
                    break;
                }
                case 6: 
                case 7: 
                case 8: 
                case 9: 
                case 10: 
                case 11: 
                case 12: 
                case 13: 
                case 14: 
                case 15: {
                    if (_an_amount==true) {
                        mostCurrent._main._stock_a_rased2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_rased2-(mostCurrent._main._msolm*_price)-_amnt3,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_rased2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_rased2-(mostCurrent._main._msolm*_price)-_amnt3,mostCurrent._main._users_digits);
                        if (_currency_t.equals(_sql_store)) {
                            mostCurrent._main._stock_a_numout1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_numout1-_item_count2,mostCurrent._main._users_digits);
                            mostCurrent._main._stock_b_numout1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_numout1-_item_count2,mostCurrent._main._users_digits);
                        }
                        else if (_currency_ss.equals(_sql_store)) {
                            mostCurrent._main._stock_a_numout2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_numout2-_item_count2,mostCurrent._main._users_digits);
                            mostCurrent._main._stock_b_numout2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_numout2-_item_count2,mostCurrent._main._users_digits);
                        }
                    }
                    if (_currency_t.equals(_sql_store)) {
                        mostCurrent._main._stock_a_unumout1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_unumout1-_item_count2,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_unumout1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_unumout1-_item_count2,mostCurrent._main._users_digits);
                    }
                    else if (_currency_ss.equals(_sql_store)) {
                        mostCurrent._main._stock_a_unumout2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_unumout2-_item_count2,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_unumout2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_unumout2-_item_count2,mostCurrent._main._users_digits);
                    }
                    break;
                }
                case 16: 
                // Both return cases add back instead of subtracting, on the in side here and on
                // the out side in the next group, since the original return had reduced them.
                case 17: {
                    if (_an_amount==true) {
                        mostCurrent._main._stock_a_rased1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_rased1+(mostCurrent._main._msolm*_price)+_amnt3,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_rased1 = anywheresoftware.b4a.keywords.Common.Round2(_amnt3+(mostCurrent._main._stock_b_rased1+(mostCurrent._main._msolm*_price)),mostCurrent._main._users_digits);
                        if (_currency_t.equals(_sql_store)) {
                            mostCurrent._main._stock_a_numin1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_numin1+_item_count2,mostCurrent._main._users_digits);
                            mostCurrent._main._stock_b_numin1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_numin1+_item_count2,mostCurrent._main._users_digits);
                        }
                        else if (_currency_ss.equals(_sql_store)) {
                            mostCurrent._main._stock_a_numin2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_numin2+_item_count2,mostCurrent._main._users_digits);
                            mostCurrent._main._stock_b_numin2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_numin2+_item_count2,mostCurrent._main._users_digits);
                        }
                    }
                    if (_currency_t.equals(_sql_store)) {
                        mostCurrent._main._stock_a_unumin1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_unumin1+_item_count2,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_unumin1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_unumin1+_item_count2,mostCurrent._main._users_digits);
                    }
                    else if (_currency_ss.equals(_sql_store)) {
                        mostCurrent._main._stock_a_unumin2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_unumin2+_item_count2,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_unumin2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_unumin2+_item_count2,mostCurrent._main._users_digits);
                    }
                    break;
                }
                case 18: 
                case 19: 
                case 20: 
                case 21: {
                    if (_an_amount==true) {
                        mostCurrent._main._stock_a_rased2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_rased2+(mostCurrent._main._msolm*_price)+_amnt3,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_rased2 = anywheresoftware.b4a.keywords.Common.Round2(_amnt3+(mostCurrent._main._stock_b_rased2+(mostCurrent._main._msolm*_price)),mostCurrent._main._users_digits);
                        if (_currency_t.equals(_sql_store)) {
                            mostCurrent._main._stock_a_numout1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_numout1+_item_count2,mostCurrent._main._users_digits);
                            mostCurrent._main._stock_b_numout1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_numout1+_item_count2,mostCurrent._main._users_digits);
                        }
                        else if (_currency_ss.equals(_sql_store)) {
                            mostCurrent._main._stock_a_numout2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_numout2+_item_count2,mostCurrent._main._users_digits);
                            mostCurrent._main._stock_b_numout2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_numout2+_item_count2,mostCurrent._main._users_digits);
                        }
                    }
                    if (_currency_t.equals(_sql_store)) {
                        mostCurrent._main._stock_a_unumout1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_unumout1+_item_count2,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_unumout1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_unumout1+_item_count2,mostCurrent._main._users_digits);
                    }
                    else if (_currency_ss.equals(_sql_store)) {
                        mostCurrent._main._stock_a_unumout2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_unumout2+_item_count2,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_unumout2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_unumout2+_item_count2,mostCurrent._main._users_digits);
                    }
                    break;
                }
                case 22: 
                // Opening balance adjusts only the fnum counters. Unlike the other cases, its
                // value change leaves out _amnt3.
                case 23: {
                    if (_an_amount==true) {
                        mostCurrent._main._stock_a_rased1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_rased1-(mostCurrent._main._msolm*_price),mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_rased1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_rased1-(mostCurrent._main._msolm*_price),mostCurrent._main._users_digits);
                        if (_currency_t.equals(_sql_store)) {
                            mostCurrent._main._stock_a_fnum1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_fnum1-_item_count2,mostCurrent._main._users_digits);
                            mostCurrent._main._stock_b_fnum1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_fnum1-_item_count2,mostCurrent._main._users_digits);
                        }
                        else if (_currency_ss.equals(_sql_store)) {
                            mostCurrent._main._stock_a_fnum2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_fnum2-_item_count2,mostCurrent._main._users_digits);
                            mostCurrent._main._stock_b_fnum2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_fnum2-_item_count2,mostCurrent._main._users_digits);
                        }
                    }
                    if (_currency_t.equals(_sql_store)) {
                        mostCurrent._main._stock_a_ufnum1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_ufnum1-_item_count2,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_ufnum1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_ufnum1-_item_count2,mostCurrent._main._users_digits);
                    }
                    else if (_currency_ss.equals(_sql_store)) {
                        mostCurrent._main._stock_a_ufnum2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_ufnum2-_item_count2,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_ufnum2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_ufnum2-_item_count2,mostCurrent._main._users_digits);
                    }
                    break;
                }
            }
            // "now" is rebuilt as in + opening - out only after the switch has changed its inputs.
            // Example: numin1 10, fnum1 5, numout1 3 gives numnow1 12. Unlike the other totals,
            // solret is not rounded.
            if (_an_amount==true) {
                mostCurrent._main._stock_a_solret = mostCurrent._main._stock_a_solret-(mostCurrent._main._msolm*_item_count3);
                mostCurrent._main._stock_b_solret = mostCurrent._main._stock_b_solret-(mostCurrent._main._msolm*_item_count3);
                mostCurrent._main._stock_a_numnow1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_numin1+mostCurrent._main._stock_a_fnum1-mostCurrent._main._stock_a_numout1,mostCurrent._main._users_digits);
                mostCurrent._main._stock_a_numnow2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_numin2+mostCurrent._main._stock_a_fnum2-mostCurrent._main._stock_a_numout2,mostCurrent._main._users_digits);
                mostCurrent._main._stock_b_numnow1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_numin1+mostCurrent._main._stock_b_fnum1-mostCurrent._main._stock_b_numout1,mostCurrent._main._users_digits);
                mostCurrent._main._stock_b_numnow2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_numin2+mostCurrent._main._stock_b_fnum2-mostCurrent._main._stock_b_numout2,mostCurrent._main._users_digits);
            }
            // The unum "now" values are rebuilt every time, matching the unum counters, which
            // change regardless of _an_amount.
            mostCurrent._main._stock_a_unumnow1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_unumin1+mostCurrent._main._stock_a_ufnum1-mostCurrent._main._stock_a_unumout1,mostCurrent._main._users_digits);
            mostCurrent._main._stock_a_unumnow2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_unumin2+mostCurrent._main._stock_a_ufnum2-mostCurrent._main._stock_a_unumout2,mostCurrent._main._users_digits);
            mostCurrent._main._stock_b_unumnow1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_unumin1+mostCurrent._main._stock_b_ufnum1-mostCurrent._main._stock_b_unumout1,mostCurrent._main._users_digits);
            mostCurrent._main._stock_b_unumnow2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_unumin2+mostCurrent._main._stock_b_ufnum2-mostCurrent._main._stock_b_unumout2,mostCurrent._main._users_digits);
            // Runs last, so the stored rows get the adjusted counters together with the rebuilt
            // "now" values.
            _update_stock_a_b(ba, _item_code,_item_code2,_item_code3);
        }
        // _cur_stock_a is a shared static cursor. It is closed on both the found and not-found
        // paths, so the next call can reuse it.
        _cur_stock_a.Close();
        return "";
    }
}
